/*
 * Lists the user's bank cards and opens AddBankActivity to add one or to work on an existing one.
 * getData posts GetBankListApi with the stored token. A 200 reply's records go to the adapter; any
 * other code shows the server message if there is one. Tapping a row passes that item under
 * "data", while the add card opens the screen with no item. In both cases a returned result code
 * of 666 reloads the list. setNoData shows the add card only while the list is empty.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.GetBankListApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.BankListAdapter;

public final class BankListActivity extends AppActivity implements BaseAdapter.OnItemClickListener {

    private WrapRecyclerView mRecyclerView;
    private BankListAdapter mAdapter;

    /**
     * Add-card button that doubles as the empty state: it is hidden whenever the list has at least
     * one card.
     */
    private CardView bank_list_add;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_list_activity;
    }

    @Override
    protected void initView() {
        bank_list_add = findViewById(R.id.bank_list_add);
        mRecyclerView = findViewById(R.id.rv_status_list);

        // 设置适配器
        mAdapter = new BankListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        setOnClickListener(bank_list_add);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        try {
            EasyHttp.post(this)
                    .api(new GetBankListApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null"))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean data) {
                            // When doIt returns true, the reply is ignored here.
                            if (OnTokenInvalid.doIt(BankListActivity.this, data)) {
                                return;
                            }

                            // Only code 200 replaces the list; with any other code the old rows
                            // stay and the server message, if present, is toasted.
                            if (data.getCode() == 200) {
                                mAdapter.setData(data.getResult().getRecords());
                                setNoData();
                            } else {
                                if (data.getMessage() != null)
                                    toast(data.getMessage());

                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Failures without "CancelException" in their text produce no message.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(this, AddBankActivity.class);
        // The chosen item travels as an Intent extra, so its type must be Serializable or
        // Parcelable for this putExtra call to compile.
        intent.putExtra("data", mAdapter.getItem(position));
        startActivityForResult(intent, (resultCode, data) -> {
            // Only 666 reloads the list; any other code, such as the cancel code after a back
            // press, leaves it as it is.
            if (resultCode == 666) {
                getData();
            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the add card is handled; clicks from any other view do nothing.
        if (view == bank_list_add) {
            startActivityForResult(AddBankActivity.class, (resultCode, data) -> {
                if (resultCode == 666) {
                    getData();
                }
            });
        }
    }

    /**
     * Runs after each successful reload, so the add card appears as soon as the last card is gone.
     */
    private void setNoData() {
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            bank_list_add.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            bank_list_add.setVisibility(View.GONE);
        }
    }
}
