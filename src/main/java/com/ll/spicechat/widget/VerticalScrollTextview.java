/*
 * Shows a list of strings one at a time in a TextSwitcher, sliding each new line up into place on
 * a timer and reporting taps with the index of the line shown. setTextStyle, setAnimTime and
 * setTextStillTime configure it, and setTextList loads the strings and starts the cycle, which a
 * Handler drives by posting a delayed message to itself. currentId counts the items shown and is
 * reduced modulo the list size both to pick the next string and to resolve clicks.
 * setTextStillTime must run before setTextList or startAutoScroll, since the Handler exists only
 * after it, and setAnimTime must run first for any line to appear, since it installs the view
 * factory.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalScrollTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Read only in makeView, so setTextStyle must come before setAnimTime installs the factory to
     * affect the views it makes.
     */
    private float mTextSize = 10;
    private int mPadding = 5;
    private int textColor = 0XFFFFFFFF;

    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    //滚动暂停
    private static final int STATE_PAUSE = 0x0002;
    //滚动进行中
    private static final int STATE_SCROLL = 0x0003;

    private Handler handler;

    private ArrayList<String> textList;

    protected Context mContext;

    /**
     * Starts at -1 so the first tick increments it to 0 and shows the first string.
     */
    protected int currentId = -1;

    private OnItemClickListener itemClickListener;

    private int mScrollState = STATE_PAUSE;

    public interface OnItemClickListener {
        /**
         * Callback for when an item has been selected.
         */
        void onItemClick(int position);
    }

    public VerticalScrollTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
    }

    public VerticalScrollTextview(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * Puts the strings into this view's own list, so later changes to the caller's list do not
     * show, and resets the counter so showing restarts from index 0.
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        currentId = -1;
        startAutoScroll();
    }

    public void setTextStyle(float mTextSize, int mPadding, int color) {
        this.mTextSize = mTextSize;
        this.mPadding = mPadding;
        this.textColor = color;
    }

    public void setAnimTime(long time) {
        setFactory(this);
        //配置动画
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        in.setDuration(time);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        out.setDuration(time);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(final long time) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Each tick advances and wraps the index: with three strings currentId goes 0,
                    // 1, 2, 3 and shows indices 0, 1, 2, 0. The next tick is scheduled even when
                    // the list is empty, so the cycle keeps running until stopped.
                    case FLAG_START_AUTO_SCROLL:
                        if (getListSize() > 0) {
                            currentId++;
                            setShowText(currentId % getListSize());
                        }
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }

        };
    }

    public void startAutoScroll() {
        if (getListSize() <= 0) return;
        mScrollState = STATE_SCROLL;
        // Clears any pending tick first so repeated starts do not run two chains of ticks at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    public void stopAutoScroll() {
        mScrollState = STATE_PAUSE;
        // The stop goes through the queue, and when it arrives it removes the pending delayed
        // tick, ending the cycle.
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        t.setMovementMethod(LinkMovementMethod.getInstance());
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback fires before the first tick (currentId still -1) or with an empty
                // list; otherwise the index is the same modulo value used to pick the text.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return t;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    public boolean isScroll() {
        return mScrollState == STATE_SCROLL;
    }

    public boolean isPause() {
        return mScrollState == STATE_PAUSE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending ticks so the Handler stops posting after the view leaves the window.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected int getListSize() {
        return null != textList ? textList.size() : 0;
    }

    protected void setShowText(int id) {
        setText(textList.get(id));
    }

}
