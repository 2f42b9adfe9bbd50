/*
 * Shows a paged contribution ranking: the viewmodel loads pages by ranking type and host user id,
 * and one observer turns each result into rows. On page 1, up to three leading entries are moved
 * out of the result into a newly inflated podium header, and only the rest become list rows. Later
 * pages are appended whole. pageNo is shared by the refresh and load-more listeners and the
 * observer, which reads it to tell a first page from an appended one. The observer also posts the
 * strings "show_bg" and "hide_bg1" on the default EventBus.
 */
package com.ll.spicechat.business.liveroom.view.fragment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleVFragment;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.databinding.LiveContributionBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间贡献榜
 */
public class LiveContributionFragment extends SimpleVFragment<LiveContributionBinding> {

    private LiveRoomViewModel viewModel;

    private String roomId;
    private String hostUserId;
    private int pageNo = 1;
    private int pageSize = 10;
    private String rankingType;

    /**
     * Stores the arguments straight into fields rather than a Bundle; rankingType and hostUserId
     * are what each page request sends.
     */
    public static LiveContributionFragment getInstance(String roomId, String hostUserId, String rankingType) {
        LiveContributionFragment fragment = new LiveContributionFragment();
        fragment.roomId = roomId;
        fragment.hostUserId = hostUserId;
        fragment.rankingType = rankingType;
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // This must run first because it assigns viewModel, which initData at the end uses for the
        // first request.
        initDataObserver();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recyclerView.init(manager, new BaseQuickAdapter<LiveRoomBean, BaseViewHolder>(R.layout.item_live_contribution, null) {
            @Override
            protected void convert(BaseViewHolder helper, LiveRoomBean item) {
                // The rank is the layout position plus 3. The header sits at position 0 and holds
                // places 1 to 3, so the first list row, at position 1, shows 4.
                helper.setText(R.id.contribution_num, String.valueOf((helper.getLayoutPosition() + 3)))
                        .setText(R.id.user_name, String.valueOf(item.getNickName()))
                        .setText(R.id.user_scored, String.valueOf(item.getScore()));
                SimpleDraweeView draweeView = helper.getView(R.id.user_portrait);
                draweeView.setImageURI(Uri.parse(item.getPortrait()));
                // The VIP badge is driven by memberSign equal to 1.
                helper.setGone(R.id.contribution_vip, (item.getMemberSign() == 1));
            }
        }).setOnLoadMoreListener(() -> {
            loadMoreListener();
        }).setOnRefreshListener(() -> {
            refreshListener();
        });
        // The indicator is cleared before the first load; the observer clears it again after each
        // result, whether it succeeded or failed.
        binding.recyclerView.setRefreshing(false);
        initData();
    }

    private void initData() {
        viewModel.getLiveRoomContributionList(rankingType, pageNo, pageSize, hostUserId);
    }

    /**
     * Advances the page before requesting; if that page fails, the observer steps pageNo back so
     * the next attempt asks for the same page.
     */
    private void loadMoreListener() {
        pageNo++;
        initData();
    }

    /**
     * Going back to page 1 makes the observer rebuild the header and replace the list instead of
     * appending.
     */
    private void refreshListener() {
        pageNo = 1;
        initData();
    }

