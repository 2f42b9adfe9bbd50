/*
 * Shows management actions for one user in a live room: kicking the user out, muting the user, or
 * closing the popup. Each of the two server actions builds a request map from the current user's
 * head value, the room id, a flag set to 1 and the target's user id. It runs the call on an IO
 * thread, shows a toast on the main thread, and adds the subscription to the popup's shared
 * disposable container. The popup stays open after either request, whatever the result.
 */
package com.ll.spicechat.business.liveroom.view.popup;

import android.content.Context;
import android.view.View;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.R;
import com.ll.spicechat.business.liveroom.model.LiveRoomApiService;
import com.ll.spicechat.databinding.PopupLiveUserManageBinding;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.popup.BasePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UserManagePopupWindow extends BasePopupWindow<UserBean, PopupLiveUserManageBinding> {

    /**
     * Target user passed in by the caller. The click handlers below read the constructor parameter
     * of the same name, which shadows this field inside the constructor.
     */
    private UserBean liveRoomBean;

    public UserManagePopupWindow(Context context, UserBean liveRoomBean, String roomId) {
        super(context);
        this.liveRoomBean = liveRoomBean;

        binding.kickOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new map is built on each click, so repeated taps send repeated independent
                // requests.
                Map<String, Object> map = new HashMap<>();
                map.put("head", Tools.getUserHeadHttp(mContext));
                map.put("roomId", roomId);
                // The flag 1 together with roomId and guestId forms the kick-out request for this
                // room and target user.
                map.put("isKickOut", 1);
                map.put("guestId", liveRoomBean.getUserId());

                // The success toast is shown for any emitted BaseBean, without inspecting its
                // contents; only an error signal from the stream leads to the failure toast.
                getComDisposable().add(LiveRoomApiService.INSTANCE.kickOutLiveRoom(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean liveRoomBeanBaseBean) {
                        ToastUtil.shortShow("操作成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.shortShow("操作失败");
                    }
                }));
            }
        });

        binding.forbiddenSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built the same way as the kick-out map, except that the isForbidden flag
                // replaces isKickOut and the request goes to forbiddenSpeech.
                Map<String, Object> map = new HashMap<>();
                map.put("head", Tools.getUserHeadHttp(mContext));
                map.put("roomId", roomId);
                map.put("isForbidden", 1);
                map.put("guestId", liveRoomBean.getUserId());

                // Same threading and toast handling as the kick-out request; the subscription
                // joins the same disposable container.
                getComDisposable().add(LiveRoomApiService.INSTANCE.forbiddenSpeech(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean liveRoomBeanBaseBean) {
                        ToastUtil.shortShow("操作成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.shortShow("操作失败");
                    }
                }));
            }
        });

        binding.channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without sending any request.
                dismiss();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_live_user_manage;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected void showAboveAnchor(View anchorView) {

    }

    @Override
    protected void showBelowAnchor(View anchorView) {

    }
}
