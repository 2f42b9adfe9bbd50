/*
 * Shows a person's videos in a two-column grid, split into a free tab and a paid tab, and opens
 * the media player at the tapped video. The full list and the viewed profile arrive in the
 * launching Intent. getVideoList splits that list by type into freeList and chargeList and shows
 * the list that sourcesType selects. Tapping an unbought paid video first runs showDialog or
 * onekeyVideoPurchase, which post an order and, on success, mark the video bought and open the
 * player. When the player returns result code 111 with a list, the list is split again.
 */
package com.ll.spicechat.business.profire.video_pictrue;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.mediaplayer_list.MediaPlayerActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.rg_sources_type)
    RadioGroup rgSourcesType;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.rb_charge)
    RadioButton rbCharge;
    @BindView(R.id.rb_free)
    RadioButton rbFree;

    /**
     * freeList holds type 2 items and chargeList holds type 3 items, both taken from beanList;
     * they are rebuilt on every getVideoList call, so references held elsewhere go stale after a
     * reload.
     */
    List<VideoBean> freeList;
    List<VideoBean> chargeList;
    List<VideoBean> beanList;
    UserBean userBean;
    /**
     * Selects the tab in use: it decides which list is shown, whether prices are drawn and whether
     * a tap needs a purchase check; it starts on the free tab.
     */
    int sourcesType = Constants.PLAY_DATA_TYPE_VIDEO_NORMAL;
    /**
     * Cell size in pixels, computed once in initEventAndData and applied to every grid cell.
     */
    private int photoWidth;
    private int photoHeight;

    @Override
    protected int getLayout() {
        return R.layout.act_private_photo_video;
    }

    @OnClick(R.id.back)
    void back() {
        // Sends result code 111 to the launching screen before closing.
        setResult(111);
        finish();
    }

    @Override
    protected void initEventAndData() {
        // Both purchase paths call buyVideo on this helper.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        ImmersionBar.setTitleBar(this, layout);
        // Screen width less 32dp of gutters, halved for two columns; height is 4:3 of that. For
        // example, a 1080px screen at density 3 gives (1080 - 96) / 2 = 492 wide and 492 * 4 / 3 =
        // 656 high.
        photoWidth = (SystemUtil.getScreenWidth(this) - SystemUtil.dp2px(32)) / 2;
        photoHeight = photoWidth * 4 / 3;

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // The adapter starts with no data; getVideoList and the tab listener fill it through
        // setNewData.
        recyclerView.init(manager, new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_video_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, VideoBean item) {
                SimpleDraweeView picture = helper.getView(R.id.picture);
                RelativeLayout mask = helper.getView(R.id.mask);
                // One params object sizes both the picture and its mask, so the overlay lines up
                // with the image.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                picture.setLayoutParams(params);
                mask.setLayoutParams(params);
                ImageView is_checked = helper.getView(R.id.is_checked);
                helper.addOnClickListener(R.id.is_checked);

                // The animated WebP preview is used when present; otherwise the static screenshot
                // is shown with rounded corners.
                if (!TextUtils.isEmpty(item.getScreenShotWebp())) {
                    ImageUtil.showGif(picture, item.getScreenShotWebp());
                } else {
                    ImageUtil.showRoundImg(picture, item.getScreenShot());
                }
                // The checkbox, state badge and mask are always hidden in this grid, although a
                // child click is still registered on the checkbox.
                is_checked.setVisibility(View.GONE);
                helper.setGone(R.id.is_state, false);
                helper.setText(R.id.item_vote, String.valueOf(item.getUpVoteCount()))
                        .setText(R.id.item_price, String.valueOf(item.getPrice()) + getString(R.string.text_unit));
                helper.setGone(R.id.mask, false);
                // The price shows only for a paid video not yet bought; a viewed value of 2 is
                // what a successful purchase sets.
                if (item.getType() == 3 && item.getViewed() != 2) { //收费
                    helper.setGone(R.id.item_price, true);
                } else { //免费
                    helper.setGone(R.id.item_price, false);
                }
                // On the free tab the price is hidden whatever the item's type.
                if (sourcesType == Constants.PLAY_DATA_TYPE_VIDEO_NORMAL) {  //免费
                    helper.setGone(R.id.item_price, false);
                }
            }
        }, false)
                .changeItemDecoration(new DividerGridItemDecoration(2, 16, false))
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getApplicationContext(), MediaPlayerActivity.class);
                        // A signed-in user of type 1 gets only the free list; every other user
                        // gets the full list as received.
                        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) { //用户
                            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) freeList);
                        } else {
                            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) beanList);
                        }
                        intent.putExtra(Constants.EXTRA_KEY_ENTRY, userBean);

                        // Only the paid tab checks for purchase; free-tab taps go straight to the
                        // player.
                        if (sourcesType != Constants.PLAY_DATA_TYPE_VIDEO_NORMAL) { //收费
                            VideoBean videoBean = (VideoBean) adapter.getData().get(position);
                            if (videoBean.getType() == 3 && videoBean.getViewed() != 2) {  //收费
                                // Once the remind flag is set, later purchases skip the
                                // confirmation dialog and are charged at once.
                                if (SharedPreferencesUtil.getInstance(mContext).isRemind()) {
                                    onekeyVideoPurchase(videoBean, position);
                                } else {
                                    showDialog(videoBean, position);
                                }
                                // Returns without opening the player; the purchase callback opens
                                // it if the order succeeds.
                                return;
                            }
                            // Shifts a paid-tab index past the free items, so with 3 free videos,
                            // paid item 1 is sent as position 4.
                            position = position + freeList.size();
                        }
                        intent.putExtra("current_position", position);
                        intent.putExtra(Constants.EXTRA_KEY, sourcesType);
                        // Request code 111 is the one onActivityResult checks.
                        startActivityForResult(intent, 111);

                    }
                })
                .setEmptyView(getEmptyView());

        // Each tab sets sourcesType before swapping the data, so the rows drawn by setNewData and
        // later taps use the new tab.
        rgSourcesType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_free: {
                        sourcesType = Constants.PLAY_DATA_TYPE_VIDEO_NORMAL;
                        recyclerView.setNewData(freeList);
                    }
                    break;
                    case R.id.rb_charge: {
                        sourcesType = Constants.PLAY_DATA_TYPE_VIDEO_PRIVATE;
                        recyclerView.setNewData(chargeList);
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        // Either extra may be absent. A missing list is replaced with an empty one in
        // getVideoList, but userBean is dereferenced there without a check.
        beanList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        userBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_ENTRY);
        getVideoList();
    }

    private void getVideoList() {
        // Lets a missing or returned-null list produce two empty tabs.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }

        // The paid tab is hidden when the viewed profile is type 0 or the signed-in user is type
        // 1, and the free tab is relabelled as plain videos. sourcesType is not changed here.
        if (userBean.getUserType() == 0) { //客服
            rbCharge.setVisibility(View.GONE);
            rbFree.setText(getString(R.string.text_video));

        } else if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) { //用户 自己
            rbCharge.setVisibility(View.GONE);
            rbFree.setText(getString(R.string.text_video));
        }

        // Items whose type is neither 2 nor 3 go into neither list and do not appear.
        freeList = new ArrayList<>();
        chargeList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getType() == 2) { //免费
                freeList.add(beanList.get(i));  //免费
            } else if (beanList.get(i).getType() == 3) { //收费
                chargeList.add(beanList.get(i));  //收费
            }
        }

        // Keeps showing the current tab after a reload from the player.
        if (sourcesType == Constants.PLAY_DATA_TYPE_VIDEO_NORMAL) {
            recyclerView.setNewData(freeList);
        } else {
            recyclerView.setNewData(chargeList);
        }

    }

    public View getEmptyView() {
        // Inflated without a parent; the adapter shows this view while its data is empty.
        return LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
    }


    /**
     * 提示框
     */
    private void showDialog(VideoBean videoBean, int position) {
        // Asks the user to confirm the price, then places the same order as onekeyVideoPurchase.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.text_buy_video_tip, videoBean.getPrice()));
        builder.setPositiveButton(getString(R.string.dialog_confirm), (dialog, which) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("head", Tools.getUserHeadHttp(mContext));
            map.put("viewed_id", userBean.getUserId());
            map.put("video_id", videoBean.getId()); //视频ID
            map.put("unit_price", videoBean.getPrice()); //视频单价

            // The secret is an MD5 of a fixed prefix, the viewed user's id, the video id, the
            // price and a fixed suffix, joined in that order; changing the order or the fields
            // changes the digest.
            map.put("secret", Tools.md5("videoOrderPrefix" + userBean.getUserId() + videoBean.getId() + videoBean.getPrice() + "videoOrderSuffix"));

            helper.buyVideo(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean bean) {
                            // Result code 1 means the order succeeded; any other code shows the
                            // server's message.
                            if (bean.getResultCode() == 1) {
                                //收费
                                videoBean.setViewed(2);
                                // position indexes chargeList, since purchases start only on the
                                // paid tab. Updating both lists and redrawing the row hides its
                                // price.
                                chargeList.set(position, videoBean);
                                recyclerView.getAdapter().getData().set(position, videoBean);  //更新状态
                                recyclerView.notifyItemChanged(position);


                                Intent intent = new Intent(getApplicationContext(), MediaPlayerActivity.class);
                                if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) { //用户
                                    intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) freeList);
                                } else {
                                    intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) beanList);
                                }
                                intent.putExtra(Constants.EXTRA_KEY_ENTRY, userBean);

                                // Uses the same offset as the click handler, e.g. paid item 0 with
                                // 2 free videos opens at 2.
                                int mPosition = sourcesType == Constants.PLAY_DATA_TYPE_VIDEO_NORMAL ? position : position + freeList.size();
                                intent.putExtra("current_position", mPosition);
                                intent.putExtra(Constants.EXTRA_KEY, sourcesType);
                                startActivityForResult(intent, 111);
                            } else {
                                ToastUtil.shortShow(bean.getResultMessage());
                            }
                        }
                    });

            // Runs as soon as the request is sent, whatever its outcome, so every later paid tap
            // skips this dialog.
            SharedPreferencesUtil.getInstance(mContext).setRemind(true);
        });
        // Cancel only closes the dialog; nothing is sent and the remind flag stays unchanged.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });


        builder.show();
    }


    /**
     * 一键购买
     */
    private void onekeyVideoPurchase(VideoBean videoBean, int position) {
        // Places the order directly, with the same fields and secret as the dialog's confirm
        // button, and leaves the remind flag untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("viewed_id", userBean.getUserId());
        map.put("video_id", videoBean.getId()); //视频ID
        map.put("unit_price", videoBean.getPrice()); //视频单价

        map.put("secret", Tools.md5("videoOrderPrefix" + userBean.getUserId() + videoBean.getId() + videoBean.getPrice() + "videoOrderSuffix"));

        helper.buyVideo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Same success path as the dialog: mark the video bought, refresh its row,
                        // then open the player at the offset position.
                        if (bean.getResultCode() == 1) {
                            //收费
                            videoBean.setViewed(2);
                            chargeList.set(position, videoBean);
                            recyclerView.getAdapter().getData().set(position, videoBean);  //更新状态
                            recyclerView.notifyItemChanged(position);

                            Intent intent = new Intent(getApplicationContext(), MediaPlayerActivity.class);
                            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) { //用户
                                intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) freeList);
                            } else {
                                intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) beanList);
                            }
                            intent.putExtra(Constants.EXTRA_KEY_ENTRY, userBean);
                            int mPosition = sourcesType == Constants.PLAY_DATA_TYPE_VIDEO_NORMAL ? position : position + freeList.size();
                            intent.putExtra("current_position", mPosition);
                            intent.putExtra(Constants.EXTRA_KEY, sourcesType);
                            startActivityForResult(intent, 111);
                        } else {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a player launched from this screen that returns 111 triggers a reload; the list it
        // returns replaces beanList and is split again, and the current tab is kept.
        if (requestCode == 111 && resultCode == 111) {
            beanList = data.getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
            getVideoList();
        }
    }

}
