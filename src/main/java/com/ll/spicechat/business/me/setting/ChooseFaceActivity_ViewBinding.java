/*
 * Connects a ChooseFaceActivity to its views. The constructor finds each required view by id,
 * fills the activity's fields, and attaches debounced click listeners: both face cards go to
 * onViewClicked(View), set goes to setFace, and back goes to back. The clickable views are also
 * kept here so unbind can remove the listeners. unbind may run only once.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class ChooseFaceActivity_ViewBinding implements Unbinder {
  private ChooseFaceActivity target;

  private View faceLayout1ClickView;

  private View setClickView;

  private View faceLayout2ClickView;

  private View backClickView;

  public ChooseFaceActivity_ViewBinding(ChooseFaceActivity target) {
    // Searches the whole window's view tree, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFaceActivity_ViewBinding(final ChooseFaceActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same View is cast for the field and kept for unbind; the cast fails if face_layout_1 is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.face_layout_1, "field 'faceLayout1' and method 'onViewClicked'");
    target.faceLayout1 = Utils.castView(view, R.id.face_layout_1, "field 'faceLayout1'", RelativeLayout.class);
    faceLayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // set is both a field and a click target. Its listener stays attached even while the activity
    // has hidden it.
    view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'setFace'");
    target.set = Utils.castView(view, R.id.set, "field 'set'", TextView.class);
    setClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.face_layout_2, "field 'faceLayout2' and method 'onViewClicked'");
    target.faceLayout2 = Utils.castView(view, R.id.face_layout_2, "field 'faceLayout2'", RelativeLayout.class);
    faceLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back needs no field; its view is kept only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseFaceActivity target = this.target;
    // Nulling target first makes any repeated call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.faceLayout1 = null;
    target.set = null;
    target.faceLayout2 = null;

    // Listeners capture target, so each must be cleared to release the activity.
    faceLayout1ClickView.setOnClickListener(null);
    faceLayout1ClickView = null;
    setClickView.setOnClickListener(null);
    setClickView = null;
    faceLayout2ClickView.setOnClickListener(null);
    faceLayout2ClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
