/*
 * Shows a two-level speech language picker and returns the tapped language to its caller. The
 * server list from getLanguagesEntity fills languageTypeList with groups, and each group carries
 * its own languages in getList(). Tapping a group shows its languages in languageList and marks as
 * selected only the groups that share its id. Tapping a language returns it under "data" with
 * result code 10086 and finishes. Back finishes without a result. The "data" extra, when present,
 * decides which group starts highlighted.
 */
package com.ll.spicechat.business.me.setting;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.entity.SpeechTypeBean;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.Tools;

import java.util.List;

public class SpeechLanguageActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.language_type_list)
    BaseRecyclerView languageTypeList;
    @BindView(R.id.language_list)
    BaseRecyclerView languageList;

    /**
     * The language passed in by the caller; only its parentId is used, to highlight the matching
     * group once the list loads.
     */
    private SpeechTypeBean currentBean;

    @Override
    protected void initEventAndData() {
        // Offsets the title layout below the status bar for immersive display.
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_set_speech));
        currentBean=(SpeechTypeBean) getIntent().getSerializableExtra("data");
        languageTypeList.init(getLanguageTypeAdapter(),false)
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SpeechTypeBean emptyBean= (SpeechTypeBean) adapter.getItem(position);
                        languageList.setNewData(emptyBean.getList());
                        // Selection is recomputed over every group, so only groups with the tapped
                        // id stay highlighted; notifyDataSetChanged then redraws their
                        // backgrounds.
                        for (SpeechTypeBean bean : ((List<SpeechTypeBean>)adapter.getData())) {
                            if(emptyBean.getId()==bean.getId()){
                                bean.setSelect(true);
                            }else{
                                bean.setSelect(false);
                            }
                        }
                        languageTypeList.notifyDataSetChanged();
                    }
                }).removeItemDecoration();
        languageList.init(getLanguageAdapter(),false)
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped entry becomes SettingSpeechActivity's currentBean, because
                        // 10086 is the result code that it checks for request 10010.
                        SpeechTypeBean emptyBean= (SpeechTypeBean) adapter.getItem(position);
                        Intent intent=new Intent();
                        intent.putExtra("data",emptyBean);
                        setResult(10086,intent);
                        finish();
                    }
                }).removeItemDecoration();
        get();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_speech_language;
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
       finish();
    }

    private BaseQuickAdapter getLanguageTypeAdapter() {
        return new BaseQuickAdapter<SpeechTypeBean, BaseViewHolder>(R.layout.item_speech_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, SpeechTypeBean item) {
                // Selected groups are drawn on #FE307C and the others on #13131D; the select flag
                // is set in the group click handler and in get().
                helper.setText(R.id.language_name,item.getLanguageName());
                ((TextView) helper.getView(R.id.language_name)).setBackgroundColor(Color.parseColor(item.isSelect()?"#FE307C":"#13131D"));
            }
        };
    }

    private BaseQuickAdapter getLanguageAdapter() {
        return new BaseQuickAdapter<SpeechTypeBean, BaseViewHolder>(R.layout.item_speech_type, null) {
            @Override
            protected void convert(BaseViewHolder helper, SpeechTypeBean item) {
                // Every language row shares one background, and no selection is drawn in this
                // list.
                helper.setText(R.id.language_name,item.getLanguageName());
               ((TextView) helper.getView(R.id.language_name)).setBackgroundColor(Color.parseColor("#171924"));
            }
        };
    }

    private void get(){
        // Runs once per screen open, and nothing is shown unless the result code is 1.
        addSubscribe(DefaultApplication.getAppComponent().retrofitHelper()
                .getLanguagesEntity(Tools.getUserHeadHttp(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<List<SpeechTypeBean>>>() {                        @Override
                        public void onNext(BaseBean<List<SpeechTypeBean>> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getResultCode() == 1) {
                            List<SpeechTypeBean> beans=baseBean.getDataCollection();
                            // With a current language, every group whose id equals its
                            // parentId is highlighted. Without one, the first group is
                            // highlighted.
                            if(currentBean!=null){
                                for (SpeechTypeBean bean : beans) {
                                    if(bean.getId()==currentBean.getParentId()){
                                        bean.setSelect(true);
                                    }
                                }
                            }else{
                                beans.get(0).setSelect(true);
                            }
                            languageTypeList.setNewData(beans);
                            // languageList starts with the languages of the group at index 0.
                            languageList.setNewData(baseBean.getDataCollection().get(0).getList());
                        }
                    }

                }));
    }

}
