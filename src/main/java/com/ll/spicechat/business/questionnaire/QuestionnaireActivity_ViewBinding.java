/*
 * Links QuestionnaireActivity to its views with ButterKnife. It finds each bound view by id under
 * a root view and stores it in the activity's field. It attaches click listeners that call
 * commit() for the commit button and onViewClicked() for back. The two clicked views are kept so
 * that unbind can detach their listeners. unbind then clears every field, and a second call
 * throws.
 */
package com.ll.spicechat.business.questionnaire;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  private View view7f080135;

  private View view7f080090;

  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    // With no root given, lookups run from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click method, and the description string names both
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'commit'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    view7f080135 = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.topLayout = null;
    target.commitBtn = null;
    target.contentLayout = null;
    target.tipsTv = null;

    // Removing the listeners drops the anonymous objects that still point at the activity.
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
  }
}
