/*
 * Builds a dialog that shows a spinner on a dark rounded card, with a message beneath it when one
 * is given. The constructor is private, so instances come only from Builder.create. create reads
 * the builder's settings once at that moment, so changing the builder afterwards does not alter a
 * dialog that was already created.
 */
package com.ll.spicechat.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ll.spicechat.utils.UiUtils;

/** A loading dialog: a spinner with an optional message on a dark rounded card. */
public class MyLoadingView extends Dialog {

    private MyLoadingView(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Both cancel settings default to true, so unless they are turned off, the back key and a
         * touch outside the card both close the dialog.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public MyLoadingView create() {
            MyLoadingView dialog = new MyLoadingView(context);
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER);
            int pad = UiUtils.dp2px(context, 20);
            card.setPadding(pad, pad, pad, pad);
            // 0xCC000000 is black at about 80 percent opacity, which lets the white message text
            // stand out.
            UiUtils.setNormalBackgroundWithColor(context, card, 0xCC000000, 8);
            card.addView(new ProgressBar(context));
            // A null or empty message adds no text view, which leaves the spinner alone on the
            // card.
            if (!TextUtils.isEmpty(message)) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                text.setPadding(0, pad / 2, 0, 0);
                card.addView(text);
            }
            dialog.setContentView(card);
            // The window background is made transparent so that only the rounded card shows, not
            // the dialog's own window background around it.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            // These two are set after the content, from the builder's values. Setting the first to
            // false only stops the back key, while the second separately controls touches outside
            // the card.
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
