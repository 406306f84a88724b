/*
 * Shows one work order passed in through Intent extras and lets the user end it, rate it, open an
 * append screen or jump to a linked order. getData reads the extras and sets the title-bar status.
 * It also decides which of the end, rating-input and rating-display panels are visible, then posts
 * a list request chosen by type and fills the adapter from the result. Ending and rating are split
 * by type the same way and, on a 200 code, switch the panels in place without reloading. The
 * fields id, type and level set by getData are used by every later request and click; initData and
 * onResume both call it.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.UIUtils;
import com.hjq.widget.view.ScaleImageView;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.request.EndMsgComplaintApi;
import com.braravel.huoyun.sj.http.request.EndMsgConsultingApi;
import com.braravel.huoyun.sj.http.request.MsgCompalinteEvaluateApi;
import com.braravel.huoyun.sj.http.request.MsgComplaintIdListApi;
import com.braravel.huoyun.sj.http.request.MsgConsultingEvaluateApi;
import com.braravel.huoyun.sj.http.request.OrderDetailsApi;
import com.braravel.huoyun.sj.http.response.ConsultationTypeBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.ui.adapter.OrderdetailsAdapter;
import com.braravel.huoyun.sj.ui.dialog.EvaluteDialog;
import com.braravel.huoyun.sj.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * Acts as its own listener for clicks, refresh, list items and the adapter's image callback, so
 * every callback below reads the same fields.
 */
public class OrderDetailsActivity extends AppActivity implements OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener,BaseAdapter.OnChildClickListener , OrderdetailsAdapter.AlertImg{
    private ScaleImageView alter_img;
    private TitleBar od_tb;
    private AppCompatTextView od_tv_end;
    private AppCompatTextView od_tv_describes;
    private AppCompatTextView od_tv_consultingNo;
    private AppCompatTextView tv_od_comit;
    private AndRatingBar od_arb_show,arb_od_evalute;

    private WrapRecyclerView mRecyclerView;
    private OrderdetailsAdapter mAdapter;
    private AppCompatTextView txt_nodata;
    private IRequestApi typeApi;
    /**
     * Backing list handed to the adapter; each successful load clears and refills it rather than
     * appending, so a reload replaces the shown records.
     */
    private List<ConsultationTypeBean.Result> mData = new ArrayList<>();
    private int allCount = 0;
    /**
     * Order id read as an int extra and boxed into a Long, so it is 0 when the extra is absent; it
     * is sent with every request and passed on to the append screen.
     */
    Long id;
    /**
     * Selects the request family: "zixun" uses the Consulting APIs and any other value the
     * Complaint APIs, while "yichang" also shows the linked order. A null value makes the equals
     * calls throw, which each caller's catch absorbs, so nothing is requested.
     */
    private String type;
    /**
     * Rating already given: above 0 it is shown read-only on a finished order, while 0 opens the
     * rating input instead.
     */
    int level;
    private LinearLayout ll_od_evalute;
    private RelativeLayout rl_od_evalute;
    private LinearLayout ll_od_end;

    private AppCompatTextView tv_od_append;
    private EvaluteDialog.Builder builder;
    private AppCompatTextView od_tv_correlationorder;
    /**
     * Set only for type "yichang"; orderNo is displayed with a YD prefix and orderId is what the
     * linked-order click passes on.
     */
    String orderNo;
    String orderId;



    @Override
    protected int getLayoutId() {
        return R.layout.orderdetails_activity;
    }

