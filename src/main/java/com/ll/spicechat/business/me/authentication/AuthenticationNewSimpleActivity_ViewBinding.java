/*
 * Connects AuthenticationNewSimpleActivity to its layout. The constructor looks up each required
 * view by id in the source view, assigns it to the activity's fields, and attaches debounced click
 * listeners to three views that call the activity's handler methods. unbind reverses this by
 * clearing every field and detaching the listeners. A binding can be unbound only once, and only
 * after the constructor has finished.
 */
package com.ll.spicechat.business.me.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class AuthenticationNewSimpleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a null value marks an already released binding.
   */
  private AuthenticationNewSimpleActivity target;

  /**
   * Kept, like viewNextBtn and viewBack, only so that unbind can remove the click listener later.
   */
  private View viewChoosePhoto;

  private View viewNextBtn;

  private View viewBack;

  /**
   * Searches the activity's whole window, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public AuthenticationNewSimpleActivity_ViewBinding(AuthenticationNewSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationNewSimpleActivity_ViewBinding(final AuthenticationNewSimpleActivity target, View source) {
    this.target = target;

    View view;
    // layout is looked up without a type, so the field receives a plain View.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // The quoted description only names the field in the exception thrown when R.id.title is
    // missing or has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.auth1 = Utils.findRequiredViewAsType(source, R.id.auth_1, "field 'auth1'", ImageView.class);
    target.authTips1 = Utils.findRequiredViewAsType(source, R.id.auth_tips_1, "field 'authTips1'", TextView.class);
    target.auth2 = Utils.findRequiredViewAsType(source, R.id.auth_2, "field 'auth2'", ImageView.class);
    target.authTips2 = Utils.findRequiredViewAsType(source, R.id.auth_tips_2, "field 'authTips2'", TextView.class);
    target.auth3 = Utils.findRequiredViewAsType(source, R.id.auth_3, "field 'auth3'", ImageView.class);
    target.authTips3 = Utils.findRequiredViewAsType(source, R.id.auth_tips_3, "field 'authTips3'", TextView.class);
    target.auth4 = Utils.findRequiredViewAsType(source, R.id.auth_4, "field 'auth4'", ImageView.class);
    target.authTips4 = Utils.findRequiredViewAsType(source, R.id.auth_tips_4, "field 'authTips4'", TextView.class);
    target.auth5 = Utils.findRequiredViewAsType(source, R.id.auth_5, "field 'auth5'", ImageView.class);
    target.auth6 = Utils.findRequiredViewAsType(source, R.id.auth_6, "field 'auth6'", ImageView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    // Looked up once as a plain View because it serves two purposes: it is cast for the
    // choosePhoto field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.choose_photo, "field 'choosePhoto' and method 'choosePhoto'");
    target.choosePhoto = Utils.castView(view, R.id.choose_photo, "field 'choosePhoto'", TextView.class);
    viewChoosePhoto = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // choosePhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'nextBtn'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtn();
      }
    });
    target.authSimple1 = Utils.findRequiredViewAsType(source, R.id.auth_simple_1, "field 'authSimple1'", TextView.class);
    target.authSimple2 = Utils.findRequiredViewAsType(source, R.id.auth_simple_2, "field 'authSimple2'", TextView.class);
    target.authSimple3 = Utils.findRequiredViewAsType(source, R.id.auth_simple_3, "field 'authSimple3'", TextView.class);
    target.authSimple4 = Utils.findRequiredViewAsType(source, R.id.auth_simple_4, "field 'authSimple4'", TextView.class);
    target.authSimple5 = Utils.findRequiredViewAsType(source, R.id.auth_simple_5, "field 'authSimple5'", TextView.class);
    target.authSimple6 = Utils.findRequiredViewAsType(source, R.id.auth_simple_6, "field 'authSimple6'", TextView.class);
    // The back view has a click handler but no field, so viewBack is its only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationNewSimpleActivity target = this.target;
    // A second call to unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even a failure during cleanup leaves the binding
    // marked as released.
    this.target = null;

    target.layout = null;
    target.title = null;
    target.auth1 = null;
    target.authTips1 = null;
    target.auth2 = null;
    target.authTips2 = null;
    target.auth3 = null;
    target.authTips3 = null;
    target.auth4 = null;
    target.authTips4 = null;
    target.auth5 = null;
    target.auth6 = null;
    target.userPhoto = null;
    target.choosePhoto = null;
    target.nextBtn = null;
    target.authSimple1 = null;
    target.authSimple2 = null;
    target.authSimple3 = null;
    target.authSimple4 = null;
    target.authSimple5 = null;
    target.authSimple6 = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    viewChoosePhoto.setOnClickListener(null);
    viewChoosePhoto = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
