package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.CarDetailsApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.http.response.VehicleLicense;
import com.braravel.huoyun.sj.other.BDTools;
import com.braravel.huoyun.sj.other.BaseData;

/**
 * desc   : 车辆认证
 */
public final class CheLiangRenZhengActivity extends AppActivity
        implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener{
    private ResultClassBean.Result result = new ResultClassBean.Result();

    /**
     * The values "1", "2" and "4" switch the submit button to 返回 and trigger authentication() once
     * the car has loaded.
     */
    private String dus = "";
    /**
     * The default "1" matches the branch that shows the registration and road transport sections
     * and leaves the checkbox unchecked.
     */
    private String trailerType = "1";
    private String trailerNumG = "";
    private LinearLayout ll_zc_gc,ll_dlyszh_gc;
    private LinearLayout ll_chao;
    private AppCompatCheckBox checkbox_chaopai;
    ClearEditText cet_trailerFileNo_gc;
    private String trailerFileNo  = "";
    private String trailerInspectionRecord  = "";
    AppCompatTextView tv_trailerInspectionRecord_gc;
    private String trailerWorkFileNo  = "";
    private ClearEditText cet_trailerWorkFileNo_gc;
    private String trailerValidityPeriodDate  = "";
    private AppCompatTextView tv_trailerValidityPeriodDate_gc;
    SubmitButton ok_commit;
    ResultClassBean.Result resultG = new ResultClassBean.Result();
    private AppCompatTextView tv_length_gc,tv_width_gc,tv_height_gc;
    private String trailercarLong = "",trailercarWide = "",trailercarHigh = "";
    String trailerVehicleCodeType  = "";
    String trailerApprovedLoad  = "";
    private String trailerGrossMass = "", trailerOverallDimension = "";
    String trailerissuingAuthorityG  = "";
    String gczyNumB = "";
    public String vin  = "";

    public String registerDate  = "";
    public String issueDate  = "";
    public String vehicleOwner = "";
    public String roadPermitNoDate = "";

    public String useCharacter  = "";

    AppCompatTextView clrz_cet_cllx_gc;
    ClearEditText clrz_cet_clsyr_gc;
    AppCompatTextView clrz_cet_zcrq_gc;
    AppCompatTextView clrz_cet_fzrq_gc;
    private AppCompatImageView clrz_gczy_img,clrz_gcchao_img;
    AppCompatImageView clrz_gcfy_img;
    /**
     * The file IDs stay 0 until a trailer record loads, and afterwards they hold the values from
     * the last successful load.
     */
    long trailerLicenseFontPicFileID;
    long trailerLicenseBackPicFileID;
    private AppCompatImageView clrz_gcfybm_img;
    long xszGcFyBmPicFileID;

    private AppCompatImageView clrz_gcysz_img;
    long trailerWorkLicenseFileID;
    long vehicleSuperCardFileID;
    ClearEditText cet_trailerNumG,cet_useCharacter_gc,cet_clsbdm_gc,
            clrz_overallDimension_gc,
            cet_issuingAuthority_gc,
            cet_trailerApprovedLoad_gc,cet_trailerGrossMass_gc;

    private BDTools bdtG, bdtGWidth,bdtGHeight;

    /**
     * 根据ID获取车辆信息
     * id
     */
    private int id;
    /**
     * Reads the vehicle id from the launching intent and loads the trailer record for it. An id of
     * 0, or no extra at all, means there is nothing to load, so the method returns before any
     * request.
     */
    private void getCarDataGC(){
        try{
            id = getIntent().getIntExtra("id",0);
            EasyLog.print(""+id);
            if(id==0){
                // This early return also skips the authentication() call at the end of the method.
                // For a new record, dus never triggers that call.
                return;
            }
            // When AppApplication.token is null or empty, the literal string "null" is sent as the
            // access token.
            EasyHttp.post(this)
                    .api(new CarDetailsApi()
                            .setAccessToken((AppApplication.token!=null&&!AppApplication.token.equals("")?AppApplication.token:"null"))
                            .setvehicleId(id))
                    .request(new HttpCallback<VehicleLicense>(this) {
                        @Override
                        public void onSucceed(VehicleLicense data) {
                            // The token-invalid check runs before the code check, so an expired
                            // session is handled by OnTokenInvalid and never shows the server
                            // message.
                            if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) {
                                return;
                            }
                            if (data.getCode()!=200) {
                                toast(data.getMessage());
                                return;
                            }

                            // The button text is set before the trailer null check, so it is
                            // updated even when the record has no trailer part. Modes "1", "2" and
                            // "4" show 返回 and all others show 提交.
                            if(dus.equals("1")||dus.equals("2")||dus.equals("4")){
                                ok_commit.setText("返回");
                            }else{
                                ok_commit.setText("提交");
                            }

                            // Without a trailer vehicle nothing below runs, and every trailer
                            // field and view keeps its earlier value.
                            if(data.getResult().getTrailerVehicle()==null){
                                return;
                            }

                            /*挂车图片信息*/
                            try {
                                // Each image load has its own try block, so one failing ID or load
                                // does not stop the rest. The ID is kept in a field even if the
                                // load fails. The 5dp corner radius is converted to pixels; on a
                                // density of 3.0 that is 15px.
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
                                // Only "2" and "1" change the layout. Any other value, including
                                // null, leaves the visibility and the checkbox as they were, while
                                // trailerType still takes that value.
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
                                trailerVehicleCodeType = data.getResult().getTrailerVehicle().getVehicleCodeType();
                                // A null code type throws inside equals and is caught here,
                                // leaving the type label unchanged. The loop does not break, so
                                // with duplicate values the last match sets the text.
                                for (ResultListBean.Result cll : BaseData.cllx_data) {
                                    if (trailerVehicleCodeType.equals(cll.getValue())) {
                                        clrz_cet_cllx_gc.setText(cll.getDescription());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                trailerNumG = data.getResult().getTrailerVehicle().getVehicleNum();
                            } catch (Exception e) {
                                // Any failure reading the plate number ends the callback, so none
                                // of the fields below are filled.
                                return;
                            }

                            /*挂车*/
                            String vehicleOwner = data.getResult().getTrailerVehicle().getVehicleOwner();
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

                            // A null size is turned into "" so that equals cannot throw. As with
                            // the type list, the last matching entry wins. The loop variable
                            // shadows the result field.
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
                            // gczyNumB keeps the plate number exactly as loaded, separate from
                            // whatever is later typed into cet_trailerNumG.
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

                        private void noClick(ClearEditText cet_roadPermitNo) {
                            cet_roadPermitNo.setFocusable(false); // 设置为不可编辑
                            cet_roadPermitNo.setEnabled(false);  // 禁用输入框
                            cet_roadPermitNo.setTextColor(getResources().getColor(R.color.black80)); // 设置字体颜色
                        }

                        // Any request failure shows a toast and the error state. The views keep
                        // whatever they held before.
                        @Override
                        public void onFail(Exception e) {
                            toast("信息获取失败，请检查网络连接！");
                            /**
                             * 显示失败信息
                             */
                            showError();
                        }
                    });

            // This runs right after the request is sent and does not wait for onSucceed, so
            // authentication() can start before any trailer data has arrived.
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
        // An id of 0 picks the i-prefixed pair of methods, and any other id picks the e-prefixed
        // pair. Within each pair, a non-null, non-empty roadPermitNoDate picks the method without
        // the Null suffix. Because id is set only in getCarDataGC, calling this first always takes
        // the id == 0 branch.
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
            // Any exception from the chosen method is printed and shows the error state. It is not
            // rethrown.
            e.printStackTrace();
            showError();
        }
    }

}
