/*
 * Shows a user's profile: prices, call statistics, job, height and weight, introduction, an album
 * preview, a video preview and received gifts, and opens the full album, video list or gift screen
 * on tap. The UserBean arrives through the fragment arguments. onStart fetches private photos and
 * videos, and each private-photo reply calls setData, which merges the default and private images
 * and fills the profile views. onRefresh first refetches the profile, and on success replaces data
 * and then refetches private photos, so setData then renders the new bean. Video replies go
 * straight to getVideoComplete and do not depend on the photo path.
 */
package com.ll.spicechat.business.profire;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.EnjoyBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.business.profire.video_pictrue.PrivatePhotoActivity;
import com.ll.spicechat.business.profire.video_pictrue.VideoListActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.MaskView;

import java.util.ArrayList;
import java.util.List;

public class ProfireInfoFragment extends SimpleFragment {

    @BindView(R.id.video_price)
    TextView videoPrice;
    @BindView(R.id.voice_price)
    TextView voicePrice;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.img_1)
    MaskView img1;
    @BindView(R.id.img_2)
    MaskView img2;
    @BindView(R.id.img_3)
    MaskView img3;
    @BindView(R.id.img_video_1)
    MaskView imgVideo1;
    @BindView(R.id.img_video_2)
    MaskView imgVideo2;
    @BindView(R.id.img_video_3)
    MaskView imgVideo3;
    @BindView(R.id.album_layout)
    LinearLayout albumLayout;
    @BindView(R.id.today_call_time)
    TextView todayCallTime;
    @BindView(R.id.total_call_time)
    TextView totalCallTime;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.gift_number)
    TextView giftNumber;
    @BindView(R.id.gift_tips)
    TextView giftTips;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.gift_item_layout)
    LinearLayout giftItemLayout;
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;
    @BindView(R.id.video_context)
    LinearLayout videoContext;
    @BindView(R.id.photo_context)
    LinearLayout photoContext;
    @BindView(R.id.photo_empty_tip)
    TextView photoEmptyTip;
    @BindView(R.id.video_empty_tip)
    TextView videoEmptyTip;

    /**
     * Profile being shown; it is set from arguments, replaced by a successful getData reply, and
     * passed to the album and video screens.
     */
    private UserBean data;
    /**
     * Default images followed by private images, rebuilt on each setData call; it is the list
     * handed to the album screen.
     */
    private ArrayList<VideoBean> photoList;

    private List<VideoBean> defaultImgList;
    /**
     * Stays null until a private-photo reply with result code 1 arrives, so setData must tolerate
     * null here.
     */
    private List<VideoBean> privateImgList;
    private List<VideoBean> videoList;
    private List<EnjoyBean> enjoyList;

    /**
     * Stores the bean under "user_bean", the key initEventAndData reads back.
     */
    public static ProfireInfoFragment getInstance(UserBean bean) {
        ProfireInfoFragment fragment = new ProfireInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.frag_profire_info;
    }

    @Override
    protected void initEventAndData() {
        // A missing or empty image list becomes an empty list, so setData can always call addAll
        // on defaultImgList.
        data = getArguments().getParcelable("user_bean");
        if (null != data && null != data.getImageVos() && data.getImageVos().size() != 0) {
            defaultImgList = data.getImageVos();
        } else {
            defaultImgList = new ArrayList<>();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // data is read here without a null check, so the fragment relies on getInstance having
        // been given a bean.
        getPrivatePhoto(data.getUserId());
        getVideoList(data.getUserId());

    }


    /**
     * Starts the chain getData, then getPrivatePhoto, then setData; the video list is refreshed in
     * parallel.
     */
    public void onRefresh(UserBean bean) {
        getData(bean.getUserId());
        getVideoList(bean.getUserId());
    }

    private void setData(UserBean bean) {
        // photoList is rebuilt rather than appended to, so repeated replies do not duplicate
        // images; private images follow the defaults.
        photoList = new ArrayList<>();
        photoList.addAll(defaultImgList);
        if (null != privateImgList) {
            photoList.addAll(privateImgList);
        }
        // A user type of 0 hides both prices and their layout, although the texts below are still
        // filled.
        if (bean.getUserType() == 0) {
            videoPrice.setVisibility(View.GONE);
            voicePrice.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }
        videoPrice.setText(getString(R.string.profire_video_price, bean.getPrice()));
        voicePrice.setText(getString(R.string.profire_voice_price, bean.getVoicePrice()));
        todayCallTime.setText(getString(R.string.profire_today_call_time, bean.getDayCallTime()));
        totalCallTime.setText(getString(R.string.profire_total_call_time, bean.getTotalCallTime()));
        // The answer percent is divided by 100 before formatting, so a stored 8500 is shown as 85.
        rate.setText(getString(R.string.profire_answerPercent, bean.getAnswerPercent() / 100));
        if (bean.getUserType() == 0) {
            rate.setVisibility(View.GONE);
        }

        job.setText(getString(R.string.profire_job, bean.getCustomJobName()));
        // An empty height or weight is shown as "--"; a null value would throw on isEmpty.
        height.setText(getString(R.string.profire_height_weight, bean.getHeight().isEmpty() ? "--" : bean.getHeight(), bean.getWeight().isEmpty() ? "--" : bean.getWeight()));
        introduce.setText(bean.getPresentation());

        photoContext.setVisibility(View.VISIBLE);
        photoEmptyTip.setVisibility(View.GONE);
        // With more than three photos, the first three are shown and the third carries a count of
        // the rest; for example, 5 photos show items 0 to 2 with the number 2 on img3.
        if (photoList.size() > 3) {
            albumLayout.setVisibility(View.VISIBLE);
            img1.setPictureNoLuck(photoList.get(0));
            img2.setPictureNoLuck(photoList.get(1));
            img3.setPictureNoLuck(photoList.get(2));
            img3.setNum(photoList.size() - 3);
        } else {
            switch (photoList.size()) {
                case 1:
                    img1.setPictureNoLuck(photoList.get(0));
                    break;
                case 2:
                    img1.setPictureNoLuck(photoList.get(0));
                    img2.setPictureNoLuck(photoList.get(1));
                    break;
                case 3:
                    img1.setPictureNoLuck(photoList.get(0));
                    img2.setPictureNoLuck(photoList.get(1));
                    img3.setPictureNoLuck(photoList.get(2));
                    break;
                // Only an empty list reaches here, because sizes 1 to 3 have their own cases and
                // larger sizes take the branch above; the empty tip replaces the photo row.
                default:
                    albumLayout.setVisibility(View.VISIBLE);
                    photoContext.setVisibility(View.GONE);
                    photoEmptyTip.setVisibility(View.VISIBLE);
                    break;
            }
        }


        enjoyList = bean.getEnjoyList();
        // A null or empty gift list shows the tip text instead of the gift row.
        if (null == enjoyList || enjoyList.size() < 1) {
            giftTips.setVisibility(View.VISIBLE);
            giftLayout.setVisibility(View.GONE);
        } else {
            giftTips.setVisibility(View.GONE);
            giftLayout.setVisibility(View.VISIBLE);
            // Old icons are removed first because setData can run more than once.
            giftItemLayout.removeAllViews();
            int count = 0;
            // The total adds up every entry's num, but icons are built only for the first five
            // entries (i from 0 to 4); for example, 7 entries of 2 each give a total of 14 and 5
            // icons.
            for (int i = 0, size = enjoyList.size(); i < size; i++) {
                count += enjoyList.get(i).getNum();
                if (i > 4) {
                    continue;
                }

                ImageView img = new ImageView(getActivity());
                // Sizes and the margin are raw pixels: a 120 by 120 icon centred in a 140 by 140
                // background with 28 pixels of space to the right.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(120, 120);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                img.setLayoutParams(layoutParams);
                ImageUtil.showCircleImg(img, enjoyList.get(i).getEnjoyIcon());

                RelativeLayout imgBg = new RelativeLayout(getActivity());
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(140, 140);
                layoutParams1.setMargins(0, 0, 28, 0);
                imgBg.setLayoutParams(layoutParams1);
                imgBg.setBackground(getResources().getDrawable(R.drawable.shape_gift_bg));

                imgBg.addView(img);
                giftItemLayout.addView(imgBg);
            }
            giftNumber.setText(getString(R.string.profire_gift_number, count));
        }
    }

    /**
     * Makes the album layout visible whether or not the list has entries.
     */
    public void getPrivatePhotoComplete(List<VideoBean> list) {
        if (null == list || list.size() == 0) {
            albumLayout.setVisibility(View.VISIBLE);
        } else {
            albumLayout.setVisibility(View.VISIBLE);
        }
    }

    public void getVideoComplete(List<VideoBean> list) {
        // Kept so that goVideo can pass the same list to the video screen.
        videoList = list;
        if (null == list || list.size() == 0) {
            videoLayout.setVisibility(View.VISIBLE);
            videoContext.setVisibility(View.GONE);
            videoEmptyTip.setVisibility(View.VISIBLE);
        } else {
            videoContext.setVisibility(View.VISIBLE);
            videoEmptyTip.setVisibility(View.GONE);
            // Same preview rule as the photos: more than three shows the first three and a count
            // of the rest on the third slot.
            if (list.size() > 3) {
                videoLayout.setVisibility(View.VISIBLE);
                imgVideo1.setStarVideo(list.get(0));
                imgVideo2.setStarVideo(list.get(1));
                imgVideo3.setStarVideo(list.get(2));
                imgVideo3.setNum(list.size() - 3);
            } else {
                videoLayout.setVisibility(View.VISIBLE);
                switch (list.size()) {
                    case 1:
                        imgVideo1.setStarVideo(list.get(0));
                        break;
                    case 2:
                        imgVideo1.setStarVideo(list.get(0));
                        imgVideo2.setStarVideo(list.get(1));
                        break;
                    case 3:
                        imgVideo1.setStarVideo(list.get(0));
                        imgVideo2.setStarVideo(list.get(1));
                        imgVideo3.setStarVideo(list.get(2));
                        break;
                    // Sizes above 3 and 0 never reach this switch, so there is nothing to do here.
                    default:
                        break;
                }
            }
        }
    }

    @OnClick({R.id.img_1, R.id.img_2, R.id.img_3})
    void goAlbum() {
        Intent intent = new Intent(getActivity(), PrivatePhotoActivity.class);
        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, photoList);
        intent.putExtra(Constants.EXTRA_KEY_ENTRY, data);
        // The request is started through the host activity, so its result, code 111, is delivered
        // to the activity's onActivityResult rather than to this fragment.
        getActivity().startActivityForResult(intent, 111);
    }

    @OnClick({R.id.img_video_1, R.id.img_video_2, R.id.img_video_3})
    void goVideo() {
        Intent intent = new Intent(getActivity(), VideoListActivity.class);
        // The stored list is cast to ArrayList because the Intent extra needs one; it is whatever
        // list the last video reply carried.
        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) videoList);
        intent.putExtra(Constants.EXTRA_KEY_ENTRY, data);
        getActivity().startActivityForResult(intent, 111);
    }

    @OnClick(R.id.gift_layout)
    public void goGift() {
        // Does nothing when there are no gifts; the gift layout is hidden in that case anyway.
        if (null != enjoyList && enjoyList.size() != 0) {
            Intent intent = new Intent(getActivity(), GiftActivity.class);
            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) enjoyList);
            startActivity(intent);
        }
    }


    /*********************************** 公共网络请求 ******************************************/

    public void getPrivatePhoto(int userId) {
        // Runs the request through the shared scheduler helper and registers it with addSubscribe.
        addSubscribe(helper.getPrivatePhotoList(Tools.getUserHeadHttp(mContext), userId).compose(RxUtil.<BaseBean<List<VideoBean>>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<VideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<VideoBean>> bean) {
                        super.onNext(bean);
                        // Only result code 1 replaces privateImgList; on any other code the
                        // previous private list, or null, is kept.
                        if (bean.getResultCode() == 1) {
                            privateImgList = new ArrayList<>();
                            for (VideoBean videoBean : bean.getDataCollection()) {
                                // Each private image is tagged with image type 5 before it is
                                // added.
                                videoBean.setImageType(5);
                                privateImgList.add(videoBean);
                            }
                        }
                        // setData runs on every reply, whatever the result code, so the profile is
                        // rendered even when the private list could not be loaded.
                        setData(data);
                        getPrivatePhotoComplete(photoList);
                    }
                }));
    }

    public void getVideoList(int userId) {
        addSubscribe(helper.getUnrecognizedVideos(Tools.getUserHeadHttp(mContext), userId).compose(RxUtil.<BaseBean<List<VideoBean>>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<VideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<VideoBean>> bean) {
                        super.onNext(bean);
                        // The data collection is passed on whatever the result code, and
                        // getVideoComplete treats null or empty as no videos.
                        getVideoComplete(bean.getDataCollection());
                    }
                }));
    }

    public void getData(int showId) {
        addSubscribe(helper.getProfileData(Tools.getUserHeadHttp(mContext), showId).compose(RxUtil.<BaseBean<UserBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>() {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        // Code 1 replaces the shown profile and chains the photo fetch that
                        // redraws it; code 0 shows the server message, and any other code is
                        // ignored.
                        if (bean.getResultCode() == 1) {
                            data = bean.getDataCollection();
                            getPrivatePhoto(showId);
                        } else if (bean.getResultCode() == 0) {
                            ToastUtil.shortShow(bean.getResultMessage());
                        }
                    }
                }));
    }

}
