/*
 * Lets the user choose between two beauty modes, shown as two cards: face_layout_1 stands for
 * state 0 and face_layout_2 for state 1. initEventAndData reads beautySettingState from the cached
 * UserBean, highlights the matching card, and shows the set button only for state 1. A tap on a
 * card updates the screen at once and then sends the new state to the server through setBeauty.
 * The cached user is updated only when the server reports result code 1. The set button opens
 * FaceUnityNewActivity to adjust the second mode.
 */
package com.ll.spicechat.business.me.setting;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.faceunity.FaceUnityNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

public class ChooseFaceActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.face_layout_1)
    RelativeLayout faceLayout1;
    @BindView(R.id.face_layout_2)
    RelativeLayout faceLayout2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.set)
    TextView set;
    /**
     * True while the second card is selected; setBeauty turns it into the state value 1, and false
     * into 0.
     */
    private boolean isFace;


    @Override
    protected int getLayout() {
        return R.layout.act_choose_face;
    }

    /**
     * 改变美颜状态
     */
    private void setBeauty() {
        // Sends 1 for face_layout_2 and 0 for face_layout_1. The sent value is kept, so the
        // response stores the choice that this request sent.
        final int state = isFace ? 1 : 0;
        addSubscribe(helper.beautySetting(Tools.getUserHeadHttp(mContext), state)
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<Void>>() {
                    @Override
                    public void onNext(BaseBean<Void> response) {
                        super.onNext(response);
                        // On result code 1 the cached UserBean is read again, given the sent state
                        // and written back. Any other code only shows the server's message: the
                        // stored state stays as it was, and the card the user tapped stays
                        // highlighted.
                        if (response.getResultCode() == 1) {
                            UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                            userBean.setBeautySettingState(state);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        } else {
                            ToastUtil.shortShow(response.getResultMessage());
                        }
                    }
                }));
    }

    @OnClick({R.id.face_layout_1, R.id.face_layout_2})
    public void onViewClicked(View view) {
        // Both branches follow the same steps: set isFace, show or hide set, give the tapped card
        // the selected shape and the other one the gray shape, then send. Tapping the card that is
        // already selected sends the same state again.
        switch (view.getId()) {
            case R.id.face_layout_1:
                isFace = false;
                set.setVisibility(View.GONE);
                faceLayout1.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_choose_face_bg));
                faceLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_round_bg));
                setBeauty();

                break;
            case R.id.face_layout_2:
                isFace = true;
                set.setVisibility(View.VISIBLE);
                faceLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_choose_face_bg));
                faceLayout1.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_round_bg));
                setBeauty();

                break;
        }
    }


    @OnClick(R.id.set)
    void setFace() {
        // Reachable only while set is visible, that is, only when the second mode is selected.
        Intent intent = new Intent(this, FaceUnityNewActivity.class);
        startActivity(intent);

    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
        // Only states 0 and 1 are handled. Any other value leaves isFace false and keeps the
        // cards' backgrounds and set's visibility as the layout defines them.
        switch (userBean.getBeautySettingState()) {
            case 0:
                isFace = false;
                set.setVisibility(View.GONE);
                faceLayout1.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_choose_face_bg));
                faceLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_round_bg));
                break;
            case 1:
                isFace = true;
                set.setVisibility(View.VISIBLE);
                faceLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_choose_face_bg));
                faceLayout1.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_round_bg));
                break;
        }


    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
