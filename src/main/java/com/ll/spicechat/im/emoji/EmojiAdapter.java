/*
 * Supplies one page of the emoji grid: each adapter covers up to 28 cells starting at startIndex
 * in EmojiManager's display list. Cells show emoji drawables, and the delete key sits in the last
 * cell of a full page or right after the final emoji.
 */
package com.ll.spicechat.im.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ll.spicechat.R;

public class EmojiAdapter extends BaseAdapter {

    private Context context;
    private int startIndex;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // Remaining emojis plus one delete cell, capped at 28: with 30 emojis and startIndex 27
        // this gives 4 cells (indexes 27–29 plus delete).
        return Math.min(EmojiManager.getDisplayCount() - startIndex + 1, 28);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        // Returns the absolute emoji index rather than the page position.
        return startIndex + id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        // Inflates a new view on every call; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.nim_emoji_item, null);

        ImageView imgEmoji = (ImageView) convertView
                .findViewById(R.id.imgEmoji);

        int disPlayCount = EmojiManager.getDisplayCount();
        int idx = startIndex + position;

        // the last cell of a page, or the cell right after the last emoji, is the delete key
        if (position == 27 || idx == disPlayCount) {

            imgEmoji.setBackgroundResource(R.drawable.nim_emoji_del);

        } else if (idx < disPlayCount) {

            // Looks up the drawable by absolute index, which is known to be in range here.
            Drawable drawable = EmojiManager
                    .getDisplayDrawable(context, idx);
            imgEmoji.setBackgroundDrawable(drawable);
        }

        return convertView;
    }

}
