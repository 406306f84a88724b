/*
 * Shows one account-ledger record passed in as a serializable extra named "data". initView reads
 * the record and binds the views. initData relies on that record already being set. It maps the
 * record's coded event, type and state strings to labels and colours, formats amounts to two
 * decimals, and shows the settlement-info row only when the record has a settle bill id. Tapping
 * that row forwards the same record to PiPeiSiJiActivity under the same "data" key.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public final class MingXiXiangQingActivity extends AppActivity {

    private AppCompatTextView mxxq_jyfs;//交易方式:
    private AppCompatTextView mxxq_jyje;//交易金额
    private AppCompatTextView mxxq_jylx;//交易类型
    private AppCompatTextView mxxq_jyzt;//交易状态
    private AppCompatTextView mxxq_yxhs;
    private AppCompatTextView mxxq_jysj;//交易时间
    private AppCompatTextView mxxq_jssj;//到达账户时间
    private AppCompatTextView mxxq_lsdh;//流水单号
    private AppCompatTextView mxxq_qbye;//可用余额

    private LinearLayout mxxq_ckjsxx;

    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    private SimpleDateFormat sdfP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Ledger record read from the launching intent; initData uses it for display and onClick
     * forwards it.
     */
    ResultClassBean.Result.Records  rcbrr;

    @Override
    protected int getLayoutId() {
        return R.layout.mingxixiangqing_activity;
    }

    @Override
    protected void initView() {
        rcbrr =  (ResultClassBean.Result.Records)getSerializable("data");

        mxxq_jyfs = findViewById(R.id.mxxq_jyfs);
        mxxq_jyje = findViewById(R.id.mxxq_jyje);
        mxxq_jylx = findViewById(R.id.mxxq_jylx);
        mxxq_jyzt = findViewById(R.id.mxxq_jyzt);
        mxxq_yxhs = findViewById(R.id.mxxq_yxhs);
        mxxq_jysj = findViewById(R.id.mxxq_jysj);
        mxxq_jssj = findViewById(R.id.mxxq_jssj);
        mxxq_lsdh = findViewById(R.id.mxxq_lsdh);
        mxxq_qbye = findViewById(R.id.mxxq_qbye);

        mxxq_ckjsxx = findViewById(R.id.mxxq_ckjsxx);

        setOnClickListener(mxxq_ckjsxx);
    }

    @Override
    protected void initData() {

        String jyfs = "";
        // Event codes 1 to 5 pick the transaction-way label; any other code leaves the label
        // empty, so only the channel part added below is shown.
        switch (rcbrr.getAccountDetailsEvent()) {
            case "1":
                jyfs = "订单结算";
                break;
            case "2":
                jyfs = "余额提现";
                break;
            case "3":
                jyfs = "余额充值";
                break;
            case "4":
                jyfs = "提现退回";
                break;
            case "5":
                jyfs = "结算到户";
                break;
            default:
        }
        // 渠道名称及账号末四位
        jyfs=  jyfs+(rcbrr.getChannelName() == null || rcbrr.getChannelName() .equals("") ?"":  "-" + rcbrr.getChannelName() +(rcbrr.getChannelAcount() == null || rcbrr.getChannelAcount() .equals("") ?"": "(" + rcbrr.getChannelAcount().substring(Math.max(0, rcbrr.getChannelAcount().length() - 4)) + ")"));

        // The label gains "-channel" when a channel name exists, and "(last four account
        // characters)" when an account is also present. For example, event "2" with channel W and
        // account 0012345678 gives "余额提现-W(5678)", while a two-character account is shown whole.
        mxxq_jyfs.setText(jyfs);

        DecimalFormat df = new DecimalFormat("0.00");
        // The 0.00 pattern always gives exactly two decimals, e.g. 5 becomes "5.00".
        String jye = df.format(rcbrr.getAmountMoney());


        // Type "1" means income and gets a plus sign; every other type is shown as an expense with
        // a minus sign.
        mxxq_jyje.setText((rcbrr.getAccountDetailsType().equals("1") ? "+" : "-") + jye);
        mxxq_jylx.setText(rcbrr.getAccountDetailsType().equals("1") ? "收入" : "支出");

        //交易状态: 0,失败 1,审核中  2,打款中  3,成功
        switch (rcbrr.getAccountDetailsState()) {
            // Only the final states, failed (0) and succeeded (3), fill the arrival time from
            // updateTime; the under-review and paying states leave that field as the layout set
            // it.
            case "0":
                mxxq_jyzt.setText("失败");
                mxxq_jyzt.setTextColor(getResources().getColor(R.color.red));
                mxxq_jssj.setText(rcbrr.getUpdateTime());
                break;
            case "1":
                mxxq_jyzt.setText("审核中");
                mxxq_jyzt.setTextColor(getResources().getColor(R.color.black50));
                break;
            case "2":
                mxxq_jyzt.setText("打款中");
                mxxq_jyzt.setTextColor(getResources().getColor(R.color.black));
                break;
            case "3":
                mxxq_jyzt.setText("成功");
                mxxq_jyzt.setTextColor(getResources().getColor(R.color.green));
                mxxq_jssj.setText(rcbrr.getUpdateTime());
                break;
            default:
        }

        // A null remark shows as "--"; an empty string is shown as it is.
        mxxq_yxhs.setText((rcbrr.getRemarks() == null) ? "--" : rcbrr.getRemarks());
        mxxq_jysj.setText(rcbrr.getCreateTime());


        mxxq_lsdh.setText(rcbrr.getSerialNumber());
        mxxq_qbye.setText(df.format(rcbrr.getBalance()));


        // The link to settlement details appears only for records tied to a settle bill.
        if(rcbrr.getSettleBillId() == null){
            mxxq_ckjsxx .setVisibility(View.GONE);
        }else{
            mxxq_ckjsxx .setVisibility(View.VISIBLE);
        }
    }


    @SingleClick  // 一定时间内不能重复点击
    @Override
    public void onClick(View v) {
        if (mxxq_ckjsxx == v) {
            Intent intent = new Intent(this, PiPeiSiJiActivity.class);
            // The whole record is passed on, and the receiving screen can read it back with the
            // same key.
            intent.putExtra("data",rcbrr);
            startActivity(intent);
        }
    }

}
