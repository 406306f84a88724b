/*
 * Shows the four freight document photos of one bill and, when opened with a nonzero "flag", its
 * two weight fields. initView reads the bill and the flag from the launch extras and binds the
 * views. initData fills the images and weights from that bill. Tapping an image opens a
 * full-screen preview of it. On system back, the bill is handed back to the caller.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.http.EasyConfig;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ResultClassBean2;
import com.braravel.huoyun.sj.http.response.UrlTool;

/**
 *  货运单据和 结算
 */
public final class HuoYunDanjuJieSuanActivity extends AppActivity {

    private AppCompatImageView img_dj_zhbd ;
    private AppCompatImageView img_dj_xhbd ;
    private AppCompatImageView img_dj_rchz ;
    private AppCompatImageView img_dj_rhhz ;
    private AppCompatTextView tv_dj_zhbd ;
    private AppCompatTextView tv_dj_xhbd ;
    private AppCompatTextView tv_dj_rhhz ;
    private AppCompatTextView tv_dj_rchz ;
    private LinearLayout input_layer ;
    private ClearEditText hydj_cet_zzds ;
    private ClearEditText hydj_cet_qsds ;
    /**
     * Launch extra "flag": 0 hides the weight input area; any other value shows it.
     */
    int flag = 0  ;
    /**
     * The bill passed under extra "data". It must be present, because initData and onClick
     * dereference it without a null check.
     */
    ResultClassBean2.Result billResult;
    private String deliveryOrderPicId ;
    private String receiptOrderPicId ;
    private String manCarOrderPicId ;
    private String manGoodsOrderPicId ;

    @Override
    protected int getLayoutId() {
        return R.layout.huoyundanju_activity;
    }

    @Override
    protected void initView() {

        // The caller must put a ResultClassBean2.Result under "data" for this cast and the later
        // getters to work.
        billResult = (ResultClassBean2.Result) getSerializable("data");
        flag = getInt("flag");

        img_dj_zhbd = findViewById(R.id.img_dj_zhbd);
        tv_dj_zhbd = findViewById(R.id.tv_dj_zhbd);
        img_dj_xhbd = findViewById(R.id.img_dj_xhbd);
        tv_dj_xhbd = findViewById(R.id.tv_dj_xhbd);
        img_dj_rchz = findViewById(R.id.img_dj_rchz);
        tv_dj_rchz = findViewById(R.id.tv_dj_rchz);
        img_dj_rhhz = findViewById(R.id.img_dj_rhhz);
        tv_dj_rhhz = findViewById(R.id.tv_dj_rhhz);
        input_layer = findViewById(R.id.input_layer);
        hydj_cet_zzds = findViewById(R.id.hydj_cet_zzds);
        hydj_cet_qsds = findViewById(R.id.hydj_cet_qsds);

        // Labels and images share one listener, but onClick reacts only to the four image views.
        setOnClickListener(img_dj_zhbd,tv_dj_zhbd,img_dj_xhbd,tv_dj_xhbd,
                img_dj_rchz,tv_dj_rchz,img_dj_rhhz,tv_dj_rhhz);
        // Only shows the area here; the flag == 0 case is hidden later in initData, so both steps
        // together decide visibility.
        if(flag != 0){
            input_layer.setVisibility(View.VISIBLE) ;
        }
        getTitleBar().getLeftView().setOnClickListener(v -> finish());

    }

