package com.ll.spicechat.z;

import java.util.List;

/**
 * Target of the speech socket's START / CHANGE_LANG frames: the peer user ids and the speaker's
 * language code.
 */
public class RealTimeUserBean {
    private final List<String> ids;
    private final String langCode;

    public RealTimeUserBean(List<String> ids, String langCode) {
        this.ids = ids;
        this.langCode = langCode;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getLangCode() {
        return langCode;
    }
}
