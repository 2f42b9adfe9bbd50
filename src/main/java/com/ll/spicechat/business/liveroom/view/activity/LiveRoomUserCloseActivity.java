/*
 * Shows a host's info for the room and user ids in the intent, lets the viewer follow or unfollow
 * that host, and lists other live rooms two per request in a two-column grid. Server replies
 * arrive through LiveRoomViewModel LiveData observers registered in initCloseLiveRoomObserver.
 * That method also creates the view model, so it must run before any request. The follow button
 * picks add or remove from the loaded bean, and the result observers update both the button and
 * the bean's follow flag. Tapping a room asks to enter it, and on success opens
 * LiveViewingActivity with type false.
 */
package com.ll.spicechat.business.liveroom.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.databinding.ActLiveRoomCloseUserLayoutBinding;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomUserCloseActivity extends SimpleActivity<ActLiveRoomCloseUserLayoutBinding> {
    private LiveRoomViewModel viewModel;
    /**
     * Parsed from string extras in initEventAndData. Both are sent to load the host info, and
     * userId is also the follow target.
     */
    private int roomId, userId;
    /**
     * 用户主播信息bean
     */
    private LiveRoomBean liveRoomBean;

    /**
     * recyclerView布局使用
     */
    private int photoWidth, photoHeight;


    /**
     * Starts at 1 and is sent as currentPage by initData; only the callback passed to
     * setRecyclerViewData increments it.
     */
    int pages = 1;

    @Override
    protected int getLayout() {
        return R.layout.act_live_room_close_user_layout;
    }

    @Override
    protected void initEventAndData() {

        // Creates viewModel, so it must come before the getLiveRoomInfoByClose request and before
        // any click handler runs.
        initCloseLiveRoomObserver();
        // Integer.parseInt throws NumberFormatException if either extra is missing or is not a
        // plain integer.
        roomId = Integer.parseInt(getIntent().getStringExtra("roomId"));
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));

        viewModel.getLiveRoomInfoByClose(Tools.getUserHeadHttp(mContext), roomId, userId);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.userFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //是否关注的判断
                if (liveRoomBean == null) {
                    // Clicks before the host info arrives are ignored, since the current follow
                    // state is not known yet.
                    return;
                }
                // A flag of 1 means followed, so the click unfollows; any other value follows. The
                // button changes only when the matching result observer sees a success.
                if (liveRoomBean.getIsFollow() == 1) {
                    viewModel.delFollow(Tools.getUserHeadHttp(mContext), String.valueOf(userId));
                } else {
                    viewModel.addFollow(Tools.getUserHeadHttp(mContext), String.valueOf(userId));
                }
            }
        });

        binding.newBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests whatever page pages holds now; the reply replaces the current list.
                initData();
            }
        });

        //控制列表项宽高比
        photoWidth = (SystemUtil.getScreenWidth(mContext) - 40) / 2;
        // Each cell is half the screen width less 40, with a height of 4/3 of that width. A
        // 1080-wide screen gives (1080-40)/2 = 520 wide and 520*4/3 = 693 tall after integer
        // division.
        photoHeight = photoWidth * 4 / 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.init(gridLayoutManager, new BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_live_room, null) {
            @Override
            protected void convert(BaseViewHolder helper, HomeBean item) {
                //设置列表项宽高比
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                // New params with the precomputed size are set on every bind, so recycled views
                // keep the same cell size.
                ImageView imageView = ((ImageView)helper.getView(R.id.img_bg));
                imageView.setLayoutParams(layoutParams);
                helper.setText(R.id.room_name, item.getRoomName())
                        .setText(R.id.online_users, String.valueOf(item.getRoomPeopleNum()));

                ImageUtil.showRoundImg(imageView, item.getHeadm());

                // An empty region hides the location label instead of showing blank text.
                if (item.getRegion().isEmpty()) {
                    helper.setGone(R.id.item_location, true);
                } else {
                    helper.setText(R.id.item_location, item.getRegion());
                }
            }
        }, false).setEmptyView(ViewUtils.getEmptyView(mContext, R.drawable.empty_interview_icon,
                R.string.live_user_recommend)).removeItemDecoration()
                .setOnLoadMoreListener(() -> {
                    // Load-more only ends the refresh indicator; new rooms come from the new-batch
                    // button through initData.
                    binding.recyclerView.setRefreshing(false);
                }
                ).addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                        HomeBean bean = (HomeBean) baseQuickAdapter.getItem(i);
                        String roomId = bean.getLiveRoomId();
                        // The enter observer reads enterRoomId, so the id is stored before the
                        // enter request is sent.
                        enterLiveRoomObserver(roomId);
                        viewModel.enterLiveRoom(Tools.getUserHeadHttp(mContext), bean.getLiveRoomId());
                    }
                });
        initData();
    }

    /**
     * 关闭页面主播信息订阅
     */
    private void initCloseLiveRoomObserver() {

        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);

        viewModel.getLiveRoomInfoByClose.observe(this, bean -> {
            if (bean.isSuccess()) {
                liveRoomBean = bean.getDataCollection();
                // A null portrait passes a null URI instead of parsing a missing string.
                binding.userPortrait.setImageURI(liveRoomBean.getPortrait() == null ? null : Uri.parse(liveRoomBean.getPortrait()));
                binding.lookNum.setText(liveRoomBean.getSeePeopleNum() + getString(R.string.live_look));
                binding.userName.setText(String.valueOf(liveRoomBean.getNickName()));

                if (liveRoomBean.getIsFollow() == 1) {
                    binding.followText.setVisibility(View.GONE);
                    binding.userFollow.setText(getString(R.string.text_followed));
                    binding.userFollow.setTextColor(Color.rgb(254, 48, 124));
                    binding.userFollow.setBackground(getDrawable(R.drawable.shape_live_close_btn1));
                } else {
                    binding.followText.setVisibility(View.VISIBLE);
                    binding.userFollow.setText(getString(R.string.text_follow));
                    binding.userFollow.setTextColor(Color.rgb(255, 255, 255));
                    binding.userFollow.setBackground(getDrawable(R.drawable.shape_live_close_btn));
                }
            }
        });
        viewModel.delFollowResult.observe(this, bean -> {
            if (bean.isSuccess()) {
                binding.followText.setVisibility(View.VISIBLE);
                binding.userFollow.setText(getString(R.string.text_follow));
                binding.userFollow.setTextColor(Color.rgb(255, 255, 255));
                binding.userFollow.setBackground(getDrawable(R.drawable.shape_live_close_btn));
                // Updating the bean's flag makes the next click choose follow rather than
                // unfollow.
                liveRoomBean.setIsFollow(0);
            }
        });

        viewModel.addFollowResult.observe(this, bean -> {
            if (bean.isSuccess()) {
                binding.followText.setVisibility(View.GONE);
                binding.userFollow.setText(getString(R.string.text_followed));
                binding.userFollow.setTextColor(Color.rgb(254, 48, 124));
                binding.userFollow.setBackground(getDrawable(R.drawable.shape_live_close_btn1));
                // Updating the bean's flag makes the next click choose unfollow rather than
                // follow.
                liveRoomBean.setIsFollow(1);
            }
        });
        viewModel.getRoomListResult.observe(this, bean -> {
            // The refresh indicator stops on every reply, whether it succeeded or not.
            binding.recyclerView.setRefreshing(false);
            if (bean.isSuccess()) {
                //清除历史数据
                binding.recyclerView.setNewData(null);
                // Clearing first makes each reply replace the list rather than add to it. The
                // helper gets the current page and the page count, and its callback increments
                // pages and turns load-more off.
                ViewUtils.setRecyclerViewData(binding.recyclerView, bean.getDataCollection().getData(), pages, bean.getDataCollection().getPageCount(), ()->{
                    pages++;
                    binding.recyclerView.setEnableLoadMore(false);
                });
            }
        });
    }

    private void initData() {

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("serviceName", "MLiveRoomService");
        stringObjectMap.put("currentPage", pages);
        // Each request asks for two rooms.
        stringObjectMap.put("pageSize", 2);
        viewModel.getLiveRoomList(Tools.getUserHeadHttp(mContext), stringObjectMap);

    }

    private String enterRoomId;

    /**
     * 加入直播间订阅
     */
    private void enterLiveRoomObserver(String roomId) {
        enterRoomId = roomId;
        // Only one observer is ever registered. Later clicks only update enterRoomId, which the
        // observer reads when the reply comes, so each success opens one screen.
        if (viewModel.enterLiveRoomResult.hasObservers()) return;
        viewModel.enterLiveRoomResult.observe(this, bean -> {
            if (bean.isSuccess()) {
                Intent intent = new Intent(mContext, LiveViewingActivity.class);
                intent.putExtra("roomId", enterRoomId);
                // false is sent where the start screen sends its type field, which is true.
                intent.putExtra("type", false);
                intent.putExtra("videoUrl", bean.getDataCollection().getVideoUrl());
                intent.putExtra("isForbiddenSpeech", bean.getDataCollection().getIsForbidden());
                // SINGLE_TOP reuses a LiveViewingActivity that is already on top instead of
                // stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                ToastUtil.shortShow(bean.getResultMessage());
            }
        });
    }
}
