package com.ll.spicechat.base;

/**
 * Presenter side of MVP, bound to one view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

    // Presenters that load a first page override this.
    default void onLoadData() {
    }
}
