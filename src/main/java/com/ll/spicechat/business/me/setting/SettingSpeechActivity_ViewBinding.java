/*
 * Connects SettingSpeechActivity to its layout. The constructor looks up the three TextViews by id
 * and fails if any is missing or of the wrong type. It also routes clicks on choose_language and
 * done to onViewClicked through debounced listeners. unbind() clears the view fields and detaches
 * those two listeners, and it may be called only once.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class SettingSpeechActivity_ViewBinding implements Unbinder {
  private SettingSpeechActivity target;

  /**
   * Both clickable views are kept so that unbind() can detach their listeners.
   */
  private View view2131231005;

  private View view2131231098;

  public SettingSpeechActivity_ViewBinding(SettingSpeechActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingSpeechActivity_ViewBinding(final SettingSpeechActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_language, "field 'chooseLanguage' and method 'onViewClicked'");
    target.chooseLanguage = Utils.castView(view, R.id.choose_language, "field 'chooseLanguage'", TextView.class);
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.speechTips = Utils.findRequiredViewAsType(source, R.id.speech_tips, "field 'speechTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingSpeechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseLanguage = null;
    target.speechTips = null;
    target.done = null;

    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
  }
}
