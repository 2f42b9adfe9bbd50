package com.ll.spicechat.base;

/**
 * Sets BaseFragment's @Inject presenter; the fragment components call this.
 */
public final class BaseFragment_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
