/*
 * Shows the stored user's profile for editing and sends the changes back to the server. On start
 * it fills the text views from the UserBean held in SharedPreferencesUtil, then asks the server
 * through helper for the video list, the completion degree and the photo list, and fills the
 * thumbnail slots from the replies. Name and introduction are edited in a child screen, while age,
 * job and height/weight are edited in pickers; these values wait in views and fields until the
 * save menu sends them in one request. Photos and videos are managed in child activities whose
 * returned lists come back through onActivityResult to redraw the slots, and tapping the location
 * sends the position at once in its own request.
 */
package com.ll.spicechat.business.me.user_info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.AllPhotoBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.JobBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.LocationUtil;
import com.ll.spicechat.utils.OptionsPickerUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 编辑资料页面
 */

public class EditUserInfoActivity extends SimpleActivity {
    /*修改昵称请求吗*/
    private static final int REQUEST_NAME_CODE = 0x65;
    /*修改简介请求码*/
    private static final int REQUEST_INTRODUCE_CODE = 0x66;
    /*更新照片请求吗*/
    public static final int REQUEST_PICTURE_CODE = 0x67;
    /*更新视频请求吗*/
    public static final int REQUEST_VIDEO_CODE = 0x68;
    @BindView(R.id.me_info_photo_item_1)
    RelativeLayout photoItem1;
    @BindView(R.id.me_info_photo_item_2)
    RelativeLayout photoItem2;
    @BindView(R.id.me_info_photo_item_3)
    RelativeLayout photoItem3;
    @BindView(R.id.me_info_name)
    TextView meName;
    @BindView(R.id.me_info_age)
    TextView meAge;
    @BindView(R.id.tv_height)
    TextView meHeight;
    @BindView(R.id.tv_job)
    TextView meJob;
    @BindView(R.id.me_sex)
    TextView meSex;
    @BindView(R.id.me_info_introduce)
    TextView meIntroduce;
    @BindView(R.id.me_local)
    TextView meLocal;
    @BindView(R.id.tv_info_basic)
    TextView meBasicFinished;
    @BindView(R.id.tv_info_integrity)
    TextView meFinished;
    @BindView(R.id.me_info_video_1)
    SimpleDraweeView video1;
    @BindView(R.id.me_info_video_2)
    SimpleDraweeView video2;
    @BindView(R.id.me_info_video_3)
    SimpleDraweeView video3;
    @BindView(R.id.me_info_video_item_1)
    RelativeLayout videoItem1;
    @BindView(R.id.me_info_video_item_2)
    RelativeLayout videoItem2;
    @BindView(R.id.me_info_video_item_3)
    RelativeLayout videoItem3;
    @BindView(R.id.me_info_video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.me_inf_photo_1)
    ImageView photo1;
    @BindView(R.id.me_inf_photo_2)
    ImageView photo2;
    @BindView(R.id.me_inf_photo_3)
    ImageView photo3;
    @BindView(R.id.is_photo)
    TextView isHeadPhoto;
    //视频列表数据
    private List<VideoBean> videoList;
    //图片列表数据
    private List<AllPhotoBean> photoList = new ArrayList<>();
    //用户信息
    private UserBean userBean;
    /**
     * Count of filled basic fields out of the seven checks in setData; setData is only called
     * once, from initEventAndData, so the count is not doubled.
     */
    private int meBasicInfoCount = 0;
    /**
     * Job code of the last job picked in chooseJob; it stays an empty string until a job is
     * picked, and updateBasicInfo sends it as the custom job name.
     */
    private String meJobCode = "";
    /**
     * Pending weight, height and age: seeded from the stored user in setData, changed by the
     * pickers, and copied into userBean only when the user saves.
     */
    private String weight;
    private String height;
    private int age;

    @Override
    protected int getLayout() {
        return R.layout.act_edit_user_info;
    }

