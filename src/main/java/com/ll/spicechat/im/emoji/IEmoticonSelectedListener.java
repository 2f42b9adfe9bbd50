package com.ll.spicechat.im.emoji;

/** Told of each tap in the emoji panel: the emoji's key, or "/DEL" for the delete cell. */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);
}
