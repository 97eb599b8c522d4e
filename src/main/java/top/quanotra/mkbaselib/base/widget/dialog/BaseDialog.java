/*
 * Provides a full-screen or content-sized AppCompat dialog plus a fluent Builder that holds
 * content view, size, gravity, margins, animation and cancel settings. Builder.create applies
 * these to a new dialog's window attributes, and show additionally displays it. Delayed work is
 * posted to one shared main-thread handler, with the dialog as the token, so dismiss drops only
 * that dialog's pending callbacks. When the dialog is first created it overwrites window width and
 * height again, based on the auto-layout flag.
 */
package top.quanotra.mkbaselib.base.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import top.quanotra.mkbaselib.R;
import com.blankj.utilcode.util.ScreenUtils;

public class BaseDialog extends AppCompatDialog {

    /**
     * This handler is shared by all dialogs; each post passes its dialog as the token so that
     * removal stays per dialog.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());


    private boolean isAutoLayout = false;

    private BaseDialog(Context context, int themeResId) {
        // Any theme id of zero or below, including the Builder default of -1, falls back to the
        // library dialog style.
        super(context, themeResId > 0 ? themeResId : R.style.MkBaseLibBaseDialogStyle);
    }

    /**
     * This runs on the first show, after Builder.create has already written the window size, so
     * the width and height set here replace the Builder's values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        if (isAutoLayout) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ScreenUtils.getScreenHeight();
        }
        getWindow().setAttributes(params);
    }

    /**
     * This only has an effect if it is called before the dialog is first shown, because onCreate
     * reads the flag once.
     */
    public void setAutoLayout(boolean autoLayout) {
        isAutoLayout = autoLayout;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void dismiss() {
        // Removes the runnables this dialog posted that are still pending, and leaves other
        // dialogs' callbacks on the shared handler untouched.
        HANDLER.removeCallbacksAndMessages(this);
        super.dismiss();
    }

    public final boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped, so postDelayed(r, -50) runs as soon as possible rather than
        // at a past uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }

    public static final class AnimStyle {
        /**
         * Toast默认动画
         */
        public static final int TOAST = android.R.style.Animation_Toast;
        /**
         * 默认缩放显示
         */
        static final int DEFAULT = R.style.MkBaseLibScaleAnimStyle;
        public static final int SCALE = R.style.MkBaseLibScaleAnimStyle;
        public static final int IOS = R.style.MkBaseLibIOSAnimStyle;
        public static final int TOP = R.style.MkBaseLibTopAnimStyle;
        public static final int BOTTOM = R.style.MkBaseLibBottomAnimStyle;
        public static final int LEFT = R.style.MkBaseLibLeftAnimStyle;
        public static final int RIGHT = R.style.MkBaseLibRightAnimStyle;
    }


    /**
     * Setters only record values, and nothing touches a dialog until create runs, so setters may
     * be called in any order except for the gravity and animation interplay described in
     * setGravity.
     */
    public static class Builder {

        protected final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected final static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

        /**
         * 上下文对象
         */
        private final Context mContext;
        /**
         * 是否能够取消
         */
        private boolean mCancelable = true;
        /**
         * 主题
         */
        private int mThemeResId = -1;
        /**
         * 布局view
         */
        private View mContentView;

        /**
         * 动画资源
         */
        private int mAnimations = -1;
        /**
         * 重心
         */
        private int mGravity = Gravity.CENTER;
        /**
         * 宽高
         */
        private int mWidth = WRAP_CONTENT;
        private int mHeight = WRAP_CONTENT;

        private int mVerticalMargin;


        private int mHorizontalMargin;

        private BaseDialog mDialog;

        private DialogInterface.OnKeyListener mOnKeyListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setThemeStyle(int themeStyle) {
            this.mThemeResId = themeStyle;
            return this;
        }

        public Builder setContentView(@LayoutRes int id) {
            // Inflating with a null parent gives the view no layout params, so create keeps the
            // Builder's width and height for layout-resource content.
            return setContentView(LayoutInflater.from(mContext).inflate(id, null));
        }

        public Builder setContentView(View view) {
            this.mContentView = view;
            return this;
        }

        public Builder setGravity(int gravity) {
            // Relative gravities are resolved against the context's layout direction. An animation
            // is chosen only if none has been set, and only for an exact single-edge value: BOTTOM
            // selects the bottom animation, while BOTTOM combined with CENTER_HORIZONTAL matches
            // no case and later falls back to DEFAULT.
            int absoluteGravity = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
            mGravity = absoluteGravity;
            if (mAnimations == -1) {
                switch (absoluteGravity) {
                    case Gravity.BOTTOM:
                        mAnimations = AnimStyle.BOTTOM;
                        break;
                    case Gravity.TOP:
                        mAnimations = AnimStyle.TOP;
                        break;
                    case Gravity.LEFT:
                    case Gravity.START:
                        mAnimations = AnimStyle.LEFT;
                        break;
                    case Gravity.RIGHT:
                    case Gravity.END:
                        mAnimations = AnimStyle.RIGHT;
                        break;
                    default:
                        break;
                }
            }
            return this;
        }

        public Builder setWidth(int width) {
            this.mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.mHeight = height;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setAnimStyle(@StyleRes int animStyle) {
            // Calling this after setGravity replaces the gravity-derived animation. Calling it
            // before setGravity makes setGravity leave it unchanged.
            this.mAnimations = animStyle;

            return this;
        }

        public Builder setVerticalMargin(int verticalMargin) {
            mVerticalMargin = verticalMargin;
            return this;
        }

        public Builder setHorizontalMargin(int horizontalMargin) {
            mHorizontalMargin = horizontalMargin;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * This and the other dialog helpers below need create to have run first, because mDialog
         * is null until then.
         */
        protected final boolean post(Runnable r) {
            return mDialog.post(r);
        }

        protected final boolean postDelayed(Runnable r, long delayMillis) {
            return mDialog.postDelayed(r, delayMillis);
        }

        protected final boolean postAtTime(Runnable r, long uptimeMillis) {
            return mDialog.postAtTime(r, uptimeMillis);
        }

        protected boolean isCancelable() {
            return mCancelable;
        }

        protected Context getContext() {
            return mContext;
        }

        protected int getGravity() {
            return mGravity;
        }

        protected Resources getResources() {
            return mContext.getResources();
        }

        protected CharSequence getText(@StringRes int id) {
            return mContext.getText(id);
        }

        protected String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        protected int getColor(@ColorRes int id) {
            return mContext.getColor(id);
        }

        protected Drawable getDrawable(@DrawableRes int id) {
            return mContext.getDrawable(id);
        }

        protected <V extends View> V findViewById(@IdRes int id) {
            // This requires a content view to have been set.
            return mContentView.findViewById(id);
        }

        protected BaseDialog getDialog() {
            return mDialog;
        }

        protected void dismiss() {
            mDialog.dismiss();
        }

        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalArgumentException("Dialog layout cannot be empty");
            }

            // A content view's own layout params replace only the dimensions still at
            // WRAP_CONTENT. For example, a view with a width of 300 gives a width of 300 unless
            // setWidth was called with another value.
            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
            if (layoutParams != null) {
                if (mWidth == WRAP_CONTENT) {
                    mWidth = layoutParams.width;
                }
                if (mHeight == WRAP_CONTENT) {
                    mHeight = layoutParams.height;
                }
            }
            mDialog = createDialog(mContext, mThemeResId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // A cancelable dialog also closes on an outside touch, while a non-cancelable one
            // keeps the framework default.
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(true);
            }
            if (mOnKeyListener != null) {
                mDialog.setOnKeyListener(mOnKeyListener);
            }

            // This writes the default back into the Builder, so later create calls reuse it.
            if (mAnimations == -1) {
                mAnimations = AnimStyle.DEFAULT;
            }

            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            params.windowAnimations = mAnimations;
            // Margins are given in pixels but the window expects a fraction of the screen size.
            // For example, 54 px on a 1080 px wide screen gives 0.05.
            params.horizontalMargin = mHorizontalMargin / (float) ScreenUtils.getScreenWidth();
            params.verticalMargin = mVerticalMargin / (float) ScreenUtils.getScreenHeight();
            mDialog.getWindow().setAttributes(params);

            return mDialog;
        }

        /**
         * This is the factory hook that create uses, and a Builder subclass can override it to
         * build the dialog differently.
         */
        protected BaseDialog createDialog(final Context context, final int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        /**
         * Each call builds and shows a new dialog and replaces the one held in mDialog.
         */
        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

    }
}
