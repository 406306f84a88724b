/*
 * Lets the user pick a bank card and returns it to the screen that opened this one. It uses the
 * same layout and request as the plain bank list. getData fills the adapter from any reply that
 * has a result, and setNoData shows the add card only when that list is empty. Tapping a row puts
 * the card into the result and closes the screen. The add card opens AddBankActivity and reloads
 * the list when that screen returns 666.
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

public final class BankListChooseActivity extends AppActivity implements BaseAdapter.OnItemClickListener {

    private WrapRecyclerView mRecyclerView;
    private BankListAdapter mAdapter;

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
        // Unlike BankListActivity, there is no response-code check and no try block, so any
        // non-token reply with a result goes straight to the adapter.
        EasyHttp.post(this)
                .api(new GetBankListApi().setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null"))
                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (OnTokenInvalid.doIt(BankListChooseActivity.this, data)) {
                            return;
                        }
                        // A missing result is the only reply rejected here: the list keeps its old
                        // rows and the server message, if any, is toasted.
                        if (data.getResult() == null) {
                            if (data.getMessage() != null) {
                                toast(data.getMessage());
                            }
                            return;
                        }
                        // Records are shown whatever the reply code is, as long as a result object
                        // is present.
                        mAdapter.setData(data.getResult().getRecords());
                        setNoData();

                    }
                });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The chosen card goes back under "data" with the result code 666.
        Intent intent = new Intent();
        intent.putExtra("data", mAdapter.getItem(position));
        // Callers must check for 666 and read "data" from the returned Intent to get the chosen
        // card.
        setResult(666, intent);
        // Closing right away lets a single tap both choose the card and return it to the caller.
        finish();

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == bank_list_add) {
            // A newly added card shows up after the reload, so it can then be picked.
            startActivityForResult(AddBankActivity.class, (resultCode, data) -> {
                if (resultCode == 666) {
                    getData();
                }
            });
        }
    }

    /**
     * Shows either the list or the add card, depending on whether the adapter holds any records
     * after setData.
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
