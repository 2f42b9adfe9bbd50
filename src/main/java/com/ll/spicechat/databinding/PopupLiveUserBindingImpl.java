/*
 * Concrete binding for popup_live_user. It walks the inflated tree once, fills a 13-slot array
 * from sViewsWithIds and passes the slots to the parent constructor in alphabetical field order.
 * With no variables or observable fields, mDirtyFlags only marks whether a bind pass is
 * outstanding, and it is read and written under the instance lock.
 */
package com.ll.spicechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;

public class PopupLiveUserBindingImpl extends PopupLiveUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 12 hold these ids. For example, R.id.a maps to 9, so
        // bindings[9] becomes the a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aa, 1);
        sViewsWithIds.put(R.id.user_portrait, 2);
        sViewsWithIds.put(R.id.live_user_sex, 3);
        sViewsWithIds.put(R.id.live_user_report, 4);
        sViewsWithIds.put(R.id.live_user_administration, 5);
        sViewsWithIds.put(R.id.live_user_name, 6);
        sViewsWithIds.put(R.id.live_user_vip, 7);
        sViewsWithIds.put(R.id.live_user_id, 8);
        sViewsWithIds.put(R.id.a, 9);
        sViewsWithIds.put(R.id.live_user_follow, 10);
        sViewsWithIds.put(R.id.live_user_remind, 11);
        sViewsWithIds.put(R.id.live_user_homepage, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PopupLiveUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 entries, one for the root plus slots 1 to 12, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupLiveUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is bindings[9], not bindings[1], because the parent takes a before aa
        // in alphabetical order, while the layout map puts aa at 1 and a at 9.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        // The root RelativeLayout from slot 0. Its tag is cleared, and setRootTag then records
        // this binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything, because no variables or fields can mark parts of
                // this binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending bind until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire bind pass, because the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
