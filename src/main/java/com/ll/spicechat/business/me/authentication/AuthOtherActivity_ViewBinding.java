/*
 * Connects AuthOtherActivity's annotated fields and click handlers to views found under a root
 * view, and undoes this in unbind. The constructor looks up each required view by id. The
 * description strings name the field or method that is blamed if a view is absent. Both clicks go
 * through DebouncingOnClickListener, so a rapid second tap is dropped. unbind can succeed only
 * once per binding.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class AuthOtherActivity_ViewBinding implements Unbinder {
  private AuthOtherActivity target;

  /**
   * Kept only so unbind can detach the click listeners later.
   */
  private View menuClick;

  private View backClick;

  public AuthOtherActivity_ViewBinding(AuthOtherActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthOtherActivity_ViewBinding(final AuthOtherActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both as the menu field and as the source of clicks that call commit.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'commit'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    menuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.authChannel = Utils.findRequiredViewAsType(source, R.id.auth_channel, "field 'authChannel'", RadioGroup.class);
    target.authContactType = Utils.findRequiredViewAsType(source, R.id.auth_contact_type, "field 'authContactType'", RadioGroup.class);
    target.authAuthReason = Utils.findRequiredViewAsType(source, R.id.auth_auth_reason, "field 'authAuthReason'", EditText.class);
    target.tvReasonNumber = Utils.findRequiredViewAsType(source, R.id.tv_reason_number, "field 'tvReasonNumber'", TextView.class);
    target.authSpeciality = Utils.findRequiredViewAsType(source, R.id.auth_speciality, "field 'authSpeciality'", EditText.class);
    target.tvSpecialityNumber = Utils.findRequiredViewAsType(source, R.id.tv_speciality_number, "field 'tvSpecialityNumber'", TextView.class);
    target.authEmail = Utils.findRequiredViewAsType(source, R.id.auth_email, "field 'authEmail'", EditText.class);
    target.authAccount = Utils.findRequiredViewAsType(source, R.id.auth_account, "field 'authAccount'", EditText.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.authPhone = Utils.findRequiredViewAsType(source, R.id.auth_phone, "field 'authPhone'", EditText.class);
    // The back view gets a click binding only; no field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthOtherActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.menu = null;
    target.authChannel = null;
    target.authContactType = null;
    target.authAuthReason = null;
    target.tvReasonNumber = null;
    target.authSpeciality = null;
    target.tvSpecialityNumber = null;
    target.authEmail = null;
    target.authAccount = null;
    target.tvAreaCode = null;
    target.authPhone = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    menuClick.setOnClickListener(null);
    menuClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
