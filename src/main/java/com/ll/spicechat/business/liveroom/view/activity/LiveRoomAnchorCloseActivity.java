/*
 * Shows a summary after the host's live broadcast ends. The host's portrait, name and ID come from
 * the "hostUser" extra. Duration, viewers, reward count and new fans come from the "roomBean"
 * extra, and the revenue string comes from "roomRevenue". The close button finishes the activity,
 * and the download button is hidden.
 */
package com.ll.spicechat.business.liveroom.view.activity;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.databinding.ActLiveRoomCloseLayoutBinding;

public class LiveRoomAnchorCloseActivity extends SimpleActivity<ActLiveRoomCloseLayoutBinding> {

    private LiveRoomBean liveRoomBean;
    private LiveRoomBean hostUser;
    private String roomRevenue;

    @Override
    protected int getLayout() {
        return R.layout.act_live_room_close_layout;
    }

    @Override
    protected void initEventAndData() {
        // Both serializable extras are used below without null checks, so the caller must supply
        // both of them.
        liveRoomBean =(LiveRoomBean) getIntent().getSerializableExtra("roomBean");
        roomRevenue =getIntent().getStringExtra("roomRevenue");
        hostUser =(LiveRoomBean) getIntent().getSerializableExtra("hostUser");
        Log.i("yu","LiveRoomAnchor---- roomRevenue:"+roomRevenue);
        binding.anchorClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A null portrait URL clears the image instead of parsing it.
        binding.userPortrait.setImageURI(hostUser.getPortrait() == null ? null : Uri.parse(hostUser.getPortrait()));
        binding.userName.setText(String.valueOf(hostUser.getNickName()));
        binding.userId.setText("ID:"+hostUser.getShowId());

        binding.liveTime.setText(liveRoomBean.getLiveTime());
        binding.personNum.setText(String.valueOf(liveRoomBean.getSeePeopleNum()));
        binding.rewardPersonNum.setText(String.valueOf(liveRoomBean.getRewardTimes()));
        binding.newFansNum.setText(String.valueOf(liveRoomBean.getNewFansNum()));
        // The revenue extra is shown exactly as passed, followed by the localized diamonds label.
        binding.roomRevenue.setText(roomRevenue+"  / "+getString(R.string.live_diamonds));

        binding.liveDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Hidden, so its empty listener never receives taps.
        binding.liveDownload.setVisibility(View.GONE);
    }
}
