/*
 * Collects a cargo listing in a form and posts it to the server through AddHuoYuanApi. initView
 * binds the form fields. It also builds one reusable bottom dialog holding three four-column
 * grids, for vehicle usage, vehicle length and vehicle type. initData fills those grids and three
 * BDTools pickers from BaseData and, if a record was passed in under "data", prefills the form
 * from it. onClick routes each tap to a region dialog, the detail-address screen, a picker, the
 * grid dialog or the commit flow, which runs canCommit, then a confirm dialog, then add(). The
 * grid indices, region codes and map points live in fields that add() reads when it builds the
 * request.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.AddHuoYuanApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.StringUtil;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.YCFSListAdapter;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter child-click listener so that taps on any of the three dialog grids arrive
 * in onChildClick.
 */
public final class FaBuHuoYuanActivity extends AppActivity implements BaseAdapter.OnChildClickListener {
    /**
     * Record used to prefill the form; it is null when the screen is opened without one, and then
     * getBaseData skips the prefill.
     */
    ResultClassBean.Result.Records rcbrr;
    // 装货地址省市区
    private ClearEditText fbhy_zhuang_ssq;
    // 装货地地址
    private ClearEditText fbhy_zhuang_xxdz;
    // 卸货地地址省市区
    private ClearEditText fbhy_xie_ssq;
    // 卸货地地址
    private ClearEditText fbhy_xie_xxdz;
    // 车型车长
    private SettingBar fbhy_cxcc;
    // 货物分类
    private SettingBar fbhy_hwfl;
    // 货物名称
    private ClearEditText fbhy_hwmc;
    // 运费单价
    private ClearEditText fbhy_yfdj;
    // 货品单价
    private ClearEditText fbhy_hpdj;
    // 允许货损
    private ClearEditText fbhy_yxhs;
    // 提货联系人
    private ClearEditText fbhy_thlxr;
    // 提货人电话
    private ClearEditText fbhy_thrdh;
    // 结算方式
    private SettingBar fbhy_jsfs;
    // 装卸方式
    private SettingBar fbhy_zxfs;
    // 公司自然人姓名
    private ClearEditText fbhy_gszrrxm;
    // 收货方联系电话
    private ClearEditText fbhy_shflxdh;
    // 身份证或者社会统一信用代码
    private ClearEditText fbhy_id_no;
    // 预算时限
    private ClearEditText fbhy_yssx;
    // 备注
    private ClearEditText fbhy_beizhu;
    // 货物数量
    private ClearEditText fbhy_hwsl;
    SubmitButton btn_commit;

    /**
     * Map points for the load and unload addresses. They are set either from the record or from
     * the detail-address screen's result, and add() reads longitude and latitude from both.
     */
    private LatLonPoint zcd_xxdz_point, xcd_xxdz_point;
    /**
     * Filled only by the region dialog listeners. A prefill from a record sets only the two area
     * codes, so these names stay empty until the user picks a region again.
     */
    private String zcd_pro = "", zcd_city = "", zcd_area = "";
    private String zcd_proCode = "", zcd_cityCode = "", zcd_areaCode = "";
    private String xcd_pro = "", xcd_city = "", xcd_area = "";
    private String xcd_proCode = "", xcd_cityCode = "", xcd_areaCode = "";

    /**
     * Pickers for settlement method, handling method and cargo category; each writes its choice
     * into its SettingBar, and add() sends getSelectValue().getValue().
     */
    BDTools bdt_jsfs, bdt_zxfs, bdt_hwfl;

    /**
     * Created on the first tap of the vehicle bar and reused afterwards; dialogView is inflated
     * once, so its adapters and listeners survive across shows.
     */
    BaseDialog md;
    View dialogView;

    /**
     * Current highlighted position in each grid. They start at 0, so add() sends the first entry
     * of each list even if the dialog was never opened.
     */
    private int ycfs_index = 0, cc_index = 0, cx_index = 0;
    /**
     * Copies taken each time the dialog opens so Cancel can restore them. Example: opened with
     * usage at 2, the user taps 5 and then cancels, and ycfs_index returns to 2.
     */
    private int ycfs_saved = 0, cc_saved = 0, cx_saved = 0;

