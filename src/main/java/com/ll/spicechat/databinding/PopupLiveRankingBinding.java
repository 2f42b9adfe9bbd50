/*
 * Gives typed access to every view in the popup_live_ranking layout, so callers never look views
 * up by id. The static inflate overloads build the layout from the resource, and the bind
 * overloads wrap a view tree that already exists. The shorter overloads pass the default binding
 * component to the @Deprecated ones, which do the work through ViewDataBinding. A subclass
 * supplies the view instances once, through the protected constructor, and they stay fixed in
 * final fields. The views include weekly, daily and monthly text views, each paired with a plain
 * View; three ranking blocks, each with a portrait, name, score and vip image; a list; and an
 * empty image with its text.
 */
package com.ll.spicechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.R;
import com.ll.spicechat.base.adapter.BaseRecyclerView;

public abstract class PopupLiveRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView daily;

  @NonNull
  public final View dailyView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView fistDiamond;

  @NonNull
  public final LinearLayout fistScore;

  @NonNull
  public final RelativeLayout liveRanking;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final View monthlyView;

  @NonNull
  public final RelativeLayout rankingFist;

  @NonNull
  public final TextView rankingFistName;

  /**
   * SimpleDraweeView is the Fresco view that loads and shows an image from a URI; the second and
   * third ranking blocks use it in the same way.
   */
  @NonNull
  public final SimpleDraweeView rankingFistPortrait;

  @NonNull
  public final TextView rankingFistScore;

  @NonNull
  public final ImageView rankingFistVip;

  @NonNull
  public final RelativeLayout rankingSecond;

  @NonNull
  public final TextView rankingSecondName;

  @NonNull
  public final SimpleDraweeView rankingSecondPortrait;

  @NonNull
  public final TextView rankingSecondScore;

  @NonNull
  public final ImageView rankingSecondVip;

  @NonNull
  public final RelativeLayout rankingThird;

  @NonNull
  public final TextView rankingThirdName;

  @NonNull
  public final SimpleDraweeView rankingThirdPortrait;

  @NonNull
  public final TextView rankingThirdScore;

  @NonNull
  public final ImageView rankingThirdVip;

  /**
   * Holds the list part of the popup; its type comes from the project's adapter package.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final ImageView secondDiamond;

  @NonNull
  public final LinearLayout secondScore;

  @NonNull
  public final RelativeLayout third;

  @NonNull
  public final ImageView thirdDiamond;

  @NonNull
  public final LinearLayout thirdScore;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleType;

  @NonNull
  public final TextView weekly;

  @NonNull
  public final View weeklyView;

  /**
   * The parameters are in alphabetical order of field name, not in layout order. Many of them
   * share a type (TextView, ImageView, RelativeLayout), so passing arguments out of order still
   * compiles but wires the wrong view to a field. _localFieldCount is the number of observable
   * fields that ViewDataBinding tracks for this binding.
   */
  protected PopupLiveRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, TextView daily, View dailyView, ImageView empty, TextView emptyText,
      ImageView fistDiamond, LinearLayout fistScore, RelativeLayout liveRanking, TextView monthly,
      View monthlyView, RelativeLayout rankingFist, TextView rankingFistName,
      SimpleDraweeView rankingFistPortrait, TextView rankingFistScore, ImageView rankingFistVip,
      RelativeLayout rankingSecond, TextView rankingSecondName,
      SimpleDraweeView rankingSecondPortrait, TextView rankingSecondScore,
      ImageView rankingSecondVip, RelativeLayout rankingThird, TextView rankingThirdName,
      SimpleDraweeView rankingThirdPortrait, TextView rankingThirdScore, ImageView rankingThirdVip,
      BaseRecyclerView recyclerView, RelativeLayout second, ImageView secondDiamond,
      LinearLayout secondScore, RelativeLayout third, ImageView thirdDiamond,
      LinearLayout thirdScore, TextView title, RelativeLayout titleType, TextView weekly,
      View weeklyView) {
    // ViewDataBinding keeps the component and root view and sizes its listener storage from
    // _localFieldCount, so this must run before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.daily = daily;
    this.dailyView = dailyView;
    this.empty = empty;
    this.emptyText = emptyText;
    this.fistDiamond = fistDiamond;
    this.fistScore = fistScore;
    this.liveRanking = liveRanking;
    this.monthly = monthly;
    this.monthlyView = monthlyView;
    this.rankingFist = rankingFist;
    this.rankingFistName = rankingFistName;
    this.rankingFistPortrait = rankingFistPortrait;
    this.rankingFistScore = rankingFistScore;
    this.rankingFistVip = rankingFistVip;
    this.rankingSecond = rankingSecond;
    this.rankingSecondName = rankingSecondName;
    this.rankingSecondPortrait = rankingSecondPortrait;
    this.rankingSecondScore = rankingSecondScore;
    this.rankingSecondVip = rankingSecondVip;
    this.rankingThird = rankingThird;
    this.rankingThirdName = rankingThirdName;
    this.rankingThirdPortrait = rankingThirdPortrait;
    this.rankingThirdScore = rankingThirdScore;
    this.rankingThirdVip = rankingThirdVip;
    this.recyclerView = recyclerView;
    this.second = second;
    this.secondDiamond = secondDiamond;
    this.secondScore = secondScore;
    this.third = third;
    this.thirdDiamond = thirdDiamond;
    this.thirdScore = thirdScore;
    this.title = title;
    this.titleType = titleType;
    this.weekly = weekly;
    this.weeklyView = weeklyView;
  }

  /**
   * When root is non-null, the inflater uses it for layout params; attachToRoot true also adds the
   * inflated tree to root.
   */
  @NonNull
  public static PopupLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

 /**
  * Does the inflation for the overloads that take a parent: inflateInternal inflates
  * R.layout.popup_live_ranking through DataBindingUtil and returns the binding object for that
  * layout.
  */
 @Deprecated
  @NonNull
  public static PopupLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLiveRankingBinding>inflateInternal(inflater, R.layout.popup_live_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static PopupLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  @NonNull
  public static PopupLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add binding.getRoot() to a container
    // itself.
    return ViewDataBinding.<PopupLiveRankingBinding>inflateInternal(inflater, R.layout.popup_live_ranking, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one; the view is expected to be the root of a
   * popup_live_ranking inflation.
   */
  public static PopupLiveRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

 @Deprecated
  public static PopupLiveRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the popup_live_ranking layout id resolving to a binding of this class.
    return (PopupLiveRankingBinding)bind(component, view, R.layout.popup_live_ranking);
  }
}