    @Override
    protected void initData() {

        if(flag == 0){
            input_layer.setVisibility(View.GONE);
        }

        // The four labels are made non-clickable and tinted, so only the images respond to taps.
        tv_dj_zhbd.setClickable(false);
        tv_dj_xhbd.setClickable(false);
        tv_dj_rchz.setClickable(false);
        tv_dj_rhhz.setClickable(false);
        tv_dj_zhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_xhbd.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_rchz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));
        tv_dj_rhhz.setBackgroundColor(getResources().getColor(R.color.common_accent_color30));

        deliveryOrderPicId= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/"+ billResult.getDeliveryOrderPicId() +"?accessToken="+ AppApplication.token+"&preview=true";
        receiptOrderPicId= EasyConfig.getInstance().getServer().getHost()+ "freight/file/view/"+ billResult.getReceiptOrderPicId() +"?accessToken="+AppApplication.token+"&preview=true";
        manCarOrderPicId= EasyConfig.getInstance().getServer().getHost()  + "freight/file/view/"+ billResult.getManCarOrderPicId() +"?accessToken="+AppApplication.token+"&preview=true";
        manGoodsOrderPicId= EasyConfig.getInstance().getServer().getHost()  + "freight/file/view/"+ billResult.getManGoodsOrderPicId() +"?accessToken="+AppApplication.token+"&preview=true";

        // Each photo's id is turned into a string by "" + id, so a null id becomes the text
        // "null". Placeholder and error images keep a default document picture visible while
        // loading or on failure.
        GlideApp.with(getActivity())
                .load(UrlTool.getFileUrl(""+billResult.getDeliveryOrderPicId(),AppApplication.token))
                .placeholder(R.mipmap.common_danju_tihuodan)
                .error(R.mipmap.common_danju_tihuodan)
                .into(img_dj_zhbd);

        GlideApp.with(getActivity())
                .load(UrlTool.getFileUrl(""+billResult.getReceiptOrderPicId(),AppApplication.token))
                .placeholder(R.mipmap.common_danju_huidan)
                .error(R.mipmap.common_danju_huidan)
                .into(img_dj_xhbd);

        GlideApp.with(getActivity())
                .load(UrlTool.getFileUrl(""+billResult.getManCarOrderPicId(),AppApplication.token))
                .placeholder(R.mipmap.common_danju_huidan)
                .error(R.mipmap.common_danju_huidan)
                .into(img_dj_rchz);

        GlideApp.with(getActivity())
                .load(UrlTool.getFileUrl(""+billResult.getManGoodsOrderPicId(),AppApplication.token))
                .placeholder(R.mipmap.common_danju_huidan)
                .error(R.mipmap.common_danju_huidan)
                .into(img_dj_rhhz);

        // A weight of exactly 0.0 leaves the field empty so its hint shows; for example, 12.5 is
        // shown as "12.5".
        hydj_cet_zzds.setText(billResult.getTransGoodWeight() == 0.0 ? "" : ""+billResult.getTransGoodWeight() );
        hydj_cet_qsds.setText(billResult.getRealGoodWeight() == 0.0 ? "" : ""+billResult.getRealGoodWeight() );
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        if(view == img_dj_zhbd) {
            // With no photo id, the preview gets the placeholder drawable's resource id as a
            // string; otherwise it gets the same file URL that Glide loaded.
            ImagePreviewActivity.start(getActivity(), billResult.getDeliveryOrderPicId() == null?R.mipmap.common_danju_tihuodan+"":
                    UrlTool.getFileUrl(""+billResult.getDeliveryOrderPicId(),AppApplication.token));
        } else if(view == img_dj_xhbd) {
            ImagePreviewActivity.start(getActivity(), billResult.getReceiptOrderPicId() == null?R.mipmap.common_danju_huidan+"":
                    UrlTool.getFileUrl(""+billResult.getReceiptOrderPicId(),AppApplication.token));
        }else if(view == img_dj_rchz) {
            ImagePreviewActivity.start(getActivity(), billResult.getManCarOrderPicId() == null?R.mipmap.common_danju_huidan+"":
                    UrlTool.getFileUrl(""+billResult.getManCarOrderPicId(),AppApplication.token));
        }else if(view == img_dj_rhhz) {
            ImagePreviewActivity.start(getActivity(), billResult.getManGoodsOrderPicId() == null?R.mipmap.common_danju_huidan+"":
                    UrlTool.getFileUrl(""+billResult.getManGoodsOrderPicId(),AppApplication.token));
        }
    }

    //这个方法是从子页面向父页面传值
    @Override
    public void onBackPressed() {
        final Intent intent = new Intent();
        intent.putExtra("data", billResult);

        // The result must be set before super.onBackPressed() finishes the activity, otherwise the
        // caller would not receive it. The caller gets result code 6 with the bill under "data".
        setResult(6, intent);
        super.onBackPressed();
    }
}
