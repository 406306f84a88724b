/*
 * Lists a driver's pending invoices, fetched in pages from the MDP location-collection SDK.
 * Pull-to-refresh resets pageNumber to 1 and a manual load-more increments it. Both show a wait
 * dialog and go through SWRegister, which stops early unless STUserInformation.carrierType is "1".
 * SWgetInvoices then rewrites the SDK result's toString text into JSON, and either replaces or
 * extends data. Every branch of a load finishes the refresh and load-more indicators and dismisses
 * the dialog. Tapping an item's confirm button asks for confirmation, then shows a wait dialog and
 * passes the position to SWConfirmInvoice.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.model.Identity;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyLog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.request.Invoices;
import com.braravel.huoyun.sj.ui.adapter.InvoicesAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.ui.dialog.WaitDialog;
import com.braravel.huoyun.sj.utils.STSDK;
import com.braravel.huoyun.sj.utils.STUserInformation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetInvoicesActivity extends AppActivity
        implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener {

    private TitleBar title;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;

    /**
     * A new dialog replaces this field on every load and every confirmation, so only the latest
     * one can be dismissed through it.
     */
    private BaseDialog mWaitDialog;
    private AppCompatTextView txt_nodata;
    private InvoicesAdapter mAdapter;
    /**
     * The 1-based page that the next SDK call requests.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private int allCount = 0;
    /**
     * Invoices collected across pages. The answer for page 1 clears it, and later pages append to
     * it.
     */
    private List<Invoices> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.getinvoices_activity;
    }

    @Override
    protected void initView() {
        txt_nodata = findViewById(R.id.txt_nodata);
        txt_nodata.setText("暂时没有待同意发票！");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);

        title = findViewById(R.id.title);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Automatic load-more is off, so the next page loads only when the user drags up.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new InvoicesAdapter(this);
        // Only clicks on an item's confirmInvoice child reach onChildClick.
        mAdapter.setOnChildClickListener(R.id.confirmInvoice, this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // A missing "name" extra shows up as the text "null", because Java string concatenation
        // turns null into "null".
        title.setTitle("待同意发票 (" + getIntent().getStringExtra("name") + ")");
        // Nothing is fetched when the screen opens. The list starts in the empty state and the
        // first page loads on the first pull to refresh.
        setNoData();
    }

    private void getData() {
        try {
            // The dialog is created fresh each time, so the isShowing check is false and it is
            // always shown.
            mWaitDialog = new WaitDialog.Builder(this)
                    .setMessage("加载中...")
                    .create();
            if (!mWaitDialog.isShowing()) {
                mWaitDialog.show();
            }
            SWRegister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNoData() {
        // Chooses between the list and the empty-state text from the adapter's item count.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if (childView.getId() == R.id.confirmInvoice) {
            new MessageDialog.Builder(getActivity())
                    .setTitle("同意开票")
                    .setMessage("是否同意开具此发票？")
                    .setConfirm("同意").setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray)).setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                    .setCancel("再看看")
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The dialog is built from the activity context because this runs
                            // inside the listener.
                            mWaitDialog = new WaitDialog.Builder(getContext())
                                    .setMessage("申请中...")
                                    .create();
                            if (!mWaitDialog.isShowing()) {
                                mWaitDialog.show();
                            }
                            SWConfirmInvoice(position);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching. The answer then appends, because pageNumber is no
        // longer 1.
        pageNumber++;
        getData();
    }

    private void SWRegister() {
        Identity identity = new Identity();
        identity.setEnterpriseCode(STSDK.enterprise_code);
        identity.setAppIdentity(STSDK.app_identity);
        identity.setAppKey(STSDK.app_key);
        identity.setDriverIdentity(getIntent().getStringExtra("idcard"));
        // Users whose carrier type is not "1" get the empty state without any request. The
        // indicators and dialog are closed here because no callback will close them.
        if (!"1".equals(STUserInformation.carrierType)) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mWaitDialog.dismiss();
            return;
        }
        // The invoices' answer finishes the indicators and dismisses the wait dialog.
        SWgetInvoices();
    }

    private void SWgetInvoices() {
        if ("1".equals(STUserInformation.carrierType)) {
            // Requests page pageNumber, with pageSize (10) entries, for the enterprise code. Both
            // callbacks close the indicators and the dialog.
            MDPLocationCollectionManager.getInvoices(getContext(), STSDK.enterprise_code, pageSize, pageNumber, new OnDownloadResultListener() {
                @Override
                public void onSuccess(Object result) {
                    String responseText = result.toString();
                    EasyLog.print(responseText);
                    // Rewrite the SDK response's toString() output into parseable JSON
                    String data_s = responseText.replace("GetInvoicesResponse", "");
                    data_s = data_s.replaceAll("\\(", "{");
                    data_s = data_s.replaceAll("\\)", "\"}");
                    data_s = data_s.replaceAll("=", ":\"");
                    // Closes each value's quote before its comma. The extra quote this leaves
                    // after a closing brace is removed by the final replacement.
                    data_s = data_s.replaceAll(",", "\",");
                    data_s = data_s.replaceAll("Invoice", "\"Invoice\":");
                    // Replacing "Invoice" also hits the middle of driverInvoices, and this step
                    // repairs that name. The same happens for driverInvoiceCode further down.
                    data_s = data_s.replaceAll("driver\"Invoice\":s", "\"driverInvoices\"");
                    data_s = data_s.replaceAll("invoiceReceiverName", "\"invoiceReceiverName\"");
                    data_s = data_s.replaceAll("taxRate", "\"taxRate\"");
                    data_s = data_s.replaceAll("taxAmount", "\"taxAmount\"");
                    data_s = data_s.replaceAll("totalAmount", "\"totalAmount\"");
                    // Quoting totalAmount leaves "totalAmount"IncludeTax, so this step rebuilds
                    // the longer key.
                    data_s = data_s.replaceAll("\"totalAmount\"IncludeTax", "\"totalAmountIncludeTax\"");
                    data_s = data_s.replaceAll("driver\"Invoice\":Code", "\"driverInvoiceCode\"");
                    data_s = data_s.replaceAll("enterpriseCode", "\"enterpriseCode\"");
                    data_s = data_s.replaceAll("statusCode", "\"statusCode\"");
                    data_s = data_s.replaceAll("pageSize", "\"pageSize\"");
                    data_s = data_s.replaceAll("currentPage", "\"currentPage\"");
                    data_s = data_s.replaceAll("sortField", "\"sortField\"");
                    data_s = data_s.replaceAll("sortDirection", "\"sortDirection\"");
                    data_s = data_s.replaceAll("totalCount", "\"totalCount\"");
                    data_s = data_s.replaceAll("totalPage", "\"totalPage\"");
                    data_s = data_s.replaceAll("\"\\[", "[");
                    data_s = data_s.replaceAll("\"\\{", "{");
                    data_s = data_s.replaceAll("]\",", "],");
                    data_s = data_s.replaceAll("\"Invoice\":", "");
                    // A field that was "=null" becomes an empty string value, which getString then
                    // returns as "".
                    data_s = data_s.replaceAll("null", "");
                    data_s = data_s.replaceAll("\\}\"", "\\}");
                    try {
                        JSONObject object = new JSONObject(data_s);
                        JSONArray arr = object.getJSONArray("driverInvoices");
                        // The answer for page 1 replaces the list, and any later page adds to the
                        // end of it.
                        if (pageNumber == 1) {
                            data.clear();
                        }
                        for (int i = 0; i < arr.length(); i++) {
                            Invoices invoices = new Invoices();
                            JSONObject obj = arr.getJSONObject(i);
                            // getString throws if a key is missing. The catch then stops the
                            // indicators, but any rows added before the failure stay in data
                            // without reaching the adapter.
                            invoices.setDriverInvoiceCode(obj.getString("driverInvoiceCode"));
                            invoices.setInvoiceReceiverName(obj.getString("invoiceReceiverName"));
                            invoices.setTaxAmount(obj.getString("taxAmount"));
                            invoices.setTaxRate(obj.getString("taxRate"));
                            invoices.setTotalAmount(obj.getString("totalAmount"));
                            invoices.setTotalAmountIncludeTax(obj.getString("totalAmountIncludeTax"));
                            data.add(invoices);
                        }
                        // The adapter always receives the whole accumulated list, not just the new
                        // page.
                        mAdapter.setData(data);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        setNoData();
                        mWaitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mWaitDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    // The SDK's failure message is shown as given.
                    toast(message);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    mWaitDialog.dismiss();
                }
            });
        }
    }

    private void SWConfirmInvoice(int position) {
    }

}
