package com.ll.spicechat.business.find.star;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.base.adapter.DividerGridItemDecoration;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GalleryBean;
import com.ll.spicechat.module.bean.StarBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stars' private (paid) images, opened from the header cell of the star image list: a grid
 * paged like that list, each cell opening the viewer with isFree false, where a picture is bought.
 */
public class PrivateStarImageActivity extends SimpleActivity {

    private BaseRecyclerView recyclerView;
    private final ArrayList<GalleryBean> galleryBeanList = new ArrayList<>();
    private int page = 1;

    /** galleryList type: 5 private images (the free list is 4). */
    protected int getGalleryType() {
        return 5;
    }

    protected int getTitleRes() {
        return R.string.stat_picture_special;
    }

    protected BaseQuickAdapter createAdapter() {
        return new StarImageAdapter(this, null);
    }

    protected Class<?> getDisplayClass() {
        return StarDisplayImageActivity.class;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_list_layout;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.layout));
        ((TextView) findViewById(R.id.title)).setText(getTitleRes());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.init(new GridLayoutManager(this, 2), createAdapter())
                .addOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GalleryBean bean = galleryBeanList.get(position);
                        Intent intent;
                        if (view.getId() == R.id.bottom_layout) {
                            intent = new Intent(mContext, ProfireNewActivity.class);
                            intent.putExtra("user_id", bean.getUserId());
                            intent.putExtra("user_sex", bean.getSex());
                        } else {
                            intent = new Intent(mContext, getDisplayClass());
                            intent.putParcelableArrayListExtra(Constants.EXTRA_KEY, galleryBeanList);
                            intent.putExtra("position", position);
                            intent.putExtra("current_data_page", page);
                            intent.putExtra("isFree", false);
                        }
                        startActivity(intent);
                    }
                })
                .setOnRefreshListener(() -> {
                    page = 1;
                    getData();
                })
                .setOnLoadMoreListener(() -> {
                    page++;
                    getData();
                });
        recyclerView.changeItemDecoration(new DividerGridItemDecoration(2, 28, false));
        getData();
    }

    private void getData() {
        recyclerView.setRefreshing(true);
        Map<String, Object> map = new HashMap<>();
        map.put("head", Tools.getUserHeadHttp(this));
        map.put("type", getGalleryType());
        map.put("page_no", page);
        // The viewer loads its next pages with this size too.
        map.put("page_size", 11);
        addSubscribe(helper.galleryList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<GalleryBean>>>(this) {
                    @Override
                    public void onNext(BaseBean<List<GalleryBean>> bean) {
                        super.onNext(bean);
                        recyclerView.setRefreshing(false);
                        if (bean.getResultCode() != 1) {
                            ToastUtil.shortShow(bean.getResultMessage());
                            if (page > 1) {
                                page--;
                                recyclerView.getAdapter().loadMoreFail();
                            }
                            return;
                        }
                        List<StarBean> items = new ArrayList<>();
                        for (GalleryBean data : bean.getDataCollection()) {
                            StarBean item = new StarBean();
                            item.setItemType(1);
                            item.setData(data);
                            items.add(item);
                        }
                        if (page == 1) {
                            galleryBeanList.clear();
                            galleryBeanList.addAll(bean.getDataCollection());
                            recyclerView.setNewData(items);
                        } else {
                            galleryBeanList.addAll(bean.getDataCollection());
                            recyclerView.addDataList(items);
                            recyclerView.getAdapter().loadMoreComplete();
                        }
                        if (page >= bean.getTotalPage()) {
                            recyclerView.getAdapter().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        recyclerView.setRefreshing(false);
                        if (page > 1) {
                            page--;
                            recyclerView.getAdapter().loadMoreFail();
                        }
                    }
                }));
    }
}
