package com.ll.spicechat.utils.nim;

import android.content.Context;

import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.interfaces.DefaultUserInfoProvider;
import com.ll.spicechat.interfaces.IUserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** Entry points the chat screens use: the app context and the user-info provider. */
public class NimUIKit {

    private static final IUserInfoProvider<NimUserInfo> USER_INFO_PROVIDER = new DefaultUserInfoProvider();

    public static Context getContext() {
        return DefaultApplication.getInstance();
    }

    public static IUserInfoProvider<NimUserInfo> getUserInfoProvider() {
        return USER_INFO_PROVIDER;
    }
}
