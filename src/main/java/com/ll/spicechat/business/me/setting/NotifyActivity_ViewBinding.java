/*
 * Connects a NotifyActivity to its views. The constructor fills the title, layout, drive and voice
 * fields and attaches debounced listeners: drive calls setDrive, voice calls setVoice, and back
 * calls back. The three clickable views are kept so unbind can detach them, and unbind may run
 * only once.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;

public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  private View driveClickView;

  private View voiceClickView;

  private View backClickView;

  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // Looks up ids across the whole window tree, so the content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // The found View is cast to ImageView for the field and also kept for unbind; the cast fails
    // if drive is another type.
    view = Utils.findRequiredView(source, R.id.drive, "field 'drive' and method 'setDrive'");
    target.drive = Utils.castView(view, R.id.drive, "field 'drive'", ImageView.class);
    driveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDrive();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'setVoice'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", ImageView.class);
    voiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVoice();
      }
    });
    // Back is wired to a method only and is not stored in the activity.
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
    NotifyActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.layout = null;
    target.drive = null;
    target.voice = null;

    // The listeners hold the activity, so each is removed before the view reference is dropped.
    driveClickView.setOnClickListener(null);
    driveClickView = null;
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
