/*
 * Plays one video on a SurfaceView with MediaPlayer, taking the source from intent extras as
 * either a VideoBean or a plain string. initEventAndData creates the player and registers for
 * surface events. surfaceCreated then attaches the display, sets the source and prepares
 * asynchronously, and onPrepared resizes the surface and starts playback. onStop releases the
 * player, and a later surfaceCreated builds a new one. The ok button returns the VideoBean with
 * result code 10001 and is hidden when no EXTRA_KEY value is given.
 */
package com.ll.spicechat.mediaplayer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.VideoBean;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;

import java.io.IOException;

public class PlayerActivity extends SimpleActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        SurfaceHolder.Callback {

    private VideoBean sourceBean;

    private String url;
    private MediaPlayer mCurrentMediaPlayer;

    @BindView(R.id.surfaceView)
    SurfaceView mVideoSurface;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.ok_layout)
    RelativeLayout okLayout;

    @Override
    protected int getLayout() {
        return R.layout.act_preview;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        // Both values are read under the same key, so only the getter matching the stored type
        // returns it and the other yields null; surfaceCreated prefers the bean.
        sourceBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_SOURCE);
        url = getIntent().getStringExtra(Constants.EXTRA_KEY_SOURCE);
        String type = getIntent().getStringExtra(Constants.EXTRA_KEY);
        if (type == null || type.isEmpty()) {
            okLayout.setVisibility(View.GONE);
        }

        // Created before the surface callback is added, so surfaceCreated finds a player ready to
        // use.
        mCurrentMediaPlayer = new MediaPlayer();
        mCurrentMediaPlayer.setOnPreparedListener(this);
        mCurrentMediaPlayer.setOnCompletionListener(this);
        SurfaceHolder SurfaceViewHolder = mVideoSurface.getHolder();
        SurfaceViewHolder.addCallback(this);
    }


    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.ok)
    void ok() {
        Intent intent = new Intent();
        intent.putExtra(Constants.EXTRA_KEY_SOURCE, sourceBean);
        setResult(10001, intent);
        finish();
    }


    /******************************************************************/

    @Override
    public void onPrepared(MediaPlayer mp) {
        int videoWidth = mCurrentMediaPlayer.getVideoWidth();
        int videoHeight = mCurrentMediaPlayer.getVideoHeight();
        int screenWidth, screenHeight;
        //按视频的比例去适配

        DisplayMetrics matrix = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(matrix);
        screenWidth = matrix.widthPixels;
        screenHeight = matrix.heightPixels;
        // h is the width the video takes when scaled to full screen height at its own aspect
        // ratio, and left centres it with equal side margins. For a 1080x1920 screen and a 480x960
        // video, h = 1920*480/960 = 960 and left = (1080-960)/2 = 60.
        int h = screenHeight * videoWidth / videoHeight;
        //左右平分间隔
        int left = (screenWidth - h) / 2;

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.setMargins(left, 0, left, 0);
        mVideoSurface.setLayoutParams(rlp);

        mCurrentMediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }


    /**
     * 在surface被创建后调用，这里设置显示和播放源并异步准备播放
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player is null here after onStop released it, so a new one is built with the same
        // listeners.
        if (mCurrentMediaPlayer == null) {
            mCurrentMediaPlayer = new MediaPlayer();
            mCurrentMediaPlayer.setOnPreparedListener(this);
            mCurrentMediaPlayer.setOnCompletionListener(this);
        }
        mCurrentMediaPlayer.setDisplay(holder);
        // reset returns the player to the idle state, which setDataSource requires if a source was
        // set on an earlier surface.
        mCurrentMediaPlayer.reset();
        try {
            if (sourceBean != null) {
                // An empty path falls back to the bean's original path.
                if (TextUtils.isEmpty(sourceBean.getPath())) {
                    mCurrentMediaPlayer.setDataSource(sourceBean.getOriginalPath());
                } else {
                    mCurrentMediaPlayer.setDataSource(sourceBean.getPath());
                }
            } else {
                // With neither a bean nor a string, nothing is prepared or played.
                if (url != null)
                    mCurrentMediaPlayer.setDataSource(url);
                else
                    return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mCurrentMediaPlayer.prepareAsync();
    }

    /**
     * 在surface发生变化后，主要是尺寸变化
     *
     * @param holder
     * @param format
     * @param width
     * @param height
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onStop() {
        if (mCurrentMediaPlayer != null) {
            // Releasing frees the player's resources, and nulling the field lets surfaceCreated
            // rebuild the player if the activity comes back.
            mCurrentMediaPlayer.release();
            mCurrentMediaPlayer = null;
        }
        super.onStop();
    }


}
