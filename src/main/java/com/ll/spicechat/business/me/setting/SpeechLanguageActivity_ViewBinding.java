/*
 * Connects SpeechLanguageActivity to its layout. The constructor looks up the title layout, the
 * title text and both recycler lists by id, and fails if one is missing or of the wrong type. It
 * sends clicks on the back view to onViewClicked() through a debounced listener. unbind() nulls
 * those fields, detaches the back listener, and throws if called a second time.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public class SpeechLanguageActivity_ViewBinding implements Unbinder {
  private SpeechLanguageActivity target;

  /**
   * The back view is held only so that unbind() can remove its listener.
   */
  private View view2131230864;

  public SpeechLanguageActivity_ViewBinding(SpeechLanguageActivity target) {
    // Lookups use the activity window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SpeechLanguageActivity_ViewBinding(final SpeechLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.languageTypeList = Utils.findRequiredViewAsType(source, R.id.language_type_list, "field 'languageTypeList'", BaseRecyclerView.class);
    target.languageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'languageList'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpeechLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.languageTypeList = null;
    target.languageList = null;

    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
