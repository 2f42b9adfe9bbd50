/*
 * Lists the device's videos from the media store in a three-column grid, lets the user mark one,
 * and returns it to the calling screen. A background thread fills localVideoList through
 * setVideoList and then messages the handler, which gives the finished list to the grid on the
 * handler's thread. Tapping a tile opens a preview for a result with request code 10001. Tapping a
 * tile's check mark makes that item the only checked one and stores it in videoBean. The confirm
 * menu returns the stored item with result code 111, and a preview that ends with result code
 * 10001 has its data passed on with the same code 111.
 */
package com.ll.spicechat.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.VideoBean;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.mediaplayer.VideoViewActivity;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.ThreadUtil;
import com.ll.spicechat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    /**
     * Filled by setVideoList on the loader thread and handed to the grid only when the handler's
     * message arrives; until then the adapter holds no data.
     */
    private List<VideoBean> localVideoList;
    /**
     * The item whose check mark was tapped last; null until a check mark is tapped, which ok()
     * treats as no selection.
     */
    private VideoBean videoBean;
    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper;
     * the message's what value is never read.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Called only after setVideoList has returned, so the grid gets the whole list in one
            // update.
            recyclerView.setNewData(localVideoList);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.act_loacl_video_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        menu.setText(getString(R.string.dialog_confirm));
        title.setText(getString(R.string.title_choose_video));
        localVideoList = new ArrayList<>();
        // The query runs on a new thread, and the message is sent after setVideoList returns,
        // including when it returns early with nothing added.
        ThreadUtil.runOnNewThread(() -> {
            setVideoList();
            handler.sendEmptyMessage(1);
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The adapter starts with null data, so the grid stays empty until the handler delivers
        // the list.
        recyclerView.init(layoutManager, new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_local_video_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, VideoBean item) {
                ImageUtil.showRoundImg(helper.getView(R.id.picture), item.getPath());
                ImageView isChecked = helper.getView(R.id.is_checked);
                // Registering the check-mark view sends its taps to the child-click listener below
                // instead of the item-click listener.
                helper.addOnClickListener(R.id.is_checked);
                // View holders are reused, so the icon is set in both branches on every bind;
                // otherwise a recycled tile could keep another item's check state.
                if (item.isChecked()) {
                    isChecked.setImageDrawable(getDrawable(R.drawable.icon_radio_checked));
                } else {
                    isChecked.setImageDrawable(getDrawable(R.drawable.icon_radio_uncheck));
                }
            }
        }, false).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local variable hides the videoBean field, so opening a preview leaves the
                // current selection unchanged.
                VideoBean videoBean = (VideoBean) adapter.getData().get(position);
                //转到预览
                Intent intent = new Intent(getApplicationContext(), VideoViewActivity.class);
                intent.putExtra(Constants.EXTRA_KEY, "choose");
                intent.putExtra(Constants.EXTRA_KEY_SOURCE, videoBean);
                // The request code 10001 is the one onActivityResult checks before passing the
                // preview's data back.
                startActivityForResult(intent, 10001);
            }
        }).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single: every item is cleared before the tapped one is set, e.g.
                // tapping position 2 after position 0 leaves only position 2 checked, and the
                // whole grid is redrawn because the old check mark could be on any tile.
                videoBean = (VideoBean) adapter.getData().get(position);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((VideoBean) adapter.getData().get(i)).setChecked(false);
                }
                ((VideoBean) adapter.getData().get(position)).setChecked(true);
                recyclerView.notifyDataSetChanged();
            }
        }).changeItemDecoration(new DividerGridItemDecoration(3, 2, false));
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.menu)
    void ok() {
        // With no check mark tapped, a prompt is shown and the screen stays open.
        if (videoBean == null) {
            ToastUtil.shortShow(getString(R.string.dialog_select_video));
            return;
        }
        Intent intent = new Intent();
        // The screenshot field is given the video's own file path before the item is returned.
        videoBean.setScreenShot(videoBean.getPath());
        intent.putExtra(Constants.EXTRA_KEY_SOURCE, videoBean);
        setResult(111, intent);
        finish();
    }

    /**
     * 读取本地视频, 设置video的缩略图, 路径, 标题, 大小, 类型, 时长等属性
     */
    private void setVideoList() {
        String[] thumbColumns = new String[]{
                MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID
        };
        String[] mediaColumns = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION
        };
        // Asks for every external video with no filter and no sort order, so the list follows the
        // order the content provider returns.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mediaColumns, null, null, null);
        if (cursor == null) {
            Toast.makeText(this, "have not video", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                VideoBean vm;
                do {
                    vm = new VideoBean();
                    // The id links each video to its row in the thumbnails table.
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    Cursor thumbCursor = null;
                    try {

                        // One extra query per video; only the first matching thumbnail row is
                        // used, and a video with no row keeps no thumbnail path.
                        thumbCursor = getContentResolver().query(
                                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                                thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID
                                        + "=" + id,
                                null, null);
                        if (thumbCursor != null) {
                            if (thumbCursor.moveToFirst()) {
                                vm.setThumbPath(thumbCursor.getString(thumbCursor
                                        .getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (thumbCursor != null) {
                            thumbCursor.close();
                        }
                    }
                    // The getColumnIndexOrThrow calls throw for a missing column; the outer catch
                    // then stops the loop, keeping the videos already added.
                    vm.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    vm.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                    vm.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                    vm.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                    vm.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)));
                    vm.setDuration(cursor.getLong((cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))));
                    localVideoList.add(vm);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The main cursor is closed however the loop ends; thumbnail cursors are closed in
            // their own finally block.
            cursor.close();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a preview result code of 10001 forwards its data and closes this screen; any other
        // result leaves the grid open.
        if (requestCode == 10001 && resultCode == 10001) {
            setResult(111, data);
            finish();
        }
    }
}
