package com.ll.spicechat.business.find.star;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.spicechat.R;

/**
 * The stars' private (paid) videos, opened from the header cell of the star video list; the same
 * screen as PrivateStarImageActivity with the video list and viewer.
 */
public class PrivateStarVideoActivity extends PrivateStarImageActivity {

    /** galleryList type: 3 private videos (the free list is 2). */
    @Override
    protected int getGalleryType() {
        return 3;
    }

    @Override
    protected int getTitleRes() {
        return R.string.stat_video_special;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new StarVideoAdapter(this, null);
    }

    @Override
    protected Class<?> getDisplayClass() {
        return StarDisplayVideoActivity.class;
    }
}
