/*
 * Shows a paged contribution ranking for one host inside a popup, with tabs that switch the list
 * type between "1", "2" and "3". Each request carries the current type and page number. When the
 * response still matches that state, page 1 puts its first three entries into a podium header and
 * the rest into the list, while later pages are appended to the list. The fields rankingType,
 * pageNo and totalPage are shared by the tab handlers, the refresh and load-more listeners and the
 * response callbacks. The constructor issues the first request as soon as the adapter is in place.
 */
package com.ll.spicechat.business.liveroom.view.popup;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.model.LiveRoomApiService;
import com.ll.spicechat.business.liveroom.model.LiveRoomViewModel;
import com.ll.spicechat.databinding.PopupLiveRankingBinding;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.popup.BasePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 直播间排行榜弹窗
 */
public class LiveRankingPopupWindow extends BasePopupWindow<String, PopupLiveRankingBinding> {

    private Context mContext;
    private LiveRoomViewModel viewModel;
    private String hostUserId;
    /**
     * Sent as listType; "1" is the starting type, matching the daily marker the constructor makes
     * visible, and the tab handlers set it to "1", "2" or "3".
     */
    private String rankingType="1";
    /**
     * One-based page of the most recent request. Tab switches and refresh reset it to 1, load more
     * increments it, and a failed later page decrements it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Taken from the last accepted response, and 0 until one arrives, so load more does nothing
     * before the first page has loaded.
     */
    private int totalPage;

    /**
     * Builds the list and its listeners, then fires the first page-1 request for type "1". The
     * no-op listener on liveRanking makes that view clickable, so taps on it are consumed there
     * rather than passed to the views behind it.
     */
    public LiveRankingPopupWindow(Context context,String hostUserId) {
        super(context);
        mContext = context;
        this.hostUserId = hostUserId;
        binding.dailyView.setVisibility(View.VISIBLE);
        binding.liveRanking.setOnClickListener(v -> {});

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The adapter starts with no data; setNewData fills it once the page-1 response arrives.
        binding.recyclerView.init(manager,
                new BaseQuickAdapter<LiveRoomBean, BaseViewHolder>(R.layout.item_live_contribution, null) {
                    @Override
                    protected void convert(BaseViewHolder helper, LiveRoomBean item) {
                        // The rank label is offset by 4 from the layout position because the first
                        // three entries of page 1 are moved into the header and never reach this list.
                        helper.setText(R.id.contribution_num, String.valueOf(helper.getLayoutPosition() + 4))
                                .setText(R.id.user_name, String.valueOf(item.getNickName()))
                                .setText(R.id.user_scored, String.valueOf(item.getScore()));
                        SimpleDraweeView simpleDraweeView = helper.getView(R.id.user_portrait);
                        simpleDraweeView.setImageURI(Uri.parse(item.getPortrait()));
                        // With BaseQuickAdapter, setGone(id, true) shows the view, so the VIP
                        // badge appears only when memberSign is 1.
                        helper.setGone(R.id.contribution_vip, item.getMemberSign() == 1);
                    }

                }
        ).setOnLoadMoreListener(() -> loadMoreListener()).setOnRefreshListener(() -> refreshListener());
        // Starts with the refresh indicator off; the request from initData clears it again when it
        // completes.
        binding.recyclerView.setRefreshing(false);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_live_ranking;
    }

    @Override
    protected void showAboveAnchor(View v) {

    }

