/*
 * Wraps a bottom-sliding picker dialog over a list of Result rows that works in one of two modes,
 * chosen by the back button's visibility. In single-choice mode, tapping a row records its index,
 * closes the dialog and writes the row's description into the bound view. After
 * setBackAndOkBtnShow, taps toggle each row's checked flag instead. OK then joins the checked
 * values with xzxjgwb and the checked descriptions with commas, and hands both strings to the
 * listener. setDdlData must fill the list before show, and the adapter shares that same list.
 */
package com.braravel.huoyun.sj.other;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.tools.ViewUtil;
import com.hjq.widget.view.BottomInDialog;
import com.hjq.widget.view.ClearEditText;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.ui.adapter.DialogDanLieClassAdapter;

import java.util.ArrayList;
import java.util.List;

public class BDTools {
    /**
     * Starts at 0, so getSelectValue returns the first row until a tap or setSelectValue moves it,
     * and it needs a non-empty list.
     */
    private int ddl_index=0;
    private List<ResultListBean.Result> ddlData=new ArrayList<>();
    /**
     * Separator placed after each checked value on OK; left empty, the values are joined with
     * nothing between them.
     */
    private String xzxjgwb="";
    private View txt,ddl;
    private BottomInDialog md;
    private AppCompatImageView back;
    private AppCompatTextView cancel,ok;
    private WrapRecyclerView ddl_wrv;
    private DialogDanLieClassAdapter ddlAdapter;
    /**
     * 0 writes the chosen description to a SettingBar's right text; any other value writes it to
     * the left text.
     */
    private int sbFlag=0;
    private OnClickListener oicl;
    public BDTools(Activity activity, View txt, int height, String title) {
        this.txt=txt;
        ddl = activity.getLayoutInflater().inflate(R.layout.dialog_choose_dan_lie, null);
        md = new BottomInDialog(activity, ddl);
        AppCompatTextView t = ddl.findViewById(R.id.title);
        t.setText(title);
        ddl.findViewById(R.id.cancel).setOnClickListener(view -> {
            md.dismiss();
        });
        back = ddl.findViewById(R.id.back);
        back.setOnClickListener(view -> {
            md.dismiss();
        });
        ok = ddl.findViewById(R.id.ok);
        ok.setOnClickListener(view -> {
            md.dismiss();
            String r="";
            String d="";
            for (int i=0;i<ddlData.size();i++){
                if (ddlData.get(i).isChecked()){
                    r+=ddlData.get(i).getValue()+xzxjgwb;
                    d+=ddlData.get(i).getDescription()+",";
                }
            }
            // With nothing checked both strings stay empty and are passed as they are. Example:
            // checked values 1 and 3, descriptions A and C, separator ";" give "1;3;" and "A,C,",
            // which are cut to "1;3" and "A,C".
            if (!r.equals("")){
                // The trailing separator is cut from each string.
                r=r.substring(0,r.length()-xzxjgwb.length());
                d=d.substring(0,d.length()-1);
            }
            // Runs even when nothing was checked, so the listener must accept two empty strings.
            if (oicl!=null){
                oicl.onOKClick(r,d);
            }
        });
        ddl_wrv = ddl.findViewById(R.id.wrv);
        ddlAdapter = new DialogDanLieClassAdapter(activity);
        ddlAdapter.setOnItemClickListener(onItemClickListener);
        ddl_wrv.setAdapter(ddlAdapter);
        if (height!=0) {
            ddl_wrv.getLayoutParams().height = ViewUtil.dp2px(activity, height);
        }
    }

    public BDTools(Activity activity, View txt, int height, int sbFlag, String title) {
        this(activity, txt, height,title);
        this.sbFlag=sbFlag;
    }
    /**
     * Copies the items into the held list, which the adapter also shows, so later changes to the
     * caller's list do not reach the dialog; the items themselves are shared.
     */
    public void setDdlData(List<ResultListBean.Result> List){
        ddlData.clear();
        ddlData.addAll(List);
        ddlAdapter.setData(ddlData);
    }
    public void setXzxjgwb(String xzxjgwb){
        this.xzxjgwb=xzxjgwb;
    }
    public ResultListBean.Result getSelectValue(){
        return ddlData.get(ddl_index);
    }
    /**
     * Takes the first row whose value matches. With no match the previous index stays, and neither
     * check marks nor the bound view change.
     */
    public void setSelectValue(String t_v){
        for (int i=0;i<ddlData.size();i++){
            if (ddlData.get(i).getValue().equals(t_v)){
                ddl_index=i;
                break;
            }
        }
    }
    public void show(){
        md.show();
    }

    public void setOnClickListener(OnClickListener listener){
        oicl=listener;
    }
    BaseAdapter.OnItemClickListener onItemClickListener=new BaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // 单选模式下直接选中并关闭，多选模式下切换勾选状态
            if(back.getVisibility()==View.GONE){
                ddl_index=position;
                md.dismiss();
                if (txt!=null&&txt instanceof SettingBar){
                    if (sbFlag==0){
                        ((SettingBar) txt).setRightText(ddlData.get(position).getDescription());
                    }else{
                        ((SettingBar) txt).setLeftText(ddlData.get(position).getDescription());
                    }
                }
                if (txt!=null&&txt instanceof AppCompatTextView){
                    ((AppCompatTextView) txt).setText(ddlData.get(position).getDescription());
                    // The description 不限 is replaced by the fixed label 货物类型 on a plain text view.
                    if (ddlData.get(position).getDescription().equals("不限")){
                        ((AppCompatTextView) txt).setText("货物类型");
                    }
                }
                if (txt!=null&&txt instanceof ClearEditText){
                    ((ClearEditText) txt).setText(ddlData.get(position).getDescription());
                }
            }else{
                // Toggling edits the shared row object, so the full refresh redraws its check
                // mark.
                ddlData.get(position).setChecked(!ddlData.get(position).isChecked());
                ddlAdapter.notifyDataSetChanged();
            }
            // Fires in both modes; in single-choice mode the dialog is already closed and the
            // bound view updated.
            if (oicl!=null){
                oicl.onItemClick();
            }
        }
    };

    public interface OnClickListener{
        void onOKClick(String value,String description);
        void onItemClick();
    }

    /**
     * Switches to multi-choice: cancel is hidden, back and OK appear, and the adapter is told to
     * draw check marks.
     */
    public void setBackAndOkBtnShow(){
        ddl.findViewById(R.id.cancel).setVisibility(View.GONE);
        ddl.findViewById(R.id.back).setVisibility(View.VISIBLE);
        ddl.findViewById(R.id.ok).setVisibility(View.VISIBLE);
        ddlAdapter.setDuoXuan(true);
    }

    public void setSbFlag(int sbFlag) {
        this.sbFlag = sbFlag;
    }

    public List<ResultListBean.Result> getDdlData() {
        return ddlData;
    }

    /**
     * Linear search that returns the first matching description, or an empty string when no value
     * matches or the list is empty.
     */
    public static String getSelectString(List<ResultListBean.Result> dl, String v){
        for (int i=0;i<dl.size();i++){
            ResultListBean.Result r=dl.get(i);
            if (r.getValue().equals(v)){
                return r.getDescription();
            }
        }
        return "";
    }
}
