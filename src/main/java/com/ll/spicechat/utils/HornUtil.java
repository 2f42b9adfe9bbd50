/*
 * Builds the display text for a broadcast message from a ToastMessageBean, according to its type.
 * Type 5 shows the description as it is. Type 1 puts the sender's name before it, colored and
 * clickable to open ProfireNewActivity for the sender. Type 2 joins the sender, a localized send
 * word, the receiver and the enjoy name, and makes both names clickable in different colors. Any
 * other type yields a single space.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ll.spicechat.R;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.ToastMessageBean;

public class HornUtil {

    public static SpannableString getHornString(Context context, ToastMessageBean bean) {
        if (bean.getType() == 5) {
            SpannableString spanString = new SpannableString(bean.getDesc());
            return spanString;
        } else if (bean.getType() == 1) {
            String name = bean.getFromName();
            String title = bean.getDesc();
            final int nameLen = name.length();
            // Span ranges are character offsets into the joined string; the name covers [0,
            // nameLen), and the text after it stays plain.
            SpannableString spanString = new SpannableString(name + " " + title);
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ProfireNewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("user_id", bean.getFromId());
                    context.startActivity(intent);

                }
            }, 0, nameLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#2B99F9")), 0, nameLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spanString;
        } else if (bean.getType() == 2) {
            String name = bean.getFromName();
            String desc = bean.getEnjoyName();
            final int nameLen = name.length();
            String middle = " " + context.getString(R.string.horn_send) + " ";
            String to = bean.getToName();
            // Worked offsets: with a 3-character sender name and a middle part 4 characters long,
            // the sender spans 0 to 3 and middleLen is 7. A 3-character receiver then gives toLen
            // 10, and the range 7 to 10 gets the second click and color spans.
            final int middleLen = nameLen + middle.length();
            final int toLen = middleLen + to.length();
            SpannableString spanString = new SpannableString(name + middle + to + " " + desc);
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ProfireNewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("user_id", bean.getFromId());
                    context.startActivity(intent);
                }
            }, 0, nameLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#2B99F9")), 0, nameLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, ProfireNewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("user_id", bean.getToId());
                    context.startActivity(intent);
                }
            }, middleLen, toLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE307C")), middleLen, toLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            return spanString;
        }
        return new SpannableString(" ");
    }
}
