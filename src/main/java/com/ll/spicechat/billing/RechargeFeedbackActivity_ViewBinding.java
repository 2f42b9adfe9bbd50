/*
 * Binds a RechargeFeedbackActivity's views to its fields and attaches three click handlers, then
 * undoes this on unbind. The constructor finds each view by id under the source view and writes it
 * into the target's fields. It keeps each clickable view in a private field so that unbind can
 * remove its listener later. Unbind clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.ll.spicechat.billing;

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

public class RechargeFeedbackActivity_ViewBinding implements Unbinder {
  private RechargeFeedbackActivity target;

  /**
   * Holds the menu view so unbind can remove the listener that calls save.
   */
  private View view7f0802ed;

  private View view7f080059;

  private View view7f080090;

  public RechargeFeedbackActivity_ViewBinding(RechargeFeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeFeedbackActivity_ViewBinding(final RechargeFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The menu view becomes a TextView field and also gets a debounced click that calls save. The
    // description string is used only in the error raised when the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'save'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", RadioButton.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", RadioButton.class);
    target.r3 = Utils.findRequiredViewAsType(source, R.id.r3, "field 'r3'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    // The add-feedback image and the back view both call onViewClicked with the clicked view, so
    // that method has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.add_feedback_img, "field 'addFeedbackImg' and method 'onViewClicked'");
    target.addFeedbackImg = Utils.castView(view, R.id.add_feedback_img, "field 'addFeedbackImg'", ImageView.class);
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.feedbackReason = Utils.findRequiredViewAsType(source, R.id.feedback_reason, "field 'feedbackReason'", EditText.class);
    target.feedbackEmailEdit = Utils.findRequiredViewAsType(source, R.id.feedback_email_edit, "field 'feedbackEmailEdit'", EditText.class);
    // The back view is bound only for its click and has no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFeedbackActivity target = this.target;
    // Nulling the target before the fields makes unbind one-shot, so a repeated call fails here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.menu = null;
    target.r1 = null;
    target.r2 = null;
    target.r3 = null;
    target.group = null;
    target.addFeedbackImg = null;
    target.textNumber = null;
    target.feedbackReason = null;
    target.feedbackEmailEdit = null;

    // Detaching the listeners stops these views from reaching the target through the anonymous
    // handlers.
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
