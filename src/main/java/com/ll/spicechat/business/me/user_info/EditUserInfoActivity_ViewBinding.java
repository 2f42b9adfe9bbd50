/*
 * Binds the edit-profile screen's views to fields on an EditUserInfoActivity and routes their
 * clicks to its handler methods. The constructor looks up each view by resource id under a root
 * view, stores it in the activity's field, and for clickable views attaches a listener that calls
 * an activity method. The clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners and clear the activity's fields. Binding happens once in the
 * constructor, and unbind may run only once after it.
 */
package com.ll.spicechat.business.me.user_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  private EditUserInfoActivity target;

  /**
   * This and the other *View fields hold only views that got a click listener; views bound without
   * a handler are not kept here because unbind has no listener to remove from them.
   */
  private View menuView;

  private View photo1View;

  private View photo2View;

  private View photo3View;

  private View video1View;

  private View video2View;

  private View video3View;

  private View videoItem1View;

  private View meAgeView;

  private View meJobView;

  private View meHeightView;

  private View meLocalView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each required one throws if its id is missing or has the wrong type,
   * so a failure partway leaves earlier fields set and later ones untouched.
   */
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Reused for each clickable view: looked up once, cast into the typed field, then kept as the
    // untyped view for unbind.
    View view;
    // The description string only feeds the exception message when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'updateBasicInfo'");
    // Throws if the view with this id is not a TextView.
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", TextView.class);
    menuView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // on the menu triggers updateBasicInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateBasicInfo();
      }
    });
    // All three photo slots call the same goAlbum with no argument, and the clicked view p0 is
    // ignored, so the handler cannot tell which slot was tapped.
    view = Utils.findRequiredView(source, R.id.me_inf_photo_1, "field 'photo1' and method 'goAlbum'");
    target.photo1 = Utils.castView(view, R.id.me_inf_photo_1, "field 'photo1'", ImageView.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_inf_photo_2, "field 'photo2' and method 'goAlbum'");
    target.photo2 = Utils.castView(view, R.id.me_inf_photo_2, "field 'photo2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_inf_photo_3, "field 'photo3' and method 'goAlbum'");
    target.photo3 = Utils.castView(view, R.id.me_inf_photo_3, "field 'photo3'", ImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAlbum();
      }
    });
    // The header-photo label and the three photo containers are bound without listeners.
    target.isHeadPhoto = Utils.findRequiredViewAsType(source, R.id.is_photo, "field 'isHeadPhoto'", TextView.class);
    target.photoItem1 = Utils.findRequiredViewAsType(source, R.id.me_info_photo_item_1, "field 'photoItem1'", RelativeLayout.class);
    target.photoItem2 = Utils.findRequiredViewAsType(source, R.id.me_info_photo_item_2, "field 'photoItem2'", RelativeLayout.class);
    target.photoItem3 = Utils.findRequiredViewAsType(source, R.id.me_info_photo_item_3, "field 'photoItem3'", RelativeLayout.class);
    // The video thumbnails are Fresco SimpleDraweeView instances, and each of the three calls
    // goVideo.
    view = Utils.findRequiredView(source, R.id.me_info_video_1, "field 'video1' and method 'goVideo'");
    target.video1 = Utils.castView(view, R.id.me_info_video_1, "field 'video1'", SimpleDraweeView.class);
    video1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_video_2, "field 'video2' and method 'goVideo'");
    target.video2 = Utils.castView(view, R.id.me_info_video_2, "field 'video2'", SimpleDraweeView.class);
    video2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_info_video_3, "field 'video3' and method 'goVideo'");
    target.video3 = Utils.castView(view, R.id.me_info_video_3, "field 'video3'", SimpleDraweeView.class);
    video3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    // Only the first video container is clickable; containers 2 and 3 below are bound as fields
    // without listeners.
    view = Utils.findRequiredView(source, R.id.me_info_video_item_1, "field 'videoItem1' and method 'goVideo'");
    target.videoItem1 = Utils.castView(view, R.id.me_info_video_item_1, "field 'videoItem1'", RelativeLayout.class);
    videoItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    target.videoItem2 = Utils.findRequiredViewAsType(source, R.id.me_info_video_item_2, "field 'videoItem2'", RelativeLayout.class);
    target.videoItem3 = Utils.findRequiredViewAsType(source, R.id.me_info_video_item_3, "field 'videoItem3'", RelativeLayout.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_info_name, "field 'meName'", TextView.class);
    target.meIntroduce = Utils.findRequiredViewAsType(source, R.id.me_info_introduce, "field 'meIntroduce'", TextView.class);
    // Tapping age, job, height or location opens that field's handler: setAge, chooseJob, height
    // or local.
    view = Utils.findRequiredView(source, R.id.me_info_age, "field 'meAge' and method 'setAge'");
    target.meAge = Utils.castView(view, R.id.me_info_age, "field 'meAge'", TextView.class);
    meAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'meJob' and method 'chooseJob'");
    target.meJob = Utils.castView(view, R.id.tv_job, "field 'meJob'", TextView.class);
    meJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'meHeight' and method 'height'");
    target.meHeight = Utils.castView(view, R.id.tv_height, "field 'meHeight'", TextView.class);
    meHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.height();
      }
    });
    // The sex label is bound for display only and has no click handler.
    target.meSex = Utils.findRequiredViewAsType(source, R.id.me_sex, "field 'meSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_local, "field 'meLocal' and method 'local'");
    target.meLocal = Utils.castView(view, R.id.me_local, "field 'meLocal'", TextView.class);
    meLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.local();
      }
    });
    target.meFinished = Utils.findRequiredViewAsType(source, R.id.tv_info_integrity, "field 'meFinished'", TextView.class);
    target.meBasicFinished = Utils.findRequiredViewAsType(source, R.id.tv_info_basic, "field 'meBasicFinished'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.me_info_video_layout, "field 'videoLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Back has a method binding but no activity field, so the view is kept here only to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Releases every reference this binding created; calling it a second time throws instead of
   * repeating the work.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still clear the
    // activity's fields.
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so it stops referring to views of the released layout.
    target.layout = null;
    target.title = null;
    target.menu = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.isHeadPhoto = null;
    target.photoItem1 = null;
    target.photoItem2 = null;
    target.photoItem3 = null;
    target.video1 = null;
    target.video2 = null;
    target.video3 = null;
    target.videoItem1 = null;
    target.videoItem2 = null;
    target.videoItem3 = null;
    target.meName = null;
    target.meIntroduce = null;
    target.meAge = null;
    target.meJob = null;
    target.meHeight = null;
    target.meSex = null;
    target.meLocal = null;
    target.meFinished = null;
    target.meBasicFinished = null;
    target.videoLayout = null;
    target.progressBar = null;

    // Each anonymous listener holds the activity in its captured target, so clearing the listeners
    // stops the views from keeping the activity referenced.
    menuView.setOnClickListener(null);
    menuView = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    video1View.setOnClickListener(null);
    video1View = null;
    video2View.setOnClickListener(null);
    video2View = null;
    video3View.setOnClickListener(null);
    video3View = null;
    videoItem1View.setOnClickListener(null);
    videoItem1View = null;
    meAgeView.setOnClickListener(null);
    meAgeView = null;
    meJobView.setOnClickListener(null);
    meJobView = null;
    meHeightView.setOnClickListener(null);
    meHeightView = null;
    meLocalView.setOnClickListener(null);
    meLocalView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
