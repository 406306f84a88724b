/*
 * Runs a vehicle certification form for a tractor and an optional trailer. The user photographs or
 * picks license pages, each image is compressed with Luban and uploaded, and the recognized fields
 * the server returns fill the form. initView builds the pickers and dialogs; initData loads
 * dictionary lists and, in update mode, fetches the saved vehicle and trailer. Each click routed
 * to onClick passes a repeat-click guard before handleClick dispatches it, and the photo slot
 * chosen there sets fileType, fileTypes and currentImg, which the later upload callbacks read.
 * Commit runs canCommit and saveInfo, plus canCommitGC for a type containing "牵引", then after
 * confirmation submitInfo or submitInfoGC picks a request builder by new-or-edit and by whether
 * roadPermitNoDate is filled.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.aop.SingleClickAspect;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.CarDetailsApi;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi2;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApiSiJi2;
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
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;

import java.io.File;
import java.lang.annotation.Annotation;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Listens to both adapter events: onChildClick serves the two grids of the type-and-length dialog,
 * and onItemClick serves the single-column pickers. Nearly all state lives in instance fields.
 * Recognition callbacks, pickers, getCarData and saveInfo write them, and the submit builders read
 * them later, so the order in which those steps run decides what is finally sent.
 */
public final class CheLiangRenZhengActivity extends AppActivity
        implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    /**
     * Holds the SingleClick annotation of onClick once the first click has looked it up by
     * reflection. Later clicks, on any instance, reuse it instead of repeating the lookup.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static description of the execution of onClick for AspectJ. It is built once in
     * ajc$preClinit and passed to Factory.makeJP on every click to create that click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Static, so its value outlives one screen and is shared by all instances. saveInfo and
     * getCarData write it. handleResult declares a local of the same name, so there only the text
     * field and result receive the recognized value, and this field picks it up when saveInfo
     * later reads cet_issuingAuthority.
     */
    public static String issuingAuthority;

    private TitleBar title;
    /**
     * Rows shown or hidden by the vehicle type, the plate color and the trailer checkbox.
     * canCommit reads the visibility of ll_dlysz and ll_dlyszh to decide whether the transport
     * license photo and its number are required, so code that changes their visibility also
     * changes validation.
     */
    private LinearLayout ll_gc, ll_dlysz, ll_zc_gc, ll_dlyszh_gc, ll_dlyszh, ll_clrz_cet_hdzzl, ll_chao;

    View dialogView, dialogViewPhoto;
    private View ddl1, ddl2, ddl3, ddl4, vw_gc;
    private View ddlG1, ddlG2, ddlG3, ddlG4;
    /**
     * Selects the flow behind the photo dialog. Tractor values send camera and gallery results to
     * cameraPhoto and pickPhoto, while "SUPER_CARD" and the values ending in "_GC" send them to
     * the trailer versions. It differs from fileType, which the server receives: for a trailer
     * front page fileTypes is "VEHICLE_FONT_PIC_GC" while fileType is "VEHICLE_FONT_PIC".
     */
    private String fileTypes;
    private ClearEditText clrz_cet_clsyr, clrz_cet_dlyszh, clrz_cet_hdzrs, clrz_cet_hdzzl, clrz_cet_jyxkzh,
            clrz_cet_syrzj, clrz_cet_syrsjh, clrz_cet_zzl, clrz_cet_zqyzl, clrz_cet_zbzl, clrz_cet_cphm, clrz_cet_clsbdm,
            clrz_cet_fdjh, clrz_cet_dabh, clrz_cet_issuingauthority, clrz_cet_wkcc, clrz_overallDimension;
    private AppCompatTextView clrz_cet_xszyxq, clrz_cet_gsgx, clrz_cet_fzrq, clrz_cet_jyxkzyxq, clrz_cet_nylx, clrz_cet_zcrq,
            clrz_cet_cxcc, clrz_cet_cpys, clrz_cet_yszyxq;
    private AppCompatImageView clrz_img_clyyz, clrz_gczy_img, clrz_gcfybm_img, clrz_gcysz_img, clrz_gcchao_img;
    AppCompatImageView clrz_gcfy_img;
    private AppCompatTextView clrz_img_dlysjyxkz_txt, clrz_img_syrzj_txt, clrz_img_gcyyz_txt, clrz_img_gcxszzy_txt, clrz_img_gcxszfy_txt, clrz_img_gcxszfybm_txt;
    private AppCompatButton sub_zc_xszfy, sub_gc_chao, sub_zc_xszzy, sub_gc_xszzy, sub_zc_xszysz, sub_gc_xszysz, sub_zc_xsznsy, sub_gc_xsznsy, sub_gc_xszfy;
    /**
     * Its label also works as a mode flag. When it reads "返回", a tap only finishes the activity.
     * showError and reset bring it back from its error state so it can be pressed again.
     */
    SubmitButton ok_commit;
    /**
     * Checked while the trailer section is shown. The listeners set in initData force it back on
     * whenever the selected vehicle type contains "牵引", so such a type cannot be submitted without
     * trailer data.
     */
    private Switch to;

    private AppCompatTextView cxcc_cancel, cxcc_queding, tv1,
            tv2, tv3, tv_length, tv_width, tv_height, tv_length_gc, tv_width_gc, tv_height_gc, tv_trailerValidityPeriodDate_gc;
    AppCompatTextView tv_roadPermitNoDate, tv_trailerInspectionRecord_gc;
    CXCCListAdapter cxAdapter, ccAdapter;
    private WrapRecyclerView cxcc_cx_wrv, cxcc_cc_wrv;
    private WrapRecyclerView ddl_wrv1, ddl_wrv2, ddl_wrv3, ddl_wrv4, ddl_wrvG1, ddl_wrvG2, ddl_wrvG3, ddl_wrvG4;
    private DialogDanLieClassAdapter ddlAdapter1, ddlAdapter2, ddlAdapter3, ddlAdapter4,
            ddlAdapterG1, ddlAdapterG2, ddlAdapterG3, ddlAdapterG4;

    /**
     * Bottom pickers, each bound to a text view and a list of description/value entries. bdt,
     * bdtWidth and bdtHeight serve the tractor, and the G ones serve the trailer. saveInfo maps
     * the shown description back to a value, while canCommitGC asks the trailer pickers for their
     * current selection directly.
     */
    private BDTools bdt, bdtHeight, bdtWidth, bdtG, bdtGHeight, bdtGWidth;
    AppCompatTextView clrz_cet_cllx;
    CXCCListAdapter cxGAdapter, ccGAdapter;
    private AppCompatImageView img5;

    /**
     * Image view that receives the preview of the next upload. handleClick sets it before opening
     * the photo dialog, and the upload callbacks read it only when the server answers, so choosing
     * another slot in between redirects the preview.
     */
    AppCompatImageView currentImg;
    /**
     * Created on first use in handleClick and showPhotoDialog and reshown afterwards, so their
     * content views, inflated once in initView, keep their state between openings.
     */
    BaseDialog mdPhoto, md;
    BottomInDialog md1, md2, md3, md4, mdG1, mdG2, mdG3, mdG4;
    /**
     * Vehicle id from the "id" extra, where 0 means none was passed. submitInfoGC uses it to
     * choose between the add and edit requests, the trailer edit requests send it as vehicleId,
     * and getCarDataGC skips its request when it is 0.
     */
    private int id;
    private AppCompatCheckBox checkbox_chaopai;

    /**
     * Copies of the dictionary lists in BaseData, filled by getData. The confirm button of the
     * type-and-length dialog indexes them through cx_index and cc_index.
     */
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
    /**
     * Positions chosen in the pickers. They start at 0, so a confirm without any tap takes the
     * first entry. For ownership, ddl_index4 at 0 makes saveInfo send the dictId 1 of the first
     * ddlData4 entry.
     */
    private int cc_index = 0;
    private int cx_index = 0;
    private int ddl_index1 = 0;
    private int ddl_index2 = 0;
    private int ddl_index3 = 0;
    private int ddl_index4 = 0;
    List<ResultListBean.Result> ddlData1 = new ArrayList<>();
    List<ResultListBean.Result> ddlData2 = new ArrayList<>();
    List<ResultListBean.Result> ddlData3 = new ArrayList<>();
    List<ResultListBean.Result> ddlData4 = new ArrayList<>();
    /**
     * Tractor data recognized from uploads or loaded by getCarData, including file ids held as
     * strings. A null id marks a new vehicle in submitInfo, and the add builders and one edit
     * builder read the page ids from here rather than from the long fields.
     */
    private ResultClassBean.Result result = new ResultClassBean.Result();
    private int rs = 0;
    /**
     * Path of the last camera photo. cameraPhoto and cameraPhotoGC compress it, and handleResult
     * loads it as the preview when it receives no picked paths.
     */
    private String filePath = "";
    /**
     * Set in initView as "" followed by the "dus" extra, so a missing extra becomes the text
     * "null" and the equals() checks on it never meet null. The values "1", "2" and "4" switch the
     * screen to read-only through authentication and give the button the "返回" label.
     */
    private String dus = "";

    /**
     * Values sent by the submit builders. They start empty and are filled from several places:
     * getCarData copies the saved vehicle, handleResult stores converted weights and codes, and
     * saveInfo reads the form just before submitting. The last writer wins, so saveInfo normally
     * decides what is sent.
     */
    public String colorType = "", cpys = "", nylx = "", oilType = "", vehicleNum = "", vehicleType = "", vehicleLength = "", vehicleCodeType = "", engineNum = "",
            vin = "", registerDate = "", issueDate = "", inspectionRecord = "", approvedCapacity = "", fileNo = "", approvedLoad = "",
            grossMass = "", tractionMass = "", unladenMass = "", overallDimension = "", relationType = "",
            workFileNo = "", validityPeriodDate = "", vehicleOwner = "", socialCreditOrCardNo = "", vehicleOwnerPhoneNo = "",
            roadPermitNo = "", roadPermitNoDate = "", useCharacter = "", insuranceRemarks = "", carLength = "", carWidth = "", carHeight = "", endLength = "";
    /**
     * Upload ids of the tractor pages, where 0 means nothing has been uploaded, which canCommit
     * treats as missing. The edit builder with a road permit date and all trailer builders send
     * these as text, so an empty slot is sent as "0".
     */
    public long vehicleLicenseFontPicFileID = 0, vehicleLicenseBackPicFileID = 0, vehicleWorkLicenseFileID = 0, xszFyBmPicFileID = 0;
    /**
     * Trailer and super-card upload ids. Long fields default to 0, so the ones without an
     * initializer also start at 0, the value canCommitGC rejects.
     */
    long trailerLicenseFontPicFileID = 0, trailerLicenseBackPicFileID, trailerWorkLicenseFileID, vehicleSuperCardFileID, xszGcFyBmPicFileID;
    private AppCompatImageView clrz_img_xszzy, clrz_img_xszfybm;
    AppCompatImageView clrz_img_xszfy;

    /**
     * cet_clsbdm is bound to the same view id as clrz_cet_clsbdm, so both names point to one input
     * and text set through either one shows in the same place.
     */
    private ClearEditText cet_clsbdm, cet_useCharacter, cet_insuranceRemarks, cet_issuingAuthority, cet_insuranceCompany, cet_insuranceNumbers, cet_trailerFileNo, cet_trailerWorkFileNo_gc;
    private AppCompatTextView clrz_cet_cpys_gc;
    AppCompatTextView clrz_cet_fzrq_gc, clrz_cet_nylx_gc, clrz_cet_cllx_gc, clrz_cet_zcrq_gc;
    //挂车的eidt
    ClearEditText cet_clsbdm_gc, cet_useCharacter_gc, cet_trailerFileNo_gc, cet_trailerApprovedLoad_gc,
            cet_issuingAuthority_gc, cet_trailerGrossMass_gc, clrz_cet_clsyr_gc, cet_trailerNumG;
    ClearEditText clrz_overallDimension_gc;

    /**
     * trailerType is "1" by default and "2" while checkbox_chaopai is checked. The trailer submit
     * builders send it, and getCarDataGC restores the checkbox and layout from the saved value.
     */
    private String trailerType = "1", trailerNumG = "", trailerFileNo = "", trailerInspectionRecord = "", trailerWorkFileNo = "", trailerValidityPeriodDate = "";
    /**
     * Trailer data filled by getCarDataGC and the trailer upload callbacks. The trailer builders
     * read address, model, VIN, issue date and register date from it, and the two add builders
     * send "" for a missing date.
     */
    ResultClassBean.Result resultG = new ResultClassBean.Result();
    int ddl_indexG1 = 0;
    private int ddl_indexG2 = 0;
    private int ddl_indexG3 = 0;
    private int ddl_indexG4 = 0;
    /**
     * Trailer picker lists. getDataGC fills the first three from the same BaseData lists that the
     * tractor pickers use, so trailer type, color and energy use the same codes.
     */
    List<ResultListBean.Result> ddlDataG1 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG2 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG3 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG4 = new ArrayList<>();
    /**
     * Trailer size codes. canCommitGC takes them from the pickers' current selection, and
     * getCarDataGC matches saved codes back to labels.
     */
    private String trailercarLong = "", trailercarWide = "", trailercarHigh = "";
    String trailerVehicleCodeType = "", trailerApprovedLoad = "";
    private String trailerGrossMass = "",
            trailerUseCharacter = "", trailerOverallDimension = "";
    /**
     * colorTypeG and oilTypeG hold the trailer codes that canCommitGC derives from the shown
     * labels. trailerissuingAuthorityG is copied from its field there, or from the saved trailer
     * in getCarDataGC.
     */
    String colorTypeG = "", oilTypeG = "", trailerissuingAuthorityG = "";
    /**
     * Plate numbers used to keep a license's front and back pages consistent. The A values hold
     * plates from current uploads or from the typed field, and the B values hold the plate of a
     * saved vehicle loaded in update mode. The upload callbacks compare them and clear a stored
     * back page when a new front page shows a different plate.
     */
    String zczyNumA = "", zcfyNumA = "";
    String gczyNumA = "", gcfyNumA = "";
    String zczyNumB = "", gczyNumB = "";

    /**
     * Type name sent with each upload and used to interpret the response. For trailer pages it
     * uses the server's names, without the "_GC" suffix that fileTypes carries, so handleResult
     * and the trailer callbacks switch on these exact strings.
     */
    String fileType;
    String grossMassG;
    private String trailerNum;
    private String cpysG;

    static {
        // Builds the onClick join-point description when the class loads, so the first click finds
        // it ready.
        ajc$preClinit();
    }

    /**
     * Creates an AspectJ Factory for this class and uses it to describe execution of the public
     * onClick(View) method returning void; the static part it makes is reused for every click.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("CheLiangRenZhengActivity.java", CheLiangRenZhengActivity.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.braravel.huoyun.sj.ui.activity.CheLiangRenZhengActivity",
                                "android.view.View", "view", "", "void"), 817);
    }

    /**
     * Entry point for every view registered in initView. Each call builds a join point for this
     * click, takes the SingleClickAspect singleton and the cached annotation, and hands them to
     * the advice, which decides whether handleClick runs. Any Throwable from inside is passed on
     * through rethrow$.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingPoint = (ProceedingJoinPoint) point;
            Annotation annotation = ajc$anno$0;
            // The reflective lookup happens only while the cache is empty, normally on the first
            // click. Its result is stored in the static field for all later clicks and instances.
            if (annotation == null) {
                annotation = CheLiangRenZhengActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            onClick_aroundBody1$advice(this, view, point, aspect, proceedingPoint, (SingleClick) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Drops a repeated click on the same target within the annotated interval
    private static final void onClick_aroundBody1$advice(CheLiangRenZhengActivity activity, View view, JoinPoint point,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick click) {
        // The tag names class, method and arguments: the class name, ".onClick(", the view's
        // toString and ")". Taps on different views therefore produce different tags and never
        // suppress each other, while repeated taps on one view share a tag.
        CodeSignature signature = (CodeSignature) proceedingPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        builder.append("(");
        Object[] args = proceedingPoint.getArgs();
        // Arguments are joined with ", " and no separator comes before the first, so a single
        // argument appears alone inside the parentheses.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        String tag = builder.append(")").toString();
        // Compares with the aspect's last accepted click. With click.value() of 1000 and a last
        // accepted tap at time 5000, a tap on the same view at 5400 gives 400, below 1000, and is
        // dropped. One at 6200 gives 1200 and passes.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis
                - SingleClickAspect.ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(aspect)
                < click.value()
                && tag.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(aspect))) {
            // Logs the interval and the tag under "SingleClick", then returns without updating the
            // stored time, so a burst of taps is measured from the last accepted tap rather than
            // from the latest attempt.
            Timber.tag("SingleClick");
            Timber.i("%s \u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb\uff1a%s", Long.valueOf(click.value()),
                    tag);
            return;
        }
        // Time and tag are stored before handleClick runs, so a repeat that arrives while the
        // handler's dialog is opening is measured from this click.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(aspect,
                currentTimeMillis);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(aspect,
                tag);
        handleClick(activity, view, proceedingPoint);
    }

    // Lets a checked exception leave onClick unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that declares none. The
        // RuntimeException return type only lets callers write "throw rethrow$(...)"; the method
        // itself never returns.
        throw (T) thrown;
    }

    /**
     * Binds every view and builds all dialogs once. Later code assumes these fields are set:
     * handleClick, saveInfo and the picker callbacks dereference them without null checks.
     */
    @Override
    protected void initView() {
        cet_trailerFileNo = findViewById(R.id.cet_trailerFileNo);
        to = findViewById(R.id.to);
        title = findViewById(R.id.title);
        cet_insuranceCompany = findViewById(R.id.cet_insuranceCompany);
        cet_insuranceRemarks = findViewById(R.id.cet_insuranceRemarks);
        clrz_img_xszzy = findViewById(R.id.clrz_img_xszzy);
        clrz_img_xszfy = findViewById(R.id.clrz_img_xszfy);
        clrz_img_xszfybm = findViewById(R.id.clrz_img_xszfybm);
        clrz_img_clyyz = findViewById(R.id.clrz_img_clyyz);
        cet_useCharacter = findViewById(R.id.cet_useCharacter);
        ll_clrz_cet_hdzzl = findViewById(R.id.ll_clrz_cet_hdzzl);
        ll_dlysz = findViewById(R.id.ll_dlysz);
        ll_dlyszh = findViewById(R.id.ll_dlyszh);
        clrz_cet_cphm = findViewById(R.id.clrz_cet_cphm);
        clrz_cet_cxcc = findViewById(R.id.clrz_cet_cxcc);
        clrz_cet_cllx = findViewById(R.id.clrz_cet_cllx);
        clrz_cet_cpys = findViewById(R.id.clrz_cet_cpys);
        clrz_cet_nylx = findViewById(R.id.clrz_cet_nylx);
        // Same id as cet_clsbdm, which is bound again below, so vin in saveInfo and the VIN shown
        // by handleResult or getCarData use one input.
        clrz_cet_clsbdm = findViewById(R.id.cet_clsbdm);
        clrz_cet_fdjh = findViewById(R.id.clrz_cet_fdjh);
        clrz_cet_zcrq = findViewById(R.id.clrz_cet_zcrq);
        clrz_cet_fzrq = findViewById(R.id.clrz_cet_fzrq);
        clrz_cet_xszyxq = findViewById(R.id.clrz_cet_xszyxq);
        clrz_cet_hdzrs = findViewById(R.id.clrz_cet_hdzrs);
        clrz_cet_dabh = findViewById(R.id.clrz_cet_dabh);
        clrz_cet_hdzzl = findViewById(R.id.clrz_cet_hdzzl);
        clrz_cet_zzl = findViewById(R.id.clrz_cet_zzl);
        clrz_cet_zqyzl = findViewById(R.id.clrz_cet_zqyzl);
        clrz_cet_zbzl = findViewById(R.id.clrz_cet_zbzl);
        clrz_cet_wkcc = findViewById(R.id.clrz_cet_wkcc);
        clrz_cet_gsgx = findViewById(R.id.clrz_cet_gsgx);
        clrz_cet_dlyszh = findViewById(R.id.clrz_cet_dlyszh);
        clrz_cet_yszyxq = findViewById(R.id.clrz_cet_yszyxq);
        clrz_cet_clsyr = findViewById(R.id.clrz_cet_clsyr);
        clrz_cet_syrzj = findViewById(R.id.clrz_cet_syrzj);
        clrz_cet_syrsjh = findViewById(R.id.clrz_cet_syrsjh);
        clrz_cet_jyxkzh = findViewById(R.id.clrz_cet_jyxkzh);
        clrz_cet_jyxkzyxq = findViewById(R.id.clrz_cet_jyxkzyxq);
        cet_issuingAuthority = findViewById(R.id.cet_issuingAuthority);
        cet_clsbdm = findViewById(R.id.cet_clsbdm);

        clrz_img_gcxszzy_txt = findViewById(R.id.clrz_img_gcxszzy_txt);
        clrz_img_gcxszfy_txt = findViewById(R.id.clrz_img_gcxszfy_txt);
        clrz_img_gcxszfybm_txt = findViewById(R.id.clrz_img_gcxszfybm_txt);
        clrz_img_gcyyz_txt = findViewById(R.id.clrz_img_gcyyz_txt);
        clrz_img_syrzj_txt = findViewById(R.id.clrz_img_syrzj_txt);
        clrz_img_dlysjyxkz_txt = findViewById(R.id.clrz_img_dlysjyxkz_txt);

        clrz_overallDimension = findViewById(R.id.clrz_overallDimension);
        tv_length = findViewById(R.id.tv_length);
        tv_width = findViewById(R.id.tv_width);
        tv_height = findViewById(R.id.tv_height);
        tv_roadPermitNoDate = findViewById(R.id.tv_roadPermitNoDate);
        sub_zc_xszzy = findViewById(R.id.sub_zc_xszzy);
        sub_zc_xszfy = findViewById(R.id.sub_zc_xszfy);
        sub_zc_xsznsy = findViewById(R.id.sub_zc_xsznsy);
        sub_zc_xszysz = findViewById(R.id.sub_zc_xszysz);
        checkbox_chaopai = findViewById(R.id.checkbox_chaopai);
        vw_gc = findViewById(R.id.vw_gc);
        ll_gc = findViewById(R.id.ll_gc);
        ll_dlyszh_gc = findViewById(R.id.ll_dlyszh_gc);
        ll_zc_gc = findViewById(R.id.ll_zc_gc);
        ll_chao = findViewById(R.id.ll_chao);
        sub_gc_chao = findViewById(R.id.sub_gc_chao);

        clrz_gcchao_img = findViewById(R.id.clrz_gcchao_img);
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

        sub_gc_xszzy = findViewById(R.id.sub_gc_xszzy);
        sub_gc_xszfy = findViewById(R.id.sub_gc_xszfy);
        sub_gc_xsznsy = findViewById(R.id.sub_gc_xsznsy);
        sub_gc_xszysz = findViewById(R.id.sub_gc_xszysz);


        // Trailer vehicle type picker. The single-column dialogs share one layout and one adapter
        // class, and item taps reach onItemClick, which tells them apart by their recycler view,
        // so each wrv field must hold a distinct view.
        ddlG1 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG1 = new BottomInDialog(this, ddlG1);
        AppCompatTextView title1 = ddlG1.findViewById(R.id.title);
        title1.setText("请选择车辆类型");
        AppCompatImageView back1 = ddlG1.findViewById(R.id.back);
        back1.setVisibility(View.VISIBLE);
        back1.setOnClickListener(v -> mdG1.dismiss());
        ddlG1.findViewById(R.id.cancel).setOnClickListener(v -> mdG1.dismiss());
        ddl_wrvG1 = ddlG1.findViewById(R.id.wrv);
        ddlAdapterG1 = new DialogDanLieClassAdapter(this);
        ddlAdapterG1.setOnItemClickListener(this);
        ddl_wrvG1.setAdapter(ddlAdapterG1);


        // Trailer plate color picker. A pick only sets the label; canCommitGC later turns that
        // label into colorTypeG through BaseData.cpys_data.
        ddlG2 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG2 = new BottomInDialog(this, ddlG2);
        AppCompatTextView title2 = ddlG2.findViewById(R.id.title);
        title2.setText("请选择车牌颜色");
        ddlG2.findViewById(R.id.cancel).setOnClickListener(v -> mdG2.dismiss());
        ddl_wrvG2 = ddlG2.findViewById(R.id.wrv);
        ddlAdapterG2 = new DialogDanLieClassAdapter(this);
        ddlAdapterG2.setOnItemClickListener(this);
        ddl_wrvG2.setAdapter(ddlAdapterG2);


        // Trailer energy type picker. canCommitGC maps the chosen label to oilTypeG, and a label
        // with no matching description is sent as it stands.
        ddlG3 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG3 = new BottomInDialog(this, ddlG3);
        AppCompatTextView title3 = ddlG3.findViewById(R.id.title);
        title3.setText("请选择车辆能源类型");
        AppCompatImageView back3 = ddlG3.findViewById(R.id.back);
        back3.setVisibility(View.VISIBLE);
        back3.setOnClickListener(v -> mdG3.dismiss());
        ddlG3.findViewById(R.id.cancel).setOnClickListener(v -> mdG3.dismiss());
        ddl_wrvG3 = ddlG3.findViewById(R.id.wrv);
        ddlAdapterG3 = new DialogDanLieClassAdapter(this);
        ddlAdapterG3.setOnItemClickListener(this);
        ddl_wrvG3.setAdapter(ddlAdapterG3);


        ddlG4 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG4 = new BottomInDialog(this, ddlG4);
        AppCompatTextView title4 = ddlG4.findViewById(R.id.title);
        title4.setText("请选择车辆归属关系");
        ddlG4.findViewById(R.id.cancel).setOnClickListener(v -> mdG4.dismiss());
        ddl_wrvG4 = ddlG4.findViewById(R.id.wrv);
        ddlAdapterG4 = new DialogDanLieClassAdapter(this);
        ddlAdapterG4.setOnItemClickListener(this);
        ddl_wrvG4.setAdapter(ddlAdapterG4);


        // Switches between the super-card layout and the normal trailer license layout.
        // trailerType follows the box, and canCommitGC reads isChecked to decide which uploads and
        // inputs it demands.
        checkbox_chaopai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_chao.setVisibility(View.VISIBLE);
                    ll_zc_gc.setVisibility(View.GONE);
                    ll_dlyszh_gc.setVisibility(View.GONE);
                    trailerType = "2";
                } else {
                    ll_chao.setVisibility(View.GONE);
                    ll_zc_gc.setVisibility(View.VISIBLE);
                    ll_dlyszh_gc.setVisibility(View.VISIBLE);
                    trailerType = "1";
                }
            }
        });


        ok_commit = findViewById(R.id.ok_commit);
        // Dialog with two four-column grids, one for lengths and one for types. Child taps on
        // R.id.txt reach onChildClick, which records the positions, and the confirm button in
        // handleClick reads them when the dialog is closed.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
        cxcc_cancel = dialogView.findViewById(R.id.cxcc_cancel);
        cxcc_queding = dialogView.findViewById(R.id.cxcc_queding);
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        glm.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cc_wrv = dialogView.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(glm);
        ccAdapter = new CXCCListAdapter(this);
        ccAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cc_wrv.setAdapter(ccAdapter);
        GridLayoutManager glm1 = new GridLayoutManager(this, 4);
        glm1.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cx_wrv = dialogView.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(glm1);
        cxAdapter = new CXCCListAdapter(this);
        cxAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cx_wrv.setAdapter(cxAdapter);

        // Tractor vehicle type picker. onItemClick stores the chosen code in vehicleCodeType and
        // shows or hides the trailer section according to the chosen label.
        ddl1 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        md1 = new BottomInDialog(this, ddl1);
        AppCompatTextView title = ddl1.findViewById(R.id.title);
        title.setText("请选择车辆类型");
        AppCompatImageView back = ddl1.findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> md1.dismiss());
        ddl1.findViewById(R.id.cancel).setOnClickListener(v -> md1.dismiss());
        ddl_wrv1 = ddl1.findViewById(R.id.wrv);
        ddlAdapter1 = new DialogDanLieClassAdapter(this);
        ddlAdapter1.setOnItemClickListener(this);
        ddl_wrv1.setAdapter(ddlAdapter1);


        // Plate color picker, which touches outside do not close. initData opens it at once for a
        // new vehicle, and the chosen color decides whether the transport license rows are shown
        // and so whether canCommit requires them.
        ddl2 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        md2 = new BottomInDialog(this, ddl2);
        md2.setCanceledOnTouchOutside(false);
        AppCompatTextView title2c = ddl2.findViewById(R.id.title);
        title2c.setText("请选择车牌颜色");
        ddl2.findViewById(R.id.cancel).setOnClickListener(v -> md2.dismiss());
        ddl_wrv2 = ddl2.findViewById(R.id.wrv);
        ddlAdapter2 = new DialogDanLieClassAdapter(this);
        ddlAdapter2.setOnItemClickListener(this);
        ddl_wrv2.setAdapter(ddlAdapter2);


        ddl3 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        md3 = new BottomInDialog(this, ddl3);
        AppCompatTextView title3c = ddl3.findViewById(R.id.title);
        title3c.setText("请选择车辆能源类型");
        AppCompatImageView back3c = ddl3.findViewById(R.id.back);
        back3c.setVisibility(View.VISIBLE);
        back3c.setOnClickListener(v -> md3.dismiss());
        ddl3.findViewById(R.id.cancel).setOnClickListener(v -> md3.dismiss());
        ddl_wrv3 = ddl3.findViewById(R.id.wrv);
        ddlAdapter3 = new DialogDanLieClassAdapter(this);
        ddlAdapter3.setOnItemClickListener(this);
        ddl_wrv3.setAdapter(ddlAdapter3);


        // Ownership picker. onItemClick stores the position, and saveInfo sends the dictId at that
        // position as relationType.
        ddl4 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        md4 = new BottomInDialog(this, ddl4);
        AppCompatTextView title4c = ddl4.findViewById(R.id.title);
        title4c.setText("请选择车辆归属关系");
        ddl4.findViewById(R.id.cancel).setOnClickListener(v -> md4.dismiss());
        ddl_wrv4 = ddl4.findViewById(R.id.wrv);
        ddlAdapter4 = new DialogDanLieClassAdapter(this);
        ddlAdapter4.setOnItemClickListener(this);
        ddl_wrv4.setAdapter(ddlAdapter4);


        // Photo source dialog with three buttons. tv1 and tv2 go through handleClick to the camera
        // or the gallery, and tv3 dismisses mdPhoto directly. mdPhoto exists by the time tv3 can
        // be tapped, because showPhotoDialog creates it when it first shows this view.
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

        // Routes all these views through onClick and so through the repeat-click guard and
        // handleClick. The dialog buttons tv1, tv2, cxcc_cancel and cxcc_queding are included, so
        // they are guarded too.
        setOnClickListener(new View[]{tv_length, tv_width, tv_height, tv_roadPermitNoDate,
                tv1, tv2,
                clrz_img_xszzy, clrz_img_xszfy, clrz_img_xszfybm, clrz_img_clyyz,
                clrz_cet_cxcc, clrz_cet_cllx, clrz_cet_cpys, clrz_cet_nylx, clrz_cet_zcrq, clrz_cet_fzrq,
                clrz_cet_xszyxq, clrz_cet_gsgx, clrz_cet_yszyxq, clrz_cet_jyxkzyxq, cxcc_cancel, cxcc_queding,
                ok_commit, to,
                clrz_gczy_img, clrz_gcfy_img, clrz_gcfybm_img, clrz_gcysz_img,
                sub_zc_xszzy, sub_zc_xszfy, sub_zc_xsznsy, sub_zc_xszysz,
                sub_gc_xszzy, sub_gc_xszfy, sub_gc_xsznsy, sub_gc_xszysz, sub_gc_chao, clrz_gcchao_img,
                clrz_cet_cllx_gc, clrz_cet_cpys_gc, clrz_cet_nylx_gc});
        // Builds the tractor size pickers. bdt, bdtWidth and bdtHeight must exist before saveInfo
        // or getCarData read their lists.
        lengthWidthHeight();
        dus = "" + getIntent().getStringExtra("dus");
        // Builds bdtG, bdtGWidth and bdtGHeight, which canCommitGC and getCarDataGC read.
        lengthWidthHeightGC();
    }


    /**
     * Fills the tractor size pickers. Length entries carry index codes, so "3.2米" is "1" and
     * "17.5米" is "22". Width and height entries carry their own label as value, so a width of
     * "2.5米" is sent as "2.5米". saveInfo maps the shown label back to these values.
     */
    private void lengthWidthHeight() {

        //车辆长度数据集合
        List<ResultListBean.Result> list = new ArrayList<>();
        // The picker writes into tv_length through onItemClick below. That label is what saveInfo
        // compares against this list, so labels must stay unique for the lookup to find the
        // intended code.
        bdt = new BDTools(this, tv_length, 300, "请选择车辆长度");
        ResultListBean.Result l3 = new ResultListBean.Result();
        l3.setDescription("3.2米");
        l3.setValue("1");

        list.add(l3);
        ResultListBean.Result l4 = new ResultListBean.Result();
        l4.setDescription("3.7米");
        l4.setValue("2");

        list.add(l4);
        ResultListBean.Result l5 = new ResultListBean.Result();
        l5.setDescription("4.2米");
        l5.setValue("3");

        list.add(l5);
        ResultListBean.Result l6 = new ResultListBean.Result();
        l6.setDescription("5米");
        l6.setValue("4");

        list.add(l6);
        ResultListBean.Result l7 = new ResultListBean.Result();
        l7.setDescription("5.5米");
        l7.setValue("5");

        list.add(l7);
        ResultListBean.Result l8 = new ResultListBean.Result();
        l8.setDescription("6米");
        l8.setValue("6");

        list.add(l8);
        ResultListBean.Result l9 = new ResultListBean.Result();
        l9.setDescription("6.5米");
        l9.setValue("7");

        list.add(l9);
        ResultListBean.Result l10 = new ResultListBean.Result();
        l10.setDescription("7米");
        l10.setValue("8");

        list.add(l10);
        ResultListBean.Result l11 = new ResultListBean.Result();
        l11.setDescription("8米");
        l11.setValue("9");

        list.add(l11);
        ResultListBean.Result l12 = new ResultListBean.Result();
        l12.setDescription("9米");
        l12.setValue("10");

        list.add(l12);
        ResultListBean.Result l13 = new ResultListBean.Result();
        l13.setDescription("9.6米");
        l13.setValue("11");

        list.add(l13);
        ResultListBean.Result l14 = new ResultListBean.Result();
        l14.setDescription("10.7米");
        l14.setValue("12");

        list.add(l14);
        ResultListBean.Result l15 = new ResultListBean.Result();
        l15.setDescription("11米");
        l15.setValue("13");

        list.add(l15);
        ResultListBean.Result l16 = new ResultListBean.Result();
        l16.setDescription("12米");
        l16.setValue("14");

        list.add(l16);
        ResultListBean.Result l17 = new ResultListBean.Result();
        l17.setDescription("12.5米");
        l17.setValue("15");

        list.add(l17);
        ResultListBean.Result l18 = new ResultListBean.Result();
        l18.setDescription("13米");
        l18.setValue("16");

        list.add(l18);
        ResultListBean.Result l19 = new ResultListBean.Result();
        l19.setDescription("13.7米");
        l19.setValue("17");

        list.add(l19);
        ResultListBean.Result l20 = new ResultListBean.Result();
        l20.setDescription("14米");
        l20.setValue("18");

        list.add(l20);
        ResultListBean.Result l21 = new ResultListBean.Result();
        l21.setDescription("15米");
        l21.setValue("19");

        list.add(l21);
        ResultListBean.Result l22 = new ResultListBean.Result();
        l22.setDescription("16米");
        l22.setValue("20");

        list.add(l22);
        ResultListBean.Result l23 = new ResultListBean.Result();
        l23.setDescription("17米");
        l23.setValue("21");

        list.add(l23);
        ResultListBean.Result l24 = new ResultListBean.Result();
        l24.setDescription("17.5米");
        l24.setValue("22");

        list.add(l24);
        // Hands the list to the picker. saveInfo reads it back through getDdlData to look up the
        // code of the shown length, so "9.6米" becomes "11".
        bdt.setDdlData(list);

        // Only onItemClick has an effect: it copies the current selection's description into the
        // view. onOKClick is left empty, so there is no separate confirm step.
        bdt.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_length.setText(bdt.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String id, String name) {
            }
        });

        //车辆宽度数据集合
        List<ResultListBean.Result> listWidth = new ArrayList<>();
        // Width values equal their labels here, unlike the trailer width picker, which uses index
        // codes for the same labels. Code that reads carWidth and trailercarWide must expect the
        // two formats.
        bdtWidth = new BDTools(this, tv_width, 300, "请选择车辆宽度");
        ResultListBean.Result w1 = new ResultListBean.Result();
        w1.setDescription("2.0米");
        w1.setValue("2.0米");

        listWidth.add(w1);
        ResultListBean.Result w2 = new ResultListBean.Result();
        w2.setDescription("2.1米");
        w2.setValue("2.1米");

        listWidth.add(w2);
        ResultListBean.Result w3 = new ResultListBean.Result();
        w3.setDescription("2.2米");
        w3.setValue("2.2米");

        listWidth.add(w3);
        ResultListBean.Result w4 = new ResultListBean.Result();
        w4.setDescription("2.3米");
        w4.setValue("2.3米");

        listWidth.add(w4);
        ResultListBean.Result w5 = new ResultListBean.Result();
        w5.setDescription("2.4米");
        w5.setValue("2.4米");

        listWidth.add(w5);
        ResultListBean.Result w6 = new ResultListBean.Result();
        w6.setDescription("2.5米");
        w6.setValue("2.5米");

        listWidth.add(w6);
        ResultListBean.Result w7 = new ResultListBean.Result();
        w7.setDescription("2.6米");
        w7.setValue("2.6米");

        listWidth.add(w7);
        ResultListBean.Result w8 = new ResultListBean.Result();
        w8.setDescription("2.7米");
        w8.setValue("2.7米");

        listWidth.add(w8);
        ResultListBean.Result w9 = new ResultListBean.Result();
        w9.setDescription("2.8米");
        w9.setValue("2.8米");

        listWidth.add(w9);
        ResultListBean.Result w10 = new ResultListBean.Result();
        w10.setDescription("2.9米");
        w10.setValue("2.9米");

        listWidth.add(w10);
        ResultListBean.Result w11 = new ResultListBean.Result();
        w11.setDescription("3.0米");
        w11.setValue("3.0米");

        listWidth.add(w11);
        bdtWidth.setDdlData(listWidth);

        bdtWidth.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_width.setText(bdtWidth.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String id, String name) {
            }
        });

        //车辆高度数据集合
        List<ResultListBean.Result> listHeight = new ArrayList<>();
        // Height entries also carry the label as value. getCarData matches a saved carHigh such as
        // "3.0米" against these values to restore the label.
        bdtHeight = new BDTools(this, tv_height, 300, "请选择车辆高度");
        ResultListBean.Result h1 = new ResultListBean.Result();
        h1.setDescription("2.8米");
        h1.setValue("2.8米");

        listHeight.add(h1);
        ResultListBean.Result h2 = new ResultListBean.Result();
        h2.setDescription("3.0米");
        h2.setValue("3.0米");

        listHeight.add(h2);
        ResultListBean.Result h3 = new ResultListBean.Result();
        h3.setDescription("3.1米");
        h3.setValue("3.1米");

        listHeight.add(h3);
        ResultListBean.Result h4 = new ResultListBean.Result();
        h4.setDescription("3.2米");
        h4.setValue("3.2米");

        listHeight.add(h4);
        ResultListBean.Result h5 = new ResultListBean.Result();
        h5.setDescription("3.3米");
        h5.setValue("3.3米");

        listHeight.add(h5);
        ResultListBean.Result h6 = new ResultListBean.Result();
        h6.setDescription("3.4米");
        h6.setValue("3.4米");

        listHeight.add(h6);
        ResultListBean.Result h7 = new ResultListBean.Result();
        h7.setDescription("3.5米");
        h7.setValue("3.5米");

        listHeight.add(h7);
        ResultListBean.Result h8 = new ResultListBean.Result();
        h8.setDescription("3.6米");
        h8.setValue("3.6米");

        listHeight.add(h8);
        ResultListBean.Result h9 = new ResultListBean.Result();
        h9.setDescription("3.7米");
        h9.setValue("3.7米");

        listHeight.add(h9);
        ResultListBean.Result h10 = new ResultListBean.Result();
        h10.setDescription("3.8米");
        h10.setValue("3.8米");

        listHeight.add(h10);
        bdtHeight.setDdlData(listHeight);

        bdtHeight.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_height.setText(bdtHeight.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String id, String name) {
            }
        });
    }

    // Handles clicks on every view of the certification form
    private static final void handleClick(CheLiangRenZhengActivity activity, View view, JoinPoint point) {
        // Handles one click by comparing the view with the activity's fields. The first matching
        // branch does its work and returns; a view that matches nothing, or a commit whose checks
        // fail, changes nothing.
        if (view == activity.tv_roadPermitNoDate){
            // Road permit date picker spanning this year to 100 years ahead. Month and day below
            // 10 are zero-padded, so month 3 and day 7 yield "-03-07" after the year. The result
            // uses dashes, unlike the eight digits written by setRiQi.
            new DateDialog.Builder(activity, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),
                    Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 100)
                    .setTitle("选择有效期")
                    //确定按钮文本
                    .setConfirm(activity.getString(R.string.common_confirm))
                    .setCancel(activity.getString(R.string.common_cancel))
                    //设置日期
                    .setListener(new DateDialog.OnListener() {
                        @Override
                        public void onSelected(BaseDialog dialog, int year, int month, int day) {
                            activity.tv_roadPermitNoDate.setText((year<10?"0"+year:year)+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day));
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
            return;
        }

        // Length, width and height each open their own picker, which writes the chosen label back
        // into the same view.
        if (view == activity.tv_length){
            activity.bdt.show();
            return;
        }
        if (view == activity.tv_width){
            activity.bdtWidth.show();
            return;
        }
        if (view == activity.tv_height){
            activity.bdtHeight.show();
            return;
        }
        // The type-and-length dialog is built on first use with dialogView and reused afterwards,
        // so grid selections survive closing it.
        if (view == activity.clrz_cet_cxcc){
            if(activity.md == null){
                activity.md = new MenuDialog.Builder(activity)
                        // 设置对话框内容
                        .setContentView(activity.dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            }else{
                activity.md.show();
            }
            return;
        }
        if (view == activity.clrz_cet_cllx){
            activity.md1.show();
            return;
        }
        if (view == activity.clrz_cet_cpys){
            activity.md2.show();
            return;
        }
        if (view == activity.clrz_cet_nylx){
            activity.md3.show();
            return;
        }
        if (view == activity.clrz_cet_cllx_gc){
            activity.mdG1.show();
            return;
        }
        if (view == activity.clrz_cet_cpys_gc){
            activity.mdG2.show();
            return;
        }
        if (view == activity.clrz_cet_nylx_gc){
            activity.mdG3.show();
            return;
        }
        // Past dates only: registration and issue dates offer years from 100 years ago to this
        // year.
        if (view == activity.clrz_cet_zcrq){
            activity.setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)-100,Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),"请选择注册日期",activity.clrz_cet_zcrq);
            return;
        }
        if (view == activity.clrz_cet_fzrq){
            activity.setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)-100,Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),"请选择发证日期",activity.clrz_cet_fzrq);
            return;
        }
        // Validity dates look forward, from this year to 100 years ahead.
        if (view == activity.clrz_cet_xszyxq){
            activity.setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)+100,"请选择检验有效期",activity.clrz_cet_xszyxq);
            return;
        }
        if (view == activity.clrz_cet_gsgx){
            activity.md4.show();
            return;
        }
        if (view == activity.clrz_cet_yszyxq){
            activity.setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)+100,"请选择运输证有效期",activity.clrz_cet_yszyxq);
            return;
        }
        if (view == activity.clrz_cet_jyxkzyxq){
            activity.setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)+100,"请选择经营许可证有效期",activity.clrz_cet_jyxkzyxq);
            return;
        }
        // Closing without confirming leaves vehicleType and vehicleLength as they were, even if
        // grid cells were tapped.
        if (view == activity.cxcc_cancel){
            activity.md.dismiss();
            return;
        }
        // Reads the positions recorded by onChildClick, which default to the first entries when
        // nothing was tapped. The length value goes into both endLength and vehicleLength and the
        // type value into vehicleType, and the view shows "length/type", for example "4.2米/"
        // followed by the type label.
        if (view == activity.cxcc_queding){
            activity.md.dismiss();
            String lengthText = activity.ccAdapter.getItem(activity.cc_index).getDescription();
            activity.endLength = activity.ccAdapter.getItem(activity.cc_index).getValue();
            activity.vehicleLength = activity.ccAdapter.getItem(activity.cc_index).getValue();
            String typeText = activity.cxAdapter.getItem(activity.cx_index).getDescription();
            activity.vehicleType = activity.cxAdapter.getItem(activity.cx_index).getValue();
            activity.clrz_cet_cxcc.setText(lengthText+"/"+typeText);
            return;
        }
        // Camera source. The fileTypes value chosen by the slot decides whether the photo goes
        // through the tractor or the trailer upload path; if it matches neither list, the dialog
        // just closes.
        if(view == activity.tv1){//拍照

            activity.mdPhoto.dismiss();

            if(("VEHICLE_FONT_PIC").equals(activity.fileTypes)||("VEHICLE_BACK_PIC").equals(activity.fileTypes)||("XSZ_FY_BM").equals(activity.fileTypes)||("VEHICLE_WORK_PIC").equals(activity.fileTypes)){
                CameraActivity.start(activity, file -> activity.storeFileAndTakePhoto(file));
            }else if("SUPER_CARD".equals(activity.fileTypes)||"VEHICLE_FONT_PIC_GC".equals(activity.fileTypes)||"VEHICLE_BACK_PIC_GC".equals(activity.fileTypes)||"XSZ_GC_FY_BM_GC".equals(activity.fileTypes)||"TRAILER_WORK_PIC_GC".equals(activity.fileTypes)){
                CameraActivity.start(activity, file -> activity.storeFileAndTakePhotoGC(file));
            }
            return;
        }

        // Gallery source, split the same way between pickPhoto and pickPhotoGC.
        if(view == activity.tv2){//打开相册

            activity.mdPhoto.dismiss();

            if(("VEHICLE_FONT_PIC").equals(activity.fileTypes)||("VEHICLE_BACK_PIC").equals(activity.fileTypes)||("XSZ_FY_BM").equals(activity.fileTypes)||("VEHICLE_WORK_PIC").equals(activity.fileTypes)){
                activity.pickPhoto();
            }else  if("SUPER_CARD".equals(activity.fileTypes)||"VEHICLE_FONT_PIC_GC".equals(activity.fileTypes)||"VEHICLE_BACK_PIC_GC".equals(activity.fileTypes)||"XSZ_GC_FY_BM_GC".equals(activity.fileTypes)||"TRAILER_WORK_PIC_GC".equals(activity.fileTypes)){
                activity.pickPhotoGC();
            }
            return;
        }

        //主车行驶证主页
        if(view == activity.clrz_img_xszzy || view == activity.sub_zc_xszzy){

            // Tractor front page. fileType and fileTypes match here, and currentImg receives the
            // preview once the upload returns.
            activity.fileType = "VEHICLE_FONT_PIC";
            activity.fileTypes = "VEHICLE_FONT_PIC";
            activity.currentImg = activity.clrz_img_xszzy;

            showPhotoDialog(activity);
            return;
        }
        //主车行驶证副页
        if(view == activity.clrz_img_xszfy || view == activity.sub_zc_xszfy){

            // The back page needs a plate first. A typed plate is trimmed and copied into
            // zczyNumA; otherwise zczyNumA must already hold a plate from a front upload. With an
            // empty field and no earlier front page, the user is asked to upload the front page
            // first.
            if(!"".equals(activity.clrz_cet_cphm.getText().toString().trim())){

                activity.zczyNumA = activity.clrz_cet_cphm.getText().toString().trim();
            }

            if("".equals(activity.zczyNumA)){

                activity.toast("请先上传主车行驶证主页");
                return;
            }

            activity.fileType = "VEHICLE_BACK_PIC";
            activity.fileTypes = "VEHICLE_BACK_PIC";
            activity.currentImg = activity.clrz_img_xszfy;

            showPhotoDialog(activity);
            return;
        }
        //主车年审页
        if(view == activity.clrz_img_xszfybm || view == activity.sub_zc_xsznsy){

            // Annual inspection page. handleResult only records its file id.
            activity.fileType = "XSZ_FY_BM";
            activity.fileTypes = "XSZ_FY_BM";
            activity.currentImg = activity.clrz_img_xszfybm;

            showPhotoDialog(activity);
            return;
        }
        //车辆运营证
        if(view == activity.clrz_img_clyyz || view == activity.sub_zc_xszysz){

            // Transport license page. Its id satisfies the canCommit requirement that applies
            // while ll_dlysz is visible.
            activity.fileType = "VEHICLE_WORK_PIC";
            activity.fileTypes = "VEHICLE_WORK_PIC";
            activity.currentImg = activity.clrz_img_clyyz;

            showPhotoDialog(activity);
            return;
        }
        //挂车行驶证主页
        if(view == activity.clrz_gczy_img || view == activity.sub_gc_xszzy){

            // Trailer front page. The server receives "VEHICLE_FONT_PIC" as for the tractor, and
            // only fileTypes carries the "_GC" suffix that routes the result to the trailer
            // callbacks.
            activity.fileType = "VEHICLE_FONT_PIC";
            activity.fileTypes = "VEHICLE_FONT_PIC_GC";
            activity.currentImg = activity.clrz_gczy_img;

            showPhotoDialog(activity);
            return;
        }
        //超单
        if(view == activity.clrz_gcchao_img || view == activity.sub_gc_chao){

            // Super-card photo. pickPhotoGC and cameraPhotoGC store its id in
            // vehicleSuperCardFileID, which canCommitGC requires while the checkbox is checked.
            activity.fileType = "SUPER_CARD";
            activity.fileTypes = "SUPER_CARD";
            activity.currentImg = activity.clrz_gcchao_img;

            showPhotoDialog(activity);
            return;
        }
        //挂车行驶证副页
        if(view == activity.clrz_gcfy_img || view == activity.sub_gc_xszfy){

            // The trailer back page needs a trailer plate. The trim is used only for the emptiness
            // test; the untrimmed text is stored in gczyNumA.
            if(!"".equals(activity.cet_trailerNumG.getText().toString().trim())){

                activity.gczyNumA = activity.cet_trailerNumG.getText().toString();
            }

            if("".equals(activity.gczyNumA)){

                activity.toast("请先上传挂车行驶证主页");
                return;
            }

            activity.fileType = "VEHICLE_BACK_PIC";
            activity.fileTypes = "VEHICLE_BACK_PIC_GC";
            activity.currentImg = activity.clrz_gcfy_img;

            showPhotoDialog(activity);
            return;
        }
        //挂车年审页
        if(view == activity.clrz_gcfybm_img || view == activity.sub_gc_xsznsy){

            // Trailer inspection page. The upload stores its id in xszGcFyBmPicFileID.
            activity.fileType = "XSZ_GC_FY_BM";
            activity.fileTypes = "XSZ_GC_FY_BM_GC";
            activity.currentImg = activity.clrz_gcfybm_img;

            showPhotoDialog(activity);
            return;
        }
        //挂车营运证
        if(view == activity.clrz_gcysz_img || view == activity.sub_gc_xszysz){

            // Trailer transport license page. Its id is the trailerWorkLicenseFileID that
            // canCommitGC requires when the checkbox is clear.
            activity.fileType = "TRAILER_WORK_PIC";
            activity.fileTypes = "TRAILER_WORK_PIC_GC";
            activity.currentImg = activity.clrz_gcysz_img;

            showPhotoDialog(activity);
            return;
        }

        // Commit. A "返回" label closes the screen. Otherwise canCommit may fill "--" into empty
        // weight fields, saveInfo copies the form into fields, and only a type containing "牵引"
        // runs the trailer checks. If they fail, the method stops here, after saveInfo has already
        // run.
        if(view == activity.ok_commit){//提交数据

            if(activity.ok_commit.getText().toString().equals("返回")){
                activity.finish();
                return;
            }
            if(activity.canCommit()){

                activity.saveInfo();

                if(activity.clrz_cet_cllx.getText().toString().contains("牵引")){
                    if(!activity.canCommitGC()){
                        return;
                    }
                }
                //相关提示
                new MessageDialog.Builder(activity)
                        .setTitle("确认提交")
                        .setMessage("请确认您提交的认证信息真实准确")
                        .setConfirm("提交")
                        .setCancel("再看看")
                        .setCancelable(false,R.id.close_btn)
                        .setTextColor(R.id.tv_ui_cancel,activity.getResources().getColor(R.color.gray))
                        .setTextColor(R.id.tv_ui_confirm,activity.getResources().getColor(R.color.common_accent_color))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The confirm action repeats the "牵引" test to choose the trailer
                                // or the tractor submit path. The type is read again at this
                                // moment, so a change made while the dialog was open would take
                                // effect.
                                if (activity.clrz_cet_cllx.getText().toString().contains("牵引")) {
                                    activity.submitInfoGC();
                                } else {
                                    activity.submitInfo();
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Cancelling returns the button to its normal state so the user
                                // can edit and commit again.
                                activity.ok_commit.reset();
                            }
                        }).show();
            }
        }
    }

    // Shows the photo source dialog, creating it on first use
    private static void showPhotoDialog(CheLiangRenZhengActivity activity) {
        if(activity.mdPhoto == null){
            activity.mdPhoto = new MenuDialog.Builder(activity)
                    // 设置对话框内容
                    .setContentView(activity.dialogViewPhoto)
                    .setGravity(Gravity.BOTTOM)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                    .show();
        }else{
            activity.mdPhoto.show();
        }
    }



    /**
     * Camera callback for tractor pages. It remembers the photo path, which cameraPhoto compresses
     * and handleResult shows.
     */
    private void storeFileAndTakePhoto(File file) {
        this.filePath = file.getPath();
        cameraPhoto();
    }

    /**
     * Same for trailer pages, continuing in cameraPhotoGC.
     */
    private void storeFileAndTakePhotoGC(File file) {
        this.filePath = file.getPath();
        cameraPhotoGC();
    }

    /**
     * Copies the form into the submit fields. Labels are mapped back to codes by scanning the
     * dictionaries without break, so with duplicate labels the last match wins, and a label with
     * no match leaves the earlier code in place.
     */
    private void saveInfo() {
        nylx = clrz_cet_nylx.getText().toString();
        cpys = clrz_cet_cpys.getText().toString();

        for (ResultListBean.Result cpysB : BaseData.cpys_data) {
            if (cpys.equals(cpysB.getDescription())) {
                colorType = cpysB.getValue();
            }
        }


        for (ResultListBean.Result nylxB : BaseData.clnylx_data) {
            if (nylx.equals(nylxB.getDescription())) {
                oilType = nylxB.getValue();
            }
        }

        // getText().toString() does not return null, so these comparisons keep the typed text.
        // engineNum, issueDate, approvedCapacity and fileNo fall back to result only when the view
        // itself is null.
        vehicleNum = null == clrz_cet_cphm.getText().toString() ? "" : clrz_cet_cphm.getText().toString();
        vin = clrz_cet_clsbdm.getText().toString();
        engineNum = clrz_cet_fdjh == null ? result.getEngineNum() : clrz_cet_fdjh.getText().toString();
        registerDate = null == clrz_cet_zcrq.getText().toString() ? result.getRegisterDate() : clrz_cet_zcrq.getText().toString();
        issueDate = clrz_cet_fzrq == null ? result.getIssueDate() : clrz_cet_fzrq.getText().toString();
        inspectionRecord = clrz_cet_xszyxq.getText().toString();
        approvedCapacity = clrz_cet_hdzrs == null ? result.getApprovedCapacity() : clrz_cet_hdzrs.getText().toString();
        fileNo = cet_trailerFileNo == null ? result.getFileNo() : cet_trailerFileNo.getText().toString();//档案编号
        approvedLoad = clrz_cet_hdzzl.getText().toString();
        grossMass = clrz_cet_zzl.getText().toString();
        overallDimension = clrz_overallDimension.getText().toString();
        // The dictId of the chosen ownership entry becomes text. The first entry has dictId 1, so
        // with no pick relationType is "1".
        relationType = "" + ddlData4.get(ddl_index4).getDictId();
        workFileNo = clrz_cet_dlyszh.getText().toString();
        validityPeriodDate = clrz_cet_yszyxq.getText().toString();
        vehicleOwner = clrz_cet_clsyr.getText().toString();
        socialCreditOrCardNo = clrz_cet_syrzj.getText().toString();
        vehicleOwnerPhoneNo = clrz_cet_syrsjh.getText().toString();
        // roadPermitNo is taken from cet_insuranceCompany and roadPermitNoDate from
        // tv_roadPermitNoDate. getCarData fills the same views from these fields, so the pairing
        // must stay the same in both places.
        roadPermitNo = cet_insuranceCompany.getText().toString();
        roadPermitNoDate = tv_roadPermitNoDate.getText().toString();
        // Turns the shown labels into the values sent. tv_length showing "9.6米" gives carLength
        // "11", and tv_width showing "2.5米" gives carWidth "2.5米". If no entry matches, the
        // previous value stays, such as one loaded by getCarData.
        for (ResultListBean.Result l : bdt.getDdlData()) {
            if (l.getDescription().equals(tv_length.getText().toString())) {
                carLength = l.getValue();
            }
        }
        for (ResultListBean.Result w : bdtWidth.getDdlData()) {
            if (w.getDescription().equals(tv_width.getText().toString())) {
                carWidth = w.getValue();
            }
        }
        for (ResultListBean.Result h : bdtHeight.getDdlData()) {
            if (h.getDescription().equals(tv_height.getText().toString())) {
                carHeight = h.getValue();
            }
        }
        insuranceRemarks = cet_insuranceRemarks.getText().toString();
        // Writes the static field, so the text in this input is what all tractor and trailer
        // builders send as issuingAuthority.
        issuingAuthority=cet_issuingAuthority.getText().toString();

    }


    /**
     * 设置日期弹框
     */
    private void setRiQi(int startYear, int endYear, String title, AppCompatTextView tv) {
        // Date picker shared by the tractor date fields. It opens on the date currently shown in
        // tv and writes eight digits back into it.
        DateDialog.Builder builder = new DateDialog.Builder(this, startYear, endYear);
        builder.setTitle(title)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setDate(tv.getText().toString())
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // DateDialog delivers months counted from 1 while Calendar counts from 0,
                        // hence month - 1. Month 5 and day 9 produce "0509" after the four-digit
                        // year.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        String data = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
                        tv.setText(data);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


    /**
     * Tractor checks in a fixed order. The first failure shows a toast, flashes the button through
     * showError and returns false. Passing also has side effects: an empty energy type clears
     * oilType, and empty approved load or gross mass fields receive "--", which saveInfo then
     * sends.
     */
    private boolean canCommit() {

        if (vehicleLicenseFontPicFileID == 0) {
            toast("请上传行驶证主页");
            showError();
            return false;
        }
        if (vehicleLicenseBackPicFileID == 0) {
            toast("请上传行驶证副页");
            showError();
            return false;
        }
        // The transport license photo is required only while ll_dlysz is VISIBLE. The blue and
        // green plate branches set it INVISIBLE, which this test treats as not required.
        if (vehicleWorkLicenseFileID == 0 && ll_dlysz.getVisibility()==View.VISIBLE) {
            toast("请上传道路运输证");
            showError();
            return false;
        }


        if (StringUtil.checkEditTextNull(clrz_cet_cphm)) {
            toast("请输入车牌号码");
            showError();
            return false;
        }
        if (clrz_cet_cllx.getText().toString().equals("")) {
            toast("请选择车辆类型");
            showError();
            return false;
        }
        if (clrz_cet_cpys.getText().toString().equals("")) {
            toast("请选择车牌颜色");
            showError();
            return false;
        }

        // The license number is likewise required only while its row is VISIBLE; the same plate
        // colors set that row GONE.
        if (StringUtil.checkEditTextNull(clrz_cet_dlyszh) && ll_dlyszh.getVisibility()==View.VISIBLE) {
            toast("请输入道路运输证号");
            showError();
            return false;
        }
        // Clearing oilType here means an energy type left blank is sent empty, whatever an earlier
        // recognition stored; saveInfo then finds no match for the empty label and keeps it empty.
        if (clrz_cet_nylx.getText().toString().equals("")) {
            oilType="";
        }

        // The weights are optional: an empty field gets "--" instead of failing the check.
        if (StringUtil.checkEditTextNull(clrz_cet_hdzzl)) {
            clrz_cet_hdzzl.setText("--");
        }
        if (StringUtil.checkEditTextNull(clrz_cet_zzl)) {
            clrz_cet_zzl.setText("--");
        }

        return true;
    }
    /**
     * Trailer checks, run only for types containing "牵引". With the checkbox checked, a super-card
     * photo and a plate suffice. Otherwise both license pages, the plate, the transport license
     * photo, a plate containing "挂" and a transport license number are required. The assignments
     * inside the tests store trailerNumG and trailerWorkFileNo as they check them.
     */
    private boolean canCommitGC() {

        // The super-card branch skips the license pages and transport number entirely, so those
        // ids may still be 0 when the trailer builders send them.
        if (checkbox_chaopai.isChecked()){
            if (vehicleSuperCardFileID == 0) {
                toast("请上传车牌号照片(超牌)");
                showError();
                return false;
            }

            if ((trailerNumG=cet_trailerNumG.getText().toString()).equals("")) {
                toast("请输入挂车车牌号");
                showError();
                return false;
            }
        }else{
            if (trailerLicenseFontPicFileID == 0) {
                toast("请上传挂车行驶证主页");
                showError();
                return false;
            }
            if (trailerLicenseBackPicFileID == 0) {
                toast("请上传挂车行驶证副页");
                showError();
                return false;
            }

            if ((trailerNumG=cet_trailerNumG.getText().toString()).equals("")) {
                toast("请输入挂车车牌号");
                showError();
                return false;
            }


            if (trailerWorkLicenseFileID == 0) {
                toast("请上传挂车运输证");
                showError();
                return false;
            }

            // A plate without "挂" is taken as a sign that a non-trailer license was uploaded, so
            // the user is asked for a trailer license photo.
            if(!trailerNumG.contains("挂")){
                toast("请上传挂车行驶证照片");
                showError();
                return false;
            }


            if ((trailerWorkFileNo=cet_trailerWorkFileNo_gc.getText().toString()).equals("")) {
                toast("请输入挂车运输证号");
                showError();
                return false;
            }
        }

        // After the checks, the remaining trailer fields are copied. None of them is required, so
        // empty text is sent empty.
        trailerFileNo=cet_trailerFileNo_gc.getText().toString();
        trailerInspectionRecord=tv_trailerInspectionRecord_gc.getText().toString();

        // Maps the plate color label to its code as saveInfo does. Without a match, colorTypeG
        // keeps its earlier value.
        cpysG = clrz_cet_cpys_gc.getText().toString();
        for (ResultListBean.Result cpysB : BaseData.cpys_data) {
            if (cpysG.equals(cpysB.getDescription())) {
                colorTypeG = cpysB.getValue();
            }
        }
        // oilTypeG starts as the shown label and is replaced by the code only when a description
        // matches, so an unmatched label is sent as the label itself.
        oilTypeG = clrz_cet_nylx_gc.getText().toString();
        for (ResultListBean.Result nylxB : BaseData.clnylx_data) {
            if (nylxB.getDescription().equals(clrz_cet_nylx_gc.getText().toString())) {
                oilTypeG = nylxB.getValue();
            }
        }

        trailerissuingAuthorityG=cet_issuingAuthority_gc.getText().toString();

        // Sizes come from the pickers' current selection rather than from the text views, so they
        // reflect what BDTools reports as selected.
        trailercarLong = bdtG.getSelectValue().getValue();
        trailercarWide = bdtGWidth.getSelectValue().getValue();
        trailercarHigh = bdtGHeight.getSelectValue().getValue();

        trailerApprovedLoad=cet_trailerApprovedLoad_gc.getText().toString();

        trailerGrossMass=cet_trailerGrossMass_gc.getText().toString();
        // An empty trailer gross mass is sent as "--". From here on nothing can fail, so reaching
        // this part always ends in true.
        if (trailerGrossMass.equals("")) {
            trailerGrossMass = "--";
        }

        trailerUseCharacter=cet_useCharacter_gc.getText().toString();
        trailerOverallDimension=clrz_overallDimension_gc.getText().toString();
        return true;
    }

    /**
     * Stores the upload result for one image slot, chosen by type, then shows the picked image in
     * imageView with rounded corners. Only VEHICLE_FONT_PIC and VEHICLE_BACK_PIC fill form fields. The
     * other known types only record a file id, and an unknown type records nothing but still loads
     * the image.
     */
    final void handleResult(ResultClassBean resultClassBean, List<String> pickedPaths, AppCompatImageView imageView, String type) {
        switch (type) {
            case "VEHICLE_FONT_PIC":
                //行驶证正面
                result.setVehicleLicenseFontPicFileID(resultClassBean.getResult().getFileId());
                // Front page: copies the recognized identity fields into result, which the add
                // builders later send for use character, address and model.
                result.setVehicleNum(resultClassBean.getResult().getVehicleNum());
                result.setVehicleCodeType(resultClassBean.getResult().getVehicleCodeType());
                result.setVehicleOwner(resultClassBean.getResult().getVehicleOwner());
                result.setUseCharacter(resultClassBean.getResult().getUseCharacter());
                result.setAddress(resultClassBean.getResult().getAddress());
                result.setModel(resultClassBean.getResult().getModel());
                result.setEngineNum(resultClassBean.getResult().getEngineNum());
                result.setRegisterDate(resultClassBean.getResult().getRegisterDate());
                result.setIssueDate(resultClassBean.getResult().getIssueDate());
                result.setVin(resultClassBean.getResult().getVin());
                result.setVehicleType(resultClassBean.getResult().getVehicleType());
                clrz_cet_xszyxq.setText(resultClassBean.getResult().getInspectionRecord());

                // These views are filled inside a try, so an exception here does not stop the
                // plate, type and dates below.
                try {
                    cet_clsbdm.setText(resultClassBean.getResult().getVin());
                    cet_useCharacter.setText(resultClassBean.getResult().getUseCharacter());
                    useCharacter = resultClassBean.getResult().getUseCharacter();
                    clrz_cet_hdzrs.setText(resultClassBean.getResult().getApprovedCapacity());
                    String issuingAuthority = resultClassBean.getResult().getIssuingAuthority();
                    result.setIssuingAuthority(issuingAuthority);
                    cet_issuingAuthority.setText(issuingAuthority);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The id arrives as text, and new Long parses it into the field that canCommit
                // checks for 0.
                vehicleLicenseFontPicFileID = new Long(resultClassBean.getResult().getFileId());
                clrz_cet_cphm.setText(result.getVehicleNum());
                // Looks up the recognized type label in the type list to set the picker position
                // and the code sent as vehicleCodeType; the first match wins. Without a match the
                // code keeps its earlier value while the label below is still shown.
                for (int i = 0; i < ddlData1.size(); i++) {
                    if (ddlData1.get(i).getDescription().equals(result.getVehicleType())) {
                        ddl_index1 = i;
                        clrz_cet_cllx.setText(ddlData1.get(i).getDescription());
                        vehicleCodeType = ddlData1.get(i).getValue();
                        break;
                    }
                }
                clrz_cet_clsyr.setText(result.getVehicleOwner());
                clrz_cet_fdjh.setText(result.getEngineNum());
                clrz_cet_zcrq.setText(result.getRegisterDate());
                clrz_cet_fzrq.setText(result.getIssueDate());
                clrz_cet_clsbdm.setText(result.getVin());

                clrz_cet_cllx.setText(result.getVehicleType());
                // A type containing "牵引" turns the trailer switch on, shows the trailer section
                // and hides the approved load row. Any other type turns the switch off and hides
                // the trailer section.
                if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                    to.setChecked(true);
                    ll_gc.setVisibility(View.VISIBLE);
                    vw_gc.setVisibility(View.GONE);
                    ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                } else {
                    to.setChecked(false);
                    ll_gc.setVisibility(View.GONE);
                    vw_gc.setVisibility(View.VISIBLE);
                }

                break;
            case "XSZ_FY_BM":
                //行驶证副页背面
                result.setXszFyBmPicFileID(resultClassBean.getResult().getFileId());
                xszFyBmPicFileID = new Long(resultClassBean.getResult().getFileId());
                break;
            case "VEHICLE_WORK_PIC":
                //道路运输证
                result.setVehicleWorkLicenseFileID(resultClassBean.getResult().getFileId());
                vehicleWorkLicenseFileID = new Long(resultClassBean.getResult().getFileId());
                break;
            // Back page. zcfyNumA keeps its plate, so a later front page with another plate can
            // invalidate this page in the upload callbacks.
            case "VEHICLE_BACK_PIC":
                //行驶证反页
                zcfyNumA = resultClassBean.getResult().getVehicleNum();
                result.setVehicleLicenseBackPicFileID(resultClassBean.getResult().getFileId());
                result.setApprovedLoad(resultClassBean.getResult().getApprovedLoad());
                result.setFileNo(resultClassBean.getResult().getFileNo());
                result.setGrossMass(resultClassBean.getResult().getGrossMass());
                result.setTractionMass(resultClassBean.getResult().getTractionMass());
                result.setUnladenMass(resultClassBean.getResult().getUnladenMass());
                result.setOverallDimension(resultClassBean.getResult().getOverallDimension());
                result.setOilType(resultClassBean.getResult().getOilType());
                clrz_overallDimension.setText(result.getOverallDimension());
                clrz_cet_hdzrs.setText(resultClassBean.getResult().getApprovedCapacity());
                try {
                    // Weights arrive in kilograms with a "kg" suffix and are shown in tonnes
                    // through Double.toString: "1495kg" becomes "1.495" and "3000kg" becomes
                    // "3.0". Missing or unparsable text shows "--" and leaves approvedLoad
                    // unchanged.
                    approvedLoad = (new Double(result.getApprovedLoad().replace("kg", "")) / 1000) + "";
                    clrz_cet_hdzzl.setText(approvedLoad);
                } catch (Exception e) {
                    clrz_cet_hdzzl.setText("--");
                }

                cet_trailerFileNo.setText(resultClassBean.getResult().getFileNo());
                try {
                    // Gross mass uses the same conversion, so "4495kg" becomes "4.495".
                    grossMass = (new Double(result.getGrossMass().replace("kg", "")) / 1000) + "";
                    clrz_cet_zzl.setText(grossMass);
                } catch (Exception e) {
                    clrz_cet_zzl.setText("--");
                }

                try {
                    // Traction and unladen mass use three fixed decimals instead: "3000kg" becomes
                    // "3.000" and "1250kg" becomes "1.250".
                    DecimalFormat df = new DecimalFormat("#0.000");//格式化到小数点后三位。
                    tractionMass = df.format((new Double(result.getTractionMass().replace("kg", ""))) / 1000);
                    clrz_cet_zqyzl.setText(tractionMass);
                } catch (Exception e) {
                    clrz_cet_zqyzl.setText("--");
                }

                try {
                    DecimalFormat df = new DecimalFormat("#0.000");//格式化到小数点后三位。
                    unladenMass = df.format((new Double(result.getUnladenMass().replace("kg", ""))) / 1000);
                    clrz_cet_zbzl.setText(unladenMass);
                } catch (Exception e) {
                    clrz_cet_zbzl.setText("--");
                }


                clrz_cet_wkcc.setText(result.getOverallDimension());
                vehicleLicenseBackPicFileID = new Long(resultClassBean.getResult().getFileId());
                // The recognized energy type is a label. If it matches a dictionary description it
                // becomes that entry's code and the field shows the label; otherwise oilType keeps
                // the raw label.
                oilType = result.getOilType();

                for (ResultListBean.Result t : BaseData.clnylx_data) {
                    if (t.getDescription().equals(oilType)) {
                        oilType = t.getValue();
                        clrz_cet_nylx.setText(t.getDescription());
                    }
                }
                break;
            case "XSZ_GC_FY_BM":
                //挂车行驶证副页背面
                result.setXszGcFyBmPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "TRAILER_FONT_PIC":
                //挂车行驶证正面
                result.setTrailerLicenseFontPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "TRAILER_BACK_PIC":
                //挂车行驶证反页
                result.setTrailerLicenseBackPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "TRAILER_WORK_PIC":
                //挂车道路运输证
                result.setTrailerWorkLicenseFileID(resultClassBean.getResult().getFileId());
                break;
            case "BUSINESS_LICENSE_OR_ID_CARD":
                //营业执照或身份证
                result.setBusLicenseOrCardPicFileID(resultClassBean.getResult().getFileId());
                break;
            case "ROAD_OPERATION_PERMIT":
                //道路运输经营许可证
                result.setRoadOperPermitPicFileID(resultClassBean.getResult().getFileId());
                break;
            default:
                break;

        }
        // The preview comes from filePath for camera shots and from the first picked path for
        // gallery picks, with 5 dp corners converted to pixels. The callers have already loaded
        // the compressed file into the same view, so this load replaces that one.
        if (pickedPaths == null) {
            GlideApp.with(getActivity()).load(filePath).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(imageView);
        } else {
            GlideApp.with(getActivity()).load(pickedPaths.get(0)).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(imageView);
        }
    }

    /**
     * Loads the dictionaries into the pickers and sets the mode. With type "update" it titles the
     * screen for editing and loads the saved vehicle and trailer; otherwise it opens the plate
     * color picker at once. Any exception is printed, and the screen stays as initView built it.
     */
    @Override
    protected void initData() {
        try {

            getData();
            getDataGC();

            // getDataGC, called just above, also calls getCarData, so in update mode the vehicle
            // details are requested from both places.
            if ("update".equals(getIntent().getStringExtra("type"))) {
                title.setTitle("编辑车辆");
                ok_commit.setText("提交");
                getCarData();
                getCarDataGC();
                // Installed after the data requests have been sent. Turning the switch on hides
                // the approved load row and labels the button according to dus. Turning it off is
                // refused for a type containing "牵引", which shows a toast and forces the switch
                // back on.
                to.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                            if (dus.equals("1") || dus.equals("2") || dus.equals("4")) {
                                ok_commit.setText("返回");
                            } else {
                                ok_commit.setText("提交");
                            }
                        } else {
                            if (!"请选择".equals(clrz_cet_cllx.getText().toString())) {
                                if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                                    toast(clrz_cet_cllx.getText().toString() + " 挂车信息必填");
                                    ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                                    to.setChecked(true);
                                    ll_gc.setVisibility(View.VISIBLE);
                                    vw_gc.setVisibility(View.GONE);
                                } else {
                                    ok_commit.setText("提交");
                                }
                            } else {
                                ok_commit.setText("提交");
                            }
                        }
                    }
                });
                // A vehiclestatus of "1" or "2" turns the button into a plain close and locks the
                // switch.
                if ("2".equals(getIntent().getStringExtra("vehiclestatus")) || "1".equals(getIntent().getStringExtra("vehiclestatus"))) {
                    ok_commit.setText("返回");
                    to.setClickable(false);
                }

            } else {
                // setChecked runs before the listener is attached, so the initial state does not
                // trigger it.
                md2.show();
                to.setChecked(true);

                // Same rules as the update listener, except that switching on always labels the
                // button "提交".
                to.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ok_commit.setText("提交");
                            ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                        } else {
                            if (!"请选择".equals(clrz_cet_cllx.getText().toString())) {
                                if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                                    toast(clrz_cet_cllx.getText().toString() + " 挂车信息必填");
                                    ll_clrz_cet_hdzzl.setVisibility(View.GONE);
                                    to.setChecked(true);
                                    ll_gc.setVisibility(View.VISIBLE);
                                    vw_gc.setVisibility(View.GONE);
                                } else {
                                    ok_commit.setText("提交");
                                }
                            } else {
                                ok_commit.setText("提交");
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the saved vehicle and fills the tractor part of the form, restoring images from file
     * ids, labels from codes and plain fields as they were stored. If dus is "1", "2" or "4", the
     * form is also locked, once right after sending and again when the response arrives.
     */
    private void getCarData() {
        try {
            // A missing "id" extra gives 0, which is also sent as the vehicle ID. It is stored in
            // result only when it is not 0, so a new record keeps a null id.
            id = getIntent().getIntExtra("id", 0);
            if (id != 0) {
                result.setId(id+"");
            }

            // An empty or missing token is sent as the text "null" rather than left out, the same
            // rule every request in this class follows.
            EasyHttp.post(this)
                    .api(new CarDetailsApi()
                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                            .setvehicleId(id)
                    )
                    .request(new HttpCallback<VehicleLicense>(this) {

                        @Override
                        public void onSucceed(VehicleLicense data) {
                            // When OnTokenInvalid.doIt reports true, the response is abandoned. A
                            // code other than 200 shows the server message and stops.
                            if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) {
                                return;
                            }
                            if (data.getCode() != 200) {
                                toast(data.getMessage());
                                return;
                            }

                            // The button label depends on whether the saved record has a trailer;
                            // later steps in this callback may change it again.
                            if(data.getResult().getTrailerVehicle() != null){
                                ok_commit.setText("提交");
                            }else {
                                ok_commit.setText("修改");
                            }

                            // Each image is restored inside its own try, so a missing id or
                            // license block skips only that image. The id is stored both in the
                            // long field and in result, so either builder style sends it.
                            try {
                                vehicleLicenseFontPicFileID = data.getResult().getVehicleLicense().getVehicleLicenseFontPicFileID();
                                result.setVehicleLicenseFontPicFileID(vehicleLicenseFontPicFileID +"");
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(vehicleLicenseFontPicFileID + "", AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .into(clrz_img_xszzy);
                            } catch (Exception e) {

                            }


                            try {
                                vehicleLicenseBackPicFileID = data.getResult().getVehicleLicense().getVehicleLicenseBackPicFileID();
                                result.setVehicleLicenseBackPicFileID(vehicleLicenseBackPicFileID +"");
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(vehicleLicenseBackPicFileID + "",AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .into(clrz_img_xszfy);
                            } catch (Exception e) {

                            }


                            try {
                                // The inspection page shows R.mipmap.danju when the load fails.
                                xszFyBmPicFileID = data.getResult().getVehicleLicense().getXszFyBmPicFileID();
                                result.setXszFyBmPicFileID(xszFyBmPicFileID +"");
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(xszFyBmPicFileID + "",AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .error(R.mipmap.danju)
                                        .into(clrz_img_xszfybm);
                            } catch (Exception e) {

                            }


                            try {
                                vehicleWorkLicenseFileID = data.getResult().getVehicleLicense().getVehicleWorkLicenseFileID();
                                result.setVehicleWorkLicenseFileID(vehicleWorkLicenseFileID +"");
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(vehicleWorkLicenseFileID + "",AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                                getResources().getDisplayMetrics())))
                                        .into(clrz_img_clyyz);
                            } catch (Exception e) {

                            }


                            //车牌颜色
                            colorType = data.getResult().getVehicleLicense().getColorType();
                            // Turns the saved plate color code into its label. "蓝色" or "绿色" hide
                            // the transport license rows, which also drops those requirements in
                            // canCommit.
                            for (ResultListBean.Result result22 : BaseData.cpys_data) {

                                if(colorType.equals(result22.getValue())){

                                    clrz_cet_cpys.setText(result22.getDescription());

                                    if ("蓝色".equals(result22.getDescription()) || "绿色".equals(result22.getDescription())){
                                        ll_dlysz.setVisibility(View.INVISIBLE);
                                        ll_dlyszh.setVisibility(View.GONE);
                                    }else{
                                        ll_dlysz.setVisibility(View.VISIBLE);
                                        ll_dlyszh.setVisibility(View.VISIBLE);
                                    }

                                }
                            }

                            //能源类型
                            oilType = data.getResult().getVehicleLicense().getOilType();
                            for (ResultListBean.Result result21 : BaseData.clnylx_data) {

                                if(oilType.equals(result21.getValue())){

                                    clrz_cet_nylx.setText(result21.getDescription());
                                }
                            }

                            //车辆类型
                            vehicleCodeType = data.getResult().getVehicleLicense().getVehicleCodeType();
                            // Restores the type label from its code. A type containing "牵引" opens
                            // the trailer section; any other type sets the button to "提交".
                            for (ResultListBean.Result result20 : BaseData.cllx_data) {

                                if(vehicleCodeType.equals(result20.getValue())){

                                    clrz_cet_cllx.setText(result20.getDescription());
                                    if (!"请选择".equals(clrz_cet_cllx.getText().toString())){
                                        if (clrz_cet_cllx.getText().toString().contains("牵引")){
                                            to.setChecked(true);
                                            ll_gc.setVisibility(View.VISIBLE);
                                            vw_gc.setVisibility(View.GONE);
                                        }else {
                                            ok_commit.setText("提交");


                                        }
                                    }
                                }
                            }
                            //车辆类型
                            vehicleType = data.getResult().getVehicleLicense().getVehicleType();

                            //车辆长度
                            vehicleLength = data.getResult().getVehicleLicense().getVehicleLength();
                            for (ResultListBean.Result result19 : BaseData.chechang_data) {

                                if(vehicleLength.equals(result19.getValue())){
                                    result19.getDescription();
                                }
                            }
                            //车牌号码
                            vehicleNum = data.getResult().getVehicleLicense().getVehicleNum();
                            // zczyNumB keeps the saved plate, so a new front page with a different
                            // plate clears the back page in the upload callbacks.
                            zczyNumB = vehicleNum;
                            clrz_cet_cphm.setText(vehicleNum);
                            //车辆所有人
                            vehicleOwner = data.getResult().getVehicleLicense().getVehicleOwner();
                            clrz_cet_clsyr.setText(vehicleOwner);
                            //使用性质
                            useCharacter = data.getResult().getVehicleLicense().getUseCharacter();
                            result.setUseCharacter(useCharacter);
                            cet_useCharacter.setText(useCharacter);
                            //车辆VIN号
                            vin = data.getResult().getVehicleLicense().getVin();
                            cet_clsbdm.setText(vin);
                            //发证机关
                            issuingAuthority = data.getResult().getVehicleLicense().getIssuingAuthority();
                            cet_issuingAuthority.setText(issuingAuthority);
                            //注册日期
                            registerDate = data.getResult().getVehicleLicense().getRegisterDate();
                            clrz_cet_zcrq.setText(registerDate);
                            //发证日期
                            issueDate = data.getResult().getVehicleLicense().getIssueDate();
                            clrz_cet_fzrq.setText(issueDate);
                            //行驶证有效期
                            inspectionRecord = data.getResult().getVehicleLicense().getInspectionRecord();
                            clrz_cet_xszyxq.setText(inspectionRecord);
                            //核定载重量
                            approvedLoad = data.getResult().getVehicleLicense().getApprovedLoad();
                            clrz_cet_hdzzl.setText(approvedLoad);
                            //总质量
                            grossMass = data.getResult().getVehicleLicense().getGrossMass();
                            clrz_cet_zzl.setText(grossMass);
                            //档案编号
                            fileNo = data.getResult().getVehicleLicense().getFileNo();
                            cet_trailerFileNo.setText(fileNo);

                            //外廓尺寸宽
                            carWidth = data.getResult().getVehicleLicense().getCarWide() == null ? "" : data.getResult().getVehicleLicense().getCarWide();
                            // Saved width and height are matched against the picker values to
                            // restore their labels. A null becomes "" and matches nothing, leaving
                            // the label empty.
                            for (ResultListBean.Result result18 : bdtWidth.getDdlData()) {
                                if(carWidth.equals(result18.getValue())){
                                    tv_width.setText(result18.getDescription());
                                }
                            }
                            //外廓尺寸高
                            carHeight = data.getResult().getVehicleLicense().getCarHigh() != null ? data.getResult().getVehicleLicense().getCarHigh() : "";
                            for (ResultListBean.Result result18 : bdtHeight.getDdlData()) {
                                if(carHeight.equals(result18.getValue())){
                                    tv_height.setText(result18.getDescription());
                                }
                            }
                            //外廓尺寸
                            overallDimension = data.getResult().getVehicleLicense().getOverallDimension();
                            clrz_overallDimension.setText(overallDimension);

                            //道路运输证证号
                            workFileNo = data.getResult().getVehicleLicense().getWorkFileNo();
                            clrz_cet_dlyszh.setText(workFileNo);

                            //运输证有效期
                            validityPeriodDate = data.getResult().getVehicleLicense().getValidityPeriodDate();
                            clrz_cet_yszyxq.setText(validityPeriodDate);


                            //承运险保险公司
                            roadPermitNo = data.getResult().getVehicleLicense().getRoadPermitNo();
                            cet_insuranceCompany.setText(roadPermitNo);
                            //承运险保险到期日期
                            roadPermitNoDate = data.getResult().getVehicleLicense().getRoadPermitNoDate();
                            tv_roadPermitNoDate.setText(roadPermitNoDate);


                            //保险备注
                            insuranceRemarks = data.getResult().getVehicleLicense().getInsuranceRemarks();
                            cet_insuranceRemarks.setText(insuranceRemarks);


                            vehicleLength = data.getResult().getVehicleLicense().getVehicleLength();

                            tractionMass = data.getResult().getVehicleLicense().getTractionMass();

                            unladenMass = data.getResult().getVehicleLicense().getUnladenMass();

                            // A vehiclestatus of "2" makes the button a close and locks the switch
                            // once the data is in.
                            if ("2".equals(getIntent().getStringExtra("vehiclestatus"))){
                                ok_commit.setText("返回");
                                //设置挂车为不可选上
                                to.setClickable(false);
                            }

                            if(dus.equals("1") || dus.equals("2") || dus.equals("4")){
                                authentication();
                                ok_commit.setText("返回");
                            }
                        }

                        private void noClick(ClearEditText cet) {
                            cet.setFocusable(false);
                            cet.setEnabled(false);
                            cet.setTextColor(getResources().getColor(R.color.black80));
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                            showError();

                        }
                    });

            // The lock is applied here, right after sending the request and before the response;
            // the callback applies it again after filling the fields.
            if(dus.equals("1") || dus.equals("2") || dus.equals("4")){
                authentication();
                ok_commit.setText("返回");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Read-only mode. It hides every upload button and stops taps and input on the license, size,
     * insurance and trailer fields. Clickable is set false after initView registered listeners; a
     * later setOnClickListener on these views would make them clickable again.
     */
    private void authentication() {
        //正车
        sub_zc_xszzy.setVisibility(View.GONE);
        sub_zc_xszfy.setVisibility(View.GONE);
        sub_zc_xsznsy.setVisibility(View.GONE);
        sub_zc_xszysz.setVisibility(View.GONE);
        //挂车
        sub_gc_xszzy.setVisibility(View.GONE);
        sub_gc_xszfy.setVisibility(View.GONE);
        sub_gc_xsznsy.setVisibility(View.GONE);
        sub_gc_xszysz.setVisibility(View.GONE);
        sub_gc_chao.setVisibility(View.GONE);
        //----------------------------------------------------
        checkbox_chaopai.setClickable(false);
        clrz_img_xszzy.setClickable(false);
        clrz_img_xszfy.setClickable(false);
        clrz_img_xszfybm.setClickable(false);
        clrz_img_clyyz.setClickable(false);

        noClick(clrz_cet_cphm);     //车牌号码
        clrz_cet_cpys.setClickable(false);      //车牌颜色
        clrz_cet_cllx.setClickable(false);      //车辆类型

        noClick(clrz_cet_clsyr);    //车辆所有人
        noClick(cet_useCharacter);  //使用性质
        noClick(cet_clsbdm);        //车辆识别代码
        noClick(cet_issuingAuthority);      //发证机关

        clrz_cet_zcrq.setClickable(false);  //注册日期
        clrz_cet_fzrq.setClickable(false);  //发证日期
        clrz_cet_xszyxq.setClickable(false);    //行驶证有效期
        clrz_cet_nylx.setClickable(false);      //能源类型

        noClick(clrz_cet_hdzzl);    //核定质量
        noClick(clrz_cet_zzl);     //总质量
        noClick(cet_trailerFileNo);   //档案编号
        tv_length.setClickable(false);  //车辆外廓尺寸 长
        tv_width.setClickable(false);   //车辆外廓尺寸 width
        tv_height.setClickable(false);  //车辆外廓尺寸 height
        noClick(clrz_overallDimension);    //整车尺寸
        clrz_cet_cxcc.setClickable(false);      //车辆尺寸(车型尺寸)
        noClick(clrz_cet_dlyszh);   //道路运输证号
        clrz_cet_yszyxq.setClickable(false);    //运输证有效期
        noClick(cet_insuranceCompany); //承保公司
        tv_roadPermitNoDate.setClickable(false);
        noClick(cet_insuranceRemarks);    //保险备注
        //----------------------------------------------------
        clrz_gcchao_img.setClickable(false);
        clrz_gczy_img.setClickable(false);
        clrz_gcfy_img.setClickable(false);
        clrz_gcfybm_img.setClickable(false);
        clrz_gcysz_img.setClickable(false);

        noClick(cet_trailerNumG);                 //挂车牌号
        clrz_cet_cpys_gc.setClickable(false);     //挂车牌照颜色
        clrz_cet_cllx_gc.setClickable(false);     //挂车车辆类型
        noClick(clrz_cet_clsyr_gc);               //挂车所有人
        noClick(cet_useCharacter_gc);             //挂车使用性质
        noClick(cet_clsbdm_gc);                   //挂车车辆识别代码
        noClick(cet_issuingAuthority_gc);         //挂车发证机关
        clrz_cet_zcrq_gc.setClickable(false);     //挂车注册日期
        clrz_cet_fzrq_gc.setClickable(false);     //挂车发证日期
        tv_trailerInspectionRecord_gc.setClickable(false);//挂车检验记录
        clrz_cet_nylx_gc.setClickable(false);     //挂车能源类型
        noClick(cet_trailerApprovedLoad_gc);      //挂车核定载质量
        noClick(cet_trailerGrossMass_gc);         //挂车总质量
        noClick(cet_trailerFileNo_gc);            //挂车档案编号
        tv_length_gc.setClickable(false);         //挂车长
        tv_width_gc.setClickable(false);          //挂车宽
        tv_height_gc.setClickable(false);          //挂车高
        noClick(clrz_overallDimension_gc);        //挂车外廓尺寸
        noClick(cet_trailerWorkFileNo_gc);        //挂车工作证档案编号
        tv_trailerValidityPeriodDate_gc.setClickable(false); //挂车证书有效期
    }

    /**
     * Stops focus and input and greys the text with R.color.black80, so the value stays readable
     * but cannot change.
     */
    private void noClick(ClearEditText cet) {
        cet.setFocusable(false);
        cet.setEnabled(false);
        cet.setTextColor(getResources().getColor(R.color.black80));
    }

    /**
     * Colors the first character of the current text. The text must have at least one character,
     * since the span covers index 0 to 1.
     */
    public void setColorText(AppCompatTextView tv, int color) {
        SpannableString ss = new SpannableString(tv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ss.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    /**
     * Loads the tractor dictionaries. If a list in BaseData is null or empty, ToolUtils.jichushuju
     * is asked for the base data again. The copies below take whatever the lists hold at this
     * moment, and because they add rather than replace, calling this twice would duplicate
     * entries.
     */
    private void getData() {
        if (BaseData.chexing_data == null || BaseData.chechang_data == null || BaseData.cpys_data == null || BaseData.clnylx_data == null) {
            //再次请求基础数据
            ToolUtils.jichushuju(CheLiangRenZhengActivity.this);
        }
        if (BaseData.chexing_data.size() == 0 || BaseData.chechang_data.size() == 0 || BaseData.cllx_data.size() == 0 || BaseData.cpys_data.size() == 0 || BaseData.clnylx_data.size() == 0) {
            //再次请求基础数据
            ToolUtils.jichushuju(CheLiangRenZhengActivity.this);
        }
        // 车型
        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);

        // 车长
        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);

        // 车辆类型
        ddlData1.addAll(BaseData.cllx_data);
        ddlAdapter1.setData(ddlData1);

        // 车牌颜色
        ddlData2.addAll(BaseData.cpys_data);
        ddlAdapter2.setData(ddlData2);

        // 能源类型
        ddlData3.addAll(BaseData.clnylx_data);
        ddlAdapter3.setData(ddlData3);

        // 自有 / 外协
        ResultListBean.Result result1 = new ResultListBean.Result();
        // The ownership list is built here rather than taken from BaseData: dictId 1 for "自有" and
        // 2 for "外协".
        result1.setDescription("自有");
        result1.setDictId(1);
        ResultListBean.Result result2 = new ResultListBean.Result();
        result2.setDescription("外协");
        result2.setDictId(2);
        ddlData4.add(result1);
        ddlData4.add(result2);
        ddlAdapter4.setData(ddlData4);
    }

    /**
     * Shows the button's error state and resets it after 1000 ms so the user can try again.
     */
    private void showError() {
        ok_commit.showError();
        postDelayed(() -> {
            ok_commit.reset();
        }, 1000);
    }

    //提交数据
    final void submitInfo() {
        // Tractor-only submit. A null id in result means a new vehicle, and a null or empty road
        // permit date selects the second builder of each pair. Exceptions while building are
        // printed and flash the button.
        try {
            //新增
            if (result.getId() == null) {
                //判断 roadPermitNoDate 是否为空
                if (roadPermitNoDate != null && !"".equals(roadPermitNoDate)) {
                    //新增:roadPermitNoDate 不为空
                    iRoadPermitNoDate();
                } else {
                    //新增:roadPermitNoDate 为空
                    iRoadPermitNoDateNull();
                }
            } else {
                //编辑
                if (roadPermitNoDate != null && !"".equals(roadPermitNoDate)) {
                    //编辑:roadPermitNoDate 不为空
                    eRoadPermitNoDate();
                } else {
                    //编辑:roadPermitNoDate 为空
                    eRoadPermitNoDateNull();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    //新增:roadPermitNoDate 不为空
    private void iRoadPermitNoDate() {
        // Adds a tractor-only vehicle. User type 1 selects UploadCheLiangRenZhengApiSiJi2 and any
        // other type UploadCheLiangRenZhengApi2, both with the same fields. Use character,
        // address, model and page ids come from result as text, so ids restored by getCarData and
        // ids from fresh uploads are both sent.
        IRequestApi njson1;
        if (AppApplication.info.getUserType() == 1) {
            njson1 = new UploadCheLiangRenZhengApiSiJi2()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setUserId(AppApplication.info.getId())
                    .setvehicleNum(vehicleNum)
                    .setvehicleType(vehicleType)
                    .setvehicleLength(vehicleLength)
                    .setvehicleCodeType(vehicleCodeType)
                    .setcolorType(colorType)
                    .setoilType(oilType)
                    .setvin(vin)
                    .setengineNum(engineNum)
                    .setregisterDate(registerDate)
                    .setissueDate(issueDate)
                    .setinspectionRecord(inspectionRecord)
                    .setapprovedCapacity(approvedCapacity)
                    .setfileNo(fileNo)
                    .setapprovedLoad(approvedLoad)
                    .setgrossMass(grossMass)
                    .settractionMass(tractionMass)
                    .setunladenMass(unladenMass)
                    .setoverallDimension(overallDimension)
                    .setrelationType(relationType)
                    .setworkFileNo(workFileNo)
                    .setvalidityPeriodDate(validityPeriodDate)
                    .setvehicleOwner(vehicleOwner)
                    .setsocialCreditOrCardNo(socialCreditOrCardNo)
                    .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                    .setroadPermitNo(roadPermitNo)
                    .setroadPermitNoDate(roadPermitNoDate)
                    .setcarWide(carWidth)
                    .setcarHigh(carHeight)
                    .setuseCharacter(result.getUseCharacter())
                    .setaddress(result.getAddress())
                    .setmodel(result.getModel())
                    .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                    .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                    .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                    .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                    .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                    .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                    .setissuingAuthority(issuingAuthority)
                    .setinsuranceRemarks(insuranceRemarks);
        } else {
            njson1 = new UploadCheLiangRenZhengApi2()
                    .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                    .setUserId(AppApplication.info.getId())
                    .setvehicleNum(vehicleNum)
                    .setvehicleType(vehicleType)
                    .setvehicleLength(vehicleLength)
                    .setvehicleCodeType(vehicleCodeType)
                    .setcolorType(colorType)
                    .setoilType(oilType)
                    .setvin(vin)
                    .setengineNum(engineNum)
                    .setregisterDate(registerDate)
                    .setissueDate(issueDate)
                    .setinspectionRecord(inspectionRecord)
                    .setapprovedCapacity(approvedCapacity)
                    .setfileNo(fileNo)
                    .setapprovedLoad(approvedLoad)
                    .setgrossMass(grossMass)
                    .settractionMass(tractionMass)
                    .setunladenMass(unladenMass)
                    .setoverallDimension(overallDimension)
                    .setrelationType(relationType)
                    .setworkFileNo(workFileNo)
                    .setvalidityPeriodDate(validityPeriodDate)
                    .setvehicleOwner(vehicleOwner)
                    .setsocialCreditOrCardNo(socialCreditOrCardNo)
                    .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                    .setroadPermitNo(roadPermitNo)
                    .setroadPermitNoDate(roadPermitNoDate)
                    .setcarWide(carWidth)
                    .setcarHigh(carHeight)
                    .setuseCharacter(result.getUseCharacter())
                    .setaddress(result.getAddress())
                    .setmodel(result.getModel())
                    .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                    .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                    .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                    .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                    .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                    .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                    .setissuingAuthority(issuingAuthority)
                    .setinsuranceRemarks(insuranceRemarks);
        }
        // On code 200 the button shows success, and after 1000 ms CommonTiJiaoHouActivity opens;
        // when it comes back with 666, this screen also returns 666 and closes. Other codes show
        // the server message, or "其他问题" when there is none, and flash the button.
        EasyHttp.post(CheLiangRenZhengActivity.this).api(njson1).request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
            @Override
            public void onSucceed(ResultClassBean bean) {
                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, bean)) return;
                if (bean.getCode() == 200) {
                    toast("提交成功");
                    ok_commit.showSucceed();
                    postDelayed(() -> {
                        Intent intent = new Intent(CheLiangRenZhengActivity.this, CommonTiJiaoHouActivity.class);
                        CheLiangRenZhengActivity.this.startActivityForResult(intent, (resultCode1, resultData1) -> {
                            if (resultCode1 == 666) {
                                setResult(666);
                                finish();
                            }
                        });
                    }, 1000);
                } else {
                    if (bean.getMessage() != null) {
                        toast(bean.getMessage());
                    } else {
                        toast("其他问题");
                    }
                    showError();
                }
            }

            @Override
            public void onFail(Exception e) {
                toast("信息保存失败，请重新操作！");
                showError();
            }
        });
    }

    /**
     * Same request as iRoadPermitNoDate. roadPermitNoDate is null or empty here and is passed as
     * it is.
     */
    private void iRoadPermitNoDateNull() {

        int userType = AppApplication.info.getUserType();
        EasyHttp.post(this)
                .api(
                        userType == 1 ?
                                new UploadCheLiangRenZhengApiSiJi2()
                                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId())
                                        .setvehicleNum(vehicleNum)
                                        .setvehicleType(vehicleType)
                                        .setvehicleLength(vehicleLength)
                                        .setvehicleCodeType(vehicleCodeType)
                                        .setcolorType(colorType)
                                        .setoilType(oilType)
                                        .setvin(vin)
                                        .setengineNum(engineNum)
                                        .setregisterDate(registerDate)
                                        .setissueDate(issueDate)
                                        .setinspectionRecord(inspectionRecord)
                                        .setapprovedCapacity(approvedCapacity)
                                        .setfileNo(fileNo)
                                        .setapprovedLoad(approvedLoad)
                                        .setgrossMass(grossMass)
                                        .settractionMass(tractionMass)
                                        .setunladenMass(unladenMass)
                                        .setoverallDimension(overallDimension)
                                        .setrelationType(relationType)
                                        .setworkFileNo(workFileNo)
                                        .setvalidityPeriodDate(validityPeriodDate)
                                        .setvehicleOwner(vehicleOwner)
                                        .setsocialCreditOrCardNo(socialCreditOrCardNo)
                                        .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                                        .setroadPermitNo(roadPermitNo)
                                        .setroadPermitNoDate(roadPermitNoDate)
                                        .setcarWide(carWidth)
                                        .setcarHigh(carHeight)
                                        .setuseCharacter(result.getUseCharacter())
                                        .setaddress(result.getAddress())
                                        .setmodel(result.getModel())
                                        .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                                        .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                                        .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                                        .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                                        .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                                        .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                                        .setissuingAuthority(issuingAuthority)
                                        .setinsuranceRemarks(insuranceRemarks)
                                :
                                new UploadCheLiangRenZhengApi2()
                                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId())
                                        .setvehicleNum(vehicleNum)
                                        .setvehicleType(vehicleType)
                                        .setvehicleLength(vehicleLength)
                                        .setvehicleCodeType(vehicleCodeType)
                                        .setcolorType(colorType)
                                        .setoilType(oilType)
                                        .setvin(vin)
                                        .setengineNum(engineNum)
                                        .setregisterDate(registerDate)
                                        .setissueDate(issueDate)
                                        .setinspectionRecord(inspectionRecord)
                                        .setapprovedCapacity(approvedCapacity)
                                        .setfileNo(fileNo)
                                        .setapprovedLoad(approvedLoad)
                                        .setgrossMass(grossMass)
                                        .settractionMass(tractionMass)
                                        .setunladenMass(unladenMass)
                                        .setoverallDimension(overallDimension)
                                        .setrelationType(relationType)
                                        .setworkFileNo(workFileNo)
                                        .setvalidityPeriodDate(validityPeriodDate)
                                        .setvehicleOwner(vehicleOwner)
                                        .setsocialCreditOrCardNo(socialCreditOrCardNo)
                                        .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                                        .setroadPermitNo(roadPermitNo)
                                        .setroadPermitNoDate(roadPermitNoDate)
                                        .setcarWide(carWidth)
                                        .setcarHigh(carHeight)
                                        .setuseCharacter(result.getUseCharacter())
                                        .setaddress(result.getAddress())
                                        .setmodel(result.getModel())
                                        .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                                        .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                                        .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                                        .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                                        .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                                        .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                                        .setissuingAuthority(issuingAuthority)
                                        .setinsuranceRemarks(insuranceRemarks)

                )


                .request(new HttpCallback<ResultClassBean>(this) {

                    // Same handling as the add with a date: success opens the follow-up screen,
                    // and failure flashes the button.
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (!(OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data))) {
                            if (data.getCode() == 200) {
                                toast("提交成功");
                                ok_commit.showSucceed();
                                postDelayed(() -> {
                                    Intent intent = new Intent(getContext(), CommonTiJiaoHouActivity.class);

                                    startActivityForResult(intent, (requestCode, data1) -> {
                                        if (requestCode == 666) {

                                            CheLiangRenZhengActivity.this.setResult(666);

                                            finish();

                                        }
                                    });

                                }, 1000);
                            } else {
                                if (data.getMessage() != null) {
                                    toast(data.getMessage());
                                } else {
                                    toast("其他问题");
                                }
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        toast("信息保存失败，请重新操作！");
                        showError();


                    }
                });
    }

    /**
     * Edits a tractor-only vehicle and sends result's id as vehicleId. Unlike the other tractor
     * builders, the four page ids come from the long fields as text, so a back page cleared to 0
     * by a plate mismatch is sent as "0".
     */
    private void eRoadPermitNoDate() {

        int userType = AppApplication.info.getUserType();
        EasyHttp.post(this)
                .api(
                        userType == 1 ?
                                new UploadCheLiangRenZhengApiSiJi2()
                                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId())
                                        .setvehicleId(result.getId())
                                        .setvehicleNum(vehicleNum)
                                        .setvehicleType(vehicleType)
                                        .setvehicleLength(vehicleLength)
                                        .setcarWide(carWidth)
                                        .setcarHigh(carHeight)
                                        .setvehicleCodeType(vehicleCodeType)
                                        .setcolorType(colorType)
                                        .setoilType(oilType)
                                        .setvin(vin)
                                        .setengineNum(engineNum)
                                        .setregisterDate(registerDate)
                                        .setissueDate(issueDate)
                                        .setinspectionRecord(inspectionRecord)
                                        .setapprovedCapacity(approvedCapacity)
                                        .setfileNo(fileNo)
                                        .setapprovedLoad(approvedLoad)
                                        .setgrossMass(grossMass)
                                        .settractionMass(tractionMass)
                                        .setunladenMass(unladenMass)
                                        .setoverallDimension(overallDimension)
                                        .setrelationType(relationType)
                                        .setworkFileNo(workFileNo)
                                        .setvalidityPeriodDate(validityPeriodDate)
                                        .setvehicleOwner(vehicleOwner)
                                        .setsocialCreditOrCardNo(socialCreditOrCardNo)
                                        .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                                        .setroadPermitNo(roadPermitNo)
                                        .setroadPermitNoDate(roadPermitNoDate)
                                        .setuseCharacter(result.getUseCharacter())
                                        .setaddress(result.getAddress())
                                        .setmodel(result.getModel())
                                        .setvehicleLicenseFontPicFileID("" + vehicleLicenseFontPicFileID)
                                        .setvehicleLicenseBackPicFileID("" + vehicleLicenseBackPicFileID)
                                        .setxszFyBmPicFileID("" + xszFyBmPicFileID)
                                        .setvehicleWorkLicenseFileID("" + vehicleWorkLicenseFileID)
                                        .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                                        .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                                        .setissuingAuthority(issuingAuthority)
                                        .setinsuranceRemarks(insuranceRemarks)
                                :
                                new UploadCheLiangRenZhengApi2()
                                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId())
                                        .setvehicleId(result.getId())
                                        .setvehicleNum(vehicleNum)
                                        .setvehicleType(vehicleType)
                                        .setvehicleLength(vehicleLength)
                                        .setcarWide(carWidth)
                                        .setcarHigh(carHeight)
                                        .setvehicleCodeType(vehicleCodeType)
                                        .setcolorType(colorType)
                                        .setoilType(oilType)
                                        .setvin(vin)
                                        .setengineNum(engineNum)
                                        .setregisterDate(registerDate)
                                        .setissueDate(issueDate)
                                        .setinspectionRecord(inspectionRecord)
                                        .setapprovedCapacity(approvedCapacity)
                                        .setfileNo(fileNo)
                                        .setapprovedLoad(approvedLoad)
                                        .setgrossMass(grossMass)
                                        .settractionMass(tractionMass)
                                        .setunladenMass(unladenMass)
                                        .setoverallDimension(overallDimension)
                                        .setrelationType(relationType)
                                        .setworkFileNo(workFileNo)
                                        .setvalidityPeriodDate(validityPeriodDate)
                                        .setvehicleOwner(vehicleOwner)
                                        .setsocialCreditOrCardNo(socialCreditOrCardNo)
                                        .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                                        .setroadPermitNo(roadPermitNo)
                                        .setroadPermitNoDate(roadPermitNoDate)
                                        .setuseCharacter(result.getUseCharacter())
                                        .setaddress(result.getAddress())
                                        .setmodel(result.getModel())
                                        .setvehicleLicenseFontPicFileID("" + vehicleLicenseFontPicFileID)
                                        .setvehicleLicenseBackPicFileID("" + vehicleLicenseBackPicFileID)
                                        .setxszFyBmPicFileID("" + xszFyBmPicFileID)
                                        .setvehicleWorkLicenseFileID("" + vehicleWorkLicenseFileID)
                                        .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                                        .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                                        .setissuingAuthority(issuingAuthority)
                                        .setinsuranceRemarks(insuranceRemarks)

                )


                .request(new HttpCallback<ResultClassBean>(this) {

                    // Success closes the screen with result 666 after 1000 ms, without opening the
                    // follow-up screen.
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (!(OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data))) {
                            if (data.getCode() == 200) {
                                toast("修改成功");
                                ok_commit.showSucceed();
                                postDelayed(() -> {

                                    CheLiangRenZhengActivity.this.setResult(666);

                                    finish();

                                }, 1000);
                            } else {
                                if (data.getMessage() != null) {
                                    toast(data.getMessage());
                                } else {
                                    toast("其他问题");
                                }
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        toast("信息保存失败，请重新操作！");
                        showError();


                    }
                });
    }

    /**
     * Edit without a road permit date. The page ids come from result, as in the add builders, so a
     * back page cleared by a plate mismatch still sends the id result holds.
     */
    private void eRoadPermitNoDateNull() {

        int userType = AppApplication.info.getUserType();
        EasyHttp.post(this)
                .api(
                        userType == 1 ?
                                new UploadCheLiangRenZhengApiSiJi2()
                                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId())
                                        .setvehicleId(result.getId())
                                        .setvehicleNum(vehicleNum)
                                        .setvehicleType(vehicleType)
                                        .setvehicleLength(vehicleLength)
                                        .setcarWide(carWidth)
                                        .setcarHigh(carHeight)
                                        .setvehicleCodeType(vehicleCodeType)
                                        .setcolorType(colorType)
                                        .setoilType(oilType)
                                        .setvin(vin)
                                        .setengineNum(engineNum)
                                        .setregisterDate(registerDate)
                                        .setissueDate(issueDate)
                                        .setinspectionRecord(inspectionRecord)
                                        .setapprovedCapacity(approvedCapacity)
                                        .setfileNo(fileNo)
                                        .setapprovedLoad(approvedLoad)
                                        .setgrossMass(grossMass)
                                        .settractionMass(tractionMass)
                                        .setunladenMass(unladenMass)
                                        .setoverallDimension(overallDimension)
                                        .setrelationType(relationType)
                                        .setworkFileNo(workFileNo)
                                        .setvalidityPeriodDate(validityPeriodDate)
                                        .setvehicleOwner(vehicleOwner)
                                        .setsocialCreditOrCardNo(socialCreditOrCardNo)
                                        .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                                        .setroadPermitNo(roadPermitNo)
                                        .setroadPermitNoDate(roadPermitNoDate)
                                        .setuseCharacter(result.getUseCharacter())
                                        .setaddress(result.getAddress())
                                        .setmodel(result.getModel())
                                        .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                                        .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                                        .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                                        .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                                        .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                                        .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                                        .setissuingAuthority(issuingAuthority)
                                        .setinsuranceRemarks(insuranceRemarks)
                                :
                                new UploadCheLiangRenZhengApi2()
                                        .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                        .setUserId(AppApplication.info.getId())
                                        .setvehicleId(result.getId())
                                        .setvehicleNum(vehicleNum)
                                        .setvehicleType(vehicleType)
                                        .setvehicleLength(vehicleLength)
                                        .setcarWide(carWidth)
                                        .setcarHigh(carHeight)
                                        .setvehicleCodeType(vehicleCodeType)
                                        .setcolorType(colorType)
                                        .setoilType(oilType)
                                        .setvin(vin)
                                        .setengineNum(engineNum)
                                        .setregisterDate(registerDate)
                                        .setissueDate(issueDate)
                                        .setinspectionRecord(inspectionRecord)
                                        .setapprovedCapacity(approvedCapacity)
                                        .setfileNo(fileNo)
                                        .setapprovedLoad(approvedLoad)
                                        .setgrossMass(grossMass)
                                        .settractionMass(tractionMass)
                                        .setunladenMass(unladenMass)
                                        .setoverallDimension(overallDimension)
                                        .setrelationType(relationType)
                                        .setworkFileNo(workFileNo)
                                        .setvalidityPeriodDate(validityPeriodDate)
                                        .setvehicleOwner(vehicleOwner)
                                        .setsocialCreditOrCardNo(socialCreditOrCardNo)
                                        .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                                        .setroadPermitNo(roadPermitNo)
                                        .setroadPermitNoDate(roadPermitNoDate)
                                        .setuseCharacter(result.getUseCharacter())
                                        .setaddress(result.getAddress())
                                        .setmodel(result.getModel())
                                        .setvehicleLicenseFontPicFileID(result.getVehicleLicenseFontPicFileID())
                                        .setvehicleLicenseBackPicFileID(result.getVehicleLicenseBackPicFileID())
                                        .setxszFyBmPicFileID(result.getXszFyBmPicFileID())
                                        .setvehicleWorkLicenseFileID(result.getVehicleWorkLicenseFileID())
                                        .setbusLicenseOrCardPicFileID(result.getBusLicenseOrCardPicFileID())
                                        .setroadOperPermitPicFileID(result.getRoadOperPermitPicFileID())
                                        .setissuingAuthority(issuingAuthority)
                                        .setinsuranceRemarks(insuranceRemarks)

                )


                .request(new HttpCallback<ResultClassBean>(this) {

                    @Override
                    public void onSucceed(ResultClassBean data) {
                        if (!(OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data))) {
                            if (data.getCode() == 200) {
                                toast("修改成功");
                                ok_commit.showSucceed();
                                postDelayed(() -> {

                                    CheLiangRenZhengActivity.this.setResult(666);

                                    finish();

                                }, 1000);
                            } else {
                                if (data.getMessage() != null) {
                                    toast(data.getMessage());
                                } else {
                                    toast("其他问题");
                                }
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        toast("信息保存失败，请重新操作！");
                        showError();


                    }
                });
    }

    /**
     * Handles a 666 result for request code 666 by closing the screen and, if the driver's
     * registStatus is 0, setting it to 2. finish only schedules the close, so the status update
     * still runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == 666) {

            finish();
            if (AppApplication.info.getDriverInfoVo().getRegistStatus() == 0) {
                AppApplication.info.getDriverInfoVo().setRegistStatus(2);
            }
        }

    }

    /**
     * 加载车辆类型、车牌颜色、能源类型等基础数据
     */
    private void getDataGC() {
        // Trailer dictionaries reuse the tractor lists from BaseData. The method then calls
        // getCarData and finally labels the button from dus and the "type" extra.
        if (BaseData.chexing_data == null || BaseData.chechang_data == null || BaseData.cpys_data == null || BaseData.clnylx_data == null) {
            ToolUtils.jichushuju(this);
        }
        if (BaseData.chexing_data.size() == 0 || BaseData.chechang_data.size() == 0
                || BaseData.cllx_data.size() == 0 || BaseData.cpys_data.size() == 0 || BaseData.clnylx_data.size() == 0) {
            ToolUtils.jichushuju(this);
        }

        ddlDataG1.addAll(BaseData.cllx_data);
        ddlAdapterG1.setData(ddlDataG1);
        ddlDataG2.addAll(BaseData.cpys_data);
        ddlAdapterG2.setData(ddlDataG2);
        ddlDataG3.addAll(BaseData.clnylx_data);
        ddlAdapterG3.setData(ddlDataG3);

        try {
            // Requests the saved vehicle in every mode. getCarData sends the id extra, which is 0
            // when none was passed.
            getCarData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("1".equals(dus) || "2".equals(dus) || "4".equals(dus)) {
            ok_commit.equals("返回");
        } else if ("update".equals(getIntent().getStringExtra("type"))) {
            try {
                ok_commit.setText("修改");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ok_commit.setText("提交");
        }
    }

    /**
     * Grid taps in the type-and-length dialog. A tap in the length grid records cc_index and any
     * other recycler records cx_index, so tapping the third length gives cc_index 2. The adapter
     * also marks the tapped cell so the choice stays visible.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if (recyclerView == cxcc_cc_wrv) {
            cc_index = position;
        } else {
            cx_index = position;
        }
        // 标记选中的位置
        if (recyclerView == cxcc_cc_wrv) {
            ccAdapter.setCheckedPosition(position);
        } else {
            cxAdapter.setCheckedPosition(position);
        }
    }
    /**
     * Single-column picker taps, told apart by recycler view. The tractor type stores its code and
     * shows or hides the trailer section, and the plate color toggles the transport license rows.
     * The trailer type stores its code at once, while trailer color and energy only set labels
     * that canCommitGC later maps to codes.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (recyclerView == ddl_wrv1) {
            ddl_index1 = position;
            md1.dismiss();
            clrz_cet_cllx.setText(ddlData1.get(position).getDescription());
            vehicleCodeType=ddlData1.get(position).getValue();
            if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                to.setChecked(true);
                ll_gc.setVisibility(View.VISIBLE);
                vw_gc.setVisibility(View.GONE);
            } else {
                to.setChecked(false);
                ll_gc.setVisibility(View.GONE);
                vw_gc.setVisibility(View.VISIBLE);
            }
        } else if (recyclerView == ddl_wrv2) {
            ddl_index2 = position;
            clrz_cet_cpys.setText(ddlData2.get(position).getDescription());
            // "蓝色" or "绿色" hide the transport license photo row with INVISIBLE, which keeps its
            // space, and remove the number row with GONE. canCommit then stops requiring both.
            if ("蓝色".equals(ddlData2.get(position).getDescription()) || "绿色".equals(ddlData2.get(position).getDescription())) {
                ll_dlysz.setVisibility(View.INVISIBLE);
                ll_dlyszh.setVisibility(View.GONE);
            } else {
                ll_dlysz.setVisibility(View.VISIBLE);
                ll_dlyszh.setVisibility(View.VISIBLE);
            }
            md2.dismiss();
        } else if (recyclerView == ddl_wrv3) {
            ddl_index3 = position;
            md3.dismiss();
            clrz_cet_nylx.setText(ddlData3.get(position).getDescription());
        } else if (recyclerView == ddl_wrv4) {
            ddl_index4 = position;
            md4.dismiss();
            clrz_cet_gsgx.setText(ddlData4.get(position).getDescription());
        } else if (recyclerView == ddl_wrvG1) {
            ddl_indexG1 = position;
            mdG1.dismiss();
            clrz_cet_cllx_gc.setText(ddlDataG1.get(position).getDescription());
            trailerVehicleCodeType = ddlDataG1.get(position).getValue();
        } else if (recyclerView == ddl_wrvG2) {
            ddl_indexG2 = position;
            mdG2.dismiss();
            clrz_cet_cpys_gc.setText(ddlDataG2.get(position).getDescription());
        } else if (recyclerView == ddl_wrvG3) {
            ddl_indexG3 = position;
            mdG3.dismiss();
            clrz_cet_nylx_gc.setText(ddlDataG3.get(position).getDescription());
        }

    }

    /**
     * Gallery path for tractor pages. The first selected image is compressed with Luban into the
     * app's files directory, with 100 as the ignoreBy threshold, and then uploaded with the
     * current fileType. Exceptions while starting the picker are swallowed, so nothing happens in
     * that case.
     */
    private void pickPhoto() {
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    // Without AppApplication.info there is no user id for the upload, so the user
                    // is told to restart instead.
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                    } else {
                        // Only data.get(0) is used, so a multiple selection uploads its first
                        // image alone.
                        Luban.with(CheLiangRenZhengActivity.this).load(data.get(0)).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // fileType is read when compression finishes. It is the slot
                                // chosen in handleClick before the picker opened, unless another
                                // slot was chosen in the meantime.
                                EasyHttp.post(CheLiangRenZhengActivity.this).api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setUserId(AppApplication.info.getId()).setFileType(fileType))
                                        .request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                // An invalid token stops silently. A non-200 code
                                                // shows the server message, if any, and stops, so
                                                // the slot keeps its old image and id.
                                                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) {
                                                    return;
                                                }
                                                if (result.getCode() != 200) {
                                                    if (result.getMessage() != null) {
                                                        toast(result.getMessage());
                                                    }
                                                    return;
                                                }
                                                // A front or back page whose plate contains "挂" is a
                                                // trailer license in a tractor slot. It is rejected
                                                // with a toast and nothing is stored.
                                                if (("VEHICLE_FONT_PIC".equals(fileType) || "VEHICLE_BACK_PIC".equals(fileType)) && result.getResult().getVehicleNum().contains("挂")) {
                                                    toast("请上传主车行驶证照片");
                                                } else {
                                                    // Front and back must show the same plate. If
                                                    // zczyNumB holds a saved plate, a new front page
                                                    // with another plate resets
                                                    // vehicleLicenseBackPicFileID to 0 and shows the
                                                    // placeholder. Otherwise the new plate is compared
                                                    // with zcfyNumA from an earlier back page. For
                                                    // example, a back page with plate A followed by a
                                                    // front page with plate B requires uploading the
                                                    // back page again.
                                                    if (!"".equals(zczyNumB)) {
                                                        if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                            zczyNumA = result.getResult().getVehicleNum();
                                                            if (!zczyNumA.equals(zczyNumB)) {
                                                                vehicleLicenseBackPicFileID = 0;
                                                                clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                                        }
                                                    } else {

                                                        if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                            zczyNumA = result.getResult().getVehicleNum();
                                                            if (!zczyNumA.equals(zcfyNumA) && !"".equals(zcfyNumA)) {
                                                                vehicleLicenseBackPicFileID = 0;
                                                                clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                                        }
                                                    }

                                                    // Shows the compressed file at once. handleResult
                                                    // then stores the response and loads the picked path
                                                    // into the same view.
                                                    GlideApp.with(getActivity()).load(file).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(currentImg);
                                                    handleResult(result, data, currentImg, fileType);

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
                                // A compression failure is logged and reported; nothing is
                                // uploaded.
                                EasyLog.print("adf", e.toString());
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Camera path for tractor pages. It compresses filePath as pickPhoto does, uploads it with
     * fileType and applies the same rejection and plate checks.
     */
    private void cameraPhoto() {
        try {
            Luban.with(CheLiangRenZhengActivity.this).load(filePath).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    EasyHttp.post(CheLiangRenZhengActivity.this).api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setUserId(AppApplication.info.getId()).setFileType(fileType))
                            .request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
                                @Override
                                public void onSucceed(ResultClassBean result) {
                                    if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) {
                                        return;
                                    }
                                    if (result.getCode() != 200) {
                                        if (result.getMessage() != null) {
                                            toast(result.getMessage());
                                        }
                                        return;
                                    }
                                    // Same rejection as the gallery path: a plate containing "挂"
                                    // on a tractor front or back page stores nothing.
                                    if (("VEHICLE_FONT_PIC".equals(fileType) || "VEHICLE_BACK_PIC".equals(fileType)) && result.getResult().getVehicleNum().contains("挂")) {
                                        toast("请上传主车行驶证照片");
                                    } else {
                                        if (!"".equals(zczyNumB)) {
                                            if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                zczyNumA = result.getResult().getVehicleNum();
                                                if (!zczyNumA.equals(zczyNumB)) {
                                                    vehicleLicenseBackPicFileID = 0;
                                                    clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                }
                                            } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                            }
                                        } else {

                                            if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                zczyNumA = result.getResult().getVehicleNum();
                                                if (!zczyNumA.equals(zcfyNumA) && !"".equals(zcfyNumA)) {
                                                    vehicleLicenseBackPicFileID = 0;
                                                    clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                }
                                            } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                            }
                                        }

                                        GlideApp.with(getActivity()).load(file).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(currentImg);
                                        // Passing null makes handleResult load filePath, the
                                        // camera original, as the final preview.
                                        handleResult(result, null, currentImg, fileType);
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
                    EasyLog.print("adf", e.toString());
                    toast("图片压缩失败，请重新选择");
                }
            }).launch();
        } catch (Exception ignored) {
        }
    }
    /**
     * Fetches the saved trailer. Without an id it returns at once; with one it fills the trailer
     * fields, images and sizes. The lock for dus "1", "2" or "4" is applied right after the
     * request is sent.
     */
    private void getCarDataGC(){
        try{
            id = getIntent().getIntExtra("id",0);
            EasyLog.print(""+id);
            // A new vehicle has no id and so no saved trailer to load.
            if(id==0){
                return;
            }
            EasyHttp.post(this)
                    .api(new CarDetailsApi()
                            .setAccessToken((AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null"))
                            .setvehicleId(id))
                    .request(new HttpCallback<VehicleLicense>(this) {
                        @Override
                        public void onSucceed(VehicleLicense data) {
                            if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) {
                                return;
                            }
                            if (data.getCode()!=200) {
                                toast(data.getMessage());
                                return;
                            }

                            // Runs before the trailer check, so the label is set even for a
                            // vehicle without a trailer.
                            if(dus.equals("1")||dus.equals("2")||dus.equals("4")){
                                ok_commit.setText("返回");
                            }else{
                                ok_commit.setText("提交");
                            }

                            // A vehicle without a trailer stops here and keeps the trailer fields
                            // as initView left them.
                            if(data.getResult().getTrailerVehicle()==null){
                                return;
                            }

                            /*挂车图片信息*/
                            try {
                                // Images are restored in separate tries, as for the tractor, so
                                // one missing id does not stop the others.
                                trailerLicenseFontPicFileID = data.getResult().getTrailerVehicle().getVehicleLicenseFontPicFileID();
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(""+trailerLicenseFontPicFileID,AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, CheLiangRenZhengActivity.this.getResources().getDisplayMetrics())))
                                        .into(clrz_gczy_img);
                            } catch (Exception e) {

                            }
                            try {
                                trailerLicenseBackPicFileID = data.getResult().getTrailerVehicle().getVehicleLicenseBackPicFileID();
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(""+trailerLicenseBackPicFileID,AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, CheLiangRenZhengActivity.this.getResources().getDisplayMetrics())))
                                        .into(clrz_gcfy_img);
                            } catch (Exception e) {

                            }

                            try {
                                xszGcFyBmPicFileID = data.getResult().getTrailerVehicle().getXszFyBmPicFileID();
                                // The inspection page shows R.mipmap.danju when the load fails.
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(""+xszGcFyBmPicFileID,AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, CheLiangRenZhengActivity.this.getResources().getDisplayMetrics())))
                                        .error(R.mipmap.danju)
                                        .into(clrz_gcfybm_img);
                            } catch (Exception e) {

                            }

                            try {
                                trailerWorkLicenseFileID = data.getResult().getTrailerVehicle().getVehicleWorkLicenseFileID();
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(""+trailerWorkLicenseFileID,AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, CheLiangRenZhengActivity.this.getResources().getDisplayMetrics())))
                                        .into(clrz_gcysz_img);
                            } catch (Exception e) {

                            }

                            try {
                                vehicleSuperCardFileID = data.getResult().getTrailerVehicle().getVehicleSuperCardFileID();
                                GlideApp.with(CheLiangRenZhengActivity.this)
                                        .load(UrlTool.getFileUrl(""+vehicleSuperCardFileID,AppApplication.token))
                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, CheLiangRenZhengActivity.this.getResources().getDisplayMetrics())))
                                        .into(clrz_gcchao_img);
                            } catch (Exception e) {

                            }

                            try {
                                // trailerType "2" opens the super-card layout and checks the box,
                                // and "1" opens the normal one. setChecked may also fire the
                                // checkbox listener, which applies the same layout and
                                // trailerType. Any other value changes nothing.
                                trailerType = data.getResult().getTrailerVehicle().getTrailerType();
                                if("2".equals(trailerType)){
                                    ll_chao.setVisibility(View.VISIBLE);
                                    ll_zc_gc.setVisibility(View.GONE);
                                    ll_dlyszh_gc.setVisibility(View.GONE);
                                    checkbox_chaopai.setChecked(true);
                                }else if("1".equals(trailerType)){
                                    ll_chao.setVisibility(View.GONE);
                                    ll_zc_gc.setVisibility(View.VISIBLE);
                                    ll_dlyszh_gc.setVisibility(View.VISIBLE);
                                    checkbox_chaopai.setChecked(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Turns the saved trailer type code back into its label, while
                                // trailerVehicleCodeType keeps the code for submission.
                                trailerVehicleCodeType = data.getResult().getTrailerVehicle().getVehicleCodeType();
                                for (ResultListBean.Result cll : BaseData.cllx_data) {
                                    if (trailerVehicleCodeType.equals(cll.getValue())) {
                                        clrz_cet_cllx_gc.setText(cll.getDescription());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                // If the trailer block cannot be read, the method stops here
                                // before filling any trailer text.
                                trailerNumG = data.getResult().getTrailerVehicle().getVehicleNum();
                            } catch (Exception e) {
                                return;
                            }

                            /*挂车*/
                            String vehicleOwner = data.getResult().getTrailerVehicle().getVehicleOwner();
                            // These locals share names with tractor fields but stay local, so the
                            // tractor values are untouched; the trailer values go into resultG and
                            // the views.
                            resultG.setVehicleOwner(vehicleOwner);

                            String useCharacter = data.getResult().getTrailerVehicle().getUseCharacter();
                            resultG.setUseCharacter(useCharacter);

                            /*地址*/String address = data.getResult().getTrailerVehicle().getAddress();
                            resultG.setAddress(address);
                            /*型号*/ String xh = data.getResult().getTrailerVehicle().getModel();
                            resultG.setModel(xh);
                            /*VIN*/ String vin = data.getResult().getTrailerVehicle().getVin();
                            resultG.setVin(vin);
                            /*发证机关*/
                            trailerissuingAuthorityG = data.getResult().getTrailerVehicle().getIssuingAuthority();
                            cet_issuingAuthority_gc.setText(trailerissuingAuthorityG);
                            /*注册日期*/String registerDate = data.getResult().getTrailerVehicle().getRegisterDate();
                            resultG.setRegisterDate(registerDate);

                            /*核定载重质量*/
                            trailerApprovedLoad = data.getResult().getTrailerVehicle().getApprovedLoad();
                            /*总质量*/
                            trailerGrossMass = data.getResult().getTrailerVehicle().getGrossMass();
                            /*档案编号*/
                            trailerFileNo = data.getResult().getTrailerVehicle().getFileNo();
                            /*外廓尺寸*/
                            trailerOverallDimension = data.getResult().getTrailerVehicle().getOverallDimension();

                            /***
                             * 车辆挂车档案编号
                             */
                            trailerWorkFileNo = data.getResult().getTrailerVehicle().getWorkFileNo();
                            trailerValidityPeriodDate = data.getResult().getTrailerVehicle().getValidityPeriodDate();
                            trailerInspectionRecord = data.getResult().getTrailerVehicle().getInspectionRecord();

                            // Trailer sizes are codes, so a saved carWide of "6" shows "2.5米"
                            // through bdtGWidth. A null becomes "" and leaves the label unchanged.
                            trailercarLong = data.getResult().getTrailerVehicle().getCarLong() == null ? "": data.getResult().getTrailerVehicle().getCarLong();
                            for (ResultListBean.Result result : bdtG.getDdlData()){
                                if(trailercarLong.equals(result.getValue())){
                                    tv_length_gc.setText(result.getDescription());
                                }
                            }

                            trailercarWide = data.getResult().getTrailerVehicle().getCarWide() == null ? "": data.getResult().getTrailerVehicle().getCarWide();
                            for (ResultListBean.Result result : bdtGWidth.getDdlData()){
                                if(trailercarWide.equals(result.getValue())){
                                    tv_width_gc.setText(result.getDescription());
                                }
                            }
                            trailercarHigh = data.getResult().getTrailerVehicle().getCarHigh() ==  null ? "": data.getResult().getTrailerVehicle().getCarHigh();
                            for (ResultListBean.Result result : bdtGHeight.getDdlData()){
                                if(trailercarHigh.equals(result.getValue())){
                                    tv_height_gc.setText(result.getDescription());
                                }
                            }

                            cet_trailerNumG.setText(trailerNumG);
                            // gczyNumB keeps the saved trailer plate for the mismatch check in the
                            // trailer upload callbacks.
                            gczyNumB = trailerNumG;
                            clrz_cet_clsyr_gc.setText(vehicleOwner);
                            cet_useCharacter_gc.setText(useCharacter);
                            cet_clsbdm_gc.setText(vin);
                            clrz_cet_zcrq_gc.setText(registerDate);
                            /*发证日期*/String issueDate = data.getResult().getTrailerVehicle().getIssueDate();
                            resultG.setIssueDate(issueDate);
                            clrz_cet_fzrq_gc.setText(issueDate);
                            cet_trailerApprovedLoad_gc.setText(trailerApprovedLoad);
                            cet_trailerGrossMass_gc.setText(trailerGrossMass);
                            cet_trailerFileNo_gc.setText(trailerFileNo);
                            clrz_overallDimension_gc.setText(trailerOverallDimension);
                            cet_trailerWorkFileNo_gc.setText(trailerWorkFileNo);
                            tv_trailerValidityPeriodDate_gc.setText(trailerValidityPeriodDate);
                            tv_trailerInspectionRecord_gc.setText(trailerInspectionRecord);


                        }

                        private void noClick(ClearEditText cet) {
                            cet.setFocusable(false); // 设置为不可编辑
                            cet.setEnabled(false);  // 禁用输入框
                            cet.setTextColor(getResources().getColor(R.color.black80)); // 设置字体颜色
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                            /**
                             * 显示失败信息
                             */
                            showError();
                        }
                    });

            // Reached only with a non-zero id. It locks the form right after the request is sent.
            if(this.dus.equals("1")||this.dus.equals("2")||this.dus.equals("4")){
                authentication();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 按是否填写道路运输证有效期及新增/修改选择提交方式
     */
    final void submitInfoGC(){
        // Trailer submit. Unlike submitInfo it tests the id extra rather than result's id: 0 adds
        // and anything else edits. A filled road permit date selects the first builder of each
        // pair.
        try{
            if(id==0){
                if(roadPermitNoDate!=null&&!"".equals(roadPermitNoDate)){
                    iRoadPermitNoDateGC();
                }else{
                    iRoadPermitNoDateNullGC();
                }
            }else if(roadPermitNoDate!=null&&!"".equals(roadPermitNoDate)){
                eRoadPermitNoDateGC();
            }else{
                eRoadPermitNoDateNullGC();
            }
        }catch(Exception e){
            e.printStackTrace();
            showError();
        }
    }
	
	private void iRoadPermitNoDateGC() {
		// Adds a tractor with its trailer, choosing the API class by user type as the tractor
		// builders do. All page ids are sent from the long fields as text, trailer dates fall back
		// to "" when resultG has none, and the trailer owner is read from its field at send time.
		EasyHttp.post(this)
		        .api(AppApplication.info.getUserType() == 1?new UploadCheLiangRenZhengApiSiJi2().setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
				             .setUserId(AppApplication.info.getId())
				             .setvehicleNum(vehicleNum)
				             .setvehicleType(vehicleType)
				             .setvehicleLength(vehicleLength)
				             .setvehicleCodeType(vehicleCodeType)
				             .setcolorType(colorType)
				             .setoilType(oilType)
				             .setvin(vin)
				             .setengineNum(engineNum)
				             .setregisterDate(registerDate)
				             .setissueDate(issueDate)
				             .setinspectionRecord(inspectionRecord)
				             .setapprovedCapacity(approvedCapacity)
				             .setfileNo(fileNo)
				             .setapprovedLoad(approvedLoad)
				             .setgrossMass(grossMass)
				             .settractionMass(tractionMass)
				             .setunladenMass(unladenMass)
				             .setoverallDimension(overallDimension)
				             .setrelationType(relationType)
				             .setworkFileNo(workFileNo)
				             .setvalidityPeriodDate(validityPeriodDate)
				             .setvehicleOwner(vehicleOwner)
				             .setsocialCreditOrCardNo(socialCreditOrCardNo)
				             .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
				             .setroadPermitNo(roadPermitNo)
				             .setroadPermitNoDate(roadPermitNoDate)
				             .setvehicleLength(vehicleLength)
				             .setuseCharacter(useCharacter)
				             .setaddress(resultG.getAddress())
				             .setmodel(resultG.getModel())
				             .setvehicleLicenseFontPicFileID(vehicleLicenseFontPicFileID + "")
				             .setvehicleLicenseBackPicFileID(vehicleLicenseBackPicFileID + "")
				             .setxszFyBmPicFileID(xszFyBmPicFileID + "")
				             .setvehicleWorkLicenseFileID(vehicleWorkLicenseFileID + "")
				             .setvehicleSuperCardFileID(vehicleSuperCardFileID + "")
				             .settrailerType(trailerType)
				             .setissuingAuthority(issuingAuthority)
				             .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())
				             .settrailerLicenseFontPicFileID(trailerLicenseFontPicFileID + "")
				             .settrailerLicenseBackPicFileID(trailerLicenseBackPicFileID + "")
				             .setxszGcFyBmPicFileID(xszGcFyBmPicFileID + "")
				             .settrailerWorkLicenseFileID(trailerWorkLicenseFileID + "")
				             .settrailerNum(trailerNumG)
				             .settrailerFileNo(trailerFileNo)
				             .settrailerInspectionRecord(trailerInspectionRecord)
				             .settrailerWorkFileNo(trailerWorkFileNo)
				             .settrailerValidityPeriodDate(trailerValidityPeriodDate)
				             .setinsuranceRemarks(insuranceRemarks)
				             .setcarLong(carLength)
				             .setcarWide(carWidth)
				             .setcarHigh(carHeight)
				             .settrailercarLong(trailercarLong)
				             .settrailercarWide(trailercarWide)
				             .settrailercarHigh(trailercarHigh)
				             .settrailerVehicleCodeType(trailerVehicleCodeType)
				             .settrailerColorType(colorTypeG)
				             .settrailerIssueDate(resultG.getIssueDate() == null?"":resultG.getIssueDate())
				             .settrailerOilType(oilTypeG)
				             .settrailerUseCharacter(trailerUseCharacter)
				             .settrailerVin(resultG.getVin())
				             .settrailerApprovedLoad(trailerApprovedLoad)
				             .settrailerGrossMass(trailerGrossMass)
				             .settrailerOverallDimension(trailerOverallDimension)
				             .settrailerissuingAuthority(trailerissuingAuthorityG)
				             .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
				             .settrailerregisterDate(resultG.getRegisterDate() != null?resultG.getRegisterDate():"")
		        :new UploadCheLiangRenZhengApi2().setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
				             .setUserId(AppApplication.info.getId())
				             .setvehicleNum(vehicleNum)
				             .setvehicleType(vehicleType)
				             .setvehicleLength(vehicleLength)
				             .setvehicleCodeType(vehicleCodeType)
				             .setcolorType(colorType)
				             .setoilType(oilType)
				             .setvin(vin)
				             .setengineNum(engineNum)
				             .setregisterDate(registerDate)
				             .setissueDate(issueDate)
				             .setinspectionRecord(inspectionRecord)
				             .setapprovedCapacity(approvedCapacity)
				             .setfileNo(fileNo)
				             .setapprovedLoad(approvedLoad)
				             .setgrossMass(grossMass)
				             .settractionMass(tractionMass)
				             .setunladenMass(unladenMass)
				             .setoverallDimension(overallDimension)
				             .setrelationType(relationType)
				             .setworkFileNo(workFileNo)
				             .setvalidityPeriodDate(validityPeriodDate)
				             .setvehicleOwner(vehicleOwner)
				             .setsocialCreditOrCardNo(socialCreditOrCardNo)
				             .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
				             .setroadPermitNo(roadPermitNo)
				             .setroadPermitNoDate(roadPermitNoDate)
				             .setuseCharacter(useCharacter)
				             .setaddress(resultG.getAddress())
				             .setmodel(resultG.getModel())
				             .setvehicleLicenseFontPicFileID(vehicleLicenseFontPicFileID + "")
				             .setvehicleLicenseBackPicFileID(vehicleLicenseBackPicFileID + "")
				             .setxszFyBmPicFileID(xszFyBmPicFileID + "")
				             .setvehicleWorkLicenseFileID(vehicleWorkLicenseFileID + "")
				             .setvehicleSuperCardFileID(vehicleSuperCardFileID + "")
				             .settrailerType(trailerType)
				             .setissuingAuthority(issuingAuthority)
				             .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())
				             .settrailerLicenseFontPicFileID(trailerLicenseFontPicFileID + "")
				             .settrailerLicenseBackPicFileID(trailerLicenseBackPicFileID + "")
				             .setxszGcFyBmPicFileID(xszGcFyBmPicFileID + "")
				             .settrailerWorkLicenseFileID(trailerWorkLicenseFileID + "")
				             .settrailerNum(trailerNumG)
				             .settrailerFileNo(trailerFileNo)
				             .settrailerInspectionRecord(trailerInspectionRecord)
				             .settrailerWorkFileNo(trailerWorkFileNo)
				             .settrailerValidityPeriodDate(trailerValidityPeriodDate)
				             .setinsuranceRemarks(insuranceRemarks)
				             .setcarLong(carLength)
				             .setcarWide(carWidth)
				             .setcarHigh(carHeight)
				             .settrailercarLong(trailercarLong)
				             .settrailercarWide(trailercarWide)
				             .settrailercarHigh(trailercarHigh)
				             .settrailerVehicleCodeType(trailerVehicleCodeType)
				             .settrailerColorType(colorTypeG)
				             .settrailerIssueDate(resultG.getIssueDate() == null?"":resultG.getIssueDate())
				             .settrailerOilType(oilTypeG)
				             .settrailerUseCharacter(trailerUseCharacter)
				             .settrailerVin(resultG.getVin())
				             .settrailerApprovedLoad(trailerApprovedLoad)
				             .settrailerGrossMass(trailerGrossMass)
				             .settrailerOverallDimension(trailerOverallDimension)
				             .settrailerissuingAuthority(trailerissuingAuthorityG)
				             .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
				             .settrailerregisterDate(resultG.getRegisterDate() != null?resultG.getRegisterDate():"")
		        )
				.request(new HttpCallback<ResultClassBean>(this) {
			
			@Override
			public void onSucceed(ResultClassBean data) {
				
				
				// Same handling as the tractor add: success opens CommonTiJiaoHouActivity and
				// closes with 666 when it returns 666, and failure flashes the button.
				if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) return;
				if (data.getCode() == 200) {
					toast("提交成功");
					ok_commit.showSucceed();
					postDelayed(() -> {
						Intent intent = new Intent(CheLiangRenZhengActivity.this, CommonTiJiaoHouActivity.class);
						startActivityForResult(intent, (resultCode, data1) -> {
							if (resultCode == 666) {
								setResult(666);
								finish();
							}
						});
					}, 1000);
				} else {
					if (data.getMessage() != null) {
						toast(data.getMessage());
					} else {
						toast("其他问题");
					}
					showError();
				}
			}
			
			@Override
			public void onFail(Exception e) {
				toast("信息保存失败，请重新操作！");
				showError();
			}
		});
	}
	
	private void iRoadPermitNoDateNullGC() {
		// Same trailer add with an empty road permit date, which is sent as it stands.
		EasyHttp.post(this)
		        .api(AppApplication.info.getUserType() == 1?new UploadCheLiangRenZhengApiSiJi2().setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
				             .setUserId(AppApplication.info.getId())
				             .setvehicleNum(vehicleNum)
				             .setvehicleType(vehicleType)
				             .setvehicleLength(vehicleLength)
				             .setvehicleCodeType(vehicleCodeType)
				             .setcolorType(colorType)
				             .setoilType(oilType)
				             .setvin(vin)
				             .setengineNum(engineNum)
				             .setregisterDate(registerDate)
				             .setissueDate(issueDate)
				             .setinspectionRecord(inspectionRecord)
				             .setapprovedCapacity(approvedCapacity)
				             .setfileNo(fileNo)
				             .setapprovedLoad(approvedLoad)
				             .setgrossMass(grossMass)
				             .settractionMass(tractionMass)
				             .setunladenMass(unladenMass)
				             .setoverallDimension(overallDimension)
				             .setrelationType(relationType)
				             .setworkFileNo(workFileNo)
				             .setvalidityPeriodDate(validityPeriodDate)
				             .setvehicleOwner(vehicleOwner)
				             .setsocialCreditOrCardNo(socialCreditOrCardNo)
				             .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
				             .setroadPermitNo(roadPermitNo)
				             .setroadPermitNoDate(roadPermitNoDate)
				             .setvehicleLength(vehicleLength)
				             .setuseCharacter(useCharacter)
				             .setaddress(resultG.getAddress())
				             .setmodel(resultG.getModel())
				             .setvehicleLicenseFontPicFileID(vehicleLicenseFontPicFileID + "")
				             .setvehicleLicenseBackPicFileID(vehicleLicenseBackPicFileID + "")
				             .setxszFyBmPicFileID(xszFyBmPicFileID + "")
				             .setvehicleWorkLicenseFileID(vehicleWorkLicenseFileID + "")
				             .setissuingAuthority(issuingAuthority)
				             .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())
				             .settrailerLicenseFontPicFileID(trailerLicenseFontPicFileID + "")
				             .settrailerLicenseBackPicFileID(trailerLicenseBackPicFileID + "")
				             .setxszGcFyBmPicFileID(xszGcFyBmPicFileID + "")
				             .settrailerWorkLicenseFileID(trailerWorkLicenseFileID + "")
				             .setvehicleSuperCardFileID(vehicleSuperCardFileID + "")
				             .settrailerType(trailerType)
				             .settrailerNum(trailerNumG)
				             .settrailerFileNo(trailerFileNo)
				             .settrailerInspectionRecord(trailerInspectionRecord)
				             .settrailerWorkFileNo(trailerWorkFileNo)
				             .settrailerValidityPeriodDate(trailerValidityPeriodDate)
				             .setinsuranceRemarks(insuranceRemarks)
				             .setcarLong(carLength)
				             .setcarWide(carWidth)
				             .setcarHigh(carHeight)
				             .settrailercarLong(trailercarLong)
				             .settrailercarWide(trailercarWide)
				             .settrailercarHigh(trailercarHigh)
				             .settrailerVehicleCodeType(trailerVehicleCodeType)
				             .settrailerColorType(colorTypeG)
				             .settrailerIssueDate(resultG.getIssueDate() == null?"":resultG.getIssueDate())
				             .settrailerOilType(oilTypeG)
				             .settrailerUseCharacter(trailerUseCharacter)
				             .settrailerVin(resultG.getVin())
				             .settrailerApprovedLoad(trailerApprovedLoad)
				             .settrailerGrossMass(trailerGrossMass)
				             .settrailerOverallDimension(trailerOverallDimension)
				             .settrailerissuingAuthority(trailerissuingAuthorityG)
				             .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
				             .settrailerregisterDate(resultG.getRegisterDate() != null?resultG.getRegisterDate():"")
		        :new UploadCheLiangRenZhengApi2().setAccessToken((AppApplication.token != null && !AppApplication.token.equals(""))?AppApplication.token:"null")
				             .setUserId(AppApplication.info.getId())
				             .setvehicleNum(vehicleNum)
				             .setvehicleType(vehicleType)
				             .setvehicleLength(vehicleLength)
				             .setvehicleCodeType(vehicleCodeType)
				             .setcolorType(colorType)
				             .setoilType(oilType)
				             .setvin(vin)
				             .setengineNum(engineNum)
				             .setregisterDate(registerDate)
				             .setissueDate(issueDate)
				             .setinspectionRecord(inspectionRecord)
				             .setapprovedCapacity(approvedCapacity)
				             .setfileNo(fileNo)
				             .setapprovedLoad(approvedLoad)
				             .setgrossMass(grossMass)
				             .settractionMass(tractionMass)
				             .setunladenMass(unladenMass)
				             .setoverallDimension(overallDimension)
				             .setrelationType(relationType)
				             .setworkFileNo(workFileNo)
				             .setvalidityPeriodDate(validityPeriodDate)
				             .setvehicleOwner(vehicleOwner)
				             .setsocialCreditOrCardNo(socialCreditOrCardNo)
				             .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
				             .setroadPermitNo(roadPermitNo)
				             .setroadPermitNoDate(roadPermitNoDate)
				             .setvehicleLength(vehicleLength)
				             .setuseCharacter(useCharacter)
				             .setaddress(resultG.getAddress())
				             .setmodel(resultG.getModel())
				             .setvehicleLicenseFontPicFileID(vehicleLicenseFontPicFileID + "")
				             .setvehicleLicenseBackPicFileID(vehicleLicenseBackPicFileID + "")
				             .setxszFyBmPicFileID(xszFyBmPicFileID + "")
				             .setvehicleWorkLicenseFileID(vehicleWorkLicenseFileID + "")
				             .setissuingAuthority(issuingAuthority)
				             .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())
				             .settrailerLicenseFontPicFileID(trailerLicenseFontPicFileID + "")
				             .settrailerLicenseBackPicFileID(trailerLicenseBackPicFileID + "")
				             .setxszGcFyBmPicFileID(xszGcFyBmPicFileID + "")
				             .settrailerWorkLicenseFileID(trailerWorkLicenseFileID + "")
				             .setvehicleSuperCardFileID(vehicleSuperCardFileID + "")
				             .settrailerType(trailerType)
				             .settrailerNum(trailerNumG)
				             .settrailerFileNo(trailerFileNo)
				             .settrailerInspectionRecord(trailerInspectionRecord)
				             .settrailerWorkFileNo(trailerWorkFileNo)
				             .settrailerValidityPeriodDate(trailerValidityPeriodDate)
				             .setinsuranceRemarks(insuranceRemarks)
				             .setcarLong(carLength)
				             .setcarWide(carWidth)
				             .setcarHigh(carHeight)
				             .settrailercarLong(trailercarLong)
				             .settrailercarWide(trailercarWide)
				             .settrailercarHigh(trailercarHigh)
				             .settrailerVehicleCodeType(trailerVehicleCodeType)
				             .settrailerColorType(colorTypeG)
				             .settrailerIssueDate(resultG.getIssueDate() == null?"":resultG.getIssueDate())
				             .settrailerOilType(oilTypeG)
				             .settrailerUseCharacter(trailerUseCharacter)
				             .settrailerVin(resultG.getVin())
				             .settrailerApprovedLoad(trailerApprovedLoad)
				             .settrailerGrossMass(trailerGrossMass)
				             .settrailerOverallDimension(trailerOverallDimension)
				             .settrailerissuingAuthority(trailerissuingAuthorityG)
				             .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
				             .settrailerregisterDate(resultG.getRegisterDate() != null?resultG.getRegisterDate():"")
		        )
				.request(new HttpCallback<ResultClassBean>(this) {
			
			@Override
			public void onSucceed(ResultClassBean data) {
				
				
				// Success and failure are handled as in the add with a date.
				if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) return;
				if (data.getCode() == 200) {
					toast("提交成功");
					ok_commit.showSucceed();
					postDelayed(() -> {
						Intent intent = new Intent(CheLiangRenZhengActivity.this, CommonTiJiaoHouActivity.class);
						startActivityForResult(intent, (resultCode, data1) -> {
							if (resultCode == 666) {
								setResult(666);
								finish();
							}
						});
					}, 1000);
				} else {
					if (data.getMessage() != null) {
						toast(data.getMessage());
					} else {
						toast("其他问题");
					}
					showError();
				}
			}
			
			@Override
			public void onFail(Exception e) {
				toast("信息保存失败，请重新操作！");
				showError();
			}
		});
	}


    private void eRoadPermitNoDateGC() {

        // Holds whichever request the user type selects, so one callback below serves both. The
        // request sends the id extra as text, and sends trailer issue and register dates without
        // the "" fallback used in the add builders.
        PostRequest end;
        if (AppApplication.info.getUserType() == 1) {
            end = EasyHttp.post(this)
                    .api(new UploadCheLiangRenZhengApiSiJi2()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setUserId(AppApplication.info.getId())

                            .setvehicleId("" + id)

                            .setvehicleNum(vehicleNum)
                            .setvehicleType(vehicleType)
                            .setvehicleLength(vehicleLength)
                            .setvehicleCodeType(vehicleCodeType)
                            .setcolorType(colorType)
                            .setoilType(oilType)
                            .setvin(vin)
                            .setengineNum(engineNum)
                            .setregisterDate(registerDate)
                            .setissueDate(issueDate)
                            .setinspectionRecord(inspectionRecord)
                            .setapprovedCapacity(approvedCapacity)
                            .setfileNo(fileNo)
                            .setapprovedLoad(approvedLoad)
                            .setgrossMass(grossMass)
                            .settractionMass(tractionMass)
                            .setunladenMass(unladenMass)
                            .setoverallDimension(overallDimension)
                            .setrelationType(relationType)
                            .setworkFileNo(workFileNo)
                            .setvalidityPeriodDate(validityPeriodDate)
                            .setvehicleOwner(vehicleOwner)
                            .setsocialCreditOrCardNo(socialCreditOrCardNo)
                            .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                            .setroadPermitNo(roadPermitNo)
                            .setroadPermitNoDate(roadPermitNoDate)
                            .setvehicleLength(vehicleLength)
                            .setuseCharacter(useCharacter)
                            .setaddress(resultG.getAddress())
                            .setmodel(resultG.getModel())


                            .setvehicleLicenseFontPicFileID("" + vehicleLicenseFontPicFileID)
                            .setvehicleLicenseBackPicFileID("" + vehicleLicenseBackPicFileID)
                            .setxszFyBmPicFileID("" + xszFyBmPicFileID)
                            .setvehicleWorkLicenseFileID("" + vehicleWorkLicenseFileID)
                            .setvehicleSuperCardFileID("" + vehicleSuperCardFileID)


                            .settrailerType(trailerType)
                            .setissuingAuthority(issuingAuthority)
                            .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())

                            .settrailerLicenseFontPicFileID("" + trailerLicenseFontPicFileID)
                            .settrailerLicenseBackPicFileID("" + trailerLicenseBackPicFileID)
                            .setxszGcFyBmPicFileID("" + xszGcFyBmPicFileID)
                            .settrailerWorkLicenseFileID("" + trailerWorkLicenseFileID)


                            .settrailerNum(trailerNumG)
                            .settrailerFileNo(trailerFileNo)
                            .settrailerInspectionRecord(trailerInspectionRecord)
                            .settrailerWorkFileNo(trailerWorkFileNo)
                            .settrailerValidityPeriodDate(trailerValidityPeriodDate)
                            .setinsuranceRemarks(insuranceRemarks)
                            .setcarLong(carLength)
                            .setcarWide(carWidth)
                            .setcarHigh(carHeight)


                            .settrailercarLong(trailercarLong)
                            .settrailercarWide(trailercarWide)
                            .settrailercarHigh(trailercarHigh)
                            .settrailerVehicleCodeType(trailerVehicleCodeType)
                            .settrailerColorType(colorTypeG)
                            .settrailerIssueDate(resultG.getIssueDate())
                            .settrailerOilType(oilTypeG)
                            .settrailerUseCharacter(trailerUseCharacter)
                            .settrailerVin(resultG.getVin())

                            .settrailerApprovedLoad(trailerApprovedLoad)
                            .settrailerGrossMass(trailerGrossMass)
                            .settrailerOverallDimension(trailerOverallDimension)
                            .settrailerissuingAuthority(trailerissuingAuthorityG)
                            .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
                            .settrailerregisterDate(resultG.getRegisterDate())

                    );
        } else {
            end = EasyHttp.post(this)
                    .api(new UploadCheLiangRenZhengApi2()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setUserId(AppApplication.info.getId())

                            .setvehicleId("" + id)

                            .setvehicleNum(vehicleNum)
                            .setvehicleType(vehicleType)
                            .setvehicleLength(vehicleLength)
                            .setvehicleCodeType(vehicleCodeType)
                            .setcolorType(colorType)
                            .setoilType(oilType)
                            .setvin(vin)
                            .setengineNum(engineNum)
                            .setregisterDate(registerDate)
                            .setissueDate(issueDate)
                            .setinspectionRecord(inspectionRecord)
                            .setapprovedCapacity(approvedCapacity)
                            .setfileNo(fileNo)
                            .setapprovedLoad(approvedLoad)
                            .setgrossMass(grossMass)
                            .settractionMass(tractionMass)
                            .setunladenMass(unladenMass)
                            .setoverallDimension(overallDimension)
                            .setrelationType(relationType)
                            .setworkFileNo(workFileNo)
                            .setvalidityPeriodDate(validityPeriodDate)
                            .setvehicleOwner(vehicleOwner)
                            .setsocialCreditOrCardNo(socialCreditOrCardNo)
                            .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                            .setroadPermitNo(roadPermitNo)
                            .setroadPermitNoDate(roadPermitNoDate)
                            .setvehicleLength(vehicleLength)
                            .setuseCharacter(useCharacter)
                            .setaddress(resultG.getAddress())
                            .setmodel(resultG.getModel())


                            .setvehicleLicenseFontPicFileID("" + vehicleLicenseFontPicFileID)
                            .setvehicleLicenseBackPicFileID("" + vehicleLicenseBackPicFileID)
                            .setxszFyBmPicFileID("" + xszFyBmPicFileID)
                            .setvehicleWorkLicenseFileID("" + vehicleWorkLicenseFileID)
                            .setissuingAuthority(issuingAuthority)
                            .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())

                            .settrailerLicenseFontPicFileID("" + trailerLicenseFontPicFileID)
                            .settrailerLicenseBackPicFileID("" + trailerLicenseBackPicFileID)
                            .setxszGcFyBmPicFileID("" + xszGcFyBmPicFileID)
                            .settrailerWorkLicenseFileID("" + trailerWorkLicenseFileID)

                            .setvehicleSuperCardFileID("" + vehicleSuperCardFileID)
                            .settrailerType(trailerType)
                            .settrailerNum(trailerNumG)
                            .settrailerFileNo(trailerFileNo)
                            .settrailerInspectionRecord(trailerInspectionRecord)
                            .settrailerWorkFileNo(trailerWorkFileNo)
                            .settrailerValidityPeriodDate(trailerValidityPeriodDate)
                            .setinsuranceRemarks(insuranceRemarks)
                            .setcarLong(carLength)
                            .setcarWide(carWidth)
                            .setcarHigh(carHeight)


                            .settrailercarLong(trailercarLong)
                            .settrailercarWide(trailercarWide)
                            .settrailercarHigh(trailercarHigh)
                            .settrailerVehicleCodeType(trailerVehicleCodeType)
                            .settrailerColorType(colorTypeG)
                            .settrailerIssueDate(resultG.getIssueDate())
                            .settrailerOilType(oilTypeG)
                            .settrailerUseCharacter(trailerUseCharacter)
                            .settrailerVin(resultG.getVin())

                            .settrailerApprovedLoad(trailerApprovedLoad)
                            .settrailerGrossMass(trailerGrossMass)
                            .settrailerOverallDimension(trailerOverallDimension)
                            .settrailerissuingAuthority(trailerissuingAuthorityG)
                            .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
                            .settrailerregisterDate(resultG.getRegisterDate())

                    );
        }
        // Success shows "修改成功" and closes with 666 after 1000 ms; failures show a toast and flash
        // the button.
        end.request(new HttpCallback<ResultClassBean>(this) {

            @Override
            public void onSucceed(ResultClassBean result) {
                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) return;
                if (result.getCode() == 200) {
                    toast("修改成功");
                    ok_commit.showSucceed();
                    postDelayed(() -> {
                        setResult(666);
                        finish();
                    }, 1000);


                } else {
                    if (result.getMessage() != null) {
                        toast(result.getMessage());
                    } else {
                        toast("其他问题");
                    }
                    showError();
                }

            }

            @Override
            public void onFail(Exception e) {
                toast("信息保存失败，请重新操作！");

                showError();
            }
        });


    }

    private void eRoadPermitNoDateNullGC() {


        // Same edit request with an empty road permit date; the user type again picks the API
        // class before one shared request call.
        PostRequest end;
        if (AppApplication.info.getUserType() == 1) {
            end = EasyHttp.post(this)
                    .api(new UploadCheLiangRenZhengApiSiJi2()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setUserId(AppApplication.info.getId())

                            .setvehicleId("" + id)

                            .setvehicleNum(vehicleNum)
                            .setvehicleType(vehicleType)
                            .setvehicleLength(vehicleLength)
                            .setvehicleCodeType(vehicleCodeType)
                            .setcolorType(colorType)
                            .setoilType(oilType)
                            .setvin(vin)
                            .setengineNum(engineNum)
                            .setregisterDate(registerDate)
                            .setissueDate(issueDate)
                            .setinspectionRecord(inspectionRecord)
                            .setapprovedCapacity(approvedCapacity)
                            .setfileNo(fileNo)
                            .setapprovedLoad(approvedLoad)
                            .setgrossMass(grossMass)
                            .settractionMass(tractionMass)
                            .setunladenMass(unladenMass)
                            .setoverallDimension(overallDimension)
                            .setrelationType(relationType)
                            .setworkFileNo(workFileNo)
                            .setvalidityPeriodDate(validityPeriodDate)
                            .setvehicleOwner(vehicleOwner)
                            .setsocialCreditOrCardNo(socialCreditOrCardNo)
                            .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                            .setroadPermitNo(roadPermitNo)
                            .setroadPermitNoDate(roadPermitNoDate)
                            .setvehicleLength(vehicleLength)
                            .setuseCharacter(useCharacter)
                            .setaddress(resultG.getAddress())
                            .setmodel(resultG.getModel())


                            .setvehicleLicenseFontPicFileID("" + vehicleLicenseFontPicFileID)
                            .setvehicleLicenseBackPicFileID("" + vehicleLicenseBackPicFileID)
                            .setxszFyBmPicFileID("" + xszFyBmPicFileID)
                            .setvehicleWorkLicenseFileID("" + vehicleWorkLicenseFileID)
                            .setvehicleSuperCardFileID("" + vehicleSuperCardFileID)


                            .settrailerType(trailerType)
                            .setissuingAuthority(issuingAuthority)
                            .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())

                            .settrailerLicenseFontPicFileID("" + trailerLicenseFontPicFileID)
                            .settrailerLicenseBackPicFileID("" + trailerLicenseBackPicFileID)
                            .setxszGcFyBmPicFileID("" + xszGcFyBmPicFileID)
                            .settrailerWorkLicenseFileID("" + trailerWorkLicenseFileID)


                            .settrailerNum(trailerNumG)
                            .settrailerFileNo(trailerFileNo)
                            .settrailerInspectionRecord(trailerInspectionRecord)
                            .settrailerWorkFileNo(trailerWorkFileNo)
                            .settrailerValidityPeriodDate(trailerValidityPeriodDate)
                            .setinsuranceRemarks(insuranceRemarks)
                            .setcarLong(carLength)
                            .setcarWide(carWidth)
                            .setcarHigh(carHeight)


                            .settrailercarLong(trailercarLong)
                            .settrailercarWide(trailercarWide)
                            .settrailercarHigh(trailercarHigh)
                            .settrailerVehicleCodeType(trailerVehicleCodeType)
                            .settrailerColorType(colorTypeG)
                            .settrailerIssueDate(resultG.getIssueDate())
                            .settrailerOilType(oilTypeG)
                            .settrailerUseCharacter(trailerUseCharacter)
                            .settrailerVin(resultG.getVin())

                            .settrailerApprovedLoad(trailerApprovedLoad)
                            .settrailerGrossMass(trailerGrossMass)
                            .settrailerOverallDimension(trailerOverallDimension)
                            .settrailerissuingAuthority(trailerissuingAuthorityG)
                            .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
                            .settrailerregisterDate(resultG.getRegisterDate())

                    );
        } else {
            end = EasyHttp.post(this)
                    .api(new UploadCheLiangRenZhengApi2()
                            .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                            .setUserId(AppApplication.info.getId())

                            .setvehicleId("" + id)

                            .setvehicleNum(vehicleNum)
                            .setvehicleType(vehicleType)
                            .setvehicleLength(vehicleLength)
                            .setvehicleCodeType(vehicleCodeType)
                            .setcolorType(colorType)
                            .setoilType(oilType)
                            .setvin(vin)
                            .setengineNum(engineNum)
                            .setregisterDate(registerDate)
                            .setissueDate(issueDate)
                            .setinspectionRecord(inspectionRecord)
                            .setapprovedCapacity(approvedCapacity)
                            .setfileNo(fileNo)
                            .setapprovedLoad(approvedLoad)
                            .setgrossMass(grossMass)
                            .settractionMass(tractionMass)
                            .setunladenMass(unladenMass)
                            .setoverallDimension(overallDimension)
                            .setrelationType(relationType)
                            .setworkFileNo(workFileNo)
                            .setvalidityPeriodDate(validityPeriodDate)
                            .setvehicleOwner(vehicleOwner)
                            .setsocialCreditOrCardNo(socialCreditOrCardNo)
                            .setvehicleOwnerPhoneNo(vehicleOwnerPhoneNo)
                            .setroadPermitNo(roadPermitNo)
                            .setroadPermitNoDate(roadPermitNoDate)
                            .setvehicleLength(vehicleLength)
                            .setuseCharacter(useCharacter)
                            .setaddress(resultG.getAddress())
                            .setmodel(resultG.getModel())


                            .setvehicleLicenseFontPicFileID("" + vehicleLicenseFontPicFileID)
                            .setvehicleLicenseBackPicFileID("" + vehicleLicenseBackPicFileID)
                            .setxszFyBmPicFileID("" + xszFyBmPicFileID)
                            .setvehicleWorkLicenseFileID("" + vehicleWorkLicenseFileID)
                            .setvehicleSuperCardFileID("" + vehicleSuperCardFileID)
                            .settrailerType(trailerType)
                            .setissuingAuthority(issuingAuthority)
                            .setroadOperPermitPicFileID(resultG.getRoadOperPermitPicFileID())

                            .settrailerLicenseFontPicFileID("" + trailerLicenseFontPicFileID)
                            .settrailerLicenseBackPicFileID("" + trailerLicenseBackPicFileID)
                            .setxszGcFyBmPicFileID("" + xszGcFyBmPicFileID)
                            .settrailerWorkLicenseFileID("" + trailerWorkLicenseFileID)

                            .settrailerNum(trailerNumG)
                            .settrailerFileNo(trailerFileNo)
                            .settrailerInspectionRecord(trailerInspectionRecord)
                            .settrailerWorkFileNo(trailerWorkFileNo)
                            .settrailerValidityPeriodDate(trailerValidityPeriodDate)
                            .setinsuranceRemarks(insuranceRemarks)
                            .setcarLong(carLength)
                            .setcarWide(carWidth)
                            .setcarHigh(carHeight)


                            .settrailercarLong(trailercarLong)
                            .settrailercarWide(trailercarWide)
                            .settrailercarHigh(trailercarHigh)
                            .settrailerVehicleCodeType(trailerVehicleCodeType)
                            .settrailerColorType(colorTypeG)
                            .settrailerIssueDate(resultG.getIssueDate())
                            .settrailerOilType(oilTypeG)
                            .settrailerUseCharacter(trailerUseCharacter)
                            .settrailerVin(resultG.getVin())

                            .settrailerApprovedLoad(trailerApprovedLoad)
                            .settrailerGrossMass(trailerGrossMass)
                            .settrailerOverallDimension(trailerOverallDimension)
                            .settrailerissuingAuthority(trailerissuingAuthorityG)
                            .settrailerVehicleOwner(clrz_cet_clsyr_gc.getText().toString())
                            .settrailerregisterDate(resultG.getRegisterDate())

                    );
        }
        // Same handling as the edit with a date.
        end.request(new HttpCallback<ResultClassBean>(this) {

            @Override
            public void onSucceed(ResultClassBean result) {
                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) return;
                if (result.getCode() == 200) {
                    toast("修改成功");
                    ok_commit.showSucceed();
                    postDelayed(() -> {
                        setResult(666);
                        finish();
                    }, 1000);


                } else {
                    if (result.getMessage() != null) {
                        toast(result.getMessage());
                    } else {
                        toast("其他问题");
                    }
                    showError();
                }

            }

            @Override
            public void onFail(Exception e) {
                toast("信息保存失败，请重新操作！");

                showError();
            }
        });

    }

    /**
     * Opens image selection, compresses the first selected image with Luban into the app's
     * internal files directory, then uploads it as a trailer page (fileType) and fills resultG.
     */
    private void pickPhotoGC() {
        // Exceptions while opening the picker are swallowed, leaving the slot unchanged.
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    // Without AppApplication.info no compression or upload is attempted.
                    if (AppApplication.info==null){
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    // Same compression settings as the tractor paths, so trailer and tractor
                    // uploads receive comparable files.
                    Luban.with(CheLiangRenZhengActivity.this)
                            .load(data.get(0))                         // 传入要压缩的图片
                            .ignoreBy(100)                                  // 忽略不压缩图片的大小
                            .putGear(10)
                            .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())  // 设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Trailer counterpart of the tractor upload. The callback has the same early
                                    // exits; its preview is loaded from the server by file id and token rather
                                    // than from the local file.
                                    // Same token rule: null or empty is sent as "null". fileType is read when compression
                                    // finishes, not when the picture was picked.
                                    EasyHttp.post(CheLiangRenZhengActivity.this)
                                            .api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken(AppApplication.token==null||AppApplication.token.equals("")?"null":AppApplication.token).setUserId(AppApplication.info.getId()).setFileType(fileType))
                                            .request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
                                                @Override
                                                public void onSucceed(ResultClassBean result) {
                                                    // An invalid token or a non-200 code ends here
                                                    // without touching any trailer field or image.
                                                    if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) {
                                                        return;
                                                    } else if (result.getCode() != 200) {
                                                        if (result.getMessage() != null) {
                                                            toast(result.getMessage());
                                                        }
                                                        return;
                                                    }
                                                    // Trailer front pages are checked against the saved
                                                    // plate gczyNumB, or else against gcfyNumA from an
                                                    // earlier back page, and a different plate resets
                                                    // trailerLicenseBackPicFileID and shows the
                                                    // placeholder. This runs before the "挂" check below,
                                                    // so a rejected front page can still clear the back
                                                    // page.
                                                    if (!"".equals(gczyNumB)) {
                                                        if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                            gczyNumA = result.getResult().getVehicleNum();
                                                            if (!gczyNumA.equals(gczyNumB)) {
                                                                trailerLicenseBackPicFileID = 0L;//上传挂车行驶证正页时，车牌号不对应之前上传的副页，置空
                                                                clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        }else if("VEHICLE_BACK_PIC".equals(fileType)){

                                                        }
                                                    }else {
                                                        if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                            gczyNumA = result.getResult().getVehicleNum();
                                                            if (!gczyNumA.equals(gcfyNumA)&&!"".equals(gcfyNumA)) {//gcfyNumA留有证副页的车辆车牌
                                                                trailerLicenseBackPicFileID = 0L;//上传挂车行驶证正页时，车牌号不对应之前上传的副页，置空
                                                                clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        }else if("VEHICLE_BACK_PIC".equals(fileType)){

                                                        }
                                                    }
                                                    // fileType holds the server name, so
                                                    // "VEHICLE_FONT_PIC" here is the trailer front page.
                                                    // Its plate must contain "挂"; otherwise the user is
                                                    // asked for a trailer license and no preview is
                                                    // loaded.
                                                    if (fileType
                                                            .equals("VEHICLE_FONT_PIC")) {

                                                        if (result.getResult().getVehicleNum().contains("挂")) {
                                                            resultG.setVehicleLicenseFontPicFileID(result
                                                                    .getResult().getFileId());
                                                            resultG.setVehicleNum(result.getResult()
                                                                    .getVehicleNum());
                                                            resultG.setVehicleCodeType(result.getResult()
                                                                    .getVehicleCodeType());
                                                            resultG.setVehicleOwner(result.getResult()
                                                                    .getVehicleOwner());
                                                            resultG.setUseCharacter(result.getResult()
                                                                    .getUseCharacter());
                                                            resultG.setAddress(result.getResult().getAddress());
                                                            resultG.setModel(result.getResult().getModel());
                                                            resultG.setEngineNum(result.getResult()
                                                                    .getEngineNum());

                                                            resultG.setRegisterDate(result.getResult()
                                                                    .getRegisterDate());
                                                            resultG.setIssueDate(result.getResult().getIssueDate());
                                                            resultG.setVin(result.getResult().getVin());
                                                            resultG.setVehicleType(result.getResult()
                                                                    .getVehicleType());
                                                            tv_trailerInspectionRecord_gc.setText(result.getResult().getInspectionRecord());
                                                            trailerLicenseFontPicFileID = new Long(result
                                                                    .getResult().getFileId());
                                                            cet_trailerNumG.setText(result.getResult().getVehicleNum());
                                                            cet_useCharacter_gc.setText(result.getResult()
                                                                    .getUseCharacter());

                                                            cet_clsbdm_gc.setText(result.getResult()
                                                                    .getVin());
                                                            // Dates are shown only when StringUtil.isDate
                                                            // accepts them. Other text stays in resultG and is
                                                            // still sent, but the views keep their previous
                                                            // dates.
                                                            if (resultG.getRegisterDate() != null
                                                                    && StringUtil.isDate(resultG.getRegisterDate()))
                                                                clrz_cet_zcrq_gc.setText(resultG
                                                                        .getRegisterDate());
                                                            if (resultG.getIssueDate() != null
                                                                    && StringUtil.isDate(resultG.getIssueDate()))
                                                                clrz_cet_fzrq_gc.setText(resultG
                                                                        .getIssueDate());
                                                            clrz_cet_clsyr_gc.setText(resultG
                                                                    .getVehicleOwner());
                                                            // Picks the trailer type by label, as for the
                                                            // tractor. The first match sets the position and the
                                                            // code sent as trailerVehicleCodeType.
                                                            int size = ddlDataG1.size();
                                                            for (int i = 0; i < size; i++) {
                                                                if (ddlDataG1.get(i).getDescription()
                                                                        .equals(resultG.getVehicleType())) {
                                                                    ddl_indexG1 = i;
                                                                    trailerVehicleCodeType = ddlDataG1
                                                                            .get(i).getValue();
                                                                    clrz_cet_cllx_gc.setText(ddlDataG1
                                                                            .get(i).getDescription());
                                                                    break;
                                                                }
                                                            }
                                                            // The issuing authority goes only into its field;
                                                            // canCommitGC later copies that field into
                                                            // trailerissuingAuthorityG.
                                                            cet_issuingAuthority_gc.setText(result.getResult().getIssuingAuthority());

                                                        } else {
                                                            toast("请上传挂车行驶证照片");
                                                            return;
                                                        }

                                                    } else if (fileType
                                                            .equals("VEHICLE_BACK_PIC")) {
                                                        // Trailer back page. Weights go from "kg" to tonnes
                                                        // as for the tractor, so "30000kg" becomes "30.0",
                                                        // and a failure stores "--". gcfyNumA keeps the
                                                        // plate for later front-page checks.
                                                        if (result.getResult().getVehicleNum().contains("挂")) {
                                                            try {
                                                                trailerApprovedLoad = ""
                                                                        + (new Double(result.getResult()
                                                                        .getApprovedLoad().replaceAll("kg", "")) / 1000);
                                                            } catch (Exception e) {
                                                                trailerApprovedLoad = "--";
                                                            }
                                                            try {
                                                                grossMassG = ""
                                                                        + (new Double(result.getResult().getGrossMass().replace("kg", "")) / 1000);
                                                            } catch (Exception e) {
                                                                grossMassG = "--";
                                                            }

                                                            resultG.setApprovedLoad(trailerApprovedLoad);
                                                            resultG.setGrossMass(grossMassG);
                                                            // Recorded after the weights, so a later front page
                                                            // with another plate can clear this back page.
                                                            gcfyNumA = result.getResult().getVehicleNum();
                                                            trailerLicenseBackPicFileID = new Long(result
                                                                    .getResult().getFileId());
                                                            resultG
                                                                    .setTrailerLicenseBackPicFileID(trailerLicenseBackPicFileID
                                                                            + "");
                                                            resultG.setFileNo(result.getResult().getFileNo());
                                                            cet_trailerApprovedLoad_gc.setText(trailerApprovedLoad);
                                                            cet_trailerGrossMass_gc.setText(grossMassG);
                                                            resultG.setOverallDimension(result.getResult().getOverallDimension());
                                                            try {
                                                                // Keeps characters 6 to 12 of the recognized
                                                                // inspection text with every "年" removed. Shorter
                                                                // text throws, and the exception is ignored.
                                                                resultG.setInspectionRecord(result.getResult().getInspectionRecord().substring(6, 13).replace("年", ""));
                                                            } catch (Exception e) {
                                                            }
                                                            cet_trailerFileNo_gc.setText(resultG.getFileNo());
                                                            clrz_overallDimension_gc.setText(resultG.getOverallDimension());
                                                            // resultG's oil type becomes a code if it matches a
                                                            // description; otherwise oilTypeG holds the raw
                                                            // value.
                                                            oilTypeG = resultG.getOilType();
                                                            for (ResultListBean.Result rl : BaseData.clnylx_data) {
                                                                if (rl.getDescription()
                                                                        .equals(oilTypeG)) {
                                                                    oilTypeG = rl.getValue();
                                                                    clrz_cet_nylx_gc
                                                                            .setText(rl.getDescription());
                                                                }
                                                            }


                                                        } else {
                                                            toast("请上传挂车行驶证照片");
                                                            return;
                                                        }

                                                    } else if (fileType.equals("XSZ_GC_FY_BM")) {
                                                        // The other trailer pages only record their upload
                                                        // id, which canCommitGC checks.
                                                        xszGcFyBmPicFileID = new Long(result.getResult()
                                                                .getFileId());

                                                    } else if (fileType.equals("TRAILER_WORK_PIC")) {
                                                        trailerWorkLicenseFileID = new Long(result.getResult()
                                                                .getFileId());

                                                    } else if (fileType.equals("SUPER_CARD")) {
                                                        vehicleSuperCardFileID = new Long(result.getResult()
                                                                .getFileId());

                                                    }

                                                    /**
                                                     * 展示图片
                                                     */
                                                    GlideApp.with(getActivity())
                                                            .load(UrlTool.getFileUrl(result.getResult().getFileId(), AppApplication.token))
                                                            .transform(new RoundedCorners((int) TypedValue.applyDimension
                                                                    (TypedValue.COMPLEX_UNIT_DIP, 5,
                                                                            getResources().getDisplayMetrics())))
                                                            .into(currentImg);

                                                }

                                                @Override
                                                public void onFail(Exception e) {
                                                    toast("连接服务器失败，请稍后重试");
                                                }
                                            });
                                }

                                // Compression failure shows a toast and uploads nothing, so the
                                // previous image stays in place.
                                @Override
                                public void onError(Throwable e) {
                                    toast("图片压缩失败，请重新选择");
                                }
                            }).launch();    //启动压缩
                }
            });
        } catch (Exception e) {

        }
    }



    /**
     * 压缩拍摄的挂车证件照片并上传，成功后回填表单
     */
    private void cameraPhotoGC() {
        try {
            // Compresses filePath as cameraPhoto does and uploads it as a trailer page.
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
                            // Same token rule spelled out: null or empty becomes "null".
                            String accessToken = "";
                            if (AppApplication.token != null && !AppApplication.token.equals("")) {
                                accessToken = AppApplication.token;
                            } else {
                                accessToken = "null";
                            }
                            EasyHttp.post(CheLiangRenZhengActivity.this)
                                    .api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken(accessToken).setUserId(AppApplication.info.getId()).setFileType(fileType))
                                    .request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean bean) {
                                            if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, bean))
                                                return;
                                            if (bean.getCode() == 200) {

                                                // Same plate check as pickPhotoGC. A saved plate in
                                                // gczyNumB takes priority; otherwise the plate of an
                                                // earlier back page is used, and only a non-empty
                                                // gcfyNumA can trigger the reset.
                                                if (!"".equals(gczyNumB)) {//如果B有数据

                                                    if ("VEHICLE_FONT_PIC".equals(fileType)) {

                                                        gczyNumA = bean.getResult().getVehicleNum();

                                                        if (!gczyNumA.equals(gczyNumB)) {//A与B如果不一样，
                                                            trailerLicenseBackPicFileID = 0;
                                                            clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                                                        }

                                                    } else if ("VEHICLE_BACK_PIC".equals(fileType)) {

                                                    }

                                                } else {

                                                    if ("VEHICLE_FONT_PIC".equals(fileType)) {

                                                        gczyNumA = bean.getResult().getVehicleNum();

                                                        if (!gczyNumA.equals(gcfyNumA)) {
                                                            if (!"".equals(gcfyNumA)) {
                                                                trailerLicenseBackPicFileID = 0;
                                                                clrz_gcfy_img.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        }

                                                    } else if ("VEHICLE_BACK_PIC".equals(fileType)) {

                                                    }

                                                }

                                                if (fileType.equals("VEHICLE_FONT_PIC")) {

                                                    // The rejection happens after the plate check, as in
                                                    // pickPhotoGC.
                                                    if (!bean.getResult().getVehicleNum().contains("挂")){
                                                        toast("请上传挂车行驶证照片");
                                                        return;
                                                    }

                                                    resultG.setVehicleLicenseFontPicFileID(bean.getResult().getFileId());
                                                    resultG.setVehicleNum(bean.getResult().getVehicleNum());
                                                    resultG.setVehicleCodeType(bean.getResult().getVehicleCodeType());
                                                    resultG.setVehicleOwner(bean.getResult().getVehicleOwner());
                                                    resultG.setUseCharacter(bean.getResult().getUseCharacter());
                                                    resultG.setAddress(bean.getResult().getAddress());
                                                    resultG.setModel(bean.getResult().getModel());
                                                    resultG.setEngineNum(bean.getResult().getEngineNum());
                                                    resultG.setRegisterDate(bean.getResult().getRegisterDate());
                                                    resultG.setIssueDate(bean.getResult().getIssueDate());
                                                    resultG.setVin(bean.getResult().getVin());
                                                    resultG.setVehicleType(bean.getResult().getVehicleType());

                                                    // The inspection record is shown as received,
                                                    // without the cutting that the back-page branch
                                                    // applies.
                                                    tv_trailerInspectionRecord_gc.setText(bean.getResult().getInspectionRecord());
                                                    trailerLicenseFontPicFileID = new Long(bean.getResult().getFileId());

                                                    cet_trailerNumG.setText(bean.getResult().getVehicleNum());
                                                    cet_useCharacter_gc.setText(bean.getResult().getUseCharacter());
                                                    cet_clsbdm_gc.setText(bean.getResult().getVin());

                                                    if (resultG.getRegisterDate() != null && StringUtil.isDate(resultG.getRegisterDate())) {
                                                        clrz_cet_zcrq_gc.setText(resultG.getRegisterDate());
                                                    }
                                                    if (resultG.getIssueDate() != null && StringUtil.isDate(resultG.getIssueDate())) {
                                                        clrz_cet_fzrq_gc.setText(resultG.getIssueDate());
                                                    }

                                                    clrz_cet_clsyr_gc.setText(resultG.getVehicleOwner());
                                                    for (int i = 0; i < ddlDataG1.size(); i++) {
                                                        if (ddlDataG1.get(i).getDescription().equals(resultG.getVehicleType())) {
                                                            ddl_indexG1 = i;
                                                            trailerVehicleCodeType = ddlDataG1.get(i).getValue();
                                                            clrz_cet_cllx_gc.setText(ddlDataG1.get(i).getDescription());
                                                            break;
                                                        }
                                                    }
                                                    cet_issuingAuthority_gc.setText(bean.getResult().getIssuingAuthority());



                                                }

                                                else if (fileType.equals("VEHICLE_BACK_PIC")) {

                                                    if (!bean.getResult().getVehicleNum().contains("挂")){
                                                        toast("请上传挂车行驶证照片");
                                                        return;
                                                    }

                                                    // Unlike pickPhotoGC, a failed conversion leaves
                                                    // trailerApprovedLoad and grossMassG at their
                                                    // previous values instead of "--".
                                                    try {
                                                        trailerApprovedLoad=""+new Double(bean.getResult().getApprovedLoad().replaceAll("kg", ""))/1000;
                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        grossMassG=""+new Double(bean.getResult().getGrossMass().replace("kg", ""))/1000;
                                                    } catch (Exception e) {
                                                    }
                                                    resultG.setApprovedLoad(trailerApprovedLoad);
                                                    resultG.setGrossMass(grossMassG);

                                                    gcfyNumA = bean.getResult().getVehicleNum();

                                                    // This path also stores the back page plate in
                                                    // resultG, which pickPhotoGC does not.
                                                    resultG.setVehicleNum(bean.getResult().getVehicleNum());

                                                    trailerLicenseBackPicFileID = new Long(bean.getResult().getFileId());
                                                    resultG.setTrailerLicenseBackPicFileID(trailerLicenseBackPicFileID + "");
                                                    resultG.setFileNo(bean.getResult().getFileNo());


                                                    cet_trailerApprovedLoad_gc.setText(trailerApprovedLoad);
                                                    cet_trailerGrossMass_gc.setText(grossMassG);

                                                    try {
                                                        resultG.setOverallDimension(bean.getResult().getOverallDimension());
                                                    } catch (Exception e) {
                                                    }

                                                    cet_trailerFileNo_gc.setText(resultG.getFileNo());
                                                    try {
                                                        clrz_overallDimension_gc.setText(resultG.getOverallDimension());
                                                    } catch (Exception e) {
                                                    }

                                                    // The energy lookup works as in pickPhotoGC: a
                                                    // matching description becomes its code and is
                                                    // shown.
                                                    oilTypeG = resultG.getOilType();
                                                    for (ResultListBean.Result r : BaseData.clnylx_data) {
                                                        if (r.getDescription().equals(oilTypeG)) {
                                                            oilTypeG = r.getValue();
                                                            clrz_cet_nylx_gc.setText(r.getDescription());
                                                        }
                                                    }
                                                }

                                                else if (fileType.equals("XSZ_GC_FY_BM")) {

                                                    xszGcFyBmPicFileID = new Long(bean.getResult().getFileId());

                                                }



                                                else if (fileType.equals("TRAILER_WORK_PIC")) {

                                                    trailerWorkLicenseFileID = new Long(bean.getResult().getFileId());

                                                }

                                                else if (fileType.equals("SUPER_CARD")) {

                                                    vehicleSuperCardFileID = new Long(bean.getResult().getFileId());

                                                }


                                                // The preview is loaded from the server by file id
                                                // and token, so what appears is the stored image.
                                                GlideApp
                                                        .with(getActivity())
                                                        .load(UrlTool.getFileUrl(bean.getResult().getFileId(), AppApplication.token))
                                                        .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())))
                                                        .into(currentImg);

                                            } else {
                                                // A non-200 code with no message shows nothing, and
                                                // the slot keeps its previous image.
                                                if (bean.getMessage() != null) {
                                                    toast(bean.getMessage());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });
                        }

                        // A compression error shows a toast and no upload happens.
                        @Override
                        public void onError(Throwable e) {
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();
        } catch (Exception e) {
        }

    }

    /**
     * Trailer size pickers. Every entry carries an index code: length "3.2米" is "1" as on the
     * tractor, but width "2.0米" is also "1" and height "2.8米" is "1", whereas the tractor width
     * and height send their labels. canCommitGC sends these codes.
     */
    private void lengthWidthHeightGC() {
        //车辆长度
        List<ResultListBean.Result> ddlResultList = new ArrayList<>();
        bdtG = new BDTools(this, tv_length_gc, 300, "请选择车辆长度");
        ResultListBean.Result length1 = new ResultListBean.Result();
        length1.setDescription("3.2米");
        length1.setValue("1");
        ddlResultList.add(length1);
        ResultListBean.Result length2 = new ResultListBean.Result();
        length2.setDescription("3.7米");
        length2.setValue("2");
        ddlResultList.add(length2);
        ResultListBean.Result length3 = new ResultListBean.Result();
        length3.setDescription("4.2米");
        length3.setValue("3");
        ddlResultList.add(length3);
        ResultListBean.Result length4 = new ResultListBean.Result();
        length4.setDescription("5米");
        length4.setValue("4");
        ddlResultList.add(length4);
        ResultListBean.Result length5 = new ResultListBean.Result();
        length5.setDescription("5.5米");
        length5.setValue("5");
        ddlResultList.add(length5);
        ResultListBean.Result length6 = new ResultListBean.Result();
        length6.setDescription("6米");
        length6.setValue("6");
        ddlResultList.add(length6);
        ResultListBean.Result length7 = new ResultListBean.Result();
        length7.setDescription("6.5米");
        length7.setValue("7");
        ddlResultList.add(length7);
        ResultListBean.Result length8 = new ResultListBean.Result();
        length8.setDescription("7米");
        length8.setValue("8");
        ddlResultList.add(length8);
        ResultListBean.Result length9 = new ResultListBean.Result();
        length9.setDescription("8米");
        length9.setValue("9");
        ddlResultList.add(length9);
        ResultListBean.Result length10 = new ResultListBean.Result();
        length10.setDescription("9米");
        length10.setValue("10");
        ddlResultList.add(length10);
        ResultListBean.Result length11 = new ResultListBean.Result();
        length11.setDescription("9.6米");
        length11.setValue("11");
        ddlResultList.add(length11);
        ResultListBean.Result length12 = new ResultListBean.Result();
        length12.setDescription("10.7米");
        length12.setValue("12");
        ddlResultList.add(length12);
        ResultListBean.Result length13 = new ResultListBean.Result();
        length13.setDescription("11米");
        length13.setValue("13");
        ddlResultList.add(length13);
        ResultListBean.Result length14 = new ResultListBean.Result();
        length14.setDescription("12米");
        length14.setValue("14");
        ddlResultList.add(length14);
        ResultListBean.Result length15 = new ResultListBean.Result();
        length15.setDescription("12.5米");
        length15.setValue("15");
        ddlResultList.add(length15);
        ResultListBean.Result length16 = new ResultListBean.Result();
        length16.setDescription("13米");
        length16.setValue("16");
        ddlResultList.add(length16);
        ResultListBean.Result length17 = new ResultListBean.Result();
        length17.setDescription("13.7米");
        length17.setValue("17");
        ddlResultList.add(length17);
        ResultListBean.Result length18 = new ResultListBean.Result();
        length18.setDescription("14米");
        length18.setValue("18");
        ddlResultList.add(length18);
        ResultListBean.Result length19 = new ResultListBean.Result();
        length19.setDescription("15米");
        length19.setValue("19");
        ddlResultList.add(length19);
        ResultListBean.Result length20 = new ResultListBean.Result();
        length20.setDescription("16米");
        length20.setValue("20");
        ddlResultList.add(length20);
        ResultListBean.Result length21 = new ResultListBean.Result();
        length21.setDescription("17米");
        length21.setValue("21");
        ddlResultList.add(length21);
        ResultListBean.Result length22 = new ResultListBean.Result();
        length22.setDescription("17.5米");
        length22.setValue("22");
        ddlResultList.add(length22);
        // getCarDataGC matches saved trailer lengths against this list, so a saved "11" shows
        // "9.6米".
        bdtG.setDdlData(ddlResultList);
        // As on the tractor, only onItemClick copies the selection's label into the view.
        bdtG.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_length_gc.setText(bdtG.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String value, String description) {

            }
        });
        //车辆宽度
        List<ResultListBean.Result> ddlResultList2 = new ArrayList<>();
        // Eleven widths coded "1" to "11"; a saved trailer width of "6" restores "2.5米".
        bdtGWidth = new BDTools(this, tv_width_gc, 300, "请选择车辆宽度");
        ResultListBean.Result width1 = new ResultListBean.Result();
        width1.setDescription("2.0米");
        width1.setValue("1");
        ddlResultList2.add(width1);
        ResultListBean.Result width2 = new ResultListBean.Result();
        width2.setDescription("2.1米");
        width2.setValue("2");
        ddlResultList2.add(width2);
        ResultListBean.Result width3 = new ResultListBean.Result();
        width3.setDescription("2.2米");
        width3.setValue("3");
        ddlResultList2.add(width3);
        ResultListBean.Result width4 = new ResultListBean.Result();
        width4.setDescription("2.3米");
        width4.setValue("4");
        ddlResultList2.add(width4);
        ResultListBean.Result width5 = new ResultListBean.Result();
        width5.setDescription("2.4米");
        width5.setValue("5");
        ddlResultList2.add(width5);
        ResultListBean.Result width6 = new ResultListBean.Result();
        width6.setDescription("2.5米");
        width6.setValue("6");
        ddlResultList2.add(width6);
        ResultListBean.Result width7 = new ResultListBean.Result();
        width7.setDescription("2.6米");
        width7.setValue("7");
        ddlResultList2.add(width7);
        ResultListBean.Result width8 = new ResultListBean.Result();
        width8.setDescription("2.7米");
        width8.setValue("8");
        ddlResultList2.add(width8);
        ResultListBean.Result width9 = new ResultListBean.Result();
        width9.setDescription("2.8米");
        width9.setValue("9");
        ddlResultList2.add(width9);
        ResultListBean.Result width10 = new ResultListBean.Result();
        width10.setDescription("2.9米");
        width10.setValue("10");
        ddlResultList2.add(width10);
        ResultListBean.Result width11 = new ResultListBean.Result();
        width11.setDescription("3.0米");
        width11.setValue("11");
        ddlResultList2.add(width11);
        bdtGWidth.setDdlData(ddlResultList2);
        bdtGWidth.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_width_gc.setText(bdtGWidth.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String value, String description) {

            }
        });
        //车辆高度
        List<ResultListBean.Result> ddlResultList3 = new ArrayList<>();
        // Ten heights coded "1" to "10".
        bdtGHeight = new BDTools(this, tv_height_gc, 300, "请选择车辆高度");
        ResultListBean.Result height1 = new ResultListBean.Result();
        height1.setDescription("2.8米");
        height1.setValue("1");
        ddlResultList3.add(height1);
        ResultListBean.Result height2 = new ResultListBean.Result();
        height2.setDescription("3.0米");
        height2.setValue("2");
        ddlResultList3.add(height2);
        ResultListBean.Result height3 = new ResultListBean.Result();
        height3.setDescription("3.1米");
        height3.setValue("3");
        ddlResultList3.add(height3);
        ResultListBean.Result height4 = new ResultListBean.Result();
        height4.setDescription("3.2米");
        height4.setValue("4");
        ddlResultList3.add(height4);
        ResultListBean.Result height5 = new ResultListBean.Result();
        height5.setDescription("3.3米");
        height5.setValue("5");
        ddlResultList3.add(height5);
        ResultListBean.Result height6 = new ResultListBean.Result();
        height6.setDescription("3.4米");
        height6.setValue("6");
        ddlResultList3.add(height6);
        ResultListBean.Result height7 = new ResultListBean.Result();
        height7.setDescription("3.5米");
        height7.setValue("7");
        ddlResultList3.add(height7);
        ResultListBean.Result height8 = new ResultListBean.Result();
        height8.setDescription("3.6米");
        height8.setValue("8");
        ddlResultList3.add(height8);
        ResultListBean.Result height9 = new ResultListBean.Result();
        height9.setDescription("3.7米");
        height9.setValue("9");
        ddlResultList3.add(height9);
        ResultListBean.Result height10 = new ResultListBean.Result();
        height10.setDescription("3.8米");
        height10.setValue("10");
        ddlResultList3.add(height10);
        bdtGHeight.setDdlData(ddlResultList3);
        bdtGHeight.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_height_gc.setText(bdtGHeight.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String value, String description) {

            }
        });
    }



    /**
     * Layout of this screen; initView looks up every view by id in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.cheliangrenzheng_activity;
    }



    /**
     * Glide transformation that redraws a bitmap with rounded corners. It is an inner class, so
     * each instance holds a reference to the activity.
     */
    public class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, set by the constructors.
         */
        private float radius = 0f;

        public GlideRoundTransform(int dp) {
            // Converts dp to pixels with the system display density: 4 dp at density 3.0 gives 12.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        public GlideRoundTransform() {
            // Default radius of 4 dp.
            this(4);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the result has the source's own size.
            return roundCrop(pool, toTransform);
        }

        /**
         * A null source gives null.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // Reuses a pooled ARGB_8888 bitmap of the source size when the pool has one; otherwise
            // it allocates a new bitmap.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The source is painted through a clamped shader, so the rounded rectangle shows the
            // image with anti-aliased edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }

        /**
         * Id text is the class name plus the rounded radius, so 12 px gives the name followed by
         * "12".
         */
        public String getId() {
            return getClass().getName() + Math.round(radius);
        }
    }
}
