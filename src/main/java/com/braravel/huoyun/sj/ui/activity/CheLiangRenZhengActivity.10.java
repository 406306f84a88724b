package com.braravel.huoyun.sj.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.SubmitButton;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.UploadCheLiangRenZhengApi;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.ResultClassBean;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.adapter.CXCCListAdapter;
import com.braravel.huoyun.sj.ui.adapter.DialogDanLieClassAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 车辆认证
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener {

    private LinearLayout ll_gc;
    private Switch to;
    private View vw_gc;
    private LinearLayout ll_dlysz;
    private LinearLayout ll_dlyszh;

    private WrapRecyclerView ddl_wrv1, ddl_wrv2, ddl_wrv3, ddl_wrv4;
    private WrapRecyclerView cxcc_cc_wrv;
    AppCompatTextView clrz_cet_cllx;
    private AppCompatTextView clrz_cet_cpys, clrz_cet_nylx, clrz_cet_gsgx;

    /**
     * All indexes start at 0, so the first entry of each list counts as selected until the user
     * picks one.
     */
    private int cc_index = 0, cx_index = 0, ddl_index1 = 0, ddl_index2 = 0, ddl_index3 = 0, ddl_index4 = 0;
    List<ResultListBean.Result> ddlData1 = new ArrayList<>();
    List<ResultListBean.Result> ddlData2 = new ArrayList<>();
    List<ResultListBean.Result> ddlData3 = new ArrayList<>();
    List<ResultListBean.Result> ddlData4 = new ArrayList<>();

    private String filePath = "";
    private String dus = "";
    List<ResultListBean.Result> ddlDataG1 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG2 = new ArrayList<>();
    List<ResultListBean.Result> ddlDataG3 = new ArrayList<>();
    private DialogDanLieClassAdapter ddlAdapterG1;
    private DialogDanLieClassAdapter ddlAdapterG2;
    private DialogDanLieClassAdapter ddlAdapterG3;
    String zczyNumA = "";
    String zcfyNumA = "";
    String zczyNumB = "";
    /**
     * Set from the value of the vehicle type picked in ddl_wrv1, and empty until a type is chosen.
     */
    public String vehicleCodeType = "";

    /**
     * 加载车辆类型、车牌颜色、能源类型等基础数据
     */
    private void getDataGC() {
        // Base data is reloaded through ToolUtils.jichushuju when any list is missing or empty.
        // The copies below take whatever the lists hold at that point.
        if (BaseData.chexing_data == null || BaseData.chechang_data == null || BaseData.cpys_data == null || BaseData.clnylx_data == null) {
            ToolUtils.jichushuju(this);
        }
        if (BaseData.chexing_data.size() == 0 || BaseData.chechang_data.size() == 0
                || BaseData.cllx_data.size() == 0 || BaseData.cpys_data.size() == 0 || BaseData.clnylx_data.size() == 0) {
            ToolUtils.jichushuju(this);
        }

        // These lists are appended to, not replaced, so each further call of this method adds the
        // base data again.
        ddlDataG1.addAll(BaseData.cllx_data);
        ddlAdapterG1.setData(ddlDataG1);
        ddlDataG2.addAll(BaseData.cpys_data);
        ddlAdapterG2.setData(ddlDataG2);
        ddlDataG3.addAll(BaseData.clnylx_data);
        ddlAdapterG3.setData(ddlDataG3);

        try {
            getCarData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("1".equals(dus) || "2".equals(dus) || "4".equals(dus)) {
            ok_commit.equals("返回");
        } else if ("update".equals(getIntent().getStringExtra("type"))) {
            try {
                ok_commit.setText("修改");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ok_commit.setText("提交");
        }
    }

    CXCCListAdapter ccAdapter;
    CXCCListAdapter cxAdapter;

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Any list other than cxcc_cc_wrv is treated as the vehicle-type list.
        if (recyclerView == cxcc_cc_wrv) {
            cc_index = position;
        } else {
            cx_index = position;
        }
        // 标记选中的位置
        if (recyclerView == cxcc_cc_wrv) {
            ccAdapter.setCheckedPosition(position);
        } else {
            cxAdapter.setCheckedPosition(position);
        }
    }

    BottomInDialog md1, md2, md3, md4;
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (recyclerView == ddl_wrv1) {
            ddl_index1 = position;
            md1.dismiss();
            // The position indexes ddlData1, so that list must hold the same entries, in the same
            // order, as the one shown in ddl_wrv1.
            clrz_cet_cllx.setText(ddlData1.get(position).getDescription());
            vehicleCodeType=ddlData1.get(position).getValue();
            // Tractor types (description contains "牵引") turn the switch on, show the trailer row
            // and hide the separator. Every other type does the reverse.
            if (clrz_cet_cllx.getText().toString().contains("牵引")) {
                to.setChecked(true);
                ll_gc.setVisibility(View.VISIBLE);
                vw_gc.setVisibility(View.GONE);
            } else {
                to.setChecked(false);
                ll_gc.setVisibility(View.GONE);
                vw_gc.setVisibility(View.VISIBLE);
            }
        } else if (recyclerView == ddl_wrv2) {
            ddl_index2 = position;
            clrz_cet_cpys.setText(ddlData2.get(position).getDescription());
            // Blue and green plates hide both rows. ll_dlysz stays INVISIBLE and keeps its space,
            // while ll_dlyszh is GONE. Any other colour shows both.
            if ("蓝色".equals(ddlData2.get(position).getDescription()) || "绿色".equals(ddlData2.get(position).getDescription())) {
                ll_dlysz.setVisibility(View.INVISIBLE);
                ll_dlyszh.setVisibility(View.GONE);
            } else {
                ll_dlysz.setVisibility(View.VISIBLE);
                ll_dlyszh.setVisibility(View.VISIBLE);
            }
            md2.dismiss();
        } else if (recyclerView == ddl_wrv3) {
            ddl_index3 = position;
            md3.dismiss();
            clrz_cet_nylx.setText(ddlData3.get(position).getDescription());
        } else if (recyclerView == ddl_wrv4) {
            ddl_index4 = position;
            md4.dismiss();
            clrz_cet_gsgx.setText(ddlData4.get(position).getDescription());
        }

    }

    /**
     * The upload callbacks read fileType when the response arrives, not when the photo was picked.
     * Changing it while an upload is in flight tags that result with the new type.
     */
    String fileType;

    private void pickPhoto() {
        try {
            ImageSelectActivity.start(this, new ImageSelectActivity.OnPhotoSelectListener() {
                @Override
                public void onSelected(List<String> data) {
                    // Without user info there is no user ID to send, so the upload is skipped and
                    // the user is asked to restart.
                    if (AppApplication.info == null) {
                        toast("网络忙，请重启App重试");
                    } else {
                        // Only the first selected image is used. Luban leaves files under 100 KB
                        // uncompressed and writes its output to the app's internal files
                        // directory.
                        Luban.with(CheLiangRenZhengActivity.this).load(data.get(0)).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                ((PostRequest) EasyHttp.post(CheLiangRenZhengActivity.this).api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setUserId(AppApplication.info.getId()).setFileType(fileType)))
                                        .request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
                                            @Override
                                            public void onSucceed(ResultClassBean result) {
                                                // When the token is judged invalid, OnTokenInvalid
                                                // handles it and nothing else runs.
                                                if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) {
                                                    return;
                                                }
                                                // A non-200 code shows the server message, if there
                                                // is one, and leaves the current preview unchanged.
                                                if (result.getCode() != 200) {
                                                    if (result.getMessage() != null) {
                                                        toast(result.getMessage());
                                                    }
                                                    return;
                                                }
                                                // A front or back licence photo whose recognised
                                                // plate contains "挂" is rejected with a toast. The
                                                // preview is not updated and handleResult is not
                                                // called.
                                                if (("VEHICLE_FONT_PIC".equals(fileType) || "VEHICLE_BACK_PIC".equals(fileType)) && result.getResult().getVehicleNum().contains("挂")) {
                                                    toast("请上传主车行驶证照片");
                                                } else {
                                                    // Once zczyNumB is set, the plate read from a new
                                                    // front photo is checked against it. If they differ,
                                                    // the back photo ID goes back to 0 and its preview
                                                    // shows the placeholder, so the back has to be
                                                    // uploaded again.
                                                    if (!"".equals(zczyNumB)) {
                                                        if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                            zczyNumA = result.getResult().getVehicleNum();
                                                            if (!zczyNumA.equals(zczyNumB)) {
                                                                vehicleLicenseBackPicFileID = 0;
                                                                clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                                        }
                                                    } else {

                                                        // Without zczyNumB, the front plate is checked
                                                        // against zcfyNumA, and only once zcfyNumA is set. A
                                                        // first front upload never clears the back photo.
                                                        if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                            zczyNumA = result.getResult().getVehicleNum();
                                                            if (!zczyNumA.equals(zcfyNumA) && !"".equals(zcfyNumA)) {
                                                                vehicleLicenseBackPicFileID = 0;
                                                                clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                            }
                                                        } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                                        }
                                                    }

                                                    // The 5 dp corner radius is converted to pixels, for
                                                    // example 15 px at a density of 3.0.
                                                    GlideApp.with(getActivity()).load(file).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(currentImg);
                                                    handleResult(result, null, currentImg, fileType);

                                                }

                                            }

                                            @Override
                                            public void onFail(Exception e) {
                                                toast("连接服务器失败，请稍后重试");
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure is only logged. There is no toast, and
                                // nothing is uploaded.
                                EasyLog.print("adf", e.toString());
                            }
                        }).launch();
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Compresses and uploads the photo at filePath, so filePath must hold the captured image
     * before this is called. The rest follows the same upload and plate checks as pickPhoto.
     */
    private void cameraPhoto() {
        try {
            Luban.with(CheLiangRenZhengActivity.this).load(filePath).ignoreBy(100).putGear(10).setTargetDir(getApplicationContext().getFilesDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    ((PostRequest) EasyHttp.post(CheLiangRenZhengActivity.this).api(new UploadCheLiangRenZhengApi().setFile(file).setAccessToken((AppApplication.token != null && !AppApplication.token.equals("")) ? AppApplication.token : "null").setUserId(AppApplication.info.getId()).setFileType(fileType)))
                            .request(new HttpCallback<ResultClassBean>(CheLiangRenZhengActivity.this) {
                                @Override
                                public void onSucceed(ResultClassBean result) {
                                    if (OnTokenInvalid.doIt(CheLiangRenZhengActivity.this, result)) {
                                        return;
                                    }
                                    if (result.getCode() != 200) {
                                        if (result.getMessage() != null) {
                                            toast(result.getMessage());
                                        }
                                        return;
                                    }
                                    if (("VEHICLE_FONT_PIC".equals(fileType) || "VEHICLE_BACK_PIC".equals(fileType)) && result.getResult().getVehicleNum().contains("挂")) {
                                        toast("请上传主车行驶证照片");
                                    } else {
                                        if (!"".equals(zczyNumB)) {
                                            if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                zczyNumA = result.getResult().getVehicleNum();
                                                if (!zczyNumA.equals(zczyNumB)) {
                                                    vehicleLicenseBackPicFileID = 0;
                                                    clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                }
                                            } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                            }
                                        } else {

                                            if ("VEHICLE_FONT_PIC".equals(fileType)) {
                                                zczyNumA = result.getResult().getVehicleNum();
                                                if (!zczyNumA.equals(zcfyNumA) && !"".equals(zcfyNumA)) {
                                                    vehicleLicenseBackPicFileID = 0;
                                                    clrz_img_xszfy.setImageResource(R.mipmap.rz_xsz_fy);
                                                }
                                            } else if ("VEHICLE_BACK_PIC".equals(fileType)) {
                                            }
                                        }

                                        GlideApp.with(getActivity()).load(file).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))).into(currentImg);
                                        handleResult(result, null, currentImg, fileType);
                                    }

                                }

                                @Override
                                public void onFail(Exception e) {
                                    toast("连接服务器失败，请稍后重试");
                                }
                            });
                }

                @Override
                public void onError(Throwable e) {
                    EasyLog.print("adf", e.toString());
                }
            }).launch();
        } catch (Exception ignored) {
        }
    }

    /**
     * Holds 0 after the front photo's plate stops matching, which marks the back photo as needing
     * re-upload.
     */
    public long vehicleLicenseBackPicFileID;
    AppCompatImageView clrz_img_xszfy;
    /**
     * The upload callbacks load the compressed file into whatever currentImg points to when the
     * response arrives. It must be set to the target view before picking or taking a photo.
     */
    AppCompatImageView currentImg;
    SubmitButton ok_commit;
}
