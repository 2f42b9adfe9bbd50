/*
 * Lets the user manage their uploaded videos in two tabs, free (type 2) and charge (type 3), shown
 * in a two-column grid. The video list arrives as an intent extra and is split into freeList and
 * chargeList. sourcesType records the active tab and decides which list a new upload joins and
 * which type it gets. A new video comes from the gallery or from LocalVideoActivity, is stored
 * with QiniuUploadManager, then registered through updateVideo before being appended to the
 * current list. On leaving, both lists go back to the caller with result code 104.
 */
package com.ll.spicechat.business.me.user_info;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.VideoBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.mediaplayer.VideoViewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.view.LocalVideoActivity;
import com.ll.spicechat.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick serves the buttons of mBottomSheetDialog, while the grid, tabs and title-bar buttons use
 * their own listeners set up in initEventAndData and by the Butter Knife binding.
 */
public class EditVideoActivity extends SimpleActivity implements View.OnClickListener {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.rg_sources_type)
    RadioGroup rgSourcesType;
    /**
     * Holds either "free" or "charge" and is compared with equals wherever a list or a type number
     * is chosen; it starts as "free", so freeList is the first list shown.
     */
    private String sourcesType = "free";
    /**
     * Both lists are filled only by getVideoList and stay null before it runs, which is why back
     * and onKeyDown test each for null.
     */
    List<VideoBean> freeList;
    List<VideoBean> chargeList;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    /**
     * convert reads this field, not each bean's own editing flag, to decide whether the delete
     * icon shows; a tab switch resets it to false.
     */
    private boolean isEditing;

    @Override
    protected int getLayout() {
        return R.layout.act_edit_video;
    }

    @Override
    protected void initEventAndData() {
        menu.setText(getString(R.string.menu_edit));

        // Splits the screen into two columns with a 40 px allowance and keeps a 3:4 cell; on a
        // 1080 px screen, width is (1080 - 40) / 2 = 520 and height is 520 * 4 / 3 = 693 after
        // integer division.
        photoWidth = (SystemUtil.getScreenWidth(this) - 40) / 2;
        photoHeight = (photoWidth * 4 / 3);

        helper = DefaultApplication.getAppComponent().retrofitHelper();
        ImmersionBar.setTitleBar(this, layout);

        // Two spans to match the two half-width cells computed above.
        final GridLayoutManager gm = new GridLayoutManager(this, 2);
        recyclerView.init(gm, new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_video_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, VideoBean item) {
                RelativeLayout pictureLayout = helper.getView(R.id.root_layout);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                pictureLayout.setLayoutParams(layoutParams);
                SimpleDraweeView picture = helper.getView(R.id.picture);
                ImageView is_checked = helper.getView(R.id.is_checked);
                // Registers the icon as a child view, so a tap on it reaches
                // onSimpleItemChildClick (delete) instead of the item click that opens the player.
                helper.addOnClickListener(R.id.is_checked);
                helper.setGone(R.id.mask, false);
                ImageUtil.showRoundImg(picture, item.getScreenShot());
                // The status badge is hidden when status is 0 and shown for any other value.
                helper.setGone(R.id.is_state, item.getStatus() == 0);
                if (isEditing) {
                    is_checked.setVisibility(View.VISIBLE);
                    // In edit mode the check icon is reused as the delete button.
                    is_checked.setImageDrawable(getResources().getDrawable(R.drawable.delete));
                } else {
                    is_checked.setVisibility(View.GONE);
                }
                helper.setGone(R.id.item_price, false);
            }
        }, false).changeItemDecoration(new DividerGridItemDecoration(2, 32, false))
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap on a cell opens VideoViewActivity with that bean as the source
                        // extra.
                        VideoBean bean = (VideoBean) adapter.getData().get(position);
                        Intent intent = new Intent(getApplicationContext(), VideoViewActivity.class);
                        intent.putExtra(Constants.EXTRA_KEY_SOURCE, bean);
                        startActivity(intent);
                    }
                }).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the delete request and removes the row at once, without waiting for the
                // server; delVideo's subscriber adds nothing beyond its base onNext.
                VideoBean bean = (VideoBean) adapter.getData().get(position);
                delVideo(bean);
                adapter.remove(position);
            }
        });

        rgSourcesType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching tabs always leaves edit mode and swaps the adapter data to the other
                // list. No request is made, since both lists were filled up front.
                isEditing = false;
                menu.setText(getString(R.string.menu_edit));
                switch (i) {
                    case R.id.rb_free:
                        sourcesType = "free";
                        recyclerView.setNewData(freeList);
                        break;
                    case R.id.rb_charge:
                        sourcesType = "charge";
                        recyclerView.setNewData(chargeList);
                        break;
                }
            }
        });

        getVideoList();
    }

    private void getVideoList() {
        // A missing extra is treated as an empty list, so both tabs start empty instead of
        // failing.
        List<VideoBean> list = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        if (list == null) {
            list = new ArrayList<>();
        }
        freeList = new ArrayList<>();
        chargeList = new ArrayList<>();
        // Beans whose type is neither 2 nor 3 go into neither list, so back and onKeyDown do not
        // return them.
        for (VideoBean bean : list) {
            if (bean.getType() == 2) {
                freeList.add(bean);
            } else if (bean.getType() == 3) {
                chargeList.add(bean);
            }
        }

        // Shows the list of whichever tab is active when loading finishes.
        if (sourcesType.equals("free")) {
            recyclerView.setNewData(freeList);
        } else {
            recyclerView.setNewData(chargeList);
        }
    }

    @OnClick(R.id.tv_choose)
    void chooseVideo() {
        // Each tab holds at most 15 videos; the test is exact equality against the active list's
        // size.
        if (sourcesType.equals("free")) {
            if (freeList.size() == 15) {
                ToastUtil.shortShow(getString(R.string.dialog_video_num));
                return;
            }
        } else {
            if (chargeList.size() == 15) {
                ToastUtil.shortShow(getString(R.string.dialog_video_num));
                return;
            }
        }
        // Opens the gallery for one video, with the camera allowed and compression quality 70; the
        // result comes back to onActivityResult under request code 112.
        PictureSelector.create(EditVideoActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .isCamera(true)
                .isPreviewVideo(true)
                .isCompress(true)
                .isPreviewVideo(false)
                .compressQuality(70)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(112);
    }

    /**
     * Set in initEventAndData before the adapter binds any row, and used as every cell's layout
     * size.
     */
    private int photoWidth;
    private int photoHeight;

    @OnClick(R.id.menu)
    void editing() {
        // Flips edit mode and relabels the menu: the save label while editing, the edit label
        // otherwise.
        menu.setText(getString((isEditing = !isEditing) ? R.string.menu_save : R.string.menu_edit));
        // Marks every bean of the list now shown, then redraws so convert can show or hide the
        // delete icons.
        for (VideoBean bean : (List<VideoBean>) recyclerView.getData()) {
            bean.setEditing(isEditing);
        }
        recyclerView.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 comes from LocalVideoActivity and must also return result 111. The bean it
        // sends has a local path, which is uploaded and then replaced by the stored address.
        if (resultCode == 111 && requestCode == 111) {
            showLoading("upload...");
            final VideoBean bean = data.getParcelableExtra(Constants.EXTRA_KEY_SOURCE);
            if (bean != null) {
                QiniuUploadManager qiniuUploadManager = new QiniuUploadManager();
                qiniuUploadManager.init(this)
                        .setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                            @Override
                            public void success(String path, ResponseInfo info, JSONObject jsonObject) throws JSONException {
                                // The stored address is the Qiniu base URL kept in
                                // SharedPreferencesUtil plus the "key" field of the upload
                                // response; the type is taken from the tab active when the upload
                                // finishes.
                                bean.setPath(SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + jsonObject.getString("key"));
                                bean.setType(sourcesType.equals("free") ? 2 : 3);
                                uploadVideo(bean);
                            }

                            @Override
                            public void fail() {
                                // fail switches to the UI thread before closing the loading dialog
                                // and showing the toast.
                                runOnUiThread(() -> {
                                    dismissLoading();
                                    ToastUtil.shortShow("upload fail");
                                });
                            }
                        }).upload(new File(bean.getPath()));
            }
        } else {
            // Request 112 is the gallery pick from chooseVideo or from the bottom sheet.
            if (resultCode == RESULT_OK && requestCode == 112) { // 视频
                showLoading("upload...");
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String picturePath;
                // Only the first selection is used, which matches maxSelectNum(1).
                LocalMedia media = selectList.get(0);
                // The file path is chosen in this order: the Android Q copy path if set; for a
                // path containing "content", the compressed path or else the real path; otherwise
                // the path as given.
                if (media.getAndroidQToPath() != null) {
                    //Android Q
                    picturePath = media.getAndroidQToPath();
                } else {
                    if (media.getPath().contains("content")) {
                        if (media.getCompressPath() != null) {
                            picturePath = media.getCompressPath();
                        } else {
                            picturePath = media.getRealPath();
                        }
                    } else {
                        picturePath = media.getPath();
                    }
                }
                QiniuUploadManager qiniuUploadManager = new QiniuUploadManager();
                qiniuUploadManager
                        .init(this)
                        .setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                            @Override
                            public void success(String path, ResponseInfo info, JSONObject jsonObject) throws JSONException {
                                // The new bean carries only its path and type. The server's reply
                                // to updateVideo supplies the full bean that is added to the list.
                                VideoBean bean = new VideoBean();
                                bean.setPath(SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + jsonObject.getString("key"));
                                bean.setType(sourcesType.equals("free") ? 2 : 3);
                                uploadVideo(bean);
                            }

                            @Override
                            public void fail() {
                                runOnUiThread(() -> {
                                    ToastUtil.shortShow("upload fail");
                                    dismissLoading();
                                });
                            }
                        }).upload(new File(picturePath));
            }
        }
    }

    private void uploadVideo(VideoBean bean) {
        Map<String, Object> param = new HashMap<>();
        // The user's head value and the stored file address identify the upload; the vote fields
        // start empty, and type maps the active tab to 2 (free) or 3 (charge).
        param.put("head", Tools.getUserHeadHttp(mContext));
        param.put("filePath", bean.getPath());
        param.put("appPathWithDes", "");
        param.put("upVote", false);
        param.put("upVoteCount", bean.getUpVoteCount());
        param.put("type", sourcesType.equals("free") ? 2 : 3);// 2.免费 3.收费

        addSubscribe(helper.updateVideo(param)
                .compose(RxUtil.<BaseBean<VideoBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VideoBean>>(this) {
                    @Override
                    public void onNext(BaseBean<VideoBean> vb) {
                        super.onNext(vb);
                        // The reply joins the list of the tab active when it arrives, not when the
                        // upload started, and the grid is reset to that list.
                        if (sourcesType.equals("free")) {
                            freeList.add(vb.getDataCollection());
                            recyclerView.setNewData(freeList);
                        } else {
                            chargeList.add(vb.getDataCollection());
                            recyclerView.setNewData(chargeList);
                        }
                        // The loading dialog is closed only here or in onError, so it stays up
                        // until updateVideo answers.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Log.e("onComplete", "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        dismissLoading();
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        // Cancel only closes the sheet. The photo button starts the same gallery pick as
        // chooseVideo (request 112) but without the 15-video check. The delete button opens
        // LocalVideoActivity for request 111.
        switch (view.getId()) {
            case R.id.cancel: // 取消
                mBottomSheetDialog.dismiss();
                break;
            case R.id.set_photo: // 相册
                PictureSelector.create(EditVideoActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isCamera(true)
                        .isPreviewVideo(true)
                        .isCompress(true)
                        .isPreviewVideo(false)
                        .compressQuality(70)
                        .maxSelectNum(1)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(112);
                mBottomSheetDialog.dismiss();
                break;
            case R.id.delete:
                Intent i = new Intent(this, LocalVideoActivity.class);
                startActivityForResult(i, 111);
                mBottomSheetDialog.dismiss();
                break;
        }
    }

    @OnClick(R.id.back)
    void back() {
        // Puts both tabs in one list for the caller under result code 104 and closes the screen.
        Intent i = new Intent();
        if (null != freeList && null != chargeList) {
            // Charge entries are appended into freeList itself, and that same list object is
            // returned.
            freeList.addAll(chargeList);
            i.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) freeList);
        } else if (freeList == null && chargeList != null) {
            i.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) chargeList);
        } else if (freeList != null) {
            i.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) freeList);
        }
        setResult(104, i);
        finish();
    }

    private void delVideo(VideoBean bean) {
        // Deletes by the user's head value and the video id; the reply is not used beyond the base
        // subscriber.
        addSubscribe(helper.deleteVideo(Tools.getUserHeadHttp(mContext), bean.getId())
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean vb) {
                        super.onNext(vb);
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sets the same result as back(), but copies both lists into a new
        // list so freeList is not changed. It then returns the default handling, which is left to
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            if (null != freeList && null != chargeList) {
                ArrayList<VideoBean> all = new ArrayList<>(freeList);
                all.addAll(chargeList);
                i.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, all);
            } else if (freeList == null && chargeList != null) {
                i.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) chargeList);
            } else if (freeList != null) {
                i.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) freeList);
            }
            setResult(104, i);
        }
        return super.onKeyDown(keyCode, event);
    }
}
