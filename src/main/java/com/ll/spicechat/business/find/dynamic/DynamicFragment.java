/*
 * Shows a scrolling feed of posts, which can be narrowed by user, topic or sort type through the
 * two factory methods. The presenter does the loading and reads the filters back through the view
 * getters. This fragment draws each post in the adapter and opens a bottom sheet to delete or
 * report a post. It also fills a header banner with topics, four to a page. The all and nearly
 * buttons change sortType and reload the first page, and re() reloads it with the current filters.
 */
package com.ll.spicechat.business.find.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.Constants;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.spicechat.R;
import com.ll.spicechat.base.BaseFragment;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.business.BigPictureActivity;
import com.ll.spicechat.business.find.dynamic.topic.TopicTypeActivity;
import com.ll.spicechat.business.profire.ComplaintActivity;
import com.ll.spicechat.module.bean.AllPhotoBean;
import com.ll.spicechat.module.bean.DynamicBean;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.ViewUtils;
import com.ll.spicechat.widget.CustomDynamicTopicView;
import com.ll.spicechat.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public  class DynamicFragment extends BaseFragment<DynamicPresenter> implements DynamicContract.View{

    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.nearly)
    RadioButton nearly;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    /**
     * When true, initEventAndData hides both the all and the nearly sort buttons.
     */
    private boolean allNearlyVisibility = false;
    /**
     * These three filters reach the presenter through getUserId, getTopicId and getSortType; each
     * stays an empty string unless a factory method or a sort button sets it.
     */
    private String userId = "";
    private String topicId = "";
    private String sortType = "";
    private BaseQuickAdapter adapter;
    /**
     * Both drawables are created and given bounds in onStart, because setCompoundDrawables draws
     * them using whatever bounds they already have.
     */
    private Drawable praiseDrawable;
    private Drawable unPraiseDrawable;
    /**
     * Assigned only in getHeaderView, so getHeaderView must run before setHeaderData uses the
     * banner.
     */
    private ConvenientBanner convenientBanner;
    private BottomSheetDialog mBottomSheetDialog;

    @BindView(R.id.like)
    RadioButton like;

    /**
     * Only the first userId argument is used; passing none leaves userId empty.
     */
    public static DynamicFragment getInstance(boolean allNearlyVisibility, String ... userId){
        DynamicFragment fragment = new DynamicFragment();
        if(userId != null && userId.length > 0){
            fragment.userId = userId[0];
        }
        fragment.allNearlyVisibility = allNearlyVisibility;
        return fragment;
    }

    /**
     * A null or empty topicId leaves topicId empty, and only the first sortType argument is used.
     */
    public static DynamicFragment getTopicIdInstance(String topicId,boolean allNearlyVisibility, String ... sortType){
        DynamicFragment fragment = new DynamicFragment();
        if(sortType != null && sortType.length > 0){
            fragment.sortType = sortType[0];
        }

        if(topicId != null && topicId.length() > 0){
            fragment.topicId = topicId;
        }
        fragment.allNearlyVisibility = allNearlyVisibility;
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_dynamic;
    }

    @Override
    protected void initEventAndData() {
        if(allNearlyVisibility){
            all.setVisibility(View.GONE);
            nearly.setVisibility(View.GONE);
        }

        // The adapter starts with no data; the presenter fills it through getAdapter.
        adapter = new BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.item_dynamic,null) {
            @Override
            protected void convert(BaseViewHolder helper, DynamicBean item) {

                // The content is the topic name, then a space, then the post text. Only the name
                // is clickable: for "Travel" the span covers characters 0 to 6 and leaves the
                // space at 6 plain.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                spannableStringBuilder.append(item.getTopicDetailsBean().getTopicName()+" ");
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.rgb(254,48,124));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View view) {
                        // Opens the topic page unless the host activity's simple class name is
                        // already TopicTypeActivity, so the same topic page does not open on top
                        // of itself.
                        if (!getAppContext().getClass().getSimpleName().equals("TopicTypeActivity")){
                            Intent intent = new Intent(getAppContext(), TopicTypeActivity.class);
                            intent.putExtra("TopicAllBean",item.getTopicDetailsBean());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getAppContext().startActivity(intent);
                        }
                    }
                },0,item.getTopicDetailsBean().getTopicName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(item.getContent());
                TextView textView= helper.getView(R.id.content);
                // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                ImageUtil.showCircleImg(helper.getView(R.id.user_icon),item.getPortrait());
                // setGone shows a view when its flag is true and removes it otherwise. The
                // translate label switches between its hide and show text to match
                // isShowTranslate. Taps on more, translate, praise and user_icon go to the
                // adapter's item-child click listener.
                helper.setText(R.id.name,item.getNickName())
                        .setText(R.id.time,item.getLongAgo())
                        .setText(R.id.content,spannableStringBuilder)
                        .setText(R.id.content_translate,item.getTranslateContent())
                        .setText(R.id.translate,item.isShowTranslate() ? getString(R.string.text_hint_translate):getString(R.string.text_show_translate))
                        .addOnClickListener(R.id.more)//更多
                        .addOnClickListener(R.id.translate)//动态翻译
                        .addOnClickListener(R.id.praise)
                        .addOnClickListener(R.id.user_icon)
                        .setGone(R.id.content_translate,item.isShowTranslate())
                        .setGone(R.id.translate_loading,item.isShowTranslateLoading())
                        .setGone(R.id.topic_hot,item.getIsHot() == 1);

                ViewUtils.setVipView(helper.getView(R.id.vip_view),item.getMemberSign(),item.getUserId());

                TextView praiseView = helper.getView(R.id.praise);
                //赞
                praiseView.setText(item.getUpVoteCount() > 0 ? String.valueOf(item.getUpVoteCount()) :getString(R.string.text_vote_up));
                // This relies on the bounds set in onStart; drawables without bounds would not
                // show.
                praiseView.setCompoundDrawables(item.isUpVote() ? praiseDrawable : unPraiseDrawable,null,null,null);

                MultiImageView multiImageView = helper.getView(R.id.multi_pic_view);
                multiImageView.setList(item.getImageVos());
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Passes every image of the post plus the tapped index, so the full-screen
                        // viewer opens on the picture that was tapped.
                        List<AllPhotoBean> images = new ArrayList<>();
                        for (DynamicBean.ImageVosBean imagePath : item.getImageVos()) {
                            AllPhotoBean user = new AllPhotoBean();
                            user.setPhotoPath(imagePath.getImageUrl());
                            images.add(user);
                        }
                        Intent intent = new Intent(getAppContext(), BigPictureActivity.class);
                        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) images);
                        intent.putExtra("current_position",position);
                        startActivity(intent);
                    }
                });
            }
        };
        // Shows the refresh indicator before asking the presenter for the first load.
        recyclerView.setRefreshing(true);
        mPresenter.onLoadData();

    }


    @Override
    public void stateError() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so the drawables and their bounds are rebuilt each time the
        // fragment becomes visible.
        unPraiseDrawable = ContextCompat.getDrawable(getAppContext(),R.drawable.icon_found_praise);
        praiseDrawable = ContextCompat.getDrawable(getAppContext(),R.drawable.icon_found_praise2);
        praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
        unPraiseDrawable.setBounds(0, 0, unPraiseDrawable.getMinimumWidth(), unPraiseDrawable.getMinimumHeight());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BaseRecyclerView getBaseRecyclerView() {
        return recyclerView;
    }

    @Override
    public Context getAppContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public View getEmptyView() {
        // Each call inflates a new view with no parent, so callers get a separate instance every
        // time.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        return view;
    }

    @Override
    public View getNotInternet() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.not_internet_layout, null);
        return view;
    }

    @Override
    public View getNotDynamic() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_not_dynamic_layout, null);
        return view;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public void more(DynamicBean dynamicBean, int position) {
        // Builds a new sheet on every call. The photo row is hidden, and the camera row becomes
        // delete when the post's user id equals the stored user id, or report for anyone else's
        // post.
        mBottomSheetDialog = new BottomSheetDialog(getAppContext());
        View view = LayoutInflater.from(getAppContext())
                .inflate(R.layout.dialog_choice_img, null, false);
        ((TextView)view.findViewById(R.id.photo)).setText(getString(R.string.text_follow));
        view.findViewById(R.id.photo).setVisibility(View.GONE);
        view.findViewById(R.id.photo).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        TextView textCamera = view.findViewById(R.id.camera);
        if(dynamicBean.getUserId() == SharedPreferencesUtil.getInstance(getAppContext()).getUserId()){
            textCamera.setText(getString(R.string.dialog_delete));
            textCamera.setOnClickListener(v -> {
                // Passes the list position so the presenter can remove the matching row after
                // deleting.
                mPresenter.deleteDynamic(dynamicBean.getId(),position);
                mBottomSheetDialog.dismiss();
            });
        }else {
            textCamera.setText(getString(R.string.text_report));
            textCamera.setOnClickListener(v -> {
                Intent intent = new Intent(getAppContext(), ComplaintActivity.class);
                intent.putExtra(Constants.EXTRA_KEY,dynamicBean.getId());
                startActivity(intent);
                mBottomSheetDialog.dismiss();
            });
        }

        view.findViewById(R.id.cancel).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

    }

    @Override
    public View getHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_dynamic_topic_layout, null);
        convenientBanner = view.findViewById(R.id.convenientBannerTopic);
        // Asks the presenter for the topics as the header is created; they come back through
        // setHeaderData.
        mPresenter.getHeaderData();
        return view;
    }


    @Override
    public void setHeaderData(List<TopicDetailsBean> dynamicBeans) {
        // Splits the topics into groups of four, one banner page each. The banner then moves to
        // the next page every 5000 ms.
        List<List<TopicDetailsBean>> lists= groupListByQuantity(dynamicBeans,4);
        convenientBanner .setPages(
                CustomDynamicTopicView::new, lists)
                .setPageIndicator(new int[]{R.drawable.shape_white_dot, R.drawable.shap_red_dynamic_header})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                }).startTurning(5000);
    }

    /**
     * 刷新数据
     */
    public void re(){
        // Reloads the first page with whatever filters are set at the moment.
        mPresenter.onLoadFirstData();
    }


    //将集合拆分成指定大小的几个集合
    private List<List<TopicDetailsBean>> groupListByQuantity(List<TopicDetailsBean> list, int quantity) {

        // Returns an empty list for null or empty input. For 10 items with quantity 4, the groups
        // are [0,4), [4,8) and [8,10), the last end being cut to the list size. Each group is a
        // subList view of the source list, not a copy.
        List<List<TopicDetailsBean>> wrapList = new ArrayList<List<TopicDetailsBean>>();

        if (list == null || list.size() == 0) {
            return wrapList;
        }

        int count = 0;
        while (count < list.size()) {
            wrapList.add(list.subList(count, (count + quantity) > list.size() ? list.size() : count + quantity));
            count += quantity;
        }
        return wrapList;
    }

    @OnClick(R.id.all)
    void all(){
        // An empty sortType sends no sort choice, then the first page reloads.
        sortType = "";
        mPresenter.onLoadFirstData();
    }

    @OnClick(R.id.nearly)
    void nearly(){
        // Sets sortType to "3" and reloads from the first page.
        sortType = "3";
        mPresenter.onLoadFirstData();
    }

}
