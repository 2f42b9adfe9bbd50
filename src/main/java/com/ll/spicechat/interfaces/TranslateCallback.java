/*
 * Single-method callback handed one String through onTranslateDone.
 */
package com.ll.spicechat.interfaces;

public interface TranslateCallback {
    void onTranslateDone(String s);
}
