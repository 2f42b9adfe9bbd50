/*
 * Binds ContactsActivity's title layout, title text, tab bar and ViewPager to views found under a
 * root view and routes back-button clicks to onViewClicked through a debouncing listener. unbind
 * clears the fields and detaches the listener, and throws IllegalStateException if run twice. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.ll.spicechat.business.me.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ll.spicechat.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the back view.
   */
  private View view7f080090;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // The back view is not stored in a field of the activity; it is only a click source.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through because onViewClicked takes a View parameter.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