    CXCCListAdapter ccAdapter;
    CXCCListAdapter cxAdapter;
    YCFSListAdapter ycfsAdapter;

    /**
     * Local copies of the BaseData lists; the index fields point into these lists, and the same
     * lists back the grid adapters.
     */
    List<ResultListBean.Result> dataYCFS = new ArrayList<>();
    List<ResultListBean.Result> dataCheXing = new ArrayList<>();
    List<ResultListBean.Result> dataCheChang = new ArrayList<>();

    private WrapRecyclerView cxcc_ycfs_wrv, cxcc_cx_wrv, cxcc_cc_wrv;
    private AppCompatTextView cxcc_queding;

    @Override
    protected int getLayoutId() {
        return R.layout.fabuhuoyuan_activity;
    }

    @Override
    protected void initView() {
        // getSerializable returns null when no record was passed, which makes this an empty, fresh
        // form.
        rcbrr = (ResultClassBean.Result.Records) getSerializable("data");
        // 装货地址省市区
        fbhy_zhuang_ssq = findViewById(R.id.fbhy_zhuang_ssq);
        // 装货地地址
        fbhy_zhuang_xxdz = findViewById(R.id.fbhy_zhuang_xxdz);
        // 卸货地地址省市区
        fbhy_xie_ssq = findViewById(R.id.fbhy_xie_ssq);
        // 卸货地地址
        fbhy_xie_xxdz = findViewById(R.id.fbhy_xie_xxdz);

        // 车型车长
        fbhy_cxcc = findViewById(R.id.fbhy_cxcc);
        // 货物分类
        fbhy_hwfl = findViewById(R.id.fbhy_hwfl);
        // 货物名称
        fbhy_hwmc = findViewById(R.id.fbhy_hwmc);
        // 货物数量
        fbhy_hwsl = findViewById(R.id.fbhy_hwsl);
        // 运费单价
        fbhy_yfdj = findViewById(R.id.fbhy_yfdj);
        // 货品单价
        fbhy_hpdj = findViewById(R.id.fbhy_hpdj);
        // 允许货损
        fbhy_yxhs = findViewById(R.id.fbhy_yxhs);
        // 提货联系人
        fbhy_thlxr = findViewById(R.id.fbhy_thlxr);
        // 提货人电话
        fbhy_thrdh = findViewById(R.id.fbhy_thrdh);
        // 结算方式
        fbhy_jsfs = findViewById(R.id.fbhy_jsfs);
        // 装卸方式
        fbhy_zxfs = findViewById(R.id.fbhy_zxfs);
        // 公司自然人姓名
        fbhy_gszrrxm = findViewById(R.id.fbhy_gszrrxm);
        // 收货方联系电话
        fbhy_shflxdh = findViewById(R.id.fbhy_shflxdh);
        // 身份证或者社会统一信用代码
        fbhy_id_no = findViewById(R.id.fbhy_id_no);

        // 预算时限
        fbhy_yssx = findViewById(R.id.fbhy_yssx);
        // 备注
        fbhy_beizhu = findViewById(R.id.fbhy_beizhu);

        btn_commit = findViewById(R.id.btn_commit);

        // Inflated with no parent because it later becomes the content of the MenuDialog built in
        // onClick.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_ycfs_chexing, null);
        // Cancel puts back the indices saved when the dialog was opened, then closes the dialog.
        dialogView.findViewById(R.id.cxcc_cancel).setOnClickListener(v -> {
            ycfs_index = ycfs_saved;
            cc_index = cc_saved;
            cx_index = cx_saved;
            ycfsAdapter.setCheckedPosition(ycfs_index);
            ccAdapter.setCheckedPosition(cc_index);
            cxAdapter.setCheckedPosition(cx_index);
            md.dismiss();
        });
        cxcc_queding = dialogView.findViewById(R.id.cxcc_queding);

        GridLayoutManager glmpymx = new GridLayoutManager(this, 4);
        glmpymx.setOrientation(RecyclerView.VERTICAL);
        cxcc_ycfs_wrv = dialogView.findViewById(R.id.cxcc_ycfs_wrv);
        cxcc_ycfs_wrv.setLayoutManager(glmpymx);
        ycfsAdapter = new YCFSListAdapter(this);
        // Child clicks on R.id.txt in all three grids go to this activity; onChildClick tells the
        // grids apart by the RecyclerView instance.
        ycfsAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_ycfs_wrv.setAdapter(ycfsAdapter);

        GridLayoutManager glmpymx1 = new GridLayoutManager(this, 4);
        glmpymx1.setOrientation(RecyclerView.VERTICAL);
        cxcc_cc_wrv = dialogView.findViewById(R.id.cxcc_cc_wrv);
        cxcc_cc_wrv.setLayoutManager(glmpymx1);
        ccAdapter = new CXCCListAdapter(this);
        ccAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cc_wrv.setAdapter(ccAdapter);

        GridLayoutManager glmpymx2 = new GridLayoutManager(this, 4);
        glmpymx2.setOrientation(RecyclerView.VERTICAL);
        cxcc_cx_wrv = dialogView.findViewById(R.id.cxcc_cx_wrv);
        cxcc_cx_wrv.setLayoutManager(glmpymx2);
        cxAdapter = new CXCCListAdapter(this);
        cxAdapter.setOnChildClickListener(R.id.txt, this);
        cxcc_cx_wrv.setAdapter(cxAdapter);

        // Each BDTools is bound to the SettingBar it updates, and the string is the prompt shown
        // for that choice.
        bdt_jsfs = new BDTools(this, fbhy_jsfs, 0, 1, "请选择结算方式");
        bdt_zxfs = new BDTools(this, fbhy_zxfs, 0, 1, "请选择装卸方式");
        bdt_hwfl = new BDTools(this, fbhy_hwfl, 300, 1, "请选择货物分类");

        // cxcc_queding sits inside dialogView but shares this onClick with the form views.
        setOnClickListener(fbhy_zhuang_ssq,
                fbhy_zhuang_xxdz,
                fbhy_xie_ssq,
                fbhy_xie_xxdz,
                fbhy_cxcc,
                fbhy_hwfl,
                fbhy_jsfs,
                fbhy_zxfs,
                btn_commit,
                cxcc_queding);
    }

