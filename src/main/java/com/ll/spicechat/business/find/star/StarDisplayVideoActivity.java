/*
 * Shows a vertically paged list of users, each row holding a horizontally paged list of that
 * user's videos played in SuperPlayerView. initEventAndData builds the outer adapter from the
 * GalleryBean list in the intent, and each outer row builds its own inner adapter through
 * getItemAdapter, which records every bound player in videoViewList and in videoViewMap by user id
 * and video position. When either list stops scrolling, the scroll listeners pause the registered
 * players and resume the one now on screen, and hMap remembers each user's last horizontal page.
 * Child clicks go through getItemChildClickListener to play or pause, like, profile, call, gift
 * and follow actions, which post requests through helper and update the item or views on result
 * code 1. A two-step guide overlay is driven by a shared-preference flag and the next_btn and ok
 * clicks.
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

import androidx.annotation.NonNull;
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
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

//网红视频多个播放
public class StarDisplayVideoActivity extends SimpleActivity {
    /**
     * ButterKnife-bound views: the outer paged list, and the guide overlay, where lift, right,
     * tips1 and nextBtn form step one and top, under, ok and tips2 form step two.
     */
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.lift)
    ImageView lift;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.under)
    ImageView under;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.tips_1)
    TextView tips1;
    @BindView(R.id.tips_2)
    TextView tips2;
    /**
     * Read from the intent; when true, isPrepared plays every video straight away and buy is never
     * called.
     */
    private boolean isFree = false;
    /**
     * Last settled positions: vPosition for the outer list, hPosition for the inner row that most
     * recently came to rest.
     */
    private int vPosition, hPosition;
    /**
     * Set from the position of the most recently attached outer row; follow() uses it to pick
     * which outer row to refresh.
     */
    private int currentPage = 0;
    private int currentItemPage = 0;
    /**
     * Set to a row's UserBean whenever one of that row's inner pages attaches to the window.
     */
    private UserBean currentUser;
    /**
     * Every player bound so far, with no duplicates; onPause pauses them, and the back click and
     * onDestroy pause and destroy them.
     */
    private List<SuperPlayerView> videoViewList = new ArrayList<>();
    /**
     * User id to players, indexed by each video's position in that user's list; a slot is null
     * when that position was never bound or its view was recycled for another item.
     */
    private Map<Integer, List<SuperPlayerView>> videoViewMap = new HashMap<>();
    private List<GalleryBean> galleryBeanList;
    /**
     * User id to last settled horizontal page; a user missing here has not been swiped sideways
     * and is resumed at page 0.
     */
    private Map<Integer, Integer> hMap = new HashMap<>();

    @Override
    protected int getLayout() {
        return R.layout.act_star;
    }

    @Override
    protected void initEventAndData() {
        // The guide is shown only while getStarGuideVideo returns true, starting at step one, and
        // setStarGuideVideo is called right after it is shown.
        if (SharedPreferencesUtil.getInstance(this).getStarGuideVideo()) {
            guideLayout.setVisibility(View.VISIBLE);
            //第一步
            lift.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            tips1.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
            //第二步
            top.setVisibility(View.GONE);
            under.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
            tips2.setVisibility(View.GONE);
            SharedPreferencesUtil.getInstance(StarDisplayVideoActivity.this).setStarGuideVideo();
        }
        // Intent extras: the user list, the start position (default 0) and the free flag (default
        // false).
        galleryBeanList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY);
        int userPosition = getIntent().getIntExtra("position", 0);
        isFree = getIntent().getBooleanExtra("isFree", false);
        // Vertical manager plus PagerSnapHelper so each fling settles on exactly one user row.
        final LinearLayoutManager parentLayoutManager = new LinearLayoutManager(this);
        parentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        BaseQuickAdapter<GalleryBean, BaseViewHolder> adapter = new BaseQuickAdapter<GalleryBean, BaseViewHolder>(R.layout.item_star_play, galleryBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, GalleryBean item) {
                //数组对象到用户对象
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
                // Row views are recycled, so listeners left by the previous user bound to this row
                // are cleared first; otherwise they would stack and act on the old user's players.
                final BaseRecyclerView recyclerView = helper.getView(R.id.item_recycler);
                recyclerView.getRealRecyclerView().clearOnChildAttachStateChangeListeners();
                recyclerView.getRealRecyclerView().clearOnScrollListeners();
                // Horizontal manager for this row's own pages; it shadows the outer variable of
                // the same name.
                final LinearLayoutManager parentLayoutManager = new LinearLayoutManager(StarDisplayVideoActivity.this);
                parentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                // The click listener gets this inner RecyclerView so getViewByPosition can find
                // views inside this row's pages.
                recyclerView.init(parentLayoutManager, getItemAdapter(item.getVideoVos(), userBean), false).addOnItemChildClickListener(getItemChildClickListener(recyclerView.getRealRecyclerView()));
                // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if a fling
                // listener is already set, which happens when a recycled row is bound again, so it
                // is cleared first.
                recyclerView.getRealRecyclerView().setOnFlingListener(null);
                snapHelper.attachToRecyclerView(recyclerView.getRealRecyclerView());
                recyclerView.getRealRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(@NonNull View view) {
                        // The position is only logged; the lasting effect is marking this row's
                        // user as current.
                        int currentPosition = recyclerView.getLayoutManager().getPosition(view);
                        Log.e("currentPage", "" + currentPosition);
                        currentUser = userBean;
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(@NonNull View view) {
                        recyclerView.getLayoutManager().getPosition(view);
                    }
                });
                recyclerView.getRealRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Once the row comes to rest: store the page in hMap, pause all of this
                        // user's players, then resume the one on the page. Example: user 42 swiped
                        // to page 2 gives hMap {42: 2}, slots 0..n are paused and slot 2 resumes.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            hPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            hMap.put(userBean.getUserId(), hPosition);
                            List<SuperPlayerView> vList = videoViewMap.get(userBean.getUserId());
                            for (int i = 0; i < vList.size(); i++) {
                                if (vList.get(i) != null) {
                                    vList.get(i).onPause();
                                }
                            }
                            // The loop above has just paused every non-null player, so the current
                            // page passes this PAUSE check unless its player was in some other
                            // state, such as not yet started.
                            if (vList.get(hMap.get(userBean.getUserId())).getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                                vList.get(hMap.get(userBean.getUserId())).onResume();
                            }
                        }
                    }
                });

            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
                // An empty payload is a full bind. Any payload comes from follow() calling
                // notifyItemChanged(currentPage, R.id.is_friend), and it is passed on to every
                // inner page so each one hides its follow button.
                if (payloads.size() == 0) {
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    BaseRecyclerView recyclerView = holder.getView(R.id.item_recycler);
                    recyclerView.getAdapter().notifyItemRangeChanged(0, recyclerView.getAdapter().getItemCount(), R.id.is_friend);
                }
            }
        };
        // Same inner adapter set-up as the rows, without item decoration, snapping one user per
        // screen.
        recyclerView.init(parentLayoutManager, adapter, false).removeItemDecoration();
        snapHelper.attachToRecyclerView(recyclerView.getRealRecyclerView());
        // Opens at the user the caller chose.
        recyclerView.scrollToPosition(userPosition);
        recyclerView.getRealRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Records the attached row's position for follow() to refresh later.
                currentPage = recyclerView.getLayoutManager().getPosition(view);

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        recyclerView.getRealRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the vertical scroll stops, every player of every user is paused and only
                // the settled user's saved page resumes. Example: row 3 holds user 7 and hMap has
                // {7: 1}, so videoViewMap.get(7).get(1) resumes; with no entry for 7, page 0
                // resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    vPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    Log.e("vPosition", "" + vPosition);
                    // Reads the GalleryBean at the settled position to get its user id, the key
                    // for both maps.
                    final int userId = ((BaseQuickAdapter<GalleryBean, BaseViewHolder>) recyclerView.getAdapter()).getItem(vPosition).getUserId();
                    for (Integer key : videoViewMap.keySet()) {
                        List<SuperPlayerView> vList = videoViewMap.get(key);
                        for (SuperPlayerView video : vList) {
                            if (video != null) {
                                video.onPause();
                            }
                        }
                    }
                    if (hMap.get(userId) == null) {
                        resumeVideo(videoViewMap.get(userId), 0);
                    } else {
                        resumeVideo(videoViewMap.get(userId), hMap.get(userId));
                    }

                }
            }
        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Pauses and destroys every registered player before finishing and empties the list, so
        // onDestroy then finds nothing left to release.
        if (videoViewList.size() > 0) {
            //页面销毁的时候 防止后台播放，遍历所有视频 移除播放器
            for (SuperPlayerView video : videoViewList) {
                if (video != null) {
                    video.onPause();
                    video.destroy();
                }
            }
            videoViewList.clear();
        }
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases players still registered, covering exits other than the back button.
        for (SuperPlayerView video : videoViewList) {
            if (video != null) {
                video.onPause();
                video.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Resumes one player only when the list exists, the index is below its size and the slot is
     * not null, for example a user whose list has no entry yet or whose view was recycled.
     */
    private void resumeVideo(List<SuperPlayerView> vList, int index) {
        if (vList != null && index < vList.size() && vList.get(index) != null) {
            vList.get(index).onResume();
        }
    }

    @Override
    protected void onPause() {
        // Players are only paused here, not destroyed, so scrolling back can resume them.
        super.onPause();
        if (videoViewList.size() > 0) {
            for (SuperPlayerView video : videoViewList) {
                if (video != null) {
                    video.onPause();
                }
            }
        }
    }

    /**
     * Builds a click handler for one inner row; recyclerView is that row's list, used to look up
     * views by adapter position.
     */
    private OnItemChildClickListener getItemChildClickListener(final RecyclerView recyclerView) {
        return new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                // Reads the row's UserBean from the root_layout tag set in the inner convert.
                UserBean userBean = (UserBean) adapter.getViewByPosition(recyclerView, position, R.id.root_layout).getTag();
                final VideoBean itemData = (VideoBean) adapter.getItem(position);
                switch (id) {
                    // Toggles playback: a playing video pauses and shows the start icon; in any
                    // other state it resumes and hides the icon.
                    case R.id.stop_layout:
                        SuperPlayerView videoView = (SuperPlayerView) adapter.getViewByPosition(recyclerView, position, R.id.video_view);
                        if (videoView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                            videoView.onPause();
                            ImageView ivStart = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.start);
                            ivStart.setVisibility(View.VISIBLE);
                        } else {
                            videoView.onResume();
                            ImageView ivStart = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.start);
                            ivStart.setVisibility(View.GONE);
                        }
                        break;
                    // Only resumes; the start icon's visibility is left to other paths.
                    case R.id.start:
                        videoView = (SuperPlayerView) adapter.getViewByPosition(recyclerView, position, R.id.video_view);
                        videoView.onResume();
                        break;
                    case R.id.star1:
                        upVote((VideoBean) adapter.getItem(position), userBean);
                        // The request is sent only for a video not yet liked. On code 1 the count
                        // goes up by one (5 becomes 6), the video is marked liked, only
                        // star_number is redrawn through the payload, and the stored user's money
                        // is set from the returned balance, which Double.parseDouble needs as a
                        // numeric string.
                        if (!itemData.isUpVote()) {
                            addSubscribe(helper.upVote(Tools.getUserHeadHttp(StarDisplayVideoActivity.this), userBean.getUserId(),
                                    String.valueOf(itemData.getId()), itemData.getType())
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .subscribeWith(new CommonSubscriber<BaseBean<UpVoteBean>>() {
                                        @Override
                                        public void onNext(BaseBean<UpVoteBean> baseBean) {
                                            super.onNext(baseBean);
                                            if (baseBean.getResultCode() == 1) {
                                                itemData.setUpVoteCount(itemData.getUpVoteCount() + 1);
                                                itemData.setUpVote(true);
                                                adapter.notifyItemChanged(position, R.id.star1);
                                                UserBean userBean1 = SharedPreferencesUtil.getInstance(StarDisplayVideoActivity.this.mContext).getUserBean();
                                                userBean1.setIntegerMoney(Double.parseDouble(baseBean.getDataCollection().getBalance()));
                                            } else {
                                                ToastUtil.shortShow(baseBean.getResultMessage());
                                            }
                                        }
                                    }));
                        }
                        break;
                    case R.id.photo:
                        // Opens the profile screen with the user's id and sex.
                        Intent intent = new Intent(mContext, ProfireNewActivity.class);
                        intent.putExtra("user_id", userBean.getUserId());
                        intent.putExtra("user_sex", userBean.getSex());
                        startActivity(intent);
                        break;
                    case R.id.player_video:
                        // Chat, video call or a refusal, decided in callVideo.
                        callVideo(userBean);
                        break;
                    case R.id.send_gift:
                        sendGift(userBean);
                        break;
                    case R.id.is_friend:
                        follow(userBean);
                        break;
                }
            }
        };
    }

    /**
     * Makes one inner adapter per user row; userBean is shared by every page, so a flag set on it,
     * such as followFlag, applies to the whole row.
     */
    private BaseQuickAdapter<VideoBean, BaseViewHolder> getItemAdapter(List<VideoBean> data, UserBean userBeans) {


        final UserBean userBean = userBeans;
        return new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.act_player_2, data) {
            @Override
            protected void convert(BaseViewHolder holder, final VideoBean item) {
                holder.getView(R.id.root_layout).setTag(userBean);
                // The menu and user info are shown only when this row's user has type 1 and the
                // logged-in user has type 0; in every other case both layouts are hidden.
                if (userBean.getUserType() == 1 && SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 0) {
                    holder.setGone(R.id.right_menu_layout, true).setGone(R.id.user_layout, true);
                    ImageUtil.showCircleImg((ImageView) holder.getView(R.id.photo), userBean.getPortrait());
                    // The follow button is visible only while the user is not yet followed.
                    holder.setGone(R.id.is_friend, !userBean.isFollowFlag());
                    ((RadioButton) holder.getView(R.id.star1)).setChecked(item.isUpVote());
                    holder.setText(R.id.star_number, String.valueOf(item.getUpVoteCount()));
                    //资源文件的绘制
                    Drawable drawable_msg = ContextCompat.getDrawable(mContext, R.drawable.player_video);
                    Drawable drawable_chat = ContextCompat.getDrawable(mContext, R.drawable.icon_star_message);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so each
                    // one gets its minimum size first.
                    drawable_msg.setBounds(0, 0, drawable_msg.getMinimumWidth(), drawable_msg.getMinimumHeight());
                    drawable_chat.setBounds(0, 0, drawable_chat.getMinimumWidth(), drawable_chat.getMinimumHeight());

                    TextView textView = (TextView) holder.getView(R.id.player_video);
                    // Chat icon and text when both states are 1 or both are 3; any other pair gets
                    // the video icon and keeps the layout's text.
                    if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
                        textView.setCompoundDrawables(null, drawable_chat, null, null);//只放上面
                        textView.setText(getString(R.string.text_chat));
                    } else if (userBean.getChatState() == 3 && userBean.getVoiceChatState() == 3) {
                        textView.setCompoundDrawables(null, drawable_chat, null, null);//只放上面
                        textView.setText(getString(R.string.text_chat));
                    } else {
                        textView.setCompoundDrawables(null, drawable_msg, null, null);//只放上面
                    }
                    holder.setText(R.id.name, userBean.getNickName());// online   busy offline
                    TextView stateTv = (TextView) holder.getView(R.id.state);
                    // Status label: both states 1 gives offline (grey), either state 3 gives busy
                    // (red), anything else online (green). Example: chat 3 and voice 2 gives busy;
                    // chat 1 and voice 2 gives online.
                    if (userBean.getChatState() == 1 && userBean.getVoiceChatState() == 1) {
                        stateTv.setText(getString(R.string.text_offline));
                        Drawable online = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.grey);
                        online.setBounds(0, 0, online.getMinimumWidth(), online.getMinimumHeight());
                        stateTv.setCompoundDrawables(online, null, null, null);
                    } else if (userBean.getChatState() == 3 || userBean.getVoiceChatState() == 3) {
                        stateTv.setText(getString(R.string.text_busy));
                        Drawable busy = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.red);
                        busy.setBounds(0, 0, busy.getMinimumWidth(), busy.getMinimumHeight());
                        stateTv.setCompoundDrawables(busy, null, null, null);
                    } else {// online   busy offline
                        stateTv.setText(getString(R.string.text_online));
                        Drawable online = ContextCompat.getDrawable(Objects.requireNonNull(mContext), R.drawable.green);
                        online.setBounds(0, 0, online.getMinimumWidth(), online.getMinimumHeight());
                        stateTv.setCompoundDrawables(online, null, null, null);
                    }
                } else {
                    holder.setGone(R.id.right_menu_layout, false).setGone(R.id.user_layout, false);
                }
                // Registers each tappable child so taps reach the handler from
                // getItemChildClickListener.
                holder.addOnClickListener(R.id.stop_layout).addOnClickListener(R.id.start)
                        .addOnClickListener(R.id.is_friend).addOnClickListener(R.id.star1)
                        .addOnClickListener(R.id.player_video).addOnClickListener(R.id.photo)
                        .addOnClickListener(R.id.send_gift);
                // A recycled holder brings a player that may already sit in a slot for another
                // item, so it is registered once in videoViewList, cleared from every old slot,
                // then put in this item's slot.
                SuperPlayerView videoView = holder.getView(R.id.video_view);
                if (!videoViewList.contains(videoView)) {
                    videoViewList.add(videoView);// 添加到集合   等页面销毁的时候需要销毁播放器
                }
                for (List<SuperPlayerView> views : videoViewMap.values()) {
                    int oldIndex = views.indexOf(videoView);
                    if (oldIndex >= 0) {
                        views.set(oldIndex, null);
                    }
                }
                if (!videoViewMap.containsKey(userBean.getUserId())) {
                    videoViewMap.put(userBean.getUserId(), new ArrayList<SuperPlayerView>());
                }
                // Pads the user's list with nulls up to the item's index. Example: a list of size
                // 1 and index 3 becomes [v0, null, null, null], then slot 3 takes this player.
                List<SuperPlayerView> videoViews = videoViewMap.get(userBean.getUserId());
                // indexOf goes by VideoBean equality, so an item equal to an earlier one shares
                // that earlier slot.
                int index = getData().indexOf(item);
                while (videoViews.size() <= index) {
                    videoViews.add(null);
                }
                videoViews.set(index, videoView);

                // Starts playback or the purchase flow for this video.
                isPrepared(videoView, holder, item, userBean);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
                // The star1 payload redraws only the like count; is_friend marks the shared user
                // as followed and hides the button. Any other bind falls back to the full
                // two-argument bind.
                if (payloads.size() > 0) {
                    final int action = (int) payloads.get(0);
                    if (action == R.id.star1) {
                        holder.setText(R.id.star_number, getItem(position).getUpVoteCount() + "");
                    } else if (action == R.id.is_friend) {
                        userBean.setFollowFlag(true);
                        holder.setGone(R.id.is_friend, false);
                    }
                } else {
                    onBindViewHolder(holder, position);
                }
            }
        };
    }

    void upVote(final VideoBean item, UserBean userBean) {
    }

    public void isPrepared(final SuperPlayerView videoView, final BaseViewHolder holder, final VideoBean item, UserBean userBean) {
        holder.setGone(R.id.is_loading, true);
        // Purchase is needed only when the screen is not free and viewed is 1. Example: isFree
        // false with viewed 2 plays directly; isFree false with viewed 1 goes to buy.
        boolean needLogin = !isFree && item.getViewed() == 1;
        if (!needLogin) {
            //播放视频
            videoView.play(item.getOriginalPath(), false);
        } else {
            buy(videoView, item, userBean);
        }
    }

    private void buy(final SuperPlayerView videoView, final VideoBean item, UserBean bean) {
        // Nothing happens in this method when BalanceUtil.isEnough returns false.
        if (BalanceUtil.isEnough(this, item.getPrice())) {
            Map<String, Object> param = new HashMap<>();
            param.put("head", Tools.getUserHeadHttp(StarDisplayVideoActivity.this));
            param.put("viewed_id", bean.getUserId());
            param.put("video_id", item.getId());
            param.put("unit_price", item.getPrice());
            // Example: user 12, video 34, price 5 give "videoOrderPrefix12345videoOrderSuffix"
            // before hashing with Tools.md5.
            String sp = "videoOrderPrefix" + bean.getUserId() + item.getId() + item.getPrice() + "videoOrderSuffix";
            param.put("secret", Tools.md5(sp));
            addSubscribe(helper.buyVideo(param)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            super.onNext(baseBean);
                            if (baseBean.getResultCode() == 1) {
                                //支付结果
                                item.setViewed(2);
                                if (videoView != null) {
                                    videoView.play(item.getOriginalPath());
                                }
                            } else {
                                ToastUtil.shortShow(baseBean.getResultMessage());
                            }
                        }
                    }));
        }

    }

    /**
     * On success the shared UserBean is marked followed and the outer row at currentPage is
     * refreshed with the is_friend payload, which the outer adapter passes on to every inner page.
     */
    void follow(final UserBean item) {
        addSubscribe(helper.addFollow(Tools.getUserHeadHttp(StarDisplayVideoActivity.this), String.valueOf(item.getUserId()) /*所属用户Id*/)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            item.setFollowFlag(true);
                            recyclerView.notifyItemChanged(currentPage, R.id.is_friend);
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }
                }));
    }

    void sendGift(final UserBean userBean) {
        final GiftDialog giftDialog = new GiftDialog();
        // Only send does any work; show is left empty.
        giftDialog.setGifListener(new GiftDialog.showActionGif() {
            @Override
            public void show(GiftBean giftBean) {

            }

            @Override
            public void send(final GiftBean item, View view) {
                // The sender id goes into the hashed secret only, not into the request parameters.
                int user_id = SharedPreferencesUtil.getInstance(StarDisplayVideoActivity.this).getUserId();
                Map<String, Object> param = new HashMap<>();
                param.put("enjoy_no", item.getId());
                param.put("to_id", userBean.getUserId());
                param.put("enjoy_time", System.currentTimeMillis());
                String secret = "imSecretPrix" + item.getId() + user_id + userBean.getUserId() + "imEnjoysecret";
                param.put("secret", Tools.md5(secret));
                param.put("head", Tools.getUserHeadHttp(StarDisplayVideoActivity.this));
                // enjoyType is 1 when the gift has a package id, else 0.
                param.put("enjoyType", item.getPackageId() != null ? 1 : 0);
                addSubscribe(helper.sendGift(param)
                        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                super.onNext(baseBean);
                                // On success the gift message is sent to the user's Yunxin
                                // account, the dialog plays its completion on the tapped view and
                                // closes.
                                if (baseBean.getResultCode() == 1) {
                                    GiftDialog.sendGiftMessageAnyWhere(StarDisplayVideoActivity.this, userBean.getYunxinAccid(), item);
                                    giftDialog.sendComplete(view);
                                    giftDialog.dismiss();
                                } else {
                                    ToastUtil.shortShow(baseBean.getResultMessage());
                                }
                            }
                        }));
            }
        });

        // Guards against showing the same dialog fragment twice.
        if (!giftDialog.isAdded()) {
            giftDialog.show(getSupportFragmentManager(), "");
        }
    }

    void callVideo(UserBean userBean) {
        // Users of type 1 get a tip only. Otherwise, if either state is 1 or 3, plain chat opens;
        // only when neither state is 1 or 3 is a video call order created.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            ToastUtil.shortShow(getString(R.string.star_tip_1));
        } else if (userBean.getChatState() == 1 || userBean.getChatState() == 3 || userBean.getVoiceChatState() == 1 || userBean.getVoiceChatState() == 3) {
            //跳转到聊天 只聊天不视频
            Intent i = new Intent(mContext, IMChatActivity.class);
            i.putExtra("ContactId", userBean.getTargetYunxinAccid());
            i.putExtra("name", UserInfoHelper.getUserName(userBean.getYunxinAccid()));
            startActivity(i);
        } else {
            // The loading indicator is dismissed in both onNext and onError, so it closes whatever
            // the request outcome.
            showLoading("");
            int currentPrice = userBean.getPrice();//对方用户的价格
            Map<String, Object> param = new HashMap<>();
            param.put("from_id", SharedPreferencesUtil.getInstance(mContext).getUserId());
            param.put("to_id", userBean.getUserId());
            param.put("unit_price", currentPrice);
            param.put("to_sex", userBean.getSex());
            param.put("target_yx", userBean.getTargetYunxinAccid());
            param.put("is_friend", userBean.isFriend());
            param.put("type", userBean.getUserType());
            param.put("head", Tools.getUserHeadHttp(mContext));
            // The secret hashes, in order, the caller id, target id, price, target sex and target
            // type between fixed prefix and suffix strings.
            String hash = "videoCreatesecrt" + SharedPreferencesUtil.getInstance(mContext).getUserId()
                    + userBean.getUserId() + currentPrice + userBean.getSex() + userBean.getUserType() + "createscretSuffix";
            param.put("secret", Tools.md5(hash));

            addSubscribe(helper.createVideoOrder(param)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<VideoOrderBean>>() {
                        @Override
                        public void onNext(BaseBean<VideoOrderBean> videoOrderBean) {
                            super.onNext(videoOrderBean);
                            StarDisplayVideoActivity.this.dismissLoading();
                            // Code 1 opens the call screen with the user and the returned order,
                            // code 4 goes to BalanceUtil.notEnough, and any other code shows the
                            // server message.
                            if (videoOrderBean.getResultCode() == 1) {
                                Intent intent = new Intent(StarDisplayVideoActivity.this.mContext, VideoCallActivity.class);
                                intent.putExtra(Constants.EXTRA_KEY_SOURCE, userBean);
                                intent.putExtra(Constants.EXTRA_KEY_SOURCE_OTHER, videoOrderBean.getDataCollection());
                                intent.putExtra(Constants.EXTRA_KEY, "type_call");
                                startActivity(intent);
                            } else if (videoOrderBean.getResultCode() == 4) {
                                //余额不足
                                BalanceUtil.notEnough(StarDisplayVideoActivity.this);
                            } else {
                                ToastUtil.shortShow(videoOrderBean.getResultMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            StarDisplayVideoActivity.this.dismissLoading();
                        }
                    }));
        }
    }

    @OnClick(R.id.next_btn)
    void guideNext() {
        //第一步
        lift.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        tips1.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);
        //第二步
        top.setVisibility(View.VISIBLE);
        under.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
        tips2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ok)
    void closeGuide() {
        // Hides the whole overlay; with the flag already changed, it is not set up again here.
        guideLayout.setVisibility(View.GONE);
    }
}
