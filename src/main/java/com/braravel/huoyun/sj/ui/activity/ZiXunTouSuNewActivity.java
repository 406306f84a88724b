/*
 * Builds a form that sends either a consultation or a complaint, chosen by the "type" extra, which
 * also sets the title, hint and which type list is fetched. Problem types load from the server
 * into a horizontal list, and the static choose_lx holds the picked index into
 * consultationTypeData. Picked images are shown in a second list and compressed in the background
 * into files, with pending counting the unfinished jobs. On submit, the user type and status are
 * checked, then doIt posts the text, the chosen type, the profile name and phone, the files and,
 * for complaints only, the orderId returned by CorrelationOrderActivity.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.DebugLog;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.AddTouSuApi;
import com.braravel.huoyun.sj.http.request.AddZiXunTouSuApi;
import com.braravel.huoyun.sj.http.request.ComplaintTypeApi;
import com.braravel.huoyun.sj.http.request.ConsultationTypeApi;
import com.braravel.huoyun.sj.http.response.ConsultationTypeBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.ZXTSAddImgListAdapter;
import com.braravel.huoyun.sj.ui.adapter.ZXTSTypeListAdapter;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public final class ZiXunTouSuNewActivity extends AppActivity
        implements BaseAdapter.OnChildClickListener {

    /**
     * Index into consultationTypeData of the picked problem type, with -1 meaning nothing is
     * picked. It is static, so it outlives the activity instance and must be reset when a new form
     * starts.
     */
    public static int choose_lx = -1;
    private TitleBar tb;
    private SettingBar zxts_choose_type;
    private ClearEditText zxts_content;
    private WrapRecyclerView zxts_img_list;
    private AppCompatImageView zxts_add_img;
    private SubmitButton zxts_btn_commit;
    private WrapRecyclerView zxtx_type_list;
    private ZXTSTypeListAdapter typeAdapter;

    private CardView zxts_choose_order_layer;
    private SettingBar zxts_choose_order;

    private ClearEditText zxts_name;
    private ClearEditText zxts_phone;

    /**
     * Backs typeAdapter, and choose_lx indexes into it. Each successful type fetch clears it and
     * refills it.
     */
    private List<ConsultationTypeBean.Result> consultationTypeData = new ArrayList<>();

    private int value = -1;

    private int pageNumber = 1; // 当前页数

    private int pageSize = 15; // 每页多少条

    private int allCount = 0; // 总共多少条

    private ZXTSAddImgListAdapter mAdapter;
    /**
     * Holds the path list last returned by the image picker.
     */
    private List<String> file = new ArrayList<>();

    /**
     * 0 for a consultation and 1 for a complaint. initView sets it from the intent, and doIt uses
     * it to pick the submit API.
     */
    private int type = 0;

    /**
     * Set from the order picker's result. It stays 0 if no order was chosen and is sent only with
     * complaints.
     */
    private int orderId;

    /**
     * @param context 上下文对象
     */
    @DebugLog
    public static void start(Context context) {
        // No "type" extra is added here, so getIntExtra falls back to 0 and an activity opened
        // this way is always in consultation mode.
        Intent intent = new Intent(context, ZiXunTouSuNewActivity.class);
        // Starting an activity from a non-Activity context such as an application or service needs
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to put it in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zixuntousu1_activity;
    }

    @Override
    protected void initView() {
        tb = findViewById(R.id.tb);
        zxts_choose_type = findViewById(R.id.zxts_choose_type);
        zxts_content = findViewById(R.id.zxts_content);
        zxts_img_list = findViewById(R.id.zxts_img_list);
        zxts_add_img = findViewById(R.id.zxts_add_img);
        zxtx_type_list = findViewById(R.id.zxtx_type_list);

        zxts_choose_order_layer = findViewById(R.id.zxts_choose_order_layer);
        zxts_choose_order = findViewById(R.id.zxts_choose_order);

        zxts_name = findViewById(R.id.zxts_name);
        zxts_phone = findViewById(R.id.zxts_phone);
        zxts_btn_commit = findViewById(R.id.zxts_btn_commit);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        zxts_img_list.setLayoutManager(linearLayoutManager);
        // Clicks on an image item's close view go to onChildClick and take its else branch, which
        // removes that image.
        mAdapter = new ZXTSAddImgListAdapter(this);
        mAdapter.setOnChildClickListener(R.id.close, this);
        zxts_img_list.setAdapter(mAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        zxtx_type_list.setLayoutManager(linearLayoutManager1);
        typeAdapter = new ZXTSTypeListAdapter(this);
        // Clicks on a type item also go to onChildClick, which tells the two lists apart by
        // comparing the RecyclerView.
        typeAdapter.setOnChildClickListener(R.id.item_zxts_type_list, this);
        zxtx_type_list.setAdapter(typeAdapter);

        try {
            // An extra of 0, or no extra at all, means consultation mode with the order card
            // hidden. Any other value means complaint mode, which shows the order card and sets
            // type to 1. Any exception thrown here is swallowed, and the click listeners below are
            // still set.
            if (getIntent().getIntExtra("type", 0) == 0) {
                zxts_choose_order_layer.setVisibility(View.GONE);
                zxts_content.setHint("请输入要咨询的问题描述");
                tb.setTitle("发起咨询");
                zxts_choose_type.setRightText("咨询");
                getTypeData(0);

            } else {
                zxts_choose_order_layer.setVisibility(View.VISIBLE);
                zxts_content.setHint("请输入要投诉的问题描述");
                tb.setTitle("发起投诉");
                zxts_choose_type.setRightText("投诉");
                type = 1;
                getTypeData(1);
            }
        } catch (Exception e) {

        }

        // All four views send their clicks to onClick, which compares the view to pick a branch.
        setOnClickListener(zxts_choose_type, zxts_add_img, zxts_choose_order, zxts_btn_commit);
    }

    /**
     * Fetches the problem types for the mode: 0 uses ConsultationTypeApi, and any other value uses
     * ComplaintTypeApi. Both replies are parsed as ConsultationTypeBean and fill the same list.
     */
    private void getTypeData(int type) {

        try {
            IRequestApi requestApi;
            if (type == 0)
                requestApi = new ConsultationTypeApi();
            else
                requestApi = new ComplaintTypeApi();
            EasyHttp.get(this).api(requestApi).request(new HttpCallback<ConsultationTypeBean>(this) {

                @Override
                public void onSucceed(ConsultationTypeBean data) {
                    // If OnTokenInvalid.doIt returns true, handling stops here and the list is
                    // left as it was.
                    if (OnTokenInvalid.doIt(ZiXunTouSuNewActivity.this, data)) return;
                    // The list is replaced only on code 200. choose_lx is not reset here, so a
                    // selection made before a refetch still points at the same position in the new
                    // list.
                    if (data.getCode() == 200) {
                        consultationTypeData.clear();
                        consultationTypeData.addAll(data.getResult());
                        typeAdapter.setData(consultationTypeData);
                        typeAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);

                    // Only a cancelled request gets a toast here; any other failure is left to the
                    // base callback.
                    if (e.toString().contains("CancelException"))
                        toast("服务器连接异常");

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        // Because choose_lx is static, a value left from an earlier form would otherwise count as
        // a selection, and submit would go ahead without the user picking a type.
        choose_lx = -1;
        // The name and phone fields are only filled in for display. doIt sends info's nickname and
        // mobile, not what these fields hold.
        if (AppApplication.info != null) {
            zxts_name.setText(AppApplication.info.getNickName());
            zxts_phone.setText(AppApplication.info.getMobile());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the order picker started in onClick, and 200 is the result code
        // that carries "orderId" and "orderNo". Any other result leaves orderId and the shown
        // order number unchanged.
        if (requestCode == 100 && resultCode == 200) {
            orderId = data.getIntExtra("orderId", 0);
            zxts_choose_order.setRightText(data.getStringExtra("orderNo"));

        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view == zxts_choose_order) {
            // The result comes back through onActivityResult with request code 100.
            startActivityForResult(new Intent(
                    ZiXunTouSuNewActivity.this,
                    CorrelationOrderActivity.class), 100);
        }

        if (view == zxts_add_img) {
            // If read or write storage access is missing, a notice dialog is shown first, and the
            // picker opens only when that dialog is dismissed. With access already granted, the
            // picker opens straight away.
            if (!XXPermissions.isGranted(this,
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE)) {
                BaseDialog.Builder<?> dialog = new BaseDialog.Builder<>(this);
                // Touching outside the dialog doesn't close it, so the OK button is what normally
                // dismisses it and leads on to the picker.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.yunshuwancheng_dialog)
                        .setAnimStyle(BaseDialog.ANIM_SCALE)
                        .setText(R.id.tv_wancheng_title, "即将申请权限")
                        .setText(R.id.tv_zhuyishixiang,
                                "读写权限：用于查看和选取相册中所需照片 \n存储权限：用于您拍摄的照片储存到本地")
                        .setOnClickListener(R.id.btn_dialog_custom_ok,
                                (dialog1, button) -> {
                                    // BaseDialog 对象会返回到回调方法中
                                    // 如果当前又使用了 BaseDialog 对象，请直接使用回调参数中的 BaseDialog 对象
                                    dialog1.dismiss();
                                })
                        .addOnDismissListener(dialog1 -> {
                            Log.d("--------", "Dialog 销毁了");
                            // The picker is opened with 3, the same number at which setAddBtn
                            // hides the add button.
                            ImageSelectActivity.start(ZiXunTouSuNewActivity.this, 3, new ImageSelectActivity.OnPhotoSelectListener() {

                                @Override
                                public void onSelected(List<String> data) {

                                    // The adapter shows the paths, Super starts compressing them
                                    // into files, and setAddBtn updates the add button for the new
                                    // count.
                                    mAdapter.setData(data);
                                    Super(data);
                                    file = data;
                                    setAddBtn();
                                }
                            });
                        }).show();
            } else {
                // 打开图片选择界面
                ImageSelectActivity.start(this, 3, new ImageSelectActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        mAdapter.setData(data);
                        Super(data);
                        file = data;
                        setAddBtn();
                    }
                });
            }

        }

        // Only user types 3 and 1 reach doIt. Each type reads its own status object, and the two
        // checks differ only in the order they are made.
        if (view == zxts_btn_commit) {
            try {
                // Only user types 3 and 1 are handled; any other type does nothing on submit. If
                // info or its nested objects are null, the outer catch shows a toast.
                if (AppApplication.info.getUserType() == 3) {

                    // Status 1 needs a picked type and status 0 is turned away. Any other status
                    // skips both checks and goes straight to doIt.
                    int status = AppApplication.info.getTransportationVo().getActualCarrierStatus();

                    if (status == 1) {
                        if (choose_lx == -1) {
                            toast("请选择类型");
                            showError();
                            return;
                        }
                    } else if (status == 0) {
                        toast("请先进行资料认证");
                        showError();
                        return;
                    }
                    doIt();

                } else if (AppApplication.info.getUserType() == 1) {

                    // Status 0 is turned away and status 1 needs a picked type. Any other value
                    // submits without checking choose_lx.
                    int status = AppApplication.info.getDriverInfoVo().getDriverUserStatus();

                    if (status == 0) {
                        toast("请先进行资料认证");
                        showError();
                        return;
                    } else if (status == 1) {
                        if (choose_lx == -1) {
                            toast("请选择类型");
                            showError();
                            return;
                        }
                    }
                    doIt();
                }
            } catch (Exception e) {
                toast("网络忙，请重启App重试");
                showError();
            }

        }
    }

    File file1;
    /**
     * The compressed copies that doIt uploads, replaced by each call to Super.
     */
    List<File> files;
    /**
     * Number of compressions not finished yet, including those of a list replaced by a removal,
     * which still call back.
     */
    private int pending;

    /**
     * Compresses each selected image into the app files directory. files is replaced on every
     * call. launch() is asynchronous, so files only holds the copies whose onSuccess has already
     * run, in completion order. Images that fail are logged, the user is told, and they are left
     * out.
     */
    private void Super(List<String> data) {
        // A new list is made on every call, so late callbacks from an earlier call add to their
        // own old list, not to the one now in files.
        List<File> out = new ArrayList<>();
        files = out;
        // pending rises by the whole batch before any job starts. For example, picking 3 images
        // makes pending 3, and removing one before they finish calls Super with 2 more, making it
        // 5. Submit stays blocked until all 5 callbacks have run.
        pending += data.size();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {

                // Luban leaves files below the ignoreBy size, in KB, uncompressed and writes its
                // output into the app's private files directory.
                Luban.with(this)
                        .load(new File(data.get(i)))
                        .ignoreBy(100)
                        .putGear(10)
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                out.add(file);
                                pending--;
                            }

                            @Override
                            public void onError(Throwable e) {
                                EasyLog.print("adf", e.toString());
                                // Failures also lower pending. Without this, one failed image
                                // would keep pending above zero, and doIt would turn away every
                                // later submit.
                                pending--;
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();
            }

        }
    }

    /**
     * The button shows its error state and returns to normal after one second, so the user can tap
     * it again.
     */
    private void showError() {
        zxts_btn_commit.showError();
        // 1秒后重置按钮状态
        postDelayed(() -> zxts_btn_commit.reset(), 1000);
    }

    private void doIt() {
        // Checked again here because the requests below read the nickname and mobile from info.
        if (AppApplication.info == null) {
            toast("网络忙，请重启App重试");
            return;
        }
        // This guard makes sure files holds every finished copy of the current selection before it
        // is uploaded, instead of a partial list.
        if (pending > 0) {
            toast("图片压缩中，请稍候");
            showError();
            return;
        }

        try {
            // Type 0 posts to AddZiXunTouSuApi. Any other type posts to AddTouSuApi, which also
            // carries the order id.
            if (this.type == 0) {

                PostRequest postRequest = EasyHttp.post(this)
                        .api(new AddZiXunTouSuApi()
                                .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                .setdescribes(zxts_content.getText().toString())
                                .setProblemType(consultationTypeData.get(choose_lx).getDescription())
                                .setProblemValue(consultationTypeData.get(choose_lx).getValue())
                                .setName(AppApplication.info.getNickName())
                                .setPhone(AppApplication.info.getMobile())
                                .setFile(files)
                        );
                postRequest.request( new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean data) {
                            if (OnTokenInvalid.doIt(ZiXunTouSuNewActivity.this, data)) return;
                            // On code 200, the success dialog can't be cancelled, so confirming it
                            // is the only way out. Confirming sets result 666 and closes the
                            // activity.
                            if (data.getCode() == 200) {
                                zxts_btn_commit.showSucceed();
                                new MessageDialog.Builder(ZiXunTouSuNewActivity.this)
                                        // 标题可以不用填写
                                        .setTitle("提交成功")
                                        // 内容必须要填写
                                        .setMessage("感谢您对我们的支持，我们将不断优化用户体验提供更优质的服务")
                                        // 确定按钮文本
                                        .setConfirm("确认")
                                        // 设置 null 表示不显示取消按钮
                                        .setCancel(null)
                                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                        .setCancelable(false)
                                        .setListener(new MessageDialog.OnListener() {

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                setResult(666);
                                                toast("提交成功！");
                                                finish();
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                            }
                                        }).show();
                            } else if (data.getMessage() != null) {
                                toast(data.getMessage());
                                showError();
                            } else {
                                toast("其他问题，请重新提交");
                                showError();
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);

                            // The button is reset after any failure so the form can be sent again.
                            if (e.toString().contains("CancelException"))
                                toast("服务器连接异常");
                            showError();

                        }
                    });

            } else {

                // orderId is widened to long, so a complaint sent without picking an order carries
                // 0.
                PostRequest postRequest = EasyHttp.post(this)
                        .api(new AddTouSuApi()
                                .setAccessToken(AppApplication.token == null || AppApplication.token.equals("") ? "null" : AppApplication.token)
                                .setdescribes(zxts_content.getText().toString())
                                .setproblemType(consultationTypeData.get(choose_lx).getDescription())
                                .setproblemValue(consultationTypeData.get(choose_lx).getValue())
                                .setname(AppApplication.info.getNickName())
                                .setphone(AppApplication.info.getMobile())
                                .setfile(files)
                                .setorderId((long) orderId)
                        );
                postRequest.request(new HttpCallback<ResultClassBean>(this) {

                        @Override
                        public void onSucceed(ResultClassBean data) {
                            if (OnTokenInvalid.doIt(ZiXunTouSuNewActivity.this, data)) return;
                            if (data.getCode() == 200) {
                                zxts_btn_commit.showSucceed();
                                new MessageDialog.Builder(ZiXunTouSuNewActivity.this)
                                        // 标题可以不用填写
                                        .setTitle("提交成功")
                                        // 内容必须要填写
                                        .setMessage("感谢您对我们的支持，我们将不断优化用户体验提供更优质的服务")
                                        // 确定按钮文本
                                        .setConfirm("确认")
                                        // 设置 null 表示不显示取消按钮
                                        .setCancel(null)
                                        .setTextColor(R.id.tv_ui_confirm, getResources().getColor(R.color.common_accent_color))
                                        .setCancelable(false)
                                        .setListener(new MessageDialog.OnListener() {

                                            @Override
                                            public void onConfirm(BaseDialog dialog) {
                                                setResult(666);
                                                toast("提交成功！");
                                                finish();
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                            }
                                        }).show();
                            } else if (data.getMessage() != null) {
                                toast(data.getMessage());
                                showError();
                            } else {
                                toast("其他问题，请重新提交");
                                showError();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);

                            // Every failure resets the button; only a cancelled request adds a
                            // message.
                            if (e.toString().contains("CancelException")) {
                                toast("服务器连接异常");
                            }
                            // The button is reset right away, without the error state that the
                            // consultation branch shows.
                            zxts_btn_commit.reset();
                        }
                    });
            }
        } catch (Exception e) {
            // Any exception thrown while building or sending either request ends here, and its
            // message is shown after the "错误：" prefix.
            toast("错误：" + e.getMessage());
        }

    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Selecting a type sets choose_lx and keeps exactly one flag true. For example, tapping
        // position 2 of 4 items gives false, false, true, false, and the adapter redraws to show
        // it.
        if (recyclerView == zxtx_type_list) {
            choose_lx = position;

            for (int i = 0; i < consultationTypeData.size(); i++) {
                if (i == position)
                    consultationTypeData.get(i).setFlag(true);
                else
                    consultationTypeData.get(i).setFlag(false);
            }
            typeAdapter.notifyDataSetChanged();
        } else {
            // Removes the image from the adapter's list and compresses the remaining images again,
            // so files, the list of compressed copies to upload, matches it.
            mAdapter.getData().remove(position);
            // Compressing the remaining paths again replaces files with a fresh list and adds
            // their count to pending, so submit waits until the new copies are ready.
            Super(mAdapter.getData());
            mAdapter.notifyDataSetChanged();
            // Removing an image drops the count below 3, so the add button is shown again.
            setAddBtn();
        }

    }

    private void setAddBtn() {
        // The add button hides only at exactly three images and shows for any other count.
        if (mAdapter.getCount() == 3)
            zxts_add_img.setVisibility(View.GONE);
        else
            zxts_add_img.setVisibility(View.VISIBLE);
    }

    private boolean verify() {
        return true;
    }
}
