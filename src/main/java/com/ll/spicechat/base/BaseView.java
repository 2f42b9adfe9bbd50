package com.ll.spicechat.base;

/**
 * View side of MVP: what a presenter or CommonSubscriber may report back.
 */
public interface BaseView {

    void showErrorMsg(String msg);

    void stateError();
}
