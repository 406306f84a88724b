// Replaces com.hjq.base.BaseDialog (with its Builder) of the AndroidProject template's library/base module
// (never published): the members the app calls, written from the callers.
package com.hjq.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.hjq.base.action.AnimAction;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends AppCompatDialog implements AnimAction {

    /**
     * This constructor keeps AppCompatDialog's default theme. The template's BaseDialog passes its
     * own dialog style here.
     */
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    public interface OnCreateListener {
        void onCreate(BaseDialog dialog);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public interface OnKeyListener {
        boolean onKey(BaseDialog dialog, KeyEvent event);
    }

    /**
     * Builds a BaseDialog around a content view; the setters return the (self-typed) builder. The bound is raw
     * because callers write {@code new BaseDialog.Builder<BaseDialog.Builder>(context)}.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class Builder<B extends Builder> implements AnimAction, View.OnClickListener {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        private int mAnimStyle = ANIM_DEFAULT;
        private int mGravity = Gravity.CENTER;
        private int mWidth;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mWidthSet;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        private OnCreateListener mOnCreateListener;
        private OnKeyListener mOnKeyListener;
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // a parent keeps the root's layout_width/height as LayoutParams
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public B setAnimStyle(int style) {
            mAnimStyle = style;
            if (mDialog != null && style != ANIM_DEFAULT) {
                mDialog.getWindow().setWindowAnimations(style);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            applyWindow();
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            mWidthSet = true;
            applyWindow();
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null && mCancelable) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public B setTextColor(@IdRes int id, @ColorInt int color) {
            ((TextView) findViewById(id)).setTextColor(color);
            return (B) this;
        }

        /** Clicks on the content's view {@code id} go to the listener with this builder's dialog. */
        public <V extends View> B setOnClickListener(@IdRes int id, OnClickListener<V> listener) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(mDialog, (V) v);
                    }
                });
            }
            return (B) this;
        }

        /** Makes this builder the click listener of the given views: see {@link #onClick(View)}. */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
            return (B) this;
        }

        @Override
        public void onClick(View view) {
        }

        public B setOnCreateListener(OnCreateListener listener) {
            mOnCreateListener = listener;
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            mCancelListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        public B setOnKeyListener(OnKeyListener listener) {
            mOnKeyListener = listener;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView first");
            }
            return (V) mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        /** The dialog once created (by create() or show()), else null. */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView first");
            }
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            mDialog = createDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (mAnimStyle != ANIM_DEFAULT) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            applyWindow();
            mDialog.setOnShowListener(d -> {
                for (OnShowListener l : new ArrayList<>(mShowListeners)) {
                    l.onShow(mDialog);
                }
            });
            mDialog.setOnCancelListener(d -> {
                for (OnCancelListener l : new ArrayList<>(mCancelListeners)) {
                    l.onCancel(mDialog);
                }
            });
            mDialog.setOnDismissListener(d -> {
                for (OnDismissListener l : new ArrayList<>(mDismissListeners)) {
                    l.onDismiss(mDialog);
                }
            });
            mDialog.setOnKeyListener((DialogInterface d, int keyCode, KeyEvent event) ->
                    mOnKeyListener != null && mOnKeyListener.onKey(mDialog, event));
            if (mOnCreateListener != null) {
                mOnCreateListener.onCreate(mDialog);
            }
            return mDialog;
        }

        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        private void applyWindow() {
            if (mDialog == null || mDialog.getWindow() == null) {
                return;
            }
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            int width = mWidth;
            if (!mWidthSet) {
                ViewGroup.LayoutParams content = mContentView.getLayoutParams();
                boolean fill = (content != null && content.width == ViewGroup.LayoutParams.MATCH_PARENT)
                        || (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                width = fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            params.width = width;
            params.height = mHeight;
            params.gravity = mGravity;
            window.setAttributes(params);
        }
    }
}
