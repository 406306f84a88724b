/*
 * Shows a vehicle's driving track on an AMap map view. onCreate builds the map, draws a fixed
 * five-point blue polyline with a start marker and a car marker, and fills the speed and mileage
 * labels from the ResultListBean passed in under "data". The start point is also sent for
 * asynchronous reverse geocoding, and the reply arrives later in onRegeocodeSearched, which writes
 * the current-position label. The MapView is handed each activity lifecycle call through the
 * onResume, onPause, onSaveInstanceState and onDestroy overrides.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.ResultListBean;

/**
 * app 行车轨迹
 */
public class XingCheGuiJiActivity extends AppActivity implements
        GeocodeSearch.OnGeocodeSearchListener {

    private AppCompatTextView xcgjDqcs;
    private AppCompatTextView xcgjXslc;
    private AppCompatTextView xcgjDqwz;
    private MapView mapView;
    private AMap aMap;

    private GeocodeSearch geocoderSearch;
    /**
     * Track records passed by the caller; the first and last entries feed the speed and mileage
     * labels, and it stays null when no "data" extra was given.
     */
    private ResultListBean rlb;

    @Override
    protected int getLayoutId() {
        return R.layout.xingcheguiji_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.xcgj_map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // init() reads aMap from the MapView, so it has to follow mapView.onCreate, and the
        // polyline and markers below need aMap to be set already.
        init();
        // The geocoder and its listener must exist before niDiLiBianMa is called further down,
        // since that call goes through geocoderSearch.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        rlb = (ResultListBean) getSerializable("data");
        xcgjDqcs = (AppCompatTextView) findViewById(R.id.xcgj_dqcs);
        xcgjXslc = (AppCompatTextView) findViewById(R.id.xcgj_xslc);
        xcgjDqwz = (AppCompatTextView) findViewById(R.id.xcgj_dqwz);

        PolylineOptions polylineOptions = new PolylineOptions();

        LatLng latLng = new LatLng(34.779656, 113.684209);
        LatLng latLng2 = new LatLng(34.783656, 113.688209);

        polylineOptions.add(latLng);
        // The three middle points step 0.001 degrees on both axes from the start, so latitude
        // 34.779656 becomes 34.780656, 34.781656 and 34.782656, and the line ends at latLng2,
        // 0.004 past the start on each axis.
        polylineOptions.add(new LatLng(latLng.latitude + 0.001, latLng.longitude + 0.001));
        polylineOptions.add(new LatLng(latLng.latitude + 0.002, latLng.longitude + 0.002));
        polylineOptions.add(new LatLng(latLng.latitude + 0.003, latLng.longitude + 0.003));
        polylineOptions.add(latLng2);
        // Only the start point is reverse-geocoded, and the address label is filled whenever the
        // async reply arrives, separately from the drawing below.
        niDiLiBianMa(new LatLonPoint(latLng.latitude, latLng.longitude));

        aMap.addPolyline(polylineOptions.width(2).color(Color.BLUE).useGradient(true));
        // Zoom 17 centred on the start replaces the zoom-4 camera set in setUpMap.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.common_dingwei2))
                .position(latLng).draggable(true);
        aMap.addMarker(markerOption);

        MarkerOptions markerOption2 = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.common_map_car))
                .position(latLng2).draggable(true);
        aMap.addMarker(markerOption2);

        // r is the first record and r2 the last; with a single record both are the same entry, so
        // the mileage shows 0.0.
        ResultListBean.Result r = null;
        ResultListBean.Result r2 = null;
        if (rlb != null) {
            r = rlb.getResult().get(0);
        }
        if (rlb != null) {
            r2 = rlb.getResult().get(rlb.getResult().size() - 1);
        }

        if (r != null && r2 != null) {
            // Both values are divided by 10.0: a last-record speed of 653 shows 65.3 km/h, and
            // mileages of 12000 and 12500 show 50.0 km driven.
            xcgjDqcs.setText("当前车速：" + r2.getSpd() / 10.0 + "km/h");
            xcgjXslc.setText("行驶里程：" + (r2.getMlg() - r.getMlg()) / 10.0 + "km");
        }
    }

    //逆地理编码
    private void niDiLiBianMa(LatLonPoint llp) {
        // 第一个参数表示坐标点，第二个参数表示范围多少米，第三个参数表示坐标系
        RegeocodeQuery query = new RegeocodeQuery(llp, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
        aMap.setMapTextZIndex(2);
        aMap.getUiSettings().setScaleControlsEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();//在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();//在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);//在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A code of 1000 is handled as success; any other code is shown in a toast with the code
        // appended, and a success without a formatted address gives the no-location toast.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";
                xcgjDqwz.setText("当前位置：" + addressName);
            } else {
                toast("没有位置信息");
            }
        } else {
            toast("定位出错，错误码：" + rCode);
        }
    }
}
