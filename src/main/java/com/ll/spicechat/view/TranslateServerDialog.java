/*
 * Shows a bottom sheet that loads translation packages from the server into a three-column grid,
 * lets the user pick one, and buys it. The constructor builds the sheet and starts the list
 * request at once, so data may arrive before or after show() is called. A tap on a grid cell marks
 * that item as the only selected one and keeps it in currentServer. The buy button uses
 * currentServer for a balance check and a signed subscribe request. On success the returned
 * package and a reduced balance are written back through SharedPreferencesUtil.
 */
package com.ll.spicechat.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.entity.TranslateServerBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.BalanceUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

/**
 * 翻译服务器弹窗
 */
public class TranslateServerDialog implements View.OnClickListener {
    private Context context;
    private BottomSheetDialog mBottomSheetDialog;
    private BaseRecyclerView recyclerView;
    private RetrofitHelper helper;
    /**
     * Package picked in the grid; it stays null until the user taps a cell, and while it is null
     * the buy button does nothing.
     */
    private TranslateServerBean currentServer;


    public TranslateServerDialog(Context context) {
        this.context = context;
        helper = DefaultApplication.getAppComponent().retrofitHelper();

        // Builds the sheet and fires the list request immediately, before any call to show().
        initView();
    }

    private void initView() {
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(context);
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_translate_server_layout, null, false);
        recyclerView = inflate.findViewById(R.id.recyclerView);

        inflate.findViewById(R.id.close).setOnClickListener(this);
        inflate.findViewById(R.id.buy_btn).setOnClickListener(this);

        mBottomSheetDialog.setContentView(inflate);
        // The later setCanceledOnTouchOutside(true) call is what lets a tap outside the sheet
        // close it.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns, matching the span count 3 given to DividerGridItemDecoration below.
        GridLayoutManager manager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        recyclerView
                .init(manager, new BaseQuickAdapter<TranslateServerBean, BaseViewHolder>(R.layout.item_dailog_translate_server, null) {
                    @Override
                    protected void convert(BaseViewHolder holder, TranslateServerBean item) {
                        holder.setText(R.id.server_name, item.getPackageName())
                                .setText(R.id.server_money, String.valueOf(item.getPackagePrice()));

                        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.root);

                        Resources resources = context.getResources();
                        // The hot badge is toggled by whether getIsHot() is exactly 1; any other
                        // value takes the other branch.
                        holder.setGone(R.id.hot, item.getIsHot() == 1);


                        // Selected items get the highlight color on name and price and a
                        // red-stroked background, and all others get the default color and a gray
                        // stroke. Each bind sets both branches, so a recycled cell never keeps a
                        // stale highlight.
                        holder.setTextColor(R.id.server_name, item.isSelected() ? Color.parseColor("#FE307C") : Color.parseColor("#1A1A1A"));
                        holder.setTextColor(R.id.server_money, item.isSelected() ? Color.parseColor("#FE307C") : Color.parseColor("#1A1A1A"));

                        linearLayout.setBackground(resources.getDrawable(item.isSelected() ? R.drawable.shape_red_stroke_bg : R.drawable.shape_gray_stroke_bg_1));
                    }
                }, false)
                .setEmptyView(R.layout.empty_loading_layout)
                .changeItemDecoration(new DividerGridItemDecoration(3, 2, false))
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single selection: every item is cleared first, then the tapped one is
                        // set, and the whole list is redrawn so the previous cell loses its
                        // highlight.
                        for (TranslateServerBean bean : (List<TranslateServerBean>) adapter.getData()) {
                            bean.setSelected(false);
                        }
                        TranslateServerBean server = (TranslateServerBean) adapter.getData().get(position);
                        server.setSelected(true);
                        adapter.notifyDataSetChanged();
                        // Same object as server above; the buy button reads it later.
                        currentServer = (TranslateServerBean) adapter.getData().get(position);
                        Log.e("position", String.valueOf(position));
                    }
                });

        // The request is issued only after the adapter exists, since its result goes straight to
        // setNewData.
        getServerList();
    }

    private void getServerList() {

        helper.getTranslateServerList(Tools.getUserHeadHttp(context))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<TranslateServerBean>>>((SimpleActivity) context) {
                    @Override
                    public void onNext(BaseBean<List<TranslateServerBean>> baseBean) {
                        super.onNext(baseBean);
                        // A result code of 1 means success; any other code only shows the server
                        // message and leaves the empty view in place.
                        if (baseBean.getResultCode() == 1) {
                            recyclerView.setNewData(baseBean.getDataCollection());
                        } else {
                            ToastUtil.shortShow(baseBean.getResultMessage());
                        }
                    }
                });
    }

    public void show() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
        }
    }


    public void dismiss() {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_btn:
                // 确认按钮
                if (currentServer != null && BalanceUtil.isEnough(context, currentServer.getPackagePrice())) {
                    subscribeServer();
                }

                break;
            case R.id.close:
                // Dismisses directly, unlike dismiss(), which first checks that the sheet is
                // showing.
                mBottomSheetDialog.dismiss();
                break;
        }
    }

    private void subscribeServer() {

        // The sign is the MD5 of the user id followed by the package id, with no separator,
        // wrapped in two fixed strings. For example, user id 12 and package id 3 put 123 between
        // them.
        String subject = "translationPackagePrefix" + SharedPreferencesUtil.getInstance(context).getUserBean().getUserId() + currentServer.getId() + "translationPackageSuffix";
        String sign = Tools.md5(subject);

        // Sends the same user and package ids that went into the sign, so they must match it.
        helper.subscribeTranslateServer(Tools.getUserHeadHttp(context),SharedPreferencesUtil.getInstance(context).getUserBean().getUserId(), currentServer.getId(), sign)
         .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<TranslateServerBean>>() {
                    @Override
                    public void onNext(BaseBean<TranslateServerBean> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            // Caches the package object returned by the server.
                            SharedPreferencesUtil.getInstance(context).setTranslateBean(baseBean.getDataCollection());

                            // The balance is adjusted locally instead of being reloaded. With a
                            // stored balance of 100 and a package price of 30, the stored value
                            // becomes 70. The price is read from currentServer when the response
                            // arrives.
                            double le = SharedPreferencesUtil.getInstance(context).getUserBean().getIntegerMoney();
                            double i = le - currentServer.getPackagePrice();

                            // The user bean is read again, changed and saved back so the new
                            // balance persists.
                            UserBean userBean = SharedPreferencesUtil.getInstance(context).getUserBean();
                            userBean.setIntegerMoney(i);

                            SharedPreferencesUtil.getInstance(context).setUserBean(userBean);
                        }
                        // The message is shown and the sheet closed whether the purchase succeeded
                        // or not.
                        ToastUtil.shortShow(baseBean.getResultMessage());
                        dismiss();
                    }
                });


    }
}
