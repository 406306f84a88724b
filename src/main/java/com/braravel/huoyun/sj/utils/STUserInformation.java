/*
 * Holds the current shipment and user state in public static fields shared across the app, and
 * builds ShippingNoteInfo arrays from it. Callers must assign the shipment number, route codes,
 * place names, vehicle and driver fields before calling the builders, because each builder reads
 * them at call time, and unset strings stay empty. The full builder takes its four coordinates as
 * arguments instead of the stored coordinate fields. The short builder fills only the shipment and
 * serial numbers.
 */
package com.braravel.huoyun.sj.utils;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

public class STUserInformation {

    /**
     * Set once when the class is first loaded and not refreshed afterwards.
     */
    public static long current = System.currentTimeMillis();
    public static String isId = "";

    public static int whetherPassword=0;

    public static  int jdSucceed = 0;

    public static long authTime = 0;

    public static  int userType = 0;

    public static String carrierType = "";

    public static String taxationState = "";
    public static String st_vehicleNumber = "";
    public static String st_driverName = "";
    public static String st_shippingNoteNumber = "";
    public static String st_serialNumber = "0000";
    public static long st_interval = 1000;
    public static String st_startCountrySubdivisionCode = "";
    public static String st_endCountrySubdivisionCode = "";
    public static double st_startLongitude = 0;
    public static double st_startLatitude = 0;
    public static double st_endLongitude = 0;
    public static double st_endLatitude = 0;
    public static String st_startLocationText = "";
    public static String st_endLocationText = "";
    public static String st_orderId = "";
    public static double st_actualbeginLng = 0;
    public static double st_actualbeginLat = 0;

    public static double currentLng = 0;
    public static double currentLag = 0;

    public static boolean isStop = false;

    /**
     * Returns a one-element array. The serial number is the literal "0000" rather than
     * st_serialNumber, and the coordinates come from the arguments.
     */
    public static ShippingNoteInfo[] getShippingNoteInfos(Context context, double startLongitude, double startLatitude, double endLongitude, double endLatitude) {

        ShippingNoteInfo noteInfo = new ShippingNoteInfo();
        noteInfo.setShippingNoteNumber(st_shippingNoteNumber);
        noteInfo.setSerialNumber("0000");
        noteInfo.setStartCountrySubdivisionCode(st_startCountrySubdivisionCode);
        noteInfo.setEndCountrySubdivisionCode(st_endCountrySubdivisionCode);
        noteInfo.setStartLongitude(startLongitude);
        noteInfo.setStartLatitude(startLatitude);
        noteInfo.setEndLongitude(endLongitude);
        noteInfo.setEndLatitude(endLatitude);
        noteInfo.setStartLocationText(st_startLocationText);
        noteInfo.setEndLocationText(st_endLocationText);

        noteInfo.setVehicleNumber(st_vehicleNumber);
        noteInfo.setDriverName(st_driverName);

        ShippingNoteInfo[] shippingNoteInfos = {noteInfo};


        return shippingNoteInfos;

    }

    /**
     * Sets only the shipment number and the fixed serial. Every other field keeps the
     * ShippingNoteInfo default.
     */
    public static ShippingNoteInfo[] getShippingNoteInfosSend() {

        ShippingNoteInfo noteInfo = new ShippingNoteInfo();
        noteInfo.setShippingNoteNumber(st_shippingNoteNumber);
        noteInfo.setSerialNumber("0000");


        ShippingNoteInfo[] shippingNoteInfos = {noteInfo};


        return shippingNoteInfos;


    }
}
