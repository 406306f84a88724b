/*
 * Shows a completion screen after a submission, and pressing its one button returns result code
 * 666 to the calling screen and closes it. While the screen is open, initData fetches the user
 * profile with the stored access token. On a 200 code it caches the profile both in shared
 * preferences and in AppApplication.info.
 */
package com.braravel.huoyun.sj.ui.activity;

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
public final class CommonTiJiaoHouActivity extends AppActivity {
    private SubmitButton ok_commit;
    private ResultClassBean.Result result1 = new ResultClassBean.Result();


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == ok_commit) {
            // The caller tells this confirmation apart by the 666 result code, which is set before
            // finish so it is delivered when the screen closes.
            setResult(666);
            finish();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_tijiaohou_activity;
    }

    @Override
    protected void initView() {
        ok_commit = findViewById(R.id.ok_commit);

        setOnClickListener(ok_commit);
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
                            // Any non-200 code shows the server message and leaves both cached
                            // copies of the profile unchanged.
                            if (bean.getCode() != 200) {
                                toast(bean.getMessage());
                                return;
                            }
                            // The profile is saved as a JSON string under the key "info" and then
                            // mirrored into the static AppApplication.info field, so both copies
                            // hold the same data.
                            SPUtil.saveData(CommonTiJiaoHouActivity.this, "info", new Gson().toJson(bean.getResult()));
                            AppApplication.info = bean.getResult();

                        }
                    });
        } catch (Exception ex) {
        }


    }
}
