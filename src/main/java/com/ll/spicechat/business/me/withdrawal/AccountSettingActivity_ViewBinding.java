/*
 * Binds layout, title and the recycler view of AccountSettingActivity from the source view, and
 * routes clicks on back to its back method. unbind clears these fields and that listener, and
 * throws if it is called a second time.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    private AccountSettingActivity target;

    private View view7f080090;

    public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
        // The decor view is the root used to search for every view in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", BaseRecyclerView.class);
        // The back view is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f080090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        AccountSettingActivity target = this.target;
        // Guard that makes unbind a one-time call per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;
        target.recyclerView = null;

        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
