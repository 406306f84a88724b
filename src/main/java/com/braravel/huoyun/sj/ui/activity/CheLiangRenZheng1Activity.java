/*
 * Activity screen that collects a trailer's licence details and four document photos, checks them,
 * and asks the user to confirm before submitting. initView binds the views and builds a bottom
 * photo sheet and the single-column pickers. lengthWidthHeight fills the length, width and height
 * pickers with fixed option lists. initData then copies base lists into the pickers and, when the
 * intent carries a non-zero id, fetches the stored trailer record and shows it in the form.
 * Tapping a photo slot sets fileType and currentImg; the camera or gallery path, Luban compression
 * and the upload callback read both fields later. Each successful upload stores a file id, and
 * canCommit stops while any of the four ids is still zero. With dus 1, 2 or 4 the inputs are
 * locked, and once the record loads the button reads 返回 and closes the screen.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.CarDetailsApi;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.http.response.VehicleLicense;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.DialogDanLieClassAdapter;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.braravel.huoyun.sj.utils.JudgeTypeUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the click listener for the registered views and the item listener for the picker
 * adapters. onItemClick tells the pickers apart by comparing the RecyclerView it receives with
 * each stored list view.
 */
public final class CheLiangRenZheng1Activity extends AppActivity
        implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {
    public static int photoType = 0;
    /**
     * Form values for the trailer. canCommit copies them from the inputs and getCarData fills them
     * from the server record, so each holds whichever of the two ran last.
     */
    private String trailerNumG="";
    private String trailerFileNo="";
    private String trailerInspectionRecord="";
    private  String trailerWorkFileNo="";
    private  String trailerValidityPeriodDate="";
    /**
     * Working copy of the trailer licence. The camera upload path fills it with the recognised
     * fields in the server reply, and getCarData stores owner, use, address, model, VIN and dates
     * in it.
     */
    ResultClassBean.Result resultG = new ResultClassBean.Result();
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
    /**
     * Indices into ccGAdapter and cxGAdapter. The cxcc_queding branch of onClick reads them to
     * build the text "cc/cx".
     */
    private int cc_index = 0;
    private int cx_index = 0;
    /**
     * Last picked row of each picker. onItemClick sets them, and the front-page camera upload also
     * sets ddl_indexG1 when it matches a recognised vehicle type.
     */
    int ddl_indexG1 = 0, ddl_indexG2 = 0, ddl_indexG3 = 0, ddl_indexG4 = 0;
    /**
     * Picker rows. getData appends the BaseData lists here and passes the same list object to the
     * matching adapter, so the position onItemClick receives indexes straight into these lists.
     */
    List<ResultListBean.Result> ddlDataG1 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG2 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG3 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG4 = new ArrayList<>();
    /**
     * Status code from the intent extra "dus". Values "1", "2" and "4" lock the inputs, and after
     * the record loads they relabel the button 返回. Later code calls dus.equals without a null
     * check, so callers are expected to pass this extra.
     */
    private String dus = "";
    /**
     * Path of the photo just taken. The CameraActivity callback sets it immediately before
     * cameraPhoto reads it.
     */
    private String filePath = "";
    //挂车
    CXCCListAdapter ccGAdapter, cxGAdapter;
    /**
     * Length, width and height pickers built in lengthWidthHeight. canCommit reads their selected
     * value codes, and getCarData walks their option lists to turn a stored code back into a
     * label.
     */
    private BDTools bdtG, bdtGWidth, bdtGHeight;
    /**
     * Dimension value codes ("1", "2", …), not metres. For example, picking "4.2米" in the length
     * picker gives code "3".
     */
    private String trailercarLong = "", trailercarWide = "", trailercarHigh = "";
    /**
     * Vehicle type value code. It is set by picker G1, by matching the recognised type after a
     * front-page camera upload, or from the server record.
     */
    String trailerVehicleCodeType = "";
    private String trailerUseCharacter = "";
    private String trailerOverallDimension = "";
    /**
     * Approved load as text. canCommit accepts the literal "--" or a number. The back-page camera
     * upload writes it in tonnes after converting from kilograms.
     */
    String trailerApprovedLoad="";
    private String trailerGrossMass = "";

    /**
     * mdPhoto is the photo source sheet. onClick builds it on the first photo-slot tap, using
     * dialogViewPhoto as its content, and later taps show the same dialog again.
     */
    BaseDialog md, mdPhoto;
    ClearEditText clrz_cet_clsyr_gc;
    ClearEditText cet_useCharacter_gc;
    ClearEditText cet_issuingAuthority_gc;
    /**
     * Four photo slots. Each one sets its own fileType string in onClick and receives the uploaded
     * image through currentImg.
     */
    AppCompatImageView clrz_gczy_img;//挂车
    AppCompatImageView clrz_gcfy_img;//挂车
    AppCompatImageView clrz_gcfybm_img;//挂车
    AppCompatImageView clrz_gcysz_img;//挂车

    SubmitButton ok_commit;

    AppCompatTextView clrz_cet_cllx_gc;//车辆类型
    AppCompatTextView clrz_cet_cpys_gc;
    AppCompatTextView clrz_cet_nylx_gc;
    /**
     * Bottom sheets for the picker lists, each wrapping one inflated dialog_choose_dan_lie view
     * created in initView.
     */
    private BottomInDialog mdG1, mdG2, mdG3,mdG4;
    private AppCompatTextView tv1, tv2, tv3,tv_length_gc, tv_width_gc, tv_height_gc;
    /**
     * dialogViewPhoto is inflated once in initView, and every display of mdPhoto reuses it. ddlG1
     * to ddlG4 hold the picker layouts.
     */
    private View dialogView, dialogViewPhoto, ddlG1, ddlG2, ddlG3, ddlG4;
    /**
     * Image view that the next upload result is loaded into. onClick sets it when a photo slot is
     * tapped, and the upload callbacks read it only when the server answers.
     */
    AppCompatImageView img5, currentImg;
    private WrapRecyclerView ddl_wrvG1, ddl_wrvG2, ddl_wrvG3, ddl_wrvG4, cxcc_cc_wrv, cxcc_cx_wrv;

    //定义dialog的适配器对象
    private DialogDanLieClassAdapter ddlAdapterG1, ddlAdapterG2, ddlAdapterG3,ddlAdapterG4;
    private AppCompatTextView cxcc_cancel, cxcc_queding;
    private AppCompatTextView clrz_cet_cxcc;
 	AppCompatTextView clrz_cet_zcrq_gc;
    AppCompatTextView clrz_cet_fzrq_gc;
    ClearEditText cet_trailerNumG;
    ClearEditText cet_trailerFileNo_gc;
    AppCompatTextView tv_trailerInspectionRecord_gc;
    private ClearEditText cet_trailerWorkFileNo_gc;
    AppCompatTextView tv_trailerValidityPeriodDate_gc;
    ClearEditText cet_trailerApprovedLoad_gc;
    ClearEditText cet_trailerGrossMass_gc;
    ClearEditText clrz_overallDimension_gc;
    //车辆识别代码
    ClearEditText cet_clsbdm_gc;
    @Override
    protected int getLayoutId() {
        return R.layout.cheliangrenzheng1_activity;
    }

    /**
     * getData and getCarData use the adapters, pickers and views created here, so this setup has
     * to run before them. Listener registration near the end sends every tap on the listed views
     * to onClick.
     */
    @Override
    protected void initView() {
        clrz_cet_cllx_gc = findViewById(R.id.clrz_cet_cllx_gc);
        clrz_cet_cpys_gc = findViewById(R.id.clrz_cet_cpys_gc);
        clrz_cet_zcrq_gc = findViewById(R.id.clrz_cet_zcrq_gc);
        clrz_cet_fzrq_gc = findViewById(R.id.clrz_cet_fzrq_gc);
        clrz_cet_nylx_gc = findViewById(R.id.clrz_cet_nylx_gc);

        cet_useCharacter_gc = findViewById(R.id.cet_useCharacter_gc);
        cet_clsbdm_gc = findViewById(R.id.cet_clsbdm_gc);
        cet_trailerApprovedLoad_gc = findViewById(R.id.cet_trailerApprovedLoad_gc);
        cet_trailerGrossMass_gc = findViewById(R.id.cet_trailerGrossMass_gc);
        clrz_overallDimension_gc = findViewById(R.id.clrz_overallDimension_gc);
        clrz_cet_clsyr_gc = findViewById(R.id.clrz_cet_clsyr_gc);
        cet_issuingAuthority_gc = findViewById(R.id.cet_issuingAuthority_gc);
        clrz_gczy_img = findViewById(R.id.clrz_gczy_img);
        clrz_gcfy_img = findViewById(R.id.clrz_gcfy_img);
        clrz_gcfybm_img = findViewById(R.id.clrz_gcfybm_img);
        clrz_gcysz_img = findViewById(R.id.clrz_gcysz_img);
        ok_commit = findViewById(R.id.ok_commit);
        cet_trailerNumG = findViewById(R.id.cet_trailerNum_gc);

        cet_trailerFileNo_gc = findViewById(R.id.cet_trailerFileNo_gc);
        tv_trailerInspectionRecord_gc = findViewById(R.id.tv_trailerInspectionRecord_gc);
        cet_trailerWorkFileNo_gc = findViewById(R.id.cet_trailerWorkFileNo_gc);
        tv_trailerValidityPeriodDate_gc = findViewById(R.id.tv_trailerValidityPeriodDate_gc);
        tv_length_gc = findViewById(R.id.tv_length_gc);
        tv_width_gc = findViewById(R.id.tv_width_gc);
        tv_height_gc = findViewById(R.id.tv_height_gc);
        // The three-button sheet is relabelled as camera, gallery and cancel. tv1 and tv2 are
        // handled in onClick. tv3 dismisses mdPhoto directly; that is safe because the sheet can
        // only be on screen after a photo-slot tap has created mdPhoto.
        dialogViewPhoto = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        tv1 = dialogViewPhoto.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));
        tv2 = dialogViewPhoto.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv3 = dialogViewPhoto.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        tv3.setOnClickListener(v -> mdPhoto.dismiss());
        //车辆类型
        ddlG1 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        // The pickers share one layout. Only G1 and G3 make the back arrow visible, and every
        // picker closes through its cancel view.
        mdG1 = new BottomInDialog(this, ddlG1);
        AppCompatTextView titleG1 = ddlG1.findViewById(R.id.title);
        titleG1.setText("请选择车辆类型");
        AppCompatImageView backG1 = ddlG1.findViewById(R.id.back);
        backG1.setVisibility(View.VISIBLE);
        backG1.setOnClickListener(v -> mdG1.dismiss());
        final View cancelG1 = ddlG1.findViewById(R.id.cancel);
        cancelG1.setOnClickListener(v -> mdG1.dismiss());
        ddl_wrvG1 = ddlG1.findViewById(R.id.wrv);
        ddlAdapterG1 = new DialogDanLieClassAdapter(this);
        // All four adapters report to this activity, so onItemClick must compare recycler views to
        // know which list was tapped.
        ddlAdapterG1.setOnItemClickListener(this);
        ddl_wrvG1.setAdapter(ddlAdapterG1);
        //车牌颜色
        ddlG2 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG2 = new BottomInDialog(this, ddlG2);
        final AppCompatTextView titleG2 = ddlG2.findViewById(R.id.title);
        titleG2.setText("请选择车牌颜色");
        final View cancelG2 = ddlG2.findViewById(R.id.cancel);
        cancelG2.setOnClickListener(v -> mdG2.dismiss());
        ddl_wrvG2 = ddlG2.findViewById(R.id.wrv);
        ddlAdapterG2 = new DialogDanLieClassAdapter(this);
        ddlAdapterG2.setOnItemClickListener(this);
        ddl_wrvG2.setAdapter(ddlAdapterG2);
        //能源
        ddlG3 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG3 = new BottomInDialog(this, ddlG3);
        final AppCompatTextView titleG3 = ddlG3.findViewById(R.id.title);
        titleG3.setText("请选择车辆能源类型");
        AppCompatImageView backG3 = ddlG3.findViewById(R.id.back);
        backG3.setVisibility(View.VISIBLE);
        backG3.setOnClickListener(v -> mdG3.dismiss());
        final View cancelG3 = ddlG3.findViewById(R.id.cancel);
        cancelG3.setOnClickListener(v -> mdG3.dismiss());
        ddl_wrvG3 = ddlG3.findViewById(R.id.wrv);
        ddlAdapterG3 = new DialogDanLieClassAdapter(this);
        ddlAdapterG3.setOnItemClickListener(this);
        ddl_wrvG3.setAdapter(ddlAdapterG3);
        //归属关系
        ddlG4 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG4 = new BottomInDialog(this, ddlG4);
        final AppCompatTextView titleG4 = ddlG4.findViewById(R.id.title);
        titleG4.setText("请选择车辆归属关系");
        final View cancelG4 = ddlG4.findViewById(R.id.cancel);
        cancelG4.setOnClickListener(v -> mdG4.dismiss());
        ddl_wrvG4 = ddlG4.findViewById(R.id.wrv);
        ddlAdapterG4 = new DialogDanLieClassAdapter(this);
        ddlAdapterG4.setOnItemClickListener(this);
        ddl_wrvG4.setAdapter(ddlAdapterG4);
        // Only the views listed here reach onClick. The ClearEditText inputs are typed into
        // directly and are not registered.
        setOnClickListener( tv_length_gc, tv_width_gc, tv_height_gc,clrz_gczy_img, clrz_gcfy_img, clrz_gcfybm_img, clrz_gcysz_img,
                clrz_cet_cllx_gc, clrz_cet_cpys_gc,clrz_cet_nylx_gc, ok_commit, tv1, tv2, tv_trailerInspectionRecord_gc,tv_trailerValidityPeriodDate_gc ,clrz_cet_zcrq_gc,clrz_cet_fzrq_gc);
        // Builds the dimension pickers now so that getCarData can later walk bdtG.getDdlData() and
        // the width and height lists.
        lengthWidthHeight();
        Intent intent=getIntent();
        dus=intent.getStringExtra("dus");
    }

    /**
     * Builds three pickers whose values are position codes numbered from "1" in list order, while
     * the description is what the user sees. For example, the width list maps "2.5米" to "6" and
     * the height list maps "2.8米" to "1". onItemClick copies the chosen description into the text
     * view, and canCommit later reads the code through getSelectValue().getValue().
     */
    private void lengthWidthHeight() {
        List<ResultListBean.Result> ddlData = new ArrayList<>();
        bdtG = new BDTools(this, tv_length_gc, 300, "请选择车辆长度");
        ResultListBean.Result jc0 = new ResultListBean.Result();
        jc0.setDescription("3.2米");
        jc0.setValue("1");
        ddlData.add(jc0);
        ResultListBean.Result jc1 = new ResultListBean.Result();
        jc1.setDescription("3.7米");
        jc1.setValue("2");
        ddlData.add(jc1);
        ResultListBean.Result jc2 = new ResultListBean.Result();
        jc2.setDescription("4.2米");
        jc2.setValue("3");
        ddlData.add(jc2);
        ResultListBean.Result jc3 = new ResultListBean.Result();
        jc3.setDescription("5米");
        jc3.setValue("4");
        ddlData.add(jc3);
        ResultListBean.Result jc4 = new ResultListBean.Result();
        jc4.setDescription("5.5米");
        jc4.setValue("5");
        ddlData.add(jc4);
        ResultListBean.Result jc5 = new ResultListBean.Result();
        jc5.setDescription("6米");
        jc5.setValue("6");
        ddlData.add(jc5);
        ResultListBean.Result jc6 = new ResultListBean.Result();
        jc6.setDescription("6.5米");
        jc6.setValue("7");
        ddlData.add(jc6);
        ResultListBean.Result jc7 = new ResultListBean.Result();
        jc7.setDescription("7米");
        jc7.setValue("8");
        ddlData.add(jc7);
        ResultListBean.Result jc8 = new ResultListBean.Result();
        jc8.setDescription("8米");
        jc8.setValue("9");
        ddlData.add(jc8);
        ResultListBean.Result jc9 = new ResultListBean.Result();
        jc9.setDescription("9米");
        jc9.setValue("10");
        ddlData.add(jc9);
        ResultListBean.Result jc10 = new ResultListBean.Result();
        jc10.setDescription("9.6米");
        jc10.setValue("11");
        ddlData.add(jc10);
        ResultListBean.Result jc11 = new ResultListBean.Result();
        jc11.setDescription("10.7米");
        jc11.setValue("12");
        ddlData.add(jc11);
        ResultListBean.Result jc12 = new ResultListBean.Result();
        jc12.setDescription("11米");
        jc12.setValue("13");
        ddlData.add(jc12);
        ResultListBean.Result jc13 = new ResultListBean.Result();
        jc13.setDescription("12米");
        jc13.setValue("14");
        ddlData.add(jc13);
        ResultListBean.Result jc14= new ResultListBean.Result();
        jc14.setDescription("12.5米");
        jc14.setValue("15");
        ddlData.add(jc14);
        ResultListBean.Result jc15 = new ResultListBean.Result();
        jc15.setDescription("13米");
        jc15.setValue("16");
        ddlData.add(jc15);
        ResultListBean.Result jc16 = new ResultListBean.Result();
        jc16.setDescription("13.7米");
        jc16.setValue("17");
        ddlData.add(jc16);
        ResultListBean.Result jc17= new ResultListBean.Result();
        jc17.setDescription("14米");
        jc17.setValue("18");
        ddlData.add(jc17);
        ResultListBean.Result jc18 = new ResultListBean.Result();
        jc18.setDescription("15米");
        jc18.setValue("19");
        ddlData.add(jc18);
        ResultListBean.Result jc19 = new ResultListBean.Result();
        jc19.setDescription("16米");
        jc19.setValue("20");
        ddlData.add(jc19);
        ResultListBean.Result jc20= new ResultListBean.Result();
        jc20.setDescription("17米");
        jc20.setValue("21");
        ddlData.add(jc20);
        ResultListBean.Result jc21 = new ResultListBean.Result();
        jc21.setDescription("17.5米");
        jc21.setValue("22");
        ddlData.add(jc21);
        // The picker receives its full list only after the last add, so the list must be complete
        // before this call.
        bdtG.setDdlData(ddlData);
        bdtG.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onOKClick(String selectValue, String selectDescription) {
            }
            @Override
            public void onItemClick() {
                 // Only the label is written to the view. The chosen option itself stays as the
                 // picker's selection, and canCommit reads its value code from there.
                 tv_length_gc.setText(bdtG.getSelectValue().getDescription());
            }
        });

        //宽
        List<ResultListBean.Result> ddlDataWidth = new ArrayList<>();
         // Width picker with eleven options, 2.0米 to 3.0米 in 0.1 m steps, coded "1" to "11".
         bdtGWidth = new BDTools(this, tv_width_gc, 300, "请选择车辆宽度");
        ResultListBean.Result jc_width0 = new ResultListBean.Result();
        jc_width0.setDescription("2.0米");
        jc_width0.setValue("1");
       ddlDataWidth.add(jc_width0);
        ResultListBean.Result jc_width1 = new ResultListBean.Result();
        jc_width1.setDescription("2.1米");
        jc_width1.setValue("2");
        ddlDataWidth.add(jc_width1);
        ResultListBean.Result jc_width2 = new ResultListBean.Result();
        jc_width2.setDescription("2.2米");
        jc_width2.setValue("3");
        ddlDataWidth.add(jc_width2);
        ResultListBean.Result jc_width3 = new ResultListBean.Result();
        jc_width3.setDescription("2.3米");
        jc_width3.setValue("4");
        ddlDataWidth.add(jc_width3);
        ResultListBean.Result jc_width4 = new ResultListBean.Result();
        jc_width4.setDescription("2.4米");
        jc_width4.setValue("5");
        ddlDataWidth.add(jc_width4);
        ResultListBean.Result jc_width5 = new ResultListBean.Result();
        jc_width5.setDescription("2.5米");
        jc_width5.setValue("6");
        ddlDataWidth.add(jc_width5);
        ResultListBean.Result jc_width6 = new ResultListBean.Result();
        jc_width6.setDescription("2.6米");
        jc_width6.setValue("7");
        ddlDataWidth.add(jc_width6);
        ResultListBean.Result jc_width7 = new ResultListBean.Result();
        jc_width7.setDescription("2.7米");
        jc_width7.setValue("8");
        ddlDataWidth.add(jc_width7);
        ResultListBean.Result jc_width8 = new ResultListBean.Result();
        jc_width8.setDescription("2.8米");
        jc_width8.setValue("9");
        ddlDataWidth.add(jc_width8);
        ResultListBean.Result jc_width9 = new ResultListBean.Result();
        jc_width9.setDescription("2.9米");
        jc_width9.setValue("10");
        ddlDataWidth.add(jc_width9);
        ResultListBean.Result jc_width10 = new ResultListBean.Result();
        jc_width10.setDescription("3.0米");
        jc_width10.setValue("11");
        ddlDataWidth.add(jc_width10);
        bdtGWidth.setDdlData(ddlDataWidth);
        bdtGWidth.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onOKClick(String selectValue, String selectDescription) {
            }

            @Override
            public void onItemClick() {
                    tv_width_gc.setText(bdtGWidth.getSelectValue().getDescription());
            }
        });

        // 高
        List<ResultListBean.Result> ddlDataHeight = new ArrayList<>();
        // Height picker with ten options, 2.8米 to 3.8米, coded "1" to "10". 3.0米 is code "2", so
        // the codes do not follow the metre value.
        bdtGHeight = new BDTools(this, tv_height_gc,300,"请选择车辆高度");
        ResultListBean.Result ddlDataHeight0 = new ResultListBean.Result();
        ddlDataHeight0.setDescription("2.8米");
        ddlDataHeight0.setValue("1");
        ddlDataHeight.add(ddlDataHeight0);
        ResultListBean.Result ddlDataHeight1 = new ResultListBean.Result();
        ddlDataHeight1.setDescription("3.0米");
        ddlDataHeight1.setValue("2");
        ddlDataHeight.add(ddlDataHeight1);
        ResultListBean.Result ddlDataHeight2 = new ResultListBean.Result();
        ddlDataHeight2.setDescription("3.1米");
        ddlDataHeight2.setValue("3");
        ddlDataHeight.add(ddlDataHeight2);
        ResultListBean.Result ddlDataHeight3 = new ResultListBean.Result();
        ddlDataHeight3.setDescription("3.2米");
        ddlDataHeight3.setValue("4");
        ddlDataHeight.add(ddlDataHeight3);
        ResultListBean.Result ddlDataHeight4 = new ResultListBean.Result();
        ddlDataHeight4.setDescription("3.3米");
        ddlDataHeight4.setValue("5");
        ddlDataHeight.add(ddlDataHeight4);
        ResultListBean.Result ddlDataHeight5 = new ResultListBean.Result();
        ddlDataHeight5.setDescription("3.4米");
        ddlDataHeight5.setValue("6");
        ddlDataHeight.add(ddlDataHeight5);
        ResultListBean.Result ddlDataHeight6 = new ResultListBean.Result();
        ddlDataHeight6.setDescription("3.5米");
        ddlDataHeight6.setValue("7");
        ddlDataHeight.add(ddlDataHeight6);
        ResultListBean.Result ddlDataHeight7 = new ResultListBean.Result();
        ddlDataHeight7.setDescription("3.6米");
        ddlDataHeight7.setValue("8");
        ddlDataHeight.add(ddlDataHeight7);
        ResultListBean.Result ddlDataHeight8 = new ResultListBean.Result();
        ddlDataHeight8.setDescription("3.7米");
        ddlDataHeight8.setValue("9");
        ddlDataHeight.add(ddlDataHeight8);
        ResultListBean.Result ddlDataHeight9 = new ResultListBean.Result();
        ddlDataHeight9.setDescription("3.8米");
        ddlDataHeight9.setValue("10");
        // The height list is handed over right after its last add, on this same line.
        ddlDataHeight.add(ddlDataHeight9);         bdtGHeight.setDdlData(ddlDataHeight);
        bdtGHeight.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onOKClick(String selectValue, String selectDescription) {
            }

            @Override
            public void onItemClick() {
                tv_height_gc.setText(bdtGHeight.getSelectValue().getDescription());
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
      }

    /**
     * Matches the clicked view by reference against the stored fields. Each branch returns, so the
     * first matching branch is the only one that runs.
     */
    @SingleClick
    @Override
    public void onClick( final  View view) {
        if (view==cxcc_cancel){
            md.dismiss();
            return ;
        }
        // Closes the sheet and writes the two descriptions joined by "/", taken from the rows at
        // cc_index and cx_index.
        if (view==cxcc_queding){
            md.dismiss();
            String cc = ccGAdapter.getItem(cc_index).getDescription();
            String cx = cxGAdapter.getItem(cx_index).getDescription();
            clrz_cet_cxcc.setText(cc + "/" + cx);
            return ;
        }
        if (view==tv_length_gc) {
            bdtG.show();
            return;
        }
        if (view==tv_width_gc) {
            bdtGWidth.show();
            return;
        }
        if (view==tv_height_gc) {
            bdtGHeight.show();
            return;
        }
        // Opens the vehicle type, plate colour and energy pickers. The choice comes back through
        // onItemClick, not through this method.
        if (view==clrz_cet_cllx_gc) {
            mdG1.show();
            return ;
        }
        if (view==clrz_cet_cpys_gc) {
            mdG2.show();
            return;
        }
        if (view== clrz_cet_nylx_gc) {
            mdG3.show();
            return;
        }

        // Registration and issue dates may be up to 100 years in the past. In year Y the dialog
        // range is Y−100 to Y, and setRiQi opens it at the field's current text.
        if (view==clrz_cet_zcrq_gc) {
            int startYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100, endYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);//开始与结束时间
            String text = "请选择注册日期";
            setRiQi(startYear, endYear, text, clrz_cet_zcrq_gc);
            return;
        }
        if (view==clrz_cet_fzrq_gc) {
            int startYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100, endYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);//开始与结束时间
            String text = "请选择发证日期";
            setRiQi(startYear, endYear, text, clrz_cet_fzrq_gc);
            return;
        }

        // The validity date range runs forward instead. In year Y it spans Y to Y+100.
        if (view==tv_trailerValidityPeriodDate_gc) {
            int startYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR), endYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100;//开始与结束时间
            String text = "请选择运输证有效期";
            setRiQi(startYear, endYear, text, tv_trailerValidityPeriodDate_gc);
            return;
        }

        // The inspection date is picked through its own DateDialog, which is not preset from the
        // field, so it does not open at the previous value the way setRiQi does.
        if (view==tv_trailerInspectionRecord_gc) {
            new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR), Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                    .setTitle("选择有效期")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new DateDialog.OnListener() {

                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            // The dialog reports months starting at 1, while Calendar.MONTH starts
                            // at 0. Month 3, day 5 therefore becomes MONTH 2, and "yyyyMMdd"
                            // prints the year followed by "0305".
                            calendar.set(Calendar.MONTH, month - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, day);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            String dateTime = simpleDateFormat.format(calendar.getTime());
                            tv_trailerInspectionRecord_gc.setText(dateTime);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
            return;
        }


        if (view== tv_trailerValidityPeriodDate_gc) {
            new DateDialog.Builder(this, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR), Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                    .setTitle("选择有效期")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new DateDialog.OnListener() {

                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month - 1);
                            calendar.set(Calendar.DAY_OF_MONTH, day);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            String dateTime = simpleDateFormat.format(calendar.getTime());
                            tv_trailerValidityPeriodDate_gc.setText(dateTime);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
            return;
        }
        // The sheet closes first, then the camera opens. Its callback stores the file path before
        // calling cameraPhoto, which compresses and uploads the file at that path.
        if (view==tv1) {
            mdPhoto.dismiss();
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
            return;
        }
        // The gallery path compresses and uploads like the camera path, but it only stores the
        // file id and does not fill the form from the reply.
        if (view==tv2) {
            mdPhoto.dismiss();
            pickPhoto();
            return;
        }
        // fileType and currentImg must be set before the sheet is shown, because the upload
        // callbacks read both fields when the server replies. The fileType string is sent as the
        // upload type and also selects which file id field the reply fills.
        if (view== clrz_gczy_img) {
            fileType = "VEHICLE_FONT_PIC_GC";
            currentImg = clrz_gczy_img;
            // The sheet is built on the first tap of any photo slot and reused for later taps. The
            // same block appears for each slot.
            if (mdPhoto == null) {
                mdPhoto = new MenuDialog.Builder(CheLiangRenZheng1Activity.this)
                        .setContentView(dialogViewPhoto)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else
                mdPhoto.show();
            return;
        }
        if (view== clrz_gcfy_img) {
            fileType = "VEHICLE_BACK_PIC_GC";
            currentImg = clrz_gcfy_img;
            if (mdPhoto == null) {
                mdPhoto = new MenuDialog.Builder(CheLiangRenZheng1Activity.this)
                        .setContentView(dialogViewPhoto)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else
                mdPhoto.show();
            return;
        }
        if (view== clrz_gcfybm_img) {
            fileType = "XSZ_GC_FY_BM_GC";
            currentImg = clrz_gcfybm_img;
            if (mdPhoto == null) {
                mdPhoto = new MenuDialog.Builder(CheLiangRenZheng1Activity.this)
                        .setContentView(dialogViewPhoto)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else
                mdPhoto.show();
            return;
        }
        if (view== clrz_gcysz_img) {
            fileType = "TRAILER_WORK_PIC_GC";
            currentImg = clrz_gcysz_img;
            if (mdPhoto == null) {
                mdPhoto = new MenuDialog.Builder(CheLiangRenZheng1Activity.this)
                        .setContentView(dialogViewPhoto)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else
                mdPhoto.show();
            return;
        }
        // With the 返回 label, set by getCarData for locked records, the button only closes the
        // screen. Otherwise canCommit must pass before the confirm dialog appears, and confirming
        // calls submitInfo.
        if (view==ok_commit) {
            if ("返回".equals(ok_commit.getText().toString())) {
                finish();
                return ;
            }
            if (canCommit()) {
                final MessageDialog.Builder md = new MessageDialog.Builder(this)
                        .setTitle("确认提交")
                        .setMessage("请确认您填写的认证信息真实准确")
                        .setConfirm("提交")
                        .setCancel("再看看")
                        .setCancelable(false, R.id.close_btn);
                md.setTextColor(R.id.tv_ui_cancel, getResources().getColor(R.color.gray));
                md.setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color));
                md.setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        submitInfo();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
                md.show();
            }
            return ;
        }

    }

    /**
     * Shared date picker for registration, issue and validity dates. It passes the field's current
     * text as the starting date, so a date already chosen or loaded from the server is offered
     * again. On confirm it writes the date as yyyyMMdd into tv; cancelling leaves the text
     * unchanged.
     */
    private  void setRiQi(int startYear,int endYear,String text,AppCompatTextView tv){
        new DateDialog.Builder(this, startYear, endYear)
                .setTitle(text)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setDate(tv.getText().toString())
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                        String dateTime = simpleDateFormat.format(calendar.getTime());
                        tv.setText(dateTime);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
    /**
     * Server file ids of the four document photos. Zero means not uploaded yet. The upload
     * callbacks or getCarData set them, and canCommit requires all four to be non-zero.
     */
    long trailerLicenseFontPicFileID,trailerLicenseBackPicFileID,trailerWorkLicenseFileID,xszGcFyBmPicFileID;
    /**
     * Checks run in a fixed order: the four photos, then plate number, transport certificate
     * number and approved load. Each failure shows its own toast, flashes the button through
     * showError and returns false. Along the way the input text is copied into the fields, and
     * colour and energy labels are mapped to their codes.
     */
    private boolean canCommit() {
        if (trailerLicenseFontPicFileID == 0) {
            toast("请上传行驶证主页");
            showError();
            return false;
        }
        if (trailerLicenseBackPicFileID == 0) {
            toast("请上传行驶证副页");
            showError();
            return false;
        }
        if (xszGcFyBmPicFileID == 0) {
            toast("请上传行驶证副页背面");
            showError();
            return false;
        }

        if (trailerWorkLicenseFileID == 0) {
            toast("请上传运输证");
            showError();
            return false;
        }

        // The plate number is required. The archive number read next is optional and is not
        // checked.
        trailerNumG = cet_trailerNumG.getText().toString();
        if (trailerNumG.equals("")) {
            toast("请输入挂车车牌号");
            showError();
            return false;
        }
        trailerFileNo = cet_trailerFileNo_gc.getText().toString();
        trailerWorkFileNo = cet_trailerWorkFileNo_gc.getText().toString();
        if (trailerWorkFileNo.equals("")) {
            toast("请输入运输证号");
            showError();
            return false;
        }
        // Maps the shown colour label to its code. The loop has no break, so the last matching
        // entry wins. If nothing matches, colorTypeG keeps its previous value, which starts as "".
        cpysG=clrz_cet_cpys_gc.getText().toString();
        for (ResultListBean.Result cpys:BaseData.cpys_data) {
            if(cpysG.equals(cpys.getDescription())){
                colorTypeG=cpys.getValue();
            }
        }
        // oilTypeG starts as the shown label and is replaced by the code when a label matches. If
        // nothing matches, the label text itself is kept.
        oilTypeG= clrz_cet_nylx_gc.getText().toString();
        for (ResultListBean.Result clnylx: BaseData.clnylx_data) {
            if (clnylx.getDescription().equals(clrz_cet_nylx_gc.getText().toString())) {
                oilTypeG= clnylx.getValue();
            }
        }

        trailerissuingAuthorityG = cet_issuingAuthority_gc.getText().toString();
        // Dimension values are the picker codes, not the metre labels shown in the text views.
        trailercarLong = bdtG.getSelectValue().getValue();
        trailercarWide = bdtGWidth.getSelectValue().getValue();
        trailercarHigh = bdtGHeight.getSelectValue().getValue();
        trailerApprovedLoad=cet_trailerApprovedLoad_gc.getText().toString();
        if (trailerApprovedLoad.equals("")) {
            toast("请输入核定载质量");
            showError();
            return false;
        }
        // Accepts "--", an integer or a decimal as judged by JudgeTypeUtils. For example, "30" and
        // "30.5" pass, while "30t" is rejected.
        if(!"--".equals(trailerApprovedLoad)&&!JudgeTypeUtils.isInteger(trailerApprovedLoad)&&!JudgeTypeUtils.isDouble(trailerApprovedLoad)){
            toast("请输入正确的核定载质量");
            showError();
            return false;
        }
        // Gross mass is optional. An empty field is stored as "--" instead of failing the check.
        trailerGrossMass=cet_trailerGrossMass_gc.getText().toString();
        if (trailerGrossMass.equals("")) {
            trailerGrossMass="--";
        }
        trailerUseCharacter = cet_useCharacter_gc.getText().toString();
        trailerOverallDimension = clrz_overallDimension_gc.getText().toString();
        return true;
    }

    /**
     * Uploads the first image picked from the gallery, uncompressed, with the given type. It shows
     * the server message when the code is not 200. It stores no file id and loads no image, so it
     * does not satisfy canCommit's photo checks.
     */
    private void uploadImg(AppCompatImageView view, String type) {
        try {
            ImageSelectActivity.start(this, data -> EasyHttp.post(this)
                    .api(new UploadCheLiangRenZhengApi()
                            .setFile(new File(data.get(0)))
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setUserId(AppApplication.info.getId())
                            .setFileType(type))
                    .request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean result) {
                            if (OnTokenInvalid.doIt(CheLiangRenZheng1Activity.this, result))
                                return;
                            if (result.getCode() != 200) {
                                toast(result.getMessage());
                            }
                        }
                    }));
        } catch (Exception e) {
        }
    }

    /**
     * Any exception thrown by getData is sent to the crash reporter through postCatchedException
     * instead of crashing the screen.
     */
    @Override
    protected void initData() {
        try {
            getData();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Colours only the first character: the span covers 0 to 1. For example, with the text "*车牌号"
     * only "*" changes colour. An empty text leaves no character for the span and makes setSpan
     * throw.
     */
    public void setColorText(AppCompatTextView targetV, int color) {
        SpannableString spanString = new SpannableString(targetV.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        //这里是着色颜色还有起始位置
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetV.setText(spanString);
    }
    /**
     * Makes an input read-only. It can no longer take focus or accept edits, and it is greyed with
     * the black80 colour.
     */
    private void noClick(ClearEditText et) {
        et.setFocusable(false);
        et.setEnabled(false);
        et.setTextColor(getResources().getColor(R.color.black80));
    }
    /**
     * Fills pickers G1 to G3 from the BaseData lists and sets the button label. It also starts the
     * record fetch, whose reply can replace that label later.
     */
    private void getData() {
        //基础数据
        if (BaseData.chexing_data == null || BaseData.chechang_data == null || BaseData.cpys_data == null || BaseData.clnylx_data == null) {
            // When a base list is null, ToolUtils.jichushuju is asked to load the lists. The check
            // below then repeats the call for empty lists.
            ToolUtils.jichushuju(this);
        }
        if (BaseData.chexing_data.size() == 0 || BaseData.chechang_data.size() == 0 || BaseData.cllx_data.size() == 0 || BaseData.cpys_data.size() == 0 || BaseData.clnylx_data.size() == 0) {
            ToolUtils.jichushuju(this);
        }

        //下拉列表 车辆类型
        ddlDataG1.addAll(BaseData.cllx_data);
        // addAll appends rather than replaces, so running getData twice would list each option
        // twice.
        ddlAdapterG1.setData(ddlDataG1);

        //下拉列表 车牌颜色
        ddlDataG2.addAll(BaseData.cpys_data);
        ddlAdapterG2.setData(ddlDataG2);

        //车辆能源
        ddlDataG3.addAll(BaseData.clnylx_data);
        ddlAdapterG3.setData(ddlDataG3);
        // The fetch is wrapped in its own try, so a failure there still lets the label logic below
        // run.
        try {
            getCarData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Locked statuses leave the label for getCarData to set. Otherwise the "type" extra
        // decides: "update" gives 修改 and anything else gives 提交. This branch calls type.equals, so
        // it expects that extra to be present.
        if (dus.equals("1") || dus.equals("2") || dus.equals("4")) {

            if(ok_commit.equals("返回")){

            }
        } else {
            Intent intent = getIntent();
            String type = intent.getStringExtra("type");
            if (type.equals("update")) {
                try {
                    ok_commit.setText("修改");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ok_commit.setText("提交");
            }
        }
    }

    /**
     * Vehicle id from the intent. 0, the default when the extra is missing, means a new entry, so
     * nothing is fetched.
     */
    private int id;

    /**
     * Sends the detail request asynchronously and returns right away. The reply fills the file
     * ids, photos, pickers and inputs in onSucceed. For locked statuses the inputs are disabled
     * immediately after the request is queued, before any reply arrives. An id of 0 returns before
     * both the request and the lock.
     */
    private void getCarData() {
        try {
            //传入的车辆id
            Intent intent = getIntent();
            id = intent.getIntExtra("id", 0);
            EasyLog.print("" + id);
            if (id == 0) {
                return;
            }
            EasyHttp.post(this)
                    .api(new CarDetailsApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setvehicleId(id))
                    .request(new HttpCallback<VehicleLicense>(this) {
                        @Override
                        public void onSucceed(VehicleLicense result) {
                            if (OnTokenInvalid.doIt(CheLiangRenZheng1Activity.this, result))
                                return;
                            // Each photo is loaded in its own try block, so a failed getter only
                            // shows a toast and the other photos still load. Storing the ids lets
                            // canCommit pass without uploading the images again.
                            if (result.getCode() == 200) {

                                //设置按钮
                               if (dus.equals("1") || dus.equals("2") || dus.equals("4")) {
                                    // Locked records get a button that only closes the screen; all
                                    // others get the submit label.
                                    ok_commit.setText("返回");
                                }else {
                                    ok_commit.setText("提交");
                                }
                                //挂车
                                try {
                                    // The image is loaded with Glide from the URL that
                                    // UrlTool.getFileUrl returns for the file id and token.
                                    trailerLicenseFontPicFileID= result.getResult().getTrailerVehicle().getVehicleLicenseFontPicFileID();
                                    GlideApp.with(CheLiangRenZheng1Activity.this)
                                            .load(UrlTool.getFileUrl(trailerLicenseFontPicFileID + "", AppApplication.token))
                                            .into(clrz_gczy_img);
                                } catch (Exception e) {
                                    toast("错误：" + e.getMessage());
                                }

                                try {
                                    trailerLicenseBackPicFileID= result.getResult().getTrailerVehicle().getVehicleLicenseBackPicFileID();
                                    GlideApp.with(CheLiangRenZheng1Activity.this)
                                            .load(UrlTool.getFileUrl(trailerLicenseBackPicFileID + "", AppApplication.token))
                                            .into(clrz_gcfy_img);
                                } catch (Exception e) {
                                    toast("错误：" + e.getMessage());
                                }

                                try {
                                    xszGcFyBmPicFileID= result.getResult().getTrailerVehicle().getXszFyBmPicFileID();
                                    GlideApp.with(CheLiangRenZheng1Activity.this)
                                            .load(UrlTool.getFileUrl(xszGcFyBmPicFileID + "", AppApplication.token))
                                            .into(clrz_gcfybm_img);
                                } catch (Exception e) {
                                    toast("错误：" + e.getMessage());
                                }

                                try {
                                    trailerWorkLicenseFileID= result.getResult().getTrailerVehicle().getVehicleWorkLicenseFileID();

                                    GlideApp.with(CheLiangRenZheng1Activity.this)
                                            .load(UrlTool.getFileUrl(trailerWorkLicenseFileID + "", AppApplication.token))
                                            .into(clrz_gcysz_img);
                                } catch (Exception e) {
                                    toast("错误：" + e.getMessage());
                                }

                                //车辆类型
                                try {
                                   // Maps the stored type code to its label. If no code matches,
                                   // the text view is left unchanged.
                                   trailerVehicleCodeType = result.getResult().getTrailerVehicle().getVehicleCodeType();

                                    for (ResultListBean.Result cllx: BaseData.cllx_data ) {
                                        if (trailerVehicleCodeType.equals(cllx.getValue()))
                                            clrz_cet_cllx_gc.setText(cllx.getDescription());
                                    }
                                } catch (Exception e) {
                                    toast("错误：" + e.getMessage());
                                    e.printStackTrace();
                                }
                              //  车牌号码
                               try {
                                   // If the plate cannot be read, for example because there is no
                                   // trailer object, this is where the screen closes. The earlier
                                   // blocks only showed a toast for the same failure, and the
                                   // return skips all of the filling below.
                                   trailerNumG = result.getResult().getTrailerVehicle().getVehicleNum();
                               } catch (Exception e) {
                                   toast("无挂车信息");
                                    finish();
                                    return;
                                }
                                //车辆所有人
                                String owner = result.getResult().getTrailerVehicle().getVehicleOwner();
                                // The values below are read without their own try blocks.
                                resultG.setVehicleOwner(owner);
                                //useCharacter
                                String useCharacter = result.getResult().getTrailerVehicle().getUseCharacter();
                                resultG.setUseCharacter(useCharacter);
                                //住址
                                String address = result.getResult().getTrailerVehicle().getAddress();
                                resultG.setAddress(address);
                                //model
                                String model = result.getResult().getTrailerVehicle().getModel();
                                resultG.setModel(model);
                                //车辆识别代码
                                String vin = result.getResult().getTrailerVehicle().getVin();
                                resultG.setVin(vin);
                                //拿到行驶证上的  发证机关  回显给行驶证上的发证机关
                                trailerissuingAuthorityG = result.getResult().getTrailerVehicle().getIssuingAuthority();
                                cet_issuingAuthority_gc.setText(trailerissuingAuthorityG);
                                 //注册日期
                                String registerDate = result.getResult().getTrailerVehicle().getRegisterDate();
                                resultG.setRegisterDate(registerDate);
                                //核定载质量
                                 trailerApprovedLoad = result.getResult().getTrailerVehicle().getApprovedLoad();
                                //总质量
                                 trailerGrossMass =result.getResult().getTrailerVehicle().getGrossMass() ;
                                 //档案编号
                                trailerFileNo = result.getResult().getTrailerVehicle().getFileNo();
                                //外廓尺寸
                                trailerOverallDimension = result.getResult().getTrailerVehicle().getOverallDimension();
                                //运输证号
                               trailerWorkFileNo = result.getResult().getTrailerVehicle().getWorkFileNo();
                                //运输证有效期
                                 trailerValidityPeriodDate = result.getResult().getTrailerVehicle().getValidityPeriodDate();
                                //检验记录
                                trailerInspectionRecord = result.getResult().getTrailerVehicle().getInspectionRecord();
                                // A null dimension code becomes "", which matches no option, so
                                // the label stays as it was. A stored code "3" shows "4.2米" in the
                                // length view.
                                trailercarLong = result.getResult().getTrailerVehicle().getCarLong() == null ? "" : result.getResult().getTrailerVehicle().getCarLong();
                                for (ResultListBean.Result jc: bdtG.getDdlData() ) {
                                    if (trailercarLong.equals(jc.getValue()))
                                        tv_length_gc.setText(jc.getDescription());
                                }

                                trailercarWide = result.getResult().getTrailerVehicle().getCarWide() == null ? "" : result.getResult().getTrailerVehicle().getCarWide();
                                for (ResultListBean.Result jc_width: bdtGWidth.getDdlData() ) {
                                    if (trailercarWide.equals(jc_width.getValue()))
                                        tv_width_gc.setText(jc_width.getDescription());
                                }

                                trailercarHigh = result.getResult().getTrailerVehicle().getCarHigh() == null ? "" : result.getResult().getTrailerVehicle().getCarHigh();
                                for (ResultListBean.Result jc_height: bdtGHeight.getDdlData() ) {
                                    if (trailercarHigh.equals(jc_height.getValue()))
                                        tv_height_gc.setText(jc_height.getDescription());
                                }
                                //回显信息
                                cet_trailerNumG.setText(trailerNumG);
                                // The loaded values are written back into the inputs. Dates are
                                // shown as the server sent them.
                                clrz_cet_clsyr_gc.setText(owner);
                                cet_useCharacter_gc.setText(useCharacter);
                                cet_clsbdm_gc.setText(vin);
                                clrz_cet_zcrq_gc.setText(registerDate);
                                String issueDate = result.getResult().getTrailerVehicle().getIssueDate();
                                resultG.setIssueDate(issueDate);
                                clrz_cet_fzrq_gc.setText(issueDate);
                                cet_trailerApprovedLoad_gc.setText(trailerApprovedLoad);
                                cet_trailerGrossMass_gc.setText(trailerGrossMass);
                                cet_trailerFileNo_gc.setText(trailerFileNo);
                                clrz_overallDimension_gc.setText(trailerOverallDimension);
                                cet_trailerWorkFileNo_gc.setText(trailerWorkFileNo);
                                tv_trailerValidityPeriodDate_gc.setText(trailerValidityPeriodDate);
                                tv_trailerInspectionRecord_gc.setText(trailerInspectionRecord);
                            } else {
                                // A non-200 reply shows only the server message, and the form
                                // stays empty.
                                toast(result.getMessage());
                            }
                        }

                        private void noClick(ClearEditText et) {
                            et.setFocusable(false);
                            et.setEnabled(false);
                            et.setTextColor(getResources().getColor(R.color.black80));
                        }

                        // Network failure shows a toast and flashes the button's error state.
                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                            showError();
                        }
                    });
            // 已认证的车辆信息不可编辑
            if (dus.equals("1") || dus.equals("2") || dus.equals("4")) {
                // This runs straight after queuing the request, so the inputs are locked while the
                // reply is still pending.
                authentication();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Locks every input except ok_commit, which has to stay usable so 返回 can close the screen.
     * setClickable(false) comes after initView's setOnClickListener, so taps stop reaching
     * onClick. A later setOnClickListener call would make these views clickable again.
     */
    private void authentication() {
        clrz_gczy_img.setClickable(false);
        clrz_gcfy_img.setClickable(false);
        clrz_gcfybm_img.setClickable(false);
        clrz_gcysz_img.setClickable(false);
        // Text inputs go through noClick. Picker and date text views only lose clickability.
        noClick(cet_trailerNumG);

        clrz_cet_cpys_gc.setClickable(false);
        clrz_cet_cllx_gc.setClickable(false);


        noClick(clrz_cet_clsyr_gc);
        noClick(cet_useCharacter_gc);
        noClick(cet_clsbdm_gc);
        noClick(cet_issuingAuthority_gc);


        clrz_cet_zcrq_gc.setClickable(false);
        clrz_cet_fzrq_gc.setClickable(false);
        tv_trailerInspectionRecord_gc.setClickable(false);

        clrz_cet_nylx_gc.setClickable(false);
        noClick( cet_trailerApprovedLoad_gc);
        noClick( cet_trailerGrossMass_gc);
        noClick( cet_trailerFileNo_gc);
        tv_length_gc.setClickable(false);
        tv_width_gc.setClickable(false);
        tv_height_gc.setClickable(false);
        noClick(clrz_overallDimension_gc);
        noClick(cet_trailerWorkFileNo_gc);
        tv_trailerValidityPeriodDate_gc.setClickable(false);
    }

    /**
     * Shows the button's error state, then resets it after 1000 ms so the user can tap again.
     */
    private void showError() {
        ok_commit.showError();
        postDelayed(() -> ok_commit.reset(), 1000);
    }

    private void iRoadPermitNoDate() {
        AppApplication.info.getUserType();
    }

    private void iRoadPermitNoDateNull() {
        AppApplication.info.getUserType();
    }

    private void eRoadPermitNoDate() {
        AppApplication.info.getUserType();
    }

    private void eRoadPermitNoDateNull() {
        AppApplication.info.getUserType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Required by OnChildClickListener. Child clicks on the picker rows are not handled.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {

    }

    /**
     * G1 stores both the index and the value code. G2 and G3 store only the label, which canCommit
     * maps back to a code. A tap from any other list changes nothing.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View childView, int i) {
        if (recyclerView == ddl_wrvG1) {
            //选择车辆类型
            ddl_indexG1 = i;
            mdG1.dismiss();
            trailerVehicleCodeType = ddlDataG1.get(i).getValue();
          clrz_cet_cllx_gc.setText(ddlDataG1.get(i).getDescription());
        } else if (recyclerView == ddl_wrvG2) {
            //车牌颜色
            ddl_indexG2 = i;
            mdG2.dismiss();
          clrz_cet_cpys_gc.setText(ddlDataG2.get(i).getDescription());
        }else if (recyclerView == ddl_wrvG3) {
            //车辆能源
            ddl_indexG3 = i;
            mdG3.dismiss();
            clrz_cet_nylx_gc.setText(ddlDataG3.get(i).getDescription());
        }

    }


    /**
     * Takes the first selected image, compresses it with Luban into the app's files directory, and
     * uploads it under the current fileType. Luban's ignoreBy(100) leaves images under 100 KB
     * uncompressed. On code 200 it loads the image into currentImg and stores the file id that
     * matches fileType.
     */
    private void pickPhoto() {
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {

                @Override
                public void onSelected(List<String> data) {
                    // setUserId below reads AppApplication.info, so without it the upload stops
                    // here with a toast.
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    Luban.with(CheLiangRenZheng1Activity.this)
                            .load(data.get(0))
                            .ignoreBy(100)
                            .putGear(10)
                            .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File f) {
                                    // fileType and currentImg are read when compression and upload
                                    // finish, not when the photo was picked. Tapping another slot
                                    // before the reply arrives sends the result to that slot.
                                    EasyHttp.post(CheLiangRenZheng1Activity.this)
                                            .api(new UploadCheLiangRenZhengApi()
                                                    .setFile(f)
                                                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                    .setUserId(AppApplication.info.getId())
                                                    .setFileType(fileType))
                                            .request(new HttpCallback<ResultClassBean>(CheLiangRenZheng1Activity.this) {

                                                @Override
                                                public void onSucceed(ResultClassBean result) {
                                                    if (OnTokenInvalid.doIt(CheLiangRenZheng1Activity.this, result))
                                                        return;
                                                    if (result.getCode() == 200) {
                                                        toast("上传成功");
                                                        // A failure while loading the preview is ignored,
                                                        // and the id is still stored below.
                                                        try {
                                                            GlideApp.with(getActivity())
                                                                    .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                                    .into(currentImg);
                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            if (fileType.equals("VEHICLE_FONT_PIC_GC")) {
                                                                 // new Long parses the id string, for example "123"
                                                                 // becomes 123. A non-numeric id throws, the
                                                                 // exception is ignored, and the field keeps its
                                                                 // previous value; if that is still 0, canCommit
                                                                 // keeps asking for the photo.
                                                                 trailerLicenseFontPicFileID = new Long(result.getResult().getFileId());
                                                            } else if (fileType.equals("VEHICLE_BACK_PIC_GC")) {

                                                                trailerLicenseBackPicFileID = new Long(result.getResult().getFileId());
                                                            } else if (fileType.equals("XSZ_GC_FY_BM_GC")) {
                                                                xszGcFyBmPicFileID = new Long(result.getResult().getFileId());
                                                            } else if (fileType.equals("TRAILER_WORK_PIC_GC")) {
                                                                 trailerWorkLicenseFileID = new Long(result.getResult().getFileId());
                                                            }

                                                        } catch (Exception e) {
                                                        }
                                                    } else {
                                                        toast("上传失败," + result.getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onFail(Exception e) {
                                                    toast("上传图片失败，请稍后重试");
                                                }
                                            });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast("图片压缩失败，请重新选择");
                                }
                            }).launch();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Compresses the camera file at filePath and uploads it under fileType. Unlike pickPhoto, a
     * front or back licence page also fills the form from the fields recognised in the reply.
     * Every successful reply ends by loading the image into currentImg.
     */
    private void cameraPhoto() {
        try {
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            EasyHttp.post(CheLiangRenZheng1Activity.this)
                                    .api(new UploadCheLiangRenZhengApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(fileType))
                                    .request(new HttpCallback<ResultClassBean>(CheLiangRenZheng1Activity.this) {

                                        @Override
                                        public void onSucceed(ResultClassBean result) {
                                            if (OnTokenInvalid.doIt(CheLiangRenZheng1Activity.this, result))
                                                return;
                                            if (result.getCode() == 200) {
                                                if (fileType.equals("VEHICLE_FONT_PIC_GC")) {
                                                    // Front page: the recognised plate, owner, use,
                                                    // address, model, engine number, dates, VIN and
                                                    // vehicle type are copied into resultG, then shown
                                                    // in the inputs.
                                                    resultG.setVehicleLicenseFontPicFileID(result.getResult().getFileId());
                                                  //  挂车车牌号码
                                                    resultG.setVehicleNum(result.getResult().getVehicleNum());
                                                  //  车辆类型
                                                    resultG.setVehicleCodeType(result.getResult().getVehicleCodeType());
                                                    //  所有人
                                                    resultG.setVehicleOwner(result.getResult().getVehicleOwner());
                                                    //　使用性质
                                                    resultG.setUseCharacter(result.getResult().getUseCharacter());
                                                    //　地址
                                                    resultG.setAddress(result.getResult().getAddress());
                                                    //　品牌型号
                                                    resultG.setModel(result.getResult().getModel());
                                                    //　发动机号码
                                                    resultG.setEngineNum(result.getResult().getEngineNum());
                                                    //　注册日期
                                                    resultG.setRegisterDate(result.getResult().getRegisterDate());
                                                    //　发证日期
                                                    resultG.setIssueDate(result.getResult().getIssueDate());
                                                    //车辆识别代码
                                                   resultG.setVin(result.getResult().getVin());
                                                    //车辆类型
                                                    resultG.setVehicleType(result.getResult().getVehicleType());
                                                    trailerLicenseFontPicFileID= new Long(result.getResult().getFileId());
                                                    //回显信息
                                                    cet_trailerNumG. setText(result.getResult().getVehicleNum()); //车牌号码
                                                    cet_useCharacter_gc. setText(result.getResult().getUseCharacter());
                                                    cet_clsbdm_gc. setText(result.getResult().getVin());
                                                    // A date is shown only when it is non-null and
                                                    // StringUtil.isDate accepts it; otherwise the field
                                                    // keeps its old text.
                                                    if (resultG.getRegisterDate() != null && StringUtil.isDate(resultG.getRegisterDate()))
                                                     clrz_cet_zcrq_gc. setText(resultG.getRegisterDate());
                                                     if (resultG.getIssueDate() != null  && StringUtil.isDate(resultG.getIssueDate()))
                                                    clrz_cet_fzrq_gc. setText(resultG.getIssueDate());
                                                   clrz_cet_clsyr_gc. setText(resultG.getVehicleOwner());

                                                    // The recognised type is matched by label against
                                                    // the G1 rows. The first match sets the index, the
                                                    // code and the text; if none matches, all three stay
                                                    // unchanged.
                                                    for (int i = 0; i < ddlDataG1.size(); i++) {
                                                        if (ddlDataG1.get(i).getDescription().equals(resultG.getVehicleType())) {
                                                            ddl_indexG1 = i;
                                                            trailerVehicleCodeType = ddlDataG1.get(i).getValue();
                                                           clrz_cet_cllx_gc. setText(ddlDataG1.get(i).getDescription());
                                                            break;
                                                        }
                                                    }
                                                    cet_issuingAuthority_gc.setText(result.getResult().getIssuingAuthority());
                                                } else if (fileType.equals("VEHICLE_BACK_PIC_GC")) {
                                                    //核定载质量
                                                    try {
                                                        // The reply gives kilograms with a "kg" suffix,
                                                        // which is stripped and divided by 1000 to get
                                                        // tonnes. For example, "1500kg" gives 1500.0 / 1000,
                                                        // stored as "1.5". If parsing fails, the previous
                                                        // value is kept.
                                                        trailerApprovedLoad = "" + (new Double(result.getResult().getApprovedLoad().replaceAll("kg", "")) / 1000);
                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        // Same conversion for gross mass: "4500kg" becomes
                                                        // "4.5". grossMassG has no initial value, so a first
                                                        // failed parse leaves it null, which is then stored
                                                        // and shown.
                                                        grossMassG = ""+(new Double(result.getResult().getGrossMass().replace("kg", "")) / 1000);;
                                                    } catch (Exception e) {
                                                    }
                                                    // The converted values go into resultG and the
                                                    // inputs. The back-page file id is stored in both
                                                    // the field and resultG.
                                                    resultG.setApprovedLoad(trailerApprovedLoad);
                                                    resultG.setGrossMass(grossMassG);
                                                   trailerLicenseBackPicFileID= new Long(result.getResult().getFileId());
                                                    resultG.setTrailerLicenseBackPicFileID(trailerLicenseBackPicFileID+"");
                                                    //fileNo
                                                    resultG.setFileNo(result.getResult().getFileNo());
                                                    cet_trailerApprovedLoad_gc.setText(trailerApprovedLoad);//核定载重
                                                    cet_trailerGrossMass_gc.setText(grossMassG);//总质量
                                                    try {
                                                        resultG.setOverallDimension(result.getResult().getOverallDimension());
                                                    } catch (Exception e) {
                                                    }
                                                    cet_trailerFileNo_gc.setText(resultG.getFileNo());
                                                    try {
                                                        clrz_overallDimension_gc.setText(resultG.getOverallDimension());
                                                    } catch (Exception e) {
                                                    }
                                                    //油类型
                                                    oilTypeG = resultG.getOilType();
                                                    // Maps the label in resultG.getOilType() to its code
                                                    // and shows that label in the energy field. If no
                                                    // label matches, oilTypeG keeps the raw value.
                                                    for (ResultListBean.Result clnylx:BaseData.clnylx_data) {
                                                        if (clnylx.getDescription().equals(oilTypeG)) {
                                                            oilTypeG = clnylx.getValue();
                                                            clrz_cet_nylx_gc.setText(clnylx.getDescription());
                                                        }
                                                    }
                                                } else if (fileType.equals("XSZ_GC_FY_BM_GC")) {
                                                    // The back-page reverse side and the transport
                                                    // certificate only record their file id; no form
                                                    // fields are filled.
                                                    xszGcFyBmPicFileID=new Long(result.getResult().getFileId());
                                                } else if (fileType.equals("TRAILER_WORK_PIC_GC")) {
                                                    trailerWorkLicenseFileID=new Long(result.getResult().getFileId());
                                                }

                                                // Unlike pickPhoto, this preview load has no try
                                                // block around it.
                                                GlideApp.with(getActivity())
                                                        .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                        .into(currentImg);

                                            } else {
                                                // Errors without a message show no toast.
                                                if (result.getMessage() != null) {
                                                    toast(result.getMessage());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {
        }

    }
    /**
     * colorTypeG and oilTypeG hold the codes canCommit derives from the colour and energy labels;
     * both start as "".
     */
    String colorTypeG = "";
    String oilTypeG = "";
    String grossMassG;
    String trailerissuingAuthorityG = "";
    /**
     * Upload type of the photo slot tapped last. The upload callbacks compare it against the four
     * slot strings to pick the id field.
     */
    String fileType;
    private String cpysG;
    final void submitInfo() {
    }


    /**
     * Glide transformation that draws the bitmap with rounded corners. It is an inner class, so
     * each instance keeps a reference to the activity.
     */
    public class GlideRoundTransform extends BitmapTransformation {
        private float radius = 0f;

        /**
         * Converts dp to pixels with the system display density. For example, 4 dp at density 3.0
         * gives a radius of 12 px.
         */
        public GlideRoundTransform(int dp) {
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        /**
         * The default corner radius is 4 dp.
         */
        public GlideRoundTransform() {
            this(4);
        }

        /**
         * outWidth and outHeight are ignored, so the result always has the source bitmap's size.
         */
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, toTransform);
        }

        /**
         * Returns null for a null source. Otherwise it paints the source through a shader into a
         * bitmap of the same size, using the rounded rectangle as the clip shape.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Reuses a pooled ARGB_8888 bitmap of the same size when there is one, and creates a
            // new bitmap when the pool returns null.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader maps the source one-to-one onto the rectangle, which has the same size.
            // CLAMP only affects pixels outside the source, and anti-aliasing smooths the curved
            // edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        }

        /**
         * The key is the class name plus the rounded radius. A 12.0 px radius gives the class name
         * followed by "12", so transforms with equal radius share a key.
         */
        public String getId() {
            return getClass().getName() + Math.round(radius);
        }
    }

}
