/*
 * Shows the users who have been muted in one live room, as a paged list, and lets each row be
 * unmuted or opened as a profile popup. initData asks the view model for the current page, and the
 * list observer stores each reply in liveRoomBeanList and hands it to the recycler view. Scrolling
 * to the end calls initData again. An unmute goes through forbiddenSpeech, and its success
 * observer resets page to 1 and reloads, so the list is rebuilt from the server after every
 * change.
 */
package com.ll.spicechat.business.liveroom.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleVFragment;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.business.liveroom.view.popup.UserOnlinePopupWindow;
import com.ll.spicechat.databinding.LiveRecommendFragBinding;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 禁言列表
 */
public class LiveRoomForbiddenSpeechFragment extends SimpleVFragment<LiveRecommendFragBinding> {
    /**
     * Obtained with this fragment as owner in initEventAndData, so it is not shared with other
     * fragments; every observer and request here relies on it being set first.
     */
    private LiveRoomViewModel viewModel;

    private String roomId;
    private String hostUserId;
    private Context context;

    /**
     * Holds the same rows as the adapter, in the same order, because child-click positions are
     * used to index it.
     */
    private List<LiveRoomBean> liveRoomBeanList = new ArrayList<>();
    /**
     * The next page number to request, starting at 1; it is reset to 1 after a successful unmute.
     */
    private int page = 1;

    /**
     * roomId and hostUserId go into the arguments as well as the fields, because only the
     * arguments are restored when the system recreates the fragment; context is kept in the field
     * only.
     */
    public static LiveRoomForbiddenSpeechFragment LiveRoomForbiddenSpeechFragment(String roomId, Context context,
                                                                                  String hostUserId) {
        LiveRoomForbiddenSpeechFragment fragment = new LiveRoomForbiddenSpeechFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putString("hostUserId", hostUserId);
        fragment.setArguments(args);
        fragment.roomId = roomId;
        fragment.context = context;
        fragment.hostUserId = hostUserId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_recommend_frag;
    }

    @Override
    protected void initEventAndData() {
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
        // Reading back from the arguments restores roomId and hostUserId when the fragment was
        // recreated without the factory.
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            hostUserId = getArguments().getString("hostUserId");
        }
        // A recreated fragment has no context from the factory, so the base fragment's mContext is
        // used for the popup instead.
        if (context == null) {
            context = mContext;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.init(linearLayoutManager, new BaseQuickAdapter<LiveRoomBean,
                BaseViewHolder>(R.layout.item_live_anchor_manage, null) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRoomBean item) {
                SimpleDraweeView portrait = helper.getView(R.id.user_portrait);
                ImageView sex = helper.getView(R.id.user_sex);

                portrait.setImageURI(Uri.parse(item.getPortrait()));
                helper.setText(R.id.user_name, item.getNickName());
                // Only the string "1" gets the boy icon; any other value shows the girl icon.
                if (item.getSex().equals("1")) {
                    sex.setImageResource(R.drawable.live_boy);
                } else {
                    sex.setImageResource(R.drawable.live_girl);
                }
                helper.setText(R.id.anchor_time, item.getTime());
                // Registering both child views routes their taps to onSimpleItemChildClick below.
                helper.addOnClickListener(R.id.cancel);
                helper.addOnClickListener(R.id.user_portrait);
            }
        }, false).setEmptyView(ViewUtils.getEmptyView(mContext))
                .setOnLoadMoreListener(() -> initData()).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cancel:
                        Map<String, Object> map = new HashMap<>();
                        map.put("head", Tools.getUserHeadHttp(mContext));
                        map.put("roomId", roomId);
                        // "0" is sent as isForbidden, which lifts the mute for the row's guestId;
                        // the list is refreshed by the forbiddenSpeechResult observer, not here.
                        map.put("isForbidden", "0");
                        map.put("guestId", liveRoomBeanList.get(position).getGuestId());
                        viewModel.forbiddenSpeech(map);
                        break;
                    case R.id.user_portrait:
                        // The last argument is true when the tapped row's user is the room's host.
                        new UserOnlinePopupWindow(context, liveRoomBeanList.get(position).getUserId(), roomId,
                                hostUserId.equals(liveRoomBeanList.get(position).getUserId())).showFullScreen(1);
                        break;
                    default:
                        break;
                }
            }
        });
        forbiddenSpeechListObserver();
        initData();
    }

    private void forbiddenSpeechListObserver() {
        // A failed unmute changes nothing, and the list stays as it is.
        viewModel.forbiddenSpeechResult.observe(this, result -> {
            if (result.isSuccess()) {
                page = 1;
                initData();
            }
        });
        /**
         * 获取禁言,踢人
         */
        viewModel.forbiddenKickOutUsersInfoResult.observe(this, liveRoomBeanBaseBean -> {
            if (liveRoomBeanBaseBean.isSuccess()) {
                // The first page replaces the list and a later page is appended, so click
                // positions index the rows shown.
                if (page == 1) {
                    liveRoomBeanList = new ArrayList<>();
                }
                liveRoomBeanList.addAll(liveRoomBeanBaseBean.getDataCollection());
                // Each reply moves page on, so scrolling to the end asks for the next page.
                ViewUtils.setRecyclerViewData(binding.recyclerView, liveRoomBeanBaseBean.getDataCollection(), page++,
                        liveRoomBeanBaseBean.getTotalPage(), () -> {
                            initData();
                        });
            }
        });
    }

    /**
     * 获取禁言列表
     */
    private void initData() {
        // Same request as the kick-out list except for type, which is 1 here and 2 there; pageNo
        // is read from page when the request is sent, so it carries the value left by the last
        // reply.
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("roomId", roomId);
        map.put("pageNo", page);
        map.put("type", 1);
        viewModel.getForbiddenKickOutUsersInfo(map);
    }

}
