/*
 * Lists live rooms in a two-column grid under a banner header, pages the list through the view
 * model, and opens a room when it is tapped. Tapping a room records homeBean and roomId, then asks
 * enterLiveRoom; the enterLiveRoomResult observer reads those two fields to start
 * LiveViewingActivity. The banner header is loaded separately through an Rx request whose
 * subscription is added to the fragment. The list is requested again from page 1 on every onResume
 * as well as on pull-to-refresh.
 */
package com.ll.spicechat.business.liveroom.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.SimpleVFragment;
import com.ll.spicechat.business.integral.view.activity.IntegralTaskActivity;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.business.liveroom.view.activity.LiveViewingActivity;
import com.ll.spicechat.business.questionnaire.QuestionnaireActivity;
import com.ll.spicechat.business.share.ShareActivity;
import com.ll.spicechat.databinding.LiveRecommendFragBinding;
import com.ll.spicechat.module.bean.BannerBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.SystemUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.ViewUtils;
import com.ll.spicechat.widget.CustomBannerLiveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页推荐
 * describe:直播间列表
 */
public class LiveRoomRecommendFragment extends SimpleVFragment<LiveRecommendFragBinding> {
    private int photoWidth;//图片宽度
    private int photoHeight;//图片高度
    /**
     * Set on each room tap, before the enter request, and read when its reply arrives.
     */
    private HomeBean homeBean;//房主信息

    private LiveRoomViewModel viewModel;

    /**
     * Current page of the room list; the paging callback raises it before asking again, and
     * refresh and onResume reset it to 1.
     */
    int pages = 1; // 当前页


    @Override
    protected int getLayoutId() {
        return R.layout.live_recommend_frag;
    }

