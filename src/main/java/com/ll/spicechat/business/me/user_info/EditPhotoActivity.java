/*
 * Lets the user manage two photo albums, a free one and a charged one, shown in a two-column grid.
 * Photos passed in through the intent are split by type: type 4 goes to the free list and every
 * other type to the charged list. The radio group swaps which list the grid shows, and sourcesType
 * records that choice. A new photo is picked, uploaded to Qiniu, then registered with the server,
 * and only then appended locally; deletes and portrait changes also call the server first.
 * longClickPicture and deletePosition carry the tapped item from the grid listeners into the
 * dialog and the network callbacks, and both lists are returned together with result code 103.
 */
package com.ll.spicechat.business.me.user_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.business.BigPictureActivity;
import com.ll.spicechat.module.bean.AllPhotoBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPhotoActivity extends SimpleActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.rg_sources_type)
    RadioGroup rgSourcesType;
    @BindView(R.id.rb_free)
    RadioButton rbFree;
    @BindView(R.id.rb_charge)
    RadioButton rbCharge;
    @BindView(R.id.tips)
    TextView tips;

    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Cell size in pixels, computed once in initEventAndData; used both for each grid cell and as
     * the crop size for TakePhoto picks.
     */
    private int photoWidth;
    private int photoHeight;
    /**
     * Item last long-pressed, or whose delete badge was tapped; the dialog, the delete requests
     * and the portrait request all read it later, so it must be set before any of them runs.
     */
    private AllPhotoBean longClickPicture;
    /**
     * Adapter position of that item, used as the index removed from the current album list once a
     * delete succeeds.
     */
    private int deletePosition;
    /**
     * Holds "free" or "charge"; it chooses which list uploads and deletes act on and is sent to
     * the big-picture screen.
     */
    private String sourcesType = "free";
    /**
     * Edit-mode toggle; while true, the beans shown are flagged so their delete badges appear.
     */
    private boolean isEditing;
    //免费相册数据
    private List<AllPhotoBean> normalList;
    //收费相册数据
    private List<AllPhotoBean> privateList;

    @Override
    protected int getLayout() {
        return R.layout.act_edit_photo;
    }

    @Override
    protected void initEventAndData() {
        int width = SystemUtil.getScreenWidth(this) - 70; //屏幕宽度
        // Two columns share the width. For a 1080 px screen, width = 1010, photoWidth = (1010 +
        // 30) / 2 = 520 and photoHeight = 2080 / 3 = 693 after integer division, giving a 3:4
        // portrait cell.
        photoWidth = (width + 30) / 2;
        photoHeight = (photoWidth * 4) / 3;
        // Network helper used by every server call below; it must be assigned before any upload,
        // delete or portrait request.
        helper = DefaultApplication.getAppComponent().retrofitHelper();

        ImmersionBar.setTitleBar(this, layout);
        menu.setText(getString(R.string.menu_edit));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The adapter starts with no data; the album lists are attached by setNewData at the end
        // of this method and on each radio switch.
        recyclerView.init(layoutManager, new BaseQuickAdapter<AllPhotoBean, BaseViewHolder>(R.layout.item_edit_user_upload, null) {

            @Override
            protected void convert(BaseViewHolder helper, AllPhotoBean item) {
                RelativeLayout rootLayout = helper.getView(R.id.root_layout);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);

                // Each cell gets a fixed size from the computed dimensions instead of the size in
                // its layout file.
                rootLayout.setLayoutParams(layoutParams);

                ImageView photo = helper.getView(R.id.photo);
                ImageUtil.showRoundImg(photo, item.getPhotoPath());
                // The is_state marker shows only while auditFlag is 0, the portrait marker only on
                // the portrait photo, and the delete badge only on non-portrait photos in edit
                // mode.
                helper.setGone(R.id.is_state, item.getAuditFlag() == 0);
                helper.setGone(R.id.is_head, item.isPortrait());
                helper.setGone(R.id.delete_photo, !item.isPortrait() && item.isEditing());
                // Registers the delete badge for child clicks and the cell root for child long
                // clicks, so both reach the listeners chained below.
                helper.addOnClickListener(R.id.delete_photo).addOnLongClickListener(R.id.root_layout);
            }
        }, false).changeItemDecoration(new DividerGridItemDecoration(2, 32, false))
                .addOnItemLongClickListener(new OnItemChildLongClickListener() {
                    @Override
                    public void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                        longClickPicture = (AllPhotoBean) adapter.getItem(position);
                        deletePosition = position;
                        // A portrait photo is still recorded in the fields but opens no action
                        // menu.
                        if (!longClickPicture.isPortrait()) {
                            itemHandle();
                        }
                    }
                }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), BigPictureActivity.class);
                // Sends the whole list currently shown, the tapped index and the album type, so
                // the viewer can page through the same album.
                intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) adapter.getData());
                intent.putExtra("current_position", position);
                intent.putExtra(Constants.EXTRA_KEY, sourcesType);
                startActivity(intent);
            }
        }).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deletePosition = position;
                longClickPicture = (AllPhotoBean) adapter.getItem(position);
                // Type 4 marks a free-album photo, so its badge calls the free delete endpoint;
                // any other type calls the charged one.
                if (longClickPicture.getType() == 4) {
                    deletePic();
                } else {
                    deletePrivatePic();
                }
            }
        });
        rgSourcesType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching album leaves edit mode. The beans' editing flags are not reset here.
                isEditing = false;
                menu.setText(getString(R.string.menu_edit));
                switch (checkedId) {
                    case R.id.rb_free:
                        sourcesType = "free";
                        tips.setVisibility(View.VISIBLE);
                        rbFree.setTextColor(getColor(R.color.color_fff));
                        rbCharge.setTextColor(getColor(R.color.color_fff_20));
                        // Shows the free list; after this, uploads and deletes work on normalList
                        // because sourcesType is "free".
                        recyclerView.setNewData(normalList);
                        break;
                    case R.id.rb_charge:
                        sourcesType = "charge";
                        tips.setVisibility(View.GONE);
                        rbFree.setTextColor(getColor(R.color.color_fff_20));
                        rbCharge.setTextColor(getColor(R.color.color_fff));
                        recyclerView.setNewData(privateList);
                        break;
                    default:
                        break;
                }
            }
        });
        privateList = new ArrayList<>();
        normalList = new ArrayList<>();
        //获取传递过来的所有图片
        List<AllPhotoBean> photoList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        // Beans of type 4 go to the free album and all others to the charged album; a missing or
        // empty extra leaves both lists empty.
        if (photoList != null && photoList.size() >= 1) {
            for (AllPhotoBean photo : photoList) {
                if (photo.getType() == 4) {
                    normalList.add(photo);
                } else {
                    privateList.add(photo);
                }
            }
        }
        // The free album is shown first, which matches the default "free" value of sourcesType and
        // the initial radio state.
        recyclerView.setNewData(normalList);
    }

    @OnClick(R.id.back)
    void back() {
        Intent intent = new Intent();
        //返回最新的相册数据
        normalList.addAll(privateList);
        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) normalList);
        // Result code 103 returns the free photos followed by the charged ones to the calling
        // screen.
        setResult(103, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The system back key builds the same combined result in a fresh list, then leaves the
        // default key handling to close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            //返回最新的相册数据
            ArrayList<AllPhotoBean> all = new ArrayList<>(normalList);
            all.addAll(privateList);
            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, all);
            setResult(103, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    //选择本地照片
    @OnClick(R.id.tv_choose)
    void choose() {
        if (sourcesType.equals("free")) {
            // Each album holds at most 15 photos; at exactly 15 a toast is shown and the picker
            // does not open.
            if (normalList.size() == 15) {
                ToastUtil.shortShow(getString(R.string.dialog_picture_num));
                return;
            }
        } else {
            if (privateList.size() == 15) {
                ToastUtil.shortShow(getString(R.string.dialog_picture_num));
                return;
            }
        }
        // Picks one image from the gallery or camera, with crop and compression; the result
        // returns to onActivityResult with request code 112.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .isCompress(true)
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isEnableCrop(true)// 是否裁剪
                .isPreviewVideo(false)// 是否可预览视频
                .compressQuality(70)// 图片压缩后输出质量
                .maxSelectNum(1)// 最大图片选择数量
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(112);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 112:
                    // The loading indicator stays up until the upload fails or the server
                    // registration answers.
                    showLoading("upload...");
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    String path;
                    // Path choice: use the Android Q copy if there is one; for content URIs use
                    // the compressed file, or the real path when no compressed file exists; a
                    // plain path is used as is.
                    if (media.getAndroidQToPath() != null) {
                        path = media.getAndroidQToPath();
                    } else {
                        if (media.getPath().contains("content")) {
                            if (media.getCompressPath() == null) {
                                path = media.getRealPath();
                            } else {
                                path = media.getCompressPath();
                            }
                        } else {
                            path = media.getPath();
                        }
                    }
                    // After upload, the returned key is appended to the Qiniu base URL stored in
                    // preferences, and that URL is registered with the album chosen by sourcesType
                    // at the time the upload finishes.
                    QiniuUploadManager manager = new QiniuUploadManager();
                    QiniuUploadManager instance = manager.init(this);
                    instance.setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                        @Override
                        public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                            String filePath = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");
                            if (sourcesType.equals("free")) {
                                uploadNormalPicture(filePath);
                            } else {
                                uploadPrivatePicture(filePath);
                            }
                        }

                        @Override
                        public void fail() {
                            // UI changes from the failure callback are posted to the main thread.
                            runOnUiThread(() -> {
                                dismissLoading();
                                ToastUtil.shortShow("upload fail");
                            });
                        }
                    }).upload(new File(path));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the action-sheet buttons; the photo and camera choices use TakePhoto with
        // cropping, and their result arrives in takeSuccess.
        switch (v.getId()) {
            case R.id.photo:
                takePhoto.onPickFromGalleryWithCrop(
                        ImageUtil.getTargetImageUri(),
                        getCropOptions(photoWidth, photoHeight));
                mBottomSheetDialog.dismiss();
                break;
            case R.id.camera:
                takePhoto.onPickFromCaptureWithCrop(
                        ImageUtil.getTargetImageUri(),
                        getCropOptions(photoWidth, photoHeight));
                mBottomSheetDialog.dismiss();
                break;
            case R.id.set_photo:
                uploadPortrait();
                mBottomSheetDialog.dismiss();
                break;
            // The sheet stays open during a delete; the delete callbacks dismiss it once the
            // server answers.
            case R.id.delete:
                if (sourcesType.equals("free")) {
                    deletePic();
                } else {
                    deletePrivatePic();
                }
                break;
            case R.id.cancel:
                mBottomSheetDialog.dismiss();
                break;
        }
    }

    private void itemHandle() {
        // A new sheet is built on each long press; the field keeps the latest one so onClick and
        // the delete callbacks can dismiss it.
        mBottomSheetDialog = new BottomSheetDialog(this);
        View handleView = LayoutInflater.from(this).inflate(R.layout.dialog_item_handle, null, false);

        if (sourcesType.equals("free")) {
            // Set as portrait is offered only for free-album photos whose auditFlag is not 0; it
            // is never offered in the charged album.
            handleView.findViewById(R.id.set_photo).setVisibility(longClickPicture.getAuditFlag() == 0 ? View.GONE : View.VISIBLE);
        } else {
            handleView.findViewById(R.id.set_photo).setVisibility(View.GONE);
        }
        handleView.findViewById(R.id.set_photo).setOnClickListener(EditPhotoActivity.this);
        handleView.findViewById(R.id.delete).setOnClickListener(this);
        handleView.findViewById(R.id.cancel).setOnClickListener(this);
        mBottomSheetDialog.setContentView(handleView);
        mBottomSheetDialog.show();
    }

    //完成或编辑
    @OnClick(R.id.menu)
    void editPhoto() {
        // Flips the mode and flags every bean in the list currently shown; beans in the other
        // album keep their previous flag.
        isEditing = !isEditing;
        menu.setText(getString(isEditing ? R.string.menu_save : R.string.menu_edit));
        for (AllPhotoBean photo : (List<AllPhotoBean>) recyclerView.getData()) {
            photo.setEditing(isEditing);
        }
        recyclerView.notifyDataSetChanged();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Follows the same upload-then-register flow as the gallery path, but uploads the file at
        // TakePhoto's original path.
        showLoading("upload...");
        if (result != null) {
            QiniuUploadManager manager = new QiniuUploadManager();
            QiniuUploadManager instance = manager.init(this);
            instance.setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                @Override
                public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                    String filePath = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");
                    if (sourcesType.equals("free")) {
                        uploadNormalPicture(filePath);
                    } else {
                        uploadPrivatePicture(filePath);
                    }
                }

                @Override
                public void fail() {
                    runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtil.shortShow("upload fail");
                    });
                }
            }).upload(new File(result.getImage().getOriginalPath()));
        } else {
            // A null result only logs and hides the loading indicator; nothing is uploaded.
            Log.e("result", "null");
            dismissLoading();
        }
    }

    public void deletePic() {
        // Asks the server to delete the photo by its URL; a result code of 1 removes the entry at
        // deletePosition from the free list.
        addSubscribe(helper.deletePhoto(Tools.getUserHeadHttp(mContext), longClickPicture.getPhotoPath())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<String>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<String>> data) {
                        super.onNext(data);
                        if (data.getResultCode() == 1) {
                            // Removal is by position, so deletePosition must still match the
                            // item's index in normalList when the response arrives.
                            normalList.remove(deletePosition);
                            recyclerView.notifyDataSetChanged();
                        } else {
                            ToastUtil.shortShow(data.getResultMessage());
                        }
                        // The sheet is dismissed whether or not the delete succeeded; the field is
                        // still null if no long press ever opened one.
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                }));
    }

    public void deletePrivatePic() {
        addSubscribe(helper.deletePrivatePhoto(Tools.getUserHeadHttp(mContext), longClickPicture.getPhotoPath())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean data) {
                        super.onNext(data);
                        if (data.getResultCode() == 1) {
                            // On success the item is removed from the charged list at the stored
                            // position.
                            privateList.remove(deletePosition);
                            recyclerView.notifyDataSetChanged();
                        } else {
                            ToastUtil.shortShow(data.getResultMessage());
                        }
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                }));
    }

    public void uploadPortrait() {
        // Makes the selected photo the portrait on the server and shows the server's message;
        // local isPortrait flags are left unchanged.
        addSubscribe(helper.updatePortrait(Tools.getUserHeadHttp(mContext), longClickPicture.getPhotoPath())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<String>>(this) {
                    @Override
                    public void onNext(BaseBean<String> data) {
                        super.onNext(data);
                        ToastUtil.shortShow(data.getResultMessage());
                    }
                }));
    }

    public void uploadNormalPicture(String picture_path) {
        // The album endpoint takes an array of paths; here it always has exactly one.
        String[] picturePath = new String[1];
        picturePath[0] = picture_path;
        addSubscribe(helper.updateAlbum(Tools.getUserHeadHttp(mContext), picturePath)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<String>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<String>> data) {
                        super.onNext(data);
                        if (data.getResultCode() != 1) {
                            ToastUtil.shortShow(data.getResultMessage());
                            dismissLoading();
                            return;
                        }
                        // The new bean mirrors the server state locally: auditFlag 0 shows the
                        // is_state marker, and type 4 puts it back in the free album if the photos
                        // are passed in again.
                        AllPhotoBean bean = new AllPhotoBean();
                        bean.setPhotoPath(picture_path);
                        bean.setAuditFlag(0);
                        bean.setType(4);
                        normalList.add(bean);
                        recyclerView.notifyDataSetChanged();
                        dismissLoading();
                    }
                }));
    }

    public void uploadPrivatePicture(String picture_path) {
        String[] picturePath = new String[1];
        picturePath[0] = picture_path;
        addSubscribe(helper.updateAlbumPrivate(Tools.getUserHeadHttp(mContext), picturePath)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<String>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<String>> data) {
                        super.onNext(data);
                        if (data.getResultCode() != 1) {
                            ToastUtil.shortShow(data.getResultMessage());
                            dismissLoading();
                            return;
                        }
                        AllPhotoBean bean = new AllPhotoBean();
                        bean.setPhotoPath(picture_path);
                        bean.setAuditFlag(0);
                        // Type 5 marks the new bean as a charged-album photo, which routes its
                        // badge delete to the charged endpoint.
                        bean.setType(5);
                        privateList.add(bean);
                        recyclerView.notifyDataSetChanged();
                        dismissLoading();
                    }
                }));
    }

    public void getAllPhotos() {
        // Fetches all photos and appends them to the two lists by type, without clearing the lists
        // first or refreshing the grid.
        helper.getAllPhotoList(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<AllPhotoBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<AllPhotoBean>> data) {
                        super.onNext(data);
                        if (data.getDataCollection() != null && data.getDataCollection().size() > 0) {
                            for (AllPhotoBean photo : data.getDataCollection()) {
                                if (photo.getType() == 4) {
                                    normalList.add(photo);
                                } else {
                                    privateList.add(photo);
                                }
                            }
                        }
                    }
                });
    }

}
