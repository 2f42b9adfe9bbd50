/*
 * Lets the user hide or show themselves on one ranking list, wealth or charm, depending on user
 * type. initEventAndData reads userType and the two visibility strings ("1" or "0") from the
 * cached UserBean, hides the row that does not apply, and sets each icon and explanation text. A
 * tap on a switch sends the opposite status to the server through invisibleGlamourRichList, with
 * list type "2" for wealth and "1" for charm, and flips the field and the view at once. When the
 * response reports success, the field's value is copied into the cached user.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ll.spicechat.utils.Tools;

/**
 * 关于财富榜，魅力榜是否展示
 */

public class PrivacyActivity extends SimpleActivity {


    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.wealth_click)
    ImageView wealthClick;
    @BindView(R.id.wealth_text)
    TextView wealthText;
    @BindView(R.id.wealth_list)
    RelativeLayout wealthList;
    @BindView(R.id.charm_list)
    RelativeLayout charmList;
    @BindView(R.id.charm_click)
    ImageView charmClick;
    @BindView(R.id.charm_text)
    TextView charmText;


    /**
     * Each holds "1" or "0". The code treats "1" as the open icon paired with the "off"
     * introduction text, and any other value as the off icon.
     */
    String wealthStatus;
    String charmStatus;

    @Override
    protected int getLayout() {
        return R.layout.act_privacy;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.privacy_title));
        helper = DefaultApplication.getAppComponent().retrofitHelper();

        int userType = SharedPreferencesUtil.getInstance(mContext).getUserBean()
                .getUserType();
        wealthStatus = SharedPreferencesUtil.getInstance(mContext).getUserBean()
                .getInvisibleRichOpen();
        charmStatus = SharedPreferencesUtil.getInstance(mContext).getUserBean()
                .getInvisibleGlamourOpen();

        // User type 1 sees only the charm row; every other type sees only the wealth row.
        if (userType == 1) {
            wealthList.setVisibility(View.GONE);
        } else {
            charmList.setVisibility(View.GONE);
        }
        if (wealthStatus.equals("1")) {
            wealthClick.setImageDrawable(getDrawable(R.drawable.open));
            wealthText.setText(R.string.wealth_list_introduction_off);
        } else {
            wealthClick.setImageDrawable(getDrawable(R.drawable.off));
            wealthText.setText(R.string.wealth_list_introduction_open);
        }
        if (charmStatus.equals("1")) {
            charmClick.setImageDrawable(getDrawable(R.drawable.open));
            charmText.setText(R.string.charm_list_introduction_off);
        } else {
            charmClick.setImageDrawable(getDrawable(R.drawable.off));
            charmText.setText(R.string.charm_list_introduction_open);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.wealth_click)
    void wealthClick() {
        //榜单类型"2"为财富榜，提交切换后的状态
        addSubscribe(helper.invisibleGlamourRichList(Tools.getUserHeadHttp(mContext), "2",
                wealthStatus.equals("0") ? "1" : "0")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean response) {
                        super.onNext(response);
                        // onNext runs after the code below has already flipped wealthStatus, so
                        // the value stored here is the new one. For example, from "0" the request
                        // sends "1", the field becomes "1", and a success stores "1". Result codes
                        // other than 1 leave the cached user unchanged.
                        if (response.getResultCode() == 1) {
                            UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                            userBean.setInvisibleRichOpen(wealthStatus);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        }
                    }
                }));

        // Icon, text and wealthStatus switch at once, whatever the server answers; onNext stores
        // the state on the cached user once the server has taken it.
        if (wealthStatus.equals("0")) {
            wealthStatus = "1";
            wealthClick.setImageDrawable(getDrawable(R.drawable.open));
            wealthText.setText(R.string.wealth_list_introduction_off);
        } else {
            wealthStatus = "0";
            wealthClick.setImageDrawable(getDrawable(R.drawable.off));
            wealthText.setText(R.string.wealth_list_introduction_open);
        }
    }

    @OnClick(R.id.charm_click)
    void charmClick() {
        //榜单类型"1"为魅力榜，提交切换后的状态
        addSubscribe(helper.invisibleGlamourRichList(Tools.getUserHeadHttp(mContext), "1",
                charmStatus.equals("0") ? "1" : "0")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean response) {
                        super.onNext(response);
                        // Same timing as the wealth handler: charmStatus has already been flipped
                        // when this runs, so a success stores the value that was sent.
                        if (response.getResultCode() == 1) {
                            UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                            userBean.setInvisibleGlamourOpen(charmStatus);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        }
                    }
                }));
        // The flip mirrors the value just sent: "0" becomes "1" with the open icon, and any other
        // value becomes "0" with the off icon.
        if (charmStatus.equals("0")) {
            charmStatus = "1";
            charmClick.setImageDrawable(getDrawable(R.drawable.open));
            charmText.setText(R.string.charm_list_introduction_off);
        } else {
            charmStatus = "0";
            charmClick.setImageDrawable(getDrawable(R.drawable.off));
            charmText.setText(R.string.charm_list_introduction_open);
        }
    }

}
