/*
 * A full-screen player for one fixed remote video with its media controller hidden. The activity's
 * extras decide what happens when playback ends. If the source-other flag is set, an ActionPopup
 * of type 1 is shown, optionally using the image from a passed ImageConfigBean, and dismissing it
 * closes the activity. Otherwise the close button is revealed. The back key is swallowed
 * throughout.
 */
package com.ll.spicechat.business.main.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.main.action.ActionPopup;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.utils.SystemUtil;

public class VideoAct extends SimpleActivity {
    @BindView(R.id.surfaceView)
    VideoView mVideoView;
    @BindView(R.id.close)
    ImageView close;

    private boolean isShowPopup;
    private ActionPopup popup;
    private ImageConfigBean bean;

    @Override
    protected int getLayout() {
        return R.layout.act_act_video;
    }

    @Override
    protected void initEventAndData() {
        // Both extras are optional: bean may be null and the flag defaults to false, which leads
        // to the close-button path.
        bean = (ImageConfigBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY);
        isShowPopup=getIntent().getBooleanExtra(Constants.EXTRA_KEY_SOURCE_OTHER,false);
        MediaController mediaController=new MediaController(this);
        mVideoView.setMediaController(mediaController);
        // The controller is attached but hidden, so taps on the video show no playback controls.
        mediaController.setVisibility(View.GONE);
        String s = "http://static.media.example/anchor_video4.mp4";
        Uri uri = Uri.parse(s);
        mVideoView.setVideoPath(uri.toString());
        mVideoView.requestFocus();
        // The surface is fixed to the full screen size so the video fills the display regardless
        // of its own aspect ratio.
        mVideoView.getHolder().setFixedSize(SystemUtil.getScreenWidth(mContext), SystemUtil.getScreenHeight(mContext));
        mVideoView.requestLayout();
        mVideoView.invalidate();
        mVideoView.start();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(isShowPopup){
                    if(bean!=null){
                        // Without a bean, setBackground is skipped, so the popup's image view
                        // keeps its layout defaults and no server lookup is made.
                        popup.setBackground(bean.getImageUrl());
                    }
                    popup.show();
                }else{
                    close.setVisibility(View.VISIBLE);
                }
            }
        });
        // The popup exists only when the flag is set, matching the completion branch that uses it;
        // its dismissal ends the activity.
        if(isShowPopup){
            popup=new ActionPopup(this,1);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.close)
    void close(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the user can only leave through the close
            // button or the popup.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
