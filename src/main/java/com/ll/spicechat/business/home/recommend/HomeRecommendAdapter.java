/*
 * Binds home list rows of two layouts, picked by each HomeBean's item type. A full bind runs
 * convert, which dispatches to getDataItem for DATE rows and to getRecommend for the rest.
 * getDataItem fills avatar, name, region, an online/busy/offline label and an audit badge.
 * onBindViewHolder also takes an integer payload that only switches the small video card
 * background on or off, so a playing item can be marked without rebinding the whole row.
 */
package com.ll.spicechat.business.home.recommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.spicechat.R;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.utils.ImageUtil;

import java.util.List;
import java.util.Objects;

public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * Item view types: each HomeBean must report one of these from getItemType() so the adapter
     * picks the matching layout.
     */
    public static final int DATE = 1001;
    public static final int RECOMMEND = 1002;
    /**
     * Payload values sent through notifyItemChanged(position, payload); each one only changes the
     * small video background and leaves the rest of the row as it is.
     */
    public static final int UPDATE_VIDEO_PREPARE = 1;
    public static final int UPDATE_VIDEO_RELEASE = 2;
    /**
     * Used to resolve the status strings and dot drawables, so it must be non-null by the time a
     * DATE row binds.
     */
    private Context context;

    public HomeRecommendAdapter(Context context, List<HomeBean> data) {
        super(data);
        this.context = context;
        // Each type is mapped to its layout here, before any binding; a type with no mapping has
        // no layout to inflate.
        addItemType(RECOMMEND, R.layout.item_home_recommend);
        addItemType(DATE, R.layout.item_home_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBean item) {
        // Only DATE is tested; every other type, RECOMMEND included, is bound as a recommend row.
        if (item.getItemType() == DATE) {
            getDataItem(helper, item);
        } else
            getRecommend(helper, item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is an ordinary bind that reaches convert; with a payload only the
        // first element is read and the other views are left alone.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            View smallVideoBgView = holder.getView(R.id.small_video_bg_view);
            // The payload must be an Integer; any other object fails this cast.
            int type = (int) payloads.get(0);
            if (type == UPDATE_VIDEO_PREPARE) {
                // getView returns null when the row's layout has no such view, so the change is
                // skipped for those rows.
                if (smallVideoBgView != null) {
                    smallVideoBgView.setBackgroundResource(R.drawable.bg_home_user_viedo_card);
                }
            } else if (type == UPDATE_VIDEO_RELEASE) {
                if (smallVideoBgView != null) {
                    smallVideoBgView.setBackground(null);
                }
            }
        }
    }

    private void getDataItem(@NonNull BaseViewHolder helper, HomeBean item) {
        ImageUtil.showImg((ImageView) helper.getView(R.id.item_photo), item.getHeadm());
        helper.setText(R.id.item_name, item.getNickName())
                .setText(R.id.item_location, item.getRegion());
        TextView textView = helper.getView(R.id.state);
        TextView authView = helper.getView(R.id.auth);
        // Offline needs both values to be 1; busy needs either to be 3; anything else shows
        // online. For example, status 1 with voice status 3 is busy, and status 2 with voice
        // status 1 is online.
        if (item.getStatus() == 1 && item.getVioceStatus() == 1) {
            textView.setText(context.getString(R.string.text_offline));
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.grey);
            // setCompoundDrawables draws only with explicit bounds, so each dot is sized to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (item.getStatus() == 3 || item.getVioceStatus() == 3) {
            textView.setText(context.getString(R.string.text_busy));
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setText(context.getString(R.string.text_online));
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.green);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }


        // Flag 1 hides the badge and 2 shows it; 0 and any other value leave its visibility as it
        // was.
        switch (item.getVideoAuditFlag()) {
            case 1:
                authView.setVisibility(View.GONE);
                break;
            case 2:
                authView.setVisibility(View.VISIBLE);
                break;
            case 0:
                break;


        }

        // A full bind clears any video highlight a recycled holder still carries, so only payload
        // binds switch it back on.
        helper.getView(R.id.small_video_bg_view).setBackground(null);
        // The tag holds the adapter position, which counts the list's header as well as the data
        // rows.
        helper.getView(R.id.small_video_layout).setTag(helper.getAdapterPosition());
    }

    /**
     * Recommend rows use a rounded avatar and show the description and view count; the count is
     * converted to text because setText with an int would be taken as a resource id.
     */
    private void getRecommend(@NonNull BaseViewHolder helper, HomeBean item) {
        ImageUtil.showRoundImg((ImageView) helper.getView(R.id.item_photo), item.getHeadm());
        helper.setText(R.id.item_name, item.getNickName())
                .setText(R.id.desc, item.getPresentation())
                        .setText(R.id.view_number,String.valueOf(item.getViews()));
    }


}
