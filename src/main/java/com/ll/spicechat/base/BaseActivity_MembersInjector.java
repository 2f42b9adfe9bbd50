package com.ll.spicechat.base;

/**
 * Sets BaseActivity's @Inject presenter; the activity components call this.
 */
public final class BaseActivity_MembersInjector {

  public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
