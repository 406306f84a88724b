package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi2;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApiSiJi2;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

/**
 * Screen that submits or edits vehicle certification data. The three request methods share one set
 * of form fields and one result. They differ in whether a vehicleId is sent, where the picture
 * file IDs come from, and what happens after a 200 reply.
 */
public final class CheLiangRenZhengActivity extends AppActivity
        implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    /**
     * Starts as an empty Result, so the requests never dereference a null result even before any
     * data is assigned.
     */
    private ResultClassBean.Result result = new ResultClassBean.Result();

    /**
     * Every text field starts as "", so an untouched field is sent as an empty string rather than
     * null.
     */
    public String vehicleNum = "", vehicleType = "",vehicleLength = "", vehicleCodeType = "", colorType = "", oilType = "", engineNum = "",
            vin = "", registerDate = "", issueDate = "", inspectionRecord = "", approvedCapacity = "",
            fileNo = "", approvedLoad = "", grossMass = "", tractionMass = "", unladenMass = "",
            overallDimension = "", relationType = "", workFileNo = "", validityPeriodDate = "",
            vehicleOwner = "", socialCreditOrCardNo = "", vehicleOwnerPhoneNo = "", roadPermitNo="", roadPermitNoDate="",
            insuranceRemarks="";
    /**
     * These are 0 until assigned. Only eRoadPermitNoDate reads them.
     */
    public long vehicleLicenseFontPicFileID,vehicleLicenseBackPicFileID,xszFyBmPicFileID,vehicleWorkLicenseFileID;
    /**
     * Static, so one value is shared by every instance of this activity and outlives it. Each
     * request sends whatever it holds at call time.
     */
    public static String issuingAuthority;
    /**
     * Sent as carWide and carHigh in all three requests.
     */
    public String carWidth = "", carHeight = "";

    /**
     * Switched to its success state on a 200 reply, one second before the screen changes.
     */
    SubmitButton ok_commit;

    /**
     * Submits a new record. No vehicleId is set, and all picture file IDs come from result. On a
     * 200 reply it opens CommonTiJiaoHouActivity instead of closing, so this activity stays open
     * until that screen reports back.
     */
    private void iRoadPermitNoDateNull() {

        // AppApplication.info is dereferenced here without a check, for both the user type and the
        // user ID, before any request is built.
        int userType = AppApplication.info.getUserType();
        // userType 1 selects UploadCheLiangRenZhengApiSiJi2 and any other value selects
        // UploadCheLiangRenZhengApi2. Both branches set the same fields from the same values. A
        // field added to one branch must be added to the other, or the two user types send
        // different bodies. A null or empty token is sent as the literal text "null", so the
        // access token field is never left unset.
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

                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // When doIt returns true, nothing else in this callback runs: there is no
                        // toast, no button change and no showError.
                        if (!(OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data))) {
                            if (data.getCode() == 200) {
                                toast("提交成功");
                                ok_commit.showSucceed();
                                // The one-second delay keeps the success toast and button state on
                                // screen before the next screen opens.
                                postDelayed(() -> {
                                    Intent intent = new Intent(getContext(), CommonTiJiaoHouActivity.class);

                                    // Only a callback value of 666 closes this activity. Any other
                                    // value leaves it open on the form.
                                    startActivityForResult(intent, (requestCode, data1) -> {
                                        if (requestCode == 666) {

                                            // Hands 666 back to the caller, the same value both
                                            // edit requests return on success.
                                            CheLiangRenZhengActivity.this.setResult(666);

                                            finish();

                                        }
                                    });

                                }, 1000);
                            } else {
                                // A server message is shown as it stands. Otherwise the fixed
                                // fallback text is used, so some toast always appears.
                                if (data.getMessage() != null) {
                                    toast(data.getMessage());
                                } else {
                                    toast("其他问题");
                                }
                                // Every non-200 reply ends here, whether or not a message came
                                // with it.
                                showError();
                            }
                        }
                    }

                    // Runs when the request throws instead of returning a reply. The exception is
                    // not shown to the user.
                    @Override
                    public void onFail(Exception e) {

                        toast("信息保存失败，请重新操作！");
                        // Same showError as a non-200 reply, so both kinds of failure leave the
                        // screen in one state.
                        showError();


                    }
                });
    }

    /**
     * Edits an existing record. Unlike iRoadPermitNoDateNull, it sends result.getId() as
     * vehicleId. It takes the four licence picture IDs from this activity's long fields rather
     * than from result. A long field that was never assigned is 0 and goes out as "0"; one set to
     * 1234 goes out as "1234".
     */
    private void eRoadPermitNoDate() {

        int userType = AppApplication.info.getUserType();
        // Same split on userType as the submit request. Both branches also carry vehicleId and the
        // string forms of the long picture fields, so they must be kept in step.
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

                    @Override
                    public void onSucceed(ResultClassBean data) {
                        // When doIt returns true, the reply is not inspected further and the
                        // screen is left as it is.
                        if (!(OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data))) {
                            if (data.getCode() == 200) {
                                toast("修改成功");
                                ok_commit.showSucceed();
                                // Same one-second delay as the submit path. After it, result 666
                                // goes back to the caller and this activity closes.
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
                                // Every non-200 reply on this edit path ends in showError, as on
                                // the submit path.
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        toast("信息保存失败，请重新操作！");
                        // Same fixed toast and showError as a non-200 reply.
                        showError();


                    }
                });
    }

    /**
     * Edits an existing record and sends result.getId() as vehicleId, like eRoadPermitNoDate. Here
     * every picture file ID comes from result, so this activity's long picture fields are not
     * read. On a 200 reply it returns result 666 and closes without opening another screen.
     */
    private void eRoadPermitNoDateNull() {

        int userType = AppApplication.info.getUserType();
        // Same split on userType. Both branches carry vehicleId and take every picture ID from
        // result, and they must stay identical.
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
                        // When doIt returns true, neither the success nor the error branch runs.
                        if (!(OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data))) {
                            if (data.getCode() == 200) {
                                toast("修改成功");
                                ok_commit.showSucceed();
                                // Same one-second delay, then result 666 and close, as in
                                // eRoadPermitNoDate.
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
                                // Every non-200 reply ends in showError.
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        toast("信息保存失败，请重新操作！");
                        // Same fixed toast and showError as a non-200 reply.
                        showError();


                    }
                });
    }

    /**
     * Acts only when both the request code and the result code are 666. Every other result goes
     * only to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == 666) {

            // finish() does not return early, so the status update below still runs after it.
            finish();
            // Only a status of 0 is raised to 2; any other status is left unchanged.
            // getDriverInfoVo() is dereferenced without a null check.
            if (AppApplication.info.getDriverInfoVo().getRegistStatus() == 0) {
                AppApplication.info.getDriverInfoVo().setRegistStatus(2);
            }
        }

    }
}
