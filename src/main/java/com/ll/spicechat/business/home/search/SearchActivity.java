/*
 * Looks up a user by the text typed in the search box and shows the single returned user as one
 * row. From that row the viewer can open the user's profile, follow them or enter their live room.
 * search fills both the adapter and userBeanList, and userFollow indexes userBeanList by the
 * clicked adapter position, so the two lists must keep the same size and order. Entering a room
 * takes two steps: the click stores roomId and calls LiveRoomViewModel, and the observer set up in
 * enterLiveRoomObserver reads roomId back when the result arrives.
 */
package com.ll.spicechat.business.home.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.faceunity.nama.entity.UserBean;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseView;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerSpaceItemDecoration;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.business.liveroom.view.activity.LiveViewingActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends SimpleActivity implements BaseView {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    /**
     * Mirrors the rows in the adapter. userFollow looks users up here by adapter position, and a
     * failed follow rebinds the adapter from a copy of this list.
     */
    List<UserBean> userBeanList = new ArrayList<>();
    private LiveRoomViewModel viewModel;
    /**
     * Room id of the last live icon clicked. It is kept in a field because the enter-room result
     * comes back later through the LiveData observer, which needs it to open the room.
     */
    private String roomId;
    @BindView(R.id.layout)
    LinearLayout layout;

    @Override
    protected void initEventAndData() {
        // The view model must exist before any row click, since the live-icon handler calls
        // viewModel.enterLiveRoom directly.
        enterLiveRoomObserver();
        ImmersionBar.setTitleBar(this, layout);
        // helper is assigned here, before any search or follow request uses it.
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.init(linearLayoutManager, new BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_home_search, null) {
            @Override
            protected void convert(BaseViewHolder helper, UserBean item) {
                ImageView ivAvatar = helper.getView(R.id.photo);
                helper.setText(R.id.name, item.getNickName())
                        .setText(R.id.address, item.getRegion());
                ImageUtil.showCircleImg(ivAvatar, item.getSmallportrait());
                // The follow button's visibility comes from the user's follow flag, so rebinding a
                // row resets it from the data even after the click handler has hidden it.
                helper.setGone(R.id.search_user_follow, !item.getIsFollowFlag());
                // Live state arrives as a string. When it is null, the live icon keeps the
                // visibility it already has, and only the value "1" changes it.
                if (item.getIsLive() != null) {
                    helper.setGone(R.id.icon_live, item.getIsLive().equals("1"));
                }
                /**
                 * 关注后不再显示关注按钮
                 */
                helper.addOnClickListener(R.id.icon_live);
                // Only child views registered here reach the item-child listener below; a tap on
                // any other child view does not reach it.
                helper.addOnClickListener(R.id.search_user_follow);
                helper.addOnClickListener(R.id.rl_user);
            }
        }, false).addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icon_live:
                        // The room id is saved before the request so the observer can pass it on
                        // to LiveViewingActivity.
                        roomId = ((UserBean) adapter.getItem(position)).getLiveRoomId();
                        viewModel.enterLiveRoom(Tools.getUserHeadHttp(mContext), roomId);
                        break;
                    case R.id.rl_user:
                        Intent intent = new Intent(SearchActivity.this, ProfireNewActivity.class);
                        intent.putExtra("user_id", ((UserBean) adapter.getItem(position)).getUserId());
                        intent.putExtra("user_sex", ((UserBean) adapter.getItem(position)).getSex());
                        startActivity(intent);
                        break;
                    case R.id.search_user_follow:
                        userFollow(position);
                        // The button is hidden at once rather than after the reply. If the follow
                        // fails, userFollow rebinds the rows and the flag-driven visibility
                        // redraws it.
                        view.setVisibility(View.GONE);
                        break;
                }
            }
        });

        recyclerView.changeItemDecoration(new DividerSpaceItemDecoration(2));
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a lookup. Returning false leaves the
                // event unconsumed, so normal editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.act_home_search_layout;
    }

    @Override
    public void stateError() {

    }

    @OnClick(R.id.cancel)
    public void onViewClicked() {
        closeKeyboard();
        finish();
    }

    /**
     * 查找用户
     */
    private void search() {
        closeKeyboard();
        showLoading("");
        // The query is the raw text of the box, sent along with the user header from Tools.
        addSubscribe(helper.homeSearch(Tools.getUserHeadHttp(SearchActivity.this), edtSearch.getText().toString())
                .compose(RxUtil.<BaseBean<UserBean>>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>(SearchActivity.this) {
                    @Override
                    public void onNext(BaseBean<UserBean> userBeanBaseBean) {
                        super.onNext(userBeanBaseBean);
                        dismissLoading();
                        // A result code of 1 is handled as success. Any other code shows the
                        // empty-search layout and clears the rows.
                        if (userBeanBaseBean.getResultCode() == 1) {
                            if (userBeanBaseBean.getDataCollection() != null) {
                                // The response carries one user, not a list, so it is wrapped in a
                                // one-item list. For example, a hit yields a single row at
                                // position 0, which userFollow then finds at userBeanList index 0.
                                List<UserBean> tempList = new ArrayList<>();
                                tempList.add(userBeanBaseBean.getDataCollection());
                                recyclerView.setNewData(tempList);
                                // keep positions in step with the adapter's list
                                userBeanList.clear();
                                userBeanList.add(userBeanBaseBean.getDataCollection());
                            } else {
                                // An absent user clears the rows without setting the empty-search
                                // layout.
                                recyclerView.setNewData(null);
                            }

                        } else {
                            recyclerView.setEmptyView(R.layout.empty_search);
                            recyclerView.setNewData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the loading dialog is closed on error; the previous rows stay on
                        // screen.
                        dismissLoading();
                    }
                })
        );
    }

    /**
     * 关注用户
     *
     * @param position
     */
    private void userFollow(int position) {
        // The position comes from the clicked row, so this relies on userBeanList matching the
        // adapter. The user id is sent as a string.
        addSubscribe(helper.addFollow(Tools.getUserHeadHttp(mContext), String.valueOf(userBeanList.get(position).getUserId()))
                .compose(RxUtil.<BaseBean>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean result) {
                        super.onNext(result);
                        // Only a non-1 code is acted on: the server message is shown and the rows
                        // are rebound.
                        if (result.getResultCode() != 1) {
                            ToastUtil.shortShow(result.getResultMessage());
                            // rebind the rows so the follow button shows again
                            recyclerView.setNewData(new ArrayList<>(userBeanList));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network failure also rebinds from a copy of userBeanList, so the
                        // follow button hidden on click is redrawn from the user's follow flag.
                        recyclerView.setNewData(new ArrayList<>(userBeanList));
                    }
                })
        );

    }

    /**
     * 进入直播间
     */
    private void enterLiveRoomObserver() {
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
        viewModel.enterLiveRoomResult.observe(this, bean -> {
            // On success, the stored roomId opens the viewing screen with type false. The
            // single-top flag reuses a LiveViewingActivity already at the top of the stack instead
            // of stacking a new one.
            if (bean.isSuccess()) {
                Intent intent = new Intent(mContext, LiveViewingActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("type", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                ToastUtil.shortShow(getString(R.string.live_enter_room_fail));
            }
        });
    }
}
