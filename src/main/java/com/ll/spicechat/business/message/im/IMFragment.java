/*
 * Loads the NIM recent conversations into a refreshable list and fills the visitors row from
 * IMPresenter. queryRecent is the one reload path: it replaces the list, posts the total unread
 * count and fetches user info missing from the cache. The NIM observer, pull-to-refresh and
 * deletion all lead to it. initEventAndData registers recentObserver, and onDestroyView
 * unregisters the same instance.
 */
package com.ll.spicechat.business.message.im;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.message.im.aide.AideActivity;
import com.ll.spicechat.business.message.im.call_record.CallRecordActivity;
import com.ll.spicechat.im.IMChatActivity;
import com.ll.spicechat.im.emoji.MoonUtil;
import com.ll.spicechat.module.bean.VistorFollowBean;
import com.ll.spicechat.module.event.NewMsgEvent;
import com.ll.spicechat.utils.CalendarUtil;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.nim.NimUserInfoCache;
import com.ll.spicechat.utils.nim.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the message tab: the visitors row, the call-records entry and the NIM
 * conversations, newest first.
 */
public class IMFragment extends BaseFragment<IMPresenter> implements IMContract.View {
    private BaseRecyclerView recyclerView;
    private ImageView vistorHead;
    private TextView vistorMsg;
    private TextView vistorTime;
    private TextView vistorNum;

    // Any change (new message, read, sent) reloads the whole list.
    private final Observer<List<RecentContact>> recentObserver = changed -> queryRecent();

    public static IMFragment getInstance() {
        return new IMFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_im;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        View root = getView();
        vistorHead = root.findViewById(R.id.vistor_head);
        vistorMsg = root.findViewById(R.id.vistor_msg);
        vistorTime = root.findViewById(R.id.vistor_time);
        vistorNum = root.findViewById(R.id.vistor_num);
        root.findViewById(R.id.vistor_layout).setOnClickListener(v -> startActivity(new Intent(mContext, AideActivity.class)));
        root.findViewById(R.id.call_record).setOnClickListener(v -> startActivity(new Intent(mContext, CallRecordActivity.class)));
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.init(new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_recent_contact, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RecentContact item) {
                // The user may not be cached yet, giving a null avatar; queryRecent fetches
                // missing users and redraws.
                NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(item.getContactId());
                ImageUtil.showCircleImg(helper.getView(R.id.head), user == null ? null : user.getAvatar());
                // setGone shows the unread badge only when the count is above zero, so a count of
                // 0 hides it.
                helper.setText(R.id.name, UserInfoHelper.getUserName(item.getContactId()))
                        .setText(R.id.time, CalendarUtil.imTime(item.getTime()))
                        .setText(R.id.unread, String.valueOf(item.getUnreadCount()))
                        .setGone(R.id.unread, item.getUnreadCount() > 0);
                // The presenter's one-line text goes through MoonUtil so emoji appear as
                // bottom-aligned image spans.
                MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.content), mPresenter.descOfMsg(item), ImageSpan.ALIGN_BOTTOM);
                // Set on every bind because rows are reused; returning true consumes the press so
                // the item click does not also fire.
                helper.itemView.setOnLongClickListener(v -> {
                    chooseMenu(item);
                    return true;
                });
            }
        }).addOnItemClickListener((adapter, view, position) -> {
            RecentContact contact = (RecentContact) adapter.getItem(position);
            Intent intent = new Intent(mContext, IMChatActivity.class);
            // The chat screen gets the contact id and display name under the keys "ContactId" and
            // "name".
            intent.putExtra("ContactId", contact.getContactId());
            intent.putExtra("name", UserInfoHelper.getUserName(contact.getContactId()));
            startActivity(intent);
        }).setOnRefreshListener(() -> {
            // Pull-to-refresh reloads both the conversations and the visitors row.
            queryRecent();
            mPresenter.getVistor(Tools.getUserHeadHttp(mContext));
        });
        // Registering with true starts change callbacks; they keep reloading until onDestroyView
        // unregisters.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        queryRecent();
        mPresenter.getVistor(Tools.getUserHeadHttp(mContext));
    }

    @Override
    public void onDestroyView() {
        // Unregisters the same field instance registered earlier, so callbacks stop once the view
        // is gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }

    private void queryRecent() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // The spinner stops before the null check, so a failed query still ends it.
                recyclerView.setRefreshing(false);
                // A null result keeps the current list.
                if (result == null) return;
                recyclerView.setNewData(result);
                // The tab badge follows the conversations' unread counts.
                EventBus.getDefault().post(new NewMsgEvent(NIMClient.getService(MsgService.class).getTotalUnreadCount()));
                // Collects the contact ids with no cached user info, so the missing users are
                // fetched in one request.
                List<String> unknown = new ArrayList<>();
                for (RecentContact contact : result) {
                    if (NimUserInfoCache.getInstance().getUserInfo(contact.getContactId()) == null) {
                        unknown.add(contact.getContactId());
                    }
                }
                if (!unknown.isEmpty()) {
                    NimUserInfoCache.getInstance().getUserInfoFromRemote(unknown, new RequestCallbackWrapper<List<NimUserInfo>>() {
                        @Override
                        public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                            // Redraws whatever the result code, so rows read the cache again for
                            // names and avatars.
                            recyclerView.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    // Same bottom menu as a message's long press in the chat.
    private void chooseMenu(RecentContact contact) {
        // Reuses the dialog field inherited from BaseFragment, replacing any earlier instance.
        mBottomSheetDialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choice_img, null, false);
        // The dialog's "photo" entry is relabelled as delete, and the camera entry is hidden
        // below.
        TextView delete = view.findViewById(R.id.photo);
        delete.setText(getString(R.string.dialog_delete));
        delete.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            mPresenter.deleteOne(contact);
            // Reloads right after deleting so the row disappears.
            queryRecent();
        });
        view.findViewById(R.id.camera).setVisibility(View.GONE);
        view.findViewById(R.id.cancel).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    @Override
    public void setVistor(VistorFollowBean vistorBean) {
        // A null visitor leaves the row as it was.
        if (vistorBean == null) return;
        ImageUtil.showCircleImg(vistorHead, vistorBean.getPortrait());
        vistorMsg.setText(vistorBean.getMsg());
        vistorTime.setText(vistorBean.getDatetime());
        vistorNum.setText(vistorBean.getNum());
        // The count is hidden when empty or "0"; "3", for example, is shown.
        vistorNum.setVisibility(TextUtils.isEmpty(vistorBean.getNum()) || "0".equals(vistorBean.getNum()) ? View.GONE : View.VISIBLE);
    }
}
