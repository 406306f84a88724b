/*
 * Builds a centered rating dialog with iOS-style animation from the evalute_dialog layout, looking
 * up the submit button and star bar and registering the button for clicks. A submit click first
 * closes the dialog unless auto-dismiss was turned off, then passes the dialog and the star count
 * to the listener, if one is set.
 */
package com.braravel.huoyun.sj.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;

import per.wsj.library.AndRatingBar;

public final class EvaluteDialog {

  public static class Builder<B extends Builder<?>>
          extends BaseDialog.Builder<B> {

    private final ViewGroup mContainerLayout;
    private final TextView mConfirmView;
    private  AndRatingBar arb_od_evalute;
    public Builder(Context context) {
      super(context);
      setContentView(R.layout.evalute_dialog);
      setAnimStyle(ANIM_IOS);
      setGravity(Gravity.CENTER);
      mContainerLayout = findViewById(R.id.ll_od_evalute);
      mConfirmView = findViewById(R.id.tv_od_comit);
      arb_od_evalute=findViewById(R.id.arb_od_evalute);
      setOnClickListener(mConfirmView);
    }

    private OnListener mListener;

    /**
     * Defaults to true, so the dialog closes on submit unless setAutoDismiss(false) is called.
     */
    private boolean mAutoDismiss = true;

    /**
     * 设置监听
     */
    public Builder setListener(OnListener listener) {
      mListener = listener;
      return this;
    }

    /**
     * 设置按钮是否点击后自动消失
     */
    public B setAutoDismiss(boolean dismiss) {
      mAutoDismiss = dismiss;
      // Unchecked cast that lets chained calls keep the concrete builder type B.
      return (B) this;
    }

    /**
     * 自动关闭守护
     */
    public void autoDismiss() {
      if (!mAutoDismiss) {
        return;
      }
      dismiss();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
      if (v.getId() == R.id.tv_od_comit) {
        // dismiss() runs before the callback, so the listener sees a dialog already asked to
        // close.
        autoDismiss();
        if (mListener != null) {
          // The int cast drops any fraction, so a rating of 3.5 is passed as 3.
          mListener.onConfirm(getDialog(),(int)arb_od_evalute.getRating());
        }
      }
    }

    /**
     * 评价结果回调
     */
    public interface OnListener {

      /**
       * 点击提交时回调
       *
       * @param dialog 对话框
       * @param data   评分星级
       */
      void onConfirm(BaseDialog dialog, int data);
    }
  }
}
