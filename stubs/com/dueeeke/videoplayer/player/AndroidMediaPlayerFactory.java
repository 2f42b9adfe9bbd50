// Stand-in for DKPlayer 3 (com.dueeeke, not served by Maven Central): selects the system media
// player for a VideoView.
package com.dueeeke.videoplayer.player;

public class AndroidMediaPlayerFactory {
    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }
}
