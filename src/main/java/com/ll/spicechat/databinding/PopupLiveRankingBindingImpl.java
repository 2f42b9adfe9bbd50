/*
 * Concrete binding for popup_live_ranking. At construction it walks the inflated tree once, using
 * sViewsWithIds to place each view that has an id into a 37-slot array. It then hands those slots
 * to the parent constructor in that constructor's parameter order. The layout declares no
 * variables and no observable fields, so the dirty-flag methods only record whether a bind pass is
 * outstanding, and executeBindings clears that record. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, and each reads or writes it while holding the instance lock.
 */
package com.ll.spicechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.R;

public class PopupLiveRankingBindingImpl extends PopupLiveRankingBinding {

    /**
     * Null tells mapBindings there are no included layouts to turn into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 to 36
     * hold these ids. For example, R.id.bg maps to 2, so bindings[2] becomes the bg field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_ranking, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_type, 4);
        sViewsWithIds.put(R.id.weekly, 5);
        sViewsWithIds.put(R.id.weekly_view, 6);
        sViewsWithIds.put(R.id.daily, 7);
        sViewsWithIds.put(R.id.daily_view, 8);
        sViewsWithIds.put(R.id.monthly, 9);
        sViewsWithIds.put(R.id.monthly_view, 10);
        sViewsWithIds.put(R.id.ranking_fist, 11);
        sViewsWithIds.put(R.id.ranking_fist_portrait, 12);
        sViewsWithIds.put(R.id.ranking_fist_name, 13);
        sViewsWithIds.put(R.id.ranking_fist_vip, 14);
        sViewsWithIds.put(R.id.fist_score, 15);
        sViewsWithIds.put(R.id.fist_diamond, 16);
        sViewsWithIds.put(R.id.ranking_fist_score, 17);
        sViewsWithIds.put(R.id.ranking_second, 18);
        sViewsWithIds.put(R.id.ranking_second_portrait, 19);
        sViewsWithIds.put(R.id.second, 20);
        sViewsWithIds.put(R.id.ranking_second_name, 21);
        sViewsWithIds.put(R.id.ranking_second_vip, 22);
        sViewsWithIds.put(R.id.second_score, 23);
        sViewsWithIds.put(R.id.second_diamond, 24);
        sViewsWithIds.put(R.id.ranking_second_score, 25);
        sViewsWithIds.put(R.id.ranking_third, 26);
        sViewsWithIds.put(R.id.ranking_third_portrait, 27);
        sViewsWithIds.put(R.id.third, 28);
        sViewsWithIds.put(R.id.ranking_third_name, 29);
        sViewsWithIds.put(R.id.ranking_third_vip, 30);
        sViewsWithIds.put(R.id.third_score, 31);
        sViewsWithIds.put(R.id.third_diamond, 32);
        sViewsWithIds.put(R.id.ranking_third_score, 33);
        sViewsWithIds.put(R.id.recyclerView, 34);
        sViewsWithIds.put(R.id.empty, 35);
        sViewsWithIds.put(R.id.empty_text, 36);
    }
    /**
     * The root RelativeLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PopupLiveRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 37 entries. That count must exceed the highest slot in
        // sViewsWithIds (36), or that view would have no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private PopupLiveRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter list, not the slot numbers. For
        // example, the first argument is bindings[2] (bg) and the second is bindings[7] (daily).
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (com.ll.spicechat.base.adapter.BaseRecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The root also lies in slot 0, but the parent exposes no field for it, so this class
        // keeps its own reference.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which marked it for mapBindings, so the tag does not linger on
        // the live view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or lookup from that view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use, because there are no variables or fields that
                // would need bits of their own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the ViewDataBinding machinery instead of running it on
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The all-ones starting value makes this true
            // even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so this returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the parent is 0), so no change
        // ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
