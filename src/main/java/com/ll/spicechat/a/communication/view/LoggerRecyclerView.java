/*
 * Shows a short, capped log of chat messages, each coloured by level, with an optional
 * translation. Messages arrive through the logI, logW, logE and logS methods. Each one tags a
 * LogItem with its level and appends it to mLogList, which the view, the adapter and the
 * translation callback all share. The list keeps at most MAX_ITEMS entries and drops the oldest
 * first. Binding a row chooses from the level and the item's flags whether the translation text,
 * the translate button or the speech icon shows. Tapping the translate button runs translationApi,
 * whose callback writes the result into the same LogItem and refreshes only its row.
 */
package com.ll.spicechat.a.communication.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.im.emoji.MoonUtil;
import com.ll.spicechat.interfaces.TranslateCallback;
import com.ll.spicechat.utils.TranslateUtil;
import com.ll.spicechat.utils.nim.NimUIKit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoggerRecyclerView extends RecyclerView {

    private Context context;

    private static final int MAX_ITEMS = 10;

    /**
     * The adapter is created at field initialisation so init can attach it. It reads mLogList and
     * mInflater, and mInflater is set in init before any row can be created.
     */
    private LogRecyclerViewAdapter mAdapter = new LogRecyclerViewAdapter();
    private MarginDecoration mDecoration = new MarginDecoration();
    private List<LogItem> mLogList = new ArrayList<>();
    private LayoutInflater mInflater;

    private int mVerticalSpacing = 0;

    public LoggerRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LoggerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoggerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        setAdapter(mAdapter);
        setLayout(context);
    }

    private void setLayout(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With reverse layout the first list item is drawn at the bottom and each later item above
        // it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        addItemDecoration(mDecoration);
        // The decoration reads mVerticalSpacing at layout time, so setting it after
        // addItemDecoration still takes effect before the first layout pass.
        mVerticalSpacing = getOffset(context);
    }

    /**
     * getDimension returns float pixels and the cast truncates, so a 7.5px dimension becomes 7.
     * The decoration applies it above and below each row, so two neighbours end up twice this
     * value apart.
     */
    private int getOffset(Context context) {
        // Log item offset dimension, in pixels
        return (int) context.getResources().getDimension(R.dimen.log_item_offset);
    }

    /**
     * Returning the concrete adapter type lets callers reach its log methods without a cast.
     */
    @Override
    public LogRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public void logI(LogItem item) {
        mAdapter.logI(item);
    }

    public void logW(LogItem item) {
        mAdapter.logW(item);
    }

    public void logE(LogItem item) {
        mAdapter.logE(item);
    }

    public void logS(LogItem item) {
        mAdapter.logS(item);
    }

    private enum LogLevel {
        ERROR, WARN, INFO, SPEECH;
    }

    public static class LogItem {

        /**
         * These fields are package-private, and ViewHolder reads translate and isSelfMsg directly
         * rather than through the getters.
         */
        LogLevel level;
        String text;
        String translate;
        boolean isTranslated;
        boolean isSelfMsg;

        public LogLevel getLevel() {
            return level;
        }

        public void setLevel(LogLevel level) {
            this.level = level;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTranslate() {
            return translate;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }

        public boolean isTranslated() {
            return isTranslated;
        }

        public void setTranslated(boolean translated) {
            isTranslated = translated;
        }

        public boolean isSelfMsg() {
            return isSelfMsg;
        }

        public void setSelfMsg(boolean selfMsg) {
            isSelfMsg = selfMsg;
        }
    }

    public class LogRecyclerViewAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.log_item_layout, parent, false);

            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is handed to the row so a translate tap can find its LogItem in
            // mLogList.
            holder.update(mLogList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mLogList.size();
        }

        public void logI(LogItem item) {
            addLogItem(LogLevel.INFO, item);
        }

        public void logW(LogItem item) {
            addLogItem(LogLevel.WARN, item);
        }

        public void logE(LogItem item) {
            addLogItem(LogLevel.ERROR, item);
        }

        public void logS(LogItem item) {
            addLogItem(LogLevel.SPEECH, item);
        }

        /**
         * The level passed here replaces any level already on the item. Checking for exactly
         * MAX_ITEMS keeps the size at most 10, since each call adds one item. For example, with 10
         * items an 11th first removes index 0, so every remaining item shifts down one index. The
         * full refresh then rebinds each row with its new position. Adding the same LogItem twice
         * makes both rows share its translation state.
         */
        private void addLogItem(LogLevel level, LogItem item) {
            item.setLevel(level);
            if (mLogList.size() == MAX_ITEMS) {
                mLogList.remove(0);
            }
            mLogList.add(item);
            // Scrolls to the last index, where the newest item sits.
            scrollToPosition(mLogList.size() - 1);
            notifyDataSetChanged();
        }

    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView text;
        TextView translateTv;
        ImageView transBtn;
        ImageView speechImg;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.log_back);
            text = itemView.findViewById(R.id.log_text);
            translateTv = itemView.findViewById(R.id.log_translate);
            transBtn = itemView.findViewById(R.id.translate_btn);
            speechImg = itemView.findViewById(R.id.speech_img);
        }

        void update(LogItem item, int position) {
            @ColorInt int color = 0;
            // ERROR and WARN each get their own colour, while INFO and SPEECH share one. The
            // colour is applied to both the message and its translation.
            switch (item.getLevel()) {
                case ERROR:
                    color = Color.parseColor("#FEDD56");
                    break;
                case WARN:
                    color = Color.parseColor("#CCA3FF");
                    break;
                case INFO:
                    color = Color.parseColor("#FFFFFF");
                    break;
                case SPEECH:
                    color = Color.parseColor("#FFFFFF");
            }

            text.setTextColor(color);
            translateTv.setTextColor(color);
            // The message goes through MoonUtil with bottom-aligned image spans rather than a
            // plain setText.
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), text, item.getText(),
                    ImageSpan.ALIGN_BOTTOM);
            translateTv.setText(item.translate);
            // Speech rows show the translation only when it is non-empty, so a speech item's
            // translate must be non-null. They get no button listener, and any listener left on a
            // recycled row is unreachable because the button is hidden.
            if (item.getLevel() == LogLevel.SPEECH) {
                translateTv.setVisibility(item.translate.isEmpty() ? GONE : VISIBLE);
                transBtn.setVisibility(GONE);
                speechImg.setVisibility(VISIBLE);
            } else {
                speechImg.setVisibility(GONE);
                // Your own messages never show a translation. For other messages the button shows
                // until a translation arrives, then the translated text replaces it.
                if (item.isSelfMsg) {
                    transBtn.setVisibility(GONE);
                    translateTv.setVisibility(GONE);
                } else {
                    transBtn.setVisibility(item.isTranslated() ? GONE : VISIBLE);
                    translateTv.setVisibility(item.isTranslated() ? VISIBLE : GONE);
                }
                transBtn.setOnClickListener(view -> {
                    // Disabling the button stops further taps on this row from starting more
                    // requests. The captured position comes from this bind, and each add rebinds
                    // every row through notifyDataSetChanged, so the position stays current.
                    transBtn.setClickable(false);
                    translationApi(item.getText(), position, transBtn);
                });
            }
        }

    }

    private class MarginDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = mVerticalSpacing;
            outRect.bottom = mVerticalSpacing;
        }
    }

    /**
     * The target is looked up by position when the tap happens. The callback finds it again with
     * indexOf, which matches by identity because LogItem does not override equals. For example, if
     * the item was at index 3 and one newer message then evicted index 0, indexOf returns 2 and
     * that row is refreshed. If the item itself was evicted, indexOf returns -1 and nothing
     * changes.
     */
    public void translationApi(String org, int position, View view) {
        SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(context);
        UserBean userBean = instance.getUserBean();
        final LogItem target = mLogList.get(position);
        TranslateCallback callback = result -> {
            Log.e("翻译结果", String.valueOf(result));
            // A null result, or an item no longer in the list, leaves the item untranslated.
            int index = mLogList.indexOf(target);
            if (result != null && index >= 0) {
                target.setTranslated(true);
                target.setTranslate(result);
                mAdapter.notifyItemChanged(index);
            }
        };
        if (userBean.getLangCode() != null && !userBean.getLangCode().equals("en")
                && !userBean.getLangCode().equals("cn")) {
            userBean.getLangCode().equals("in");
        }
        // The source language is left to the service as "auto". The target is the device locale's
        // language code, such as "en".
        new TranslateUtil().translate(context, "auto", Locale.getDefault().getLanguage(), org, callback);
    }

}