    @Override
    protected void initData() {
        // Only local BaseData is loaded here; no request is made before the user submits.
        getBaseData();
    }

    /**
     * The lists must be filled before the prefill below, because getValue searches them and the
     * grid text reads them by index.
     */
    private void getBaseData() {
        dataYCFS.addAll(BaseData.yclx_data);
        ycfsAdapter.setData(dataYCFS);

        dataCheXing.addAll(BaseData.chexing_data);
        cxAdapter.setData(dataCheXing);

        dataCheChang.addAll(BaseData.chechang_data);
        ccAdapter.setData(dataCheChang);

        bdt_hwfl.setDdlData(BaseData.hwfl_data);
        bdt_jsfs.setDdlData(BaseData.jsfs_data);
        bdt_zxfs.setDdlData(BaseData.zxfs_data);

        if (rcbrr != null) {
            // Region text uses the form "province/city/area", the same form the region dialogs
            // write.
            fbhy_zhuang_ssq.setText(rcbrr.getBeginProvinceName() + "/" + rcbrr.getBeginCityName() + "/" + rcbrr.getBeginAreaName());
            // 始发地code
            zcd_areaCode = rcbrr.getBeginAreaCode();
            fbhy_zhuang_xxdz.setText(rcbrr.getBeginAddress());
            zcd_xxdz_point = new LatLonPoint(rcbrr.getBeginLat(), rcbrr.getBeginLng());

            fbhy_xie_ssq.setText(rcbrr.getEndProvinceName() + "/" + rcbrr.getEndCityName() + "/" + rcbrr.getEndAreaName());
            // 目的地code
            xcd_areaCode = rcbrr.getEndAreaCode();
            fbhy_xie_xxdz.setText(rcbrr.getEndAddress());
            xcd_xxdz_point = new LatLonPoint(rcbrr.getEndLat(), rcbrr.getEndLng());

            // Matches the record's codes against each list's values. If a code is not found, that
            // index keeps its old value (0 at first), so the first entry is shown.
            getValue(rcbrr.getUseVehicleType(), dataYCFS, 1);
            getValue(rcbrr.getVehicleLength(), dataCheChang, 3);
            getValue(rcbrr.getVehicleType(), dataCheXing, 2);

            // Joined with "/" in the same order as the dialog's confirm handler: usage, length,
            // type.
            fbhy_cxcc.setLeftText(dataYCFS.get(ycfs_index).getDescription() + "/" + dataCheChang.get(cc_index).getDescription() + "/" + dataCheXing.get(cx_index).getDescription());

            // The picker is selected by the record's code and its description is copied to the
            // bar, so canCommit sees a non-empty choice.
            bdt_hwfl.setSelectValue(rcbrr.getGoodType());
            fbhy_hwfl.setLeftText(bdt_hwfl.getSelectValue().getDescription());

            fbhy_hwmc.setText(rcbrr.getGoodSubType());

            // Numbers are turned into text with + "". For example, a weight of 12.5 shows as
            // "12.5".
            fbhy_hwsl.setText(rcbrr.getGoodWeight() + "");
            fbhy_yfdj.setText(rcbrr.getFreightUnitPrice() + "");
            fbhy_hpdj.setText(rcbrr.getGoodsUnitPrice() + "");
            fbhy_yxhs.setText(rcbrr.getCargoDamage() + "");

            fbhy_thlxr.setText(rcbrr.getExtractName());
            fbhy_thrdh.setText(rcbrr.getExtractPhone());
            bdt_jsfs.setSelectValue(rcbrr.getPayType());
            fbhy_jsfs.setLeftText(bdt_jsfs.getSelectValue().getDescription());

            bdt_zxfs.setSelectValue(rcbrr.getBagType());
            fbhy_zxfs.setLeftText(bdt_zxfs.getSelectValue().getDescription());

            fbhy_gszrrxm.setText(rcbrr.getTakeName());
            fbhy_shflxdh.setText(rcbrr.getTakePhone());
            fbhy_id_no.setText(rcbrr.getIdCardOrBusLicenseNo());
            fbhy_beizhu.setText(rcbrr.getContent());
            // A time limit of 0 shows as empty text, so add() then sends null for it.
            fbhy_yssx.setText(rcbrr.getPrescription() == 0 ? "" : (rcbrr.getPrescription() + ""));
        }
    }

