/*
 * Request that records a driver's price quote for a goods listing identified by goodsId. Along
 * with the quote record id, it carries the unit and total freight prices, the weight to carry, the
 * volume, the piece count and remarks. Prices and weight are doubles, while volume and piece are
 * strings. Setters return this, so all values can be set in one chain.
 */
package com.braravel.huoyun.sj.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 功能: 报价记录
 */
public final class AddQuotationRecordApi implements IRequestApi {

    private String accessToken;
    /**
     * Both ids are longs, unlike the int ids in the other requests here, and each is 0 when its
     * setter is skipped.
     */
    private long quotationRecordId;
    /**
     * 货物id
     */
    private long goodsId;
    private double freightUnitPrice;
    /**
     * 总价格
     */
    private double freightTotalPrice;
    /**
     * 运输重量
     */
    private double transGoodWeight;
    /**
     * 体积
     */
    private String volume;
    /**
     * 件数
     */
    private String piece;

    /**
     * 备注
     */
    private String remarks;

    public AddQuotationRecordApi setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public AddQuotationRecordApi setquotationRecordId(long quotationRecordId) {
        this.quotationRecordId = quotationRecordId;
        return this;
    }

    public AddQuotationRecordApi setgoodsId(long goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public AddQuotationRecordApi setfreightUnitPrice(double freightUnitPrice) {
        this.freightUnitPrice = freightUnitPrice;
        return this;
    }

    /**
     * The total is set separately from the unit price, and nothing here derives one from the
     * other: a unit price of 200.0 with weight 10.0 does not fill in 2000.0, so the caller passes
     * the total itself.
     */
    public AddQuotationRecordApi setfreightTotalPrice(double freightTotalPrice) {
        this.freightTotalPrice = freightTotalPrice;
        return this;
    }

    public AddQuotationRecordApi settransGoodWeight(double transGoodWeight) {
        this.transGoodWeight = transGoodWeight;
        return this;
    }

    public AddQuotationRecordApi setvolume(String volume) {
        this.volume = volume;
        return this;
    }

    public AddQuotationRecordApi setpiece(String piece) {
        this.piece = piece;
        return this;
    }

    public AddQuotationRecordApi setremarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    @Override
    public String getApi() {
        return "driverQuotationRecord/addQuotationRecord";
    }
}
