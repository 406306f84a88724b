/*
 * Shows one text view that opens XuanZeDiZhiXiangQingActivity when tapped; initData loads nothing,
 * so the screen holds only what its layout defines.
 */
package com.braravel.huoyun.sj.ui.activity.huozhu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.ui.activity.XuanZeDiZhiXiangQingActivity;

public class ModifyLineActivity extends AppActivity {
    private AppCompatTextView edt_xzdzxq_zhuanghuo;
    @Override
    protected int getLayoutId() {
        return R.layout.modifyline_activity;
    }

    @Override
    protected void initView() {
        edt_xzdzxq_zhuanghuo=(AppCompatTextView)findViewById(R.id.edt_xzdzxq_zhuanghuo);
        setOnClickListener(edt_xzdzxq_zhuanghuo);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onClick(View view) {
        // Compares by reference with the view bound in initView; any other clicked view is
        // ignored.
        if (view==edt_xzdzxq_zhuanghuo){
            startActivity(XuanZeDiZhiXiangQingActivity.class);
        }
    }
}
