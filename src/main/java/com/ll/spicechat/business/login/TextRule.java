/*
 * Builds the clickable agreement sentence for the login and recharge screens from four localized
 * strings. Each method joins the strings into one SpannableString and works out where the two link
 * texts start and end. It then attaches a ClickableSpan that opens WebActivity with EXTRA_KEY "2"
 * for the first link and "1" for the second, plus underline and color spans. The two methods
 * differ only in the link color resource. LinkMovementMethod is set on the TextView so the spans
 * receive taps.
 */
package com.ll.spicechat.business.login;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.faceunity.nama.Constants;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.utils.LanguageUtil;

public class TextRule {
    public static void setLoginRule(final Context context, TextView textView) {
        //提示文字
        String string0 = LanguageUtil.getString(context, R.string.login_rule_1) + " ";
        //需要点击事件的文字
        String string1 = LanguageUtil.getString(context, R.string.login_rule_2);
        //提示文字
        String string2 = " " + LanguageUtil.getString(context, R.string.login_rule_3) + " ";
        //需要点击事件的文字
        String string3 = LanguageUtil.getString(context, R.string.login_rule_4);

        // Offsets follow the order of concatenation. With lengths 6, 5, 5 and 7, the first link
        // covers 6 to 11 and the second 16 to 23, end exclusive, and string2's padding spaces fall
        // outside both links.
        int index1Start = string0.length();
        int index1End = index1Start + string1.length();
        int index2Start = index1End + string2.length();
        int index2End = index2Start + string3.length();

        String string = string0 + string1 + string2 + string3;

        SpannableString spannableString = new SpannableString(string);
        // With INCLUSIVE_EXCLUSIVE, text inserted at a link's start joins the link, while text
        // inserted at its end does not.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                // This flag lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.EXTRA_KEY, "2");
                context.startActivity(intent);
            }
        }, index1Start, index1End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.EXTRA_KEY, "1");
                context.startActivity(intent);
            }
        }, index2Start, index2End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();

        spannableString.setSpan(underlineSpan, index1Start, index1End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(underlineSpan, index2Start, index2End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_fff));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_fff));

        spannableString.setSpan(foregroundColorSpan1, index1Start, index1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, index2Start, index2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the ClickableSpans would not be delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    public static void setRechargeRule(final Context context, TextView textView) {
        //提示文字
        String string0 = LanguageUtil.getString(context, R.string.login_rule_1) + " ";
        //需要点击事件的文字
        String string1 = LanguageUtil.getString(context, R.string.login_rule_2);
        //提示文字
        String string2 = " " + LanguageUtil.getString(context, R.string.login_rule_3) + " ";
        //需要点击事件的文字
        String string3 = LanguageUtil.getString(context, R.string.login_rule_4);

        // Same offsets as in setLoginRule; only the foreground color resource below differs.
        int index1Start = string0.length();
        int index1End = index1Start + string1.length();
        int index2Start = index1End + string2.length();
        int index2End = index2Start + string3.length();

        String string = string0 + string1 + string2 + string3;

        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.EXTRA_KEY, "2");
                context.startActivity(intent);
            }
        }, index1Start, index1End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constants.EXTRA_KEY, "1");
                context.startActivity(intent);
            }
        }, index2Start, index2End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();

        spannableString.setSpan(underlineSpan, index1Start, index1End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(underlineSpan, index2Start, index2End, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_fff_40));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_fff_40));

        spannableString.setSpan(foregroundColorSpan1, index1Start, index1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, index2Start, index2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }
}
