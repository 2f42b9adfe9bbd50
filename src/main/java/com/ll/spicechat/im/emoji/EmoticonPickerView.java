package com.ll.spicechat.im.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The emoji panel: a 7-column grid of EmojiAdapter's page (all emoji, then the delete cell).
 * Its owner shows and hides it.
 */
public class EmoticonPickerView extends GridView {
    private IEmoticonSelectedListener listener;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        // The adapter's item id is the emoji index; the one past the last emoji is delete.
        setOnItemClickListener((parent, view, position, id) -> listener.onEmojiSelected(
                id == EmojiManager.getDisplayCount() ? "/DEL" : EmojiManager.getDisplayText((int) id)));
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        if (getAdapter() == null) {
            setAdapter(new EmojiAdapter(getContext(), 0));
        }
    }

    // All rows, also in a wrap_content parent.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
