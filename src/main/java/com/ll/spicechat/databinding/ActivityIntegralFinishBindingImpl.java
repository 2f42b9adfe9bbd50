/*
 * Builds the activity_integral_finish binding, in which the view_toolbar_ll layout is included as
 * a child binding beside two directly identified views. mapBindings fills four slots: 0 for the
 * root ConstraintLayout, 1 for the included toolbar binding named in sIncludes, and 2 and 3 from
 * sViewsWithIds. The toolbar is observed as local field 0, so a change it reports sets bit 0x1L
 * through onChangeToolbar, while invalidateAll sets 0x2L and cascades to the toolbar.
 * executeBindings clears the flags and then runs the toolbar's pending bindings, and
 * setLifecycleOwner passes the owner on to it.
 */
package com.ll.spicechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.BR;
import com.ll.spicechat.R;

public class ActivityIntegralFinishBindingImpl extends ActivityIntegralFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the slot count; setIncludes(0, ...) places the include under the root at
        // index 0 and puts the view_toolbar_ll binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_toolbar_ll"},
            new int[] {1},
            new int[] {R.layout.view_toolbar_ll});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntegralFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the toolbar at id 0, which matches the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.ll.spicechat.base.adapter.BaseRecyclerView) bindings[3]
            , (com.ll.spicechat.databinding.ViewToolbarLlBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L requests a full rebind without tying it to the toolbar field. The
                // toolbar is invalidated as well, so its views refresh on the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in the included toolbar counts as pending here, even when this
        // binding's own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar uses the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, so its changes go to onChangeToolbar; any other id
                // reports no change.
                return onChangeToolbar((ViewToolbarLlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ViewToolbarLlBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change to the whole toolbar, sets bit 0x1L; if invalidateAll's 0x2L
            // is still set, the flags read 0x3L. Other field ids return false and leave the flags
            // unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the toolbar's own pending bindings are applied in
        // the same pass as this binding's.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
