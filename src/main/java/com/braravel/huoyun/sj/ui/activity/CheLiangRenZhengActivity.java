package com.braravel.huoyun.sj.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.aop.SingleClickAspect;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.DialogDanLieClassAdapter;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * The screen implements the adapter child and item click callbacks. Fields ending in G or _gc form
 * a second set beside the unsuffixed ones, each with its own adapters, dialogs, indexes and data
 * lists.
 */
public final class CheLiangRenZhengActivity extends AppActivity
        implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Being static, this value is shared by every instance of the activity.
     */
    public static String issuingAuthority;

    private TitleBar title;
    private LinearLayout ll_gc, ll_dlysz, ll_zc_gc, ll_dlyszh_gc, ll_dlyszh, ll_clrz_cet_hdzzl, ll_chao;

    View dialogView, dialogViewPhoto;
    private View ddl1, ddl2, ddl3, ddl4, vw_gc;
    private View ddlG1, ddlG2, ddlG3, ddlG4;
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
    SubmitButton ok_commit;
    private Switch to;

    private AppCompatTextView cxcc_cancel, cxcc_queding, tv1,
            tv2, tv3, tv_length, tv_width, tv_height, tv_length_gc, tv_width_gc, tv_height_gc, tv_trailerValidityPeriodDate_gc;
    AppCompatTextView tv_roadPermitNoDate, tv_trailerInspectionRecord_gc;
    CXCCListAdapter cxAdapter, ccAdapter;
    private WrapRecyclerView cxcc_cx_wrv, cxcc_cc_wrv;
    private WrapRecyclerView ddl_wrv1, ddl_wrv2, ddl_wrv3, ddl_wrv4, ddl_wrvG1, ddl_wrvG2, ddl_wrvG3, ddl_wrvG4;
    private DialogDanLieClassAdapter ddlAdapter1, ddlAdapter2, ddlAdapter3, ddlAdapter4,
            ddlAdapterG1, ddlAdapterG2, ddlAdapterG3, ddlAdapterG4;

    private BDTools bdt, bdtHeight, bdtWidth, bdtG, bdtGHeight, bdtGWidth;
    AppCompatTextView clrz_cet_cllx;
    CXCCListAdapter cxGAdapter, ccGAdapter;
    private AppCompatImageView img5;

    AppCompatImageView currentImg;
    BaseDialog mdPhoto, md;
    BottomInDialog md1, md2, md3, md4, mdG1, mdG2, mdG3, mdG4;
    private int id;
    private AppCompatCheckBox checkbox_chaopai;

    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();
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
    private ResultClassBean.Result result = new ResultClassBean.Result();
    private int rs = 0;
    private String filePath = "";
    private String dus = "";

    public String colorType = "", cpys = "", nylx = "", oilType = "", vehicleNum = "", vehicleType = "", vehicleLength = "", vehicleCodeType = "", engineNum = "",
            vin = "", registerDate = "", issueDate = "", inspectionRecord = "", approvedCapacity = "", fileNo = "", approvedLoad = "",
            grossMass = "", tractionMass = "", unladenMass = "", overallDimension = "", relationType = "",
            workFileNo = "", validityPeriodDate = "", vehicleOwner = "", socialCreditOrCardNo = "", vehicleOwnerPhoneNo = "",
            roadPermitNo = "", roadPermitNoDate = "", useCharacter = "", insuranceRemarks = "", carLength = "", carWidth = "", carHeight = "", endLength = "";
    public long vehicleLicenseFontPicFileID = 0, vehicleLicenseBackPicFileID = 0, vehicleWorkLicenseFileID = 0, xszFyBmPicFileID = 0;
    /**
     * Only the first of these is set explicitly. The rest are still 0 until assigned, because they
     * are long fields.
     */
    long trailerLicenseFontPicFileID = 0, trailerLicenseBackPicFileID, trailerWorkLicenseFileID, vehicleSuperCardFileID, xszGcFyBmPicFileID;
    private AppCompatImageView clrz_img_xszzy, clrz_img_xszfybm;
    AppCompatImageView clrz_img_xszfy;

    private ClearEditText cet_clsbdm, cet_useCharacter, cet_insuranceRemarks, cet_issuingAuthority, cet_insuranceCompany, cet_insuranceNumbers, cet_trailerFileNo, cet_trailerWorkFileNo_gc;
    private AppCompatTextView clrz_cet_cpys_gc;
    AppCompatTextView clrz_cet_fzrq_gc, clrz_cet_nylx_gc, clrz_cet_cllx_gc, clrz_cet_zcrq_gc;
    //挂车的eidt
    ClearEditText cet_clsbdm_gc, cet_useCharacter_gc, cet_trailerFileNo_gc, cet_trailerApprovedLoad_gc,
            cet_issuingAuthority_gc, cet_trailerGrossMass_gc, clrz_cet_clsyr_gc, cet_trailerNumG;
    ClearEditText clrz_overallDimension_gc;

    /**
     * trailerType starts as "1" rather than empty like the other trailer strings.
     */
    private String trailerType = "1", trailerNumG = "", trailerFileNo = "", trailerInspectionRecord = "", trailerWorkFileNo = "", trailerValidityPeriodDate = "";
    ResultClassBean.Result resultG = new ResultClassBean.Result();
    int ddl_indexG1 = 0;
    private int ddl_indexG2 = 0;
    private int ddl_indexG3 = 0;
    private int ddl_indexG4 = 0;
    List<ResultListBean.Result> ddlDataG1 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG2 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG3 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG4 = new ArrayList<>();
    private String trailercarLong = "", trailercarWide = "", trailercarHigh = "";
    String trailerVehicleCodeType = "", trailerApprovedLoad = "";
    private String trailerGrossMass = "",
            trailerUseCharacter = "", trailerOverallDimension = "";
    String colorTypeG = "", oilTypeG = "", trailerissuingAuthorityG = "";
    String zczyNumA = "", zcfyNumA = "";
    String gczyNumA = "", gcfyNumA = "";
    String zczyNumB = "", gczyNumB = "";

    String fileType;
    String grossMassG;
    private String trailerNum;
    private String cpysG;

    static {
        // The join point static part must exist before any click, so it is built once when the
        // class is initialised.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("CheLiangRenZhengActivity.java", CheLiangRenZhengActivity.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.braravel.huoyun.sj.ui.activity.CheLiangRenZhengActivity",
                                "android.view.View", "view", "", "void"), 817);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The last time and tag live on the aspect object from aspectOf, not on this activity,
            // so they are shared with every other call routed through that aspect.
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint point1 = (ProceedingJoinPoint) point;
            Annotation annotation = ajc$anno$0;
            // The SingleClick annotation is read by reflection on the first click only and kept in
            // the static field for later clicks.
            if (annotation == null) {
                annotation = CheLiangRenZhengActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            onClick_aroundBody1$advice(this, view, point, aspect, point1, (SingleClick) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Drops a repeated click on the same target within the annotated interval
    private static final void onClick_aroundBody1$advice(CheLiangRenZhengActivity activity, View view, JoinPoint point,
            SingleClickAspect aspect, ProceedingJoinPoint point1, SingleClick click) {
        CodeSignature signature = (CodeSignature) point1.getSignature();
        String name = signature.getDeclaringType().getName();
        String name1 = signature.getName();
        // The tag is "declaring type.method(args)". Here the only argument is the clicked view, so
        // its toString is what separates one target from another.
        StringBuilder builder = new StringBuilder(name + "." + name1);
        builder.append("(");
        Object[] args = point1.getArgs();
        // Arguments are joined with ", ", and none is added before the first; with no arguments
        // the tag ends in "()".
        for (int i = 0; i < args.length; i++) {
            Object o = args[i];
            if (i == 0) {
                builder.append(o);
            } else {
                builder.append(", ");
                builder.append(o);
            }
        }
        String s = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // A click is dropped only when both tests hold: it is within click.value() milliseconds of
        // the last accepted click, and its tag equals the last tag. A click on another view has a
        // different tag, so it always passes and becomes the new reference.
        if (currentTimeMillis
                - SingleClickAspect.ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(aspect)
                < click.value()
                && s.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(aspect))) {
            // A Timber tag applies only to the next log call, so it is set right before the
            // message.
            Timber.tag("SingleClick");
            Timber.i("%s \u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb\uff1a%s", Long.valueOf(click.value()),
                    s);
            return;
        }
        // Time and tag are stored only for accepted clicks, so repeats are measured from the last
        // accepted click, not the last attempt. With value 1000, a click accepted at t=0 makes a
        // repeat at 600 dropped, and one at 1100 accepted because 1100 - 0 >= 1000.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTime(aspect,
                currentTimeMillis);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_braravel_huoyun_sj_aop_SingleClickAspect$com_braravel_huoyun_sj_aop_SingleClickAspect$mLastTag(aspect,
                s);
        // Only reached for an accepted click, after the stored time and tag have been updated.
        onClick_aroundBody0(activity, view, point1);
    }
}
