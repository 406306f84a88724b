/*
 * Sends a follow-up message with up to three images for an existing item whose id arrives in the
 * launching intent. Picking images fills the adapter and starts one compression per image in
 * SuperImage; its callbacks build files and count down pending. append refuses to submit while
 * pending is above zero, then posts the text and the compressed files. The intent's "type" extra
 * chooses the endpoint: "zixun" goes to OrderDetailsRecordApi with the id as the consulting id,
 * and anything else goes to MsgComplaintRecordApi with the id as the complaint id. On a 200 result
 * the button shows success and the screen closes.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.MsgComplaintRecordApi;
import com.braravel.huoyun.sj.http.request.OrderDetailsRecordApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.ui.adapter.ZXTSAddImgListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OrderAppendActivity extends AppActivity implements  BaseAdapter.OnChildClickListener {

    private ClearEditText append_content;
    private WrapRecyclerView append_img_list;
    private AppCompatImageView append_add_img;
    private SubmitButton append_btn_commit;
    private ZXTSAddImgListAdapter mAdapter;
    /**
     * Paths of the images last picked, replaced on each selection.
     */
    private List<String> file = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.orderappend_activity;
    }

    @Override
    protected void initView() {

        append_content = findViewById(R.id.append_content);
        append_img_list = findViewById(R.id.append_img_list);
        append_add_img = findViewById(R.id.append_add_img);
        append_btn_commit = findViewById(R.id.append_btn_commit);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        append_img_list.setLayoutManager(gridLayoutManager);
        mAdapter = new ZXTSAddImgListAdapter(this);
        // Child clicks on the close view inside each image row are routed to onChildClick.
        mAdapter.setOnChildClickListener(R.id.close, this);
        append_img_list.setAdapter(mAdapter);
        setOnClickListener(append_add_img,append_btn_commit);

    }

    @Override
    protected void initData() {

    }

    /**
     * Filled by compression callbacks, so it holds only the images whose compression has succeeded
     * so far. Failed images are never added, and the user is told.
     */
    List<File> files;
    /** Number of picked images whose compression has not finished yet. */
    private int pending;
    @Override
    public void onClick(View v) {
        if(v == append_add_img){

            // The picker is limited to three images. A new selection replaces the previous one
            // entirely: the adapter, the compressed file list and the path list are all reset to
            // it before the add button is shown or hidden.
            ImageSelectActivity.start(this, 3, file -> {
                mAdapter.setData(file);
                SuperImage(file);
                this.file = file;
                setAddBtn();

            });
        }else if(v == append_btn_commit){
            append();
        }
    }

    private void append(){

        String content = append_content.getText().toString().trim();
        // The text is trimmed first, so input of only whitespace counts as empty.
        if (content == null || content.isEmpty() || content.equals("")){
            toast("请输入追问内容");
            showError();
            return;
        }
        // Compression runs asynchronously, so submitting before every callback has arrived would
        // send an incomplete list. Images that failed are simply absent once pending reaches zero.
        if (pending > 0) {
            toast("图片压缩中，请稍候");
            showError();
            return;
        }

        try {
            // A missing id is sent as 0.
            Long id = getIntent().getLongExtra("id",0L);
            String type = getIntent().getStringExtra("type");
            // Only the exact string "zixun" selects the consulting endpoint.
            if(type.equals("zixun")){
                EasyHttp.post(this)
                        .api(new OrderDetailsRecordApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setdescribes(content)
                                .setfile(files)
                                .setMsgConsultingId(id))
                        .request(new HttpCallback<ResultClassBean>(this) {

                            @Override
                            public void onSucceed(ResultClassBean result) {
                                if (OnTokenInvalid.doIt(OrderAppendActivity.this, result))
                                    return;
                                if (result.getCode() == 200) {

                                    append_btn_commit.showSucceed();
                                    finish();
                                } else {
                                    // On a non-200 code the button returns to its normal state so
                                    // the user can submit again.
                                    append_btn_commit.reset();
                                    toast(result.getMessage());
                                }
                            }
                        });
            }else {
                EasyHttp.post(this)
                        .api(new MsgComplaintRecordApi()
                                .setAccessToken(AppApplication.token != null && !AppApplication.token.equals("") ? AppApplication.token : "null")
                                .setdescribes(content)
                                .setfile(files)
                                .setmsgComplaintId(id))
                        .request(new HttpCallback<ResultClassBean>(this) {

                            @Override
                            public void onSucceed(ResultClassBean result) {
                                if (OnTokenInvalid.doIt(OrderAppendActivity.this, result))
                                    return;
                                if (result.getCode() == 200) {
                                    append_btn_commit.showSucceed();
                                    finish();
                                } else {
                                    toast(result.getMessage());
                                    append_btn_commit.reset();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                if (e.toString().contains("CancelException")) {
                                    toast("服务器连接异常");
                                }
                            }
                        });
            }


        }catch (Exception e){
            toast(e.getMessage());
        }

    }
    /**
     * Replacing files with a new list drops compressed results from any earlier selection. pending
     * is set to the number of images before any compression starts, and each success or error
     * callback counts it down once. With three images, pending starts at 3 and reaches 0 after
     * three callbacks, whatever their outcome.
     */
    private void SuperImage(List<String> files) {
        this.files= new ArrayList<>();
        pending = files.size();
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {

                // Luban leaves images smaller than the ignoreBy threshold of 100 KB uncompressed,
                // and each result is written into the app's internal files directory.
                Luban.with(this).load(new File(files.get(i))) //传人要压缩的图片
                        .ignoreBy(100)//设置忽略大小
                        .putGear(10)//设置压缩档次
                        .setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath())//设置压缩后文件存储位置
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                OrderAppendActivity.this.files.add(file);
                                pending--;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                EasyLog.print("adf",e.toString());
                                pending--;
                                toast("图片压缩失败，请重新选择");
                            }
                        }).launch();    //启动压缩
            }
        }
    }
    /**
     * Shows the button's error state and restores it one second later, so a rejected submission
     * can be retried.
     */
    private void showError() {
        append_btn_commit.showError();
        postDelayed(() -> {
            append_btn_commit.reset();
        }, 1000);
    }

    private void setAddBtn(){

        // The add button hides once the adapter holds three images, matching the picker's limit.
        if(mAdapter.getCount() == 3){
            append_add_img.setVisibility(View.GONE);
        }else {
            append_add_img.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {

    }
}
