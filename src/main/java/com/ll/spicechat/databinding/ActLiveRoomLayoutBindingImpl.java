/*
 * Resolves the views of act_live_room_layout and records whether a rebind is pending. The public
 * constructor has mapBindings fill nine slots, slot 0 for the root RelativeLayout and slots 1 to 8
 * from sViewsWithIds. The private constructor then casts each slot into the superclass fields.
 * Nothing is bound from variables or observed fields, so the dirty flag is only set by
 * invalidateAll and cleared by executeBindings.
 */
package com.ll.spicechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;

public class ActLiveRoomLayoutBindingImpl extends ActLiveRoomLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots here must match the indices read in the private constructor: R.id.beautify_skin
        // maps to 5, and bindings[5] is passed first as beautifySkin.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remote_video_view_container, 1);
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.live_close, 3);
        sViewsWithIds.put(R.id.camera_flip, 4);
        sViewsWithIds.put(R.id.beautify_skin, 5);
        sViewsWithIds.put(R.id.live_room_name, 6);
        sViewsWithIds.put(R.id.start_live_button, 7);
        sViewsWithIds.put(R.id.fu_beauty_control, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActLiveRoomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at index 0 plus the eight mapped ids; sIncludes is null, so no
        // include is expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActLiveRoomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields. The casts are listed in superclass parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.ll.spicechat.faceunity.ui.BeautyControlView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.TextureView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the inflation tag on the root, after which setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The monitor guards mDirtyFlags, shared with hasPendingBindings and
                // executeBindings; only bit 0x1L is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
