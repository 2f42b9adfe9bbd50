/*
 * Simulates an incoming video call that plays a looped or one-shot anchor video. A full-screen
 * invitation popup is shown the first time the window gains focus. Answering it starts the video
 * and fetches a list of tip strings. handler1 then ticks once per second: it updates a mm:ss call
 * timer and rotates the tips with cycling backgrounds. When the activity was opened with the
 * source-other flag, hanging up is disabled. In that case, the end of playback (or handler's
 * countdown reaching zero) fetches an image config and shows a type-5 ActionPopup, whose dismissal
 * finishes the activity. Both handlers are cleared and the player released in onDestroy.
 */
package com.ll.spicechat.business.main.video;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.business.main.action.ActionPopup;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ImageConfigBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.videoplayer.ProxyVideoCacheManager;
import com.ll.spicechat.videoplayer.StandardVideoController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class VideoTestAct extends SimpleActivity {
    @BindView(R.id.videoPlayer)
    VideoView videoView;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.hangup_btn)
    ImageView hangupBtn;
    @BindView(R.id.call_time)
    TextView callTime;
    @BindView(R.id.tips)
    TextView tips;

    private boolean isShowPopup;
    private ActionPopup popup;
    /**
     * Guards onWindowFocusChanged so the invitation popup appears only on the first focus gain,
     * not after later dialogs return focus.
     */
    private boolean justShowOnlyOne=true;
    /**
     * Countdown for handler: each message subtracts one, so starting from 21 it takes 21 messages
     * (about 20 seconds after the first) to reach zero.
     */
    private int captchaNum=21;
    private int callSeconds=0;
    private int tipIndex=0;
    private final int TIME_LESS=1;
    /**
     * Formats elapsed milliseconds as minutes and seconds; initEventAndData sets it to UTC so no
     * local time-zone offset shifts the shown duration.
     */
    private SimpleDateFormat format=new SimpleDateFormat("mm:ss");
    private PopupWindow popupWindow;
    private List<String> tipsList;
    /**
     * Indexed with the same counter as tipsList, wrapping round when there are more tips than
     * backgrounds.
     */
    private int[] bgm={R.drawable.shape_video_test_tips_bg_1,R.drawable.shape_video_test_tips_bg_2,R.drawable.shape_video_test_tips_bg_3,R.drawable.shape_video_test_tips_bg_4};

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The popup is shown from here rather than from initEventAndData because the decor view
        // must be attached to a window before showAtLocation can anchor to it.
        if(hasFocus && justShowOnlyOne){
            if(popupWindow!=null) {
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
            justShowOnlyOne=false;
        }

    }

    private void getPopup(){
        // Reuses the call layout in invite form: the local preview, hang-up button and timer are
        // hidden, and only the caller photo, an invitation text and the answer button remain.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_call_layout,null);
        popupWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setClippingEnabled(false);
        popupWindow.setHeight(SystemUtil.getScreenHeight(this));
        popupWindow.setFocusable(true);
        contentView.findViewById(R.id.user_local).setVisibility(View.GONE);
        contentView.findViewById(R.id.hangup_btn).setVisibility(View.GONE);
        contentView.findViewById(R.id.user_time).setVisibility(View.INVISIBLE);
        ImageView userPhoto = contentView.findViewById(R.id.user_photo);
        TextView callPrice = contentView.findViewById(R.id.call_price);
        callPrice.setText(getString(R.string.text_invited_for_video));
        ImageUtil.showCircleImg(userPhoto,"http://static.media.example/index_guide.jpg");
        contentView.findViewById(R.id.answer_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answering is the only path that starts playback and the tips fetch, so neither
                // the timer nor the tips run until the user taps answer.
                popupWindow.dismiss();
                videoView.start();
                getLeadingWords();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.act_video_test;
    }

    private Handler handler1 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tip changes every fifth tick, starting at callSeconds 0, so the first tip shows
            // immediately. The index stops at the last tip, so it stays up; the background cycles,
            // for example tipIndex 5 uses bgm[1].
            if(callSeconds%5==0){
                tips.setText(tipsList.get(tipIndex));
                tips.setBackground(getDrawable(bgm[tipIndex % bgm.length]));
                if(tipIndex<tipsList.size()-1) tipIndex=tipIndex+1;
            }
            callSeconds=callSeconds+1;
            // Each tick schedules the next one a second later as a posted runnable, so
            // removeCallbacksAndMessages(null) in onDestroy stops the chain.
            handler1.postDelayed(()->Message.obtain(handler1, TIME_LESS).sendToTarget(),1000);
            // Shows the count after incrementing, for example callSeconds 65 becomes 65000 ms and
            // displays 01:05.
            callTime.setText(format.format(1000*callSeconds));
        }
    };

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            captchaNum=captchaNum-1;
            // Keeps re-posting until the count hits zero; at zero it fetches the image config only
            // in the popup flow and then stops.
            if(captchaNum>0) {
                handler.postDelayed(()->Message.obtain(handler, TIME_LESS).sendToTarget(),1000);
            } else if(isShowPopup){
                getImageConfig();
            }
        }
    };

    @Override
    protected void initEventAndData() {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        SharedPreferencesUtil.getInstance(this).setShowPopup(2);
        isShowPopup=getIntent().getBooleanExtra(Constants.EXTRA_KEY_SOURCE_OTHER,false);

        getPopup();
        // In the popup flow the hang-up button is disabled; onHangup also checks the flag, so the
        // user cannot leave before the promotion.
        if(isShowPopup){
            hangupBtn.setClickable(false);
        }else{
            hangupBtn.setClickable(true);
        }

        ImageUtil.showCircleImg(userPhoto,"http://static.media.example/index_guide.jpg");
        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        videoView.setVideoController(controller);
        videoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
        videoView.setScreenScaleType(5);
        videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // The numbers follow the player's state constants named in the trailing comments;
                // only prepared and completed are handled.
                if(playState==2){//STATE_PREPARED
                    Log.e("VideoTest","videoView playState STATE_PREPARED");
                }else if(playState==5){//STATE_PLAYBACK_COMPLETED
                    Log.e("VideoTest","videoView playState STATE_PLAYBACK_COMPLETED");
                    // In the popup flow the end of playback triggers the delayed image fetch.
                    // Otherwise the close button is hidden, and since the video loops in that
                    // case, the user leaves by hanging up.
                    if(isShowPopup){
                        getImageConfig();
                    }else{
                        close.setVisibility(View.GONE);
                    }
                }
            }
        });
        String url="http://static.media.example/anchor_video.mp4";
        // The video URL is routed through the caching proxy so the file is served from the local
        // cache once downloaded.
        url = ProxyVideoCacheManager.getProxy(DefaultApplication.getInstance()).getProxyUrl(url);
        videoView.setUrl(url);
        if(!isShowPopup){
            videoView.setLooping(true);
        }
        if(isShowPopup) {
            popup = new ActionPopup(this, 1);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
        }
        // Starts empty; getLeadingWords fills it before handler1 receives its first message.
        tipsList=new ArrayList<>();
    }

    @OnClick(R.id.close)
    void close(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed, so neither back nor onBackPressed can leave the call screen while
            // it is shown.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        if (videoView != null && !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and drops all pending ticks of both handlers so no callback touches
        // views after the activity is destroyed.
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.hangup_btn)
    void onHangup(){
        if(!isShowPopup) {
            finish();
            if (videoView != null) {
                videoView.release();
            }
        }
    }

    public void getImageConfig(){
        // Always requests config type 4, unlike ActionPopup which sends its own type. The response
        // is delivered five seconds late, and nothing is shown unless resultCode is 1 with
        // non-null data.
        addSubscribe(helper.getImageConfigByType(Tools.getUserHeadHttp(mContext),4).delay(5,TimeUnit.SECONDS).
                compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<ImageConfigBean>>() {
            @Override
            public void onNext(BaseBean<ImageConfigBean> bean) {
                super.onNext(bean);
                if(bean.getResultCode()==1) {
                    if(bean.getDataCollection()!=null) {
                        ActionPopup popup = new ActionPopup(VideoTestAct.this, 5);
                        popup.setOnDismissListener(()->finish());
                        // If the returned URL is empty, the popup runs its own lookup for type 5
                        // before showing the image.
                        popup.setBackground(bean.getDataCollection().getImageUrl());
                        popup.show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("getImageConfig",e.toString());
                e.printStackTrace();
            }
        }));
    }

    private void getLeadingWords(){
        addSubscribe(helper.getLeadingWords(Tools.getUserHeadHttp(this)).
                compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<List<String>>>() {
            @Override
            public void onNext(BaseBean<List<String>> bean) {
                super.onNext(bean);
                // The first message is sent only after the tips are added, so handler1's first
                // tick at callSeconds 0 reads tipsList.get(0).
                if(bean.getResultCode()==1){
                    tipsList.addAll(bean.getDataCollection());
                    Message.obtain(handler1, TIME_LESS).sendToTarget();
                }
            }
        }));
    }
}
