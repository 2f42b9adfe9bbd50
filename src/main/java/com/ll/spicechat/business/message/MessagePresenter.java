/*
 * Presenter for the message screen. It keeps the injected HTTP helper but makes no requests of its
 * own.
 */
package com.ll.spicechat.business.message;

import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.module.http.RetrofitHelper;

import javax.inject.Inject;

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {
    private RetrofitHelper helper;

    @Inject
    public MessagePresenter(RetrofitHelper retrofitHelper) {
        this.helper = retrofitHelper;
    }
}
