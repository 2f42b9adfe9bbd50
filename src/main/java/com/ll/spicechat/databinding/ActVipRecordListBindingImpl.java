/*
 * Concrete binding for the VIP record list. mapBindings fills a four-slot array: slot 0 is the
 * root ConstraintLayout, slot 1 is the included toolbar's binding, and slots 2 and 3 are the plain
 * View and the list. This binding has one observed local field, the toolbar, so its dirty flags
 * use two bits: 0x1 when the toolbar reports a change and 0x2 for the whole layout. Invalidation,
 * pending checks, the lifecycle owner and execution are each forwarded to the toolbar binding so
 * the two stay in step.
 */
package com.ll.spicechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.spicechat.BR;
import com.ll.spicechat.R;

public class ActVipRecordListBindingImpl extends ActVipRecordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits directly under the root at index 0, and its binding goes to slot 1 of
        // the same four-slot array used by mapBindings. The tag string, slot and layout id arrays
        // must stay the same length.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar_ll"},
            new int[] {1},
            new int[] {com.ll.spicechat.R.layout.view_toolbar_ll});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActVipRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActVipRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves field id 0 for the toolbar binding that
        // onFieldChange switches on.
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
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call schedules a refresh of both layouts.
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
        // Pending work in the toolbar alone is enough to report true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe lifecycle-aware data with the
        // same owner.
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
                return onChangeToolbar((com.ll.spicechat.databinding.ViewToolbarLlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ViewToolbarLlBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Marks only the toolbar bit; any other fieldId is ignored and reported as
                        // no change.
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
        // Runs the toolbar's pending bindings right after this layout's own, so an invalidation of
        // either one is applied in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
