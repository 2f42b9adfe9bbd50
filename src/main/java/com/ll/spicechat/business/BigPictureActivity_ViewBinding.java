/*
 * Binds the viewer's pager and page counter to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window.
 */
package com.ll.spicechat.business;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class BigPictureActivity_ViewBinding implements Unbinder {
  private BigPictureActivity target;

  public BigPictureActivity_ViewBinding(BigPictureActivity target) {
    // Searches from the decor view so that any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BigPictureActivity_ViewBinding(BigPictureActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.number_tips, "field 'currentPage'", TextView.class);
  }

  @Override
  public void unbind() {
    BigPictureActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.currentPage = null;
  }
}
