/*
 * Connects AuthenticationSimpleActivity to its inflated views: each annotated field is found by id
 * and cast, and the photo, job, age, next and back views get debouncing click listeners that call
 * the matching activity method. Views with listeners are stored in their own fields so unbind can
 * clear those listeners; unbind also nulls every bound field and may run only once.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class AuthenticationSimpleActivity_ViewBinding implements Unbinder {
  private AuthenticationSimpleActivity target;

  private View view7f08008b;

  private View view7f08007e;

  private View view7f080079;

  private View view7f080335;

  private View view7f080090;

  public AuthenticationSimpleActivity_ViewBinding(AuthenticationSimpleActivity target) {
    // Searches from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationSimpleActivity_ViewBinding(final AuthenticationSimpleActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The photo view is looked up once and used for both the userPhoto field and the uploadPhoto
    // listener; the description string names both, so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.authentication_photo, "field 'userPhoto' and method 'uploadPhoto'");
    target.userPhoto = Utils.castView(view, R.id.authentication_photo, "field 'userPhoto'", ImageView.class);
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_job, "field 'authJob' and method 'chooseJob'");
    target.authJob = Utils.castView(view, R.id.auth_job, "field 'authJob'", TextView.class);
    view7f08007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_age, "field 'authAge' and method 'setAge'");
    target.authAge = Utils.castView(view, R.id.auth_age, "field 'authAge'", TextView.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setAge();
      }
    });
    // show_id is bound as a field only and gets no listener.
    target.tvShowId = Utils.findRequiredViewAsType(source, R.id.show_id, "field 'tvShowId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    view7f080335 = view;
    // next_btn and back both call onViewClicked with the clicked view, which then branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationSimpleActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mTitle = null;
    target.userPhoto = null;
    target.authJob = null;
    target.authAge = null;
    target.tvShowId = null;
    target.nextBtn = null;
    target.tips = null;

    // Each stored view drops its listener before its reference is cleared, so the listener can no
    // longer reach the released activity.
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080335.setOnClickListener(null);
    view7f080335 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
