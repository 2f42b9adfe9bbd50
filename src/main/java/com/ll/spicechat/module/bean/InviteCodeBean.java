/*
 * Carries one invite code string from a server answer, read-only.
 */
package com.ll.spicechat.module.bean;

public class InviteCodeBean {
    private String inviteCode;

    public String getInviteCode() { return inviteCode; }
}
