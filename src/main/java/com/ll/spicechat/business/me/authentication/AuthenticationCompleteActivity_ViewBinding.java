/*
 * Binds an AuthenticationCompleteActivity to its views. The constructor finds four views, stores
 * them in the activity's fields, and hooks the back view so a click calls onViewClicked. unbind
 * clears those fields and the back listener, and it may run only once.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class AuthenticationCompleteActivity_ViewBinding implements Unbinder {
  private AuthenticationCompleteActivity target;

  private View backClick;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public AuthenticationCompleteActivity_ViewBinding(AuthenticationCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationCompleteActivity_ViewBinding(final AuthenticationCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // is not of the requested class.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tipsImg = Utils.findRequiredViewAsType(source, R.id.tips_img, "field 'tipsImg'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // Back has no field on the activity, so backClick is the only reference to it and is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationCompleteActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind fails here rather than
    // touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.tipsImg = null;
    target.tips = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
