package com.ll.spicechat.interfaces;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

/**
 *  recent contact's display message customization, typically you can display differently by the type
 *  of the message.
 */

public class RecentCustomization implements Serializable {
    /**
     * Base hook that returns null; subclasses override it to supply the digest shown for a recent
     * contact.
     */
    public String getDefaultDigest(RecentContact recent) {
        return null;
    }
}
