package com.braravel.huoyun.sj.ui.activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.dialog.DateDialog;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import java.util.Calendar;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;

/**
 * Form for vehicle certification. A single click handler serves every field, photo slot and the
 * submit button.
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    /**
     * Both default to 0, so confirming the type/length dialog without picking anything takes the
     * first item of each adapter.
     */
    private int cc_index = 0;
    private int cx_index = 0;
    BaseDialog md;
    BottomInDialog md1;
    BottomInDialog md2;
    BottomInDialog md3;
    BottomInDialog md4;
    private BDTools bdt,bdtWidth,bdtHeight;
    private AppCompatTextView tv_length,tv_width,tv_height,cxcc_queding,cxcc_cancel;
    private AppCompatTextView clrz_cet_cpys; // 车牌颜色
    private AppCompatTextView clrz_cet_cxcc; //车型车长
    private ClearEditText clrz_cet_cphm; //车牌号码
    AppCompatTextView clrz_cet_cllx; //车辆类型
    private AppCompatTextView clrz_cet_nylx;//能源类型
    private AppCompatTextView clrz_cet_zcrq;//注册日期
    private AppCompatTextView clrz_cet_gsgx;//归属关系
    private AppCompatTextView clrz_cet_fzrq;//发证日期
    private AppCompatTextView clrz_cet_xszyxq;//行驶证有效期
    private AppCompatTextView clrz_cet_jyxkzyxq;//经营许可证有效期
    private  AppCompatButton sub_zc_xsznsy;//上传 主车-行驶证年审页
    private AppCompatTextView clrz_cet_yszyxq; //运输证有效期
    private AppCompatButton sub_gc_chao;// 超单

    private AppCompatImageView clrz_img_xszzy,clrz_gczy_img;// 行驶证主页
    AppCompatImageView clrz_img_xszfy;// 行驶证副页
    private AppCompatImageView clrz_img_xszfybm;//年审页
    private AppCompatImageView clrz_gcchao_img;//超单
    private AppCompatImageView clrz_img_clyyz; // 车辆营运证

    private AppCompatButton sub_zc_xszzy,sub_gc_xszzy;// 行驶证主页
    private AppCompatButton sub_zc_xszfy,sub_gc_xszfy;// 行驶证副页
    private AppCompatButton sub_zc_xszysz, sub_gc_xszysz;// 车辆营运证
    private AppCompatButton sub_gc_xsznsy;// 挂车 年审页

    AppCompatTextView tv_roadPermitNoDate;//有效期
    AppCompatImageView clrz_gcfy_img ;//挂车 行驶证副页
    String fileType;
    private String fileTypes;
    private AppCompatImageView clrz_gcfybm_img;//挂车 年审页
    private AppCompatImageView clrz_gcysz_img;//挂车 营运证
    View dialogView,dialogViewPhoto;
    private int id;
    AppCompatImageView currentImg;
    BaseDialog mdPhoto;
    SubmitButton ok_commit;
    //适配器
    CXCCListAdapter cxAdapter, ccAdapter;
    private AppCompatTextView tv1,tv2;

    /**
     * An empty string means no plate number is known yet. It gates the matching back-page upload.
     */
    String zczyNumA = ""; // 主车行驶证照片 上传的车牌号
    String gczyNumA = ""; // 挂车行驶证照片 上传的车牌号
    ClearEditText cet_trailerNumG; //挂车车牌号
    public String vehicleType = "";
    public String vehicleLength = "";
    public String endLength= "";

    // Handles clicks on every view of the certification form
    private static final void handleClick(CheLiangRenZhengActivity activity, View view, JoinPoint point) {
        // Each branch returns, so the first matching view wins.
        if (view == activity.tv_roadPermitNoDate){
            // Expiry dates run from the current year to 100 years ahead.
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
                            // Month and day below 10 get a leading zero, so 2030, 3, 5 becomes
                            // "2030-03-05".
                            activity.tv_roadPermitNoDate.setText((year<10?"0"+year:year)+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day));
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
            return;
        }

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
        if (view == activity.clrz_cet_cxcc){
            // The type/length dialog is built on first click and reused afterwards, so the adapter
            // selections persist.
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
            // Unlike md, these dialogs have no null check, so they must already exist before their
            // fields are clickable.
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
        if (view == activity.clrz_cet_zcrq){
            // Registration and issue dates lie in the past, from 100 years back up to the current
            // year.
            activity.setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)-100,Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),"请选择注册日期",activity.clrz_cet_zcrq);
            return;
        }
        if (view == activity.clrz_cet_fzrq){
            activity.setRiQi(Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)-100,Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR),"请选择发证日期",activity.clrz_cet_fzrq);
            return;
        }
        if (view == activity.clrz_cet_xszyxq){
            // Validity dates lie ahead, from the current year up to 100 years on.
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
        if (view == activity.cxcc_cancel){
            activity.md.dismiss();
            return;
        }
        if (view == activity.cxcc_queding){
            activity.md.dismiss();
            // Both adapters must be non-empty, because the stored index is read directly. The
            // label shows length first, then type.
            String string1 = activity.ccAdapter.getItem(activity.cc_index).getDescription();
            activity.endLength = activity.ccAdapter.getItem(activity.cc_index).getValue();
            activity.vehicleLength = activity.ccAdapter.getItem(activity.cc_index).getValue();
            String string2 = activity.cxAdapter.getItem(activity.cx_index).getDescription();
            activity.vehicleType = activity.cxAdapter.getItem(activity.cx_index).getValue();
            activity.clrz_cet_cxcc.setText(string1+"/"+string2);
            return;
        }
        if(view == activity.tv1){//拍照

            // Close the source dialog before leaving for the camera.
            activity.mdPhoto.dismiss();

            // Routing uses fileTypes, not fileType. The "_GC" values and SUPER_CARD go to the
            // trailer callback. Any other value only closes the dialog.
            if(("VEHICLE_FONT_PIC").equals(activity.fileTypes)||("VEHICLE_BACK_PIC").equals(activity.fileTypes)||("XSZ_FY_BM").equals(activity.fileTypes)||("VEHICLE_WORK_PIC").equals(activity.fileTypes)){
                CameraActivity.start(activity, file -> activity.onCameraPhotoTaken(file));
            }else if("SUPER_CARD".equals(activity.fileTypes)||"VEHICLE_FONT_PIC_GC".equals(activity.fileTypes)||"VEHICLE_BACK_PIC_GC".equals(activity.fileTypes)||"XSZ_GC_FY_BM_GC".equals(activity.fileTypes)||"TRAILER_WORK_PIC_GC".equals(activity.fileTypes)){
                CameraActivity.start(activity, file -> activity.onCameraPhotoTakenGc(file));
            }
            return;
        }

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

            // fileType is the upload type; fileTypes also records whether the slot is the main
            // vehicle's or the trailer's.
            activity.fileType = "VEHICLE_FONT_PIC";
            activity.fileTypes = "VEHICLE_FONT_PIC";
            activity.currentImg = activity.clrz_img_xszzy;

            showPhotoDialog(activity);
            return;
        }
        //主车行驶证副页
        if(view == activity.clrz_img_xszfy || view == activity.sub_zc_xszfy){

            // A typed plate number takes precedence. If the field is empty, a number kept from
            // earlier is used. If neither exists, the back page is refused.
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

            activity.fileType = "XSZ_FY_BM";
            activity.fileTypes = "XSZ_FY_BM";
            activity.currentImg = activity.clrz_img_xszfybm;

            showPhotoDialog(activity);
            return;
        }
        //车辆运营证
        if(view == activity.clrz_img_clyyz || view == activity.sub_zc_xszysz){

            activity.fileType = "VEHICLE_WORK_PIC";
            activity.fileTypes = "VEHICLE_WORK_PIC";
            activity.currentImg = activity.clrz_img_clyyz;

            showPhotoDialog(activity);
            return;
        }
        //挂车行驶证主页
        if(view == activity.clrz_gczy_img || view == activity.sub_gc_xszzy){

            // The trailer front page shares its upload type with the main vehicle. Only fileTypes
            // tells them apart.
            activity.fileType = "VEHICLE_FONT_PIC";
            activity.fileTypes = "VEHICLE_FONT_PIC_GC";
            activity.currentImg = activity.clrz_gczy_img;

            showPhotoDialog(activity);
            return;
        }
        //超单
        if(view == activity.clrz_gcchao_img || view == activity.sub_gc_chao){

            activity.fileType = "SUPER_CARD";
            activity.fileTypes = "SUPER_CARD";
            activity.currentImg = activity.clrz_gcchao_img;

            showPhotoDialog(activity);
            return;
        }
        //挂车行驶证副页
        if(view == activity.clrz_gcfy_img || view == activity.sub_gc_xszfy){

            if(!"".equals(activity.cet_trailerNumG.getText().toString().trim())){

                // The check uses the trimmed text, but the stored value keeps any surrounding
                // spaces, unlike the main-vehicle branch.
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

            // Trailer upload types do not always equal fileTypes without its suffix: here
            // "XSZ_GC_FY_BM" pairs with "XSZ_GC_FY_BM_GC".
            activity.fileType = "XSZ_GC_FY_BM";
            activity.fileTypes = "XSZ_GC_FY_BM_GC";
            activity.currentImg = activity.clrz_gcfybm_img;

            showPhotoDialog(activity);
            return;
        }
        //挂车营运证
        if(view == activity.clrz_gcysz_img || view == activity.sub_gc_xszysz){

            activity.fileType = "TRAILER_WORK_PIC";
            activity.fileTypes = "TRAILER_WORK_PIC_GC";
            activity.currentImg = activity.clrz_gcysz_img;

            showPhotoDialog(activity);
            return;
        }

        if(view == activity.ok_commit){//提交数据

            // The button label switches its role. When it reads "返回" the screen just closes and
            // nothing is validated.
            if(activity.ok_commit.getText().toString().equals("返回")){
                activity.finish();
                return;
            }
            if(activity.canCommit()){

                // saveInfo runs before the trailer check. A failed trailer check still leaves the
                // main data saved.
                activity.saveInfo();

                // Trailer fields are required only when the vehicle type text contains "牵引".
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
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).show();
            }
        }
    }

    // Shows the photo source dialog, creating it on first use
    private static void showPhotoDialog(CheLiangRenZhengActivity activity) {
        // The dialog is created lazily and then reused. tv1 and tv2 dismiss it, so they assume
        // this ran first.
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
}