    @Override
    protected void initEventAndData() {
        /**
         * 图片适配 高*宽 6:5
         */
        photoWidth = (SystemUtil.getScreenWidth(mContext) - 40) / 2;
        // Height is six fifths of the width, with integer division at each step; for example a
        // screen width of 1080 gives (1080 − 40) / 2 = 520 wide and 520 × 6 / 5 = 624 high.
        photoHeight = photoWidth * 6 / 5;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.init(gridLayoutManager, new BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_live_room, null) {
            @Override protected void convert(BaseViewHolder helper, HomeBean item) {
                //重新调整图片大小
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoWidth, photoHeight);
                // Every cell gets the same size computed above, so both grid columns line up.
                ImageView img = helper.getView(R.id.img_bg);
                img.setLayoutParams(params);

                helper.setText(R.id.room_name, item.getRoomName()).setText(R.id.online_users, String.valueOf(item.getViews()));
                ImageUtil.showRoundImg(img, item.getHeadm());

                /**
                 * 如果有地址
                 */
                if (item.getRegion().isEmpty())
                    helper.setGone(R.id.item_location, true);
                else
                    helper.setText(R.id.item_location, item.getRegion());
            }
        }).setEmptyView(ViewUtils.getEmptyView(mContext, R.drawable.empty_interview_icon, R.string.text_empty_page))
                .setOnRefreshListener(() -> {
                    // A refresh starts over from page 1.
                    pages = 1;
                    initData();
                }) // 刷新监听
                .setOnLoadMoreListener(() -> {
                    initData();
                }) // 加载监听
                .removeItemDecoration().addOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in fields because the enter reply comes back asynchronously in
                // enterLiveRoomResult, which needs this room.
                homeBean = (HomeBean) adapter.getItem(position);
                roomId = homeBean.getLiveRoomId();
                viewModel.enterLiveRoom(Tools.getUserHeadHttp(mContext), homeBean.getLiveRoomId());
            }
        }).addHeaderView(getHeadView());

        initLiveDataObserver();
        initData();
    }

    /**
     * 广告banner
     */
    ConvenientBanner convenientBanner;

    /**
     * 获取头布局
     */
    private View getHeadView() {
        // Inflated with no parent, because the adapter attaches it as the header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_live_banner, null);

        convenientBanner = view.findViewById(R.id.convenientBanner);

        // 获取广告数据更新UI
        getBannerData();

        return view;
    }

    /**
     * rx请求广告
     */
    private void getBannerData() {
        // convenientBanner is assigned before this request starts, so the reply can fill it; the
        // user type is turned into a string by appending an empty string.
        addSubscribe(helper.getNewAdverts(Tools.getUserHeadHttp(mContext), SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() + "")
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<List<BannerBean>>>() {
                    @Override public void onNext(BaseBean<List<BannerBean>> userLiveBean) {
                        super.onNext(userLiveBean);
                        // A resultCode of 1 fills the banner; any other code only shows the
                        // server's message.
                        if (userLiveBean.getResultCode() == 1) {
                            setHeaderData(userLiveBean.getDataCollection());
                        } else
                            ToastUtil.shortShow(userLiveBean.getResultMessage());
                    }
                }));
    }

    /**
     * Builds the image list in the same order as beanList, so a banner position also indexes
     * beanList on click.
     */
    public void setHeaderData(final List<BannerBean> beanList) {
        List<String> imgUrls = new ArrayList<>();

        for (BannerBean bannerBean : beanList) {
            imgUrls.add(bannerBean.getImgUrl());
        }

        //设置图片资源:url或本地资源
        convenientBanner.setPages(CustomBannerLiveView::new, imgUrls)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.shape_red_dot, R.drawable.shape_white_dot})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置点击监听事件
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override public void onItemClick(int position) {
                        String url = null;
                        String title = null;
                        // The bounds check leaves url and title null for an out-of-range position,
                        // and the constant-first equals calls below then fall through to the web
                        // page branch.
                        if (beanList != null && beanList.size() > position) {
                            url = beanList.get(position).getUrl();
                            title = beanList.get(position).getTitle();
                        }
                        Intent intent;
                        // Three url values open in-app screens instead of a web page; any other
                        // url is loaded in WebActivity.
                        if ("Share".equals(url)) {
                            intent = new Intent(getActivity(), ShareActivity.class);
                        } else if ("Questionnaire".equals(url)) {
                            intent = new Intent(getActivity(), QuestionnaireActivity.class);
                        } else if ("Task".equals(url)) {
                            intent = new Intent(getActivity(), IntegralTaskActivity.class);
                        } else {
                            intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("title", title);
                            // The user id and banner id are added as a query string, so a url u
                            // becomes u?userId=<user id>&id=<banner id>.
                            intent.putExtra("url", url + "?userId=" + SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId() + "&id=" + beanList.get(position).getId());
                        }
                        startActivity(intent);
                    }
                })
                //启动翻页
                .startTurning(5000);
    }

    @Override public void onResume() {
        super.onResume();

        // Returning to the fragment always reloads the first page.
        pages = 1;
        initData();
    }

    /**
     * 获取直播间列表
     */
    private void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("serviceName","MLiveRoomService");
        map.put("currentPage",pages);
        // Requests ten rooms per page of currentPage.
        map.put("pageSize",10);
        viewModel.getLiveRoomList(Tools.getUserHeadHttp(mContext), map);
    }

    private String roomId;//房间ID

    private void initLiveDataObserver() {
        // The view model is created here, so this method must run before the first initData and
        // before any item click.
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
        /**
         * 获取直播间列表
         */
        viewModel.getRoomListResult.observe(this, liveRoomBeanBaseBean -> {
            // Stopping the refresh indicator comes before the success check, so it also stops when
            // the request fails.
            binding.recyclerView.setRefreshing(false);
            if (liveRoomBeanBaseBean.isSuccess()) {
                // pages is passed unchanged; only the callback raises it, and then it requests
                // that next page.
                ViewUtils.setRecyclerViewData(binding.recyclerView, liveRoomBeanBaseBean.getDataCollection().getData(), pages, liveRoomBeanBaseBean.getDataCollection().getPageCount(), () -> {
                    pages++;
                    initData();
                });
            }
        });

        /**
         * 获取进入直播间是否禁言
         * isForbidden
         * videoUrl
         */
        viewModel.enterLiveRoomResult.observe(this, userLiveBean -> {
            if (userLiveBean.isSuccess()) {
                Intent intent = new Intent(mContext, LiveViewingActivity.class);
                // isSelf is true when the room's target id is the current user's id, and it is
                // sent as the "type" extra.
                boolean isSelf = homeBean.getTargetId() == SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId();
                intent.putExtra("roomId", roomId);
                intent.putExtra("type", isSelf);
                intent.putExtra("isForbiddenSpeech", userLiveBean.getDataCollection().getIsForbidden());
                intent.putExtra("videoUrl", userLiveBean.getDataCollection().getVideoUrl());
                // With SINGLE_TOP, a LiveViewingActivity already at the top of the task is reused
                // instead of a second copy being started.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                ToastUtil.shortShow(userLiveBean.getResultMessage());
            }
        });
    }
}
