/*
 * Shows a list of rules, loaded once when the screen opens, and opens the tapped rule's page in
 * BrowserActivity. The page address is the configured server host joined to the rule's path
 * without its first character, and the rule's title is passed along with it.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GuiZeApi;
import com.braravel.huoyun.sj.http.response.GuiZeBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.GuiZeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuiZeActivity extends AppActivity implements BaseAdapter.OnChildClickListener {

    /**
     * Backs the adapter and is indexed by the click position. Items are only ever appended to it,
     * once per screen creation.
     */
    private List<GuiZeBean.GuiZe> guiZeData = new ArrayList<>();

    private int allCount = 0;
    private WrapRecyclerView mRecyclerView;
    private GuiZeListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.guize_activity;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_guize);
        mAdapter = new GuiZeListAdapter(this);
        mAdapter.setOnChildClickListener(R.id.item_guize_list, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        try {
            EasyHttp.post(this)
                    .api(new GuiZeApi()
                            .setAccessToken((AppApplication.token!=null&&!AppApplication.token.equals(""))?AppApplication.token:"null"))
                    .request(new HttpCallback<GuiZeBean>(this) {
                        @Override
                        public void onSucceed(GuiZeBean result) {
                            // When OnTokenInvalid.doIt returns true, it takes over the response
                            // and the list is not filled.
                            if (OnTokenInvalid.doIt(GuiZeActivity.this, result))
                                return;
                            if (result.getCode() == 200) {
                                try {
                                    // If getResult returns null, addAll throws a
                                    // NullPointerException, which is silently caught, and the list
                                    // stays empty.
                                    guiZeData.addAll(result.getResult());
                                    mAdapter.setData(guiZeData);
                                } catch (Exception e) {
                                }
                            } else if (result.getMessage() != null) {
                                toast(result.getMessage());
                            }
                        }
                    });
        }catch (Exception e) {
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        String path = guiZeData.get(position).getRulesPath();
        // Drops the path's first character, for example "/rules/a.html" becomes "rules/a.html"
        // before it is appended to the host. An empty path would make substring throw.
        BrowserActivity.start(this, EasyConfig.getInstance().getServer().getHost()+path.substring(1,path.length()), guiZeData.get(position).getTitle());
    }

}
