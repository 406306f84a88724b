/*
 * Runs one registration step that gathers a legal person's ID card data: the card front, the card
 * back and a hand-held photo, plus name, ID number, end date, address and phone. Tapping one of
 * the three image slots records the upload type and target view, then opens a bottom menu; taking
 * or picking a picture compresses it with Luban and posts it through UploadCardInfoApi, and the
 * reply fills the static fields and the text boxes. initData either shows the stored server record
 * with the slots locked, for carrier status 1 or 2, or restores a draft from SPUtil. Next checks
 * the three file ids and the phone, saves the draft under the same SPUtil keys that initData
 * reads, and opens TransportCommpany3Activity. When that screen returns 666, this one passes 666
 * back and closes.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.tools.SPUtil;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.UploadCardInfoApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.UrlTool;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for the legal person's ID card; every picture and text flow ends in the static fields
 * declared below.
 */
public class TransportCommpany2Activity extends AppActivity {

    ClearEditText name, cet_id, cet_id_end_date;
    private ClearEditText phone;
    /**
     * Static, so these values outlive this instance and stay set for the rest of the process. They
     * are filled from the server record, the saved draft or upload replies, and Next saves them as
     * the draft.
     */
    public static String legalpersonName;
    public static String legalpersonNum;
    public static String legalpersonEndDate;
    public static String legalpersonPhone;
    /**
     * A file id of 0 means no picture has been uploaded for that slot; Next refuses to continue
     * while any of the three is 0.
     */
    public static long legalpersonIdCardFontPicFileId;//法人身份证正面照
    public static long legalpersonIdCardBackPicFileId;//法人身份证反面照
    public static long legalpersonHoldIdCardFileId;//法人手持身份证