    @Override
    protected void showBelowAnchor(View v) {

    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Sends a request for the current rankingType and pageNo, then binds the three tab listeners
     * again. Each tab sets its type, shows only its own marker view, resets pageNo to 1 before
     * re-entering here, and so always loads page 1 of the new type.
     */
    private void initData() {
        initDataObserver();
        binding.daily.setOnClickListener(v->{
            rankingType="1";
            binding.weeklyView.setVisibility(View.GONE);
            binding.monthlyView.setVisibility(View.GONE);
            binding.dailyView.setVisibility(View.VISIBLE);
            pageNo = 1;
            initData();
        });
        binding.weekly.setOnClickListener(v->{
            rankingType="2";
            binding.dailyView.setVisibility(View.GONE);
            binding.monthlyView.setVisibility(View.GONE);
            binding.weeklyView.setVisibility(View.VISIBLE);
            pageNo = 1;
            initData();
        });
        binding.monthly.setOnClickListener(v->{
            rankingType="3";
            binding.weeklyView.setVisibility(View.GONE);
            binding.dailyView.setVisibility(View.GONE);
            binding.monthlyView.setVisibility(View.VISIBLE);
            pageNo = 1;
            initData();
        });
    }

    /**
     * Advances only while pages remain. With totalPage 3 and pageNo 2, it requests page 3; once
     * pageNo is 3, further load-more calls send nothing.
     */
    private void loadMoreListener() {
        if (totalPage > pageNo) {
            pageNo++;
            initData();
        }
    }

    /**
     * Going back to page 1 sends the response through the page-1 branch, which rebuilds the header
     * and replaces the whole list.
     */
    private void refreshListener() {
        pageNo = 1;
        initData();
    }

    /**
     * Builds the request from the shared fields and runs it on the io scheduler with callbacks on
     * the main thread. The subscription goes into the base class's composite disposable.
     */
    private void initDataObserver() {
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(DefaultApplication.getInstance()));
        map.put("listType", rankingType);
        map.put("userId", hostUserId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Snapshots taken at request time, so the callbacks can tell whether a tab switch, refresh
        // or load more has moved the state on since this request was sent.
        final int requestPage = pageNo;
        final String requestType = rankingType;
        getComDisposable().add(LiveRoomApiService.INSTANCE.getLiveRoomContributionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveRoomBeanBaseBaseBeanFacePageBean -> {
                            // Drops stale responses. Suppose a request for type "1" page 1 is
                            // still in flight when the user taps the weekly tab: rankingType
                            // becomes "2", that response's requestType "1" no longer matches, and
                            // it changes nothing.
                            if (requestPage != pageNo || !requestType.equals(rankingType)) return;
                            // Stored before branching because both branches read totalPage to
                            // decide whether more pages remain.
                            totalPage = liveRoomBeanBaseBaseBeanFacePageBean.getTotalPage();
                            if (pageNo == 1) {
                                if (liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection() != null) {
                                    // Up to three leading entries go to the header and are removed
                                    // from the response list, so the list starts at rank 4. For
                                    // example, 10 entries give a header of 3 and a list of 7; 2
                                    // entries give a header of 2 and an empty list; 0 entries
                                    // switch to the empty state.
                                    switch (liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().size()) {
                                        case 0:
                                            setHeaderView();
                                            break;
                                        case 1:
                                            setHeaderView(liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().get(0));
                                            // The removal mutates the response list in place
                                            // before it is handed to setNewData.
                                            liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().remove(0);
                                            break;
                                        case 2:
                                            setHeaderView(liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().get(0), liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().get(1));
                                            liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().subList(0, 2).clear();
                                            break;
                                        default:
                                            setHeaderView(liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().get(0), liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().get(1), liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().get(2));
                                            // Clearing the subList view removes the first three
                                            // elements from the backing list itself.
                                            liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection().subList(0, 3).clear();
                                            break;
                                    }
                                } else {
                                    // A missing collection is shown the same way as an empty page.
                                    setHeaderView();
                                }
                                binding.recyclerView.setNewData(liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection());
                                // Load more stays off when everything fits on one page, for
                                // example with totalPage 1 and pageNo 1.
                                binding.recyclerView.setEnableLoadMore(totalPage > pageNo);
                            } else {
                                // Later pages are appended whole; only page 1 feeds the header.
                                binding.recyclerView.addDataList(liveRoomBeanBaseBaseBeanFacePageBean.getDataCollection());
                                // Marks this load as finished so the adapter can ask for the next
                                // page, or as the end at the last page.
                                if (totalPage > pageNo) binding.recyclerView.getAdapter().loadMoreComplete();
                                else binding.recyclerView.getAdapter().loadMoreEnd();
                            }
                            // Runs after either branch, so a pull-to-refresh indicator is always
                            // cleared by an accepted response.
                            binding.recyclerView.setRefreshing(false);
                        },
                        throwable -> {
                            // The same staleness check as on success, so an outdated failure
                            // cannot roll back a newer pageNo.
                            if (requestPage != pageNo || !requestType.equals(rankingType)) return;
                            binding.recyclerView.setRefreshing(false);
                            // A failed later page steps pageNo back, so the next load more asks
                            // for the same page again. A failed page 1 leaves the header and list
                            // as they were.
                            if (pageNo > 1) {
                                pageNo--;
                                binding.recyclerView.getAdapter().loadMoreFail();
                            }
                        }
                )
        );
    }

