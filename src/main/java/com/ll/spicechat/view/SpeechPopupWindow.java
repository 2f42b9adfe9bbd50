/*
 * Shows a bottom popup with the user's current speech language, read from the stored UserBean.
 * Tapping the label opens a SpeechListPopupWindow, and the language picked there is kept in
 * currentBean and shown on the label. A tap on the content view closes the popup when nothing was
 * picked and otherwise calls save. save sends the choice to the server, calls the listener's
 * restart at once, writes the choice into the stored UserBean on success, and dismisses on both
 * success and error.
 */
package com.ll.spicechat.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.faceunity.nama.entity.SpeechTypeBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SpeechPopupWindow extends PopupWindow {

    private Context mContext;
    private TextView tv;
    /**
     * Null until a language is picked; it decides whether a tap on the content view saves or only
     * closes.
     */
    private SpeechTypeBean currentBean;
    /**
     * Must be set before a save; save calls restart with no null check.
     */
    private OnCompleteListener onCompleteListener;
    protected CompositeDisposable mCompositeDisposable;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public SpeechPopupWindow(Context context) {
        super(context);
        this.mContext = context;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_set_speech, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.Popup_window_anim_style_up_down);
        setFocusable(true);
        setOutsideTouchable(true);

        // 找到各按钮

        tv = contentView.findViewById(R.id.choose);
        // With no stored language, the label keeps the text from the layout.
        if(SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo()!=null){
            tv.setText(SharedPreferencesUtil.getInstance(mContext).getUserBean().getLanguagesVo().getLanguageName());
        }
        tv.setOnClickListener(view -> {
            // A new list popup is made on each tap, and each one starts its own language request
            // in its constructor.
            SpeechListPopupWindow speechListPopupWindow = new SpeechListPopupWindow(context);
            speechListPopupWindow.setOnChooseCompleteListener(data -> {
                currentBean = data;
                tv.setText(data.getLanguageName());
            });
            speechListPopupWindow.show();
        });

        // Taps on the label go to the label's own listener, so this one handles taps on the
        // content view itself.
        contentView.setOnClickListener((view -> {
            if (currentBean == null) {
                dismiss();
            } else {
                save();
            }
        }));
    }

    private void save() {
        // Sends the chosen language id with the user's request header.
        addSubscribe(DefaultApplication.getAppComponent().retrofitHelper().saveLanguageUser(Tools.getUserHeadHttp(mContext), currentBean.getId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean categoryBeenResult) {
                        super.onNext(categoryBeenResult);
                        // The stored user is read again, updated and written back only after the
                        // server replies, so a failed save leaves the stored language unchanged.
                        UserBean bean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                        bean.setLanguagesVo(currentBean);
                        SharedPreferencesUtil.getInstance(mContext).setUserBean(bean);
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the popup still closes; the label shows the choice but nothing
                        // is stored.
                        dismiss();
                    }
                }));
        // Runs right after the request starts, before any reply, so the listener gets the choice
        // even if the save later fails.
        onCompleteListener.restart(currentBean);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Any running request is cleared whenever a dismiss listener is set; dismiss itself is not
        // overridden here.
        unSubscribe();
        Log.e("setOnDismissListener", "setOnDismissListener");
        super.setOnDismissListener(onDismissListener);
    }

    public void show() {
        // 设置好参数之后再show
        setBackgroundDrawable(new ColorDrawable());
        // Anchored to the bottom of the activity's decor view, the same way as the language list
        // popup.
        showAtLocation(((SimpleActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnCompleteListener {
        void restart(SpeechTypeBean bean);
    }
}
