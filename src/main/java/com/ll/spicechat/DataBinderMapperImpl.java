/*
 * Turns a layout resource id and an inflated root view into the matching binding object for 29
 * layouts. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a private number from
 * 1 to 29. That number selects a switch case, which checks the root view's tag against one
 * expected string and then builds that layout's BindingImpl. InnerLayoutIdLookup runs the other
 * way, from tag string to layout id, and InnerBrLookup turns binding-resource ids into names.
 * Layouts missing from these tables yield null or 0, and collectDependencies hands the library's
 * base-adapters mapper to the framework.
 */
package com.ll.spicechat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ll.spicechat.databinding.ActLiveRoomAnchorManageLayoutBindingImpl;
import com.ll.spicechat.databinding.ActLiveRoomCloseLayoutBindingImpl;
import com.ll.spicechat.databinding.ActLiveRoomCloseUserLayoutBindingImpl;
import com.ll.spicechat.databinding.ActLiveRoomLayoutBindingImpl;
import com.ll.spicechat.databinding.ActLiveUserOnlineLayoutBindingImpl;
import com.ll.spicechat.databinding.ActLiveViewingLayoutBindingImpl;
import com.ll.spicechat.databinding.ActVipRecordListBindingImpl;
import com.ll.spicechat.databinding.ActivityIntegralFinishBindingImpl;
import com.ll.spicechat.databinding.ActivityIntegralTaskBindingImpl;
import com.ll.spicechat.databinding.ActivityLiveRoomTextSendBindingImpl;
import com.ll.spicechat.databinding.AnchorOperationPopupBindingImpl;
import com.ll.spicechat.databinding.CustomAlertdialogDoubleBindingImpl;
import com.ll.spicechat.databinding.DkplayerStandardControllerBindingImpl;
import com.ll.spicechat.databinding.ItemIntegralFinishBindingImpl;
import com.ll.spicechat.databinding.ItemIntegralTaskBindingImpl;
import com.ll.spicechat.databinding.ItemLiveRoomMessageBindingImpl;
import com.ll.spicechat.databinding.ItemLiveRoomMessageGiftBindingImpl;
import com.ll.spicechat.databinding.LiveContributionBindingImpl;
import com.ll.spicechat.databinding.LiveFollowFragBindingImpl;
import com.ll.spicechat.databinding.LiveFragBindingImpl;
import com.ll.spicechat.databinding.LiveRecommendFragBindingImpl;
import com.ll.spicechat.databinding.LiveRoomPopupBindingImpl;
import com.ll.spicechat.databinding.PopupLiveContributionBindingImpl;
import com.ll.spicechat.databinding.PopupLiveRankingBindingImpl;
import com.ll.spicechat.databinding.PopupLiveTranslateBindingImpl;
import com.ll.spicechat.databinding.PopupLiveUserBindingImpl;
import com.ll.spicechat.databinding.PopupLiveUserManageBindingImpl;
import com.ll.spicechat.databinding.ViewLiveRoomMessageBindingImpl;
import com.ll.spicechat.databinding.ViewToolbarLlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. Each override answers only for the layouts
 * listed here and returns null or 0 for any id or tag it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as a layout it does not handle. Each number must be unique and
   * must match both its put in the static block and its switch case.
   */
  private static final int LAYOUT_ACTLIVEROOMANCHORMANAGELAYOUT = 1;

  private static final int LAYOUT_ACTLIVEROOMCLOSELAYOUT = 2;

  private static final int LAYOUT_ACTLIVEROOMCLOSEUSERLAYOUT = 3;

  private static final int LAYOUT_ACTLIVEROOMLAYOUT = 4;

  private static final int LAYOUT_ACTLIVEUSERONLINELAYOUT = 5;

  private static final int LAYOUT_ACTLIVEVIEWINGLAYOUT = 6;

  private static final int LAYOUT_ACTVIPRECORDLIST = 7;

  private static final int LAYOUT_ACTIVITYINTEGRALFINISH = 8;

  private static final int LAYOUT_ACTIVITYINTEGRALTASK = 9;

  private static final int LAYOUT_ACTIVITYLIVEROOMTEXTSEND = 10;

  private static final int LAYOUT_ANCHOROPERATIONPOPUP = 11;

  private static final int LAYOUT_CUSTOMALERTDIALOGDOUBLE = 12;

  private static final int LAYOUT_DKPLAYERSTANDARDCONTROLLER = 13;

  private static final int LAYOUT_ITEMINTEGRALFINISH = 14;

  private static final int LAYOUT_ITEMINTEGRALTASK = 15;

  private static final int LAYOUT_ITEMLIVEROOMMESSAGE = 16;

  private static final int LAYOUT_ITEMLIVEROOMMESSAGEGIFT = 17;

  private static final int LAYOUT_LIVECONTRIBUTION = 18;

  private static final int LAYOUT_LIVEFOLLOWFRAG = 19;

  private static final int LAYOUT_LIVEFRAG = 20;

  private static final int LAYOUT_LIVERECOMMENDFRAG = 21;

  private static final int LAYOUT_LIVEROOMPOPUP = 22;

  private static final int LAYOUT_POPUPLIVECONTRIBUTION = 23;

  private static final int LAYOUT_POPUPLIVERANKING = 24;

  private static final int LAYOUT_POPUPLIVETRANSLATE = 25;

  private static final int LAYOUT_POPUPLIVEUSER = 26;

  private static final int LAYOUT_POPUPLIVEUSERMANAGE = 27;

  private static final int LAYOUT_VIEWLIVEROOMMESSAGE = 28;

  /**
   * The highest number, 29, equals the number of layouts, which is also the capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_VIEWTOOLBARLL = 29;

  /**
   * Maps an R.layout resource id to the private number above, so the switch can branch on 1 to 29.
   * It is filled once in the static block and only read afterwards; a layout added without a put
   * here is never bound by this class.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one layout resource with its number. The order does not matter, but if a
    // resource key were put twice, only the last number would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_live_room_anchor_manage_layout, LAYOUT_ACTLIVEROOMANCHORMANAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_live_room_close_layout, LAYOUT_ACTLIVEROOMCLOSELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_live_room_close_user_layout, LAYOUT_ACTLIVEROOMCLOSEUSERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_live_room_layout, LAYOUT_ACTLIVEROOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_live_user_online_layout, LAYOUT_ACTLIVEUSERONLINELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_live_viewing_layout, LAYOUT_ACTLIVEVIEWINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_vip_record_list, LAYOUT_ACTVIPRECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_finish, LAYOUT_ACTIVITYINTEGRALFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_task, LAYOUT_ACTIVITYINTEGRALTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room_text_send, LAYOUT_ACTIVITYLIVEROOMTEXTSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_operation_popup, LAYOUT_ANCHOROPERATIONPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_alertdialog_double, LAYOUT_CUSTOMALERTDIALOGDOUBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dkplayer_standard_controller, LAYOUT_DKPLAYERSTANDARDCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_finish, LAYOUT_ITEMINTEGRALFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_task, LAYOUT_ITEMINTEGRALTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_room_message, LAYOUT_ITEMLIVEROOMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_room_message_gift, LAYOUT_ITEMLIVEROOMMESSAGEGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_contribution, LAYOUT_LIVECONTRIBUTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_follow_frag, LAYOUT_LIVEFOLLOWFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_frag, LAYOUT_LIVEFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_recommend_frag, LAYOUT_LIVERECOMMENDFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_popup, LAYOUT_LIVEROOMPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_contribution, LAYOUT_POPUPLIVECONTRIBUTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_ranking, LAYOUT_POPUPLIVERANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_translate, LAYOUT_POPUPLIVETRANSLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_user, LAYOUT_POPUPLIVEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_live_user_manage, LAYOUT_POPUPLIVEUSERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_room_message, LAYOUT_VIEWLIVEROOMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_ll, LAYOUT_VIEWTOOLBARLL);
      }

  /**
   * Binds a single root view: it resolves layoutId to its private number, demands a non-null tag
   * on the view, and constructs the binding whose expected tag equals that tag. Example: layoutId
   * R.layout.live_frag gives 20, and a view tagged "layout/live_frag_0" yields new
   * LiveFragBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table comes back as 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known, so an unknown layout with an untagged
      // view returns null instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is an error, reported as a RuntimeException
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 29 cases either returns a binding or throws, so no case falls through and a
      // known layout never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTLIVEROOMANCHORMANAGELAYOUT: {
          // The tag must equal this exact string by String.equals, so a tag of another type, or
          // the tag of a different layout, fails the check.
          if ("layout/act_live_room_anchor_manage_layout_0".equals(tag)) {
            return new ActLiveRoomAnchorManageLayoutBindingImpl(component, view);
          }
          // A tagged view whose tag does not match is rejected with an IllegalArgumentException
          // that names the tag received.
          throw new IllegalArgumentException("The tag for act_live_room_anchor_manage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLIVEROOMCLOSELAYOUT: {
          if ("layout/act_live_room_close_layout_0".equals(tag)) {
            return new ActLiveRoomCloseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_live_room_close_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLIVEROOMCLOSEUSERLAYOUT: {
          if ("layout/act_live_room_close_user_layout_0".equals(tag)) {
            return new ActLiveRoomCloseUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_live_room_close_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLIVEROOMLAYOUT: {
          if ("layout/act_live_room_layout_0".equals(tag)) {
            return new ActLiveRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_live_room_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLIVEUSERONLINELAYOUT: {
          if ("layout/act_live_user_online_layout_0".equals(tag)) {
            return new ActLiveUserOnlineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_live_user_online_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLIVEVIEWINGLAYOUT: {
          if ("layout/act_live_viewing_layout_0".equals(tag)) {
            return new ActLiveViewingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_live_viewing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIPRECORDLIST: {
          if ("layout/act_vip_record_list_0".equals(tag)) {
            return new ActVipRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_vip_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALFINISH: {
          if ("layout/activity_integral_finish_0".equals(tag)) {
            return new ActivityIntegralFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALTASK: {
          if ("layout/activity_integral_task_0".equals(tag)) {
            return new ActivityIntegralTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEROOMTEXTSEND: {
          if ("layout/activity_live_room_text_send_0".equals(tag)) {
            return new ActivityLiveRoomTextSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room_text_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHOROPERATIONPOPUP: {
          if ("layout/anchor_operation_popup_0".equals(tag)) {
            return new AnchorOperationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_operation_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMALERTDIALOGDOUBLE: {
          if ("layout/custom_alertdialog_double_0".equals(tag)) {
            return new CustomAlertdialogDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alertdialog_double is invalid. Received: " + tag);
        }
        case  LAYOUT_DKPLAYERSTANDARDCONTROLLER: {
          if ("layout/dkplayer_standard_controller_0".equals(tag)) {
            return new DkplayerStandardControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dkplayer_standard_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRALFINISH: {
          if ("layout/item_integral_finish_0".equals(tag)) {
            return new ItemIntegralFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRALTASK: {
          if ("layout/item_integral_task_0".equals(tag)) {
            return new ItemIntegralTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEROOMMESSAGE: {
          if ("layout/item_live_room_message_0".equals(tag)) {
            return new ItemLiveRoomMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEROOMMESSAGEGIFT: {
          if ("layout/item_live_room_message_gift_0".equals(tag)) {
            return new ItemLiveRoomMessageGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_message_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECONTRIBUTION: {
          if ("layout/live_contribution_0".equals(tag)) {
            return new LiveContributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_contribution is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFOLLOWFRAG: {
          if ("layout/live_follow_frag_0".equals(tag)) {
            return new LiveFollowFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_follow_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAG: {
          if ("layout/live_frag_0".equals(tag)) {
            return new LiveFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVERECOMMENDFRAG: {
          if ("layout/live_recommend_frag_0".equals(tag)) {
            return new LiveRecommendFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_recommend_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMPOPUP: {
          if ("layout/live_room_popup_0".equals(tag)) {
            return new LiveRoomPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLIVECONTRIBUTION: {
          if ("layout/popup_live_contribution_0".equals(tag)) {
            return new PopupLiveContributionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_live_contribution is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLIVERANKING: {
          if ("layout/popup_live_ranking_0".equals(tag)) {
            return new PopupLiveRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_live_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLIVETRANSLATE: {
          if ("layout/popup_live_translate_0".equals(tag)) {
            return new PopupLiveTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_live_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLIVEUSER: {
          if ("layout/popup_live_user_0".equals(tag)) {
            return new PopupLiveUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_live_user is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLIVEUSERMANAGE: {
          if ("layout/popup_live_user_manage_0".equals(tag)) {
            return new PopupLiveUserManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_live_user_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEROOMMESSAGE: {
          if ("layout/view_live_room_message_0".equals(tag)) {
            return new ViewLiveRoomMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_room_message is invalid. Received: " + tag);
        }
        // This is the last case, number 29. A new layout needs its own number, a lookup put, a
        // tag-map entry and a case like this one.
        case  LAYOUT_VIEWTOOLBARLL: {
          if ("layout/view_toolbar_ll_0".equals(tag)) {
            return new ViewToolbarLlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_ll is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller that
    // this mapper has no binding for it.
    return null;
  }

  /**
   * Multi-view variant: every path returns null, so no layout gets a binding here from a view
   * array. For a known layout it still throws if the first view has no tag; views after the first
   * are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so neither an index nor a null
    // error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag throws the same RuntimeException as the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned even when the layout is known and its tag is present.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id. Example:
   * "layout/view_toolbar_ll_0" returns R.layout.view_toolbar_ll, while null or any unlisted string
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and fills its map. A missing key gives a null
    // Integer, which the next line maps to 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-resource id into its name. Id 0 gives "_all", matching BR._all; any other id
   * gives null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call. The list holds an instance of the library's
   * base-adapters mapper, passed as a dependency for the framework to consult as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a fresh instance; this mapper keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: its array is built only when convertBrIdToString first touches sKeys, because a
   * nested class is initialized on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is BR._all, the only binding-resource id defined in BR.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and loaded on the first getLayoutId
   * call with a non-null tag. Each key must be the same string that getDataBinder compares
   * against, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Keys follow the form "layout/<layout name>_0"; values are the full R.layout ids, not the
      // private numbers 1 to 29.
      sKeys.put("layout/act_live_room_anchor_manage_layout_0", com.ll.spicechat.R.layout.act_live_room_anchor_manage_layout);
      sKeys.put("layout/act_live_room_close_layout_0", com.ll.spicechat.R.layout.act_live_room_close_layout);
      sKeys.put("layout/act_live_room_close_user_layout_0", com.ll.spicechat.R.layout.act_live_room_close_user_layout);
      sKeys.put("layout/act_live_room_layout_0", com.ll.spicechat.R.layout.act_live_room_layout);
      sKeys.put("layout/act_live_user_online_layout_0", com.ll.spicechat.R.layout.act_live_user_online_layout);
      sKeys.put("layout/act_live_viewing_layout_0", com.ll.spicechat.R.layout.act_live_viewing_layout);
      sKeys.put("layout/act_vip_record_list_0", com.ll.spicechat.R.layout.act_vip_record_list);
      sKeys.put("layout/activity_integral_finish_0", com.ll.spicechat.R.layout.activity_integral_finish);
      sKeys.put("layout/activity_integral_task_0", com.ll.spicechat.R.layout.activity_integral_task);
      sKeys.put("layout/activity_live_room_text_send_0", com.ll.spicechat.R.layout.activity_live_room_text_send);
      sKeys.put("layout/anchor_operation_popup_0", com.ll.spicechat.R.layout.anchor_operation_popup);
      sKeys.put("layout/custom_alertdialog_double_0", com.ll.spicechat.R.layout.custom_alertdialog_double);
      sKeys.put("layout/dkplayer_standard_controller_0", com.ll.spicechat.R.layout.dkplayer_standard_controller);
      sKeys.put("layout/item_integral_finish_0", com.ll.spicechat.R.layout.item_integral_finish);
      sKeys.put("layout/item_integral_task_0", com.ll.spicechat.R.layout.item_integral_task);
      sKeys.put("layout/item_live_room_message_0", com.ll.spicechat.R.layout.item_live_room_message);
      sKeys.put("layout/item_live_room_message_gift_0", com.ll.spicechat.R.layout.item_live_room_message_gift);
      sKeys.put("layout/live_contribution_0", com.ll.spicechat.R.layout.live_contribution);
      sKeys.put("layout/live_follow_frag_0", com.ll.spicechat.R.layout.live_follow_frag);
      sKeys.put("layout/live_frag_0", com.ll.spicechat.R.layout.live_frag);
      sKeys.put("layout/live_recommend_frag_0", com.ll.spicechat.R.layout.live_recommend_frag);
      sKeys.put("layout/live_room_popup_0", com.ll.spicechat.R.layout.live_room_popup);
      sKeys.put("layout/popup_live_contribution_0", com.ll.spicechat.R.layout.popup_live_contribution);
      sKeys.put("layout/popup_live_ranking_0", com.ll.spicechat.R.layout.popup_live_ranking);
      sKeys.put("layout/popup_live_translate_0", com.ll.spicechat.R.layout.popup_live_translate);
      sKeys.put("layout/popup_live_user_0", com.ll.spicechat.R.layout.popup_live_user);
      sKeys.put("layout/popup_live_user_manage_0", com.ll.spicechat.R.layout.popup_live_user_manage);
      sKeys.put("layout/view_live_room_message_0", com.ll.spicechat.R.layout.view_live_room_message);
      // There are 29 entries, one for each private number in the sparse array above.
      sKeys.put("layout/view_toolbar_ll_0", com.ll.spicechat.R.layout.view_toolbar_ll);
    }
  }
}
