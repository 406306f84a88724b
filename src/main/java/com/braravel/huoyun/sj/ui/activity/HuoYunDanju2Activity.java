/*
 * Shows the loading and signing weights of the ResultClassBean2.Result passed as "data". The input
 * block is revealed only when the "flag" extra is non-zero. Leaving by the title bar's left view
 * or by the back key both return the same object under "data" with result code 6.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;

/**
 * 货运单据
 */
public final class HuoYunDanju2Activity extends AppActivity {

    private LinearLayout input_layer;
    private ClearEditText hydj_cet_zzds, hydj_cet_qsds;  //装车吨数   签收吨数
    /**
     * Zero keeps the input block at its layout visibility, and any other value makes it visible.
     */
    int flag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.huoyundanju_activity;
    }

    ResultClassBean2.Result rcbrr;

    @Override
    protected void initView() {

        rcbrr = (ResultClassBean2.Result) getSerializable("data");
        flag = getInt("flag");

        input_layer = findViewById(R.id.input_layer);
        hydj_cet_zzds = findViewById(R.id.hydj_cet_zzds);
        hydj_cet_qsds = findViewById(R.id.hydj_cet_qsds);
        if (flag != 0) {
            input_layer.setVisibility(View.VISIBLE);
        }

        // Mirrors onBackPressed so that both exits deliver the same result to the caller.
        getTitleBar().getLeftView().setOnClickListener(v -> {  //返回
            Intent intent = new Intent();
            intent.putExtra("data", rcbrr);
            setResult(6, intent);
            finish();
        });
    }

    @Override
    protected void initData() {

        // A weight of 0 is shown as an empty field instead of "0". Otherwise the number is
        // converted to text.
        hydj_cet_zzds.setText(rcbrr.getTransGoodWeight() == 0 ? "" : ("" + rcbrr.getTransGoodWeight()));
        hydj_cet_qsds.setText(rcbrr.getRealGoodWeight() == 0 ? "" : ("" + rcbrr.getRealGoodWeight()));

    }

    /**
     * setResult is called before super.onBackPressed, so the result is already set when the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {  //按返回键
        Intent intent = new Intent();
        intent.putExtra("data", rcbrr);
        setResult(6, intent);
        super.onBackPressed();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
    }

}
