/*
 * Drives a paged list of dynamic posts for a view that supplies the query filters, the recycler
 * view, its adapter and the empty-state views. Every load goes through onLoadData, which builds a
 * request from the shared page counter and the view's user id, topic id and sort type.
 * onLoadFirstData resets the counter to 1 and onLoadMoreData advances it first. Responses go to
 * setData, which wires the recycler view the first time: with a header view only when both topic
 * id and user id are empty, and without one through noHeader otherwise. It then replaces or
 * appends the page. Vote and translate clicks patch the clicked item and refresh its row, while
 * getHeaderData separately fetches the topic list for the header.
 */
package com.ll.spicechat.business.find.dynamic;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.ll.spicechat.R;
import com.ll.spicechat.base.RxPresenter;
import com.ll.spicechat.business.profire.ProfireNewActivity;
import com.ll.spicechat.interfaces.TranslateCallback;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.DynamicBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.module.http.RetrofitHelper;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.utils.TranslateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shares the page number and the last queried user id between the request methods and their
 * asynchronous callbacks, which read them back when a response arrives.
 */
public class DynamicPresenter extends RxPresenter<DynamicContract.View> implements DynamicContract.Presenter {

    /**
     * One-based page index sent as pageNo; a failed load-more steps it back so that the next
     * attempt asks for the same page again.
     */
    private int page = 1;
    private RetrofitHelper helper;
    /**
     * Snapshot of the view's user id taken when a request is built; setData compares it with the
     * empty string to choose the header or no-header layout.
     */
    private String userId;

    @Inject
    public DynamicPresenter(RetrofitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLoadMoreData() {
        // The counter is advanced before the request goes out. Example: with page at 2 this asks
        // for page 3, and if that fails onLoadFailed puts it back to 2.
        page++;
        onLoadData();
        Log.e("load_more", "load_more" + page);
    }

    @Override
    public void onLoadFirstData() {
        // With page at 1 the response replaces the list through setNewData instead of appending to
        // it.
        page = 1;
        onLoadData();
    }

    @Override
    public void deleteDynamic(int id, int position) {
        // The row is removed only when the server answers with result code 1; any other answer or
        // an error leaves the list untouched.
        addSubscribe(helper.dynamicDelete(Tools.getUserHeadHttp(mView.getAppContext()), id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>(mView) {
                    @Override
                    public void onNext(BaseBean<Void> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            mView.getAdapter().remove(position);
                        }
                    }
                }));
    }

