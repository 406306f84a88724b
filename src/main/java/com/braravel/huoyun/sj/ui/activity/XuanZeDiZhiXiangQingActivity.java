/*
 * Lets the user search place suggestions and returns the chosen one to the caller. Each text
 * change with non-blank input fires an asynchronous AMap input-tips query scoped by ssq2.
 * onGetInputtips rebuilds searchData from the reply and hands it to the adapter, and setNoData
 * then switches between the list and the empty view. Tapping a row puts its name under "xxdz" and
 * its LatLonPoint under "llp" in the result intent and finishes, using rc from the launching
 * extras as the result code.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.base.BaseAdapter;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.MapBean;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.adapter.SouSuoXiangXiDiZhiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public final class XuanZeDiZhiXiangQingActivity extends AppActivity
        implements BaseAdapter.OnItemClickListener,
        TextWatcher, Inputtips.InputtipsListener {
    private WrapRecyclerView xzdzxq_wrv;
    private SouSuoXiangXiDiZhiAdapter adapter;
    private ClearEditText xzdzxq_words;
    /**
     * Rows shown in the list; onItemClick looks up the tapped position here, so it has to be the
     * list last passed to adapter.setData.
     */
    List<MapBean> searchData=new ArrayList<>();
    private String title;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果

    /**
     * ssq is only displayed in the header, while ssq2 is the second InputtipsQuery argument that
     * scopes each search.
     */
    private String ssq;
    private String ssq2;
    private AppCompatTextView xzdzxq_txt_nodata;
    private AppCompatTextView xzdzxq_ssq;//地址所属区
    /**
     * Result code handed back through setResult, read from the "rc" extra.
     */
    private int rc;


    @Override
    protected int getLayoutId() {
        return R.layout.xuanzedizhixiangqing_activity;
    }

    @Override
    protected void initView() {
        title = getString("title");
        ssq = getString("ssq");
        ssq2 = getString("ssq2");
        rc = getInt("rc");


        xzdzxq_txt_nodata = (AppCompatTextView) findViewById(R.id.xzdzxq_txt_nodata);
        // 显示无数据图标
        xzdzxq_txt_nodata.setText("暂无数据！");
        UIUtils.setTextViewDrawable(this, xzdzxq_txt_nodata, R.mipmap.common_list_null,
                172, 108, false, true, false, false);
        xzdzxq_ssq = (AppCompatTextView) findViewById(R.id.xzdzxq_ssq);
        xzdzxq_ssq.setText(ssq);
        setTitle(title);
        xzdzxq_words = (ClearEditText) findViewById(R.id.xzdzxq_words);
        xzdzxq_words.addTextChangedListener(this);
        xzdzxq_wrv = (WrapRecyclerView) findViewById(R.id.xzdzxq_wrv);
        adapter = new SouSuoXiangXiDiZhiAdapter(this);
        adapter.setOnItemClickListener(this);
        xzdzxq_wrv.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }


    @Override//列表点击事件
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent();
        intent.putExtra("xxdz", searchData.get(position).getName());
        intent.putExtra("llp", searchData.get(position).getLlp());
        setResult(rc, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //搜索框查询更改查询数据
        String newText = s.toString().trim();
        // Blank or whitespace-only text sends no request, so the list keeps its last results.
        if (!StringUtil.isEmptyOrNullString(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, ssq2);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Cleared before each reply is processed so results from earlier queries never pile up.
        searchData.clear();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            for (int i = 0; i < tipList.size(); i++) {
                MapBean mb=new MapBean();
                mb.setName(tipList.get(i).getName());
                mb.setAddress(tipList.get(i).getAddress());
                mb.setLlp(tipList.get(i).getPoint());
                // Tips without coordinates are dropped so every row has a point to return as
                // "llp"; five tips with two null points leave three rows.
                if(tipList.get(i).getPoint()!=null){
                    searchData.add(mb);
                }
            }
            adapter.setData(searchData);
        }
        // Runs after failed replies too, so the empty view follows whatever the adapter currently
        // holds.
        setNoData();
    }

    private void setNoData() {
        if (adapter.getCount() == 0) {
            xzdzxq_wrv.setVisibility(View.GONE);
            xzdzxq_txt_nodata.setVisibility(View.VISIBLE);
        } else {
            xzdzxq_wrv.setVisibility(View.VISIBLE);
            xzdzxq_txt_nodata.setVisibility(View.GONE);
        }
    }
}
