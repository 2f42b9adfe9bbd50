/*
 * Holds shared IM key strings; the adapter reads translations under TRANSLATE_CONTENT.
 */
package com.ll.spicechat.im;

public interface IMConstants {
    String RECEVIER_VIP = "recevier_vip";
    String SENDER = "sender";//发送者
    String LANGUAGE_CODE = "languageCode";//翻译语言code
    public static final String TRANSLATE_CONTENT = "translate_content";//翻译内容
}
