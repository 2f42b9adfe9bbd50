/*
 * Shows a paged, two-column gallery of type-4 images in a refreshable list, with a fixed header
 * item at position 0. getData requests the page held in page with 11 items per page. setData wraps
 * each GalleryBean in a StarBean of item type 1 and, on page 1, puts a type-0 header first. It
 * also keeps galleryBeanList, the raw items without the header, which is handed to the full-screen
 * viewer. Refresh sets page to 1 and load-more increments it; a failed load decrements it again.
 * pageCount from the last good response decides when load-more ends.
 */
package com.ll.spicechat.business.find.star;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GalleryBean;
import com.ll.spicechat.module.bean.StarBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarChildImageFragment extends SimpleFragment {
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    /**
     * 1-based page cursor for the next or current request.
     */
    private int page = 1;
    /**
     * Total page count taken from the last successful response.
     */
    private int pageCount = 1;
    /**
     * Same order as the list minus the header, so list position p corresponds to index p - 1 here.
     */
    private List<GalleryBean> galleryBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_star_child;
    }

    @Override
    protected void initEventAndData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Starts with no data; getData fills it.
        StarImageAdapter adapter = new StarImageAdapter(getActivity(), null);
        galleryBeanList = new ArrayList<>();
        recyclerView.init(layoutManager, adapter)
                .addOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each list entry is a StarBean built in setData, which wraps the gallery
                        // item that the clicks below read.
                        StarBean bean = (StarBean) adapter.getItem(position);
                        if (view.getId() == R.id.bottom_layout) {
                            Intent intent = new Intent(getActivity(), ProfireNewActivity.class);
                            // The bottom area opens the poster's profile with their user id and
                            // sex.
                            intent.putExtra("user_id", bean.getData().getUserId());
                            intent.putExtra("user_sex", bean.getData().getSex());
                            startActivity(intent);
                        } else if (view.getId() == R.id.picture) {
                            Intent intent = new Intent(getActivity(), StarDisplayImageActivity.class);
                            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY, (ArrayList<? extends Parcelable>) galleryBeanList);
                            // the first list item is a header, not a gallery entry
                            intent.putExtra("position", position - 1);
                            // The viewer also receives the number of the last page loaded so far.
                            intent.putExtra("current_data_page", page);
                            intent.putExtra("isFree", true);
                            startActivity(intent);
                        }
                    }
                })
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Plain item clicks act only on the header: user type 1 gets a toast,
                        // other users open the private image screen.
                        if (position == 0) {
                            if (SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserType() == 1) {
                                ToastUtil.shortShow(getString(R.string.star_tip_1));
                            } else {
                                Intent intent = new Intent(getActivity(), PrivateStarImageActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                })
                .setOnRefreshListener(this::onLoadFirstData)
                .setOnLoadMoreListener(this::onLoadMoreData);
        // Replaces any earlier decoration with a two-column grid divider.
        recyclerView.changeItemDecoration(new DividerGridItemDecoration(2, 28, false));
        recyclerView.setRefreshing(true);
        getData();
    }


    private void getData() {
        recyclerView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(getActivity()));
        map.put("type", 4);
        map.put("page_no", page);
        // With 11 items per page, page 1 shows 12 list entries once the header is added, enough
        // for six full rows of two.
        map.put("page_size", 11);
        addSubscribe(helper.galleryList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<GalleryBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<GalleryBean>> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            // pageCount is updated before setData so its end-of-list check uses
                            // the new total.
                            pageCount = bean.getTotalPage();
                            setData(bean.getDataCollection());
                        } else {
                            recyclerView.setRefreshing(false);
                            ToastUtil.shortShow(bean.getResultMessage());
                            // A failed first page clears the list, while a failed later page keeps
                            // the loaded items. page is rolled back, so the next load-more
                            // asks for the failed page again.
                            if (page == 1) {
                                recyclerView.setNewData(null);
                            } else {
                                page--;
                                recyclerView.getAdapter().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // setData(null) rebuilds the list with the no-network empty view. A failed
                        // later page keeps the loaded items and can be retried.
                        if (page > 1) {
                            page--;
                            recyclerView.getAdapter().loadMoreFail();
                        } else {
                            setData(null);
                        }
                        recyclerView.setRefreshing(false);
                    }
                }));
    }

    /**
     * Refresh always restarts from page 1; setData then replaces the list and galleryBeanList.
     */
    private void onLoadFirstData() {
        page = 1;
        getData();
    }

    /**
     * page is advanced before the request, and the failure paths in getData undo it.
     */
    private void onLoadMoreData() {
        page++;
        getData();
    }

    /**
     * On page 1 the list is replaced: 11 items become 12 entries with the header, and
     * galleryBeanList holds 11. On a later page the items are appended without a header; for
     * example, 5 more items bring galleryBeanList to 16.
     */
    private void setData(List<GalleryBean> data) {
        if (data != null) {
            List<StarBean> starBeans = new ArrayList<>();
            if (page == 1) {
                StarBean starBean = new StarBean();
                starBean.setItemType(0);
                starBeans.add(starBean);
                for (GalleryBean bean : data) {
                    StarBean bean1 = new StarBean();
                    bean1.setItemType(1);
                    bean1.setData(bean);
                    starBeans.add(bean1);
                }
                galleryBeanList.clear();
                galleryBeanList.addAll(data);
                recyclerView.setNewData(starBeans);
            } else {
                for (GalleryBean bean : data) {
                    StarBean bean1 = new StarBean();
                    bean1.setItemType(1);
                    bean1.setData(bean);
                    starBeans.add(bean1);
                }
                galleryBeanList.addAll(data);
                recyclerView.addDataList(starBeans);
                recyclerView.getAdapter().loadMoreComplete();
            }
            // On the last page, such as page 3 of 3, load-more is marked finished.
            if (page == pageCount) {
                recyclerView.getAdapter().loadMoreEnd();
            }
            recyclerView.setRefreshing(false);
            // A single page of results turns load-more off. With more pages it is turned back on
            // and its listener is set again.
            if (pageCount == 1) {
                recyclerView.setEnableLoadMore(false);
                recyclerView.getAdapter().loadMoreEnd();
            } else {
                recyclerView.setEnableLoadMore(true);
                recyclerView.setOnLoadMoreListener(this::onLoadMoreData);
            }
        } else {
            // Only reached from onError. The list is emptied and shows the no-network view; its
            // adapter and click handlers stay. galleryBeanList is left as it was.
            recyclerView.setNewData(null);
            recyclerView.setEmptyView(getNotInternet());
        }

    }

    /**
     * The button scrolls back to the header and reloads from page 1.
     */
    @OnClick(R.id.img_star_replace)
    public void goTop() {
        recyclerView.scrollToPosition(0);
        onLoadFirstData();
    }

    /**
     * Builds a custom dialog: cancel dismisses it, and ok opens the private image screen.
     */
    private void showDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.star_show_dialog_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.ok).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PrivateStarImageActivity.class);
            startActivity(intent);
        });
        TextView tv = dialogView.findViewById(R.id.message);
        tv.setText(LanguageUtil.getStringByApp(getActivity(), R.string.qusetion_popup_tip));
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Inflated with no parent, so each call returns a new view for the empty state.
     */
    public View getNotInternet() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.not_internet_layout, null);
        return view;
    }
}
