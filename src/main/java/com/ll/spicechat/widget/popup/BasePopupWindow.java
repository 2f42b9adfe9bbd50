/*
 * Base for a popup whose content is inflated with data binding from the subclass's layout and
 * fills the window over a translucent background by default. The constructor calls init, which
 * calls the subclass's getLayoutId before the subclass constructor body has run. A touch-down on
 * the root view or a menu key press dismisses it, and dismiss also disposes Rx subscriptions
 * gathered through getComDisposable and closes any loading dialog. showInList measures the
 * anchor's visible part and picks the subclass's above or below placement, while the other show
 * methods place it full screen or under a view.
 */
package com.ll.spicechat.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.base.adapter.BaseItemClickListener;
import com.ll.spicechat.utils.ScreenUtils;
import com.ll.spicechat.utils.UiUtils;
import com.ll.spicechat.widget.MyLoadingView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePopupWindow<D, T extends ViewDataBinding> extends PopupWindow {

    protected View mRootContainer;
    protected MyLoadingView mmLoading;
    protected T binding;
    protected Context mContext;
    private Rect viewRect = new Rect();
    protected BaseItemClickListener<D> clickListener;
    protected CompositeDisposable compositeDisposable;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        init(0);
    }

    public BasePopupWindow(Context context, int bgColor) {
        super(context);
        this.mContext = context;
        init(bgColor);
    }

    protected abstract int getPopupHeight();

    @Override
    public void dismiss() {
        super.dismiss();
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        dismissLoadingDialog();
    }

    public void setClickListener(BaseItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it, so after dismiss a fresh one
     * is created for the next showing.
     */
    protected CompositeDisposable getComDisposable(){
        if(compositeDisposable == null || compositeDisposable.isDisposed()){
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    public void showProgress() {
        showProgress(0);
    }

    protected void showProgress(int msgId) {
        // The cast assumes the context is an Activity, and the dialog is shown only while that
        // activity is not finishing.
        Activity activity = (Activity) mContext;
        if (null != activity) {
            if (!activity.isFinishing()) {
                // Any existing loading view is closed and replaced; a msgId of 0 gives an empty
                // message instead of a resource lookup.
                if (null != mmLoading) {
                    mmLoading.dismiss();
                    mmLoading = null;
                }
                mmLoading = new MyLoadingView.Builder(mContext)
                        .setMessage(msgId == 0 ? "" : mContext.getResources().getString(msgId))
                        .setCancelable(false)
                        .setCancelOutside(false).create();
                mmLoading.show();
            }
        }
    }

    protected void dismissLoadingDialog() {
        Activity activity = (Activity) mContext;
        if (null != activity) {
            if (!activity.isFinishing()) {
                if (null != mmLoading && mmLoading.isShowing()) {
                    mmLoading.dismiss();
                }
            }
        }
    }

    public void showInList(View parent, View view) {
        if (view == null) return;

        // Stores the anchor's visible part, in its own coordinates, in viewRect, which
        // showByAnchor and the hidden-edge checks then read.
        viewRect.setEmpty();
        view.getLocalVisibleRect(viewRect);

        if (parent != null) {
            showByAnchor(parent, view);
        }
    }

    private void showByAnchor(View parent, View view) {
        int offDp = UiUtils.dp2px(30);
        // Below is chosen when the anchor is not clipped at the bottom, or when the room left is
        // at least the popup height: viewRect.bottom 800, parent height 100 and offDp 90 leave
        // 610, so a popup of 500 goes below and one of 650 goes above.
        boolean showBelow = !viewIsPartiallyHiddenBottom(view.getHeight()) || viewRect.bottom - parent.getHeight() - offDp >= getPopupHeight();

        if (showBelow) {
            showBelowAnchor(parent);
        } else {
            showAboveAnchor(parent);
        }
    }

    private boolean viewIsPartiallyHiddenBottom(int viewHeight) {
        // A bottom edge between 0 and the view's height means only the upper part of the view is
        // visible.
        return viewRect.bottom > 0 && viewRect.bottom < viewHeight;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return viewRect.top > 0;
    }

    protected abstract void showAboveAnchor(View parent);

    protected abstract void showBelowAnchor(View parent);

    protected abstract int getLayoutId();

    public void showFullScreen(Integer... ints) {
        try {
            if (mContext == null || ((Activity) mContext).isFinishing()) {
                return;
            }
            // Passing 1 as the first argument stretches the height to the visible window height
            // plus the status bar height. With clipping off, the window may extend over the screen
            // decorations, and it is placed at the top left of the activity's decor view. Any
            // failure is printed and ignored.
            if (ints != null && ints.length > 0 && ints[0] == 1) {
                int windowVisibleHeight = ScreenUtils.getWindowVisibleHeight(((Activity) mContext));
                int statusBarHeight = ScreenUtils.getStatusBarHeight(((Activity) mContext));
                setHeight(windowVisibleHeight + statusBarHeight);
            }
            setClippingEnabled(false);
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAsDropDownNew(View parent) {
        int SDK_INT = Build.VERSION.SDK_INT;
        // From API 24 the popup is placed at the screen y of the anchor's bottom edge: an anchor
        // at y 200 with height 100 puts it at y 300. Below 24 it falls back to the override below,
        // which then leaves the height unchanged.
        if (SDK_INT < 24) {
            showAsDropDown(parent);
        } else {
            int[] a = new int[2];
            parent.getLocationOnScreen(a);
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, a[1] + parent.getHeight());
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is cut to the space under the anchor: a screen 2000 pixels tall
        // with the anchor's visible bottom at 300 gives 1700.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    private void init(int bgColor) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        mRootContainer = binding.getRoot();
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A bgColor of 0 selects the default translucent black.
        int color = bgColor == 0 ? Color.parseColor("#33000000") : bgColor;
        ColorDrawable dw = new ColorDrawable(color);
        setBackgroundDrawable(dw);
        setFocusable(true);
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true for every event, so the root consumes all touches that reach it,
                // and only touch-down dismisses.
                if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing())
                    dismiss();
                return true;
            }
        });
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and up events of the menu key are consumed, but only down
                // dismisses; other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_MENU && isShowing()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN)
                        dismiss();
                    return true;
                }

                return false;
            }
        });
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST);
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST);
    }

}
