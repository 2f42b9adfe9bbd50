/*
 * Shows a paged two-column grid of live rooms from the viewmodel's not-followed room request, and
 * enters a room when a card is tapped. A followed-rooms request is also sent at start, but its
 * result only advances its own page counter. Entering a room takes a tap, which records the room
 * id and sends the request, and then a single shared observer that opens LiveViewingActivity or
 * shows the server message.
 */
package com.ll.spicechat.business.liveroom.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleVFragment;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.business.liveroom.view.activity.LiveViewingActivity;
import com.ll.spicechat.databinding.LiveFollowFragBinding;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomFollowFragment extends SimpleVFragment<LiveFollowFragBinding> {

    private LiveRoomViewModel viewModel;

    @Override
    protected void initEventAndData() {
        initLiveDataObserver();
        //初始化照片宽高
        photoWidth = (SystemUtil.getScreenWidth(mContext) - 40) / 2;
        photoHeight = photoWidth * 4 / 3;

        GridLayoutManager homeLayoutManager = new GridLayoutManager(mContext, 2);

        homeLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerViewRecommend.init(homeLayoutManager, new BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_live_room, null) {
            @Override
            protected void convert(BaseViewHolder helper, HomeBean item) {
                // Each card image gets the precomputed size, so both columns line up whatever the
                // image's own size.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                ImageView userImage = (ImageView) helper.getView(R.id.img_bg);
                userImage.setLayoutParams(params);
                helper.setText(R.id.room_name, item.getRoomName())
                        .setText(R.id.online_users, String.valueOf(item.getRoomPeopleNum()));
                ImageUtil.showRoundImg(userImage, item.getHeadm());
                // Region is expected to be non-null; an empty one hides the location label.
                if (item.getRegion().isEmpty()) {
                    helper.setGone(R.id.item_location, true);
                } else {
                    helper.setText(R.id.item_location, item.getRegion());
                }
            }
        }).setEmptyView(ViewUtils.getEmptyView(mContext, R.drawable.empty_interview_icon, R.string.add))
                .setOnRefreshListener(() -> {
                    // Refresh restarts at page 1. Load-more reuses pagesRecommend, which the
                    // observer has already moved past the last loaded page.
                    pagesRecommend = 1;
                    initDataNotFollow();
                })
                .setOnLoadMoreListener(() -> initDataNotFollow())
                .removeItemDecoration()
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The pending id is recorded before the request is sent, so the result can
                        // be matched to this tap.
                        HomeBean homeBean = (HomeBean) adapter.getItem(position);
                        enterLiveRoomObserver(homeBean.getLiveRoomId());
                        viewModel.enterLiveRoom(Tools.getUserHeadHttp(LiveRoomFollowFragment.this.mContext), homeBean.getLiveRoomId());
                    }
                });

        initData();
        initDataNotFollow();
    }

    /**
     * Next page numbers for the followed and the not-followed requests; each is advanced only by
     * its observer after a success.
     */
    int pages = 1;
    int pagesRecommend = 1;

    private int photoHeight;
    private int photoWidth;

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pages);
        map.put("pageSize", 10);
        viewModel.getFollowLiveRooms(map);
    }

    private void initDataNotFollow() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pagesRecommend);
        map.put("pageSize", 10);
        viewModel.getNotFollowLiveRooms(map);
    }

    private void initLiveDataObserver() {
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
        viewModel.followLiveRoomsResult.observe(this, baseBean -> {
            if (baseBean.isSuccess()) {
                pages++;
            }
        });
        viewModel.notFollowLiveRoomsResult.observe(this, baseBean -> {
            if (baseBean.isSuccess()) {
                // pagesRecommend++ passes the page just loaded to ViewUtils, then advances the
                // counter for the next load-more.
                ViewUtils.setRecyclerViewData(binding.recyclerViewRecommend, baseBean.getDataCollection(), pagesRecommend++, baseBean.getTotalPage(), () -> initDataNotFollow());
            }
        });
    }

    private String pendingRoomId;
    private boolean enterRoomObserved;

    /**
     * Registers the observer only once; later calls only replace pendingRoomId, so a second tap
     * before a result makes that result open the newer room.
     */
    private void enterLiveRoomObserver(String roomId) {
        if (enterRoomObserved) {
            pendingRoomId = roomId;
            return;
        }
        enterRoomObserved = true;
        viewModel.enterLiveRoomResult.observe(this, baseBean -> {
            // Results with no pending id are ignored. The id is cleared before use, so each result
            // opens at most one screen.
            if (pendingRoomId == null) {
                return;
            }
            String id = pendingRoomId;
            pendingRoomId = null;
            if (baseBean.isSuccess()) {
                Intent intent = new Intent(mContext, LiveViewingActivity.class);
                intent.putExtra("roomId", id);
                intent.putExtra("type", false);
                intent.putExtra("isForbiddenSpeech",baseBean.getDataCollection().getIsForbidden());
                intent.putExtra("videoUrl",baseBean.getDataCollection().getVideoUrl());
                // SINGLE_TOP stops a second launch from stacking another LiveViewingActivity on
                // top of one already at the top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                ToastUtil.shortShow(baseBean.getResultMessage());
            }
        });
        // This is set after observe, so a value that LiveData replays to the new observer during
        // registration finds no pending id and is dropped.
        pendingRoomId = roomId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_follow_frag;
    }


}
