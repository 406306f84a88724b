/*
 * Lets a driver add or edit a common route by choosing a loading place and an unloading place from
 * address dialogs, one or more goods categories, whether dispatch is accepted, and a free-text
 * note, then posting it to the add or modify API. The int extra "flag" picks the mode: 0 adds and
 * any other value modifies. The serializable extra "item" supplies the route being edited.
 * initView wires the views, the goods-category picker and the dispatch menu, and initData prefills
 * the form from item when flag is 1. onClick stores each pick in fields and validates them before
 * submitInfo sends them; on a 200 result the activity sets result code 666 and finishes after one
 * second.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.tools.UIUtils;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.AddPeiHuoLuXianApi;
import com.braravel.huoyun.sj.http.request.ModifyPeiHuoLuXianApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.dialog.AddressDialogMy;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public final class AddLuXianActivity extends AppActivity {
    /**
     * The three tjcylx views act as both buttons and labels for the loading place, the unloading
     * place and the goods categories; tv1 to tv4 are the four rows of the dispatch menu.
     */
    private AppCompatTextView tjcylx_xzzhd_txt, tjcylx_xzxhd_txt, tjcylx_need_hwfl, tv1, tv2, tv3, tv4;
    /**
     * Names of the loading place; they feed its label and preset the address dialog, while only
     * the area code below is sent.
     */
    private String zcd_pro = "", zcd_city = "", zcd_area = "";
    /**
     * Codes of the loading place; only zcd_areaCode goes out, as beginAreaCode.
     */
    private String zcd_proCode = "", zcd_cityCode = "", zcd_areaCode = "";
    private String xcd_pro = "", xcd_city = "", xcd_area = "";
    /**
     * Codes of the unloading place; only xcd_areaCode goes out, as endAreaCode.
     */
    private String xcd_proCode = "", xcd_cityCode = "", xcd_areaCode = "";
    /**
     * Comma-separated goods category codes from the picker or from item; an empty value means
     * nothing is chosen and blocks submit.
     */
    private String goods_code = "";
    private SubmitButton add_commit;
    /**
     * Route being edited, read from the "item" extra; it stays null if reading it throws.
     */
    private ResultListBean.Result item;
    private AppCompatEditText addluxian_edt;
    private SettingBar addluxian_set;
    private BDTools bdt;
    /**
     * Mode from the intent: initData prefills only on 1, while submitInfo modifies on any non-zero
     * value.
     */
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.addluxian_activity;
    }

    @Override
    protected void initView() {
        flag = getInt("flag", 0);
        tjcylx_xzzhd_txt = findViewById(R.id.tjcylx_xzzhd_txt);
        tjcylx_xzxhd_txt = findViewById(R.id.tjcylx_xzxhd_txt);
        tjcylx_need_hwfl = findViewById(R.id.tjcylx_need_hwfl);
        UIUtils.setTextViewDrawable(getContext(), tjcylx_need_hwfl, R.mipmap.common_goos_type, 20, 20, true, false, false, false);
        add_commit = findViewById(R.id.add_commit);
        addluxian_set = findViewById(R.id.addluxian_set);
        addluxian_edt = findViewById(R.id.addluxian_edt);
        // Any exception while reading or showing item is swallowed, so the add form stays blank;
        // the dispatch label reflects item, but dispath itself is not set here.
        try{
            item = (ResultListBean.Result) getSerializable("item");
            // A dispatch value of "1" shows 是; any other value shows 否.
            if(item.getDispatch().equals("1")){
                addluxian_set.setRightText("是");
            }else{
                addluxian_set.setRightText("否");
            }
            addluxian_edt.setText(item.getContent());
        }catch (Exception e){}
        // Goods-category picker; its OK callback returns codes and display names, which become
        // goods_code and the label text.
        bdt = new BDTools(this, null, 300, "请选择货物分类");
        bdt.setBackAndOkBtnShow();
        bdt.setXzxjgwb(",");
        bdt.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onOKClick(String codes, final String names) {
                goods_code = codes;
                // An empty selection restores the gray placeholder, so the label and submit's
                // empty check agree.
                if (goods_code.equals("")) {
                    tjcylx_need_hwfl.setText("需要的货物分类");
                    tjcylx_need_hwfl.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    tjcylx_need_hwfl.setText(names);
                    tjcylx_need_hwfl.setTextColor(getResources().getColor(R.color.black));
                }
            }


            @Override
            public void onItemClick() {

            }
        });

        // Bottom menu for dispatch: row 1 is only a prompt, rows 2 and 3 choose 是 or 否, and row 4
        // cancels. It is inflated once here and reused by the MenuDialog that onClick builds
        // lazily.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_btn, null);
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("请选择是否接受调度？");
        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("是");
        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("否");
        tv4 = dialogView.findViewById(R.id.btn4);
        tv4.setText("取消");
        tv4.setOnClickListener(view -> md.dismiss());
        // Routes taps on all these views to onClick.
        setOnClickListener(tv2, tv3, tv4, addluxian_edt, addluxian_set,tjcylx_xzzhd_txt, tjcylx_xzxhd_txt, tjcylx_need_hwfl, add_commit);
    }

    @Override
    protected void initData() {
        //获取货物分类
        if (BaseData.hwfl_data == null) {
            ToolUtils.jichushuju(this);/* 请求基础数据 */
        }
        //重置货物分类数据状态
        for (int i = 0; i < BaseData.hwfl_data.size(); i++) {
            // Checked flags live on the shared BaseData elements, so selections left by earlier
            // screens are cleared before this form marks its own.
            BaseData.hwfl_data.get(i).setChecked(false);
        }
        // Prefills only in edit mode with an item; copying the codes as well as the names lets an
        // untouched place still submit the original codes.
        if (flag == 1 && item != null) {
            zcd_pro = item.getBeginProvinceName();
            zcd_city = item.getBeginCityName();
            zcd_area = item.getBeginAreaName();

            zcd_proCode = item.getBeginProvinceCode();
            zcd_cityCode = item.getBeginCityCode();
            zcd_areaCode = item.getBeginAreaCode();

            final String zdzqc = zcd_pro + "/" + zcd_city + "/" + zcd_area;//装卸地全称

            // Applies the same styling as after an address pick and overwrites the "选择"
            // placeholder that submit tests for.
            tjcylx_xzzhd_txt.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            tjcylx_xzzhd_txt.setTextColor(getResources().getColor(R.color.common_accent_color));
            tjcylx_xzzhd_txt.setBackgroundResource(R.drawable.item_btn_bg_stroke_ccc);
            tjcylx_xzzhd_txt.setText(zdzqc);


            xcd_pro = item.getEndProvinceName();
            xcd_city = item.getEndCityName();
            xcd_area = item.getEndAreaName();

            xcd_proCode = item.getEndProvinceCode();
            xcd_cityCode = item.getEndCityCode();
            xcd_areaCode = item.getEndAreaCode();

            final String xzdqc = xcd_pro + "/" + xcd_city + "/" + xcd_area;//装卸地全称

            tjcylx_xzxhd_txt.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            tjcylx_xzxhd_txt.setTextColor(getResources().getColor(R.color.common_accent_color));
            tjcylx_xzxhd_txt.setBackgroundResource(R.drawable.item_btn_bg_stroke_ccc);
            tjcylx_xzxhd_txt.setText(xzdqc);

            goods_code = item.getGoodType();
            // Example: goodType "3,7" splits into "3" and "7". Each code marks the first category
            // whose value matches and appends its description, so with descriptions A and B
            // hwfl_name becomes "A,B,", and the trailing comma is cut below to give "A,B". Codes
            // with no match stay in goods_code but add no name.
            String[] xuanzhong = goods_code.split(",");
            // A new list over the same element objects, so setChecked below also marks the shared
            // BaseData entries.
            List<ResultListBean.Result> hwfl = new ArrayList<>(BaseData.hwfl_data);
            String hwfl_name = "";
            for (String aXUANZHONG : xuanzhong) {
                for (int j = 0; j < hwfl.size(); j++) {
                    ResultListBean.Result hwfl_result = hwfl.get(j);
                    if (aXUANZHONG.equals(hwfl_result.getValue())) {//被选中
                        hwfl_result.setChecked(true);
                        hwfl_name += hwfl_result.getDescription() + ",";
                        break;
                    }
                }
            }
            // Runs only when at least one code matched; otherwise the placeholder label stays
            // although goods_code still holds item's codes.
            if (!hwfl_name.equals("")) {
                hwfl_name = hwfl_name.substring(0, hwfl_name.length() - 1);
                tjcylx_need_hwfl.setText(hwfl_name);
                tjcylx_need_hwfl.setTextColor(getResources().getColor(R.color.black));
            }
            setTitle("修改常用路线");
            add_commit.setText("修改常用路线");

            // The picker receives the list with item's categories already checked.
            bdt.setDdlData(hwfl);
        } else {
            bdt.setDdlData(BaseData.hwfl_data);
        }
    }

    @SingleClick
    @Override
    public void onClick(final View view) {
        if (view == tjcylx_xzzhd_txt) {//选择装货地
            String title="选择装货地";
            // The dialog opens at the current province and city. Its listener stores the names and
            // codes and shows them joined as "province/city/district".
            new AddressDialogMy.Builder(getContext(), false)
                    .setTitle(title)
                    .setProvince(zcd_pro)
                    .setCity(zcd_city)
                    .setListener((dialog, province, city, district, provinceCode, cityCode, districtCode) -> {
                        zcd_pro = province;
                        zcd_city = city;
                        zcd_area = district;

                        zcd_proCode = provinceCode;
                        zcd_cityCode = cityCode;
                        zcd_areaCode = districtCode;

                        final String zdzqc = province + "/" + city + "/" + district;
                        tjcylx_xzzhd_txt.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        tjcylx_xzzhd_txt.setTextColor(getResources().getColor(R.color.common_accent_color));
                        tjcylx_xzzhd_txt.setBackgroundResource(R.drawable.item_btn_bg_stroke_ccc);
                        tjcylx_xzzhd_txt.setText(zdzqc);

                    }).show();
        } else if (view == tjcylx_xzxhd_txt) {//选择卸货地
            String title="选择卸货地";
            new AddressDialogMy.Builder(getContext(), false)
                    .setTitle(title)
                    .setProvince(xcd_pro)
                    .setCity(xcd_city)
                    .setListener((dialog, province, city, district, provinceCode, cityCode, districtCode) -> {
                        xcd_pro = province;
                        xcd_city = city;
                        xcd_area = district;

                        xcd_proCode = provinceCode;
                        xcd_cityCode = cityCode;
                        xcd_areaCode = districtCode;

                        final String xzdqc = province + "/" + city + "/" + district;
                        tjcylx_xzxhd_txt.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        tjcylx_xzxhd_txt.setTextColor(getResources().getColor(R.color.common_accent_color));
                        tjcylx_xzxhd_txt.setBackgroundResource(R.drawable.item_btn_bg_stroke_ccc);
                        tjcylx_xzxhd_txt.setText(xzdqc);

                    }).show();

        } else if (view == add_commit) {//提交
            // A label still reading "选择" means no place was set, because every pick and the
            // prefill overwrite it.
            String zdd = tjcylx_xzzhd_txt.getText().toString();
            String xdd = tjcylx_xzxhd_txt.getText().toString();
            if (zdd.equals("选择")) {
                toast("请选择装货地");
                showError();
                return;
            }
            if (xdd.equals("选择")) {
                toast("请选择卸货地");
                showError();
                return;
            }
            if (goods_code.equals("")) {
                toast("请选择货物分类");
                showError();
                return;
            }
            // The dispatch choice is checked only on the add path, inside add.
            submitInfo();

        }else if (view == tjcylx_need_hwfl) {//选择货物分类
            bdt.show();
        }else if(view==addluxian_set){
            // The MenuDialog is built and shown on the first tap, then shown again on later taps.
            if (md == null)
                md = new MenuDialog.Builder(this)
                    .setContentView(dialogView)
                    .setGravity(Gravity.BOTTOM)
                    .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                    .show();
            else
                md.show();
        }else if(view==tv2){
            // Picking 是 stores "1" and 否 stores "2" as the dispatch value sent to the server; each
            // choice also closes the menu.
            addluxian_set.setRightText("是");
            md.dismiss();
            dispath="1";
        }
        else if(view==tv3){
            addluxian_set.setRightText("否");
            md.dismiss();
            dispath="2";
        }
        else if(view==tv4){
            md.dismiss();
        }
    }
    View dialogView;
    BaseDialog md;
    /**
     * Dispatch value to send: "1", "2", or null until a menu row is tapped.
     */
    private String dispath;

    /**
     * Shows the submit button's error state and resets it after 1000 ms so the button can be
     * pressed again.
     */
    private void showError() {
        add_commit.showError();
        postDelayed(() -> add_commit.reset(), 1000);
    }

    /**
     * The mode comes from flag: 0 adds and any other value modifies.
     */
    private void submitInfo() {
        if (flag == 0) {//添加
            add();
        } else {//修改
            modify();
        }

    }

    private void add() {
        // Exceptions thrown while building or sending the request are swallowed, with no toast and
        // no button reset.
        try{
            // Add will not send without a dispatch choice and flashes the error instead.
            if(dispath!=null&&!dispath.isEmpty()&&!dispath.equals("")){
                // A missing or empty token is sent as the text "null"; vehicle type and length are
                // sent as empty strings when the driver has no driver info.
                EasyHttp.post(this)
                        .api(new AddPeiHuoLuXianApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setdriverUserId(AppApplication.info.getId())
                                .setbeginAreaCode(zcd_areaCode)
                                .setendAreaCode(xcd_areaCode)
                                .setgoodType(goods_code)
                                .setvehicleType(AppApplication.info.getDriverInfoVo() == null ? "" : AppApplication.info.getDriverInfoVo().getVehicleType())
                                .setvehicleLength(AppApplication.info.getDriverInfoVo() == null ? "" : AppApplication.info.getDriverInfoVo().getVehicleLength())
                                .setdispatch(dispath)
                                .setcontent(addluxian_edt.getText().toString().trim())
                        )
                        .request(new HttpCallback<ResultClassBean>(this) {
                            @Override
                            public void onSucceed(ResultClassBean data) {
                                // When OnTokenInvalid.doIt returns true, nothing else in this
                                // callback runs.
                                if (OnTokenInvalid.doIt(AddLuXianActivity.this, data)) return;
                                if (data.getCode() == 200) {
                                    add_commit.showSucceed();
                                    // The 1 s delay lets the success state show before the caller
                                    // receives result 666.
                                    postDelayed(() -> {
                                        setResult(666);
                                        finish();
                                    }, 1000);
                                } else {
                                    if (data.getMessage() != null)
                                        toast(data.getMessage());
                                    showError();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                // A CancelException only shows a connection-error toast and leaves
                                // the button as it is; other failures also flash the error state.
                                if (e.toString().contains("CancelException"))
                                    toast("服务器连接异常");
                                else {
                                    toast("添加失败，请重新操作！");
                                    showError();
                                }
                            }
                        });
            }else{
                toast("请选择是否接受调度");
                showError();
            }
        }catch (Exception e){}

    }

    /**
     * Edits send item's id, and dispatch only when 是 or 否 was tapped; item must have been read in
     * initView.
     */
    private void modify() {
        // item's id identifies the route to change; unlike add, exceptions here are not caught, so
        // a null item makes this call throw.
        EasyHttp.post(this)
                .api(new ModifyPeiHuoLuXianApi().setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                        .setdriverUserId(AppApplication.info.getId())
                        .setid(item.getId())
                        .setbeginAreaCode(zcd_areaCode)
                        .setendAreaCode(xcd_areaCode)
                        .setgoodType(goods_code)
                        .setvehicleType(AppApplication.info.getDriverInfoVo() == null ? "" : AppApplication.info.getDriverInfoVo().getVehicleType())
                        .setvehicleLength(AppApplication.info.getDriverInfoVo() == null ? "" : AppApplication.info.getDriverInfoVo().getVehicleLength())
                        .setdispatch(dispath)
                        .setcontent(addluxian_edt.getText().toString().trim())
                )
                .request(new HttpCallback<ResultClassBean>(this) {
                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // Success handling matches add: token check first, then code 200 finishes
                        // with result 666 and any other code flashes the error.
                        if (OnTokenInvalid.doIt(AddLuXianActivity.this, data)) return;
                        if (data.getCode() == 200) {
                            add_commit.showSucceed();
                            postDelayed(() -> {
                                setResult(666);
                                finish();
                            }, 1000);
                        } else {
                            if (data.getMessage() != null)
                                toast(data.getMessage());
                            showError();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Every failure, including cancellation, shows a toast and flashes the
                        // error state.
                        toast("修改失败，请重新操作！");
                        showError();
                    }
                });
    }


}
