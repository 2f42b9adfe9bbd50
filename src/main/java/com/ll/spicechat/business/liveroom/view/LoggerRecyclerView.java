/*
 * Shows a scrolling feed of at most ten chat entries, with the newest entry drawn at the bottom.
 * Callers pass a LogItem to logI, logW, logE or logS. The adapter then stamps a level on the item,
 * trims the oldest entry, inserts the new one at index 0 and rebinds every row. Binding picks a
 * text color from the level and shows the sender name, a VIP marker, the message body and either a
 * translate button or the translated text. Tapping the translate button calls translationApi,
 * which writes the result back into the same LogItem and refreshes that row. The outer view, the
 * adapter, the holders and the translation callback all read and change one shared list, mLogList.
 */
package com.ll.spicechat.business.liveroom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    /**
     * When the list already holds this many items, addLogItem removes the last (oldest) item before it inserts
     * the new item at index 0, so the size stays at 10.
     */
    private static final int MAX_ITEMS = 10;

    /**
     * Created when the field is initialised, so it already exists when init calls setAdapter. It
     * keeps no data of its own and reads mLogList from the enclosing view.
     */
    private LogRecyclerViewAdapter mAdapter = new LogRecyclerViewAdapter();
    private LayoutInflater mInflater;
    /**
     * Reads mVerticalSpacing each time it measures a row, so the value that setLayout assigns
     * after addItemDecoration still takes effect.
     */
    private MarginDecoration mDecoration = new MarginDecoration();

    /**
     * Index 0 is always the newest entry. addLogItem is the only place that inserts, and it keeps
     * the size at MAX_ITEMS or less.
     */
    private List<LogItem> mLogList = new ArrayList<>();

    /**
     * Space in pixels added above and below every row. It stays 0 until setLayout reads the
     * dimension resource.
     */
    private int mVerticalSpacing = 0;
    /**
     * Kept for later use by translationApi and by the dp2px calls made while binding rows.
     */
    private Context context;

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

    /**
     * All three constructors route through here, so every instance gets the same adapter, layout
     * manager and decoration.
     */
    private void init(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);

        setAdapter(mAdapter);
        setLayout(context);
    }

    private void setLayout(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);   // 设置 recyclerView 布局方式为竖直
        // With reverse layout, adapter index 0 sits at the bottom. Since new items are inserted at
        // index 0, the latest message appears at the bottom and older ones stack upward.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(false);
        setLayoutManager(layoutManager);
        addItemDecoration(mDecoration);

        mVerticalSpacing = getOffset(context);
    }

    private int getOffset(Context context) {
        // getDimension returns pixels as a float and the cast truncates it, so 4.5px becomes 4.
        return (int) context.getResources().getDimension(R.dimen.log_item_offset);
    }

    /**
     * The covariant return type gives callers the concrete adapter, including its log methods,
     * without a cast.
     */
    @Override
    public LogRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Each of the four public log methods only forwards to the adapter, which sets the item's
     * level.
     */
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

    /**
     * position is the adapter index captured when the row was bound. The result is written to
     * the item that sits at that index when the request starts. A null result leaves the item
     * unchanged.
     */
    public void translationApi(String content,int position, View view) {

        // Reads the saved user profile to check its language code. Both branches request a
        // translation from source "auto" into the device's default locale language.
        UserBean userBean = SharedPreferencesUtil.getInstance(context).getUserBean();
        // The item is captured now because the list can shift before the callback runs. For
        // example, a request starts on index 2 and two new messages arrive, so indexOf finds the
        // item at 4 and row 4 is refreshed. If the item was trimmed meanwhile, indexOf returns -1
        // and the result is dropped. LogItem does not override equals, so the lookup matches by
        // identity.
        final LogItem target = mLogList.get(position);
        TranslateCallback translateCallback = new TranslateCallback() {
            @Override
            public void onTranslateDone(String result) {
                if (result == null) {
                    return;
                }
                Log.e("翻译结果", result);
                int index = mLogList.indexOf(target);
                if (index >= 0) {
                    // Once the flag is set, the next bind hides the translate button and shows the
                    // translation.
                    target.setTranslated(true);
                    target.setTranslate(result);
                    mAdapter.notifyItemChanged(index);
                }
            }
        };
        if (userBean.getLangCode() != null && (!userBean.getLangCode().equals("en") && !userBean.getLangCode().equals("cn"))) {
            if (userBean.getLangCode().equals("in")) {
            }
            new TranslateUtil().translate(context, "auto", Locale.getDefault().getLanguage(), content, translateCallback);
        } else {
            new TranslateUtil().translate(context, "auto", Locale.getDefault().getLanguage(), content, translateCallback);
        }

    }
    /**
     * Converts dp to pixels with the current display density, so 12dp at density 2.0 gives 24px.
     * The cast truncates any fraction.
     */
    public int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private class MarginDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            // Every row gets the spacing on both sides, so two neighbouring rows end up twice the
            // spacing apart.
            outRect.top = mVerticalSpacing;
            outRect.bottom = mVerticalSpacing;
        }
    }

    public class LogRecyclerViewAdapter extends RecyclerView.Adapter<LoggerRecyclerView.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = mInflater.inflate(R.layout.live_log_item_layout, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final LoggerRecyclerView.ViewHolder holder, final int position) {
            // Adapter positions map directly onto mLogList indices.
            final LogItem item = mLogList.get(position);
            holder.update(item, position);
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
         * Overwrites any level the item already had. If the same LogItem object is logged twice,
         * it appears in two rows, and indexOf only ever finds the first one. With ten items in the
         * list, index 9 is removed, the new item goes to index 0 and every other entry moves down
         * one place.
         */
        private void addLogItem(LogLevel level, LogItem item) {
            item.setLevel(level);
            if (mLogList.size() == MAX_ITEMS) {
                mLogList.remove(mLogList.size() - 1);
            }
            mLogList.add(0, item);
            // A full rebind is needed because every existing row changed its index.
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's child views together with the name padding from the layout, so a recycled
     * holder can be reset.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView text;
        TextView nameText;
        ImageView vipIdentification;
        TextView translateTv;
        ImageView transBtn;
        ImageView speechImg;
        int namePaddingLeft, namePaddingTop, namePaddingRight, namePaddingBottom;

        ViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.log_back);
            text = (TextView) itemView.findViewById(R.id.log_text);
            nameText = (TextView) itemView.findViewById(R.id.log_name);
            translateTv = (TextView) itemView.findViewById(R.id.log_translate);
            transBtn = (ImageView) itemView.findViewById(R.id.translate_btn);
            speechImg = (ImageView) itemView.findViewById(R.id.speech_img);
            vipIdentification = (ImageView) itemView.findViewById(R.id.vip_identification);
            // Records the padding set in the layout, so that a later bind can undo the compact
            // padding that is applied to name-only rows.
            namePaddingLeft = nameText.getPaddingLeft();
            namePaddingTop = nameText.getPaddingTop();
            namePaddingRight = nameText.getPaddingRight();
            namePaddingBottom = nameText.getPaddingBottom();

        }

        void update(LogItem item, int position) {
            // Each of the four levels sets its own color, and INFO and SPEECH share the same one.
            int textColor = 0;

            switch (item.getLevel()) {
                case INFO:
                    textColor = Color.parseColor("#FFFFFF");
                    break;
                case WARN:
                    textColor = Color.parseColor("#CCA3FF");

                    break;
                case ERROR:
                    textColor = Color.parseColor("#FEDD56");

                    break;

                case SPEECH:
                    textColor = Color.parseColor("#FFFFFF");
                    break;

            }

            // An empty name hides the name view. Otherwise the name is shown in the item's own
            // color, with emoji expressions turned into inline images.
            if (item.getName().isEmpty()) {
                nameText.setVisibility(GONE);
            } else {
                nameText.setVisibility(VISIBLE);
                final int color = item.getColor();
                nameText.setTextColor(color);
                MoonUtil.identifyFaceExpression(NimUIKit.getContext(), nameText, item.getName(),
                        ImageSpan.ALIGN_BOTTOM);
            }

            // The VIP marker is shown only when memberSign is exactly "1". An empty string or any
            // other value hides it.
            if (!item.getMemberSign().isEmpty() && item.getMemberSign().equals("1")) {
                vipIdentification.setVisibility(VISIBLE);
            } else {
                vipIdentification.setVisibility(GONE);
            }

            // A name-only entry gets 12dp horizontal and 6dp vertical padding on the name. Rows
            // with a body restore the layout padding. Both branches set the padding because
            // holders are recycled between the two kinds of row.
            if (item.getText().isEmpty()) {
                text.setVisibility(GONE);
                nameText.setPadding(dp2px(context, 12), dp2px(context, 6), dp2px(context, 12), dp2px(context, 6));
            } else {
                text.setVisibility(VISIBLE);
                nameText.setPadding(namePaddingLeft, namePaddingTop, namePaddingRight, namePaddingBottom);
                text.setTextColor(textColor);
                translateTv.setTextColor(textColor);
                MoonUtil.identifyFaceExpression(NimUIKit.getContext(), text, item.getText(),
                        ImageSpan.ALIGN_BOTTOM);
            }
            // The translation text is set on every bind, even when it is hidden, so a recycled row
            // never keeps a stale translation.
            translateTv.setText(item.getTranslate());

            // speech
            if (item.getLevel() == LogLevel.SPEECH) {
                // Speech rows never offer the translate button. They always show the speech icon
                // and show the translation only when it is non-empty.
                translateTv.setVisibility(item.getTranslate().isEmpty() ? GONE : VISIBLE);
                transBtn.setVisibility(GONE);
                speechImg.setVisibility(VISIBLE);
            } else {
                speechImg.setVisibility(GONE);

                // The user's own messages never show a translate button or a translation.
                if (item.isSelfMsg) {
                    transBtn.setVisibility(GONE);
                    translateTv.setVisibility(GONE);
                } else {
                    transBtn.setVisibility(item.isTranslated ? GONE : VISIBLE);
                    translateTv.setVisibility(item.isTranslated ? VISIBLE : GONE);
                }

                // The listener is replaced on each bind, so it uses this bind's item and position.
                // The button is made unclickable before the request so that the same press cannot
                // start a second translation.
                transBtn.setOnClickListener(v -> {
                    transBtn.setClickable(false);
                    translationApi(item.getText(), position, transBtn);
                });
            }

        }
    }

    /**
     * The string fields default to "", so the isEmpty checks in update work for items whose
     * setters were never called.
     */
    public static class LogItem {
        String name = "";
        int color;
        String text = "";
        String translate = "";
        String memberSign = "";
        /**
         * Set to true only by the translation callback once a non-null result arrives.
         */
        boolean isTranslated;

        public boolean isSelfMsg() {
            return isSelfMsg;
        }

        public void setSelfMsg(boolean selfMsg) {
            isSelfMsg = selfMsg;
        }

        boolean isSelfMsg;
        LogLevel level;

        public LogLevel getLevel() {
            return level;
        }

        public void setLevel(LogLevel level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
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

        public String getMemberSign() {
            return memberSign;
        }

        public void setMemberSign(String memberSign) {
            this.memberSign = memberSign;
        }

        public boolean isTranslated() {
            return isTranslated;
        }

        public void setTranslated(boolean translated) {
            isTranslated = translated;
        }
    }


    /**
     * Set on an item only by the adapter's four log methods. It controls the text color and
     * whether a row is treated as speech.
     */
    private enum LogLevel {
        ERROR,
        WARN,
        INFO,
        SPEECH
    }
}