    @Override
    public void onLoadData() {
        // Page size is fixed at 10; the server's totalPage is later compared with page to decide
        // when load-more ends.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("head", Tools.getUserHeadHttp(mView.getAppContext()));
        map.put("queryUserId", mView.getUserId());
        map.put("topicId", mView.getTopicId());
        map.put("sortType", mView.getSortType());
        // Captured here rather than in the callback, so the layout choice follows the filters that
        // were actually sent.
        userId = mView.getUserId();
        addSubscribe(helper.getDynamicList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<DynamicBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<DynamicBean>> bean) {
                        super.onNext(bean);
                        // Any result code other than 1 is handled like a failure.
                        if (bean.getResultCode() == 1) {
                            setData(bean);
                        } else {
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors are handled the same way as a failed result code.
                        onLoadFailed();
                    }
                }));
    }

    /**
     * A failed load-more steps the page back and marks the load-more as failed. Any other failure
     * goes to setData(null).
     */
    private void onLoadFailed() {
        // A page above 1 means a load-more failed: the counter is rolled back and the adapter
        // shows its load-more failure state. A failure on the first page shows the no-internet
        // view instead.
        if (page > 1) {
            page--;
            mView.getAdapter().loadMoreFail();
        } else {
            setData(null);
        }
    }

    /**
     * Takes a successful response, or null after a first-page failure. With an empty topic id and
     * an empty user id, the list gets the header view and the adapter positions shift by one. Any
     * other filter goes through noHeader.
     */
    private void setData(BaseBean<List<DynamicBean>> bean) {
        if (bean != null) {
            if (mView.getTopicId().equals("")) {
                if (userId.equals("")) {
                    List<DynamicBean> dataCollection = bean.getDataCollection();
                    if (mView != null) {
                        if (mView.getBaseRecyclerView() != null) {
                            // A null adapter means the list has not been wired yet, so listeners,
                            // header and empty view are set up only once, on the first successful
                            // response.
                            if (mView.getBaseRecyclerView().getAdapter() == null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView.getAppContext());
                                mView.getBaseRecyclerView()
                                        .init(linearLayoutManager, mView.getAdapter())
                                        .addOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                            }
                                        })
                                        .addOnItemChildClickListener(new OnItemChildClickListener() {
                                            @Override
                                            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                int id = view.getId();
                                                // The position is an index into the adapter's data.
                                                // The header takes the first row, which is why the
                                                // calls below refresh position + 1.
                                                DynamicBean item = (DynamicBean) adapter.getData().get(position);
                                                switch (id) {
                                                    case R.id.user_icon: {//跳转个人主页
                                                        Intent intent = new Intent(mView.getAppContext(), ProfireNewActivity.class);
                                                        intent.putExtra("user_id", item.getUserId());
                                                        mView.getAppContext().startActivity(intent);
                                                        break;
                                                    }
                                                    case R.id.praise: {//点赞和取消点赞
                                                        if (item.isUpVote()) {
                                                            // Passing true tells the vote callbacks to add one
                                                            // to the position when refreshing the row.
                                                            cancelUpVote(item.getId(), position, true);
                                                        } else {
                                                            upVote(item.getId(), position, true);
                                                        }
                                                        break;
                                                    }
                                                    case R.id.more: {//更多
                                                        mView.more(item, position);
                                                        break;
                                                    }
                                                    case R.id.translate: {//翻译
                                                        item.isTranslate();
                                                        item.setShowTranslateLoading(true);
                                                        // Refreshes the row one below the data index to
                                                        // account for the header, so the loading indicator
                                                        // shows before translation starts.
                                                        adapter.notifyItemChanged(position + 1);
                                                        translate(position, true);
                                                    }

                                                }
                                            }
                                        })
                                        .setOnRefreshListener(() -> onLoadFirstData())
                                        .removeItemDecoration()
                                        .addHeaderView(mView.getHeaderView())
                                        .setEmptyView(mView.getNotDynamic());
                                mView.getBaseRecyclerView().setRefreshing(false);
                            }
                            // The first page replaces the data. Later pages are appended and the
                            // pending load-more is marked complete.
                            if (page == 1) {
                                mView.getBaseRecyclerView().setNewData(dataCollection);
                            } else {
                                mView.getBaseRecyclerView().addDataList(dataCollection);
                                mView.getAdapter().loadMoreComplete();
                            }
                            // Example: with totalPage 3, the response for page 3 ends load-more,
                            // so no fourth request is made.
                            if (page == bean.getTotalPage()) {
                                mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
                            }
                            mView.getBaseRecyclerView().setRefreshing(false);
                            // A single-page result turns load-more off. Otherwise it is turned on
                            // and the listener is attached again on every response.
                            if (bean.getTotalPage() == 1) {
                                mView.getBaseRecyclerView().setEnableLoadMore(false);
                                mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
                            } else {
                                mView.getBaseRecyclerView().setEnableLoadMore(true);
                                mView.getBaseRecyclerView().setOnLoadMoreListener(() -> onLoadMoreData());
                            }
                        }
                    } else {
                        noHeader(bean);
                    }
                } else {
                    noHeader(bean);
                }
            } else {
                noHeader(bean);
            }
        } else {
            // Reached only after a first-page failure. The list is initialised with listeners that
            // do nothing, no header and the no-internet empty view, and no data is set, so the
            // refresh gesture is the way back to onLoadFirstData.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView.getAppContext());
            mView.getBaseRecyclerView()
                    .init(linearLayoutManager, mView.getAdapter())
                    .addOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    })
                    .addOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    })
                    .setOnRefreshListener(() -> onLoadFirstData())
                    .removeItemDecoration()
                    .setEmptyView(mView.getNotInternet());
            mView.getBaseRecyclerView().setRefreshing(false);
        }
    }

    /**
     * On result code 1, marks the item at the data position as voted and raises its count by one.
     * The header flag picks the row to refresh: with a header, data index 4 refreshes row 5. Any
     * other result code leaves the item unchanged.
     */
    private void upVote(int id, int position, boolean header) {
        addSubscribe(helper.dynamicUpVote(Tools.getUserHeadHttp(mView.getAppContext()), id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>(mView) {
                    @Override
                    public void onNext(BaseBean<Void> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            ((DynamicBean) mView.getAdapter().getItem(position)).setUpVote(true);
                            ((DynamicBean) mView.getAdapter().getItem(position)).setUpVoteCount(((DynamicBean) mView.getAdapter().getItem(position)).getUpVoteCount() + 1);
                            if (header) {
                                mView.getAdapter().notifyItemChanged(position + 1);
                            } else {
                                mView.getAdapter().notifyItemChanged(position);
                            }
                        }
                    }
                }));
    }

    /**
     * Mirror of upVote: on result code 1 clears the vote flag and lowers the count by one, then
     * refreshes the same row upVote would.
     */
    private void cancelUpVote(int id, int position, boolean header) {
        addSubscribe(helper.dynamicCancelVote(Tools.getUserHeadHttp(mView.getAppContext()), id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Void>>(mView) {
                    @Override
                    public void onNext(BaseBean<Void> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            ((DynamicBean) mView.getAdapter().getItem(position)).setUpVote(false);
                            ((DynamicBean) mView.getAdapter().getItem(position)).setUpVoteCount(((DynamicBean) mView.getAdapter().getItem(position)).getUpVoteCount() - 1);
                            if (header) {
                                mView.getAdapter().notifyItemChanged(position + 1);
                            } else {
                                mView.getAdapter().notifyItemChanged(position);
                            }
                        }
                    }
                }));
    }


    /**
     * Reads the item once and keeps that object for the callback, so the result is written to the
     * item that was clicked. The target language is the stored user's language code, or "en" when
     * it is null.
     */
    private void translate(int position, boolean header) {
        DynamicBean body = (DynamicBean) mView.getAdapter().getItem(position);
        UserBean userBean = SharedPreferencesUtil.getInstance(mView.getAppContext()).getUserBean();
        TranslateCallback translateCallback = new TranslateCallback() {

            @Override
            public void onTranslateDone(String result) {
                Log.e("翻译结果", String.valueOf(result));
                // On a null result the original content is used as the translated text, so the
                // loading indicator still clears and the row still switches state.
                if (result != null) {
                    body.setTranslate(true);
                    body.setShowTranslateLoading(false);
                    body.setTranslateContent(result);
                    // Each completed translation flips the shown or hidden state, so tapping
                    // translate again alternates between the two texts.
                    body.setShowTranslate(!body.isShowTranslate());
                    if (header) {
                        mView.getAdapter().notifyItemChanged(position + 1);
                    } else {
                        mView.getAdapter().notifyItemChanged(position);
                    }
                } else {
                    body.setTranslate(true);
                    body.setShowTranslateLoading(false);
                    body.setTranslateContent(body.getContent());
                    body.setShowTranslate(!body.isShowTranslate());
                    if (header) {
                        mView.getAdapter().notifyItemChanged(position + 1);
                    } else {
                        mView.getAdapter().notifyItemChanged(position);
                    }
                }
            }
        };

        if (userBean.getLangCode() != null) {
            if (userBean.getLangCode().equals("en")) {
            } else if (userBean.getLangCode().equals("cn")) {
            } else if (userBean.getLangCode().equals("in")) {
            }
        }
        // The source language is left as "auto", so only the target language depends on the user
        // profile.
        new TranslateUtil().translate(mView.getAppContext(), "auto", userBean.getLangCode() == null ? "en" : userBean.getLangCode(), body.getContent(), translateCallback);
    }

    @Override
    public void getHeaderData() {
        // Loads all topics for the header; a failure code or a network error both hand null to the
        // view.
        addSubscribe(helper.getAllTopics(Tools.getUserHeadHttp(mView.getAppContext()))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<TopicDetailsBean>>>(mView) {
                    @Override
                    public void onNext(BaseBean<List<TopicDetailsBean>> bean) {
                        super.onNext(bean);
                        if (bean.getResultCode() == 1) {
                            List<TopicDetailsBean> dataCollection = bean.getDataCollection();
                            // The list goes to the view only after a placeholder topic has been
                            // put at its front.
                            List<TopicDetailsBean> dataCollections = dynamicTopicAll(dataCollection);
                            mView.setHeaderData(dataCollections);
                        } else {
                            mView.setHeaderData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setHeaderData(null);
                    }
                }));
    }

    /**
     * Inserts a topic with id -1 at index 0 of the given list and returns that same list. Example:
     * [A, B] becomes [placeholder, A, B]. The list must accept add.
     */
    private List<TopicDetailsBean> dynamicTopicAll(List<TopicDetailsBean> dataCollection) {
        TopicDetailsBean topicDetailsBean = new TopicDetailsBean();
        topicDetailsBean.setId(-1);
        dataCollection.add(0, topicDetailsBean);
        return dataCollection;
    }

    /**
     * Same paging and load-more logic as setData, but the list is wired without a header view.
     * Vote and translate calls pass false, so rows are refreshed at their own data position.
     */
    private void noHeader(BaseBean<List<DynamicBean>> bean) {
        List<DynamicBean> dataCollection = bean.getDataCollection();
        if (mView != null) {
            if (mView.getBaseRecyclerView() != null) {
                // As in setData, the listeners are attached only when the adapter is still unset.
                if (mView.getBaseRecyclerView().getAdapter() == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView.getAppContext());
                    mView.getBaseRecyclerView()
                            .init(linearLayoutManager, mView.getAdapter())
                            .addOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }
                            })
                            .addOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    int id = view.getId();
                                    DynamicBean item = (DynamicBean) adapter.getData().get(position);
                                    switch (id) {
                                        case R.id.user_icon: {//跳转个人主页
                                            Intent intent = new Intent(mView.getAppContext(), ProfireNewActivity.class);
                                            intent.putExtra("user_id", item.getUserId());
                                            mView.getAppContext().startActivity(intent);
                                            break;
                                        }
                                        case R.id.praise: {//点赞和取消点赞
                                            if (item.isUpVote()) {
                                                cancelUpVote(item.getId(), position, false);
                                            } else {
                                                upVote(item.getId(), position, false);
                                            }
                                            break;
                                        }
                                        case R.id.more: {//更多
                                            mView.more(item, position);
                                            break;
                                        }
                                        case R.id.translate: {//翻译
                                            item.isTranslate();
                                            item.setShowTranslateLoading(true);
                                            // No header here, so the clicked row itself is
                                            // refreshed.
                                            adapter.notifyItemChanged(position);
                                            translate(position, false);
                                        }

                                    }
                                }
                            })
                            .setOnRefreshListener(() -> onLoadFirstData())
                            .removeItemDecoration()
                            .setEmptyView(mView.getNotDynamic());
                }
                if (page == 1) {
                    mView.getBaseRecyclerView().setNewData(dataCollection);
                } else {
                    mView.getBaseRecyclerView().addDataList(dataCollection);
                    mView.getAdapter().loadMoreComplete();
                }
                // The load-more end check works the same way as in setData: once page reaches
                // totalPage, no further page is requested.
                if (page == bean.getTotalPage()) {
                    mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
                }
                mView.getBaseRecyclerView().setRefreshing(false);
                if (bean.getTotalPage() == 1) {
                    mView.getBaseRecyclerView().setEnableLoadMore(false);
                    mView.getBaseRecyclerView().getAdapter().loadMoreEnd();
                } else {
                    mView.getBaseRecyclerView().setEnableLoadMore(true);
                    mView.getBaseRecyclerView().setOnLoadMoreListener(() -> onLoadMoreData());
                }
            }
        }
    }
}
