/*
 * Popup with the anchor's controls in a live room. It flips the camera, opens the room management
 * screen with the room and host ids, and opens the text message screen. The skin button is routed
 * through onClick and reported to the registered item listener. Each action except the camera flip
 * closes the popup.
 */
package com.ll.spicechat.business.liveroom.view.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.faceunity.nama.FURenderer;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseItemClickListener;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomAnchorManageActivity;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomTextSendActivity;
import com.ll.spicechat.databinding.AnchorOperationPopupBinding;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.widget.popup.BasePopupWindow;

import io.agora.capture.video.camera.CameraVideoManager;

public class AnchorOperationPopupWindow extends BasePopupWindow<BaseBean, AnchorOperationPopupBinding> implements View.OnClickListener {
    private BaseItemClickListener listener;

    public void setOnSelectItemListener(BaseItemClickListener listener) {
        this.listener = listener;
    }

    public AnchorOperationPopupWindow(Context context, String roomId, CameraVideoManager cameraVideoManager, FURenderer fuRenderer, LiveRoomBean hostUser) {
        super(context);
        // The flip acts on the camera without dismissing, so the anchor can flip repeatedly.
        binding.userFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraVideoManager.switchCamera();
            }
        });
        binding.userManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveRoomAnchorManageActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("hostUserId", hostUser.getUserId());
                context.startActivity(intent);
                // Dismisses after launching the activity, so the popup is gone when the user
                // returns.
                AnchorOperationPopupWindow.this.dismiss();
            }
        });
        binding.userSkin.setOnClickListener(this);
        binding.userMessage.setOnClickListener(v -> {
            dismiss();
            LiveRoomTextSendActivity.gotoActivity(context, roomId, null);
        });
    }

    @Override
    public void onClick(View v) {
        // Without a listener the skin button does nothing, not even dismiss.
        if (listener != null) {
            dismiss();
            // The listener tells this click apart by the fixed string and number 3325.
            listener.onItemClick("3325", 3325);
        }
    }

    /**
     * Left empty, so these base-class positioning hooks do nothing for this popup.
     */
    @Override
    protected void showBelowAnchor(View anchor) {
    }

    @Override
    protected void showAboveAnchor(View anchor) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.anchor_operation_popup;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
