/*
 * Lays out a post's pictures as rows of up to three weighted cells inside a vertical layout, loads
 * each picture by its URL, and reports a tap with the picture's index. Each call to setList
 * removes every earlier row before building new ones, so the layout always matches the latest
 * list. A null or empty list hides the whole view instead.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ll.spicechat.module.bean.DynamicBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.UiUtils;

import java.util.List;

/** A post's pictures: one shows at two thirds of the width, more fill rows of three squares. */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }

    private OnItemClickListener listener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<DynamicBean.ImageVosBean> list) {
        removeAllViews();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int gap = UiUtils.dp2px(getContext(), 4);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on. The row's weight sum of 3 keeps a
            // short last row from stretching: a lone seventh picture still takes a third of the
            // width.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(3);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            RoundImageView cell = new RoundImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height spec makes every cell square, as tall
                    // as it is wide.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A single picture gets weight 2 of the row's 3, which is two thirds of the width.
            // Otherwise each cell takes weight 1, a third.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, list.size() == 1 ? 2 : 1);
            lp.setMargins(gap / 2, gap / 2, gap / 2, gap / 2);
            row.addView(cell, lp);
            ImageUtil.showImg(cell, list.get(i).getImageUrl());
            // The index is copied into a final local so each click lambda reports its own
            // position. The listener field is read only when a tap happens, so a listener set
            // after setList still receives clicks.
            final int position = i;
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(v, position);
            });
        }
    }
}
