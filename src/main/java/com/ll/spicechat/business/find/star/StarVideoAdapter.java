/*
 * Binds a star list with two row layouts: type 0 is a fixed promotional card and type 1 is a
 * person's video entry. For type 1 it shows the first video of the item's data, the nickname and a
 * round portrait. It also registers child clicks on the bottom area and the picture, which the
 * adapter passes on to its child-click listener. Each StarBean's type value picks the layout.
 */
package com.ll.spicechat.business.find.star;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.R;
import com.ll.spicechat.module.bean.StarBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.widget.MaskView;
import com.ll.spicechat.widget.RoundImageView;

import java.util.List;

public class StarVideoAdapter extends BaseMultiItemQuickAdapter<StarBean, BaseViewHolder> {
    private Context context;

    public StarVideoAdapter(Context context, List<StarBean> data) {
        super(data);
        this.context = context;
        // The keys 0 and 1 must be the type values StarBean returns; each one selects one of these
        // layouts.
        addItemType(0, R.layout.item_star_default);
        addItemType(1, R.layout.item_star_normal);

    }

    @Override
    protected void convert(BaseViewHolder helper, StarBean item) {
        // Type 1 takes element 0 of the video list, which therefore must not be empty when the row
        // is bound.
        if (helper.getItemViewType() == 1) {
            ((MaskView) helper.getView(R.id.picture)).setStarVideo((VideoBean) item.getData().getVideoVos().get(0));
            helper.setText(R.id.name, item.getData().getNickName());
            ImageUtil.showCircleImg(((ImageView) helper.getView(R.id.photo)), item.getData().getPortrait());
            // The clicks are delivered through the adapter's child-click listener, keyed by the
            // view id.
            helper.addOnClickListener(R.id.bottom_layout)
                    .addOnClickListener(R.id.picture);
        } else {
            // The default row's content is fixed: the video hint strings, with nothing read from
            // the item.
            helper.setText(R.id.tip1, context.getString(R.string.stat_video_special))
                    .setText(R.id.tip2, context.getString(R.string.stat_video_special_tip));
            ((RoundImageView) helper.getView(R.id.bg_img)).setRadius(4);

        }
    }

}
