/*
 * Wires AuthenticationStateActivity to its layout: the constructor looks up layout and title, and
 * attaches a debouncing click listener to back, copy_1 and copy_2 that forwards to onViewClicked.
 * The three clicked views are kept in fields so unbind can detach their listeners and drop the
 * references, after which the target is released.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class AuthenticationStateActivity_ViewBinding implements Unbinder {
  private AuthenticationStateActivity target;

  private View view7f080090;

  private View view7f080151;

  private View view7f080152;

  public AuthenticationStateActivity_ViewBinding(AuthenticationStateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationStateActivity_ViewBinding(final AuthenticationStateActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_1, "method 'onViewClicked'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_2, "method 'onViewClicked'");
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationStateActivity target = this.target;
    // Unbinding twice is refused: the first call nulls target, so a second call throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mTitle = null;

    // Listeners are removed so the views no longer hold the inner classes that capture the
    // activity.
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
  }
}
