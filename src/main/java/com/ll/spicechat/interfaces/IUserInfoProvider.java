/*
 * Contract for user info of type T by one account or many, returned directly or later through a
 * SimpleCallback.
 */
package com.ll.spicechat.interfaces;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * 获取联系人信息的接口
 */

public interface IUserInfoProvider<T extends UserInfo> {

    T getUserInfo(String account);

    List<T> getUserInfo(List<String> accounts);

    void getUserInfoAsync(String account, SimpleCallback<T> l);

    void getUserInfoAsync(List<String> accounts, SimpleCallback<List<T>> l);
}
