/*
 * Binds home profile entries to one of two row layouts by their item type. Type 1001 gets the
 * photo card with name, region, state label and auth label, and any other type is bound by
 * getRecommend, whose layout is registered for 1002. The constructor registers both layouts and
 * fixes the card photo size from the screen width, and convert picks the binder for each item.
 */
package com.ll.spicechat.business.home.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.spicechat.R;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.widget.RoundImageView;

import java.util.List;
import java.util.Objects;

public class HomeCommonAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {
    public static final int DATE=1001;
    public static final int RECOMMEND=1002;
    private int photoWidth;
    private int  photoHeight;
    private Context context;

    public HomeCommonAdapter(Context context,List<HomeBean> data) {
        super( data);
        this.context=context;
        addItemType(RECOMMEND, R.layout.item_home_recommend);
        addItemType(DATE, R.layout.item_home_other_list);
        // Same sizing as the fragment: half of the screen width less 40 pixels, with a height of
        // four thirds of that.
        photoWidth=(SystemUtil.getScreenWidth(context)-40)/2;
       photoHeight=photoWidth*4/3;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        if (item.getItemType()==DATE)
        {
            getDataItem(helper,item);
        }
        else
        {
            getRecommend(helper,item);
        }
    }

    private void getDataItem(BaseViewHolder helper, HomeBean item) {
        RoundImageView imageView = helper.getView(R.id.item_photo);
        // Forces each card photo to the computed size so both grid columns keep the same cell
        // shape whatever the image dimensions.
        RelativeLayout.LayoutParams rl_line = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
        imageView.setLayoutParams(rl_line);
        ImageUtil.showRoundImg(imageView, item.getHeadm());
        helper.setText(R.id.item_name, item.getNickName())
                .setText(R.id.item_location, item.getRegion());
        TextView state=helper.getView(R.id.state);
        TextView auth=helper.getView(R.id.auth);
        // The checks run in order. Status and voice status both 1 give the offline text with the
        // grey drawable; neither equal to 3 gives online with green; anything else gives busy with
        // red. For example, status 2 with voice status 3 fails both tests and shows busy.
        if (item.getStatus()==1&&item.getVioceStatus()==1){
            state.setText(context.getString(R.string.text_offline));
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.grey);
            // setCompoundDrawables draws nothing for a drawable without bounds, so each drawable
            // is sized to its own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            state.setCompoundDrawables(drawable, null, null, null);
        } else if (item.getStatus() != 3&&item.getVioceStatus()!=3) {
            state.setText(context.getString(R.string.text_online));
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.green);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            state.setCompoundDrawables(drawable, null, null, null);
        } else {
            state.setText(context.getString(R.string.text_busy));
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            state.setCompoundDrawables(drawable, null, null, null);
        }
        // Flag 2 shows the auth label and flag 1 hides it; any other value leaves whatever
        // visibility the recycled view already had.
        switch (item.getVideoAuditFlag()) {
            case 1:
                auth.setVisibility(View.GONE);
                break;
            case 2:
                auth.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void getRecommend(BaseViewHolder helper, HomeBean item) {
        ImageUtil.showRoundImg((RoundImageView) helper.getView(R.id.item_photo), item.getHeadm());
        helper.setText(R.id.item_name, item.getNickName())
                .setText(R.id.desc, item.getPresentation())
                .setText(R.id.view_number, String.valueOf(item.getViews()));
    }
}
