/*
 * Implements ActivityComponent by wiring one presenter into each activity. A Builder collects an
 * ActivityModule and an AppComponent, build refuses to run unless both were given, and the
 * component keeps the AppComponent. Every inject call asks that AppComponent for its
 * RetrofitHelper, wraps it in a new presenter of the activity's kind and passes it to
 * BaseActivity_MembersInjector, so no two inject calls share a presenter.
 */
package com.ll.spicechat.di.component;

import com.ll.spicechat.base.BaseActivity_MembersInjector;
import com.ll.spicechat.business.login.IndonesiaLoginActivity;
import com.ll.spicechat.business.login.InputUserInfo.InputUserInfoActivity;
import com.ll.spicechat.business.login.InputUserInfo.InputUserInfoPresenter;
import com.ll.spicechat.business.login.LoginActivity;
import com.ll.spicechat.business.login.LoginPresenter;
import com.ll.spicechat.business.login.captcha.CaptchaActivity;
import com.ll.spicechat.business.login.captcha.CaptchaPresenter;
import com.ll.spicechat.business.login.emaillogin.EmailLoginActivity;
import com.ll.spicechat.business.login.emaillogin.EmailPresenter;
import com.ll.spicechat.business.login.password.PasswordActivity;
import com.ll.spicechat.business.login.password.PasswordPresenter;
import com.ll.spicechat.business.login.phonelogin.PhoneLoginActivity;
import com.ll.spicechat.business.login.phonelogin.PhonePresenter;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.main.MainPresenter;
import com.ll.spicechat.business.me.authentication.AuthenticationActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationPresenter;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.business.profire.ProfirePresenter;
import com.ll.spicechat.di.module.ActivityModule;
import com.ll.spicechat.module.http.RetrofitHelper;

import dagger.internal.Preconditions;

/**
 * Activity组件的实现
 * 向各个Activity注入对应的Presenter
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Set once from the builder; it is the only source of the RetrofitHelper for every inject.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from Builder.build after both required parts are checked.
     */
    private DaggerActivityComponent(Builder builder) {
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    // Presenters are not scoped: each inject makes a new one around the app-wide helper.
    private RetrofitHelper getRetrofitHelper() {
        // If AppComponent returns null, this throws a NullPointerException carrying the message
        // instead of passing a null helper to a presenter.
        return Preconditions.checkNotNull(appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(MainActivity mainActivity) {
        // The helper is fetched on each call, so the AppComponent is asked again for every
        // injected activity.
        BaseActivity_MembersInjector.injectMPresenter(mainActivity, new MainPresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        BaseActivity_MembersInjector.injectMPresenter(loginActivity, new LoginPresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(IndonesiaLoginActivity indonesiaLoginActivity) {
        // This screen uses LoginPresenter, the same presenter class as LoginActivity, but still
        // gets its own instance.
        BaseActivity_MembersInjector.injectMPresenter(indonesiaLoginActivity, new LoginPresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(PhoneLoginActivity phoneLoginActivity) {
        BaseActivity_MembersInjector.injectMPresenter(phoneLoginActivity, new PhonePresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(EmailLoginActivity emailLoginActivity) {
        BaseActivity_MembersInjector.injectMPresenter(emailLoginActivity, new EmailPresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(CaptchaActivity captchaActivity) {
        BaseActivity_MembersInjector.injectMPresenter(captchaActivity, new CaptchaPresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(PasswordActivity passwordActivity) {
        BaseActivity_MembersInjector.injectMPresenter(passwordActivity, new PasswordPresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(InputUserInfoActivity inputUserInfoActivity) {
        BaseActivity_MembersInjector.injectMPresenter(inputUserInfoActivity, new InputUserInfoPresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(ProfireNewActivity profireNewActivity) {
        BaseActivity_MembersInjector.injectMPresenter(profireNewActivity, new ProfirePresenter(getRetrofitHelper()));
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
        BaseActivity_MembersInjector.injectMPresenter(authenticationActivity, new AuthenticationPresenter(getRetrofitHelper()));
    }

    /**
     * Fluent builder: each setter rejects null at once and returns this, so calls chain as
     * builder().activityModule(m).appComponent(c).build().
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks ActivityModule first, so when both are missing the exception names
         * ActivityModule; if either part is missing, an IllegalStateException is thrown.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        public Builder activityModule(ActivityModule module) {
            // A null module throws NullPointerException here instead of failing later in build.
            activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            // Applies the same null check to the AppComponent; calling a setter twice keeps the
            // last value.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
