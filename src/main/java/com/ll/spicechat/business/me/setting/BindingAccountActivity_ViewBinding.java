/*
 * Connects a BindingAccountActivity to its views. The constructor looks up each required view by
 * id and stores it in the activity's field. The five tappable views (four account buttons and
 * back) get debounced click listeners that all call the same onViewClicked(View), so that handler
 * has to tell them apart by the view passed in. This object also keeps those five views in its own
 * fields, so unbind can later detach their listeners and drop every reference into the activity.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class BindingAccountActivity_ViewBinding implements Unbinder {
  private BindingAccountActivity target;

  private View twitterBtnClickView;

  private View googleBtnClickView;

  private View emailBtnClickView;

  private View backClickView;

  private View facebookBtnClickView;

  public BindingAccountActivity_ViewBinding(BindingAccountActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity view tree. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindingAccountActivity_ViewBinding(final BindingAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each description string only labels the error raised when the id is missing from the tree or
    // the view has the wrong type.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.facebookAccount = Utils.findRequiredViewAsType(source, R.id.facebook_account, "field 'facebookAccount'", TextView.class);
    // The button is found once as a plain View, cast to ImageView for the field, and the same
    // reference is kept for unbind; the cast fails if the layout element is not an ImageView.
    view = Utils.findRequiredView(source, R.id.facebook_btn, "field 'facebookBtn' and method 'onViewClicked'");
    target.facebookBtn = Utils.castView(view, R.id.facebook_btn, "field 'facebookBtn'", ImageView.class);
    facebookBtnClickView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twitterAccount = Utils.findRequiredViewAsType(source, R.id.twitter_account, "field 'twitterAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.twitter_btn, "field 'twitterBtn' and method 'onViewClicked'");
    target.twitterBtn = Utils.castView(view, R.id.twitter_btn, "field 'twitterBtn'", ImageView.class);
    twitterBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.googleAccount = Utils.findRequiredViewAsType(source, R.id.google_account, "field 'googleAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.google_btn, "field 'googleBtn' and method 'onViewClicked'");
    target.googleBtn = Utils.castView(view, R.id.google_btn, "field 'googleBtn'", ImageView.class);
    googleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailAccount = Utils.findRequiredViewAsType(source, R.id.email_account, "field 'emailAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_btn, "field 'emailBtn' and method 'onViewClicked'");
    target.emailBtn = Utils.castView(view, R.id.email_btn, "field 'emailBtn'", ImageView.class);
    emailBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field in the activity; only this object holds its view, and the activity sees it
    // only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingAccountActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail at once
    // instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.facebookAccount = null;
    target.facebookBtn = null;
    target.twitterAccount = null;
    target.twitterBtn = null;
    target.googleAccount = null;
    target.googleBtn = null;
    target.emailAccount = null;
    target.emailBtn = null;

    // The anonymous listeners capture target, so the views would keep the activity reachable
    // unless each listener is cleared here.
    facebookBtnClickView.setOnClickListener(null);
    facebookBtnClickView = null;
    twitterBtnClickView.setOnClickListener(null);
    twitterBtnClickView = null;
    googleBtnClickView.setOnClickListener(null);
    googleBtnClickView = null;
    emailBtnClickView.setOnClickListener(null);
    emailBtnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
