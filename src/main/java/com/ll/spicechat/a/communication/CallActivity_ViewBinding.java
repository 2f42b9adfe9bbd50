/*
 * Binds CallActivity's bigGif field to the big_gif view, looked up in the activity's decor view or
 * in a given root view, and clears it again on unbind.
 */
package com.ll.spicechat.a.communication;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class CallActivity_ViewBinding implements Unbinder {
    private CallActivity target;

    public CallActivity_ViewBinding(CallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallActivity_ViewBinding(CallActivity target, View source) {
        this.target = target;

        target.bigGif = Utils.findRequiredViewAsType(source, R.id.big_gif, "field 'bigGif'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CallActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bigGif = null;
    }
}
