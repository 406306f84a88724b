package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi2;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApiSiJi2;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;

/**
 * This screen collects the vehicle and trailer certification data and posts it in one request. The
 * form and picture fields below are copied into the request when the user submits.
 */
public
final
class CheLiangRenZhengActivity
        extends AppActivity
        implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {
	/**
	 * Static, so the value is shared by every instance of this screen and stays set after the
	 * screen finishes. Both uploads send whatever value is left here, including one set by an
	 * earlier visit.
	 */
	public static String issuingAuthority;            //发证机关
	/**
	 * The picture IDs are longs and start at 0. They are sent as decimal text, so a picture never
	 * set reaches the server as "0", not as an empty value.
	 */
	public long vehicleLicenseFontPicFileID; //行驶证-正面；
	public long vehicleLicenseBackPicFileID; //行驶证-反面；
	
	public long vehicleWorkLicenseFileID; //道路运输证
	
	public long xszFyBmPicFileID; //行驶证附页盖公章或钢印
	
	long vehicleSuperCardFileID;   //业户卡
	/**
	 * Trailer picture IDs also default to 0 and are sent as "0" when never set.
	 */
	long xszGcFyBmPicFileID;        //挂车行驶证附页盖公章或钢印
	long trailerLicenseFontPicFileID;  //挂车行驶证-正面：
	long trailerLicenseBackPicFileID;  //挂车行驶证-反面：
	long trailerWorkLicenseFileID;      //挂车道路运输证
	/**
	 * Sent as trailerType in both uploads. It stays "1" unless it is changed before submitting.
	 */
	private String trailerType = "1";          //挂车类型
	private String trailerNumG = "";                 //挂车号牌
	private String trailerFileNo = "";                 //挂车档案号
	private String trailerInspectionRecord = "";                 //行驶证检验记录
	private String trailerWorkFileNo = "";                 //挂车备案编号
	private String trailerValidityPeriodDate = "";                 //挂车有效期
	/**
	 * This starts as an empty Result. Only its issue and register dates are null-guarded when
	 * sent. Address, model, VIN and the road permit picture ID are forwarded exactly as the
	 * getters return them.
	 */
	ResultClassBean.Result resultG = new ResultClassBean.Result();
	/**
	 * These trailer sizes start empty and are sent as trailercarLong, trailercarWide and
	 * trailercarHigh.
	 */
	private String trailercarLong = "";
	private String trailercarWide = "";
	private String trailercarHigh = "";
	
	
	String trailerVehicleCodeType = "";
	String trailerApprovedLoad = "";        // 核定载重量
	private String trailerGrossMass = "";               //总质量
	private String trailerUseCharacter = "";               //使用性质
	private String trailerOverallDimension = "";                 //挂车外廓尺寸
	
	/**
	 * These G-suffixed values are the trailer's own colour and oil type. They are sent as
	 * trailerColorType and trailerOilType, separate from the vehicle's colorType and oilType.
	 */
	String colorTypeG = "";
	String oilTypeG = "";
	/**
	 * Sent as trailerissuingAuthority. It is independent of the static issuingAuthority used for
	 * the vehicle.
	 */
	String trailerissuingAuthorityG = "";        //挂车行驶证发证机关
	public String colorType = "";
	public String oilType = "";
	/**
	 * This is read with getText() inside both request builders, so it must be bound before either
	 * upload runs. It is read at submit time, not cached.
	 */
	ClearEditText clrz_cet_clsyr_gc; //车辆所有人
	/**
	 * These strings start as "" so any field the user never filled is sent as an empty string
	 * instead of null.
	 */
	public String vehicleNum = "";
	public String vehicleType = "";
	public String vehicleLength = "";
	public String vehicleCodeType = "";
	public String engineNum = "";
	public String vin = "";
	public String registerDate = "";
	public String issueDate = "";
	public String inspectionRecord = "";
	public String approvedCapacity = "";    //核定载客
	public String fileNo = "";
	public String approvedLoad = "";
	public String grossMass = "";
	public String tractionMass = "";
	public String unladenMass = "";
	public String overallDimension = "";
	public String relationType = "";
	public String workFileNo = "";
	public String validityPeriodDate = "";
	public String vehicleOwner = "";
	public String socialCreditOrCardNo = "";
	public String vehicleOwnerPhoneNo = "";
	public String roadPermitNo = "";
	public String roadPermitNoDate = "";
	public String useCharacter = "";
	public String insuranceRemarks = "";
	/**
	 * These are sent under the names carLong, carWide and carHigh, not under these field names.
	 */
	public String carLength = "";
	public String carWidth = "";
	public String carHeight = "";
	/**
	 * Switched to its success state only when the server answers with code 200.
	 */
	SubmitButton ok_commit;//完成
	
	/**
	 * Posts the full vehicle and trailer certification data. The success path ends by opening
	 * CommonTiJiaoHouActivity. Failures show a toast and call showError().
	 */
	private void iRoadPermitNoDateGC() {
		// The user type picks the request class. Type 1 goes through
		// UploadCheLiangRenZhengApiSiJi2 and every other type through UploadCheLiangRenZhengApi2.
		// Both chains set the same fields, so a field added to one branch must be added to the
		// other. An absent or empty token is sent as the literal text "null" rather than omitted.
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
				
				
				// If the response is treated as an expired login, stop here. None of the success
				// or error handling below runs.
				if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) return;
				// Only code 200 counts as success. Any other code takes the error branch, even
				// when the HTTP call itself worked.
				if (data.getCode() == 200) {
					toast("提交成功");
					ok_commit.showSucceed();
					// After a 1000 ms delay, open the follow-up screen.
					postDelayed(() -> {
						Intent intent = new Intent(CheLiangRenZhengActivity.this, CommonTiJiaoHouActivity.class);
						startActivityForResult(intent, (resultCode, data1) -> {
							// Only result code 666 from the follow-up screen is passed back to the
							// caller and closes this screen. Any other result leaves this screen
							// open.
							if (resultCode == 666) {
								setResult(666);
								finish();
							}
						});
					}, 1000);
				} else {
					// Show the server's message when there is one, or a generic text when it is
					// null.
					if (data.getMessage() != null) {
						toast(data.getMessage());
					} else {
						toast("其他问题");
					}
					// showError() is reached on every non-200 code, the same as a transport
					// failure in onFail.
					showError();
				}
			}
			
			@Override
			public void onFail(Exception e) {
				// Any exception from the request, such as a network or parse failure, gets the
				// same generic save-failed text. The exception itself is not shown.
				toast("信息保存失败，请重新操作！");
				showError();
			}
		});
	}
	
	/**
	 * A second upload entry point that sends the same payload as iRoadPermitNoDateGC and handles
	 * the response the same way.
	 */
	private void iRoadPermitNoDateNullGC() {
		// This builds the same two requests with the same fields as iRoadPermitNoDateGC. Only the
		// order of a few setters differs. Edits to the payload must be made in all four chains.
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
				
				
				// This is the same token check as in the other upload callback. Keep the two
				// callbacks in step.
				if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, data)) return;
				// Only code 200 counts as success here too.
				if (data.getCode() == 200) {
					toast("提交成功");
					ok_commit.showSucceed();
					postDelayed(() -> {
						Intent intent = new Intent(CheLiangRenZhengActivity.this, CommonTiJiaoHouActivity.class);
						startActivityForResult(intent, (resultCode, data1) -> {
							// Result code 666 is passed back to the caller, and then this screen
							// closes. Other codes keep it open.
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
				// This is the same generic failure text as the other upload. Any exception ends
				// here.
				toast("信息保存失败，请重新操作！");
				showError();
			}
		});
	}
	
	
}
