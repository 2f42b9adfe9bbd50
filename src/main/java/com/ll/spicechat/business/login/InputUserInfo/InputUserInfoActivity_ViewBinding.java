/*
 * Connects InputUserInfoActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id in the given root, casts it and stores it in the activity.
 * For back, user_photo, tv_user_age and next_btn it also installs a debouncing listener that calls
 * onViewClicked, choosePhoto, birthday or next. Those four clickable views are kept here as well,
 * so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.ll.spicechat.business.login.InputUserInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class InputUserInfoActivity_ViewBinding implements Unbinder {
  private InputUserInfoActivity target;

  private View backView;

  private View userPhotoView;

  private View tvUserAgeView;

  private View nextBtnView;

  public InputUserInfoActivity_ViewBinding(InputUserInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InputUserInfoActivity_ViewBinding(final InputUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_photo, "field 'userPhoto' and method 'choosePhoto'");
    target.userPhoto = Utils.castView(view, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    userPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge' and method 'birthday'");
    target.tvUserAge = Utils.castView(view, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    tvUserAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthday();
      }
    });
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'next'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    InputUserInfoActivity target = this.target;
    // A second unbind fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.userPhoto = null;
    target.editUserName = null;
    target.tvUserAge = null;
    target.man = null;
    target.woman = null;
    target.radioGroup = null;
    target.nextBtn = null;

    backView.setOnClickListener(null);
    backView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    tvUserAgeView.setOnClickListener(null);
    tvUserAgeView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
