package com.braravel.huoyun.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.ui.activity.CheLiangRenZhengActivity;
import com.braravel.huoyun.sj.ui.activity.CheZhuRenZheng5Activity;
import com.braravel.huoyun.sj.ui.activity.CommonTiJiaoHouActivity;
import com.braravel.huoyun.sj.ui.activity.GeTiHuRenZheng4Activity;
import com.braravel.huoyun.sj.ui.activity.SiJiRenZheng1Activity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import backend.StandInServer;

/** Driver, owner, individual-business and vehicle certification, from Me. */
public class CertTest extends AppTest {

    private File photo() throws Exception {
        File f = new File(app.app().getCacheDir(), "photo.jpg");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Opens the photo menu with the view idName and answers the gallery with a picture. */
    private void upload(String idName) throws Exception {
        app.click(idName);
        app.clickText("从相册获取");
        if (app.dialog() != null && app.dialog().findViewById(R.id.btn_dialog_custom_ok) != null) {
            app.click("btn_dialog_custom_ok"); // the notice before the storage permission; the picker opens after it
        }
        app.pick(photo());
        app.waitForNetwork();
    }

    private void me(String... folders) {
        data(folders);
        signedIn(1);
        app.tab("bv_home_navigation", 4);
        app.waitForNetwork();
    }

    /**
     * An uncertified driver opens 司机认证 from Me, uploads the ID card, licence and qualification photos (the
     * server's recognition fills the form), ticks the agreement and submits what the uploads gave.
     */
    @Test
    public void driverCertification() throws Exception {
        me("cert", "waybill-uncert");
        app.click("me_rl_sjrz");
        app.waitForNetwork();
        assertEquals(SiJiRenZheng1Activity.class, app.current().getClass());
        upload("sub_jsy_sfzzm");
        assertEquals("IDCARD_FONT_PIC", last("idCard/uploadIdCardPic").fields.get("fileType"));
        assertTrue(app.texts(), app.texts().contains("张三"));
        upload("sub_zc_sfzfm");
        upload("sub_jsy_jszzy");
        upload("sub_jsy_jszfy");
        upload("sub_jsy_cyzgz");
        assertTrue(app.texts(), app.texts().contains("A2"));
        app.click("check");
        app.click("ok_commit");
        app.clickText("提交");
        app.waitForNetwork();
        StandInServer.Recorded sent = last("driverUser/saveDriverInfo");
        assertEquals("张三", sent.fields.get("name"));
        assertEquals("410102199203041234", sent.fields.get("licenseNum"));
        assertEquals("502", sent.fields.get("driverFontPicFileID"));
        assertEquals("503", sent.fields.get("workLicensePicFileId"));
        assertEquals(CommonTiJiaoHouActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("提交成功"));
        app.clickText("关闭");
        assertEquals(com.braravel.huoyun.sj.ui.activity.siji.MainActivity.class, app.current().getClass());
    }

    /**
     * The driver certification's rules: nothing uploaded → "请上传身份证正面"; the sex picker (SelectDialog) and the validity picker
     * (DateDialog) write what was chosen; a licence number other than the ID number is refused; the agreement must
     * be ticked; the chosen date is what is sent.
     */
    @Test
    public void driverCertificationChecksAndPickers() throws Exception {
        me("cert", "waybill-uncert");
        app.click("me_rl_sjrz");
        app.waitForNetwork();
        submit("ok_commit");
        assertEquals("请上传身份证正面", app.toast());
        upload("sub_jsy_sfzzm");
        upload("sub_zc_sfzfm");
        upload("sub_jsy_jszzy");
        upload("sub_jsy_jszfy");
        upload("sub_jsy_cyzgz");
        app.click("sjrz_cet_sex");
        ListView list = app.dialog().findViewById(R.id.lv_select_list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        app.click("tv_ui_confirm");
        app.click("sjrz_cet_id_end_date");
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_year)).setValue(2045);
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_month)).setValue(6);
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_day)).setValue(30);
        app.click("tv_ui_confirm");
        assertTrue(app.texts(), app.texts().contains("女") && app.texts().contains("20450630"));
        app.type("sjrz_cet_jszh", "410102199203049999");
        submit("ok_commit");
        assertEquals("车主认证和司机认证必须为同一人", app.toast());
        app.type("sjrz_cet_jszh", "410102199203041234");
        submit("ok_commit");
        assertEquals("请勾选平台认证协议", app.toast());
        app.click("check");
        submit("ok_commit");
        app.clickText("提交");
        app.waitForNetwork();
        StandInServer.Recorded sent = last("driverUser/saveDriverInfo");
        assertEquals("女", sent.fields.get("sex"));
        assertEquals("20450630", sent.fields.get("endDate"));
    }

    /**
     * An owner (type 3, carrier type 1, not yet certified) opens 资料认证, uploads the ID card, bank card and
     * affiliation agreement, picks the road permit's validity and the bank and submits; the request carries the
     * recognised and chosen values.
     */
    @Test
    public void ownerCertification() throws Exception {
        me("cert", "cert-owner", "hall", "driver");
        app.click("me_rl_xxrz");
        app.waitForNetwork();
        assertEquals(CheZhuRenZheng5Activity.class, app.current().getClass());
        upload("sub_zc_sfzzm");
        upload("sub_zc_sfzfm");
        upload("sub_zc_yhk");
        upload("sub_zc_gkzm");
        app.view("tv_roadPermitNoDate").performClick(); // empty, it has no width in this host's layout
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_year)).setValue(2046);
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_month)).setValue(5);
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_day)).setValue(31);
        app.click("tv_ui_confirm");
        app.click("cet_cardName");
        app.item("wrv", 1);
        app.click("check");
        app.click("ok_commit");
        app.clickText("提交");
        app.waitForNetwork();
        StandInServer.Recorded sent = last("actualCarrier/saveOwnerInfo");
        assertEquals("张三", sent.fields.get("ownerName"));
        assertEquals("20400101", sent.fields.get("ownerEndDate"));
        assertEquals("CCB", sent.fields.get("cardCode"));
        assertEquals("6222020200112233445", sent.fields.get("cardNumber"));
        assertEquals("511", sent.fields.get("bankFileId"));
        assertEquals("512", sent.fields.get("affiliatedAgreement"));
        assertEquals("20460531", sent.fields.get("roadPermitNoDate"));
        assertEquals(CommonTiJiaoHouActivity.class, app.current().getClass());
    }

    /**
     * An individual business (carrier type 2) opens 资料认证, uploads the ID card, business licence and road
     * permit, fills the permit number and its validity, bank and account and submits; an empty permit number is
     * refused first.
     */
    @Test
    public void individualBusinessCertification() throws Exception {
        me("cert", "cert-individual", "hall", "driver");
        app.click("me_rl_xxrz");
        app.waitForNetwork();
        assertEquals(GeTiHuRenZheng4Activity.class, app.current().getClass());
        upload("img1");
        upload("img2");
        upload("img4");
        upload("img5");
        assertTrue(app.texts(), app.texts().contains("张三货运部"));
        submit("ok_commit");
        assertEquals("请输入道路运输经营许可证号", app.toast());
        app.type("cet_roadPermitNo", "豫交运管许可郑字410100001号");
        app.view("tv_roadPermitNoDate").performClick(); // empty, it has no width in this host's layout
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_year)).setValue(2046);
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_month)).setValue(5);
        ((NumberPicker) app.dialog().findViewById(R.id.np_date_day)).setValue(31);
        app.click("tv_ui_confirm");
        app.click("cet_cardName");
        app.item("wrv", 0);
        app.type("cet_cardNumber", "4100100200300");
        app.click("check");
        submit("ok_commit");
        app.clickText("提交");
        app.waitForNetwork();
        StandInServer.Recorded sent = last("actualCarrier/saveIndividualInfo");
        assertEquals("92410100MA12345X7Q", sent.fields.get("individualCertNo"));
        assertEquals("410102199203041234", sent.fields.get("ownerNum"));
        assertEquals("20400101", sent.fields.get("ownerEndDate"));
        assertEquals("ICBC", sent.fields.get("cardCode"));
        assertEquals("522", sent.fields.get("roadOperPermitPicFileId"));
        assertEquals("20460531", sent.fields.get("roadPermitNoDate"));
        assertEquals(CommonTiJiaoHouActivity.class, app.current().getClass());
    }

    /**
     * A certified driver adds a vehicle from Me → 车辆管理 → 添加: a yellow plate needs the transport permit,
     * the licence names a tractor (重型半挂牵引车), so the trailer is required; its licence (plate with 挂) and
     * permit are uploaded too, and one request saves both.
     */
    @Test
    public void vehicleCertificationWithTrailer() throws Exception {
        me("cert", "hall", "driver");
        app.click("me_rl_clgl");
        app.waitForNetwork();
        app.click("btn_add_cl");
        app.waitForNetwork();
        assertEquals(CheLiangRenZhengActivity.class, app.current().getClass());
        app.item("wrv", 0); // the plate colour asked for on opening: 黄色
        upload("sub_zc_xszzy");
        upload("sub_zc_xszfy");
        upload("sub_zc_xszysz");
        assertTrue(app.texts(), app.texts().contains("豫A12345") && app.texts().contains("重型半挂牵引车"));
        app.type("clrz_cet_dlyszh", "410100200001");
        app.click("tv_length");
        app.item("wrv", 1); // 3.7米, sent as its code
        app.click("ok_commit");
        assertEquals("请上传挂车行驶证主页", app.toast());
        data("cert-trailer", "cert", "hall", "driver");
        upload("sub_gc_xszzy");
        upload("sub_gc_xszfy");
        upload("sub_gc_xszysz");
        app.type("cet_trailerWorkFileNo_gc", "410100200002");
        app.click("clrz_cet_cllx_gc");
        app.item("wrv", 1);
        app.click("ok_commit");
        app.clickText("提交");
        app.waitForNetwork();
        StandInServer.Recorded sent = last("vehicleLicense/driverSaveVehicleInfo");
        assertEquals("豫A12345", sent.fields.get("vehicleNum"));
        assertEquals("2", sent.fields.get("colorType"));
        assertEquals("410100200001", sent.fields.get("workFileNo"));
        assertEquals("豫B6789挂", sent.fields.get("trailerNum"));
        assertEquals("531", sent.fields.get("trailerLicenseFontPicFileID"));
        assertEquals("410100200002", sent.fields.get("trailerWorkFileNo"));
        assertEquals("2", sent.fields.get("carLong"));
        assertEquals(BaseData.cllx_data.get(1).getValue(), sent.fields.get("trailerVehicleCodeType"));
        assertEquals(CommonTiJiaoHouActivity.class, app.current().getClass());
    }
}
