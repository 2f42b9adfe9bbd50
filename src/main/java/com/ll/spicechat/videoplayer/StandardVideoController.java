/*
 * Player controller built on the library's GestureVideoController, with its views taken from the
 * dkplayer_standard_controller layout. DkVideoManager creates one, with orientation following
 * turned off, when no controller is passed. Its click handler is empty, so clicks sent to it do
 * nothing.
 */
package com.ll.spicechat.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.ll.spicechat.R;

public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource the base controller uses for this controller's views.
        return R.layout.dkplayer_standard_controller;
    }
    @Override
    public void onClick(View v) {

    }
}
