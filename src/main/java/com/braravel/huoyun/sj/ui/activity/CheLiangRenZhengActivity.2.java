package com.braravel.huoyun.sj.ui.activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.hjq.base.BaseAdapter;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.DialogDanLieClassAdapter;

/**
 * Both listener interfaces are served by this one activity for every adapter built in initView.
 * Child clicks come from the two CXCCListAdapter grids and item clicks from the eight
 * DialogDanLieClassAdapter lists. The handlers must tell callers apart by the adapter passed in.
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener {

    CXCCListAdapter ccAdapter;
    private ClearEditText cet_clsbdm;
    ClearEditText cet_clsbdm_gc;
    private ClearEditText cet_insuranceCompany;
    private ClearEditText cet_insuranceRemarks;
    private ClearEditText cet_issuingAuthority;
    ClearEditText cet_issuingAuthority_gc;
    ClearEditText cet_trailerApprovedLoad_gc;
    private ClearEditText cet_trailerFileNo;
    ClearEditText cet_trailerFileNo_gc;
    ClearEditText cet_trailerGrossMass_gc;
    ClearEditText cet_trailerNumG;
    private ClearEditText cet_trailerWorkFileNo_gc;
    private ClearEditText cet_useCharacter;
    ClearEditText cet_useCharacter_gc;
    private AppCompatCheckBox checkbox_chaopai;
    AppCompatTextView clrz_cet_cllx;
    AppCompatTextView clrz_cet_cllx_gc;
    private ClearEditText clrz_cet_clsbdm;
    private ClearEditText clrz_cet_clsyr;
    ClearEditText clrz_cet_clsyr_gc;
    private ClearEditText clrz_cet_cphm;
    private AppCompatTextView clrz_cet_cpys;
    private AppCompatTextView clrz_cet_cpys_gc;
    private AppCompatTextView clrz_cet_cxcc;
    private ClearEditText clrz_cet_dabh;
    private ClearEditText clrz_cet_dlyszh;
    private ClearEditText clrz_cet_fdjh;
    private AppCompatTextView clrz_cet_fzrq;
    AppCompatTextView clrz_cet_fzrq_gc;
    private AppCompatTextView clrz_cet_gsgx;
    private ClearEditText clrz_cet_hdzrs;
    private ClearEditText clrz_cet_hdzzl;
    private ClearEditText clrz_cet_jyxkzh;
    private AppCompatTextView clrz_cet_jyxkzyxq;
    private AppCompatTextView clrz_cet_nylx;
    AppCompatTextView clrz_cet_nylx_gc;
    private ClearEditText clrz_cet_syrsjh;
    private ClearEditText clrz_cet_syrzj;
    private ClearEditText clrz_cet_wkcc;
    private AppCompatTextView clrz_cet_xszyxq;
    private AppCompatTextView clrz_cet_yszyxq;
    private ClearEditText clrz_cet_zbzl;
    private AppCompatTextView clrz_cet_zcrq;
    AppCompatTextView clrz_cet_zcrq_gc;
    private ClearEditText clrz_cet_zqyzl;
    private ClearEditText clrz_cet_zzl;
    private AppCompatImageView clrz_gcchao_img;
    AppCompatImageView clrz_gcfy_img;
    private AppCompatImageView clrz_gcfybm_img;
    private AppCompatImageView clrz_gcysz_img;
    private AppCompatImageView clrz_gczy_img;
    private AppCompatImageView clrz_img_clyyz;
    private AppCompatTextView clrz_img_dlysjyxkz_txt;
    private AppCompatTextView clrz_img_gcxszfy_txt;
    private AppCompatTextView clrz_img_gcxszfybm_txt;
    private AppCompatTextView clrz_img_gcxszzy_txt;
    private AppCompatTextView clrz_img_gcyyz_txt;
    private AppCompatTextView clrz_img_syrzj_txt;
    AppCompatImageView clrz_img_xszfy;
    private AppCompatImageView clrz_img_xszfybm;
    private AppCompatImageView clrz_img_xszzy;
    private ClearEditText clrz_overallDimension;
    ClearEditText clrz_overallDimension_gc;
    CXCCListAdapter cxAdapter;
    private AppCompatTextView cxcc_cancel;
    private WrapRecyclerView cxcc_cc_wrv;
    private WrapRecyclerView cxcc_cx_wrv;
    private AppCompatTextView cxcc_queding;
    private View ddl1;
    private View ddl2;
    private View ddl3;
    private View ddl4;
    private DialogDanLieClassAdapter ddlAdapter1;
    private DialogDanLieClassAdapter ddlAdapter2;
    private DialogDanLieClassAdapter ddlAdapter3;
    private DialogDanLieClassAdapter ddlAdapter4;
    /**
     * The G-prefixed adapters, dialog views and lists form a second set built the same way as 1 to
     * 4, each with its own instances.
     */
    private DialogDanLieClassAdapter ddlAdapterG1;
    private DialogDanLieClassAdapter ddlAdapterG2;
    private DialogDanLieClassAdapter ddlAdapterG3;
    private DialogDanLieClassAdapter ddlAdapterG4;
    private View ddlG1;
    private View ddlG2;
    private View ddlG3;
    private View ddlG4;
    private WrapRecyclerView ddl_wrv1;
    private WrapRecyclerView ddl_wrv2;
    private WrapRecyclerView ddl_wrv3;
    private WrapRecyclerView ddl_wrv4;
    private WrapRecyclerView ddl_wrvG1;
    private WrapRecyclerView ddl_wrvG2;
    private WrapRecyclerView ddl_wrvG3;
    private WrapRecyclerView ddl_wrvG4;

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


        // The field name cet_trailerNumG differs from its id, cet_trailerNum_gc. Search for the id
        // when tracing this view in the layout.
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


        // The view is inflated with no parent because the BottomInDialog, not the activity layout,
        // hosts it. Attributes that depend on a parent are therefore not applied to its root.
        ddlG1 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG1 = new BottomInDialog(this, ddlG1);
        AppCompatTextView title1 = ddlG1.findViewById(R.id.title);
        title1.setText("请选择车辆类型");
        AppCompatImageView back1 = ddlG1.findViewById(R.id.back);
        back1.setVisibility(View.VISIBLE);
        // G1 and G3, like 1 and 3, show a back icon as a second way to close. G2 and G4 close only
        // through cancel or outside means.
        back1.setOnClickListener(v -> mdG1.dismiss());
        ddlG1.findViewById(R.id.cancel).setOnClickListener(v -> mdG1.dismiss());
        ddl_wrvG1 = ddlG1.findViewById(R.id.wrv);
        // Each of the eight single-column dialogs gets its own adapter instance. Filling one list
        // never changes another, even where two dialogs show the same title.
        ddlAdapterG1 = new DialogDanLieClassAdapter(this);
        ddlAdapterG1.setOnItemClickListener(this);
        ddl_wrvG1.setAdapter(ddlAdapterG1);


        ddlG2 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        mdG2 = new BottomInDialog(this, ddlG2);
        AppCompatTextView title2 = ddlG2.findViewById(R.id.title);
        title2.setText("请选择车牌颜色");
        ddlG2.findViewById(R.id.cancel).setOnClickListener(v -> mdG2.dismiss());
        ddl_wrvG2 = ddlG2.findViewById(R.id.wrv);
        ddlAdapterG2 = new DialogDanLieClassAdapter(this);
        ddlAdapterG2.setOnItemClickListener(this);
        ddl_wrvG2.setAdapter(ddlAdapterG2);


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


        // The listener fires only when the checked state changes. Until the box is first toggled,
        // trailerType keeps its earlier value and ll_chao, ll_zc_gc and ll_dlyszh_gc keep their
        // layout visibility. When checked, ll_chao is shown, the other two are hidden and
        // trailerType is "2". When unchecked, the reverse applies and trailerType is "1".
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
        dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_chexing, null);
        cxcc_cancel = dialogView.findViewById(R.id.cxcc_cancel);
        cxcc_queding = dialogView.findViewById(R.id.cxcc_queding);
        // Four columns, scrolling vertically. Each option is one cell.
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        glm.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cc_wrv = dialogView.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(glm);
        ccAdapter = new CXCCListAdapter(this);
        // Only taps on the child R.id.txt are reported. Both grid adapters send them to this
        // activity.
        ccAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cc_wrv.setAdapter(ccAdapter);
        // A LayoutManager can be attached to only one RecyclerView, so the second grid needs its
        // own instance instead of reusing glm.
        GridLayoutManager glm1 = new GridLayoutManager(this, 4);
        glm1.setOrientation(GridLayoutManager.VERTICAL);
        cxcc_cx_wrv = dialogView.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(glm1);
        cxAdapter = new CXCCListAdapter(this);
        cxAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cx_wrv.setAdapter(cxAdapter);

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


        ddl2 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        md2 = new BottomInDialog(this, ddl2);
        // Only md2 disables dismissal by touching outside. It closes through its cancel view, the
        // back key, or whatever the item handler does. mdG2, with the same title, keeps the
        // default.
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


        ddl4 = getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        md4 = new BottomInDialog(this, ddl4);
        AppCompatTextView title4c = ddl4.findViewById(R.id.title);
        title4c.setText("请选择车辆归属关系");
        ddl4.findViewById(R.id.cancel).setOnClickListener(v -> md4.dismiss());
        ddl_wrv4 = ddl4.findViewById(R.id.wrv);
        ddlAdapter4 = new DialogDanLieClassAdapter(this);
        ddlAdapter4.setOnItemClickListener(this);
        ddl_wrv4.setAdapter(ddlAdapter4);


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
        // The lambda reads mdPhoto at click time, not when it is created. mdPhoto must therefore
        // be assigned before this view can be tapped, or the dismiss call throws a
        // NullPointerException.
        tv3.setOnClickListener(v -> mdPhoto.dismiss());

        // All these views share the activity's single click handler. The dialog views tv1, tv2,
        // cxcc_cancel and cxcc_queding come from layouts inflated above, so this call must stay
        // after those inflations. If it runs earlier, those fields are still null.
        setOnClickListener(new View[]{tv_length, tv_width, tv_height, tv_roadPermitNoDate,
                tv1, tv2,
                clrz_img_xszzy, clrz_img_xszfy, clrz_img_xszfybm, clrz_img_clyyz,
                clrz_cet_cxcc, clrz_cet_cllx, clrz_cet_cpys, clrz_cet_nylx, clrz_cet_zcrq, clrz_cet_fzrq,
                clrz_cet_xszyxq, clrz_cet_gsgx, clrz_cet_yszyxq, clrz_cet_jyxkzyxq, cxcc_cancel, cxcc_queding,
                ok_commit, to,
                clrz_gczy_img, clrz_gcfy_img, clrz_gcfybm_img, clrz_gcysz_img,
                sub_zc_xszzy, sub_zc_xszfy, sub_zc_xsznsy, sub_zc_xszysz,
                sub_gc_xszzy, sub_gc_xszfy, sub_gc_xsznsy, sub_gc_xszysz, sub_gc_chao, clrz_gcchao_img});
        lengthWidthHeight();
        // getStringExtra returns null when the extra is absent, and concatenating with "" turns
        // that into the four-character string "null". So dus is never null here. For example, a
        // missing extra gives dus.equals("null") == true, not dus == null.
        dus = "" + getIntent().getStringExtra("dus");
        // lengthWidthHeight runs before dus is set, and lengthWidthHeightGC runs after it. Keep
        // that order when moving either call.
        lengthWidthHeightGC();
    }
}
