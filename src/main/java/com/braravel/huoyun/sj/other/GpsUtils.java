package com.braravel.huoyun.sj.other;

import com.braravel.huoyun.sj.utils.LngLatChangeUtils;

public final class GpsUtils {

    /**
     * 火星坐标系 (GCJ-02，高德) 转百度坐标系 (BD-09)
     *
     * @return {百度纬度, 百度经度}
     */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        return LngLatChangeUtils.gd2bd(lat, lng);
    }
}
