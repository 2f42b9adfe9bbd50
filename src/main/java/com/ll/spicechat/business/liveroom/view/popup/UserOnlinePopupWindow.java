/*
 * Shows a profile card for one live-room user, loaded from the server by profile id as soon as the
 * popup is constructed. No view is filled and no button gets a click handler until that request
 * succeeds. The loaded UserBean is kept in a field that every handler reads. The follow button
 * toggles following and flips the bean's follow flag. The remind button opens the text-send screen
 * addressed to this user. Homepage and report open other screens. The administration button is
 * shown only when the caller passes canManage, and it replaces this popup with
 * UserManagePopupWindow for the same user and room.
 */
package com.ll.spicechat.business.liveroom.view.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.model.LiveRoomApiService;
import com.ll.spicechat.business.liveroom.view.activity.LiveRoomTextSendActivity;
import com.ll.spicechat.business.profire.ComplaintActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.databinding.PopupLiveUserBinding;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.popup.BasePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UserOnlinePopupWindow extends BasePopupWindow<LiveRoomBean, PopupLiveUserBinding> {

    /**
     * Null until the profile request succeeds. After that, all click handlers read it, and follow
     * taps update its follow flag so that the next tap sends the opposite request.
     */
    private UserBean userBean;

    public UserOnlinePopupWindow(Context context, String profileId, String roomId, boolean canManage) {
        super(context);

        Map<String, Object> map = new HashMap<>();
        // The head value is taken from the application instance here, while the click handlers
        // later use mContext.
        map.put("head", Tools.getUserHeadHttp(DefaultApplication.getInstance()));
        map.put("profileId", profileId);

        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // callback can touch the binding views directly. The subscription is held in the popup's
        // disposable container.
        getComDisposable().add(LiveRoomApiService.INSTANCE.getProfileData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<UserBean>>() {
            @Override
            public void accept(BaseBean<UserBean> userBaseBean_ProfireNew) {
                userBean = userBaseBean_ProfireNew.getDataCollection();

                // Only memberSign 1 shows the VIP badge; any other value, such as 0, hides it.
                binding.liveUserVip.setVisibility(userBaseBean_ProfireNew.getDataCollection().getMemberSign() == 1? View.VISIBLE : View.GONE);
                binding.liveUserRemind.setText("@Ta");

                // The followed look uses a leading follower icon and text colour #66FFFFFF, which
                // is white with alpha 0x66 (102 of 255, about 40% opacity). The unfollowed look
                // has no icon and solid white text.
                if (userBean.isFollowFlag()) {
                    binding.liveUserFollow.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.icon_user_follower), null, null, null);
                    binding.liveUserFollow.setText(mContext.getString(R.string.text_followed));
                    binding.liveUserFollow.setTextColor(Color.parseColor("#66FFFFFF"));
                } else {
                    binding.liveUserFollow.setCompoundDrawables(null, null, null, null);
                    binding.liveUserFollow.setText(mContext.getString(R.string.text_follow));
                    binding.liveUserFollow.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // Managing is decided by the caller's canManage flag, not by the loaded profile.
                binding.liveUserAdministration.setVisibility(canManage? View.VISIBLE : View.GONE);

                Uri uri = Uri.parse(userBean.getPortrait());
                binding.userPortrait.setImageURI(uri);

                // Sex 1 shows the boy image and 2 shows the girl image; any other value leaves the
                // image the layout already holds.
                if (userBean.getSex() == 1) {
                    binding.liveUserSex.setImageResource(R.drawable.live_boy);
                }

                if (userBean.getSex() == 2) {
                    binding.liveUserSex.setImageResource(R.drawable.live_girl);
                }

                binding.liveUserName.setText(String.valueOf(userBean.getNickName()));
                // For example, a showId of 12345 is displayed as "ID: 12345".
                binding.liveUserId.setText("ID: " + String.valueOf(userBean.getShowId()));

                binding.liveUserFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chooses unfollow or follow from the bean's current flag. The button look
                        // and the flag change only in the success callback, so a failed request
                        // leaves both as they were and shows the error's message instead.
                        if (userBean.isFollowFlag()) {
                            getComDisposable().add(LiveRoomApiService.INSTANCE.delFollow(Tools.getUserHeadHttp(mContext), String.valueOf(userBean.getUserId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<String>>() {
                                @Override
                                public void accept(BaseBean<String> baseBean) {
                                    // Restores the same unfollowed look that the initial setup
                                    // applies.
                                    binding.liveUserFollow.setCompoundDrawables(null, null, null, null);
                                    binding.liveUserFollow.setText(mContext.getString(R.string.text_follow));
                                    binding.liveUserFollow.setTextColor(Color.parseColor("#FFFFFF"));
                                    // Keeping the flag in step with the server result makes the
                                    // next tap send addFollow.
                                    userBean.setFollowFlag(false);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    ToastUtil.shortShow(throwable.getMessage());
                                }
                            }));
                        } else {
                            getComDisposable().add(LiveRoomApiService.INSTANCE.addFollow(Tools.getUserHeadHttp(mContext), String.valueOf(userBean.getUserId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean<String>>() {
                                @Override
                                public void accept(BaseBean<String> baseBean) {
                                    binding.liveUserFollow.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.icon_user_follower), null, null, null);
                                    binding.liveUserFollow.setText(mContext.getString(R.string.text_followed));
                                    binding.liveUserFollow.setTextColor(Color.parseColor("#66FFFFFF"));
                                    // Marks the user as followed so that the next tap sends
                                    // delFollow.
                                    userBean.setFollowFlag(true);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    ToastUtil.shortShow(throwable.getMessage());
                                }
                            }));
                        }
                    }
                });

                binding.liveUserRemind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the profile into a LiveRoomBean, turning sex, showId and userId
                        // into strings, because the text-send screen takes that bean type along
                        // with the room id.
                        LiveRoomBean liveBean = new LiveRoomBean();
                        liveBean.setSex(String.valueOf(userBean.getSex()));
                        liveBean.setPortrait(userBean.getPortrait());
                        liveBean.setShowId(String.valueOf(userBean.getShowId()));
                        liveBean.setUserId(String.valueOf(userBean.getUserId()));
                        liveBean.setMemberSign(userBean.getMemberSign());
                        liveBean.setNickName(userBean.getNickName());
                        liveBean.setVipSignSmallImg(userBean.getVipSignSmallImg());

                        LiveRoomTextSendActivity.gotoActivity(mContext, roomId, liveBean);
                        // The popup closes once the text-send screen has been started.
                        dismiss();
                    }
                });

                binding.liveUserHomepage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ProfireNewActivity.class);
                        // The homepage screen receives the user id under the "user_id" key, while
                        // the report screen below uses Constants.EXTRA_KEY; both get the value
                        // exactly as getUserId returns it.
                        intent.putExtra("user_id", userBean.getUserId());
                        mContext.startActivity(intent);

                    }
                });

                binding.liveUserReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ComplaintActivity.class);
                        intent.putExtra(Constants.EXTRA_KEY, userBean.getUserId());
                        mContext.startActivity(intent);
                    }
                });

                binding.liveUserAdministration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This popup is dismissed first, then the management popup is opened in
                        // its place.
                        dismiss();
                        managePopup(userBean, roomId);
                    }
                });

            }
        }, new Consumer<Throwable>() {
            // A failed profile request leaves the card as inflated, with no click handlers
            // attached.
            @Override
            public void accept(Throwable throwable) {

            }
        }));
    }

    /**
     * Opens UserManagePopupWindow with the same context, loaded user and room id, so its kick-out
     * and mute requests target this user in this room.
     */
    private void managePopup(UserBean userBean, String roomId) {
        UserManagePopupWindow popupWindow = new UserManagePopupWindow(mContext, userBean, roomId);
        popupWindow.showFullScreen(1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.popup_live_user;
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
