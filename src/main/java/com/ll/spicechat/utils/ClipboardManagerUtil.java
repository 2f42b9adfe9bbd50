/*
 * Reads the first clipboard item on the UI thread. When its text starts with "token=" and has a
 * piece after the '=', it shows a loading dialog and passes that piece to LoginUtil.login together
 * with Tools.getUserHeadHttp(activity). For example, "token=abc" logs in with "abc". Whenever the
 * clipboard held an item, it is then overwritten with a single space, whether or not a login
 * started.
 */
package com.ll.spicechat.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.ll.spicechat.business.login.LoginUtil;

import ren.perry.perry.LoadingDialog;

public class ClipboardManagerUtil {


    public static void getPasteString(final Activity activity) {
        try {

            // The work runs inside the Runnable on the UI thread; the surrounding try/catch
            // applies to posting it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    clipboardManager.getPrimaryClipDescription();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        CharSequence text = clipData.getItemAt(0).getText();
                        String inviteCode = text == null ? "" : text.toString();
                        Log.d("TAG", "getFromClipboard");
                        if (inviteCode.startsWith("token=") && inviteCode.split("=").length > 1) {
                            LoadingDialog loadingDialog = new LoadingDialog(activity);
                            loadingDialog.show();
                            LoginUtil loginUtil = new LoginUtil(activity, loadingDialog);
                            loginUtil.login(Tools.getUserHeadHttp(activity), inviteCode.split("=")[1]);
                        }
                        // 读取后清空剪贴板
                        ClipData mClipData = ClipData.newPlainText("", " ");
                        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(mClipData);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("TAG", "getFromClipboard error");
            e.printStackTrace();
        }

    }


}