    /**
     * Lays out the podium header from zero to three entries. With none, it hides the header and
     * list and shows the empty views. With one to three, it fills that many slots in rank order
     * and hides the remaining slots.
     */
    private void setHeaderView(LiveRoomBean... liveRoomBean) {
        switch (liveRoomBean.length) {
            case 0:
                binding.rankingFist.setVisibility(View.GONE);
                binding.rankingFistVip.setVisibility(View.GONE);
                binding.rankingFistName.setVisibility(View.GONE);
                binding.rankingFistScore.setVisibility(View.GONE);
                binding.fistDiamond.setVisibility(View.GONE);
                binding.fistScore.setVisibility(View.GONE);
                binding.rankingSecond.setVisibility(View.GONE);
                binding.rankingSecondVip.setVisibility(View.GONE);
                binding.rankingSecondName.setVisibility(View.GONE);
                binding.rankingSecondScore.setVisibility(View.GONE);
                binding.secondDiamond.setVisibility(View.GONE);
                binding.secondScore.setVisibility(View.GONE);
                binding.rankingThird.setVisibility(View.GONE);
                binding.rankingThirdVip.setVisibility(View.GONE);
                binding.rankingThirdName.setVisibility(View.GONE);
                binding.rankingThirdScore.setVisibility(View.GONE);
                binding.thirdDiamond.setVisibility(View.GONE);
                binding.thirdScore.setVisibility(View.GONE);
                // The background and list are hidden together with the header, so only the empty
                // image and text remain on screen.
                binding.bg.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.empty.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.empty.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.fistDiamond.setVisibility(View.VISIBLE);
                binding.rankingFistPortrait.setVisibility(View.VISIBLE);
                binding.rankingFist.setVisibility(View.VISIBLE);
                binding.rankingFistName.setVisibility(View.VISIBLE);
                binding.rankingFistScore.setVisibility(View.VISIBLE);
                binding.rankingFistVip.setVisibility(View.VISIBLE);
                binding.bg.setVisibility(View.VISIBLE);
                binding.fistScore.setVisibility(View.VISIBLE);
                // This overrides the VISIBLE set a few lines above; the badge finally shows only
                // when memberSign is 1.
                binding.rankingFistVip.setVisibility(liveRoomBean[0].getMemberSign()==1?View.VISIBLE:View.GONE);
                binding.rankingFistScore.setText(String.valueOf(liveRoomBean[0].getScore()));
                // Names longer than 8 characters are cut to their first 7 plus "...". For example,
                // a 9-character name shows 7 characters and the ellipsis, while an 8-character
                // name is shown whole.
                if (liveRoomBean[0].getNickName().length() > 8) {
                    binding.rankingFistName.setText(liveRoomBean[0].getNickName().substring(0, 7) + "...");
                } else {
                    binding.rankingFistName.setText(liveRoomBean[0].getNickName());
                }
                binding.rankingFistPortrait.setImageURI(Uri.parse(liveRoomBean[0].getPortrait()));

                // The slot views keep whatever an earlier call put in them, such as a previous tab
                // with three entries. They are hidden here so no old second or third place stays
                // visible.
                binding.rankingSecond.setVisibility(View.GONE);
                binding.rankingSecondVip.setVisibility(View.GONE);
                binding.rankingSecondName.setVisibility(View.GONE);
                binding.rankingSecondScore.setVisibility(View.GONE);
                binding.secondDiamond.setVisibility(View.GONE);
                binding.secondScore.setVisibility(View.GONE);
                binding.rankingThird.setVisibility(View.GONE);
                binding.rankingThirdVip.setVisibility(View.GONE);
                binding.rankingThirdName.setVisibility(View.GONE);
                binding.rankingThirdScore.setVisibility(View.GONE);
                binding.thirdDiamond.setVisibility(View.GONE);
                binding.thirdScore.setVisibility(View.GONE);
                break;
            case 2:
                binding.empty.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.fistDiamond.setVisibility(View.VISIBLE);
                binding.rankingFistPortrait.setVisibility(View.VISIBLE);
                binding.rankingFist.setVisibility(View.VISIBLE);
                binding.rankingFistName.setVisibility(View.VISIBLE);
                binding.rankingFistScore.setVisibility(View.VISIBLE);
                binding.rankingFistVip.setVisibility(View.VISIBLE);
                binding.bg.setVisibility(View.VISIBLE);
                binding.fistScore.setVisibility(View.VISIBLE);
                binding.rankingFistVip.setVisibility(liveRoomBean[0].getMemberSign()==1?View.VISIBLE:View.GONE);
                binding.rankingFistScore.setText(String.valueOf(liveRoomBean[0].getScore()));
                if (liveRoomBean[0].getNickName().length() > 8) {
                    binding.rankingFistName.setText(liveRoomBean[0].getNickName().substring(0, 7) + "...");
                } else {
                    binding.rankingFistName.setText(liveRoomBean[0].getNickName());
                }                binding.rankingFistPortrait.setImageURI(Uri.parse(liveRoomBean[0].getPortrait()));

                // Slot 2 is made visible before its data is applied, because a previous call with
                // fewer entries may have hidden it.
                binding.rankingSecond.setVisibility(View.VISIBLE);
                binding.rankingSecondVip.setVisibility(View.VISIBLE);
                binding.rankingSecondName.setVisibility(View.VISIBLE);
                binding.rankingSecondScore.setVisibility(View.VISIBLE);
                binding.secondDiamond.setVisibility(View.VISIBLE);
                binding.secondScore.setVisibility(View.VISIBLE);
                // As for slot 1, memberSign decides the badge's final visibility.
                binding.rankingSecondVip.setVisibility(liveRoomBean[1].getMemberSign()==1?View.VISIBLE:View.GONE);
                binding.rankingSecondScore.setText(String.valueOf(liveRoomBean[1].getScore()));
                if (liveRoomBean[1].getNickName().length() > 8) {
                    binding.rankingSecondName.setText(liveRoomBean[1].getNickName().substring(0, 7) + "...");
                } else {
                    binding.rankingSecondName.setText(liveRoomBean[1].getNickName());
                }                binding.rankingSecondPortrait.setImageURI(Uri.parse(liveRoomBean[1].getPortrait()));

                // Hidden for the same reason: a slot 3 left from an earlier three-entry render
                // must not remain visible.
                binding.rankingThird.setVisibility(View.GONE);
                binding.rankingThirdVip.setVisibility(View.GONE);
                binding.rankingThirdName.setVisibility(View.GONE);
                binding.rankingThirdScore.setVisibility(View.GONE);
                binding.thirdDiamond.setVisibility(View.GONE);
                binding.thirdScore.setVisibility(View.GONE);
                break;
            case 3:
                binding.empty.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.fistDiamond.setVisibility(View.VISIBLE);
                binding.rankingFistPortrait.setVisibility(View.VISIBLE);
                binding.rankingFist.setVisibility(View.VISIBLE);
                binding.rankingFistName.setVisibility(View.VISIBLE);
                binding.rankingFistScore.setVisibility(View.VISIBLE);
                binding.rankingFistVip.setVisibility(View.VISIBLE);
                binding.bg.setVisibility(View.VISIBLE);
                binding.fistScore.setVisibility(View.VISIBLE);
                binding.rankingFistVip.setVisibility(liveRoomBean[0].getMemberSign()==1?View.VISIBLE:View.GONE);
                binding.rankingFistScore.setText(String.valueOf(liveRoomBean[0].getScore()));
                if (liveRoomBean[0].getNickName().length() > 8) {
                    binding.rankingFistName.setText(liveRoomBean[0].getNickName().substring(0, 7) + "...");
                } else {
                    binding.rankingFistName.setText(liveRoomBean[0].getNickName());
                }                binding.rankingFistPortrait.setImageURI(Uri.parse(liveRoomBean[0].getPortrait()));

                binding.rankingSecond.setVisibility(View.VISIBLE);
                binding.rankingSecondVip.setVisibility(View.VISIBLE);
                binding.rankingSecondName.setVisibility(View.VISIBLE);
                binding.rankingSecondScore.setVisibility(View.VISIBLE);
                binding.secondDiamond.setVisibility(View.VISIBLE);
                binding.secondScore.setVisibility(View.VISIBLE);
                binding.rankingSecondVip.setVisibility(liveRoomBean[1].getMemberSign()==1?View.VISIBLE:View.GONE);
                binding.rankingSecondScore.setText(String.valueOf(liveRoomBean[1].getScore()));
                if (liveRoomBean[1].getNickName().length() > 8) {
                    binding.rankingSecondName.setText(liveRoomBean[1].getNickName().substring(0, 7) + "...");
                } else {
                    binding.rankingSecondName.setText(liveRoomBean[1].getNickName());
                }                binding.rankingSecondPortrait.setImageURI(Uri.parse(liveRoomBean[1].getPortrait()));

                // All slot 3 views are shown again, since an earlier zero-, one- or two-entry
                // render hid them.
                binding.rankingThird.setVisibility(View.VISIBLE);
                binding.rankingThirdVip.setVisibility(View.VISIBLE);
                binding.rankingThirdName.setVisibility(View.VISIBLE);
                binding.rankingThirdScore.setVisibility(View.VISIBLE);
                binding.thirdDiamond.setVisibility(View.VISIBLE);
                binding.thirdScore.setVisibility(View.VISIBLE);
                binding.rankingThirdVip.setVisibility(liveRoomBean[2].getMemberSign()==1?View.VISIBLE:View.GONE);
                binding.rankingThirdScore.setText(String.valueOf(liveRoomBean[2].getScore()));
                // The truncation check below sets the final text, so this assignment only lasts
                // for names of 8 characters or fewer.
                binding.rankingThirdName.setText(liveRoomBean[2].getNickName());
                if (liveRoomBean[2].getNickName().length() > 8) {
                    binding.rankingThirdName.setText(liveRoomBean[2].getNickName().substring(0, 7) + "...");
                } else {
                    binding.rankingThirdName.setText(liveRoomBean[2].getNickName());
                }                binding.rankingThirdPortrait.setImageURI(Uri.parse(liveRoomBean[2].getPortrait()));
                break;
        }

    }

}