    private void initDataObserver() {
        viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
        // A failed result stops the indicators and steps a load-more page back.
        viewModel.liveRoomContributionListResult.observe(this, listBaseBean -> {
            if (listBaseBean.isSuccess()) {
                if (pageNo == 1) {
                    if (listBaseBean.getDataCollection() != null) {

                        // Each first page removes the old header and inflates a new one, so the
                        // ranking fields always point at the latest header's views.
                        binding.recyclerView.getAdapter().removeAllHeaderView();
                        binding.recyclerView.addHeaderView(getHeaderView());
                        EventBus.getDefault().post("show_bg");

                        // The leading entries are removed from the result before setNewData, so
                        // the list starts at place 4. For example, 5 entries fill the three podium
                        // slots and leave 2 list rows, while 2 entries fill two slots and leave
                        // the list empty.
                        switch (listBaseBean.getDataCollection().size()) {
                            case 0:
                                // An empty ranking hides the podium and shows the empty layout.
                                // For ranking type "1", "hide_bg1" is posted after the "show_bg"
                                // above.
                                setHeaderView();
                                binding.recyclerView.setEmptyView(R.layout.empty_layout);
                                if (rankingType.equals("1")) {
                                    EventBus.getDefault().post("hide_bg1");
                                }
                                break;

                            case 1:
                                setHeaderView(listBaseBean.getDataCollection().get(0));
                                listBaseBean.getDataCollection().remove(0);
                                break;
                            case 2:
                                setHeaderView(listBaseBean.getDataCollection().get(0), listBaseBean.getDataCollection().get(1));
                                // subList(0, 2).clear() removes the entries from the backing list
                                // itself, and so from what setNewData receives.
                                listBaseBean.getDataCollection().subList(0, 2).clear();
                                break;
                            default:
                                setHeaderView(listBaseBean.getDataCollection().get(0), listBaseBean.getDataCollection().get(1), listBaseBean.getDataCollection().get(2));
                                listBaseBean.getDataCollection().subList(0, 3).clear();
                                break;
                        }
                    } else {
                        // A null collection adds no header, so rankRoot may still be unset here;
                        // the zero-item case of setHeaderView checks it for null.
                        setHeaderView();
                        binding.recyclerView.setEmptyView(R.layout.empty_layout);
                    }


                    binding.recyclerView.setNewData(listBaseBean.getDataCollection());
                } else {
                    // Later pages skip the podium logic, so their first three entries stay in the
                    // list.
                    EventBus.getDefault().post("show_bg");
                    binding.recyclerView.addDataList(listBaseBean.getDataCollection());
                    binding.recyclerView.getAdapter().loadMoreComplete();
                }
                binding.recyclerView.setRefreshing(false);
            } else {
                if (pageNo > 1) {
                    pageNo--;
                    binding.recyclerView.getAdapter().loadMoreFail();
                }
                binding.recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Views of the current podium header. getHeaderView reassigns them on each first-page load,
     * and they stay null until the first one.
     */
    private RelativeLayout rankingFist;
    private RelativeLayout rankingSecond;
    private RelativeLayout rankingThird;
    private SimpleDraweeView rankingPortraitFist;
    private SimpleDraweeView rankingPortraitSecond;
    private SimpleDraweeView rankingPortraitThird;
    private TextView rankingNameFist;
    private TextView rankingNameSecond;
    private TextView rankingNameThird;
    private TextView rankingScoreFist;
    private TextView rankingScoreSecond;
    private TextView rankingScoreThird;

    private ImageView rankingVipFist;
    private ImageView rankingVipSecond;
    private ImageView rankingVipThird;
    private RelativeLayout rankRoot;
    private ImageView contributionBg;

    /**
     * Inflates the podium header without a parent and caches its views in the fields above.
     * setHeaderView with one to three items uses those fields without null checks, so it must run
     * after this.
     */
    private View getHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.live_contribution_head, null);

        rankingFist = headerView.findViewById(R.id.ranking_fist);
        rankingSecond = headerView.findViewById(R.id.ranking_second);
        rankingThird = headerView.findViewById(R.id.ranking_third);
        rankRoot = headerView.findViewById(R.id.rankRoot);
        rankingPortraitFist = headerView.findViewById(R.id.ranking_fist_portrait);
        rankingPortraitSecond = headerView.findViewById(R.id.ranking_second_portrait);
        rankingPortraitThird = headerView.findViewById(R.id.ranking_third_portrait);
        rankingNameFist = headerView.findViewById(R.id.ranking_fist_name);
        rankingNameSecond = headerView.findViewById(R.id.ranking_second_name);
        rankingNameThird = headerView.findViewById(R.id.ranking_third_name);
        rankingScoreFist = headerView.findViewById(R.id.ranking_fist_score);
        rankingScoreSecond = headerView.findViewById(R.id.ranking_second_score);
        rankingScoreThird = headerView.findViewById(R.id.ranking_third_score);
        rankingVipFist = headerView.findViewById(R.id.ranking_fist_vip);
        rankingVipSecond = headerView.findViewById(R.id.ranking_second_vip);
        rankingVipThird = headerView.findViewById(R.id.ranking_third_vip);
        return headerView;
    }

    /**
     * Fills as many podium slots as items are given (0 to 3) and hides the unused ones; with no
     * items, the whole podium is hidden. Names longer than 8 characters are cut to 7 plus "...",
     * so the 9-character name ABCDEFGHI shows as ABCDEFG..., while an 8-character name is shown
     * whole.
     */
    private void setHeaderView(LiveRoomBean... item) {
        switch (item.length) {
            case 0:
                if (rankRoot != null) {
                    rankRoot.setVisibility(View.GONE);
                }
                break;
            case 1:
                rankingVipFist.setVisibility(item[0].getMemberSign() == 1 ? View.VISIBLE : View.GONE);
                rankingScoreFist.setText(String.valueOf(item[0].getScore()));
                if (item[0].getNickName().length() > 8) {
                    rankingNameFist.setText(item[0].getNickName().substring(0, 7) + "...");
                } else {
                    rankingNameFist.setText(item[0].getNickName());
                }
                rankingPortraitFist.setImageURI(Uri.parse(item[0].getPortrait()));

                rankingSecond.setVisibility(View.GONE);
                rankingVipSecond.setVisibility(View.GONE);
                rankingNameSecond.setVisibility(View.GONE);
                rankingScoreSecond.setVisibility(View.GONE);

                rankingThird.setVisibility(View.GONE);
                rankingVipThird.setVisibility(View.GONE);
                rankingNameThird.setVisibility(View.GONE);
                rankingScoreThird.setVisibility(View.GONE);
                break;
            case 2:
                rankingVipFist.setVisibility(item[0].getMemberSign() == 1 ? View.VISIBLE : View.GONE);
                rankingScoreFist.setText(String.valueOf(item[0].getScore()));

                if (item[0].getNickName().length() > 8) {
                    rankingNameFist.setText(item[0].getNickName().substring(0, 7) + "...");
                } else {
                    rankingNameFist.setText(item[0].getNickName());
                }

                rankingPortraitFist.setImageURI(Uri.parse(item[0].getPortrait()));

                // The second slot is made visible first; its VIP badge is then set again from
                // memberSign, so it does not stay visible.
                rankingSecond.setVisibility(View.VISIBLE);
                rankingVipSecond.setVisibility(View.VISIBLE);
                rankingNameSecond.setVisibility(View.VISIBLE);
                rankingScoreSecond.setVisibility(View.VISIBLE);
                rankingVipSecond.setVisibility(item[1].getMemberSign() == 1 ? View.VISIBLE : View.GONE);
                rankingScoreSecond.setText(String.valueOf(item[1].getScore()));

                rankingNameSecond.setText(item[1].getNickName());

                if (item[1].getNickName().length() > 8) {
                    rankingNameSecond.setText(item[1].getNickName().substring(0, 7) + "...");
                } else {
                    rankingNameSecond.setText(item[1].getNickName());
                }
                rankingPortraitSecond.setImageURI(Uri.parse(item[1].getPortrait()));

                rankingThird.setVisibility(View.GONE);
                rankingVipThird.setVisibility(View.GONE);
                rankingNameThird.setVisibility(View.GONE);
                rankingScoreThird.setVisibility(View.GONE);
                break;
            case 3:
                rankingVipFist.setVisibility(item[0].getMemberSign() == 1 ? View.VISIBLE : View.GONE);
                rankingScoreFist.setText(String.valueOf(item[0].getScore()));

                if (item[0].getNickName().length() > 8) {
                    rankingNameFist.setText(item[0].getNickName().substring(0, 7) + "...");
                } else {
                    rankingNameFist.setText(item[0].getNickName());
                }
                rankingPortraitFist.setImageURI(Uri.parse(item[0].getPortrait()));

                rankingSecond.setVisibility(View.VISIBLE);
                rankingVipSecond.setVisibility(View.VISIBLE);
                rankingNameSecond.setVisibility(View.VISIBLE);
                rankingScoreSecond.setVisibility(View.VISIBLE);
                rankingVipSecond.setVisibility(item[1].getMemberSign() == 1 ? View.VISIBLE : View.GONE);
                rankingScoreSecond.setText(String.valueOf(item[1].getScore()));
                if (item[1].getNickName().length() > 8) {
                    rankingNameSecond.setText(item[1].getNickName().substring(0, 7) + "...");
                } else {
                    rankingNameSecond.setText(item[1].getNickName());
                }
                rankingPortraitSecond.setImageURI(Uri.parse(item[1].getPortrait()));

                rankingThird.setVisibility(View.VISIBLE);
                rankingVipThird.setVisibility(View.VISIBLE);
                rankingNameThird.setVisibility(View.VISIBLE);
                rankingScoreThird.setVisibility(View.VISIBLE);
                rankingVipThird.setVisibility(item[2].getMemberSign() == 1 ? View.VISIBLE : View.GONE);
                rankingScoreThird.setText(String.valueOf(item[2].getScore()));
                rankingNameThird.setText(item[2].getNickName());
                if (item[2].getNickName().length() > 8) {
                    rankingNameThird.setText(item[2].getNickName().substring(0, 7) + "...");
                } else {
                    rankingNameThird.setText(item[2].getNickName());
                }
                rankingPortraitThird.setImageURI(Uri.parse(item[2].getPortrait()));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_contribution;
    }
}
