/*
 * Collects the fields for publishing a goods listing: origin and destination, each as area code,
 * address, longitude and latitude; vehicle use type, type and length; goods type, subtype and
 * weight; freight and goods unit prices; cargo damage; the extract and take name-and-phone pairs;
 * pay and bag types; an ID card or business licence number; content; and prescription. Every value
 * except the int company user id is a String, so this class does no number parsing or checking.
 * Each setter stores one field and returns this, so a caller can fill the whole request in one
 * chained expression before it is sent to the path from getApi.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 发布货源
 */
public final class AddHuoYuanApi implements IRequestApi {

    private String accessToken;
    /**
     * Defaults to 0 when setcompanyUserId is not called, since an int field cannot be null.
     */
    private int companyUserId;
    private String beginAreaCode;
    private String beginAddress;
    /**
     * Coordinates stay strings, so their precision is whatever the caller passes; "116.397" is
     * kept as exactly those characters.
     */
    private String beginLng;
    private String beginLat;
    /**
     * The four end fields mirror the four begin fields one for one. Each field has its own setter,
     * so one end can be filled while the other stays null.
     */
    private String endAreaCode;
    private String endAddress;
    private String endLng;
    private String endLat;

    private String useVehicleType;
    private String vehicleType;
    private String vehicleLength;
    private String goodType;

    private String goodSubType;
    /**
     * Weight and both unit prices are strings too; a value like "12.5" is stored as given, and an
     * empty string is not rejected here.
     */
    private String goodWeight;
    private String freightUnitPrice;
    private String goodsUnitPrice;
    private String cargoDamage;
    private String extractName;
    private String extractPhone;
    private String payType;
    private String bagType;
    private String takeName;
    private String takePhone;
    private String idCardOrBusLicenseNo;
    private String content;
    private String prescription;

    /**
     * Setters assign without any check, so passing null leaves that field null.
     */
    public AddHuoYuanApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddHuoYuanApi setcompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
        return this;
    }

    public AddHuoYuanApi setbeginAreaCode(String beginAreaCode) {
        this.beginAreaCode = beginAreaCode;
        return this;
    }

    public AddHuoYuanApi setbeginAddress(String beginAddress) {
        this.beginAddress = beginAddress;
        return this;
    }

    public AddHuoYuanApi setbeginLng(String beginLng) {
        this.beginLng = beginLng;
        return this;
    }

    public AddHuoYuanApi setbeginLat(String beginLat) {
        this.beginLat = beginLat;
        return this;
    }

    public AddHuoYuanApi setendAreaCode(String endAreaCode) {
        this.endAreaCode = endAreaCode;
        return this;
    }

    public AddHuoYuanApi setendAddress(String endAddress) {
        this.endAddress = endAddress;
        return this;
    }

    public AddHuoYuanApi setendLng(String endLng) {
        this.endLng = endLng;
        return this;
    }

    public AddHuoYuanApi setendLat(String endLat) {
        this.endLat = endLat;
        return this;
    }

    public AddHuoYuanApi setuseVehicleType(String useVehicleType) {
        this.useVehicleType = useVehicleType;
        return this;
    }

    public AddHuoYuanApi setvehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    public AddHuoYuanApi setvehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
        return this;
    }

    public AddHuoYuanApi setgoodType(String goodType) {
        this.goodType = goodType;
        return this;
    }

    public AddHuoYuanApi setgoodSubType(String goodSubType) {
        this.goodSubType = goodSubType;
        return this;
    }

    public AddHuoYuanApi setgoodWeight(String goodWeight) {
        this.goodWeight = goodWeight;
        return this;
    }

    public AddHuoYuanApi setfreightUnitPrice(String freightUnitPrice) {
        this.freightUnitPrice = freightUnitPrice;
        return this;
    }

    public AddHuoYuanApi setgoodsUnitPrice(String goodsUnitPrice) {
        this.goodsUnitPrice = goodsUnitPrice;
        return this;
    }

    public AddHuoYuanApi setcargoDamage(String cargoDamage) {
        this.cargoDamage = cargoDamage;
        return this;
    }

    public AddHuoYuanApi setextractName(String extractName) {
        this.extractName = extractName;
        return this;
    }

    public AddHuoYuanApi setextractPhone(String extractPhone) {
        this.extractPhone = extractPhone;
        return this;
    }

    public AddHuoYuanApi setpayType(String payType) {
        this.payType = payType;
        return this;
    }

    public AddHuoYuanApi setbagType(String bagType) {
        this.bagType = bagType;
        return this;
    }

    public AddHuoYuanApi settakeName(String takeName) {
        this.takeName = takeName;
        return this;
    }

    public AddHuoYuanApi settakePhone(String takePhone) {
        this.takePhone = takePhone;
        return this;
    }

    public AddHuoYuanApi setidCardOrBusLicenseNo(String idCardOrBusLicenseNo) {
        this.idCardOrBusLicenseNo = idCardOrBusLicenseNo;
        return this;
    }

    public AddHuoYuanApi setcontent(String content) {
        this.content = content;
        return this;
    }

    public AddHuoYuanApi setprescription(String prescription) {
        this.prescription = prescription;
        return this;
    }

    @Override
    public String getApi() {
        return "orderGoods/publicGoods";
    }
}
