/*
 * Builds the member center screen: the header shows the portrait and nickname of the user stored
 * in shared preferences, then get() asks the server for membership data and fills the badge,
 * due-time text, privilege list and action button. Clicks on back, menu and become either close
 * the screen or open the purchase record or buy screen. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, and each VipEvent received in between repeats the get()
 * request so the screen reflects a new purchase.
 */
package com.ll.spicechat.business.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.VipBean;
import com.ll.spicechat.module.bean.VipPrivilegesBean;
import com.ll.spicechat.module.event.VipEvent;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//会员

public class VipActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.vip_img)
    ImageView vipImg;
    @BindView(R.id.desc_view)
    TextView descView;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.become)
    TextView become;

    @Override
    protected void initEventAndData() {
        // Pads the title layout by the status bar height so the header is not drawn under a
        // translucent status bar.
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_member_center));
        menu.setText(getString(R.string.member_buy_record));
        menu.setTextColor(getResources().getColor(R.color.colorWhite));
        // Name and portrait come from the locally saved user; only the membership details below
        // are fetched from the server.
        UserBean user = SharedPreferencesUtil.getInstance(mContext).getUserBean();
        ImageUtil.showCircleImg(userPhoto, user.getPortrait());
        nameView.setText(user.getNickName());

        //特权列表
        BaseQuickAdapter adapter = new BaseQuickAdapter<VipPrivilegesBean, BaseViewHolder>(R.layout.item_vip, null) {
            // Each privilege row shows its image cropped to a circle in the row's user_photo view,
            // with the privilege name and remark beneath.
            @Override
            protected void convert(BaseViewHolder helper, VipPrivilegesBean item) {
                ImageUtil.showCircleImg((ImageView) helper.getView(R.id.user_photo), item.getPrivilegeImgUrl());
                helper.setText(R.id.item_name, item.getPrivilegeName())
                        .setText(R.id.item_tip, item.getPrivilegeRemark());
            }
        };
        // The adapter starts with no data; rows appear only when get() calls setNewData.
        recyclerView.init(adapter, false).removeItemDecoration();
        get();
    }

    @OnClick({R.id.back, R.id.menu, R.id.become})
    public void onViewClicked(View view) {
        // Only the three IDs listed in the OnClick annotation reach this switch, so no default
        // case is needed.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.menu:
                startActivity(new Intent(this, VipRecordActivity.class));
                break;
            case R.id.become:
                startActivity(new Intent(this, BecomeVipActivity.class));
                break;
        }
    }

    /**
     * Sends the user header values from Tools with the privileges request and keeps the
     * subscription through addSubscribe. Views change only when the result code is 1 and the data
     * is non-null; any other response leaves the screen as it was.
     */
    private void get() {
        addSubscribe(helper.getMemberPrivileges(Tools.getUserHeadHttp(this))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<VipBean>>() {
                    @Override
                    public void onNext(BaseBean<VipBean> vipBeanBaseBean) {
                        super.onNext(vipBeanBaseBean);
                        if (vipBeanBaseBean.getResultCode() == 1) {
                            VipBean mBean = vipBeanBaseBean.getDataCollection();
                            if (mBean != null) {
                                ViewUtils.setVipView(vipImg, mBean.getMemberSign());
                                // A missing due time clears the text rather than passing null to
                                // setText.
                                descView.setText(mBean.getDueTime() != null ? mBean.getDueTime() : "");
                                recyclerView.setNewData(mBean.getMemberPrivileges());
                                // A member sign of 1 shows the renew label; any other value, for
                                // example 0, shows buy now.
                                become.setText(getString(mBean.getMemberSign() == 1 ? R.string.member_buy_renew : R.string.member_buy_now));
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any code touches the annotated fields.
        ButterKnife.bind(this);
        // Registration here is undone in onDestroy, so events stop once the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; any non-null event triggers a fresh get().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        if (event != null) {
            get();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_vip;
    }
}
