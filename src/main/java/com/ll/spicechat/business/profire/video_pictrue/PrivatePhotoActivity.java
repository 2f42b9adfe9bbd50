/*
 * Shows a two-column grid of one user's photos, split into a free tab and a paid tab, and lets the
 * viewer open a photo or buy a locked one. The photo list arrives in the intent, and
 * getNormalPhoto splits it into freeList and chargeList by image type. The radio group switches
 * the sourcesType field and the adapter data together, and convert reads sourcesType to decide how
 * each cell is drawn. Clicking a cell either opens PicturePlayerActivity or starts a purchase. The
 * purchase marks the item as bought and redraws that cell. A result code of 111 from the player
 * replaces the whole list and splits it again.
 */
package com.ll.spicechat.business.profire.video_pictrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ll.spicechat.mediaplayer_list.PicturePlayerActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.BalanceUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivatePhotoActivity extends SimpleActivity {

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
     * Filled by getNormalPhoto from normalList: image type 4 goes to freeList and type 5 goes to
     * chargeList. Both lists are rebuilt from scratch on each call.
     */
    List<VideoBean> freeList;
    List<VideoBean> chargeList;
    /**
     * The full list from the intent, or from the player's result, including items of any other
     * image type, which neither tab shows.
     */
    List<VideoBean> normalList;

    /**
     * The profile owner whose photos are shown. Its user id is sent as viewed_id and signed into
     * each purchase.
     */
    private UserBean userBean;

    /**
     * Starts on the normal type, so the free list is the first data set shown.
     */
    private int sourcesType = Constants.PLAY_DATA_TYPE_PICTUR_NORMAL;
    private int photoHeight;
    private int photoWidth;

    @Override
    protected int getLayout() {
        return R.layout.act_private_photo_video;
    }

    @Override
    protected void initEventAndData() {
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        ImmersionBar.setTitleBar(this, layout);

        // Two columns share the screen width minus 32dp of spacing. For example, a 1080px screen
        // at 3x density gives (1080 - 96) / 2 = 492px wide and 492 * 4 / 3 = 656px tall.
        photoWidth = (SystemUtil.getScreenWidth(this) - SystemUtil.dp2px(32)) / 2;
        photoHeight = photoWidth * 4 / 3;

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.init(manager, new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_private_photo, null) {

            @Override
            protected void convert(BaseViewHolder helper, VideoBean item) {
                SimpleDraweeView imageView = helper.getView(R.id.picture);
                RelativeLayout mask = helper.getView(R.id.mask);
                // Image and mask get the same fixed size, so the mask covers the picture exactly.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                imageView.setLayoutParams(params);
                mask.setLayoutParams(params);

                // sourcesType is read at bind time, so it must already match the data set the
                // adapter holds when rows are drawn.
                if (sourcesType == Constants.PLAY_DATA_TYPE_PICTUR_NORMAL) {
                    ImageUtil.showRoundImg(imageView, item.getImageUrl());
                    helper.setGone(R.id.mask, false);
                } else if (sourcesType == Constants.PLAY_DATA_TYPE_PICTUR_PRIVATE) {

                    // Flag 1 is the case drawn with the mask visible and a blurred image. A
                    // completed purchase sets the flag to 2, which redraws the cell clear.
                    if (item.getPurchaseFlag() == 1) {
                        helper.setGone(R.id.mask, true);
                        ImageUtil.privateGaussImage(imageView, item.getPhotoPath());
                    } else {
                        helper.setGone(R.id.mask, false);
                        ImageUtil.showRoundImg(imageView, item.getPhotoPath());
                    }
                    helper.setText(R.id.item_price, item.getPhotoPrice() + getString(R.string.text_unit));
                }
                helper.setText(R.id.item_vote, String.valueOf(item.getUpVoteCount()));
            }
        }, false).changeItemDecoration(new DividerGridItemDecoration(2, 16, false))
                .addOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onSimpleItemClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {

                        Intent intent = new Intent(getApplicationContext(), PicturePlayerActivity.class);

                        // The player list is chosen by the signed-in user's type, not by the tab:
                        // type 1 gets only freeList, and everyone else gets the full normalList.
                        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
                            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) freeList);
                        } else {
                            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) normalList);
                        }
                        intent.putExtra(Constants.EXTRA_KEY_ENTRY, userBean);

                        int mCurrentPosition = i;
                        // In the paid tab, a cell with flag 1 starts a purchase instead of opening
                        // the player. The purchase is one-step once the remind preference is set,
                        // and goes through the confirmation dialog otherwise.
                        if (sourcesType != Constants.PLAY_DATA_TYPE_PICTUR_NORMAL) {
                            final VideoBean videoBean = (VideoBean) baseQuickAdapter.getData().get(i);
                            if (videoBean.getPurchaseFlag() == 1) {
                                if (SharedPreferencesUtil.getInstance(mContext).isRemind()) {
                                    onekeyPhotoPurchase(videoBean, i);
                                } else {
                                    showDialog(videoBean, i);
                                }
                                return;
                            }
                            // Offset past the free photos in the player's list
                            mCurrentPosition = i + freeList.size();
                        }
                        intent.putExtra("current_position", mCurrentPosition);
                        intent.putExtra(Constants.EXTRA_KEY, sourcesType);
                        // Request code 111 pairs with the check in onActivityResult.
                        startActivityForResult(intent, 111);
                    }
                }).setEmptyView(getEmptyView());

        rgSourcesType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_charge:
                        // The type is set before the new data so that the rebind triggered by
                        // setNewData draws cells in the new mode.
                        sourcesType = Constants.PLAY_DATA_TYPE_PICTUR_PRIVATE;
                        recyclerView.setNewData(chargeList);
                        break;
                    case R.id.rb_free:
                        sourcesType = Constants.PLAY_DATA_TYPE_PICTUR_NORMAL;
                        recyclerView.setNewData(freeList);
                        break;
                    default:
                        break;
                }
            }
        });

        normalList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        userBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_ENTRY);
        getNormalPhoto();
    }

    /**
     * Re-runnable: it rebuilds both tab lists from normalList and shows the one matching the
     * current sourcesType. A null normalList yields empty lists and the empty view.
     */
    private void getNormalPhoto() {
        freeList = new ArrayList<>();
        chargeList = new ArrayList<>();

        // The paid tab is hidden when the viewed user has type 0 or the signed-in user has type 1,
        // and the free tab is relabelled as the album.
        if (userBean.getUserType() == 0 || SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
            rbCharge.setVisibility(View.GONE);
            rbFree.setText(getString(R.string.text_album));
        }

        if (normalList == null) {
            normalList = new ArrayList<>();
        }

        for (VideoBean bean : normalList) {
            if (bean.getImageType() == 4) {
                freeList.add(bean);
            } else if (bean.getImageType() == 5) {
                chargeList.add(bean);
            }
        }
        if (sourcesType == Constants.PLAY_DATA_TYPE_PICTUR_NORMAL) {
            recyclerView.setNewData(freeList);
        } else {
            recyclerView.setNewData(chargeList);
        }
    }

    @OnClick(R.id.back)
    void back() {
        // 111 is the result code that the opener of this screen receives on back.
        setResult(111);
        finish();
    }

    public View getEmptyView() {
        // Inflated without a parent, so the adapter supplies the layout parameters when it
        // attaches the view.
        return LayoutInflater.from(this).inflate(R.layout.empty_not_photo_layout, null);
    }

    /**
     * Confirmation path for buying one paid photo. It returns without showing anything when
     * BalanceUtil.isEnough is false for the item's private photo price.
     */
    private void showDialog(final VideoBean bean, final int position) {

        if (!BalanceUtil.isEnough(this, bean.getPrivatePhotoPrice()))
            return;


        View view = LayoutInflater.from(this).inflate(R.layout.star_show_dialog_layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        // On confirm, the order is sent, the dialog closes at once without waiting for the reply,
        // and the remind flag is set so later taps use onekeyPhotoPurchase.
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            Map map = new HashMap<>();
            map.put("head", Tools.getUserHeadHttp(mContext));
            map.put("viewed_id", userBean.getUserId());
            map.put("photo_id", bean.getPhotoId());
            map.put("unit_price", bean.getPhotoPrice());

            // The secret is an MD5 of the viewed user id, photo id and price, concatenated in that
            // order between fixed markers. It must use the same values placed in the map.
            map.put("secret", Tools.md5("photoOrderPrefix" + userBean.getUserId() + bean.getPhotoId() + bean.getPhotoPrice() + "photoOrderSuffix"));
            addSubscribe(helper.buyPicture(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            super.onNext(baseBean);
                            if (baseBean.getResultCode() == 1) {
                                // On result code 1, the item's flag changes to 2 and only that row
                                // is refreshed, so it redraws without the mask. Any other code
                                // shows the server message and leaves the item locked.
                                bean.setPurchaseFlag(2);
                                recyclerView.getData().set(position, bean);
                                recyclerView.notifyItemChanged(position);
                            } else {
                                ToastUtil.shortShow(baseBean.getResultMessage());
                            }
                        }
                    }));

            dialog.dismiss();
            SharedPreferencesUtil.getInstance(mContext).setRemind(true);
        });

        SharedPreferencesUtil.getInstance(mContext).setRemindBuyPicture();

        TextView messageTextView = (TextView) view.findViewById(R.id.message);
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel);
        TextView okTextView = (TextView) view.findViewById(R.id.ok);

        cancelTextView.setText(getString(R.string.dialog_back));
        okTextView.setText(getString(R.string.dialog_notify));

        messageTextView.setText(getString(R.string.dialog_tips_1) + "\n" + getString(R.string.dialog_tips_2) + bean.getPhotoPrice() + getString(R.string.text_unit));

        dialog.setView(view);
        dialog.show();
    }

    /**
     * Same order and signature as the dialog's confirm action, sent immediately and without a
     * balance check. It updates row i the same way on success.
     */
    private void onekeyPhotoPurchase(final VideoBean videoBean, final int i) {
        Map map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(mContext));
        map.put("viewed_id", userBean.getUserId());
        map.put("photo_id", videoBean.getPhotoId());
        map.put("unit_price", videoBean.getPhotoPrice());

        map.put("secret", Tools.md5("photoOrderPrefix" + userBean.getUserId() + videoBean.getPhotoId() + videoBean.getPhotoPrice() + "photoOrderSuffix"));
        addSubscribe(helper.buyPicture(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            videoBean.setPurchaseFlag(2);
                            recyclerView.getData().set(i, videoBean);
                            recyclerView.notifyItemChanged(i);
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the player's 111/111 pair reloads. The list it returns replaces normalList, and
        // both tabs are rebuilt from it.
        if (requestCode == 111) {
            if (resultCode == 111) {
                normalList = data.getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
                getNormalPhoto();
            }
        }
    }
}
