// Stand-in for Tencent's LiteAV super player demo module (not served by any registry): only the
// members this app uses.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerState { PLAYING, PAUSE, END }
}
