/*
 * Shows the user's album as a two-column grid and keeps it in step with the server. The photo list
 * arrives in the intent, becomes the adapter's data, and goes back to the caller with result code
 * 103 on leaving. A long press on a photo other than the portrait opens a bottom sheet to set it
 * as the portrait or delete it. The menu toggles edit mode, which shows per-photo delete buttons.
 * A new photo is picked or taken, uploaded to Qiniu, and its URL is then registered through
 * uploadNormalPicture. The list listeners set longClickPicture and deletePosition, which deletePic
 * and uploadPortrait read afterwards.
 */
package com.ll.spicechat.business.me.user_info;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 编辑相册
 */
public class MuggleAlbumActivity extends SimpleActivity implements View.OnClickListener {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * The photo last long-pressed or whose delete button was tapped. deletePic and uploadPortrait
     * act on this item, so it must be set before either runs.
     */
    private AllPhotoBean longClickPicture;
    //编辑状态
    private boolean isEditing;
    private int photoWidth;
    private int photoHeight;
    /**
     * Adapter position recorded on long press and handed to deletePic by the sheet's delete
     * option.
     */
    private int deletePosition;
    /**
     * Photos received under EXTRA_KEY_SOURCE. Deletions and portrait changes are applied here, and
     * this list is what the back paths return.
     */
    private List<AllPhotoBean> normalList;

    @Override
    protected int getLayout() {
        return R.layout.act_muggle_album;
    }

