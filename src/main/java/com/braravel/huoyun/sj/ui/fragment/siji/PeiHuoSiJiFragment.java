/*
 * Shows the user's saved routes, up to ten, and lets the user open, edit, delete or add them. The
 * list is fetched again on every resume, and also after a delete. Each load updates the count
 * label and the lxcount flag that gates the add button. The edit button switches the adapter in
 * and out of edit mode. In edit mode the row buttons lead to a confirmation dialog for delete, or
 * to AddLuXianActivity for modify. The collapsing toolbar's scrim state sets the title color and
 * the status bar font.
 */
package com.braravel.huoyun.sj.ui.fragment.siji;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.TitleBarFragment;
import com.braravel.huoyun.sj.http.request.DelPeiHuoLuXianApi;
import com.braravel.huoyun.sj.http.request.GetPeiHuoLuXianApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.ui.activity.AddLuXianActivity;
import com.braravel.huoyun.sj.ui.activity.HuoYuanListActivity;
import com.braravel.huoyun.sj.ui.adapter.CYLXListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.widget.XCollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own scrim listener, row click listener and row child-click listener; onClick checks
 * for the add button before doing anything.
 */
public final class PeiHuoSiJiFragment extends TitleBarFragment<AppActivity> implements XCollapsingToolbarLayout.OnScrimsListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    public static PeiHuoSiJiFragment newInstance() {
        return new PeiHuoSiJiFragment();
    }

    private XCollapsingToolbarLayout peihuo_ctl_bar;
    private AppCompatTextView peihuo_title;
    private AppCompatTextView peihuo_cylx;
    private AppCompatTextView peihuo_bianji;
    private WrapRecyclerView peihuo_wrv;
    private AppCompatTextView peihuo_add_luxian;
    private CYLXListAdapter mAdapter;
    private AppCompatImageView right_in;
    /**
     * True while fewer than ten routes are loaded. It starts true, so the add button works before
     * the first load returns, and onClick refuses to open the add screen while it is false.
     */
    private boolean lxcount=true;

    @Override
    protected int getLayoutId() {
        return R.layout.peihuo_siji_fragment;
    }

    @Override
    protected void initView() {
        peihuo_ctl_bar = findViewById(R.id.peihuo_ctl_bar);
        peihuo_ctl_bar.setOnScrimsListener(this);
        peihuo_title=findViewById(R.id.peihuo_title);
        peihuo_cylx=findViewById(R.id.peihuo_cylx);
        peihuo_bianji=findViewById(R.id.peihuo_bianji);
        peihuo_wrv=findViewById(R.id.peihuo_wrv);
        //  底部添加
        peihuo_add_luxian=findViewById(R.id.peihuo_add_luxian);
        right_in=findViewById(R.id.right_in);
        mAdapter = new CYLXListAdapter(getAttachActivity());
        mAdapter.setOnItemClickListener(this);
        // Only the modify and delete buttons inside a row reach onChildClick, which tells them
        // apart by view id.
        mAdapter.setOnChildClickListener(R.id.txt_modify,this);
        mAdapter.setOnChildClickListener(R.id.txt_del,this);
        mAdapter.setOnItemClickListener(this);
        peihuo_wrv.setAdapter(mAdapter);
        setOnClickListener(peihuo_add_luxian);
        peihuo_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label holds the mode. Tapping it while it reads 编辑 switches the
                // label to 完成 and puts the adapter in edit mode; tapping again reverses both.
                if ("编辑".equals(peihuo_bianji.getText())){
                    peihuo_bianji.setText("完成");
                    mAdapter.setModity(true);
                }else {
                    peihuo_bianji.setText("编辑");
                    mAdapter.setModity(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list each time the fragment comes
        // back, for example after returning from AddLuXianActivity.
        getData();
    }

    private void getData(){


        // When no token is stored, the literal string "null" is sent as the access token.
        EasyHttp.get(this)
                .api(new GetPeiHuoLuXianApi()
                        .setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token)
                        .setUserId(AppApplication.info.getId())

                )
                .request(new HttpCallback<ResultListBean>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(ResultListBean bean) {
                        // When OnTokenInvalid.doIt returns true, the response has been handled as
                        // an invalid login and the list is left untouched.
                        if (OnTokenInvalid.doIt(getAttachActivity(),bean))return;
                        try {
                            if (bean.getCode()==200){
                                mAdapter.setData(bean.getResult());
                                // The label shows the loaded count over the limit; for example, 7
                                // routes gives 常用路线(7/10). At 10 or more, lxcount turns false and
                                // the add button is refused.
                                peihuo_cylx.setText("常用路线("+bean.getResult().size()+"/10"+")");
                                if (bean.getResult().size() >= 10){
                                    lxcount=false;
                                }else {
                                    lxcount=true;
                                }
                                // With no routes left, the button label goes back to "编辑" and
                                // the adapter leaves edit mode.
                                if (bean.getResult().size() == 0 ) {
                                    peihuo_bianji.setText("编辑");
                                    mAdapter.setModity(false);
                                }
                            }
                        }catch (Exception e){}
                    }
                    @Override
                    public void onEnd(Call call) {
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only a failure whose text contains CancelException shows the connection
                        // toast; other failures get only what super.onFail does.
                        if (e.toString().contains("CancelException")){
                            toast("服务器连接异常");
                        }
                    }
                });

    }
    /**
     * Deletes one route by id on the server. On code 200 it calls getData, so the list, the count
     * label and lxcount reflect the removal; any other code leaves the list as it is.
     */
    private void delData(int id){


        EasyHttp.get(this)
                .api(new DelPeiHuoLuXianApi()
                        .setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token)
                        .setid(id)

                )
                .request(new HttpCallback<ResultListBean>(this) {

                    @Override
                    public void onSucceed(ResultListBean bean) {
                        if (OnTokenInvalid.doIt(getAttachActivity(),bean))return;
                        if (bean.getCode()==200){
                            getData();
                        }
                    }

                });

    }
    /**
     * 获取模拟数据
     */
    private List<String> analogData() {

        List<String> data = new ArrayList<>();
        for (int i = mAdapter.getItemCount(); i < mAdapter.getItemCount() + 2; i++) {
            data.add("我是第" + i + "条目");
        }
        return data;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping a row opens HuoYuanListActivity with that row's route under the extra "data".
        Intent intent = new Intent(getActivity(), HuoYuanListActivity.class);
        intent.putExtra("data", mAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        switch (childView.getId()){
            case R.id.txt_del:
                // Delete asks for confirmation first. Only onConfirm sends the delete, for the
                // item at the tapped position; cancel does nothing.
                MessageDialog.Builder delBuilder=new MessageDialog.Builder(getActivity())
                        .setTitle("确认删除")
                        .setMessage("您确认删除这条常用路线吗？")
                        .setConfirm("确认")
                        .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color));
                delBuilder.setCancel("取消");
                delBuilder.setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                delData(mAdapter.getItem(position).getId());

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.txt_modify:
                // Modify opens the same screen as the add button, but with flag 1 and the row's
                // route under "item", where add passes flag 0 and no item.
                Intent intent1 = new Intent(getAttachActivity(), AddLuXianActivity.class);
                intent1.putExtra("flag", 1);
                intent1.putExtra("item",mAdapter.getItem(position));
                startActivityForResult(intent1, (resultCode, data) -> {
                    // Only result code 666 shows the success toast; any other result is ignored,
                    // and the list reloads in onResume either way.
                    if (resultCode == 666) {
                        toast("添加成功！");
                    }
                });
                break;
        }
    }

    /**
     * 状态栏字体颜色跟随折叠状态
     */
    @Override
    public boolean isStatusBarDarkFont() {
        // Status bar text is dark while the scrim is shown and light otherwise, matching
        // onScrimsStateChange.
        return peihuo_ctl_bar.isScrimsShown();
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // The title color and the status bar font change together, so both always reflect the same
        // scrim state.
        if (shown) {
            peihuo_title.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.black60));
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            peihuo_title.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.white));
            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        if (view==peihuo_add_luxian){
            try {
                int userType = AppApplication.info.getUserType();
                // The route limit is checked before certification, so a full list is refused even
                // for a certified user.
                if(lxcount==false){
                    toast("最多添加10条路线");
                    return;
                }
                int state=0;
                // User type 1 reads the driver status and type 3 the carrier status. Any other
                // type keeps state 0 and is told to certify first, and a failure while reading the
                // driver status also counts as 0.
                if (userType==1){
                    try{
                        state= AppApplication.info.getDriverInfoVo().getDriverUserStatus();
                        try{
                            AppApplication.info.getDriverInfoVo().getVehicleNum();
                        }catch (Exception e){
                        }
                    }catch (Exception e){
                        state=0;
                    }
                }else if (userType==3){
                    state= AppApplication.info.getTransportationVo().getActualCarrierStatus();
                    AppApplication.info.getTransportationVo().getVehicleNum();
                }
                // States 0, 2 and 3 stop here, each with its own message; any other value, such as
                // 1, falls through to the add screen.
                if (state==0){//未认证
                    toast("请先进行用户资料认证");
                    return;
                }else if (state==2){  // 审核中
                    toast("认证资料审核中，请耐心等待");
                    return;
                }else if (state==3){  // 过期
                    toast("您的认证资料已过期，请更新最新证件信息");
                    return;
                }
            }catch (Exception e){
            }
            // An exception escaping the checks above, such as one while reading the carrier
            // status, is caught with no message, and the add screen still opens.
            Intent intent = new Intent(getAttachActivity(), AddLuXianActivity.class);
            intent.putExtra("flag", 0);
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 666) {
                    toast("添加成功！");
                }
            });
        }

    }
}
