/*
 * Shows the user's owned (bag) gifts in a four-column grid and reports the tapped gift to the
 * listener given at creation. initEventAndData builds the grid with a loading placeholder, then
 * starts a server request. Its result marks each gift as a package gift with money 0 before
 * handing the list to the adapter, and an empty list swaps in an empty-bag view. The pending
 * request is kept so onDestroyView can dispose it. Selection is a flag on each GiftBean, and
 * convert turns it into a red or gray border.
 */
package com.ll.spicechat.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

public class GiftBagFragment extends SimpleFragment {
    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;
    /**
     * Holds the last non-empty list received from the server; it stays null until a successful
     * response with data arrives.
     */
    List<GiftBean> beanList;

    private GiftBean currentGift;
    /**
     * Set only through getInstance, and the click handler calls it on every tap, so getInstance is
     * the way to create this fragment.
     */
    private GiftFragment.OnGiftItemClickListener onItemClickListener;
    /**
     * Kept so onDestroyView can dispose the request if it is still running when the views go away.
     */
    private CommonSubscriber<BaseBean<List<GiftBean>>> bagSubscriber;

    /**
     * Stores the listener in a field on a new instance rather than in an arguments Bundle, so it
     * lives only as long as this object.
     */
    public static GiftBagFragment getInstance(GiftFragment.OnGiftItemClickListener onItemClickListener){
        GiftBagFragment giftBagFragment = new GiftBagFragment();
        giftBagFragment.onItemClickListener=onItemClickListener;
        return  giftBagFragment;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Four columns, matching the divide-by-4 in convert so each icon is one column wide.
        GridLayoutManager localLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.init(localLayoutManager,
                new BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_dailog_gift_bag, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, GiftBean item) {
                        ImageView imageView=helper.getView(R.id.ic_gift);
                         // Example: a 1080 px wide screen gives 270 px cells, and 270 * 9 / 16 =
                         // 151 px of height with integer division, roughly a 16:9 box.
                         int width = SystemUtil.getScreenWidth(getActivity()) / 4;
                         int height = width * 9 / 16;
                        // The layout params type has to suit the icon's parent in
                        // item_dailog_gift_bag, since Android checks params against the parent
                        // view.
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                        ImageUtil.showImg(imageView, item.getPicUrl());

                        // Bag cells show how many of the gift the user owns in the number view
                        // instead of a price.
                        helper.setText(R.id.gift_name, item.getPicName())
                                .setText(R.id.number, String.valueOf(item.getGiftCount()));


                        ((LinearLayout) helper.getView(R.id.root)).setBackground(getActivity().getResources().getDrawable(item.isSelected() ?
                                R.drawable.shape_red_stroke_bg : R.drawable.shape_gray_stroke_bg));
                    }
                }, false)
                .setEmptyView(getLoadingView())
                .removeItemDecoration()
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                          // Clears every item's flag so only the tapped one is highlighted;
                          // notifyDataSetChanged then rebinds all cells so convert redraws each
                          // border.
                          for (GiftBean item:(List<GiftBean>)adapter.getData()
                             ) {
                                item.setSelected(false);
                         }
                          ((GiftBean)adapter.getData().get(position)).setSelected(true);
                          adapter.notifyDataSetChanged();
                         // Remembered and forwarded so the dialog knows which gift the send button
                         // applies to.
                         currentGift= (GiftBean)adapter.getData().get(position);
                        onItemClickListener.click(currentGift);

                    }
                });

        // Started after the grid and its loading view exist; helper and mContext come from
        // SimpleFragment.
        bagSubscriber = helper.getPackageGiftByUserId(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<GiftBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<GiftBean>> o) {
                        super.onNext(o);
                        // Only result code 1 counts as success; any other code leaves the loading
                        // view in place.
                        if (o!=null&&o.getResultCode()==1) {
                            if(o.getDataCollection()!=null&&o.getDataCollection().size()!=0){
                                 beanList = o.getDataCollection();
                                 // Money 0 means that when GiftDialog checks and subtracts
                                 // currentGift.getMoney(), sending a bag gift takes nothing from
                                 // the balance.
                                 for (GiftBean bean:beanList) {
                                    bean.setPackage(true);
                                    bean.setMoney(0);
                                 }
                            }else{
                                 // Swapped in before setNewData so the grid shows the empty-bag
                                 // layout rather than the loading view.
                                 recyclerView.setEmptyView(getEmptyView());
                             }
                            recyclerView.setNewData(beanList);

                        }
                    }
                });

    }
    private View getLoadingView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_loading_layout, null, false);
    }
    private View getEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_bag_layout, null, false);
        // Gives the empty-bag placeholder the full width and a fixed 260 dp height inside the
        // grid.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(260)));
        return emptyView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_gift;
    }

    @Override
    public void onDestroyView() {
        // Disposed and nulled before super so a late response cannot reach recyclerView after the
        // view is torn down.
        if (bagSubscriber != null) {
            bagSubscriber.dispose();
            bagSubscriber = null;
        }
        super.onDestroyView();
    }

}
