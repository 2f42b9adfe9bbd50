/*
 * Concrete binding for the live-viewing layout. One mapBindings pass over the inflated tree
 * collects 37 views into an array: slot 0 is the root RelativeLayout and slots 1 to 36 are the
 * identified views listed in sViewsWithIds. The private constructor casts each slot to its field
 * type when calling the parent. The layout has no variables and no observed fields, so the only
 * state is a dirty-flag word whose single bit 0x1 marks the whole layout. invalidateAll sets that
 * bit and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package com.ll.spicechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.spicechat.R;

public class ActLiveViewingLayoutBindingImpl extends ActLiveViewingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array. The numbers run from 1 to 36 without gaps
        // because slot 0 belongs to the root, which gives the size 37 passed to mapBindings. For
        // example, R.id.anchor_nick_name is slot 9, and bindings[9] becomes the anchorNickName
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.live_viewing_bg, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.dkVideoPlayer, 4);
        sViewsWithIds.put(R.id.remote_video_view_container, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.live_user, 7);
        sViewsWithIds.put(R.id.anchor_portrait, 8);
        sViewsWithIds.put(R.id.anchor_nick_name, 9);
        sViewsWithIds.put(R.id.anchor_show_id, 10);
        sViewsWithIds.put(R.id.live_follow, 11);
        sViewsWithIds.put(R.id.live_online_users, 12);
        sViewsWithIds.put(R.id.live_online_user, 13);
        sViewsWithIds.put(R.id.live_room_revenue, 14);
        sViewsWithIds.put(R.id.message_view, 15);
        sViewsWithIds.put(R.id.fu_beauty_control, 16);
        sViewsWithIds.put(R.id.anchor_toolbar, 17);
        sViewsWithIds.put(R.id.anchor_tool, 18);
        sViewsWithIds.put(R.id.gift_btn, 19);
        sViewsWithIds.put(R.id.user_message, 20);
        sViewsWithIds.put(R.id.fast_gift_btn, 21);
        sViewsWithIds.put(R.id.gift_btn1, 22);
        sViewsWithIds.put(R.id.user_translate, 23);
        sViewsWithIds.put(R.id.live_receiver, 24);
        sViewsWithIds.put(R.id.hangup_btn, 25);
        sViewsWithIds.put(R.id.user_toolbar, 26);
        sViewsWithIds.put(R.id.edit_layout, 27);
        sViewsWithIds.put(R.id.chat_edt, 28);
        sViewsWithIds.put(R.id.biaoqing, 29);
        sViewsWithIds.put(R.id.emoji_layout, 30);
        sViewsWithIds.put(R.id.emoj_tab_view, 31);
        sViewsWithIds.put(R.id.biaoqing1, 32);
        sViewsWithIds.put(R.id.send_text, 33);
        sViewsWithIds.put(R.id.big_gif, 34);
        sViewsWithIds.put(R.id.svga_layout, 35);
        sViewsWithIds.put(R.id.gift_box, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActLiveViewingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view whose id is missing from the layout leaves its slot null, while the parent fields
        // are declared @NonNull. Every id listed above must therefore exist in the inflated
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActLiveViewingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked. The arguments follow
        // the parent's name-sorted parameter order, which is why the slot numbers jump around,
        // e.g. bindings[9], [8] and [10] for the first three.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.EditText) bindings[28]
            , (com.dueeeke.videoplayer.player.VideoView) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (com.ll.spicechat.im.emoji.EmoticonPickerView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (com.ll.spicechat.faceunity.ui.BeautyControlView) bindings[16]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (com.ll.spicechat.base.adapter.BaseRecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ll.spicechat.business.liveroom.view.widget.LiveRoomMessageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.view.TextureView) bindings[6]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout-time tag from the root once mapping is done. setRootTag then ties
        // this binding to the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set, the bit the flag mapping gives to the layout as a whole,
                // which narrows the all-ones starting value of the field.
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
        // With no variables declared, the id and the value are ignored and true comes back for any
        // id.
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
            // Clearing the flags is the whole pass, since no expression writes to a view.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
