/*
 * Fetches the home menu and the scrolling message list through RetrofitHelper and passes the
 * results to the view. Each request goes through RxUtil's scheduler transformer and is registered
 * with addSubscribe, and a result code of 1 counts as success.
 */
package com.ll.spicechat.business.home;

import com.faceunity.nama.entity.MenuItemBean;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.ToastMessageBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private RetrofitHelper helper;

    @Inject
    public HomePresenter(RetrofitHelper helper) {
        this.helper = helper;
    }


    @Override
    public void getMenu(String type) {
        // The type argument is unused; the request uses the user header value built from the
        // view's context, so the view must be attached first.
        addSubscribe(helper.homeMenu(Tools.getUserHeadHttp(mView.getAppContext()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<MenuItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<MenuItemBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // Any other result code, and any error below, sends null, which makes
                        // HomeFragment keep its current pages and panels.
                        if (listBaseBean.getResultCode() == 1) {
                            mView.setMenuItem(listBaseBean.getDataCollection());
                        } else {
                            mView.setMenuItem(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.setMenuItem(null);
                    }
                }));
    }

    @Override
    public void getToastMessageList(String type) {
        // Unlike getMenu, a result code other than 1 or an error leaves the strip unchanged, and
        // errors are left to CommonSubscriber.
        addSubscribe(helper.getToastList(type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<ToastMessageBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<ToastMessageBean>> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            mView.setToastMessageList(baseBean.getDataCollection());
                        }
                    }
                }));
    }
}
