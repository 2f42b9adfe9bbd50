/*
 * Builds app dialogs in two ways. An instance wraps a window-filling PopupWindow: init must run
 * first, because it inflates the layout and finds the views that the chained setters and show use.
 * The two static helpers build an AlertDialog from a one-button or two-button layout and show it.
 * They then size it to a share of the screen width with wrap-content height. Each helper button
 * dismisses its dialog before calling the optional listener.
 */
package com.ll.spicechat.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ll.spicechat.R;

public class DialogUtil {

    private PopupWindow popup;
    private TextView mTitle, mMessage;
    private TextView cancel, ok;

    /**
     * Callbacks for the popup's ok and cancel views; the popup is not closed by these clicks, so
     * the callback must call dismiss if it should close.
     */
    public static interface OnPositiveButtonCheckListener {
        void click();
    }

    public static interface OnNegativeButtonCheckListener {
        void click();
    }

    public DialogUtil init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.common_dalog_layout, null);
        // -1 is MATCH_PARENT for both width and height, so the popup fills the window.
        popup = new PopupWindow(layout, -1, -1);
        mMessage = (TextView) layout.findViewById(R.id.dialog_message);
        mTitle = (TextView) layout.findViewById(R.id.dialog_title);
        cancel = (TextView) layout.findViewById(R.id.cancel);
        ok = (TextView) layout.findViewById(R.id.ok);
        return this;
    }

    public DialogUtil setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public DialogUtil setMessage(String msg) {
        mMessage.setText(msg);
        return this;
    }

    public DialogUtil setPositiveButton(OnPositiveButtonCheckListener onPositive) {
        ok.setOnClickListener(view -> {
            onPositive.click();
        });
        return this;
    }

    /**
     * Like the one-argument version, but it also replaces the button's text from the layout.
     */
    public DialogUtil setPositiveButton(String text, OnPositiveButtonCheckListener onPositive) {
        ok.setText(text);
        ok.setOnClickListener(view -> {
            onPositive.click();
        });
        return this;
    }

    public DialogUtil setNegativeButton(OnNegativeButtonCheckListener onNegativeButtonCheckListener) {
        cancel.setOnClickListener(view -> {
            onNegativeButtonCheckListener.click();
        });
        return this;
    }

    public DialogUtil setNegativeButton(String text, OnNegativeButtonCheckListener onNegativeButtonCheckListener) {
        cancel.setText(text);
        cancel.setOnClickListener(view -> {
            onNegativeButtonCheckListener.click();
        });
        return this;
    }

    /**
     * Requires init first. The popup is made focusable and given a background drawable before it
     * is centered over v's window; a popup that is already showing is left as is.
     */
    public void show(View v) {
        if (!popup.isShowing()) {
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Does nothing before init or when the popup is already closed.
     */
    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * 自定义单个按钮
     *
     * @param cancelable    是否可取消 默认可取消
     */
    public static AlertDialog initDialogSingle(Context context, String message, String btnTitle, View.OnClickListener clickListener, Boolean... cancelable) {
        //获取布局文件
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_alertdialog_single, null);
        TextView dialogTextTv = dialogView.findViewById(R.id.dialog_text);
        TextView sureTextTv = dialogView.findViewById(R.id.dialog_sure);
        if (null == message) {
            message = "";
        }
        if (null == btnTitle) {
            btnTitle = "";
        }

        dialogTextTv.setText(message);
        sureTextTv.setText(btnTitle);
        // Only the first varargs value counts; with none the dialog stays cancelable, though a
        // touch outside never closes it.
        boolean isCancelable = true;
        if (null != cancelable && cancelable.length > 0) {
            isCancelable = cancelable[0];
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(isCancelable);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // show() runs the AlertDialog's own content setup first, so the custom view set afterwards
        // replaces it. Width is 80% of the screen, for example 864 px on a 1080 px wide screen,
        // and height wraps the content.
        dialog.show();
        int w = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = (int) (((double) w) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(dialogView);
        // Dismisses before calling the listener, so the listener runs with the dialog already
        // closed; a null listener only closes it.
        sureTextTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        });
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * 初始化 自定义alertdialog
     *
     * @param title           title 文本
     * @param text            text 文本
     * @param cancel          取消按钮文本
     * @param ok              确定按钮文本
     * @param clickCancel     点击取消按钮事件
     * @param clickOk         点击确定按钮事件
     * @param iconres         左侧图标资源Id
     */
    public static AlertDialog initDialog(Context context, String title, String text, String cancel,
                                         String ok, View.OnClickListener clickCancel,
                                         View.OnClickListener clickOk, Integer... iconres) {
        //获取布局文件
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.custom_alertdialog_double, null);
        ImageView dialogIcon = dialogView.findViewById(R.id.dialog_icon);
        TextView dialogTitleTv = dialogView.findViewById(R.id.title);
        TextView dialogTextTv = dialogView.findViewById(R.id.dialog_text);
        TextView cancleTv = dialogView.findViewById(R.id.dialog_cancle);
        TextView sureTextTv = dialogView.findViewById(R.id.dialog_sure);
        // Only the first icon resource is used, and with none the icon is hidden. An empty title
        // or text also hides its view, while a null button label falls back to the cancel and
        // confirm string resources.
        if (iconres != null && iconres.length > 0) {
            dialogIcon.setImageResource(iconres[0]);
        } else {
            dialogIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            dialogTitleTv.setText(title);
        } else {
            dialogTitleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            dialogTextTv.setText(text);
        } else {
            dialogTextTv.setVisibility(View.GONE);
        }
        if (null == cancel) {
            cancel = context.getString(R.string.cancel);
        }
        if (null == ok) {
            ok = context.getString(R.string.dialog_confirm);
        }

        cancleTv.setText(cancel);
        sureTextTv.setText(ok);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // For an Activity that is finishing, show() is skipped; the width, content and listeners
        // are still applied and the unshown dialog is returned.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        } else {
            dialog.show();
        }
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // 85% of the screen width here, against 80% in the single-button dialog.
        lp.width = (int) (((double) w) * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(dialogView);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        if (cancleTv != null) {
            cancleTv.setOnClickListener(view -> {
                dialog.dismiss();
                if (clickCancel != null) {
                    clickCancel.onClick(view);
                }
            });
        }
        if (sureTextTv != null) {
            sureTextTv.setOnClickListener(view -> {
                dialog.dismiss();
                if (clickOk != null) {
                    clickOk.onClick(view);
                }
            });
        }

        return dialog;
    }

}
