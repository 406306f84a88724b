package com.braravel.huoyun.sj.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi2;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApiSiJi2;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Edit screen for vehicle certification. It holds the tractor fields and the trailer fields (names
 * with "trailer" or a "G"/"GC" suffix) and submits both in a single request.
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {



    /**
     * Static, so one value is shared by every instance of this screen and outlives it. Both upload
     * paths send it as issuingAuthority.
     */
    public static String issuingAuthority;


    /**
     * Sent as vehicleId through "" + id, so an unset id goes out as the string "0".
     */
    private int id;
    /**
     * Sent as trailerColorType, not colorType.
     */
    String colorTypeG = "";


    /**
     * Only the success path touches this button, through showSucceed(), so it must be bound before
     * a response arrives.
     */
    SubmitButton ok_commit;
    /**
     * Its text is read at submit time as trailerVehicleOwner. The view must be bound before either
     * upload method runs, or getText() fails on null.
     */
    ClearEditText clrz_cet_clsyr_gc;//挂车所有人


    /**
     * Unset IDs stay 0 and are sent as the string "0" by the "" + value conversions, never as an
     * empty field.
     */
    public long vehicleLicenseFontPicFileID;
    public long vehicleLicenseBackPicFileID;
    public long xszFyBmPicFileID;
    public long vehicleWorkLicenseFileID;


    /**
     * Every field starts as "", so a value never filled in is sent as an empty string rather than
     * null.
     */
    public String vehicleNum = "";//车牌号码
    public String vehicleType = "";//车辆类型
    public String vehicleLength = "";//车辆长度
    public String vehicleCodeType = "";//车辆代码类型
    public String colorType = "";//车辆颜色类型
    public String oilType = "";//车辆能源类型
    public String engineNum = "";//发动机号
    public String vin = "";//车架号
    public String registerDate = "";//注册日期
    public String issueDate = "";//发证日期
    public String inspectionRecord = "";//检验记录
    public String approvedCapacity = "";//核定载客（人）
    public String fileNo = "";//档案编号
    public String approvedLoad = "";//核定载质量（公斤）
    public String grossMass = "";//总质量（公斤）
    public String tractionMass = "";//准牵引总质量（公斤）
    public String unladenMass = "";//整备质量（公斤）
    public String overallDimension = "";//外廓尺寸
    public String relationType = "";//道路运输证号与车辆关系
    public String workFileNo = "";//工作档号
    public String validityPeriodDate = "";//交通运输有效期
    public String vehicleOwner = "";//车辆所有人
    public String socialCreditOrCardNo = "";//统一社会信用代码/身份证号
    public String vehicleOwnerPhoneNo = "";//业户联系电话
    public String roadPermitNo = "";//道路运输证证号
    public String roadPermitNoDate = "";//道路运输证有效日期
    public String useCharacter = "";//使用性质
    public String insuranceRemarks = "";//保险备注
    /**
     * These go out under the names carLong, carWide and carHigh, not carLength, carWidth and
     * carHeight.
     */
    public String carLength = "";//车长
    public String carWidth = "";//车宽
    public String carHeight = "";//车高

    /**
     * Trailer dimensions, sent as trailercarLong, trailercarWide and trailercarHigh.
     */
    private String trailercarLong = "";//车长
    private String trailercarWide = "";//车宽
    private String trailercarHigh = "";//车高

    String trailerVehicleCodeType = "";//	挂车代码
    String trailerApprovedLoad = "";//挂车核载载质量
    private String trailerGrossMass = "";//挂车总质量
    private String trailerUseCharacter = "";//使用性质
    private String trailerOverallDimension = "";//	外郭尺寸
    /**
     * Sent as trailerissuingAuthority. The tractor's authority is the static issuingAuthority
     * field above.
     */
    String trailerissuingAuthorityG = "";//	发证机关


    /**
     * Trailer picture IDs. Like the tractor IDs they default to 0 and are sent as "0" when unset.
     */
    long trailerLicenseFontPicFileID;
    long trailerLicenseBackPicFileID;
    long xszGcFyBmPicFileID;
    long trailerWorkLicenseFileID;
    /**
     * Starts as "1" and is sent as-is unless something changes it before submit.
     */
    private String trailerType = "1";
    /**
     * Sent as trailerNum.
     */
    private String trailerNumG = "";
    private String trailerFileNo = "";
    private String trailerInspectionRecord = "";
    private String trailerWorkFileNo = "";
    private String trailerValidityPeriodDate = "";
    /**
     * Starts as an empty Result. Address, model, road-permit picture ID, trailer issue date,
     * trailer VIN and trailer register date are all read from it, not from the string fields, so
     * it must be filled before submit.
     */
    ResultClassBean.Result resultG = new ResultClassBean.Result();
    /**
     * Sent as trailerOilType.
     */
    String oilTypeG = "";


    /**
     * Sent by both upload APIs, in a different position in the chain.
     */
    long vehicleSuperCardFileID;


    /**
     * Builds and sends the full tractor-plus-trailer record. AppApplication.info must be non-null
     * here, because getUserType() and getId() are called on it without a check.
     */
    private void eRoadPermitNoDateGC() {

        PostRequest end;
        // User type 1 goes to the SiJi2 endpoint and every other type goes to Api2. Both chains
        // carry the same fields, so a new field has to be added to both branches here and to both
        // branches in eRoadPermitNoDateNullGC.
        if (AppApplication.info.getUserType() == 1) {
            // A null or empty token is sent as the four-letter string "null", not omitted. The
            // same substitution appears in all four chains.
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
            // Mirrors the user-type-1 branch field for field. Only the order of
            // vehicleSuperCardFileID differs, and that does not change the values sent.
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
        // Response handling is shared in shape with eRoadPermitNoDateNullGC. A change to the
        // success or error flow has to be made in both.
        end.request(new HttpCallback<ResultClassBean>(this) {

            @Override
            public void onSucceed(ResultClassBean result) {
                // When the token check returns true, nothing below runs: no toast, no button state
                // and no result.
                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) return;
                // Only code 200 counts as success. Any other code, including other 2xx codes,
                // takes the error branch.
                if (result.getCode() == 200) {
                    toast("修改成功");
                    ok_commit.showSucceed();
                    // The one-second delay lets the toast and the success state show before the
                    // screen closes.
                    postDelayed(() -> {
                        // Result code 666 is what the launching screen receives after a successful
                        // save.
                        setResult(666);
                        finish();
                    }, 1000);


                } else {
                    // A missing server message falls back to a generic text, so a toast is always
                    // shown.
                    if (result.getMessage() != null) {
                        toast(result.getMessage());
                    } else {
                        toast("其他问题");
                    }
                    // Called on both failure routes, a server rejection and a transport failure.
                    showError();
                }

            }

            @Override
            public void onFail(Exception e) {
                // The exception is discarded. The user sees only the generic retry message.
                toast("信息保存失败，请重新操作！");

                showError();
            }
        });


    }

    /**
     * In this code it builds the same two requests with the same fields as eRoadPermitNoDateGC,
     * roadPermitNoDate included. The two methods must be kept in step.
     */
    private void eRoadPermitNoDateNullGC() {


        PostRequest end;
        // Same split as above: user type 1 goes to SiJi2 and every other type goes to Api2.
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
            // Mirrors the user-type-1 branch above field for field.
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
        // Same handling as in eRoadPermitNoDateGC: the token check first, then code 200, then a
        // delayed finish with result 666.
        end.request(new HttpCallback<ResultClassBean>(this) {

            @Override
            public void onSucceed(ResultClassBean result) {
                // A true result here stops all further handling.
                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) return;
                if (result.getCode() == 200) {
                    toast("修改成功");
                    ok_commit.showSucceed();
                    // The one-second delay keeps the success feedback visible before finish().
                    postDelayed(() -> {
                        setResult(666);
                        finish();
                    }, 1000);


                } else {
                    // A null message falls back to the generic text.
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
                // The exception is dropped and showError() follows.
                toast("信息保存失败，请重新操作！");

                showError();
            }
        });

    }

    /**
     * Opens image selection, compresses the first selected image with Luban into the app's
     * internal files directory, then hands the decoded bitmap and its path to setFace.
     */
    private void pickPhotoGC() {
        // This catches only exceptions thrown while starting the selection. The listener and
        // compression callbacks run later, outside this try.
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    // Stops before compressing when user info is missing, because a later upload
                    // reads AppApplication.info without checking it.
                    if (AppApplication.info==null){
                        toast("网络忙，请重启App重试");
                        return;
                    }
                    // Only the first selected path is used, so the list must hold at least one
                    // entry. Images at or below the ignoreBy size are left uncompressed.
                    Luban.with(CheLiangRenZhengActivity.this)
                            .load(data.get(0))                         // 传入要压缩的图片
                            .ignoreBy(100)                                  // 忽略不压缩图片的大小
                            .putGear(10)
                            .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())  // 设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                // Nothing is shown while compression runs.
                                @Override
                                public void onStart() {
                                }

                                // The file is the compressed copy, or the original when it was
                                // under the size threshold.
                                @Override
                                public void onSuccess(File file) {
                                    // decodeFile returns null for an unreadable file, and setFace
                                    // then receives a null bitmap with a valid path.
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    setFace(bitmap, file.getAbsolutePath());
                                }

                                // Compression failure is ignored: no toast, and setFace is not
                                // called, so the previous image stays in place.
                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();    //启动压缩
                }
            });
        } catch (Exception e) {

        }
    }


}
