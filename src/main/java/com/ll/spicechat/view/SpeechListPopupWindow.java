/*
 * Shows a bottom popup with two lists, speech language types and the languages within the selected
 * type, loaded from the server. The constructor wires both lists and starts the request; a result
 * code of 1 marks the first type selected and shows its languages. Tapping a type swaps the
 * language list and moves the highlight, while tapping a language reports it to the listener and
 * closes the popup. Requests are kept in mCompositeDisposable: dismiss clears it, and show starts
 * the request again when it is empty.
 */
package com.ll.spicechat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.entity.SpeechTypeBean;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpeechListPopupWindow extends PopupWindow {

    /**
     * Must be a SimpleActivity, because show casts it to reach the window's decor view.
     */
    private Context mContext;
    private BaseRecyclerView languageTypeListView;
    private BaseRecyclerView languageListView;
    /**
     * Must be set before a language is tapped; the click handler calls it with no null check.
     */
    private OnChooseCompleteListener onChooseCompleteListener;
    /**
     * Holds the language request; it is emptied only by dismiss, and an empty container tells show
     * to fetch again.
     */
    protected CompositeDisposable mCompositeDisposable;

    public SpeechListPopupWindow(Context context) {
        super(context);
        this.mContext = context;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_set_speech_list, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.Popup_window_anim_style_up_down);
        setFocusable(true);
        setOutsideTouchable(true);

        // 找到各列表

        languageListView = contentView.findViewById(R.id.language_list);
        languageTypeListView = contentView.findViewById(R.id.language_type_list);

        languageTypeListView.init(getLanguageTypeAdapter(), false).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpeechTypeBean bean = (SpeechTypeBean) adapter.getItem(position);
                // The tapped type's languages are shown first, then the highlight is set by id, so
                // every entry whose id matches the tapped one is marked and all others are
                // cleared.
                languageListView.setNewData(bean.getList());
                for (SpeechTypeBean data : (List<SpeechTypeBean>) adapter.getData()) {
                    if (bean.getId() == data.getId()) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }

                }
                languageTypeListView.notifyDataSetChanged();
            }
        }).removeItemDecoration();
        languageListView.init(getLanguageAdapter(), false).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpeechTypeBean bean = (SpeechTypeBean) adapter.getItem(position);
                // The listener runs before dismiss, which also cancels any request still running.
                onChooseCompleteListener.onComplete(bean);
                SpeechListPopupWindow.this.dismiss();
            }
        }).removeItemDecoration();
        get();

    }


    public void show() {
        // Requests cancelled by an earlier dismiss are started again.
        if (mCompositeDisposable != null && mCompositeDisposable.size() == 0) {
            get();
        }
        // 设置好参数之后再show
        setBackgroundDrawable(new ColorDrawable());
        // Anchored to the bottom of the activity's decor view, so it rises from the bottom of the
        // whole window.
        showAtLocation(((SimpleActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private BaseQuickAdapter getLanguageTypeAdapter() {
        return new BaseQuickAdapter<SpeechTypeBean, BaseViewHolder>(R.layout.item_speech_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, SpeechTypeBean item) {

                helper.setText(R.id.language_name, item.getLanguageName());

                TextView textView = helper.getView(R.id.language_name);
                // The selected type gets a light grey background and the others white, so the list
                // must be redrawn after a selection changes.
                textView.setBackgroundColor(Color.parseColor(item.isSelect() ? "#F8F8F8" : "#ffffff"));
                textView.setTextColor(Color.parseColor("#1A1A1A"));
                helper.getView(R.id.line).setBackgroundColor(Color.parseColor("#F4F4F4"));
            }
        };
    }

    private BaseQuickAdapter getLanguageAdapter() {
        return new BaseQuickAdapter<SpeechTypeBean, BaseViewHolder>(R.layout.item_speech_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, SpeechTypeBean item) {

                helper.setText(R.id.language_name, item.getLanguageName());

                TextView textView = helper.getView(R.id.language_name);
                textView.setBackgroundColor(Color.parseColor(item.isSelect() ? "#F8F8F8" : "#F8F8F8"));
                textView.setTextColor(Color.parseColor("#1A1A1A"));
                helper.getView(R.id.line).setBackgroundColor(Color.parseColor("#F4F4F4"));
            }
        };
    }

    private void get() {
        // The request is sent with the user's request header from Tools.getUserHeadHttp.
        addSubscribe(DefaultApplication.getAppComponent().retrofitHelper().getLanguagesEntity(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<SpeechTypeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<SpeechTypeBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // Only result code 1 fills the lists; any other code leaves them as they
                        // were.
                        if (listBaseBean.getResultCode() == 1) {
                            List<SpeechTypeBean> types = listBaseBean.getDataCollection();
                            // Assumes at least one type is returned: the first is preselected and
                            // its languages are shown, so the popup opens on the first type.
                            types.get(0).setSelect(true);
                            languageTypeListView.setNewData(types);
                            languageListView.setNewData(listBaseBean.getDataCollection().get(0).getList());
                        }
                    }
                }));
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes the requests but keeps the container usable, so later get calls can
            // add to it.
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        // Created on first use, which is the get call in the constructor.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }


    @Override
    public void dismiss() {
        // Closing the window cancels any request still running.
        unSubscribe();
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Only logs and then delegates to PopupWindow.
        Log.e("setOnDismissListener", "setOnDismissListener");
        super.setOnDismissListener(onDismissListener);
    }

    public void setOnChooseCompleteListener(OnChooseCompleteListener onChooseCompleteListener) {
        this.onChooseCompleteListener = onChooseCompleteListener;
    }

    public interface OnChooseCompleteListener {
        void onComplete(SpeechTypeBean data);
    }
}
