/*
 * Supplies user info backed by NimUserInfoCache. The synchronous lookups read only the cache and
 * start a remote fetch on a miss. The async lookups always go through the remote path and turn the
 * SDK result code into the app's SimpleCallback.
 */
package com.ll.spicechat.interfaces;

import com.ll.spicechat.utils.nim.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 从缓存/网络获取用户信息
 */

public class DefaultUserInfoProvider implements IUserInfoProvider<NimUserInfo> {

    @Override
    public NimUserInfo getUserInfo(String account) {
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(account);
        // On a cache miss a remote fetch is started with no callback, and this call still returns
        // null.
        if (userInfo == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }
        return userInfo;
    }

    @Override
    public List<NimUserInfo> getUserInfo(List<String> accounts) {
        List<NimUserInfo> users = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = getUserInfo(account);
            // Accounts that are not found are dropped, so the result can be shorter than accounts
            // and its positions need not match.
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    @Override
    public void getUserInfoAsync(String account, final SimpleCallback<NimUserInfo> l) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallbackWrapper<NimUserInfo>() {
            @Override
            public void onResult(int code, NimUserInfo userInfo, Throwable exception) {
                if (l != null) {
                    // Success means the code equals RES_SUCCESS; the raw code is also passed on
                    // and the exception is dropped.
                    l.onResult(code == ResponseCode.RES_SUCCESS, userInfo, code);
                }
            }
        });
    }

    @Override
    public void getUserInfoAsync(List<String> accounts, final SimpleCallback<List<NimUserInfo>> l) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(accounts, new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                if (l != null) {
                    l.onResult(code == ResponseCode.RES_SUCCESS, result, code);
                }
            }
        });
    }
}
