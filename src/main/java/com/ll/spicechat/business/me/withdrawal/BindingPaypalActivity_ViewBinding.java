/*
 * Finds the layout, title, account field and bind button of BindingPaypalActivity under the source
 * view, and routes back clicks to its back method. unbind nulls these fields, detaches that
 * listener, and throws when called a second time. The bind button gets no listener from this
 * class.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class BindingPaypalActivity_ViewBinding implements Unbinder {
    private BindingPaypalActivity target;

    private View view7f080090;

    public BindingPaypalActivity_ViewBinding(BindingPaypalActivity target) {
        // The decor view is the search root, so every bound view must be somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public BindingPaypalActivity_ViewBinding(final BindingPaypalActivity target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredViewAsType throws if the view with this id is missing or is not an EditText.
        target.paypalAccount = Utils.findRequiredViewAsType(source, R.id.paypal_account, "field 'paypalAccount'", EditText.class);
        target.bindingBtn = Utils.findRequiredViewAsType(source, R.id.binding_btn, "field 'bindingBtn'", TextView.class);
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
        BindingPaypalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the guard above.
        this.target = null;

        target.layout = null;
        target.title = null;
        target.paypalAccount = null;
        target.bindingBtn = null;

        // Detaching the listener stops the back view from keeping the activity reachable after
        // unbinding.
        view7f080090.setOnClickListener(null);
        view7f080090 = null;
    }
}
