/*
 * Plays one video in a VideoView, taking the source from intent extras as either a VideoBean or a
 * plain string, and starts it once the screen is set up. Playback stops in onStop and resumes in
 * onRestart. The ok button returns the VideoBean with result code 10001 and is hidden when no
 * EXTRA_KEY value is given.
 */
package com.ll.spicechat.mediaplayer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.VideoBean;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;

public class VideoViewActivity extends SimpleActivity {

    private VideoBean sourceBean;

    private String url;

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.ok_layout)
    RelativeLayout okLayout;

    @Override
    protected int getLayout() {
        return R.layout.act_video_view;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);

        // Read under the same key as url; the getter that does not match the stored type yields
        // null, and the bean wins when present.
        sourceBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE);

        url = getIntent().getStringExtra(Constants.EXTRA_KEY_SOURCE);

        String type = getIntent().getStringExtra(Constants.EXTRA_KEY);
        if (type == null || type.isEmpty()) {
            okLayout.setVisibility(View.GONE);
        }

        MediaController mMediaController = new MediaController(this);
        mVideoView.setMediaController(mMediaController);
        mMediaController.setVisibility(View.GONE);

        if (sourceBean != null) {
            // An empty path falls back to the original path; with neither a bean nor a string, no
            // path is set before start.
            if (TextUtils.isEmpty(sourceBean.getPath())) {
                mVideoView.setVideoPath(sourceBean.getOriginalPath());
            } else {
                mVideoView.setVideoPath(sourceBean.getPath());
            }
        } else {
            if (url != null) {
                mVideoView.setVideoPath(url);
            }
        }

        mVideoView.start();
        mVideoView.requestFocus();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onStop() {
        // Stopping here frees the media while the activity is not visible.
        super.onStop();
        mVideoView.stopPlayback();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopens the video released in onStop and plays it again once it is ready.
        mVideoView.resume();
        mVideoView.start();
    }

    @OnClick(R.id.ok)
    void ok() {
        Intent intent = new Intent();
        intent.putExtra(Constants.EXTRA_KEY_SOURCE, sourceBean);
        setResult(10001, intent);
        finish();
    }
}
