/*
 * Connects the profile fragment to its layout: the constructor looks up each view by id, assigns
 * it to the matching fragment field and attaches click listeners that call goAlbum, goVideo or
 * goGift. The views that carry listeners are also kept here, so unbind can clear the fragment's
 * fields and detach those listeners. The constructor must run after the layout is inflated and
 * before the fragment uses any view. unbind may be called only once per binding.
 */
package com.ll.spicechat.business.profire;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.spicechat.R;
import com.ll.spicechat.widget.MaskView;

public class ProfireInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ProfireInfoFragment target;

  /**
   * Each click view is kept only so that unbind can remove its listener.
   */
  private View img1ClickView;

  private View img2ClickView;

  private View img3ClickView;

  private View imgVideo1ClickView;

  private View imgVideo2ClickView;

  private View imgVideo3ClickView;

  private View giftLayoutClickView;

  public ProfireInfoFragment_ViewBinding(final ProfireInfoFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error naming the quoted field when the id is missing from
    // the layout or holds a view of another type.
    target.videoPrice = Utils.findRequiredViewAsType(source, R.id.video_price, "field 'videoPrice'", TextView.class);
    target.voicePrice = Utils.findRequiredViewAsType(source, R.id.voice_price, "field 'voicePrice'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    // The same view is needed both as a field and as a click source, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'goAlbum'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", MaskView.class);
    img1ClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not open two
    // album screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'goAlbum'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", MaskView.class);
    img2ClickView = view;
    // All three album thumbnails lead to the same goAlbum call; which one is tapped makes no
    // difference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'goAlbum'");
    target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", MaskView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video_1, "field 'imgVideo1' and method 'goVideo'");
    target.imgVideo1 = Utils.castView(view, R.id.img_video_1, "field 'imgVideo1'", MaskView.class);
    imgVideo1ClickView = view;
    // The three video thumbnails likewise all call goVideo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video_2, "field 'imgVideo2' and method 'goVideo'");
    target.imgVideo2 = Utils.castView(view, R.id.img_video_2, "field 'imgVideo2'", MaskView.class);
    imgVideo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video_3, "field 'imgVideo3' and method 'goVideo'");
    target.imgVideo3 = Utils.castView(view, R.id.img_video_3, "field 'imgVideo3'", MaskView.class);
    imgVideo3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    target.albumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'albumLayout'", LinearLayout.class);
    target.todayCallTime = Utils.findRequiredViewAsType(source, R.id.today_call_time, "field 'todayCallTime'", TextView.class);
    target.totalCallTime = Utils.findRequiredViewAsType(source, R.id.total_call_time, "field 'totalCallTime'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.giftNumber = Utils.findRequiredViewAsType(source, R.id.gift_number, "field 'giftNumber'", TextView.class);
    target.giftTips = Utils.findRequiredViewAsType(source, R.id.gift_tips, "field 'giftTips'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.giftItemLayout = Utils.findRequiredViewAsType(source, R.id.gift_item_layout, "field 'giftItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_layout, "field 'giftLayout' and method 'goGift'");
    target.giftLayout = Utils.castView(view, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    giftLayoutClickView = view;
    // Tapping the gift row calls goGift, which itself does nothing when the gift list is empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGift();
      }
    });
    target.videoContext = Utils.findRequiredViewAsType(source, R.id.video_context, "field 'videoContext'", LinearLayout.class);
    target.photoContext = Utils.findRequiredViewAsType(source, R.id.photo_context, "field 'photoContext'", LinearLayout.class);
    target.photoEmptyTip = Utils.findRequiredViewAsType(source, R.id.photo_empty_tip, "field 'photoEmptyTip'", TextView.class);
    target.videoEmptyTip = Utils.findRequiredViewAsType(source, R.id.video_empty_tip, "field 'videoEmptyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfireInfoFragment target = this.target;
    // A second unbind fails fast here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    // Clearing the fields lets the fragment drop its old views; after this the fragment must not
    // touch them until it is bound again.
    target.videoPrice = null;
    target.voicePrice = null;
    target.priceLayout = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.imgVideo1 = null;
    target.imgVideo2 = null;
    target.imgVideo3 = null;
    target.albumLayout = null;
    target.todayCallTime = null;
    target.totalCallTime = null;
    target.rate = null;
    target.job = null;
    target.height = null;
    target.introduce = null;
    target.giftNumber = null;
    target.giftTips = null;
    target.videoLayout = null;
    target.giftItemLayout = null;
    target.giftLayout = null;
    target.videoContext = null;
    target.photoContext = null;
    target.photoEmptyTip = null;
    target.videoEmptyTip = null;

    // Detaching the listeners stops the old views from holding onto the fragment through the click
    // callbacks.
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    imgVideo1ClickView.setOnClickListener(null);
    imgVideo1ClickView = null;
    imgVideo2ClickView.setOnClickListener(null);
    imgVideo2ClickView = null;
    imgVideo3ClickView.setOnClickListener(null);
    imgVideo3ClickView = null;
    giftLayoutClickView.setOnClickListener(null);
    giftLayoutClickView = null;
  }
}
