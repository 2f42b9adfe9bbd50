/*
 * Connects FaceUnityNewActivity's annotated view fields to views in a layout, and clears them
 * again on unbind.
 */
package com.ll.spicechat.faceunity;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.faceunity.ui.BeautyControlView;

public class FaceUnityNewActivity_ViewBinding implements Unbinder {
    private FaceUnityNewActivity target;

    public FaceUnityNewActivity_ViewBinding(FaceUnityNewActivity target) {
        // The window's decor view is used as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    public FaceUnityNewActivity_ViewBinding(FaceUnityNewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all three views.
        target.localVideo = Utils.findRequiredViewAsType(source, R.id.local_video_view, "field 'localVideo'", TextureView.class);
        target.mEffectPanel = Utils.findRequiredViewAsType(source, R.id.effect_panel_container, "field 'mEffectPanel'", LinearLayout.class);
        target.controlView = Utils.findRequiredViewAsType(source, R.id.fu_beauty_control, "field 'controlView'", BeautyControlView.class);
    }

    @Override
    public void unbind() {
        FaceUnityNewActivity target = this.target;
        // A second unbind call throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbind.
        target.localVideo = null;
        target.mEffectPanel = null;
        target.controlView = null;
    }
}
