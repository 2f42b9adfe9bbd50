/*
 * Declares the activity-scoped Dagger injector, which depends on AppComponent for app-wide objects
 * and uses ActivityModule. Each inject method fills one screen's presenter.
 * DaggerActivityComponent implements it by building a fresh presenter around AppComponent's
 * RetrofitHelper on every call.
 */
package com.ll.spicechat.di.component;

import com.ll.spicechat.business.login.IndonesiaLoginActivity;
import com.ll.spicechat.business.login.InputUserInfo.InputUserInfoActivity;
import com.ll.spicechat.business.login.LoginActivity;
import com.ll.spicechat.business.login.captcha.CaptchaActivity;
import com.ll.spicechat.business.login.emaillogin.EmailLoginActivity;
import com.ll.spicechat.business.login.password.PasswordActivity;
import com.ll.spicechat.business.login.phonelogin.PhoneLoginActivity;
import com.ll.spicechat.business.main.MainActivity;
import com.ll.spicechat.business.me.authentication.AuthenticationActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.di.module.ActivityModule;
import com.ll.spicechat.di.scope.ActivityScope;

import dagger.Component;

/**
 * ActivityScope ties this component's scoped bindings, such as ActivityModule's Activity, to one
 * component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    /**
     * Gets the same presenter type as LoginActivity, a LoginPresenter.
     */
    void inject(IndonesiaLoginActivity indonesiaLoginActivity);

    void inject(PhoneLoginActivity phoneLoginActivity);

    void inject(EmailLoginActivity emailLoginActivity);

    void inject(CaptchaActivity captchaActivity);

    void inject(PasswordActivity passwordActivity);

    void inject(InputUserInfoActivity inputUserInfoActivity);

    void inject(ProfireNewActivity profireNewActivity);

    void inject(AuthenticationActivity authenticationActivity);
}