    @Override
    protected void initEventAndData() {
        // Two columns share the screen width less 40 px, and each cell is 3:4. For example, a
        // width of 1080 gives (1080-40)/2 = 520 wide and 520*4/3 = 693 high.
        photoWidth = (SystemUtil.getScreenWidth(this) - 40) / 2;
        photoHeight = photoWidth * 4 / 3;
        // Network helper used by deletePic, uploadPortrait and uploadNormalPicture.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        ImmersionBar.setTitleBar(this, layout);
        menu.setText(getString(R.string.menu_edit));
        title.setText(getString(R.string.me_album));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.init(layoutManager, new BaseQuickAdapter<AllPhotoBean, BaseViewHolder>(R.layout.item_edit_user_upload, null) {
            @Override
            protected void convert(BaseViewHolder helper, AllPhotoBean item) {
                // Registering the delete button for clicks and the root for long clicks routes
                // them to the child listeners below instead of the item click.
                helper.addOnClickListener(R.id.delete_photo)
                        .addOnLongClickListener(R.id.root_layout);
                // Every cell is forced to the computed size so the grid stays uniform whatever the
                // image dimensions. The delete button shows only in edit mode and never on the
                // portrait.
                RelativeLayout relativeLayout = helper.getView(R.id.root_layout);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                relativeLayout.setLayoutParams(layoutParams);
                ImageUtil.showRoundImg((ImageView) helper.getView(R.id.photo), item.getPhotoPath());
                //头像
                helper.setGone(R.id.is_head, item.isPortrait());
                //删除按钮
                helper.setGone(R.id.delete_photo, !item.isPortrait() && item.isEditing());
                //待审核
                helper.setGone(R.id.is_state, item.getAuditFlag() == 0);
            }

        }, false).changeItemDecoration(new DividerGridItemDecoration(2, 32, false))
                .addOnItemLongClickListener(new OnItemChildLongClickListener() {
                    @Override
                    public void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                        AllPhotoBean photoBean = (AllPhotoBean) adapter.getItem(position);
                        longClickPicture = photoBean;
                        deletePosition = position;
                        // The portrait is still recorded as longClickPicture, but it gets no menu,
                        // so it cannot be deleted or re-set from here.
                        if (!photoBean.isPortrait()) {
                            itemHandle();
                        }
                    }
                }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), BigPictureActivity.class);
                // The whole current list goes with the tapped position so the viewer can page
                // through every photo.
                ArrayList lookData = (ArrayList) adapter.getData();
                intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, lookData);
                intent.putExtra("current_position", position);
                startActivity(intent);
            }
        }).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete button deletes at once without the sheet. The item is chosen through
                // longClickPicture, which is set just before.
                AllPhotoBean photoBean = (AllPhotoBean) adapter.getItem(position);
                longClickPicture = photoBean;
                deletePic(position);
            }
        });
        normalList = new ArrayList<>();
        // The intent list replaces the empty list and becomes the adapter's data.
        normalList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        recyclerView.setNewData(normalList);
    }

    /**
     * 长按
     */
    private void itemHandle() {
        // A new sheet is built on each long press and kept in the field so onClick and deletePic
        // can dismiss it.
        mBottomSheetDialog = new BottomSheetDialog(this);
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_item_handle, null, false);
        view1.findViewById(R.id.set_photo).setOnClickListener(this);
        // "Set as portrait" is hidden while the photo awaits audit (flag 0).
        view1.findViewById(R.id.set_photo).setVisibility(longClickPicture.getAuditFlag() == 0 ? View.GONE : View.VISIBLE);
        view1.findViewById(R.id.delete).setOnClickListener(this);
        view1.findViewById(R.id.cancel).setOnClickListener(this);
        mBottomSheetDialog.setContentView(view1);
        mBottomSheetDialog.show();
    }

    @OnClick(R.id.menu)
    void editPhoto() {
        // Edit mode is stored on every item because convert reads item.isEditing() to show delete
        // buttons. The menu label swaps between edit and save.
        isEditing = !isEditing;
        menu.setText(getString(isEditing ? R.string.menu_save : R.string.menu_edit));
        List<AllPhotoBean> data = recyclerView.getData();
        for (AllPhotoBean userUpload : data) {
            userUpload.setEditing(isEditing);
        }
        recyclerView.notifyDataSetChanged();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns normalList with code 103, the same as the back button,
        // then passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) normalList);
            setResult(103, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) normalList);
                setResult(103, intent);
                finish();
                break;
            case R.id.tv_choose:
                // Opens the gallery with camera, crop and compression at quality 70, limited to
                // one image. The result comes back in onActivityResult under request code 112.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .isCompress(true)
                        .isDragFrame(true)//可拖动裁剪框
                        .isEnableCrop(true)
                        .isPreviewVideo(false)
                        .compressQuality(70)
                        .maxSelectNum(1)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(112);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 112) {
                showLoading("upload...");
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is used, matching maxSelectNum(1).
                LocalMedia media = selectList.get(0);
                String imgUrl;
                // Path choice: the Android Q copy if present. For a content path, the compressed
                // file, falling back to the real path. Otherwise the plain path.
                if (media.getAndroidQToPath() != null) { //android Q 版本特殊处理
                    imgUrl = media.getAndroidQToPath();
                } else if (media.getPath().contains("content")) {
                    imgUrl = media.getCompressPath() == null ? media.getRealPath() : media.getCompressPath();
                } else {
                    imgUrl = media.getPath();
                }
                // The file goes to Qiniu first. On success the public URL is the stored Qiniu base
                // URL plus the returned key, and uploadNormalPicture registers it and dismisses
                // the loading view.
                QiniuUploadManager uploadManager = new QiniuUploadManager().init(this);
                uploadManager.setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                    @Override
                    public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {

                        String endUrl = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");

                        uploadNormalPicture(endUrl);
                    }

                    @Override
                    public void fail() {
                        // Posts to the UI thread before dismissing loading and showing the toast.
                        runOnUiThread(() -> {
                            dismissLoading();
                            ToastUtil.shortShow("upload fail");
                        });
                    }
                })
                        .upload(new File(imgUrl));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the sheet options registered in itemHandle. The camera and photo cases start a
        // capture or gallery pick cropped to the cell size, whose result arrives in takeSuccess.
        switch (v.getId()) {
            case R.id.camera:
                takePhoto.onPickFromCaptureWithCrop(ImageUtil.getTargetImageUri(), getCropOptions(photoWidth, photoHeight));
                mBottomSheetDialog.dismiss();
                break;
            case R.id.cancel:
                mBottomSheetDialog.dismiss();
                break;
            case R.id.delete:
                // Delete leaves the sheet open; deletePic dismisses it when the response arrives.
                deletePic(deletePosition);
                break;
            case R.id.photo:
                takePhoto.onPickFromGalleryWithCrop(ImageUtil.getTargetImageUri(), getCropOptions(photoWidth, photoHeight));
                mBottomSheetDialog.dismiss();
                break;
            case R.id.set_photo:
                uploadPortrait();
                mBottomSheetDialog.dismiss();
                break;
        }
    }

    /**
     * 相机拍照
     */
    @Override
    public void takeSuccess(TResult result) {
        // Same Qiniu-then-server path as a gallery pick, using the original file path of the taken
        // image.
        showLoading("upload...");
        if (result != null) {
            QiniuUploadManager uploadManager = new QiniuUploadManager().init(this);
            uploadManager.setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                @Override
                public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {

                    String endUrl = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");

                    uploadNormalPicture(endUrl);
                }

                @Override
                public void fail() {
                    runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtil.shortShow("upload fail");
                    });
                }
            })
                    .upload(new File(result.getImage().getOriginalPath()));

        } else {
            Log.e("result", "null");
        }
    }

    /**
     * 删除照片
     */
    public void deletePic(int position) {
        // The server deletes by the photo path of longClickPicture. That item is removed from
        // the local list after a resultCode of 1.
        final AllPhotoBean target = longClickPicture;
        // The request sends longClickPicture's path. The item removed on a successful response is
        // target, captured before the call, even if longClickPicture changes meanwhile.
        addSubscribe(helper.deletePhoto(Tools.getUserHeadHttp(mContext), longClickPicture.getPhotoPath())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<String>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<String>> response) {
                        super.onNext(response);
                        if (response.getResultCode() == 1) {
                            normalList.remove(target);
                            recyclerView.notifyDataSetChanged();
                        } else {
                            ToastUtil.shortShow(response.getResultMessage());
                        }
                        // The sheet is dismissed on either outcome. The null check covers a
                        // delete-button tap before any sheet was ever created.
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                }));
    }

    /**
     * 设置成头像
     */
    public void uploadPortrait() {
        // target is captured for the same reason as in deletePic.
        final AllPhotoBean target = longClickPicture;
        addSubscribe(helper.updatePortrait(Tools.getUserHeadHttp(mContext), longClickPicture.getPhotoPath())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<String>>(this) {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        super.onNext(response);
                        ToastUtil.shortShow(response.getResultMessage());
                        // Once the server has taken it, only the chosen photo is marked as the
                        // portrait.
                        if (response.getResultCode() == 1) {
                            for (AllPhotoBean photo : normalList) {
                                photo.setPortrait(photo == target);
                            }
                        }
                        // The list is redrawn and loading dismissed whatever the result code.
                        recyclerView.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                }));
    }

    /**
     * 上传相册照片
     */
    public void uploadNormalPicture(String path) {
        Log.e("path", path);
        // The server call takes an array, so the single URL is wrapped.
        String[] paths = {path};
        addSubscribe(helper.updateAlbum(Tools.getUserHeadHttp(mContext), paths)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<String>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<String>> response) {
                        super.onNext(response);
                        // A code other than 1 shows the server message and adds nothing.
                        if (response.getResultCode() != 1) {
                            ToastUtil.shortShow(response.getResultMessage());
                            dismissLoading();
                            return;
                        }
                        // The new entry gets audit flag 0. It shows the pending badge and offers
                        // no "set as portrait" option until audited.
                        AllPhotoBean allPhotoBean = new AllPhotoBean();
                        allPhotoBean.setPhotoPath(path);
                        allPhotoBean.setAuditFlag(0);
                        recyclerView.getAdapter().addData(allPhotoBean);
                        recyclerView.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }
                }));
    }
}
