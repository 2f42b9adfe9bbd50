/*
 * Lists the users who are online in a live room, ten per page, using the room and host ids passed
 * in the intent. initData sends a request for the current value of pages. The observer then
 * rebuilds or extends liveRoomBeanList and hands that page to a shared helper, and the callback
 * given to the helper increases pages and fetches again. Refresh resets the page to 1 before
 * fetching. Tapping a portrait opens a popup for that user, unless the user is the host or the
 * current user.
 */
package com.ll.spicechat.business.liveroom.view.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.business.liveroom.view.popup.UserOnlinePopupWindow;
import com.ll.spicechat.databinding.ActLiveUserOnlineLayoutBinding;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveOnlineUserActivity extends SimpleActivity<ActLiveUserOnlineLayoutBinding> {

    private String roomId;
    private LiveRoomViewModel viewModel;
    private String hostUserId;
    /**
     * A 1-based page number that is sent as pageNo. Refresh sets it back to 1, and only the helper
     * callback increases it.
     */
    int pages = 1;
    /**
     * Stays null until the first successful response. Portrait taps index into this list by
     * adapter position.
     */
    private List<LiveRoomBean> liveRoomBeanList;



    @Override
    protected int getLayout() {
        return R.layout.act_live_user_online_layout;
    }

    @Override
    protected void initEventAndData() {
        binding.liveUserFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        roomId = getIntent().getStringExtra("roomId");
        hostUserId = getIntent().getStringExtra("hostUserId");
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.liveUserFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.recyclerView.init(linearLayoutManager, new BaseQuickAdapter<LiveRoomBean, BaseViewHolder>(R.layout.item_live_user_online, null) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRoomBean item) {
                SimpleDraweeView userIcon = helper.getView(R.id.user_portrait);
                ImageView sex = helper.getView(R.id.user_online_sex);
                // A null portrait URL clears the image instead of parsing it.
                userIcon.setImageURI(item.getPortrait() != null ? Uri.parse(item.getPortrait()) : null);
                helper.setText(R.id.user_name, item.getNickName());
                // A sex value of "1" shows one icon, and any other value shows the other.
                if (item.getSex().equals("1")) {
                    sex.setImageResource(R.drawable.live_boy);
                } else {
                    sex.setImageResource(R.drawable.live_girl);
                }
                helper.setGone(R.id.online_user_vip, item.getMemberSign() == 1);
                // Registers the portrait as a child-click target, so a tap on it reaches
                // onSimpleItemChildClick.
                helper.addOnClickListener(R.id.user_portrait);

            }

        }).setOnLoadMoreListener(() -> {
            // Load-more requests the current value of pages. The page number is advanced by the
            // helper callback in the observer, not here.
            initData();
        }).setOnRefreshListener(() -> {
            // Resetting to 1 makes the observer create a new list instead of appending to the old
            // one.
            pages = 1;
            initData();
        }).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.user_portrait) {
                    // The tapped user's id is compared with the host id and with the stored
                    // current user id, which is converted to a string. A match returns without
                    // opening the popup.
                    if (hostUserId.equals(liveRoomBeanList.get(position).getUserId())||
                            (liveRoomBeanList.get(position).getUserId().equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserId())))) {
                        // 自己
                        return;
                    }
                    // 别人
                    UserOnlinePopupWindow userOnlineRoomPopupWindow = new UserOnlinePopupWindow(LiveOnlineUserActivity.this, liveRoomBeanList.get(position).getUserId(), roomId, hostUserId.equals(String.valueOf(SharedPreferencesUtil.getInstance(mContext).getUserId())));
                    // The popup receives the tapped user, the room and a flag that is true when
                    // the current user is the room's host.
                    userOnlineRoomPopupWindow.showFullScreen(1);
                }
            }
        });
        // The observer is registered before the first request, so the first response is delivered
        // to it.
        initRecyclerViewData();
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // The request carries header info, the room id, the page number and a fixed page size of
        // 10.
        params.put("head", Tools.getUserHeadHttp(mContext));
        params.put("roomId", roomId);
        params.put("pageNo", pages);
        params.put("pageSize", 10);
        viewModel.getLiveRoomGuestsInfo(params);
    }

    private void initRecyclerViewData() {
        viewModel.getRoomLiveGuestResult.observe(this, bean -> {
            // A failed result leaves both the list and the adapter unchanged.
            if (bean.isSuccess()) {
                // Rebuilt on page 1 and appended to after, so it matches the rows a tap indexes.
                if (pages == 1) liveRoomBeanList = new ArrayList<>();
                liveRoomBeanList.addAll(bean.getDataCollection());
                // Receives only this page along with the page number and total page count. The
                // callback it is given advances pages and requests the next page.
                ViewUtils.setRecyclerViewData(binding.recyclerView, bean.getDataCollection(), pages, bean.getTotalPage(), () -> {
                    pages++;
                    initData();
                });
            }
        });
    }

}
