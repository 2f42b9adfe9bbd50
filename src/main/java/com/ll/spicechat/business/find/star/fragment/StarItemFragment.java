/*
 * Shows one image from a user's gallery full screen, with that user's name, avatar, status and
 * like count, and turns taps on the overlay into server requests. The factory sets the gallery,
 * image type and index before the view exists. initEventAndData then picks the VideoBean at that
 * index, buys it first when needed, and fills the views. Each click handler sends a signed request
 * through helper, updates the widgets and the shared imageData or itemData on success, and toasts
 * the server message otherwise. Several handlers cast the host activity to PicturePlayerActivity
 * for its loading indicator and gift view.
 */
package com.ll.spicechat.business.find.star.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.base.SimpleMediaFragment;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.mediaplayer_list.PicturePlayerActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GalleryBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.UpVoteBean;
import com.ll.spicechat.module.bean.com.VideoOrderBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.BalanceUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.nim.UserInfoHelper;
import com.ll.spicechat.view.GiftDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 功能：明星card详情
 *
 */
public class StarItemFragment extends SimpleMediaFragment {

    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.is_loading)
    ProgressBar isLoading;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.state)
    TextView onlineState;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.is_friend)
    ImageView isFriend;
    @BindView(R.id.star1)
    RadioButton isFollow;
    @BindView(R.id.star_number)
    TextView starNumber;
    @BindView(R.id.mili)
    TextView mili;
    @BindView(R.id.user_layout)
    LinearLayout userLayout;
    @BindView(R.id.right_menu_layout)
    LinearLayout rightLayout;
    @BindView(R.id.player_video)
    TextView videoBtn;

    /**
     * 当前的model
     */
    private GalleryBean itemData;
    /**
     * The entry of itemData's image list at position, cached by initEventAndData; buy and upVote
     * change this same object, so the list entry also carries the new purchase flag and like
     * count.
     */
    private VideoBean imageData;
    /**
     * Kind of gallery being shown: 5 triggers the purchase check on open, and 4 makes upVote send
     * the image URL as its id.
     */
    private int imageType;
    /**
     * Index into itemData.getImageVos(); it must lie inside that list or initEventAndData fails on
     * get.
     */
    private int position;

    /**
     * Use this instead of the constructor, because initEventAndData reads itemData, imageType and
     * position without null checks.
     */
    public static StarItemFragment getInstance(GalleryBean item, int imageType, int position) {
        StarItemFragment fragment = new StarItemFragment();
        fragment.itemData = item;
        fragment.imageType = imageType;
        fragment.position = position;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_picture_player;
    }

    @Override
    protected void initEventAndData() {
        // The list entry is cast to VideoBean and kept by reference, so later setters act on the
        // list entry itself.
        imageData = (VideoBean) itemData.getImageVos().get(position);

        // A type 5 photo with purchase flag 1 is bought as soon as the page opens; the request is
        // asynchronous, so showPicture below runs first and buy redraws the picture on success.
        if (imageType == 5 && ((VideoBean) itemData.getImageVos().get(position)).getPurchaseFlag() == 1) {
            buy();
        }

        showPicture();
        isFollow.setChecked(imageData.isUpVote());
        starNumber.setText(String.valueOf(imageData.getUpVoteCount()));
        name.setText(itemData.getNickName());

        ImageUtil.showCircleImg(photo, itemData.getPortrait());

        // Both icons get explicit bounds because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
        Drawable toVideo = ContextCompat.getDrawable(getActivity(), R.drawable.player_video);
        Drawable toChat = ContextCompat.getDrawable(getActivity(), R.drawable.icon_star_message);
        toVideo.setBounds(0, 0, toVideo.getMinimumWidth(), toVideo.getMinimumHeight());
        toChat.setBounds(0, 0, toChat.getMinimumWidth(), toChat.getMinimumHeight());

        // Button label: chat and voice both 1, or both 3, show the chat icon and text; any other
        // pair, e.g. chat 1 and voice 2, keeps the video icon with the layout's text.
        if (itemData.getChatState() == 1 && itemData.getVoiceChatState() == 1) {
            videoBtn.setCompoundDrawables(null, toChat, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else if (itemData.getChatState() == 3 && itemData.getVoiceChatState() == 3) {
            videoBtn.setCompoundDrawables(null, toChat, null, null);
            videoBtn.setText(getString(R.string.text_chat));
        } else {
            videoBtn.setCompoundDrawables(null, toVideo, null, null);
        }

        // Status badge: both states 1 reads offline, either state 3 reads busy, anything else
        // online; e.g. chat 2 and voice 3 gives busy.
        if (itemData.getChatState() == 1 && itemData.getVoiceChatState() == 1) {
            onlineState.setText(getString(R.string.text_offline));
            Drawable dr = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.grey);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            onlineState.setCompoundDrawables(dr, null, null, null);
        } else if (itemData.getChatState() == 3 || itemData.getVoiceChatState() == 3) {
            onlineState.setText(getString(R.string.text_busy));
            Drawable dr = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.red);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            onlineState.setCompoundDrawables(dr, null, null, null);
        } else {
            onlineState.setText(getString(R.string.text_online));
            Drawable dr = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.green);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            onlineState.setCompoundDrawables(dr, null, null, null);
        }
        // The follow button is hidden once the viewer already follows this user; follow() hides it
        // too after a successful request.
        isFriend.setVisibility(itemData.isFollowFlag() ? View.GONE : View.VISIBLE);

        // The user overlay and right menu show only when the shown user has type 1 and the
        // logged-in user has type 0; INVISIBLE keeps their space in the layout.
        if (itemData.getUserType() == 1 && SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0) {
            rightLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.VISIBLE);
        } else {
            rightLayout.setVisibility(View.INVISIBLE);
            userLayout.setVisibility(View.INVISIBLE);
        }
    }

    ////////////////fragment可视性处理////////////////
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible and isViewInitiated are shared with the base class; isCanLoadData runs only
        // once the fragment is both visible and its view is ready.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if (isViewInitiated && isVisible) {
            isCanLoadData();
        }
    }

    /**
     * 显示内容
     */
    private void showPicture() {
        // Type 4 entries load from imageUrl and all others from photoPath; the spinner is hidden
        // right after ImageUtil.showImg returns.
        ImageUtil.showImg(mPicture, imageData.getImageType() == 4 ? imageData.getImageUrl() : imageData.getPhotoPath());
        isLoading.setVisibility(View.GONE);
    }

    /**
     * 购买付费图片
     */
    private void buy() {
        Map<String, Object> map = new HashMap<>();
        // The request carries the viewer header, owner id, photo id and price; the secret is the
        // MD5 of a fixed prefix, owner id, photo id, price and a fixed suffix in that order, so
        // changing any of these fields changes the secret.
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("viewed_id", itemData.getUserId());
        map.put("photo_id", imageData.getPhotoId());
        map.put("unit_price", imageData.getPhotoPrice());
        map.put("secret", Tools.md5("photoOrderPrefix"
                + itemData.getUserId() + imageData.getPhotoId()
                + imageData.getPhotoPrice() + "photoOrderSuffix"));
        helper.buyPicture(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            // Flag 2 marks the photo as bought on the shared VideoBean before the
                            // picture is redrawn.
                            imageData.setPurchaseFlag(2);
                            showPicture();
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    @OnClick(R.id.star1)
    void upVote() {
        // Type 4 images are identified by their URL, all others by their numeric id.
        String imageId = imageType == 4 ? imageData.getImageUrl() : String.valueOf(imageData.getId());
        helper.upVote(Tools.getUserHeadHttp(getActivity()), itemData.getUserId(), imageId, imageType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UpVoteBean>>() {
                    @Override
                    public void onNext(BaseBean<UpVoteBean> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            // The count is read back from the TextView, incremented by one and
                            // written to both the view and imageData, e.g. 7 becomes 8; the
                            // balance returned by the server then replaces the cached user's
                            // money.
                            starNumber.setText(String.valueOf((Integer.parseInt(starNumber.getText().toString()) + 1)));
                            imageData.setUpVoteCount(Integer.parseInt(starNumber.getText().toString()));
                            isFollow.setChecked(true);
                            SharedPreferencesUtil.getInstance(mContext).getUserBean()
                                    .setIntegerMoney(Double.parseDouble(baseBean.getDataCollection().getBalance()));
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }
                });
    }

    /**
     * 拨打视频
     */
    @OnClick(R.id.player_video)
    void callVideo(View view) {

        //对方处在空闲状态时拨打视频，否则进入私信
        if (itemData.getChatState() == 1 || itemData.getChatState() == 3
                || itemData.getVoiceChatState() == 1 || itemData.getVoiceChatState() == 3) {
            // Either the chat or the voice state at 1 or 3 opens the private chat with the target
            // account, e.g. chat 2 and voice 3 opens chat; only other pairs start a video order.
            Intent intent = new Intent(getActivity(), IMChatActivity.class);
            intent.putExtra("ContactId", itemData.getTargetYunxinAccid());
            intent.putExtra("name", UserInfoHelper.getUserName(itemData.getTargetYunxinAccid()));
            startActivity(intent);
        } else {
            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).showLoading("");
            // The loading indicator is shown before the order request, and both onNext and onError
            // dismiss it.
            int videoPrice = itemData.getPrice();

            Map<String, Object> map = new HashMap<>();
            map.put("from_id",SharedPreferencesUtil.getInstance(mContext).getUserId());
            map.put("to_id", itemData.getUserId());
            map.put("unit_price", videoPrice);
            map.put("to_sex", itemData.getSex());
            map.put("target_yx", itemData.getTargetYunxinAccid());
            map.put("is_friend", itemData.isFollowFlag());
            map.put("type", itemData.getUserType());
            map.put("head", Tools.getUserHeadHttp(mContext));
            // The secret is the MD5 of a fixed prefix, caller id, callee id, price, sex, user type
            // and a fixed suffix, in that order.
            map.put("secret", Tools.md5("videoCreatesecrt" + SharedPreferencesUtil.getInstance(mContext).getUserId() + itemData.getUserId()
                    + videoPrice + itemData.getSex() + itemData.getUserType() + "createscretSuffix"));
            helper.createVideoOrder(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>() {
                        @Override
                        public void onNext(BaseBean<VideoOrderBean> bean) {
                            super.onNext(bean);
                            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).dismissLoading();
                            // Result 1 opens the call screen with the returned order as the source
                            // extra and "type_call" as its mode; result 4 goes to
                            // BalanceUtil.notEnough; any other code is toasted.
                            if (bean.getResultCode() == 1) {
                                Intent intent = new Intent(getActivity(), VideoCallActivity.class);
                                intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, bean.getDataCollection());
                                intent.putExtra(Constants.EXTRA_KEY, "type_call");
                                startActivity(intent);
                            } else if (bean.getResultCode() == 4) {
                                BalanceUtil.notEnough(getActivity());
                            } else {
                                ToastUtil.shortShow(bean.getResultMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ((PicturePlayerActivity) Objects.requireNonNull(getActivity())).dismissLoading();
                        }
                    });
        }

    }

    /**
     * 发送礼物
     */
    @OnClick(R.id.send_gift)
    void sendGift() {
        final GiftDialog giftDialog = new GiftDialog();
        // The dialog plays its gift animation in the host activity's gift view, so the host must
        // be a PicturePlayerActivity.
        giftDialog.initGifView(((PicturePlayerActivity) Objects.requireNonNull(getActivity())).getGiftView());
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void show(GiftBean bean) {

            }

            @Override
            public void send(final GiftBean bean, final View view) {
                // The request sends gift id, recipient, current time in milliseconds and a package
                // flag (1 when the gift has a packageId, else 0); the secret covers only gift id,
                // sender and recipient.
                int u_id = SharedPreferencesUtil.getInstance(getActivity()).getUserId();
                Map<String, Object> map = new HashMap<>();
                map.put("enjoy_no", bean.getId());
                map.put("to_id", itemData.getUserId());
                map.put("enjoy_time", System.currentTimeMillis());
                map.put("secret", Tools.md5("imSecretPrix" + bean.getId() + u_id + itemData.getUserId()
                        + "imEnjoysecret"));
                map.put("head", Tools.getUserHeadHttp(getActivity()));
                map.put("enjoyType", bean.getPackageId() != null ? 1 : 0);
                helper.sendGift(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // On failure the dialog stays open; on success a gift message goes
                                // to the recipient's chat account, then the dialog plays its
                                // completion on the tapped view and closes.
                                if (baseBean.getResultCode() != 1) {
                                    ToastUtil.shortShow(baseBean.getResultMessage());
                                    return;
                                }
                                //发送一条带礼物的消息
                                GiftDialog.sendGiftMessageAnyWhere(getActivity(), itemData.getTargetYunxinAccid(), bean);
                                giftDialog.sendComplete(view);
                                giftDialog.dismiss();
                            }
                        });
            }
        });

        if (!giftDialog.isAdded()) {
            giftDialog.show(getChildFragmentManager(), "");
        }
    }

    @OnClick(R.id.is_friend)
    void follow() {
        // The user id is sent as a string; on success the button is hidden and followFlag is set,
        // so a later callVideo sends is_friend as true.
        helper.addFollow(Tools.getUserHeadHttp(getActivity()), String.valueOf(itemData.getUserId()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getResultCode() != 1) {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            return;
                        }
                        isFriend.setVisibility(View.GONE);
                        itemData.setFollowFlag(true);
                    }
                });
    }

}