    // index: 1 用车方式，2 车型，3 车长
    private void getValue(String value, List<ResultListBean.Result> data, int index) {
        // Scans in list order and stops at the first entry whose value equals value. A null value
        // matches nothing. index picks which selection to update: 1 usage, 2 type, 3 length.
        for (int i = 0; i < data.size(); i++) {
            ResultListBean.Result r = data.get(i);
            if (r.getValue().equals(value)) {
                if (index == 1) {
                    ycfs_index = i;
                    ycfsAdapter.setCheckedPosition(i);
                } else if (index == 2) {
                    cx_index = i;
                    cxAdapter.setCheckedPosition(i);
                } else if (index == 3) {
                    cc_index = i;
                    ccAdapter.setCheckedPosition(i);
                }

                r.getDescription();
                break;
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == fbhy_zhuang_ssq) {
            // 选择装货地址省市区
            new AddressDialogMy.Builder(getContext(), false)
                    .setTitle("选择装车地")
                    .setProvince(zcd_pro)
                    .setCity(zcd_city)
                    .setListener((dialog, pro, city, area, proCode, cityCode, areaCode) -> {
                        zcd_pro = pro;
                        zcd_city = city;
                        zcd_area = area;
                        zcd_proCode = proCode;
                        zcd_cityCode = cityCode;
                        zcd_areaCode = areaCode;
                        fbhy_zhuang_ssq.setText(pro + "/" + city + "/" + area);
                    }).show();
        } else if (v == fbhy_xie_ssq) {
            // 选择卸货地址省市区
            new AddressDialogMy.Builder(getContext(), false)
                    .setTitle("选择卸车地")
                    .setProvince(xcd_pro)
                    .setCity(xcd_city)
                    .setListener((dialog, pro, city, area, proCode, cityCode, areaCode) -> {
                        xcd_pro = pro;
                        xcd_city = city;
                        xcd_area = area;
                        xcd_proCode = proCode;
                        xcd_cityCode = cityCode;
                        xcd_areaCode = areaCode;
                        fbhy_xie_ssq.setText(pro + "/" + city + "/" + area);
                    }).show();
        } else if (v == fbhy_zhuang_xxdz) {
            // 装货地详细地址
            if (StringUtil.checkEditText(fbhy_zhuang_ssq).equals("")) {
                // A detail address needs a region first, because the region's city name is passed
                // on as the search city.
                toast("请选择装货地省市区");
                return;
            }
            // （title为标题，ssq为所选的省市区，zcd_city：用来接口中搜索的城市名称）
            qiDong("装货详情地址", zcd_pro + "/" + zcd_city + "/" + zcd_area, zcd_city, 666);
        } else if (v == fbhy_xie_xxdz) {
            // 卸货详细地址
            if (StringUtil.checkEditText(fbhy_xie_ssq).equals("")) {
                toast("请选择卸货地省市区");
                return;
            }
            // 888 marks the unload address, and 666 the load address, and the result callback in
            // qiDong branches on them.
            qiDong("卸货详情地址", xcd_pro + "/" + xcd_city + "/" + xcd_area, xcd_city, 888);
        } else if (v == fbhy_cxcc) {
            // The snapshot is taken before showing, so Cancel undoes only the taps made during
            // this visit.
            ycfs_saved = ycfs_index;
            cc_saved = cc_index;
            cx_saved = cx_index;
            // Built on the first open and reused afterwards; the builder's show() also returns the
            // dialog stored in md.
            if (md == null) {
                md = new MenuDialog.Builder(FaBuHuoYuanActivity.this)
                        // 设置内容视图
                        .setContentView(dialogView)
                        // 设置显示位置
                        .setGravity(Gravity.BOTTOM)
                        // 点击空白不能取消
                        .setCancelable(false)
                        // 设置动画样式
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }
        } else if (v == fbhy_hwfl) {
            // 货物分类
            bdt_hwfl.show();
        } else if (v == fbhy_jsfs) {
            // 结算方式
            bdt_jsfs.show();
        } else if (v == fbhy_zxfs) {
            // 装卸方式
            bdt_zxfs.show();
        } else if (v == cxcc_queding) {
            // Confirm keeps the current indices and writes their descriptions to the bar as
            // "usage/length/type".
            md.dismiss();
            String ycfs = ycfsAdapter.getItem(ycfs_index).getDescription();
            String cc = ccAdapter.getItem(cc_index).getDescription();
            String cx = cxAdapter.getItem(cx_index).getDescription();

            fbhy_cxcc.setLeftText(ycfs + "/" + cc + "/" + cx);
        }else if (v == btn_commit) {
            // 发布
            if (!canCommit()) {
                // canCommit has already shown the toast and the error state, so the click simply
                // ends here.
                return;
            }

            // Nothing is sent until the user confirms; cancelling puts the commit button back to
            // its normal state.
            new MessageDialog.Builder(getActivity())
                    // 标题可以不用填写
                    .setTitle("确认提交")
                    // 内容必须要填写
                    .setMessage("请确认您发布的货源信息，点击确认发布即可")
                    // 确定按钮文本
                    .setConfirm("提交")
                    .setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray))
                    .setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                    // 取消按钮文本
                    .setCancel("再看看")
                    // 设置监听器
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            add();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            btn_commit.reset();
                        }
                    })
                    .show();
        }
    }

    /**
     * Builds the request from the form and shared fields and posts it, and it is called only from
     * the confirm dialog. On code 200 it closes the screen after 1 s with result 666; on other
     * codes or failures it toasts and shows the error state.
     */
    final void add() {

        // 判断当前是否已经登录成功（如果登录成功的话，application中一定有值得，id是登陆后用的）
        if (AppApplication.info == null) {
            // Without the logged-in user info there is no companyUserId to send, so the request is
            // not built.
            toast("网络忙，请重启App重试");
            showError();
            return;
        }

        String token = "";
        // When the token is null or empty, the literal text "null" is sent as the access token.
        if(AppApplication.token != null && !AppApplication.token.equals("")){
            token = AppApplication.token;
        } else {
            token = "null";
        }

        // Region data goes out only as area codes. Vehicle fields are the values at the current
        // grid indices, and an empty time limit is sent as null.
        AddHuoYuanApi moudle = new AddHuoYuanApi().setAccessToken(token).setcompanyUserId(AppApplication.info.getId())
                .setbeginAreaCode(zcd_areaCode)
                .setbeginAddress(fbhy_zhuang_xxdz.getText().toString())
                .setbeginLng(zcd_xxdz_point.getLongitude() + "")
                .setbeginLat(zcd_xxdz_point.getLatitude() + "")
                .setendAreaCode(xcd_areaCode)
                .setendAddress(fbhy_xie_xxdz.getText().toString())
                .setendLng(xcd_xxdz_point.getLongitude() + "")
                .setendLat(xcd_xxdz_point.getLatitude() + "")

                .setuseVehicleType(dataYCFS.get(ycfs_index).getValue())
                .setvehicleType(dataCheXing.get(cx_index).getValue())
                .setvehicleLength(dataCheChang.get(cc_index).getValue())

                .setgoodType(bdt_hwfl.getSelectValue().getValue())
                .setgoodSubType(fbhy_hwmc.getText().toString())
                .setgoodWeight(fbhy_hwsl.getText().toString())
                .setfreightUnitPrice(fbhy_yfdj.getText().toString())
                .setgoodsUnitPrice(fbhy_hpdj.getText().toString())
                .setcargoDamage(fbhy_yxhs.getText().toString())
                .setextractName(fbhy_thlxr.getText().toString())
                .setextractPhone(fbhy_thrdh.getText().toString())
                .setpayType(bdt_jsfs.getSelectValue().getValue())
                .setbagType(bdt_zxfs.getSelectValue().getValue())
                .settakeName(fbhy_gszrrxm.getText().toString())
                .settakePhone(fbhy_shflxdh.getText().toString())
                .setidCardOrBusLicenseNo(fbhy_id_no.getText().toString())
                .setcontent(fbhy_beizhu.getText().toString())
                .setprescription(StringUtil.checkEditTextNull(fbhy_yssx) ? null:fbhy_yssx.getText().toString());
        // The callback is built with this activity, which it uses as its context.
        EasyHttp.post(this)
                .api(moudle)
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean c) {
                        // When OnTokenInvalid.doIt returns true, this handler stops and the form
                        // stays open.
                        if (OnTokenInvalid.doIt(FaBuHuoYuanActivity.this,c)) {
                            return;
                        }

                        // Only code 200 counts as success; any other code toasts the server
                        // message, if there is one, and shows the error state.
                        if (c.getCode() == 200) {
                            // 显示成功图标
                            btn_commit.showSucceed();
                            // 延迟1秒后提示并关闭页面
                            postDelayed(() -> {
                                // Runs 1 s after the success icon, so the icon is visible before
                                // the screen closes.
                                toast("发布成功！");
                                // 666 makes the list that opened this screen reload.
                                setResult(666);
                                finish();
                            }, 1000);
                        } else {
                            if(c.getMessage() != null){
                                toast(c.getMessage());
                            }
                            showError();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Network or parse failure leaves the form as it was so the user can
                        // retry.
                        toast("添加失败，请重新操作！");
                        showError();
                    }
                });
    }

    /**
     * Checks fields in on-screen order and stops at the first gap, toasting its message and
     * flashing the button. Fields not checked here, such as the remark and the time limit, may be
     * left empty.
     */
    private boolean canCommit() {
        if (StringUtil.checkEditTextNull(fbhy_zhuang_ssq)) {
            toast("请选择装货地省市区");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_zhuang_xxdz)) {
            toast("请选择装货地详细地址");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_xie_ssq)) {
            toast("请选择卸货地省市区");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_xie_xxdz)) {
            toast("请选择卸货地详细地址");
            showError();
            return false;
        }

        // The bar's left text is empty until the dialog's confirm or a record prefill writes it.
        if (StringUtil.isEmptyOrNullString(fbhy_cxcc.getLeftText().toString())) {
            toast("请选择车型车长");
            showError();
            return false;
        }

        if (StringUtil.isEmptyOrNullString(fbhy_hwfl.getLeftText().toString())) {
            toast("请选择货物分类");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_hwmc)) {
            toast("请输入货物名称");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_hwsl)) {
            toast("请输入货物数量");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_yfdj)) {
            toast("请输入运费单价");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_hpdj)) {
            toast("请输入货品单价");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_yxhs)) {
            toast("请输入允许货损");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_thlxr)) {
            toast("请输入提货联系人");
            showError();
            return false;
        }

        if (StringUtil.isEmptyOrNullString(fbhy_jsfs.getLeftText().toString())) {
            toast("请选择结算方式");
            showError();
            return false;
        }

        if (StringUtil.isEmptyOrNullString(fbhy_zxfs.getLeftText().toString())) {
            toast("请选择装卸方式");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_gszrrxm)) {
            toast("请输入 公司名称 或 自然人姓名");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_shflxdh)) {
            toast("请输入收货方联系电话");
            showError();
            return false;
        }

        if (StringUtil.checkEditTextNull(fbhy_id_no)) {
            toast("请输入 社会统一信用代码 或 身份证号");
            showError();
            return false;
        }

        return true;
    }

    /**
     * Shared by canCommit and add(): the button shows its error icon and returns to normal 1 s
     * later, so it can be tapped again.
     */
    private void showError() {
        // 显示错误图标
        btn_commit.showError();
        // 延迟1秒后恢复按钮状态
        postDelayed(() -> btn_commit.reset(), 1000);
    }

    /**
     * Opens the detail-address screen with a title, the region text, the search city and rc. The
     * callback tells load from unload by the result code, 666 or 888, the same numbers passed as
     * rc.
     */
    private void qiDong(String title, String ssq, String ssq2, int rc) {
        Intent intent = new Intent(this, XuanZeDiZhiXiangQingActivity.class);
        // 标题不同
        intent.putExtra("title", title);
        // 所选的省市区
        intent.putExtra("ssq", ssq);
        // 用来接口中搜索的城市名称
        intent.putExtra("ssq2", ssq2);
        intent.putExtra("rc", rc);
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 666) {
                // 装货地
                // 回来后填写相应的信息
                fbhy_zhuang_xxdz.setText(data.getStringExtra("xxdz"));
                // The returned point replaces the one that add() sends as the load coordinates.
                zcd_xxdz_point = data.getParcelableExtra("llp");
            } else if (resultCode == 888) {
                // 卸货地
                // 回来后填写相应的信息
                fbhy_xie_xxdz.setText(data.getStringExtra("xxdz"));
                xcd_xxdz_point = data.getParcelableExtra("llp");
            }
        });
    }

    /**
     * Only the index and the highlight change here; the form text changes only when the dialog is
     * confirmed.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        if (recyclerView == cxcc_ycfs_wrv) {
            // 改当前选择的用车方式
            ycfs_index = position;
            ycfsAdapter.setCheckedPosition(position);
        } else if (recyclerView == cxcc_cx_wrv) {
            // 改当前选择的车型
            cx_index = position;
            cxAdapter.setCheckedPosition(position);
        } else if (recyclerView == cxcc_cc_wrv) {
            // 改当前选择的车长
            cc_index = position;
            ccAdapter.setCheckedPosition(position);
        }
    }
}
