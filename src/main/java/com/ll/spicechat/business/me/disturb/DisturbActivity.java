/*
 * Shows two do-not-disturb switches, one for video and one for voice, whose starting state comes
 * from the stored user profile: a stored value of 2 turns a switch's open flag on. A tap flips the
 * flag, icon and tip text at once, then sends the new status to the server. If the server answers
 * with result code 1, the stored profile is updated. If it answers with any other code, or the
 * request fails, the switch is put back to where it was. The open flags are the single source for
 * both icons and both tips, so every change to them is followed by redrawing the icon and calling
 * setTip.
 */
package com.ll.spicechat.business.me.disturb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

public class DisturbActivity extends SimpleActivity {

    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.video_tip)
    TextView videoTip;
    @BindView(R.id.voice_tip)
    TextView voiceTip;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.layout)
    View layout;

    @Override
    protected int getLayout() {
        return R.layout.act_disturb;
    }

    /**
     * Open flags for the two switches: true draws the off image and the enabled tip. They are read
     * before a tap to choose the status to send, and flipped right after.
     */
    private boolean isOpenVideo;
    private boolean isOpenVoice;

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.disturb_title));
        // helper must be set here, before any tap can reach setDisturb, which uses it to make the
        // request.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        isOpenVoice = SharedPreferencesUtil.getInstance(mContext).getUserBean().getVoiceChatStatus() == 2;
        isOpenVideo = SharedPreferencesUtil.getInstance(mContext).getUserBean().getStatus() == 2;
        video.setImageDrawable(isOpenVideo ? getResources().getDrawable(R.drawable.off) :
                getResources().getDrawable(R.drawable.open));
        voice.setImageDrawable(isOpenVoice ? getResources().getDrawable(R.drawable.off) :
                getResources().getDrawable(R.drawable.open));
        setTip();
    }

    private void setTip() {
        videoTip.setText(getString(isOpenVideo ? R.string.text_video_enable : R.string.text_video_closed));
        voiceTip.setText(getString(isOpenVoice ? R.string.text_voice_enable : R.string.text_voice_closed));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * status is the value being requested (2 or 1) and category picks the switch (2 video, 1
     * voice). The request token is the MD5 of user id, sex, status and a fixed suffix joined as
     * strings, so it changes with the requested status.
     */
    private void setDisturb(int status, int category) {
        SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(mContext);
        String token = Tools.md5(String.valueOf(instance.getUserBean().getUserId())
                + String.valueOf(instance.getUserBean().getSex())
                + String.valueOf(status) + "notrouble");
        addSubscribe(helper.notrouble(Tools.getUserHeadHttp(mContext), instance.getUserBean().getSex(), status,
                category, token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        ToastUtil.shortShow(baseBean.getResultMessage());
                        // Result code 1 counts as success. Any other code puts the switch back:
                        // status != 2 gives the flag from before the tap. For example, a tap from
                        // closed sends 2, and a refusal restores false.
                        if (baseBean.getResultCode() == 1) {
                            // The stored profile keeps the new state for the next visit.
                            UserBean user = instance.getUserBean();
                            // Each category writes back to the same profile field that
                            // initEventAndData reads, so the next visit opens in the new state.
                            if (category == 2) {
                                user.setStatus(status);
                            } else {
                                user.setVoiceChatStatus(status);
                            }
                            instance.setUserBean(user);
                        } else {
                            showSwitch(category, status != 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parse failure also rolls the switch back, so the screen
                        // never keeps a state the server did not accept.
                        showSwitch(category, status != 2);
                    }
                }));
    }

    /**
     * Puts a switch back when the server refused or missed the change. category 2: video, 1: voice.
     */
    private void showSwitch(int category, boolean open) {
        if (category == 2) {
            isOpenVideo = open;
            video.setImageDrawable(isOpenVideo ? getResources().getDrawable(R.drawable.off) :
                    getResources().getDrawable(R.drawable.open));
        } else {
            isOpenVoice = open;
            voice.setImageDrawable(isOpenVoice ? getResources().getDrawable(R.drawable.off) :
                    getResources().getDrawable(R.drawable.open));
        }
        setTip();
    }


    @OnClick(R.id.video)
    void setVideo() {
        // category 2: video
        setDisturb(isOpenVideo ? 1 : 2, 2);
        isOpenVideo = !isOpenVideo;
        video.setImageDrawable(isOpenVideo ? getResources().getDrawable(R.drawable.off) :
                getResources().getDrawable(R.drawable.open));
        setTip();
    }

    @OnClick(R.id.voice)
    void setVoice() {
        // category 1: voice
        setDisturb(isOpenVoice ? 1 : 2, 1);
        isOpenVoice = !isOpenVoice;
        voice.setImageDrawable(isOpenVoice ? getResources().getDrawable(R.drawable.off) :
                getResources().getDrawable(R.drawable.open));
        setTip();
    }
}