    @Override
    protected void initView() {
        od_tb = findViewById(R.id.od_tb);
        od_tv_end = findViewById(R.id.od_tv_end);
        od_tv_describes = findViewById(R.id.od_tv_describes);
        od_tv_consultingNo = findViewById(R.id.od_tv_consultingNo);
        tv_od_comit = findViewById(R.id.tv_od_comit);
        od_arb_show = findViewById(R.id.od_arb_show);
        arb_od_evalute = findViewById(R.id.arb_od_evalute);
        tv_od_append = findViewById(R.id.tv_od_append);
        od_tv_correlationorder = findViewById(R.id.od_tv_correlationorder);

        txt_nodata = findViewById(R.id.txt_nodata);
        // The empty-state text and icon are set once here; setNoData only toggles their
        // visibility.
        txt_nodata.setText("暂无数据");
        UIUtils.setTextViewDrawable(getContext(), txt_nodata, R.mipmap.common_list_null, 172, 108, false, true, false, false);

        mRecyclerView = findViewById(R.id.rv_status_list);
        mAdapter = new OrderdetailsAdapter(this,this);
        mAdapter.setOnItemClickListener(this);
        // Only the siji_call child view of each row is routed to onChildClick.
        mAdapter.setOnChildClickListener(R.id.siji_call,this);
        mRecyclerView.setAdapter(mAdapter);

        ll_od_evalute = (LinearLayout) findViewById(R.id.ll_od_evalute);
        rl_od_evalute = (RelativeLayout) findViewById(R.id.rl_od_evalute);
        ll_od_end = (LinearLayout) findViewById(R.id.ll_od_end);

        // All four views go to onClick, which tells them apart by comparing the view reference.
        setOnClickListener(od_tv_end,tv_od_comit,tv_od_append,od_tv_correlationorder);

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        try {
            Intent intent = getIntent();
            // getIntExtra falls back to 0, so a missing id yields 0 instead of failing.
            id = new Long(intent.getIntExtra("id", 0));
            int status = intent.getIntExtra("status", 0);
            String describes = intent.getStringExtra("describes");
            String consultingNo = intent.getStringExtra("consultingNo");
            level = intent.getIntExtra("level", 0);
            type = intent.getStringExtra("type");
            // Only "yichang" carries a linked order; when orderNo is null the text is left
            // unchanged and the click handler's empty-text check decides whether it opens.
            if (type.equals("yichang")){
                orderId = intent.getStringExtra("orderId");
                orderNo = intent.getStringExtra("orderNo");
                if (orderNo != null){
                    od_tv_correlationorder.setText("YD"+orderNo);
                    od_tv_correlationorder.setTextColor(getResources().getColor(R.color.blue));
                }
            }

            // Status 1 and 2 are open orders with a red label, 3 is finished; any other value
            // leaves the title bar and panels as the layout set them.
            if (status == 1) {
                od_tb.setRightTitle("待处理");
                od_tb.setRightColor(getResources().getColor(R.color.red));
            } else if (status == 2) {
                od_tb.setRightTitle("处理中");
                od_tb.setRightColor(getResources().getColor(R.color.red));
            } else if (status == 3) {
                od_tb.setRightTitle("已完结");
                // For status 3 the end panel is hidden and the rating area shown; with level 4 the
                // display bar shows 4 stars, with level 0 the input panel opens instead.
                ll_od_end.setVisibility(View.GONE);
                rl_od_evalute.setVisibility(View.VISIBLE);
                if (level > 0) {
                    od_arb_show.setRating(level);
                } else if (status == 3) {
                    ll_od_evalute.setVisibility(View.VISIBLE);
                }
                od_tb.setRightColor(getResources().getColor(R.color.black15));
            }

            od_tv_describes.setText(describes);
            // Description and number are set for every status; the number gets a GD prefix, so 123
            // becomes GD123.
            od_tv_consultingNo.setText("GD" + consultingNo);

            if (type.equals("zixun")) {
                // An empty or missing token is sent as the literal string "null", so the parameter
                // is always present; every request below builds the token the same way.
                EasyHttp.post(this).api(new OrderDetailsApi().setAccessToken(AppApplication.token==null || AppApplication.token.equals("")?"null":AppApplication.token).setMsgConsultingId(id.longValue())).request(new HttpCallback<ConsultationTypeBean>(this) {
                    @Override
                    public void onSucceed(ConsultationTypeBean bean) {
                        // When OnTokenInvalid.doIt returns true the callback stops before touching
                        // the list.
                        if (OnTokenInvalid.doIt(OrderDetailsActivity.this,bean)) return;
                        // A non-200 code leaves the current list and empty state as they were.
                        if (bean.getCode() == 200) {
                            mData.clear();
                            mData.addAll(bean.getResult());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                    }
                });
            } else {
                // Every type other than "zixun" loads through the complaint list API with the same
                // id.
                EasyHttp.post(this).api(new MsgComplaintIdListApi().setAccessToken(AppApplication.token==null || AppApplication.token.equals("")?"null":AppApplication.token).setmsgComplaintId(id.longValue())).request(new HttpCallback<ConsultationTypeBean>(this) {
                    @Override
                    public void onSucceed(ConsultationTypeBean bean) {
                        if (OnTokenInvalid.doIt(OrderDetailsActivity.this,bean)) return;
                        if (bean.getCode() == 200) {
                            mData.clear();
                            mData.addAll(bean.getResult());
                            mAdapter.setData(mData);
                            setNoData();
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloading here refreshes the records and re-reads level from the Intent, which
            // msgConsultingEvaluate updates, so a returning user sees the given rating rather than
            // the input.
            getData();
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View v) {
        if (v == od_tv_end) {
            showMsg();
        }
        if (v == tv_od_comit) {
            msgConsultingEvaluate();
        }
        if (v == tv_od_append) {
            // Passes id as a Long extra together with the current type.
            Intent intent = new Intent(this, OrderAppendActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            startActivity(intent);
        }
        if (v == od_tv_correlationorder) {
            // Opens the linked order only when the field shows text, such as the YD number getData
            // sets; the next screen receives orderId, not orderNo.
            if (!od_tv_correlationorder.getText().toString().trim().equals("")){
                Intent intent = new Intent(this, DingDanXiangQingSiJiActivity.class);
                intent.putExtra("type", "order");
                intent.putExtra("id", orderId);
                startActivity(intent);
            }

        }
    }

    /**
     * Sends the stars from arb_od_evalute cast to int, so 3.5 stars are sent as 3, through the
     * evaluate API picked by type.
     */
    private void msgConsultingEvaluate() {
        try {
            if (type.equals("zixun")) {
                EasyHttp.post(this).api(new MsgConsultingEvaluateApi().setAccessToken(AppApplication.token==null || AppApplication.token.equals("")?"null":AppApplication.token).setMsgConsultingId(id).setLevel((int) arb_od_evalute.getRating())).request(new HttpCallback<ConsultationTypeBean>(this) {
                    @Override
                    public void onSucceed(ConsultationTypeBean bean) {
                        if (bean.getCode() == 200) {
                            ll_od_evalute.setVisibility(View.GONE);
                            ll_od_end.setVisibility(View.GONE);
                            rl_od_evalute.setVisibility(View.VISIBLE);
                            od_arb_show.setRating(arb_od_evalute.getRating());
                            // Writing level back into this activity's Intent means the next
                            // getData, for example from onResume, takes the level > 0 branch and
                            // shows the rating read-only instead of reopening the input.
                            getIntent().putExtra("level", (int) arb_od_evalute.getRating());
                        } else {
                            // On a non-200 code the panels stay as they were and only the server
                            // message is shown.
                            toast(bean.getMessage());
                        }
                    }
                });
            } else {
                // The complaint branch mirrors the consulting one, differing only in the API
                // class, and still uses setMsgConsultingId for the id.
                EasyHttp.post(this).api(new MsgCompalinteEvaluateApi().setAccessToken(AppApplication.token==null || AppApplication.token.equals("")?"null":AppApplication.token).setMsgConsultingId(id).setLevel((int) arb_od_evalute.getRating())).request(new HttpCallback<ConsultationTypeBean>(this) {
                    @Override
                    public void onSucceed(ConsultationTypeBean bean) {
                        if (bean.getCode() == 200) {
                            ll_od_evalute.setVisibility(View.GONE);
                            ll_od_end.setVisibility(View.GONE);
                            rl_od_evalute.setVisibility(View.VISIBLE);
                            od_arb_show.setRating(arb_od_evalute.getRating());
                            getIntent().putExtra("level", (int) arb_od_evalute.getRating());
                        } else {
                            toast(bean.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {

        }


    }

    /**
     * The dialog cannot be dismissed by back or outside taps; only the confirm button leads to
     * endMsg, and cancel just closes it.
     */
    private void showMsg(){
        new MessageDialog.Builder(this)
                .setTitle("确认结束")
                .setMessage("您确认结束此工单吗？")
                .setConfirm("确认").setCancel("取消").setTextColor(R.id.tv_ui_cancel,getResources().getColor(R.color.gray)).setTextColor(R.id.tv_ui_confirm,getResources().getColor(R.color.common_accent_color))
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        endMsg();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Ends the order through the API matching type and, on a 200 code, swaps the end panel for the
     * rating input and rating area in place, without reloading the list.
     */
    private void endMsg() {
        try {
            if (type.equals("zixun")) {
                EasyHttp.post(this).api(new EndMsgConsultingApi().setAccessToken(AppApplication.token==null || AppApplication.token.equals("")?"null":AppApplication.token).setMsgConsultingId(id)).request(new HttpCallback<ConsultationTypeBean>(this) {
                    @Override
                    public void onSucceed(ConsultationTypeBean bean) {
                        if (bean.getCode() == 200) {
                            ll_od_end.setVisibility(View.GONE);
                            ll_od_evalute.setVisibility(View.VISIBLE);
                            rl_od_evalute.setVisibility(View.VISIBLE);
                        } else {
                            toast(bean.getMessage());
                        }
                    }
                });
            } else {
                EasyHttp.post(this).api(new EndMsgComplaintApi().setAccessToken(AppApplication.token==null || AppApplication.token.equals("")?"null":AppApplication.token).setMsgConsultingId(id)).request(new HttpCallback<ConsultationTypeBean>(this) {
                    @Override
                    public void onSucceed(ConsultationTypeBean bean) {
                        // Same panel switch as the consulting branch, so both types reach the
                        // rating input after ending.
                        if (bean.getCode() == 200) {
                            ll_od_end.setVisibility(View.GONE);
                            ll_od_evalute.setVisibility(View.VISIBLE);
                            rl_od_evalute.setVisibility(View.VISIBLE);
                        } else {
                            toast(bean.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * Decides by the adapter's count, so it must run after setData; with 5 records it scrolls
     * toward position 5, the end of the list, and shows it, while with 0 it shows the empty text.
     */
    private void setNoData() {
        if (mAdapter.getCount() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            txt_nodata.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.smoothScrollToPosition(mAdapter.getCount());
            mRecyclerView.setVisibility(View.VISIBLE);
            txt_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and load-more both reload the whole list; getData replaces mData, so load-more
        // does not page.
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    private void showImg(String imgUrl){
        try {
            // Opens the preview screen for the tapped image; any exception from start is ignored.
            ImagePreviewActivity.start(getActivity(),imgUrl);
        }catch (Exception e){

        }

    }

    @Override
    public void imgId(String imgUrl) {
        // Called by OrderdetailsAdapter through the AlertImg interface with the tapped image's
        // URL.
        showImg(imgUrl);
    }

    /**
     * 计算两指间的距离
     * @param event     event
     * @return float
     */
    public float distance(MotionEvent event) {
        // Uses only pointers 0 and 1, so at least two fingers must be down; fingers at (0,0) and
        // (30,40) give 50.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算中点位置
     * @param event event
     * @return PointF
     */
    public static PointF mid(MotionEvent event) {
        // Averages pointers 0 and 1: fingers at (0,0) and (30,40) give the midpoint (15,20).
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }


    //图片拖拉与缩放
    private final class TouchListener implements View.OnTouchListener {
        //拖拉照片模式
        private static final int DRAG = 1;
        //缩放照片模式
        private static final int ZOOM = 2;
        private PointF startPoint = new PointF();
        private Matrix matrix = new Matrix();
        private Matrix currentMatrix = new Matrix();
        private int mode = 0;
        //缩放开始时的手指间距
        private float startDis;
        //缩放开始时的中心点
        private PointF midPoint;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = DRAG;
                    currentMatrix.set(alter_img.getImageMatrix());
                    startPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = ZOOM;
                    startDis = distance(event);
                    if (startDis > 10f) {
                        midPoint = mid(event);
                        currentMatrix.set(alter_img.getImageMatrix());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {
                        float dx = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;
                        matrix.set(currentMatrix);
                        matrix.postTranslate(dx, dy);
                    } else if (mode == ZOOM) {
                        float endDis = distance(event);
                        if (endDis > 10) {
                            float scale = endDis / startDis;
                            matrix.set(currentMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
            }
            alter_img.setImageMatrix(matrix);
            return true;
        }
    }

}
