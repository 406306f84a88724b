/*
 * Converts one latitude/longitude pair from one map coordinate system to another by shifting the
 * point in polar form and adding fixed offsets.
 */
package com.braravel.huoyun.sj.utils;

public class LngLatChangeUtils {
    /**
     * 高德坐标转百度坐标
     *
     * @param lat 高德纬度
     * @param lng 高德经度
     * @return {百度纬度, 百度经度}
     */
    public static double[] gd2bd(double lat, double lng) {
        double radius = Math.sqrt(lng * lng + lat * lat) + Math.sin(lat * (Math.PI * 3000.0 / 180.0)) * 0.00002;
        double theta = Math.atan2(lat, lng) + Math.cos(lng * (Math.PI * 3000.0 / 180.0)) * 0.000003;
        double b = radius * Math.cos(theta) + 0.0065;
        double a = radius * Math.sin(theta) + 0.006;
        // Index 0 holds latitude: it is built from the sine part, and index 1 from the cosine
        // part, because longitude is treated as x.
        return new double[]{a, b};
    }
}
