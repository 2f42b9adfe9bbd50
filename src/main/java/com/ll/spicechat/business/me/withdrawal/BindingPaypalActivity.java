/*
 * Lets the user enter a payout account and bind it. A text watcher switches the bind button
 * between an active look and an inactive one each time the field changes. Binding disables the
 * button and sends the text as typed. On any server reply it sets result 1111 and closes, which
 * makes AccountSettingActivity reload its list. On a network error the button is enabled again so
 * the user can retry.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

public class BindingPaypalActivity extends SimpleActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.layout)
    View layout;

    @BindView(R.id.paypal_account)
    EditText paypalAccount;

    @BindView(R.id.binding_btn)
    TextView bindingBtn;

    @Override
    protected int getLayout() {
        return R.layout.act_binding_pay;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_binding_account));

        paypalAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After an edit that leaves the field empty, the button becomes unclickable and
                // dimmed. Its state before the first edit comes from the layout.
                if (s != null && s.length() > 0) {
                    bindingBtn.setClickable(true);
                    bindingBtn.setBackground(getResources().getDrawable(R.drawable.login_facebook_btn_shape_bg));
                    bindingBtn.setTextColor(getColor(R.color.color_fff));
                } else {
                    bindingBtn.setClickable(false);
                    bindingBtn.setBackground(getResources().getDrawable(R.drawable.phone_login_uncheck_bg));
                    bindingBtn.setTextColor(getColor(R.color.color_fff_20));
                }
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler. The text is sent exactly as typed, without
     * trimming.
     */
    public void binding(View v){
        // Disabled at once so a second tap cannot send another bind request while the first is
        // pending.
        bindingBtn.setClickable(false);

        addSubscribe(helper.bindAccount(Tools.getUserHeadHttp(mContext), paypalAccount.getText().toString())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // Result 1111 is set for every reply, whatever its result code, and it is
                        // the value the caller's onActivityResult checks.
                        setResult(1111);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Enabled again only on error; a reply finishes the screen instead.
                        bindingBtn.setClickable(true);
                    }
                })

        );
    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }
}
