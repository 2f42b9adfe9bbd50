/*
 * A language picker. It builds a fixed list of eight languages, marks the one matching the stored
 * user code, and shows them with a state image whose visibility follows each item's current flag.
 * Tapping a row makes it the only current item and records it in currentBean. Save sends a
 * normalized code to the server and stores it locally only on success. Regardless of the reply, it
 * maps the code to an index, applies that locale and restarts the main activity. Nothing is saved
 * until a row has been tapped.
 */
package com.ll.spicechat.business.me.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.bean.LanguageBean;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SettingLanguageActivity extends SimpleActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu)
    TextView mMenu;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.layout)
    View layout;

    private int currentId = 1;//当前语言
    private ArrayList<LanguageBean> languageList;
    /**
     * Stays null until a row is tapped, so save does nothing even when the stored language is
     * already marked.
     */
    private LanguageBean currentBean;

    @Override
    protected int getLayout() {
        return R.layout.act_setting_language;
    }

    @Override
    protected void initEventAndData() {
        // May be null; the marking loop below skips everything in that case and leaves English
        // marked.
        UserBean userBean = SharedPreferencesUtil.getInstance(this).getUserBean();
        helper = DefaultApplication.getAppComponent().retrofitHelper();
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.title_set_language));
        mMenu.setText(getString(R.string.menu_save));
        languageList = new ArrayList<>();
        LanguageBean bean = new LanguageBean();
        bean.setId(2);
        bean.setName("中文");
        bean.setLangCode("cn");
        bean.setCurrent(false);
        languageList.add(bean);
        LanguageBean bean1 = new LanguageBean();
        bean1.setId(1);
        bean1.setName("English");
        bean1.setLangCode("en");
        // English is current only when no stored code exists, because the loop below rewrites
        // every flag whenever a code is present.
        bean1.setCurrent(true);
        languageList.add(bean1);
        LanguageBean bean2 = new LanguageBean();
        bean2.setId(3);
        bean2.setName("Indonesia");
        bean2.setLangCode("id");
        bean2.setCurrent(false);
        languageList.add(bean2);
        LanguageBean bean3 = new LanguageBean();
        bean3.setId(4);
        bean3.setName("日本語");
        bean3.setLangCode("jp");
        bean3.setCurrent(false);
        languageList.add(bean3);
        LanguageBean bean4 = new LanguageBean();
        bean4.setId(5);
        bean4.setName("한국어");
        bean4.setLangCode("kr");
        bean4.setCurrent(false);
        languageList.add(bean4);
        LanguageBean bean5 = new LanguageBean();
        bean5.setId(6);
        bean5.setName("Việt nam");
        bean5.setLangCode("vn");
        bean5.setCurrent(false);
        languageList.add(bean5);
        LanguageBean bean6 = new LanguageBean();
        bean6.setId(7);
        bean6.setName("ภาษาไทย");
        bean6.setLangCode("th");
        bean6.setCurrent(false);
        languageList.add(bean6);
        LanguageBean bean7 = new LanguageBean();
        bean7.setId(8);
        bean7.setName("русский язык");
        bean7.setLangCode("ru");
        bean7.setCurrent(false);
        languageList.add(bean7);
        // If a stored code matches no item, for example "zh", every flag becomes false and no row
        // shows as current.
        for (LanguageBean languageBean : languageList) {
            if (userBean == null || userBean.getLangCode() == null) {
                continue;
            }
            if (languageBean.getLangCode().equals(userBean.getLangCode())) {
                languageBean.setCurrent(true);
            } else {
                languageBean.setCurrent(false);
            }
        }
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        BaseQuickAdapter<LanguageBean, BaseViewHolder> adapter = new BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language, languageList) {
            @Override
            protected void convert(BaseViewHolder helper, LanguageBean item) {
                helper.setText(R.id.language, item.getName());
                // The item's current flag drives state_img's visibility through setGone.
                helper.setGone(R.id.state_img, item.isCurrent());
            }
        };
        recyclerView.init(manager, adapter, false).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item in the adapter's data is cleared and then only the tapped one is set,
                // so exactly one item is current afterwards.
                List<LanguageBean> list = adapter.getData();
                LanguageBean bean = list.get(position);
                for (LanguageBean languageBean : list) {
                    languageBean.setCurrent(false);
                }
                list.get(position).setCurrent(true);
                currentBean = list.get(position);
                recyclerView.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.menu)
    void save() {
        if (currentBean != null) {
            //保存语言设置
            String langCode;
            // Folds alternative codes into one code per language; for example "ko" and "kr" both
            // send "kr". Anything unmatched falls to "en".
            switch (currentBean.getLangCode()) {
                case "cn":
                case "zh":
                    langCode = "cn";
                    break;
                case "ru":
                    langCode = "ru";
                    break;
                case "in":
                case "id":
                    langCode = "id";
                    break;
                case "kr":
                case "ko":
                    langCode = "kr";
                    break;
                case "th":
                    langCode = "th";
                    break;
                case "jp":
                case "ja":
                    langCode = "jp";
                    break;
                case "vn":
                case "vi":
                    langCode = "vn";
                    break;
                case "en":
                default:
                    langCode = "en";
            }
            // The request runs asynchronously. The locale change below does not wait for it or
            // depend on its result.
            addSubscribe(helper.changeLanguage(Tools.getUserHeadHttp(mContext), langCode).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            super.onNext(baseBean);
                            if (baseBean.getResultCode() == 1) {
                                ToastUtil.shortShow(baseBean.getResultMessage());
                                UserBean userBean = SharedPreferencesUtil.getInstance(mContext).getUserBean();
                                // Stores the list item's code rather than langCode; for the eight
                                // list codes the two are equal.
                                userBean.setLangCode(currentBean.getLangCode());
                                SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                            }

                        }
                    }));
            // Index per language: en or any unmatched code stays 0, cn 1, id 2, jp 3, kr 4, vn 5,
            // th 6, ru 7. For example, "th" gives 6.
            int lang = 0;
            switch (currentBean.getLangCode()) {
                case "zh":
                case "cn":
                    lang = 1;
                    break;
                case "in":
                case "id":
                    lang = 2;
                    break;
                case "jp":
                case "ja":
                    lang = 3;
                    break;
                case "kr":
                case "ko":
                    lang = 4;
                    break;
                case "vn":
                case "vi":
                    lang = 5;
                    break;
                case "th":
                    lang = 6;
                    break;
                case "ru":
                    lang = 7;
            }
            LanguageUtil.isSameLanguage(this, lang);
            // The same index goes to the stored reset flag and to setLocale before the main
            // activity is restarted.
            SharedPreferencesUtil.getInstance(mContext).setResetFlag(lang);
            SharedPreferencesUtil.getInstance(mContext).setNeedStart(false);
            LanguageUtil.setLocale(this, lang);
            LanguageUtil.setLanguage(this);
            LanguageUtil.toRestartMainActivity(this);
        }
    }
}
