/*
 * Keeps a local copy of the in-transit order. getIngOrder posts a request with the current token
 * and, on a 200 response, stores the whole response as JSON under the preference key
 * shippingNoteInfo. getShippingNoteInfos later reads that JSON back and maps its result into a
 * one-element ShippingNoteInfo array. That key is the only state the two methods share, so the
 * reader gets nothing until a successful fetch has been saved.
 */
package com.braravel.huoyun.sj.other;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetOrderProvinceVoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultRecord;

/**
 * 获得运输中的订单
 */
public class GetIngOrderCache {

    public static ShippingNoteInfo[] getShippingNoteInfos(Context mAPPContext) {
        Gson gson = new Gson();
        // When nothing is stored the default is the empty string, which Gson parses to null, so
        // the method then returns null rather than an empty array.
        ResultRecord resultRecord = gson.fromJson("" + SPUtil.getData(mAPPContext, "shippingNoteInfo", ""), ResultRecord.class);
        ShippingNoteInfo[] shippingNoteInfos = null;
        if (resultRecord != null) {
            ShippingNoteInfo shippingNoteInfo1 = new ShippingNoteInfo();
            //5.2 运单号码
            shippingNoteInfo1.setShippingNoteNumber(resultRecord.getResult().getOrderNo());
            // S1 序号
            shippingNoteInfo1.setSerialNumber("0000");
            // S2 开始地点行政区划
            shippingNoteInfo1.setStartCountrySubdivisionCode(resultRecord.getResult().getBeginAreaCode());
            // S3 收货地点行政区划
            shippingNoteInfo1.setEndCountrySubdivisionCode(resultRecord.getResult().getEndAreaCode());
            // S4.1 开始地点经度
            shippingNoteInfo1.setStartLongitude(resultRecord.getResult().getBeginLng());
            // S4.2 开始地点纬度
            shippingNoteInfo1.setStartLatitude(resultRecord.getResult().getBeginLat());
            // S5.1 结束经度
            shippingNoteInfo1.setEndLongitude(resultRecord.getResult().getEndLng());
            // S5.2 结束地点纬度
            shippingNoteInfo1.setEndLatitude(resultRecord.getResult().getEndLat());
            // S6 开始地点，编码使用否
            shippingNoteInfo1.setStartLocationText(resultRecord.getResult().getBeginAddress());
            // S7 结束地点，编码使用否
            shippingNoteInfo1.setEndLocationText(resultRecord.getResult().getEndAddress());
            // 装运车牌号
            shippingNoteInfo1.setVehicleNumber(resultRecord.getResult().getVehicleNum());
            // 装运司机姓名
            shippingNoteInfo1.setDriverName(resultRecord.getResult().getDriverName());
            shippingNoteInfos = new ShippingNoteInfo[]{shippingNoteInfo1};
        }
        return shippingNoteInfos;
    }

    public static void getIngOrder(AppActivity mActivity, boolean isFinish) {
        // An empty or missing token is sent as the literal string null rather than left out.
        EasyHttp.post(mActivity).api(new GetOrderProvinceVoApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")).request(new HttpCallback<ResultRecord>(mActivity) {
            @Override
            public void onSucceed(ResultRecord result) {
                Log.d("JOB-->公司接口", "GetIngOrderCache->获得运输中,缓存中的订单->成功->code：" + result.getCode());
                // When OnTokenInvalid.doIt returns true, nothing is cached and the activity is not
                // finished.
                if (OnTokenInvalid.doIt(mActivity, result)) return;
                if (result.getCode() == 200) {
                    Gson gson = new Gson();
                    String json = gson.toJson(result);
                    // Overwrites any earlier cached order; a non-200 code leaves the previous
                    // value in place.
                    SPUtil.saveData(mActivity, "shippingNoteInfo", json);
                    // isFinish lets the caller close the activity only after the order has been
                    // cached.
                    if (isFinish)  mActivity.finish();

                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                Log.d("JOB-->公司接口", "GetIngOrderCache->获得运输中,缓存中的订单->失败->错误信息：" + e.getMessage());
                // Only failures whose text mentions CancelException show a toast; other errors are
                // just logged.
                if (e.toString().contains("CancelException")) {
                    mActivity.toast("服务器连接异常");
                }

            }


        });

    }
}