    /**
     * Path of the latest camera photo, stored by the camera callback just before cameraPhoto reads
     * it.
     */
    String filePath = "";
    /**
     * Menu content that is inflated once in initView and reused by the lazily built dialog md.
     */
    View dialogView;
    private AppCompatTextView tv1, tv2, tv3;
    /**
     * Stays null until the first image tap builds it; later taps show the same instance again.
     */
    BaseDialog md;
    private AppCompatImageView id_img1, id_img2, id_img3;
    private SubmitButton next_commit;
    /**
     * Set when one of the three images is tapped. It is copied when the picture is chosen or
     * taken, and that copy is the upload type and decides which fields the result fills.
     */
    String fileType;//身份证信息上传类型
    /**
     * View that should show the preview of the next upload; it is set together with fileType on
     * each image tap.
     */
    AppCompatImageView currentImg;
    /**
     * Address taken from the front-side upload reply, the server record or the draft; Next saves
     * it under "contactAddress".
     */
    String contactAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.transportcompany2_activity;
    }

    @Override
    protected void initView() {
        next_commit = findViewById(R.id.next_commit);
        id_img1 = findViewById(R.id.id_img1);
        id_img2 = findViewById(R.id.id_img2);
        id_img3 = findViewById(R.id.id_img3);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        cet_id = findViewById(R.id.cet_id);
        cet_id_end_date = findViewById(R.id.cet_id_end_date);

        // Builds the bottom menu once: tv1 opens the camera and tv2 the gallery, both through
        // onClick, while tv3 only closes the menu.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_san_ge_btn, null);
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("拍照");
        tv1.setTextColor(getResources().getColor(R.color.blue));
        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("从相册获取");
        tv2.setTextColor(getResources().getColor(R.color.blue));
        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("取消");
        tv3.setTextColor(getResources().getColor(R.color.blue));
        // md is already built when this runs, because the menu becomes visible only after an image
        // tap creates md.
        tv3.setOnClickListener(view -> {
            md.dismiss();
        });
        // tv3 is left out because its own listener above closes the menu.
        setOnClickListener(next_commit, id_img1, id_img2, id_img3, tv1, tv2);
    }

    @Override
    protected void initData() {
        int actualCarrierStatus;
        // If info or its transportation data is missing, the exception ends initData early, so the
        // fields stay empty and the static values keep whatever an earlier instance set.
        try {
            actualCarrierStatus = AppApplication.info.getTransportationVo().getActualCarrierStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Statuses 1 and 2 show the record already on the server: the image slots stop reacting to
        // taps, the phone box is disabled, and the draft below is not used.
        if (actualCarrierStatus == 1 || actualCarrierStatus == 2) {
            name.setClickable(false);
            phone.setClickable(false);
            phone.setEnabled(false);
            phone.setTextColor(getResources().getColor(R.color.black80));
            cet_id.setClickable(false);
            cet_id_end_date.setClickable(false);
            id_img1.setClickable(false);
            id_img2.setClickable(false);
            id_img3.setClickable(false);
            // Any failure in this block, such as a missing id card, returns before the images load
            // and leaves the remaining fields unset.
            try {
                legalpersonIdCardFontPicFileId = new Long(AppApplication.info.getIdCard().getIdCardFontPicFileId());
                legalpersonIdCardBackPicFileId = new Long(AppApplication.info.getIdCard().getIdCardBackPicFileId());
                legalpersonHoldIdCardFileId = new Long(AppApplication.info.getIdCard().getHoldIdCardFileId());
                legalpersonName = AppApplication.info.getIdCard().getName();
                name.setText(legalpersonName);
                legalpersonPhone = AppApplication.info.getIdCard().getContactPhone();
                phone.setText(legalpersonPhone);
                legalpersonNum = AppApplication.info.getIdCard().getNum();
                cet_id.setText(legalpersonNum);
                legalpersonEndDate = AppApplication.info.getIdCard().getEndDate();
                cet_id_end_date.setText(legalpersonEndDate);
                contactAddress = AppApplication.info.getIdCard().getAddress();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Each image loads inside its own try, so a failure on one slot does not stop the
            // other two.
            try {
                // The picture URL is built from the file id, turned into text, and the current
                // token.
                GlideApp.with(this)
                        .load(UrlTool.getFileUrl(legalpersonIdCardFontPicFileId + "", AppApplication.token))
                        .into(id_img1);
            } catch (Exception e) {
            }

            try {
                GlideApp.with(this)
                        .load(UrlTool.getFileUrl(legalpersonIdCardBackPicFileId + "", AppApplication.token))
                        .into(id_img2);
            } catch (Exception e) {
            }

            try {
                GlideApp.with(this)
                        .load(UrlTool.getFileUrl(legalpersonHoldIdCardFileId + "", AppApplication.token))
                        .into(id_img3);
            } catch (Exception e) {
            }

            // Returning here keeps the draft restore below from overwriting the server record.
            return;
        }

        // Restores the draft saved by Next. If no name was saved, the method returns at once and
        // nothing at all is shown, images included.
        try {
            String frxm = "" + SPUtil.getData(this, "frxm", "");//法人姓名
            if (frxm.equals("")) {
                return;
            } else {
                name.setText(frxm + "");
                legalpersonName = frxm;
            }
            String frdh = "" + SPUtil.getData(this, "frdh", "");//法人电话
            if (frxm.equals("")) {
                return;
            } else {
                phone.setText(frdh + "");
            }
            String frsfzh = "" + SPUtil.getData(this, "frsfzh", "");//法人身份证号
            if (frxm.equals("")) {
                return;
            } else {
                cet_id.setText(frsfzh + "");
                legalpersonNum = frsfzh;
            }
            String frenddate = "" + SPUtil.getData(this, "frenddate", "");//法人证件到期日
            if (frxm.equals("")) {
                return;
            } else {
                cet_id_end_date.setText(frenddate + "");
                legalpersonEndDate = frenddate;
            }
            contactAddress = "" + SPUtil.getData(this, "contactAddress", "");//法人住址


            // The ids were saved as text. A missing key gives "", and new Long("") throws
            // NumberFormatException; the catch at the end then skips this image and the ones after
            // it.
            String fr_sfzzm = "" + SPUtil.getData(this, "frsfzzm", "");//法人身份证正面
            legalpersonIdCardFontPicFileId = new Long(fr_sfzzm + "");
            // Only positive ids get a preview, so a slot that was saved as 0 before its upload
            // stays blank.
            if (legalpersonIdCardFontPicFileId > 0) {
                GlideApp.with(this)
                        .load(UrlTool.getFileUrl(legalpersonIdCardFontPicFileId + "", AppApplication.token))
                        .into(id_img1);
            }
            String fr_sfzfm = "" + SPUtil.getData(this, "frsfzfm", "");//法人身份证反面
            legalpersonIdCardBackPicFileId = new Long(fr_sfzfm + "");
            if (legalpersonIdCardBackPicFileId > 0) {
                GlideApp.with(this)
                        .load(UrlTool.getFileUrl(legalpersonIdCardBackPicFileId + "", AppApplication.token))
                        .into(id_img2);
            }

            String fr_sfzsc = "" + SPUtil.getData(this, "frsfzsc", "");//法人手持身份证
            legalpersonHoldIdCardFileId = new Long(fr_sfzsc + "");
            if (legalpersonHoldIdCardFileId > 0) {
                GlideApp.with(this)
                        .load(UrlTool.getFileUrl(legalpersonHoldIdCardFileId + "", AppApplication.token))
                        .into(id_img3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View view) {
        if (view == next_commit) {
            // In status 1 or 2 the record is already on the server, so checking and saving are
            // skipped and the next step opens at once.
            if (AppApplication.info.getActualCarrierStatus() == 1 || AppApplication.info.getActualCarrierStatus() == 2) {
                startActivity(TransportCommpany3Activity.class);
                return;
            }

            // Checks run in a fixed order: front, back, hand-held, then phone. The first failure
            // shows a toast, puts the button in its error state and resets it after 1000 ms.
            if (legalpersonIdCardFontPicFileId == 0) {
                toast("请上传法人身份证正面");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            if (legalpersonIdCardBackPicFileId == 0) {
                toast("请上传法人身份证反面");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            if (legalpersonHoldIdCardFileId == 0) {
                toast("请上传法人手持身份证");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            // Only the phone is read back from its field. Name, number and end date are saved from
            // the static fields filled by upload results or the restored draft, so text typed into those fields is not
            // stored.
            if (phone.getText().toString().equals("")) {
                toast("请输入法人电话");
                next_commit.showError();
                postDelayed(() -> next_commit.reset(), 1000);
                return;
            }
            // The phone box is the only value read back from the screen before saving.
            legalpersonPhone = phone.getText().toString();
            // These keys match the ones initData reads, so reopening this screen restores the same
            // draft.
            SPUtil.saveData(this, "frxm", legalpersonName);
            SPUtil.saveData(this, "frdh", legalpersonPhone);
            SPUtil.saveData(this, "frsfzh", legalpersonNum);
            SPUtil.saveData(this, "frenddate", legalpersonEndDate);
            // The ids are stored as text, because initData turns them back into numbers with new
            // Long.
            SPUtil.saveData(this, "frsfzzm", legalpersonIdCardFontPicFileId + "");
            SPUtil.saveData(this, "frsfzfm", legalpersonIdCardBackPicFileId + "");
            SPUtil.saveData(this, "frsfzsc", legalpersonHoldIdCardFileId + "");
            // Adding "" to a null address stores the text "null", and initData would restore
            // exactly that text.
            SPUtil.saveData(this, "contactAddress", contactAddress + "");

            // The success state shows for 1000 ms; after that the button resets and the next step
            // opens.
            next_commit.showSucceed();
            postDelayed(() -> {
                next_commit.reset();
                // A result of 666 from the next step is passed back to this screen's caller before
                // it finishes, so the screens close one after another.
                startActivityForResult(new Intent(this, TransportCommpany3Activity.class),(resultCode,intent)->{
                    if (resultCode==666){
                        setResult(666);
                        finish();
                    }
                });
            }, 1000);
        } else if (view == tv1) {
            //拍照
            md.dismiss();
            // The menu closes first. Once CameraActivity hands back a file, its path is stored and
            // cameraPhoto compresses and uploads it.
            CameraActivity.start(this, file -> {
                filePath = file.getPath();
                cameraPhoto();
            });
        } else if (view == tv2) {
            //从相册获取
            pickPhoto();
            // The gallery opens before the menu closes; the pick callback runs later, so this
            // order does not change the result.
            md.dismiss();
        } else if (view == id_img1) {
            // The type string is sent to the server as the upload type and also picks the branch
            // that handles the reply; "IDCARD_HOID_PIC" is used in exactly this spelling in both
            // places.
            fileType = "IDCARD_FONT_PIC";//身份证正面照
            currentImg = id_img1;
            // The dialog is built on the first tap of any slot; the three image branches differ
            // only in the type and the target view.
            if (md == null) {
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }
        } else if (view == id_img2) {
            fileType = "IDCARD_BACK_PIC";//身份证反面照
            currentImg = id_img2;
            if (md == null) {
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }
        } else if (view == id_img3) {
            fileType = "IDCARD_HOID_PIC";//身份证手持
            currentImg = id_img3;
            if (md == null) {
                md = new MenuDialog.Builder(this)
                        .setContentView(dialogView)
                        .setGravity(Gravity.BOTTOM)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                        .show();
            } else {
                md.show();
            }
        }
    }

    /**
     * 从相册获取
     */
    private void pickPhoto() {
        // The outer try hides any exception thrown while the picker starts.
        try {
            ImageSelectActivity.start(this, data -> {
                // 压缩，获取返回图片
                String filePath = data.get(0);//原路径
                final String uploadType = fileType;
                final AppCompatImageView uploadImg = currentImg;
                // The upload needs info.getId(), so without info the pick is dropped with a toast
                // before compression starts.
                if (AppApplication.info == null) {
                    toast("网络忙，请重启App重试");
                    return;
                }

                // Only the first selected image is used. Luban leaves files under 100 KB
                // uncompressed and writes its output to the app's private files directory.
                Luban.with(this)
                        .load(data.get(0))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(final File file) {
                                // 压缩成功后调用，上传压缩后的图片文件
                                EasyHttp.post(TransportCommpany2Activity.this)
                                        .api(new UploadCardInfoApi()
                                                .setFile(file)
                                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                                .setUserId(AppApplication.info.getId())
                                                .setFileType(uploadType))
                                        .request(new HttpCallback<ResultClassBean>(TransportCommpany2Activity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean data) {

                                                // When OnTokenInvalid.doIt returns true, the reply
                                                // is ignored here.
                                                if (OnTokenInvalid.doIt(TransportCommpany2Activity.this, data))
                                                    return;
                                                // Any code other than 200 shows the server message,
                                                // if there is one, and leaves every field unchanged.
                                                if (data.getCode() != 200) {
                                                    if (data.getMessage() != null)
                                                        toast(data.getMessage());
                                                    return;
                                                }
                                                // The preview shows the original, uncompressed
                                                // picture. The type and image view were taken when
                                                // the picture was chosen, so later taps do not
                                                // change where this result lands.
                                                GlideApp.with(getActivity()).load(filePath).into(uploadImg);
                                                // The front fills name, number, front id and
                                                // address; the hand-held type fills only its id;
                                                // every other type is treated as the back, which
                                                // fills the back id and the end date.
                                                if (uploadType.equals("IDCARD_FONT_PIC")) {
                                                    legalpersonName = data.getResult().getName();/*姓名(字符串)*/
                                                    name.setText(legalpersonName);
                                                    legalpersonNum = data.getResult().getNum();/*身份证号(字符串)*/
                                                    cet_id.setText(legalpersonNum);
                                                    legalpersonIdCardFontPicFileId = new Long(data.getResult().getFileId());/*身份证正面照(数字)*/
                                                    contactAddress = data.getResult().getAddress();
                                                } else if (uploadType.equals("IDCARD_HOID_PIC")) {
                                                    legalpersonHoldIdCardFileId = new Long(data.getResult().getFileId());/*手持照(数字)*/
                                                } else {
                                                    legalpersonIdCardBackPicFileId = new Long(data.getResult().getFileId());/*身份证反面照(数字)*/
                                                    String endDate = data.getResult().getEndDate();
                                                    // A long-term card gets today plus 99 years. A year
                                                    // Y becomes Y+99 with the same month and day,
                                                    // written as eight digits yyyyMMdd once the dashes
                                                    // are removed. Any other end date is written exactly
                                                    // as received.
                                                    if ("长期".equals(endDate)) {
                                                        // 长期有效时按当前日期加99年填写
                                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                                        Calendar calendar = Calendar.getInstance();
                                                        try {
                                                            Integer year = calendar.get(Calendar.YEAR);
                                                            Integer month = calendar.get(Calendar.MONTH) + 1;
                                                            Integer index = calendar.get(Calendar.DATE);
                                                            calendar.setTime(simpleDateFormat.parse(year + "-" + month + "-" + index));
                                                            // Turning today's year, month and day into text and
                                                            // parsing it back gives midnight of today;
                                                            // SimpleDateFormat also accepts a month or day
                                                            // without a leading zero, such as 3 for March.
                                                            Date date = simpleDateFormat.parse(year + "-" + month + "-" + index);
                                                            Calendar c = Calendar.getInstance();
                                                            c.setTime(date);
                                                            // Calendar handles a date that does not exist in the
                                                            // target year; for example, February 29 becomes
                                                            // February 28 in a year that is not a leap year.
                                                            c.add(Calendar.YEAR, 99);
                                                            Date m = c.getTime();
                                                            String mon = simpleDateFormat.format(m);

                                                            cet_id_end_date.setText(mon.replace("-", ""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }


                                                    } else {
                                                        cet_id_end_date.setText(endDate);
                                                    }


                                                    // The value is read back from the box, so the static
                                                    // end date always matches what the screen shows.
                                                    legalpersonEndDate = cet_id_end_date.getText().toString();
                                                }

                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                // A network failure leaves the fields and the
                                                // preview unchanged.
                                                toast("连接服务器失败，请稍后重试");
                                            }
                                        });
                            }

                            // A compression failure here uploads nothing.
                            @Override
                            public void onError(Throwable e) {
                                // Nothing is uploaded, so the slot keeps its earlier preview and
                                // file id.
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();    //启动压缩
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same compress, upload and fill sequence as pickPhoto, but for the camera file in filePath;
     * it has no check that info is present before it calls info.getId().
     */
    private void cameraPhoto() {
        try {
            final String uploadType = fileType;
            final AppCompatImageView uploadImg = currentImg;
            // The path is copied along with the type and the view, so a later camera shot cannot
            // change which preview this reply shows.
            final String photoPath = filePath;
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(100)
                    .putGear(10)
                    .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(final File file) {
                            // 压缩成功后调用，上传压缩后的图片文件
                            EasyHttp.post(TransportCommpany2Activity.this)
                                    .api(new UploadCardInfoApi()
                                            .setFile(file)
                                            .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                            .setUserId(AppApplication.info.getId())
                                            .setFileType(uploadType))
                                    .request(new HttpCallback<ResultClassBean>(TransportCommpany2Activity.this) {
                                        @Override
                                        public void onSucceed(ResultClassBean data) {
                                            // When OnTokenInvalid.doIt returns true, the reply is
                                            // ignored here.
                                            if (OnTokenInvalid.doIt(TransportCommpany2Activity.this, data))
                                                return;
                                            // Any code other than 200 shows the server message, if
                                            // there is one, and leaves every field unchanged.
                                            if (data.getCode() != 200) {
                                                if (data.getMessage() != null)
                                                    toast(data.getMessage());
                                                return;
                                            }
                                            // The preview shows the uncompressed camera photo, not
                                            // the compressed file that was uploaded.
                                            GlideApp.with(getActivity()).load(photoPath).into(uploadImg);
                                            // Unlike the gallery handler, any exception here is
                                            // swallowed; values set before the failure stay set,
                                            // for example the back id when the end date is
                                            // missing.
                                            try {
                                                if (uploadType.equals("IDCARD_FONT_PIC")) {
                                                    legalpersonName = data.getResult().getName();/*姓名(字符串)*/
                                                    name.setText(legalpersonName);
                                                    legalpersonNum = data.getResult().getNum();/*身份证号(字符串)*/
                                                    cet_id.setText(legalpersonNum);
                                                    legalpersonIdCardFontPicFileId = new Long(data.getResult().getFileId());/*身份证正面照(数字)*/
                                                    contactAddress = data.getResult().getAddress();
                                                } else if (uploadType.equals("IDCARD_HOID_PIC")) {
                                                    legalpersonHoldIdCardFileId = new Long(data.getResult().getFileId());/*手持照(数字)*/
                                                } else {
                                                    legalpersonIdCardBackPicFileId = new Long(data.getResult().getFileId());/*身份证反面照(数字)*/
                                                    String endDate = data.getResult().getEndDate();
                                                    // A null end date throws here after the back id is
                                                    // already stored, and the catch below leaves the end
                                                    // date box as it was.
                                                    if (endDate.equals("长期")) {
                                                        // 长期有效时按当前日期加99年填写
                                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                                        Calendar calendar = Calendar.getInstance();
                                                        try {
                                                            Integer year = calendar.get(Calendar.YEAR);
                                                            Integer month = calendar.get(Calendar.MONTH) + 1;
                                                            Integer index = calendar.get(Calendar.DATE);
                                                            calendar.setTime(simpleDateFormat.parse(year + "-" + month + "-" + index));
                                                            Date date = simpleDateFormat.parse(year + "-" + month + "-" + index);
                                                            Calendar c = Calendar.getInstance();
                                                            c.setTime(date);
                                                            c.add(Calendar.YEAR, 99);
                                                            Date m = c.getTime();
                                                            String mon = simpleDateFormat.format(m);

                                                            cet_id_end_date.setText(mon.replace("-", ""));
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }


                                                    } else {
                                                        cet_id_end_date.setText(endDate);
                                                    }

                                                    // The static end date is read back from the box, so
                                                    // it matches the screen.
                                                    legalpersonEndDate = cet_id_end_date.getText().toString();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            // A network failure leaves the fields and the preview
                                            // unchanged.
                                            toast("连接服务器失败，请稍后重试");
                                        }
                                    });

                        }

                        // Compression failure uploads nothing.
                        @Override
                        public void onError(Throwable e) {
                            // 压缩过程出现问题时调用
                            EasyLog.print("adf", e.toString());
                            // Nothing is uploaded, so the slot keeps its earlier preview and file
                            // id.
                            toast("图片压缩失败，请重新选择");
                        }
                    }).launch();

        } catch (Exception e) {
        }
    }
}
