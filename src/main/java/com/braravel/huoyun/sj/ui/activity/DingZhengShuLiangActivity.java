/*
 * Lets the driver correct an order's loaded and signed weights. The order record arrives as the
 * "data" extra, and both fields are prefilled from it. Tapping the title bar's right view checks
 * that neither field is empty, asks for confirmation, then posts ChangeDunShuApi. A 200 response
 * writes the new weights into the record, returns it under "data" with result code 6 and closes
 * the page; any other outcome leaves the page open.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.ChangeDunShuApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

/**
 * 订正数量的页面
 */
public final class DingZhengShuLiangActivity extends AppActivity {

    /**
     * dzsl_zzds edits transGoodWeight and dzsl_qsds edits realGoodWeight.
     */
    ClearEditText dzsl_zzds,dzsl_qsds;
    /**
     * Order record from the "data" extra. initData dereferences it directly, so the extra must be
     * present.
     */
    ResultClassBean.Result.Records rcbrr;

    @Override
    protected int getLayoutId() {
        return R.layout.dingzhengshuliang_activity;
    }

    @Override
    protected void initView() {

        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");

        dzsl_zzds = findViewById(R.id.dzsl_zzds);
        dzsl_qsds = findViewById(R.id.dzsl_qsds);

    }

    @Override
    protected void initData() {
        dzsl_zzds.setHint("装载"+ rcbrr.getTransGoodWeight()+"吨(请根据“提货单”和“回单”如实修改)");
        dzsl_qsds.setHint("签收"+ rcbrr.getRealGoodWeight()+"吨(请根据“提货单”和“回单”如实修改)");

        // Doubles are shown through string concatenation, so a weight of 30 appears as "30.0".
        dzsl_zzds.setText(rcbrr.getTransGoodWeight() + "");
        dzsl_qsds.setText(rcbrr.getRealGoodWeight() + "");

        getTitleBar().getRightView().setOnClickListener(view -> {

            // Only emptiness is checked here; non-numeric text is caught when the request is
            // built.
            if (dzsl_zzds.getText().toString().equals("")){toast("请输入要修改的装载数量");return;}
            if (dzsl_qsds.getText().toString().equals("")){toast("请输入要修改的签收数量");return;}

            new MessageDialog.Builder(this)
                    // 标题可以不用填写
                    .setTitle("确认订正")
                    // 内容必须要填写
                    .setMessage("请根据“提货单”和“回单”如实修改，确认无误请点击订正！")
                    // 确定按钮文本
                    .setConfirm("订正")
                    // 设置 null 表示不显示取消按钮
                    .setCancel("取消")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Any exception while building the request, such as Double.parseDouble
                            // failing on text like "abc", lands in this catch, which shows the
                            // quantity hint and sends no request.
                            try {
                                EasyHttp.post(DingZhengShuLiangActivity.this)
                                        .api(new ChangeDunShuApi()
                                                .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                                .setuserId(AppApplication.info.getId())
                                                .setorderId(rcbrr.getId() + "")
                                                .settransGoodWeight(Double.parseDouble(dzsl_zzds.getText().toString()))
                                                .setrealGoodWeight(Double.parseDouble(dzsl_qsds.getText().toString()))
                                        )
                                        .request(new HttpCallback<ResultClassBean>(DingZhengShuLiangActivity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                if (OnTokenInvalid.doIt(DingZhengShuLiangActivity.this,result)){return;}

                                                if (result.getCode() == 200){
                                                    // The fields are parsed again when the response
                                                    // arrives and copied into the record, so the caller
                                                    // receives the corrected weights.
                                                    rcbrr.setTransGoodWeight(Double.parseDouble(dzsl_zzds.getText().toString()));
                                                    rcbrr.setRealGoodWeight(Double.parseDouble(dzsl_qsds.getText().toString()));

                                                    toast("修改成功");
                                                    // Result code 6 is not Activity.RESULT_OK, so the
                                                    // caller has to match 6 to pick up the returned
                                                    // record.
                                                    Intent intent = new Intent();
                                                    intent.putExtra("data",rcbrr);

                                                    // 设置返回数据和结果码
                                                    setResult(6, intent);
                                                    finish();
                                                }else {
                                                    // Any other code shows the server message if there
                                                    // is one and keeps the page open so the user can
                                                    // retry.
                                                    if (result.getMessage() != null)toast(result.getMessage());
                                                }
                                            }
                                            @Override
                                            public void onFail(Exception e) {
                                                super.onFail(e);
                                                // Only a cancellation adds this toast; other
                                                // failures rely on the base callback.
                                                if (e.toString().contains("CancelException")) {
                                                    toast("服务器连接异常");
                                                }
                                            }
                                        });


                            } catch (Exception e) {
                                toast("请输入正确的数量");
                            }
                        }
                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        });
    }

}
