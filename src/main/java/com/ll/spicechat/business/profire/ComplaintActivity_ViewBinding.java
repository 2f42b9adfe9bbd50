/*
 * Links ComplaintActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each required view by id, stores it in the activity and attaches debounced
 * listeners that call commit, choosePhoto and back. unbind undoes this once by nulling the fields
 * and detaching the three listeners kept in the view fields.
 */
package com.ll.spicechat.business.profire;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Keeps the menu view so unbind can detach its listener.
   */
  private View view7f0802ed;

  private View view7f080058;

  private View view7f080090;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A single lookup serves both the menu field and the commit click binding.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'commit'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    view7f0802ed = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a quick double tap on confirm does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.complaintEmailEdit = Utils.findRequiredViewAsType(source, R.id.complaint_email_edit, "field 'complaintEmailEdit'", EditText.class);
    target.complaintReasonEdit = Utils.findRequiredViewAsType(source, R.id.complaint_reason, "field 'complaintReasonEdit'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_complaint_img, "field 'addImg' and method 'choosePhoto'");
    target.addImg = Utils.castView(view, R.id.add_complaint_img, "field 'addImg'", ImageView.class);
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    // back has no field; only the view is kept so its listener can be removed later.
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
    ComplaintActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.menu = null;
    target.complaintEmailEdit = null;
    target.complaintReasonEdit = null;
    target.radioGroup = null;
    target.textNumber = null;
    target.addImg = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
