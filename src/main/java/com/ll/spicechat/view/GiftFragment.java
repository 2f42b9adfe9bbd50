/*
 * Shows one gift category, given at creation, in a four-column grid with each item's price, and
 * forwards the tapped gift to the listener. Items are bound straight from the list passed to
 * getInstance, so no request runs here. Selection is a flag on each GiftBean that the click
 * handler clears across the page before setting it on the tapped item. Also declares
 * OnGiftItemClickListener, the callback GiftDialog implements to learn which gift to send.
 */
package com.ll.spicechat.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.SystemUtil;

import java.util.List;

public class GiftFragment extends SimpleFragment {

    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;
    /**
     * Used directly as the adapter's data; when it is empty, the loading view set as the empty
     * view stays on screen.
     */
    private List<GiftBean>  giftList;
    private  GiftBean currentGift;
    private OnGiftItemClickListener onItemClickListener;

    /**
     * The list and listener are stored in fields, not in an arguments Bundle, so they exist only
     * on this instance.
     */
    public static GiftFragment getInstance( List<GiftBean>  list,OnGiftItemClickListener onItemClickListener){
        GiftFragment giftFragment = new GiftFragment();
        giftFragment.giftList=list;
        giftFragment.onItemClickListener=onItemClickListener;
        return  giftFragment;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();

    }

    private void initRecyclerView() {
        GridLayoutManager localLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.init(localLayoutManager,
                new BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_dailog_gift, giftList) {
                    @Override
                    protected void convert(BaseViewHolder helper, GiftBean item) {
                        ImageView imageView=helper.getView(R.id.ic_gift);
                        // Same sizing as the bag tab: a 1080 px screen gives a 270 x 151 px icon.
                        int width = SystemUtil.getScreenWidth(getActivity()) / 4;
                        int height = width * 9 / 16;
                        // LinearLayout params here, since the icon's parent in item_dailog_gift
                        // determines which params type applies.
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                        ImageUtil.showImg(imageView, item.getPicUrl());

                        // The price is the money value followed by the unit string, so money 30
                        // shows as "30" plus that unit.
                        helper.setText(R.id.gift_name, item.getPicName())
                                .setText(R.id.gift_money, item.getMoney() + getString(R.string.text_unit));


                        ((LinearLayout) helper.getView(R.id.root)).setBackground(getActivity().getResources().getDrawable(item.isSelected() ?
                                R.drawable.shape_red_stroke_bg : R.drawable.shape_gray_stroke_bg));
                    }
                }, false)
                .setEmptyView(getLoadingView())
                .removeItemDecoration()
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Resets every item on this page so only the tapped gift keeps the red
                        // border after notifyDataSetChanged rebinds the grid.
                        for (GiftBean item:(List<GiftBean>)adapter.getData()
                        ) {
                            item.setSelected(false);
                        }
                        ((GiftBean)adapter.getData().get(position)).setSelected(true);
                        adapter.notifyDataSetChanged();
                        currentGift= (GiftBean)adapter.getData().get(position);
                        // Passes the gift to the dialog, where it becomes the target of the send
                        // button.
                        onItemClickListener.click(currentGift);

                    }
                });
    }

    private View getLoadingView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_loading_layout, null, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_gift;
    }

    /**
     * Implemented by GiftDialog to receive the gift tapped in any tab.
     */
    public interface OnGiftItemClickListener {
        void click(GiftBean giftBean);
    }
}
