/*
 * Static helpers for dialing, showing the soft keyboard and loading shared reference data.
 * jichushuju starts ten dictionary-list requests and one platform-info request through EasyHttp,
 * without waiting for any of them. Each response that succeeds with code 200 is written into a
 * field or list of BaseData, in whatever order the responses arrive. Failures are silent, so a
 * list keeps its earlier contents until a later call succeeds.
 */
package com.braravel.huoyun.sj.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetCLLXApi;
import com.braravel.huoyun.sj.http.request.GetCLNYLXApi;
import com.braravel.huoyun.sj.http.request.GetCPYSApi;
import com.braravel.huoyun.sj.http.request.GetCheChangApi;
import com.braravel.huoyun.sj.http.request.GetCheXingApi;
import com.braravel.huoyun.sj.http.request.GetJieSuanFangShiApi;
import com.braravel.huoyun.sj.http.request.GetPingTaiInfoApi;
import com.braravel.huoyun.sj.http.request.GetYongCheLeiXingApi;
import com.braravel.huoyun.sj.http.request.GetZhuangXieFangShiApi;
import com.braravel.huoyun.sj.http.request.GoodsTypeApi;
import com.braravel.huoyun.sj.http.request.MsgTypeApi;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

import okhttp3.Call;

public final class ToolUtils {

    /**
     * 拨打电话（打开拨号界面，不需要 CALL_PHONE 权限）
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added for application or service contexts.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The view must be focusable and focused before showSoftInput, which acts on the focused
        // view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Places the cursor after the existing text.
        editText.setSelection(editText.getText().length());
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 请求基础数据（字典列表与平台信息），异步填入 {@link BaseData}；调用方不等待结果
     */
    public static void jichushuju(AppActivity activity) {
        // With no token, the literal string "null" is sent as the access token, so the requests
        // are still made.
        String token = AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null";
        // 货物分类
        loadList(activity, new GoodsTypeApi().setAccessToken(token), BaseData.hwfl_data);
        // 车长
        loadList(activity, new GetCheChangApi().setAccessToken(token), BaseData.chechang_data);
        // 车型
        loadList(activity, new GetCheXingApi().setAccessToken(token), BaseData.chexing_data);
        // 用车类型
        loadList(activity, new GetYongCheLeiXingApi().setAccessToken(token), BaseData.yclx_data);
        // 结算方式
        loadList(activity, new GetJieSuanFangShiApi().setAccessToken(token), BaseData.jsfs_data);
        // 装卸方式
        loadList(activity, new GetZhuangXieFangShiApi().setAccessToken(token), BaseData.zxfs_data);
        // 车辆类型
        loadList(activity, new GetCLLXApi().setAccessToken(token), BaseData.cllx_data);
        // 车牌颜色
        loadList(activity, new GetCPYSApi().setAccessToken(token), BaseData.cpys_data);
        // 车辆能源类型
        loadList(activity, new GetCLNYLXApi().setAccessToken(token), BaseData.clnylx_data);
        // 消息类型
        loadList(activity, new MsgTypeApi().setAccessToken(token), BaseData.xxlx_data);
        // 平台信息（客服电话等）
        EasyHttp.get(activity)
                .api(new GetPingTaiInfoApi()
                        .setAccessToken(token)
                        .setuserId(AppApplication.info != null ? AppApplication.info.getId() + "" : null))
                .request(new HttpCallback<ResultClassBean>(activity) {
                    @Override
                    public void onSucceed(ResultClassBean bean) {
                        // Only a 200 result with a non-null body replaces the platform info;
                        // otherwise the earlier value stays.
                        if (bean != null && bean.getCode() == 200 && bean.getResult() != null) {
                            BaseData.jichu_data = bean.getResult();
                        }
                    }

                    // The empty overrides keep this request as silent as the dictionary lists
                    // handled by ListCallback.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * 请求一个字典列表
     */
    private static void loadList(AppActivity activity, IRequestApi api, List<ResultListBean.Result> target) {
        // Each call creates its own callback bound to its target list, so the requests share no
        // state.
        EasyHttp.get(activity).api(api).request(new ListCallback(activity, target));
    }

    /**
     * 字典列表的回调：成功时替换目标列表的内容（列表对象不变，别处持有的引用仍然有效）；
     * 后台请求，不显示等待框，失败时不提示（调用方稍后自己检查列表是否为空）
     */
    private static final class ListCallback extends HttpCallback<ResultListBean> {

        /**
         * The BaseData list object itself, filled in place.
         */
        private final List<ResultListBean.Result> mTarget;

        ListCallback(AppActivity activity, List<ResultListBean.Result> target) {
            super(activity);
            mTarget = target;
        }

        @Override
        public void onSucceed(ResultListBean bean) {
            // A failed code or null result leaves the list as it was instead of clearing it.
            if (bean != null && bean.getCode() == 200 && bean.getResult() != null) {
                // Clearing before adding prevents duplicates when jichushuju runs more than once.
                mTarget.clear();
                mTarget.addAll(bean.getResult());
            }
        }

        @Override
        public void onStart(Call call) {
        }

        @Override
        public void onFail(Exception e) {
        }

        @Override
        public void onEnd(Call call) {
        }
    }
}
