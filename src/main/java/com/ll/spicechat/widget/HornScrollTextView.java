package com.ll.spicechat.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ll.spicechat.module.bean.ToastMessageBean;
import com.ll.spicechat.utils.HornUtil;

import java.util.ArrayList;
import java.util.List;

/** The home marquee: scrolls server broadcast messages, each built by HornUtil. */
public class HornScrollTextView extends VerticalScrollTextview {

    private final List<ToastMessageBean> messages = new ArrayList<>();

    public HornScrollTextView(Context context) {
        super(context);
    }

    public HornScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the messages and restarts from the first; setTextStillTime must come first. */
    public void setMessageList(List<ToastMessageBean> list) {
        messages.clear();
        if (list != null) messages.addAll(list);
        currentId = -1;
        startAutoScroll();
    }

    @Override
    protected int getListSize() {
        return messages.size();
    }

    @Override
    protected void setShowText(int id) {
        setText(HornUtil.getHornString(mContext, messages.get(id)));
    }
}
