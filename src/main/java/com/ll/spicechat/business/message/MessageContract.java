/*
 * Pairs the message screen's view with its presenter, and neither adds methods beyond the base
 * contracts.
 */
package com.ll.spicechat.business.message;

import com.ll.spicechat.base.BasePresenter;
import com.ll.spicechat.base.BaseView;

public interface MessageContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
