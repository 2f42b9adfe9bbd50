package com.ll.spicechat.interfaces;

import java.util.List;

/**
 *  通讯录变化广播
 */

public interface ContactChangedObserver {

    /**
     * 好友增加或更新
     *
     * @param accounts
     */
    void onAddedOrUpdatedFriends(List<String> accounts);

    /**
     * 删除好友
     *
     * @param accounts
     */
    void onDeletedFriends(List<String> accounts);

    /**
     * 添加用户到黑名单
     *
     * @param accounts
     */
    void onAddUserToBlackList(List<String> accounts);

    /**
     * 从黑名单移除用户
     *
     * @param accounts
     */
    void onRemoveUserFromBlackList(List<String> accounts);
}
