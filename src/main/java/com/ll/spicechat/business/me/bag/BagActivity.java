/*
 * Shows the signed-in user's gift bag as a three-column grid. initEventAndData sets up the title
 * bar and builds the grid adapter, whose convert sizes each gift image from the screen width and
 * styles the row root. It then requests the package gift list for the user header value and, when
 * the result code is 1, replaces the grid data with the returned collection. The adapter's empty
 * view is the empty-bag layout, and the back button closes the screen.
 */
package com.ll.spicechat.business.me.bag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

public class BagActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.act_list_layout;
    }

    @Override
    protected void initEventAndData() {
        // ImmersionBar.setTitleBar pads the title layout so it sits below the status bar rather
        // than under it.
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getText(R.string.bag_title));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The adapter starts with null data; rows appear only once the gift request succeeds and
        // setNewData is called.
        recyclerView.init(manager, new BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_dailog_gift, null) {
            @Override
            protected void convert(BaseViewHolder helper, GiftBean item) {
                ImageView giftImage = helper.getView(R.id.ic_gift);
                // Each cell is a third of the screen width and the image is a 16:9 box; for
                // example, a 1080-pixel screen gives width 360 and height 360 * 9 / 16 = 202 after
                // integer division.
                int screenWeidth = SystemUtil.getScreenWidth(mContext) / 3;
                int newHeidth = screenWeidth * 9 / 16;

                // Explicit layout params replace any size the item layout gives the image, so
                // every gift image gets the same computed box.
                giftImage.setLayoutParams(new LinearLayout.LayoutParams(screenWeidth, newHeidth));
                ImageUtil.showImg(giftImage, item.getPicUrl());

                helper.setText(R.id.gift_name, item.getPicName())
                        .setText(R.id.gift_money, "x" + item.getGiftCount());

                // This local layout is the item root and shadows the activity's layout field; the
                // margins of 10 are raw pixels, not dp.
                LinearLayout layout = helper.getView(R.id.root);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 10, 10);
                layout.setLayoutParams(layoutParams);
                layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray_round_bg));
            }
        }, false).setEmptyView(R.layout.empty_bag_layout);
        addSubscribe(helper.getPackageGiftByUserId(Tools.getUserHeadHttp(mContext)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<GiftBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<GiftBean>> bean) {
                        super.onNext(bean);
                        // Only result code 1 counts as success; any other code leaves the grid as
                        // it was.
                        if (bean.getResultCode() == 1) {
                            recyclerView.setNewData(bean.getDataCollection());
                        }
                    }
                }));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
