/*
 * Shows a completion screen with two choices whose labels depend on the "zlrztype" extra. With
 * "cz" the second button continues to driver verification, with "sj" it continues to adding a
 * vehicle, and any other value, including a missing extra, hides it. ok_commit returns result code
 * 666, while jx_commit opens the chosen next screen and closes this one. initData refreshes and
 * caches the user profile, and for user type 3 it may show or hide jx_commit again based on driver
 * status.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UserInfoApi;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UserInfoBean;

/**
 * 完成提示
 */
public final class CommonTiJiaoHouXinActivity extends AppActivity {
    private SubmitButton ok_commit;
    private SubmitButton jx_commit;
    /**
     * Set from the intent in initView and null if the extra is absent, which the equals calls on
     * string literals tolerate.
     */
    private String zlrztype="";

    private ResultClassBean.Result result1 = new ResultClassBean.Result();


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == ok_commit) {
            setResult(666);
            finish();
        }
        if (view == jx_commit) {
            jx_commit.reset();
            if ("cz".equals(zlrztype)) {
                // Reads the cached profile, so AppApplication.info and its transportation data
                // must already be loaded. Status 1 or 2 opens driver verification, and any other
                // status opens nothing before the screen closes.
                int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
                if(actualCarrierStatus ==1 || actualCarrierStatus==2){
                    startActivity(SiJiRenZheng1Activity.class);

                }
            } else if("sj".equals(zlrztype)){
                // Opens vehicle verification with empty company, road permit, permit date and
                // "add" extras, and with "gc" set to "0".
                Intent intent =new Intent(getContext(), CheLiangRenZhengActivity.class);
                intent.putExtra("companyName","");
                intent.putExtra("roadPermitNo","");
                intent.putExtra("roadPermitNoDate","");
                intent.putExtra("add","");
                intent.putExtra("gc","0");
                startActivity(intent);
            }
            // Runs after either branch, including when nothing was opened, and no result code is
            // set, so the caller gets the default cancelled result.
            finish();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_tijiaohou_xin_activity;
    }

    @Override
    protected void initView() {
        ok_commit = findViewById(R.id.ok_commit);
        jx_commit = findViewById(R.id.jx_commit);
        zlrztype = getIntent().getStringExtra("zlrztype");
        String data = (String) SPUtil.getData(getContext(), "rztztype", "0");

        // Example: "sj" gives the labels 先看看 and 继续添加车辆, while null or "" hides jx_commit.
        if ("cz".equals(zlrztype)) {
            ok_commit.setText("我不开车");
            jx_commit.setText("继续认证司机");

        } else if("sj".equals(zlrztype)){
            ok_commit.setText("先看看");
            jx_commit.setText("继续添加车辆");
        }else{
            jx_commit.setVisibility(View.GONE);
        }


        setOnClickListener(ok_commit, jx_commit);
    }


    @Override
    protected void initData() {
        try {
            EasyHttp.get(this)
                    .api(new UserInfoApi()
                            .setAccessToken(AppApplication.token))
                    .request(new HttpCallback<UserInfoBean>(this) {

                        @Override
                        public void onSucceed(UserInfoBean bean) {
                            // A non-200 code skips both caching and the visibility check, so
                            // jx_commit keeps the state initView gave it.
                            if (bean.getCode() != 200) {
                                toast(bean.getMessage());
                                return;
                            }
                            SPUtil.saveData(CommonTiJiaoHouXinActivity.this, "info", new Gson().toJson(bean.getResult()));
                            AppApplication.info = bean.getResult();

                            // For user type 3 this overrides the visibility chosen in initView. A
                            // missing driver record counts as status 0 and shows jx_commit, and
                            // any other status hides it.
                            if (AppApplication.info.getUserType() == 3) {
                                int actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();

                                int driverUserStatus = AppApplication.info.getDriverInfoVo() != null ? AppApplication.info.getDriverInfoVo().getDriverUserStatus() : 0;
                                if (driverUserStatus==0) {
                                    jx_commit.setVisibility(View.VISIBLE);
                                } else {
                                    jx_commit.setVisibility(View.GONE);
                                }
                                String vehicleNum=AppApplication.info.getTransportationVo().getVehicleNum();
                            }

                        }
                    });
        } catch (Exception ex) {
        }


    }
}
