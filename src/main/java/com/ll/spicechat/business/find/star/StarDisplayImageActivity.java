/*
 * Shows a full-screen viewer for gallery entries passed in by intent. The outer list pages
 * vertically, one user per page, and each page holds a horizontal pager of that user's images.
 * Over the images it places actions: a video call or chat, follow, upvote, opening the profile,
 * and sending a gift. Paid images are bought before they are shown, and further pages are fetched
 * from the server when the end of the list is reached. Attach listeners record the current outer
 * position in currentPage and the last shown user in currentUser, and the click handlers and
 * follow refresh read these values. On first use a two-step guide overlay is shown.
 */
package com.ll.spicechat.business.find.star;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.a.communication.VideoCallActivity;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.im.IMChatActivity;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @Package 图片盛放页面
 */
@SuppressWarnings("unchecked")
public class StarDisplayImageActivity extends SimpleActivity {

    /**
     * Wrapper around the outer vertical list. getRealRecyclerView() returns the underlying
     * RecyclerView, which the snap helper and attach listener need.
     */
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    /**
     * Root of the guide overlay. lift, right, tips1 and nextBtn form step one, and top, under, ok
     * and tips2 form step two.
     */
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.lift)
    ImageView lift;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.tips_1)
    TextView tips1;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.tips_2)
    TextView tips2;
    @BindView(R.id.under)
    ImageView under;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Backing list of the outer adapter, taken from the intent. Pages loaded later are appended to
     * it through recyclerView.addDataList.
     */
    private List<GalleryBean> galleryBeanList;
    /**
     * Adapter position of the outer page whose view was most recently attached. follow() uses it
     * to choose which row gets the is_friend refresh.
     */
    private int currentPage = 0;
    private int currentItemPage = 0;
    /**
     * User of the most recently attached inner image page. findUser falls back to it when no
     * tagged ancestor is found.
     */
    private UserBean currentUser;
    /**
     * When true, paid images are shown without calling buy, and onLoadMore requests list type 4
     * instead of 5.
     */
    private boolean isFree = false;
    /**
     * Last server page already held in galleryBeanList, 1 unless the intent says otherwise.
     * onLoadMore raises it before each request and lowers it again if the request fails.
     */
    private int currentDataPage;


    @Override
    protected int getLayout() {
        return R.layout.act_star;
    }

    @Override
    protected void initEventAndData() {
        // The guide starts at step one only when this preference returns true. setStarGuidePicture
        // is called right after the check, before the user has stepped through the guide.
        if (SharedPreferencesUtil.getInstance(this).getStarGuidePicture()) {
            guideLayout.setVisibility(View.VISIBLE);
            lift.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            tips1.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);

            top.setVisibility(View.GONE);
            under.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
            tips2.setVisibility(View.GONE);

            SharedPreferencesUtil.getInstance(this).setStarGuidePicture();
        }
        // Reads the intent extras: the entry list, the entry to start on (default 0), the free
        // flag, and the data page already loaded (default 1).
        galleryBeanList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY);
        int position = getIntent().getIntExtra("position", 0);
        isFree = getIntent().getBooleanExtra("isFree", false);
        currentDataPage = getIntent().getIntExtra("current_data_page", 1);

        // A vertical LinearLayoutManager combined with the PagerSnapHelper attached below makes
        // each outer entry settle as a single full page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        StarDisplayImageActivity instance = StarDisplayImageActivity.this;
        // Outer adapter. For each entry, convert builds a UserBean and a horizontal image pager.
        // Every click and follow action inside that row works on this UserBean instance.
        recyclerView.init(layoutManager, new BaseQuickAdapter<GalleryBean, BaseViewHolder>(R.layout.item_star_play, galleryBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, GalleryBean item) {

                // The UserBean is copied field by field from the GalleryBean. Both
                // setTargetYunxinAccid and setYunxinAccid receive getTargetYunxinAccid(), so
                // sendGift and the chat name lookup both use the target account.
                UserBean userBean = new UserBean();
                userBean.setUserId(item.getUserId());
                userBean.setUserType(item.getUserType());
                userBean.setPrice(item.getPrice());
                userBean.setChatState(item.getChatState());
                userBean.setVoiceChatState(item.getVoiceChatState());
                userBean.setNickName(item.getNickName());
                userBean.setPortrait(item.getPortrait());
                userBean.setFollowFlag(item.isFollowFlag());
                userBean.setTargetYunxinAccid(item.getTargetYunxinAccid());
                userBean.setYunxinAccid(item.getTargetYunxinAccid());
                userBean.setSex(item.getSex());
                userBean.setIsVideoAudit(item.getIsVideoAudit());


                // Inner horizontal pager for this row's images. Every row shares the same
                // child-click dispatcher, which resolves the user per click.
                BaseRecyclerView recyclerView = helper.getView(R.id.item_recycler);
                LinearLayoutManager layoutManager = new LinearLayoutManager(StarDisplayImageActivity.this);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                recyclerView.init(layoutManager, getItemAdapter(item.getImageVos(), userBean), false)
                        .addOnItemChildClickListener(getItemChildClickListener());

                // A PagerSnapHelper throws IllegalStateException when it is attached to a
                // RecyclerView that already has an OnFlingListener. A recycled holder still
                // carries the helper from its previous bind, so the listener is cleared first.
                recyclerView.getRealRecyclerView().setOnFlingListener(null);
                pagerSnapHelper.attachToRecyclerView(recyclerView.getRealRecyclerView());
                // The previous attach listener is kept in a view tag and removed here. Without
                // this, rebinding a recycled row would add listeners again and again, and stale
                // ones would keep setting currentUser to an earlier row's user.
                Object oldListener = recyclerView.getRealRecyclerView().getTag(R.id.item_recycler);
                if (oldListener instanceof RecyclerView.OnChildAttachStateChangeListener) {
                    recyclerView.getRealRecyclerView().removeOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) oldListener);
                }
                // Every time an inner image page attaches, this row's user becomes currentUser.
                // The detach callback only logs.
                RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                        Log.e("currentPage", "" + recyclerView.getLayoutManager().getPosition(view));
                        currentUser = userBean;
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                        int detachedPage = recyclerView.getLayoutManager().getPosition(view);
                        Log.e("detachedPage", "" + detachedPage);
                    }
                };
                recyclerView.getRealRecyclerView().setTag(R.id.item_recycler, attachListener);
                recyclerView.getRealRecyclerView().addOnChildAttachStateChangeListener(attachListener);
            }

            // An empty payload means a full rebind. With any payload, such as the is_friend
            // refresh that follow() sends, the outer row is left alone and the inner adapter gets
            // an R.id.is_friend payload for every image, so the follow button changes without
            // reloading any image.
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
                if (payloads.size() == 0) {
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    BaseRecyclerView recyclerView = holder.getView(R.id.item_recycler);
                    recyclerView.getAdapter().notifyItemRangeChanged(0, recyclerView.getAdapter().getItemCount(), R.id.is_friend);
                }
            }
        }, false)
                .removeItemDecoration()
                .setOnLoadMoreListener(() -> instance.onLoadMore());

        // Snaps the outer list one entry at a time, then jumps to the entry tapped on the previous
        // screen.
        pagerSnapHelper.attachToRecyclerView(recyclerView.getRealRecyclerView());
        recyclerView.scrollToPosition(position);

        // Records the position of each outer page as it attaches. follow() reads this value later.
        recyclerView.getRealRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                currentPage = recyclerView.getLayoutManager().getPosition(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                int detachedPage = recyclerView.getLayoutManager().getPosition(view);
            }
        });

    }


    /**
     * Returns result code 10086 to the caller before closing.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        setResult(10086);
        finish();
    }

    /**
     * Handles clicks registered in the inner adapter's convert. The user is resolved from the view
     * hierarchy, and the clicked image's VideoBean is taken by position; only the star1 case reads
     * it.
     */
    private OnItemChildClickListener getItemChildClickListener() {
        return new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                UserBean userBean = findUser(view);
                VideoBean videoBean = (VideoBean) adapter.getItem(position);
                switch (id) {
                    case R.id.player_video:
                        callVideo(userBean);

                        break;
                    case R.id.is_friend:
                        follow(userBean);
                        break;
                    case R.id.star1:
                        // Upvote is sent only for an image not already upvoted. On result code 1
                        // the count goes up by one locally, the item is refreshed with the star1
                        // payload so only the count text changes, and the balance from the
                        // response, which must parse as a double, is written into the cached user
                        // bean.
                        if (!videoBean.isUpVote()) {
                            addSubscribe(helper.upVote(Tools.getUserHeadHttp(mContext), userBean.getUserId(), String.valueOf(videoBean.getId()), videoBean.getType())
                                    .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<UpVoteBean>>() {
                                        @Override
                                        public void onNext(BaseBean<UpVoteBean> upVoteBeanBaseBean) {
                                            super.onNext(upVoteBeanBaseBean);
                                            if (upVoteBeanBaseBean.getResultCode() == 1) {
                                                videoBean.setUpVoteCount(videoBean.getUpVoteCount() + 1);
                                                videoBean.setUpVote(true);
                                                adapter.notifyItemChanged(position, R.id.star1);
                                                SharedPreferencesUtil.getInstance(mContext).getUserBean().setIntegerMoney(Double.parseDouble(upVoteBeanBaseBean.getDataCollection().getBalance()));

                                            } else {
                                                ToastUtil.shortShow(upVoteBeanBaseBean.getResultMessage());
                                            }
                                        }
                                    }));
                        }

                        break;
                    case R.id.photo:
                        // Opens the profile screen with the user's id and sex.
                        Intent profile = new Intent(mContext, ProfireNewActivity.class);
                        profile.putExtra("user_id", userBean.getUserId());
                        profile.putExtra("user_sex", userBean.getSex());
                        startActivity(profile);
                        break;
                    case R.id.send_gift:
                        sendGift(userBean);
                        break;
                }
            }
        };
    }

    /**
     * Walks up from the clicked view to the inner item view, whose tag under R.id.item_recycler
     * holds that row's UserBean, set in the inner convert. If it reaches a parent that is not a
     * View without finding a UserBean, it returns currentUser.
     */
    private UserBean findUser(View view) {
        View v = view;
        while (v != null) {
            Object tag = v.getTag(R.id.item_recycler);
            if (tag instanceof UserBean) {
                return (UserBean) tag;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return currentUser;
    }

    /**
     * Inner adapter for one user's images. Every image item binds the picture, the action overlay,
     * and the UserBean tag that findUser reads.
     */
    private BaseQuickAdapter<VideoBean, BaseViewHolder> getItemAdapter(List<VideoBean> imageBeanList, final UserBean userBean) {
        return new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.frag_picture_player, imageBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoBean item) {
                ImageView imageView = helper.getView(R.id.picture);
                // findUser reads this tag to link a click back to the row's user.
                helper.itemView.setTag(R.id.item_recycler, userBean);
                helper.setGone(R.id.is_loading, false);
                //按钮文字显示
                if (userBean.getUserType() == 1 && SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0) {
                    // The action and user layouts are shown only when the entry's user type is 1
                    // and the logged-in user's type is 0. For any other pairing, the else branch
                    // hides both layouts.
                    helper.setGone(R.id.right_menu_layout, true).setGone(R.id.user_layout, true);
                    ImageUtil.showCircleImg((ImageView) helper.getView(R.id.photo), userBean.getPortrait());
                    // The follow button is visible only while the user is not followed.
                    helper.setGone(R.id.is_friend, !userBean.isFollowFlag());
                    RadioButton radioButton = helper.getView(R.id.star1);
                    radioButton.setChecked(item.isUpVote());
                    helper.setText(R.id.star_number, String.valueOf(item.getUpVoteCount()));

                    //按钮icon显示
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.player_video);
                    Drawable chat = ContextCompat.getDrawable(mContext, R.drawable.icon_star_message);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so each
                    // icon is sized to its intrinsic minimum first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    chat.setBounds(0, 0, chat.getMinimumWidth(), chat.getMinimumHeight());
                    TextView playerVideo = helper.getView(R.id.player_video);

                    // The chat icon and text_chat label are used only when both states are 1 or
                    // both are 3. For example, chatState 1 with voiceChatState 3 falls through to
                    // the video icon.
                    if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
                        playerVideo.setCompoundDrawables(null, chat, null, null);
                        playerVideo.setText(getString(R.string.text_chat));
                    } else if (userBean.getChatState() == 3 && userBean.getVoiceChatState() == 3) {
                        playerVideo.setCompoundDrawables(null, chat, null, null);
                        playerVideo.setText(getString(R.string.text_chat));
                    } else {
                        playerVideo.setCompoundDrawables(null, drawable, null, null);
                    }

                    //用户名显示
                    helper.setText(R.id.name, userBean.getNickName());

                    //在线状态显示
                    TextView state = helper.getView(R.id.state);
                    // The status shows text_offline with the grey dot only when both states are 1,
                    // and text_busy in red when either state is 3; all other cases show
                    // text_online in green. For example, chatState 3 with voiceChatState 1 fails
                    // the first test and passes the second, so it shows busy.
                    if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
                        state.setText(getString(R.string.text_offline));
                        Drawable green = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.grey);
                        green.setBounds(0, 0, green.getMinimumWidth(), green.getMinimumHeight());
                        state.setCompoundDrawables(green, null, null, null);
                    } else if (userBean.getChatState() == 3 || userBean.getVoiceChatState() == 3) {
                        state.setText(getString(R.string.text_busy));
                        Drawable red = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.red);
                        red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
                        state.setCompoundDrawables(red, null, null, null);
                    } else {
                        state.setText(getString(R.string.text_online));
                        Drawable green = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.green);
                        green.setBounds(0, 0, green.getMinimumWidth(), green.getMinimumHeight());
                        state.setCompoundDrawables(green, null, null, null);
                    }
                } else {
                    helper.setGone(R.id.right_menu_layout, false).setGone(R.id.user_layout, false);
                }

                // These view ids must be registered for the child-click dispatcher to receive
                // them, and each one matches a case in getItemChildClickListener.
                helper.addOnClickListener(R.id.is_friend).addOnClickListener(R.id.star1).addOnClickListener(R.id.player_video)
                        .addOnClickListener(R.id.photo).addOnClickListener(R.id.send_gift);

                // A paid image (purchase flag 1) outside free mode is loaded only through buy,
                // which sends a purchase request on each bind until a success sets the flag to 2.
                // Otherwise the image URL is loaded directly.
                if (!isFree && item.getPurchaseFlag() == 1) {
                    buy(item, userBean, imageView);
                } else {
                    item.getImageType();
                    ImageUtil.showImg(imageView, item.getImageUrl());
                }
            }

            // Only the first payload is read. star1 updates just the count text, and is_friend
            // updates just the follow button's visibility from the shared UserBean.
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
                if (payloads.size() > 0) {
                    Integer id = (Integer) payloads.get(0);
                    if (id == R.id.star1) {
                        holder.setText(R.id.star_number, String.valueOf(getItem(position).getUpVoteCount()));
                    } else if (id == R.id.is_friend) {
                        holder.setGone(R.id.is_friend, !userBean.isFollowFlag());
                    }
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        };
    }

    /**
     * Opens a gift picker. On send, it posts a gift request signed with an MD5 of a fixed prefix,
     * the gift id, the sender id, the receiver id and a suffix. On result code 1 it sends an IM
     * gift message to the user's account, plays the dialog's completion for the tapped view, and
     * closes the dialog; otherwise it shows a toast and keeps the dialog open.
     */
    void sendGift(final UserBean userBean) {
        GiftDialog gift = new GiftDialog();
        gift.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void send(GiftBean giftBean, View view) {
                int userId = SharedPreferencesUtil.getInstance(mContext).getUserId();
                Map<String, Object> gifMap = new HashMap<>();
                gifMap.put("enjoy_no", giftBean.getId());
                gifMap.put("to_id", userBean.getUserId());
                // enjoy_time is the current epoch milliseconds and is not part of the secret.
                gifMap.put("enjoy_time", System.currentTimeMillis());
                gifMap.put("secret", Tools.md5("imSecretPrix" + giftBean.getId() + userId + userBean.getUserId() + "imEnjoysecret"));
                gifMap.put("head", Tools.getUserHeadHttp(mContext));
                // enjoyType is 1 when the gift has a package id and 0 otherwise.
                gifMap.put("enjoyType", giftBean.getPackageId() != null ? 1 : 0);
                addSubscribe(helper.sendGift(gifMap)
                        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean data) {
                                super.onNext(data);
                                if (data.getResultCode() != 1) {
                                    ToastUtil.shortShow(data.getResultMessage());
                                    return;
                                }
                                GiftDialog.sendGiftMessageAnyWhere(mContext, userBean.getYunxinAccid(), giftBean);
                                gift.sendComplete(view);
                                gift.dismiss();
                            }
                        }));
            }

            @Override
            public void show(GiftBean giftBean) {

            }
        });
        // A new dialog is created on each call, and show is skipped if it is already added.
        if (!gift.isAdded()) {
            gift.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Sends a follow request. On result code 1 it sets the flag on the shared UserBean, which the
     * inner adapter also holds, and then refreshes the outer row at currentPage with the is_friend
     * payload. The outer onBindViewHolder passes that payload on to every inner item.
     */
    void follow(UserBean userBean) {
        addSubscribe(helper.addFollow(Tools.getUserHeadHttp(this), String.valueOf(userBean.getUserId()))
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() != 1) {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                            return;
                        }
                        userBean.setFollowFlag(true);
                        recyclerView.notifyItemChanged(currentPage, R.id.is_friend);

                    }
                }));
    }

    /**
     * A logged-in user of type 1 only gets a toast. A target with either state equal to 1 or 3
     * opens the IM chat instead. Any other target gets a paid video order request.
     */
    void callVideo(UserBean userBean) {
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            ToastUtil.shortShow(getString(R.string.star_tip_1));
            return;
        }
        if (userBean.getChatState() == 1 || userBean.getChatState() == 3 || userBean.getVoiceChatState() == 1 || userBean.getVoiceChatState() == 3) {
            // 离线或忙碌时打开聊天页面，而不是发起视频通话
            Intent intent = new Intent(mContext, IMChatActivity.class);
            intent.putExtra("ContactId", userBean.getTargetYunxinAccid());
            intent.putExtra("name", UserInfoHelper.getUserName(userBean.getYunxinAccid()));
            startActivity(intent);
        } else {
            showLoading("");
            int price = userBean.getPrice();
            // The call type is 1 when the logged-in user's type is 0, and 2 otherwise.
            int type = SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0 ? 1 : 2;
            Map<String, Object> map = new HashMap<>();
            map.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
            map.put("to_id", userBean.getUserId());
            map.put("unit_price", price);
            map.put("to_sex", userBean.getSex());
            map.put("target_yx", userBean.getTargetYunxinAccid());
            map.put("is_friend", userBean.isFriend());
            map.put("type", type);
            map.put("head", Tools.getUserHeadHttp(mContext));
            // The digest concatenates the from-id, to-id, price, sex and type in that order, so
            // these must stay equal to the values put in the map.
            map.put("secret", Tools.md5("videoCreatesecrt" +
                    SharedPreferencesUtil.getInstance(mContext).getUserId() + userBean.getUserId() + price + userBean.getSex() + type + "createscretSuffix"));
            addSubscribe((helper.createVideoOrder(map)
                    .compose(RxUtil.rxSchedulerHelper())).subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>() {
                        @Override
                        public void onNext(BaseBean<VideoOrderBean> videoOrderBeanBaseBean) {
                            super.onNext(videoOrderBeanBaseBean);
                            dismissLoading();
                            // Result code 1 opens the call screen with the user and the created
                            // order, code 4 goes to BalanceUtil.notEnough, and any other code
                            // shows the server message. The loading indicator is dismissed in both
                            // onNext and onError.
                            if (videoOrderBeanBaseBean.getResultCode() == 1) {
                                Intent video = new Intent(mContext, VideoCallActivity.class);
                                video.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
                                video.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, videoOrderBeanBaseBean.getDataCollection());
                                video.putExtra(Constants.EXTRA_KEY, "type_call");
                                startActivity(video);
                            } else if (videoOrderBeanBaseBean.getResultCode() == 4) {
                                BalanceUtil.notEnough(StarDisplayImageActivity.this);
                            } else {
                                ToastUtil.shortShow(videoOrderBeanBaseBean.getResultMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    }));
        }
    }

    /**
     * Buys a private photo only when BalanceUtil.isEnough approves its price; otherwise nothing is
     * sent and no image is loaded. On result code 1 the flag is set to 2, so later binds show the
     * image directly, and the image is loaded now into the view passed in.
     */
    private void buy(final VideoBean videoBeanBaseBean, UserBean userBean, ImageView imageView) {

        if (BalanceUtil.isEnough(this, videoBeanBaseBean.getPrivatePhotoPrice())) {
            Map<String, Object> param = new HashMap<>();
            param.put("head", Tools.getUserHeadHttp(mContext));
            param.put("viewed_id", userBean.getUserId());
            param.put("photo_id", videoBeanBaseBean.getId());
            param.put("unit_price", videoBeanBaseBean.getPrivatePhotoPrice());
            // The digest covers the viewed user id, photo id and price in the same order and with
            // the same values as the map entries.
            param.put("secret", Tools.md5("photoOrderPrefix" + userBean.getUserId() + videoBeanBaseBean.getId() + videoBeanBaseBean.getPrivatePhotoPrice() + "photoOrderSuffix"));
            addSubscribe(helper.buyPicture(param).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            super.onNext(baseBean);
                            if (baseBean.getResultCode() == 1) {
                                videoBeanBaseBean.setPurchaseFlag(2);
                                videoBeanBaseBean.getImageType();
                                ImageUtil.showImg(imageView, videoBeanBaseBean.getImageUrl());
                            } else
                                ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }));
        }

    }


    /**
     * Raises the page number before requesting 11 more entries, using type 4 in free mode and 5
     * otherwise. For example, starting at page 2, a load asks for page 3; if it fails the number
     * drops back to 2, so the next attempt asks for page 3 again.
     */
    private void onLoadMore() {
        currentDataPage++;
        Map<String, Object> param = new HashMap<>();
        param.put("head", Tools.getUserHeadHttp(this));
        param.put("type", isFree ? 4 : 5);
        param.put("page_no", currentDataPage);
        param.put("page_size", 11);
        addSubscribe(helper.galleryList(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<GalleryBean>>>() {

                    @Override
                    public void onNext(BaseBean<List<GalleryBean>> data) {
                        super.onNext(data);
                        if (data.getResultCode() == 1) {
                            // When the page just loaded equals the total page count, load-more is
                            // turned off. The entries are still appended, because the last page
                            // can hold data.
                            if (currentDataPage == data.getTotalPage()) {
                                recyclerView.setEnableLoadMore(false);
                                recyclerView.getAdapter().loadMoreEnd();
                            }
                            recyclerView.addDataList(data.getDataCollection());
                        } else {
                            recyclerView.setRefreshing(false);
                            currentDataPage--;
                            recyclerView.getAdapter().loadMoreFail();
                            ToastUtil.shortShow(data.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        currentDataPage--;
                        recyclerView.getAdapter().loadMoreFail();
                    }
                })
        );
    }

    /**
     * Switches the guide from step one to step two by hiding the first set of hints and showing
     * the second.
     */
    @OnClick(R.id.next_btn)
    void guideNext() {
        lift.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        tips1.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);

        top.setVisibility(View.VISIBLE);
        under.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
        tips2.setVisibility(View.VISIBLE);

    }

    /**
     * A tap anywhere on the overlay closes the guide, at either step.
     */
    @OnClick(R.id.guide_layout)
    void closeGuide() {
        guideLayout.setVisibility(View.GONE);
    }

}