    @Override
    protected void initEventAndData() {
        title.setText(getString(R.string.text_edit_info));
        menu.setText(getString(R.string.menu_save));
        ImmersionBar.setTitleBar(this, layout);
        // helper must be set before setData, because setData calls getAllPhotos, which uses helper
        // for its request.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        // The cached user fills the screen at once, before any server reply arrives.
        setData(SharedPreferencesUtil.getInstance(mContext).getUserBean());
        onLoadVideo();
        onLoadFinished();
        // The progress bar is only needed while local() is resolving a position, so it starts
        // hidden.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 获取完成度
     */
    @SuppressLint("DefaultLocale")
    private void onLoadFinished() {
        addSubscribe(helper.getInfoFinishDegree(Tools.getUserHeadHttp(mContext)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Integer>>(this) {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(BaseBean<Integer> value) {
                        super.onNext(value);
                        // The server's integer is placed into a string resource template, so the
                        // wording and percent layout come from resources.
                        meFinished.setText(getString(R.string.me_user_info_integrity, value.getDataCollection()));
                    }
                }));
    }

    /**
     * 获取视频列表
     */
    private void onLoadVideo() {
        addSubscribe(helper.getMyselfVideoList(Tools.getUserHeadHttp(this)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<VideoBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<VideoBean>> value) {
                        super.onNext(value);
                        // A result code of 1 marks success; any other code shows the server's
                        // message and leaves videoList unchanged.
                        if (value.getResultCode() == 1) {
                            List<VideoBean> list = value.getDataCollection();
                            // The list is kept so goVideo can pass it to the video screen.
                            EditUserInfoActivity.this.videoList = list;
                            setVideo(list);
                        } else {
                            ToastUtil.shortShow(value.getResultMessage());
                        }

                    }
                }));
    }

    @SuppressLint("SetTextI18n")
    private void setVideo(List<VideoBean> list) {
        // Up to two thumbnails are drawn; with three or more videos, only the first two
        // screenshots appear and the third slot is just shown. INVISIBLE keeps the slot's space in
        // the row, unlike GONE.
        int size = list.size();
        switch (size) {
            case 0:
                // With no videos the first thumbnail is removed and the other two slots keep their
                // space but stay hidden.
                video1.setVisibility(View.GONE);
                videoItem2.setVisibility(View.INVISIBLE);
                videoItem3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                video1.setVisibility(View.VISIBLE);
                // One video: its screenshot fills the first slot and the second slot becomes
                // visible next to it.
                ImageUtil.showGif(video1, list.get(0).getScreenShot());
                videoItem3.setVisibility(View.INVISIBLE);
                videoItem2.setVisibility(View.VISIBLE);
                break;
            default:
                video1.setVisibility(View.VISIBLE);
                ImageUtil.showGif(video1, list.get(0).getScreenShot());
                ImageUtil.showGif(video2, list.get(1).getScreenShot());
                video2.setVisibility(View.VISIBLE);
                videoItem2.setVisibility(View.VISIBLE);
                videoItem3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取照片列表
     */
    public void getAllPhotos() {
        addSubscribe(helper.getAllPhotoList(Tools.getUserHeadHttp(mContext)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<AllPhotoBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<AllPhotoBean>> value) {
                        super.onNext(value);
                        // A null or empty reply adds nothing, but setPhoto still runs so the
                        // empty-slot layout is drawn.
                        if (value.getDataCollection() != null && value.getDataCollection().size() > 0) {
                            // The reply is appended rather than replacing the list; photoList
                            // starts empty and this request runs once, from setData.
                            photoList.addAll(value.getDataCollection());
                        }
                        setPhoto(photoList);
                    }
                }));
    }

    @SuppressLint("SetTextI18n")
    private void setPhoto(List<AllPhotoBean> list) {
        // The slot layout depends on the count; for example two photos fill slots 1 and 2 and call
        // showRoundImg on slot 3 without a path, while three or more fill only the first two from
        // the list.
        int size = list.size();
        switch (size) {
            case 0:
                isHeadPhoto.setVisibility(View.GONE);
                photo2.setVisibility(View.INVISIBLE);
                photo3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ImageUtil.showRoundImg(photo1, list.get(0).getPhotoPath());
                ImageUtil.showRoundImg(photo2);
                ImageUtil.showRoundImg(photo3);
                photo2.setVisibility(View.VISIBLE);
                photoItem2.setVisibility(View.VISIBLE);
                photo3.setVisibility(View.INVISIBLE);
                photoItem3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ImageUtil.showRoundImg(photo1, list.get(0).getPhotoPath());
                ImageUtil.showRoundImg(photo2, list.get(1).getPhotoPath());
                ImageUtil.showRoundImg(photo3);
                photo2.setVisibility(View.VISIBLE);
                photo3.setVisibility(View.VISIBLE);
                photoItem2.setVisibility(View.VISIBLE);
                photoItem3.setVisibility(View.VISIBLE);
                break;
            default:
                ImageUtil.showRoundImg(photo1, list.get(0).getPhotoPath());
                ImageUtil.showRoundImg(photo2, list.get(1).getPhotoPath());
                photo2.setVisibility(View.VISIBLE);
                photo3.setVisibility(View.VISIBLE);
                photoItem2.setVisibility(View.VISIBLE);
                photoItem3.setVisibility(View.VISIBLE);
                break;
        }
        // After the slots are drawn, any photo marked as portrait replaces slot 1 and shows the
        // head-photo label; if several are marked, the last one in the list ends up in slot 1.
        if (list.size() > 0) {
            for (AllPhotoBean photo : list) {
                if (photo.isPortrait()) {
                    ImageUtil.showRoundImg(photo1, photo.getPhotoPath());
                    isHeadPhoto.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置数据
     *
     * @param userBean 个人信息
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void setData(UserBean userBean) {
        this.userBean = userBean;
        // A video audit value of 2 shows the video section; goAlbum checks the same value to
        // choose the photo screen.
        if (userBean.isVideoAudit() == 2) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }
        meName.setText(userBean.getNickName());
        meAge.setText(String.valueOf(userBean.getUserAge()));
        meHeight.setText(getString(R.string.me_height_weight, userBean.getHeight(), userBean.getWeight()));
        meJob.setText(userBean.getCustomJobName());
        // Sex 1 shows the man string; every other value, including 0, shows the woman string,
        // though 0 is not counted as filled below.
        meSex.setText(userBean.getSex() == 1 ? getString(R.string.input_user_man) : getString(R.string.input_user_woman));
        meIntroduce.setText(userBean.getPresentation());
        meLocal.setText(userBean.getRegion());
        // Photos are requested here, after userBean is set, so goAlbum later has both the user and
        // the list.
        getAllPhotos();
        if (!userBean.getNickName().isEmpty()) {
            meBasicInfoCount++;
        }
        if (userBean.getUserAge() > 0) {
            meBasicInfoCount++;
        }
        // Height and weight count as one field only when both are non-empty; for example a
        // nickname, age 25 and height without weight give a count of 2.
        if (!userBean.getHeight().isEmpty() && !userBean.getWeight().isEmpty()) {
            meBasicInfoCount++;
        }
        if (!userBean.getCustomJobName().isEmpty()) {
            meBasicInfoCount++;
        }
        if (userBean.getSex() != 0) {
            meBasicInfoCount++;
        }
        if (!userBean.getPresentation().isEmpty()) {
            meBasicInfoCount++;
        }
        if (!userBean.getRegion().isEmpty()) {
            meBasicInfoCount++;
        }
        // The basic count is shown through a string resource template, in the same way as the
        // completion degree.
        meBasicFinished.setText(getString(R.string.me_info_basic, meBasicInfoCount));
        age = userBean.getUserAge();
        weight = userBean.getWeight();
        height = userBean.getHeight();
    }


    /**
     * 打开照片管理
     */
    @OnClick({R.id.me_info_photo_item_1, R.id.me_info_photo_item_2, R.id.me_info_photo_item_3})
    void goAlbum() {
        // Camera and storage permissions are asked for on each tap; if any is refused, nothing
        // opens.
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent;
                        // Users whose video audit value is 2 get EditPhotoActivity, and all others
                        // get MuggleAlbumActivity; both receive the current photo list.
                        if (userBean.isVideoAudit() == 2) {
                            // 视频认证用户
                            intent = new Intent(this, EditPhotoActivity.class);
                        } else {
                            // 普通用户
                            intent = new Intent(this, MuggleAlbumActivity.class);
                        }
                        // The cast works because photoList is created as an ArrayList.
                        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) photoList);
                        startActivityForResult(intent, REQUEST_PICTURE_CODE);
                    }
                });
    }

    /**
     * 打开视频管理
     */
    @OnClick({R.id.me_info_video_item_1, R.id.me_info_video_item_2, R.id.me_info_video_item_3, R.id.me_info_video_layout})
    void goVideo() {
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The video screen gets the list loaded by onLoadVideo and returns its
                        // edited list under the same extra key.
                        Intent intent = new Intent(this, EditVideoActivity.class);
                        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) videoList);
                        startActivityForResult(intent, REQUEST_VIDEO_CODE);
                    }
                });
    }


    /**
     * 设置昵称
     */
    public void setName(View view) {
        // Name and introduction share one edit screen; "type" carries the label to show and
        // "value" carries the current text, and the edited text comes back as "value" under the
        // request code.
        Intent intent = new Intent(this, SettingIntroduceActivity.class);
        intent.putExtra("type", getString(R.string.me_info_name));
        intent.putExtra("value", meName.getText().toString());
        startActivityForResult(intent, REQUEST_NAME_CODE);
    }


    public void setIntroduce(View view) {
        Intent intent = new Intent(this, SettingIntroduceActivity.class);
        intent.putExtra("type", getString(R.string.me_info_introduce));
        intent.putExtra("value", meIntroduce.getText().toString());
        startActivityForResult(intent, REQUEST_INTRODUCE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty returned name is ignored so the old name stays; an empty introduction is
        // accepted as it is.
        if (requestCode == REQUEST_NAME_CODE && resultCode == RESULT_OK) {
            String value = data.getStringExtra("value");
            if (!value.equals("")) {
                meName.setText(value);
            }
        } else if (requestCode == REQUEST_INTRODUCE_CODE && resultCode == RESULT_OK) {
            String value = data.getStringExtra("value");
            meIntroduce.setText(value);
        } else if (requestCode == REQUEST_VIDEO_CODE && data != null) {
            ArrayList<VideoBean> videos = data.getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
            if (videos != null) {
                if (videoList == null) {
                    videoList = new ArrayList<>();
                }
                videoList.clear();
                videoList.addAll(videos);
            }
            if (videoList != null) {
                setVideo(videoList);
            }
        } else if (requestCode == REQUEST_PICTURE_CODE && resultCode == REQUEST_PICTURE_CODE) {
            List<AllPhotoBean> photos = data.getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
            if (photos != null) {
                photoList.clear();
                photoList.addAll(photos);
            }
            setPhoto(photoList);
        }
    }


    /**
     * 修改年龄
     */
    @OnClick(R.id.me_info_age)
    void setAge() {
        // The keyboard is closed first so it does not cover the picker.
        closeKeyboard();
        List<Integer> ageList = new ArrayList<>();
        // Ages 20 to 50 inclusive, 31 entries; picker index i maps to 20 + i, so index 5 gives 25.
        for (int i = 20; i <= 50; i++) {
            ageList.add(i);
        }
        OptionsPickerUtil pickerUtil = new OptionsPickerUtil<>();
        pickerUtil.init(this);
        pickerUtil.setSelectListener((i, i1, i2, v) -> {
            meAge.setText(getString(R.string.text_age_unit, ageList.get(i)));
            // Only the pending age field changes here; the server sees it when the user saves.
            age = ageList.get(i);
        });
        pickerUtil.setDataList(ageList)
                .show();
    }

    /**
     * 修改职业
     */
    @OnClick(R.id.tv_job)
    void chooseJob() {
        List<String> jobNameList = new ArrayList<>();
        OptionsPickerUtil pickerUtil = new OptionsPickerUtil<>();
        // The job list is fetched on each tap, and the picker is built only once the reply
        // arrives.
        addSubscribe(helper.getJobList(Tools.getUserHeadHttp(mContext)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<JobBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<JobBean>> value) {
                        super.onNext(value);
                        for (JobBean data : value.getDataCollection()) {
                            jobNameList.add(data.getJobName());
                        }
                        pickerUtil.init(EditUserInfoActivity.this);
                        pickerUtil.setSelectListener((i, i1, i2, v) -> {
                            //刷新职业显示
                            meJob.setText(jobNameList.get(i));
                            //刷新职业编号
                            meJobCode = String.valueOf(value.getDataCollection().get(i).getJobCode());
                        });
                        pickerUtil.setDataList(jobNameList)
                                .show();
                    }
                }));
    }

    /**
     * 修改身高体重
     */
    @OnClick(R.id.tv_height)
    void height() {
        List<String> heightList = new ArrayList<>();
        List<String> weightList = new ArrayList<>();
        // Heights run from 150 to 250 cm (101 entries) and weights from 35 to 100 kg (66 entries),
        // each stored as text with its unit.
        for (int i = 150; i <= 250; i++) {
            heightList.add(i + "cm");
        }
        for (int i = 35; i <= 100; i++) {
            weightList.add(i + "kg");
        }
        OptionsPickerUtil pickerUtil = new OptionsPickerUtil<>();
        pickerUtil.init(this);
        // Column i picks the height and column i1 the weight; for example i = 20 and i1 = 15 give
        // "170cm" and "50kg", shown as "170cm/50kg".
        pickerUtil.setSelectListener((i, i1, i2, v) -> {
            height = heightList.get(i);
            weight = weightList.get(i1);
            meHeight.setText(height + "/" + weight);
        });
        pickerUtil.setDataList(heightList, weightList)
                .show();
    }

    /**
     * 更新基础数据
     */
    @OnClick(R.id.menu)
    void updateBasicInfo() {
        // Pending edits are copied into userBean just before the request; sex and region are not
        // written here, since region is sent separately by local().
        userBean.setNickName(meName.getText().toString());
        userBean.setPresentation(meIntroduce.getText().toString());
        userBean.setHeight(height);
        userBean.setWeight(weight);
        userBean.setCustomJobName(meJobCode);
        userBean.setUserAge(age);
        addSubscribe(helper.updateBasicInfo(Tools.getUserHeadHttp(this), userBean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean value) {
                        super.onNext(value);
                        // The screen closes only on result code 1; on any other reply it stays
                        // open with the edits still in place.
                        if (value.getResultCode() == 1) {
                            finish();
                        }
                    }
                }));
    }

    @OnClick(R.id.back)
    void back() {
        this.finish();
    }

    /**
     * 位置
     */
    @OnClick(R.id.me_local)
    void local() {
        // The location text is hidden while the progress bar shows, but getLastKnownLocation runs
        // on the same thread, so the text comes back right after it returns.
        meLocal.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        LocationUtil locationUtil = new LocationUtil(this);
        Address address = locationUtil.getLastKnownLocation();
        meLocal.setVisibility(View.VISIBLE);
        if (address != null) {
            // The view shows the locality, while the request sends the admin area, country and the
            // coordinates read back from locationUtil.
            meLocal.setText(address.getLocality());
            addSubscribe(
                    helper.updateLocation(Tools.getUserHeadHttp(this), SharedPreferencesUtil.getInstance(this).getUserId(),
                            address.getAdminArea(), address.getCountryName(),
                            String.valueOf(locationUtil.getLongitude()),
                            String.valueOf(locationUtil.getLatitude())
                    ).compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                                @Override
                                public void onNext(BaseBean value) {
                                    super.onNext(value);
                                    // Both success and error restore the clickable state and hide
                                    // the progress bar, so the spinner never stays up after the
                                    // request ends.
                                    meLocal.setClickable(true);
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    meLocal.setClickable(true);
                                    progressBar.setVisibility(View.GONE);
                                }
                            }));
        } else {
            // With no known position nothing is sent and the old location text stays.
            progressBar.setVisibility(View.GONE);
        }

    }
}
