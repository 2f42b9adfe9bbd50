/*
 * Shows one recommend list in a fragment: a pull-to-refresh list with a banner header, a
 * dismissible gift box and inline video previews. On setup the adapter and list are wired, the
 * header is inflated, which also fires the banner request, and the presenter loads the first page.
 * The presenter writes rows into the list through getBaseRecyclerView. DkVideoListHelper decides
 * which row plays and calls back with prepare and release, and those become payload updates on the
 * adapter. Playback is paused and resumed with the fragment.
 */
package com.ll.spicechat.business.home.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.WebActivity;
import com.ll.spicechat.base.BaseFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.integral.view.activity.IntegralTaskActivity;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.business.questionnaire.QuestionnaireActivity;
import com.ll.spicechat.business.share.ShareActivity;
import com.ll.spicechat.module.bean.BannerBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.videoplayer.DkVideoListHelper;
import com.ll.spicechat.videoplayer.DkVideoPlayListener;
import com.ll.spicechat.widget.CustomBannerImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment<RecommendPresenter> implements RecommendContract.View {
    /**
     * Each RecommendFragment instance keeps its own type, which is the one sent in its requests.
     */
    private String currentType;
    @BindView(R.id.list_view)
    BaseRecyclerView listView;
    @BindView(R.id.gift_box)
    ImageView giftBox;
    @BindView(R.id.gift_box_close)
    ImageView giftBoxClose;
    /**
     * Created in initEventAndData and shared by the list, the video callbacks and getAdapter.
     */
    private HomeRecommendAdapter adapter;
    /**
     * Set by getHeaderView, so setHeaderData only works after the header has been inflated.
     */
    private ConvenientBanner convenientBanner;
    private DkVideoListHelper dkVideoListHelper;

    /**
     * The type travels in the arguments bundle so it survives fragment recreation;
     * initEventAndData reads it back.
     */
    public static RecommendFragment getInstance(String type) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_live_gift_box_layout;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // getArguments() is null for an instance made without getInstance, and this line then
        // fails.
        currentType = getArguments().getString("type");
        adapter = new HomeRecommendAdapter(getAppContext(), null);
        // Users whose video audit value is 2 never see the gift box or its close button.
        if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getIsVideoAudit() == 2) {
            giftBox.setVisibility(View.GONE);
            giftBoxClose.setVisibility(View.GONE);
        }
        giftBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IntegralTaskActivity.class));
            }
        });
        giftBoxClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the gift box only for this view; it is shown again the next time
                // the fragment sets up.
                giftBox.setVisibility(View.GONE);
                giftBoxClose.setVisibility(View.GONE);
            }
        });
        getBaseRecyclerView().init(getLayoutManager(), adapter)
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                        HomeBean homeBean = (HomeBean) adapter.getData().get(i);
                        Intent intent = new Intent(getAppContext(),
                                ProfireNewActivity.class);
                        // The profile screen gets the tapped user's target id and sex.
                        intent.putExtra("user_id", homeBean.getTargetId());
                        intent.putExtra("user_sex", homeBean.getSex());
                        getAppContext().startActivity(intent);
                    }
                })
                .setOnRefreshListener(() -> mPresenter.onLoadFirstData())
                .removeItemDecoration()
                .setEmptyView(getEmptyView()).addHeaderView(getHeaderView());
        // The first request uses the presenter's page, which starts at 1.
        mPresenter.onLoadData();

        // The helper plays video inside each row's small_video_layout and reports positions as
        // list positions.
        dkVideoListHelper = new DkVideoListHelper(getActivity(), R.id.small_video_layout);
        dkVideoListHelper.setRecyclerView(listView.getRealRecyclerView(), new DkVideoPlayListener() {

            @Override
            public String getVideoUrl(int position) {
                // Positions include the banner header, so data index is position minus one; for
                // example, list position 3 reads the third data item, index 2.
                if (adapter != null && adapter.getItemCount() > position) {
                    HomeBean user = adapter.getItem(position - 1);
                    if (user != null) {
                        return user.getVideoShowUrl();
                    }
                }
                return null;
            }

            @Override
            public void onPlayPrepare(int position) {
                // Payload updates go only to rows on screen, so rows scrolled away are not
                // rebound.
                if (isVideoPlayItemValid(position)) {
                    adapter.notifyItemChanged(position,
                            HomeRecommendAdapter.UPDATE_VIDEO_PREPARE);
                }
            }

            @Override
            public void onPlayRelease(int position) {
                if (isVideoPlayItemValid(position)) {
                    adapter.notifyItemChanged(position,
                            HomeRecommendAdapter.UPDATE_VIDEO_RELEASE);
                }
            }
        });


    }


    @Override
    public void onPause() {
        super.onPause();
        // Both lifecycle forwards are null-checked because the helper exists only after
        // initEventAndData.
        if (dkVideoListHelper != null) {
            dkVideoListHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dkVideoListHelper != null) {
            dkVideoListHelper.onResume();
        }
    }

    @Override
    public BaseRecyclerView getBaseRecyclerView() {
        return listView;
    }

    @Override
    public Context getAppContext() {
        // The hosting activity; it is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public String getDataType() {
        return currentType;
    }

    @Override
    public View getEmptyView() {
        // Each call inflates a fresh empty view.
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // A new manager per call; isVideoPlayItemValid reads the one the list was given and casts
        // it to LinearLayoutManager.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void setDataList(List<HomeBean> list, int page) {

    }

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_home_banner, null);
        convenientBanner = headerView.findViewById(R.id.convenientBanner);

        // The banner request gets the user's request header and user type as a string.
        mPresenter.getHeaderData(Tools.getUserHeadHttp(mContext),
                SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() + "");

        return headerView;
    }

    @Override
    public void setHeaderData(List<BannerBean> dataCollection) {
        List<String> list = new ArrayList<>();
        // The image list is in the same order as dataCollection, so a page's position also indexes
        // the banner data.
        for (BannerBean bannerBean : dataCollection) {
            list.add(bannerBean.getImgUrl());
        }
        convenientBanner.setPages(CustomBannerImageView::new, list)
                .setPageIndicator(new int[]{R.drawable.shape_red_dot, R.drawable.shape_white_dot})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener((position) -> {
                    String url = null, title = null;
                    // Without a matching banner, url and title stay null, and the fallback then
                    // sends a url that begins with null.
                    if (dataCollection != null && dataCollection.size() > position) {
                        url = dataCollection.get(position).getUrl();
                        title = dataCollection.get(position).getTitle();
                    }
                    Intent intent;
                    // The url doubles as a keyword: Share, Questionnaire and Task open local
                    // screens, and any other value opens the web screen.
                    if ("Share".equals(url)) {
                        intent = new Intent(getActivity(), ShareActivity.class);
                    } else if ("Questionnaire".equals(url)) {
                        intent = new Intent(getActivity(), QuestionnaireActivity.class);
                    } else if ("Task".equals(url)) {
                        intent = new Intent(getActivity(), IntegralTaskActivity.class);
                    } else {
                        intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", title);
                        // The web url gets the user and banner ids appended; for example, a url X
                        // with user 7 and banner 12 becomes X?userId=7&id=12.
                        intent.putExtra("url", url + "?userId=" +
                                SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId() +
                                "&id=" + dataCollection.get(position).getId());
                    }
                    startActivity(intent);
                })
                .startTurning(5000);
    }

    @Override
    public void onLoadError() {
        // Stops the refresh spinner after a failed load.
        listView.setRefreshing(false);
    }

    private boolean isVideoPlayItemValid(int playPosition) {
        // RecyclerView throws if notifyItemChanged is called while it is computing a layout, so no
        // update is allowed then.
        if (listView.getRealRecyclerView().isComputingLayout()) {
            return false;
        }

        LinearLayoutManager layoutManager =
                (LinearLayoutManager) listView.getRealRecyclerView().getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // For example, with rows 2 to 5 visible, position 5 is valid and position 6 is not.
        boolean isVisible = playPosition >= firstVisiblePosition
                && playPosition <= lastVisiblePosition;
        return isVisible;
    }

    @Override
    public void stateError() {

    }


}
