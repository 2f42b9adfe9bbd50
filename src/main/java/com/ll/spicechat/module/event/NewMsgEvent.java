package com.ll.spicechat.module.event;

/** Posted on EventBus with the new unread message count for the tab badge. */
public class NewMsgEvent {
    private final int count;

    public NewMsgEvent(int count) { this.count = count; }

    public int getCount() { return count; }
}
