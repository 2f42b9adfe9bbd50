/*
 * Loads a questionnaire from the server, shows one QuestionView per question, and posts the
 * answers back. getData sends the request, and its response goes to setData. setData copies the
 * submitted flag into isSubmit and adds the question views to contentLayout. commit walks those
 * same child views in order, turns their answers into a JSON array with Gson and posts it. A
 * successful post opens a full-screen popup whose OK button closes the activity. The header banner
 * is picked separately, from a stored language flag, when the screen opens.
 */
package com.ll.spicechat.business.questionnaire;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.AnswerBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.QuestionnairesBean;
import com.ll.spicechat.module.bean.QuestionnairesDataBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.LanguageUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.QuestionView;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireActivity extends SimpleActivity {
    @BindView(R.id.tips)
    TextView tipsTv;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Rebuilt from scratch on every commit, holding one AnswerBean per question view in display
     * order.
     */
    private List<AnswerBean> answerBeanList = new ArrayList<>();
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    /**
     * Copied from the server response in setData; stays 0 until that response arrives, and a
     * positive value makes commit do nothing.
     */
    private int isSubmit;

    @Override
    protected int getLayout() {
        return R.layout.act_questionnaire;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        // The request is asynchronous, so the banner below is set before setData runs, and the two
        // do not depend on each other.
        getData();
        Drawable drawable = null;
        // Flag 1 picks the _zh banner, 4 _ko, 5 _vn, 6 _th and 7 _ru; flags 2 and 3 and any
        // unknown value fall back to the _en banner.
        switch (SharedPreferencesUtil.getInstance(this).getResetFlag()) {
            case 1:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_zh);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_en);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_en);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_ko);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_vn);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_th);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_ru);
                break;
            default:
                drawable = ContextCompat.getDrawable(this, R.drawable.questionnaire_top_en);
                break;
        }
        topLayout.setBackground(drawable);
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        addSubscribe(helper.getQuestionnaire(Tools.getUserHeadHttp(this)).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith((new CommonSubscriber<BaseBean<QuestionnairesDataBean>>() {
                    @Override
                    public void onNext(BaseBean<QuestionnairesDataBean> baseBean) {
                        super.onNext(baseBean);
                        // Only result code 1 fills the screen; any other code leaves the question
                        // list empty and adds no handling of its own here.
                        if (baseBean.getResultCode() == 1) {
                            setData(baseBean.getDataCollection());
                        }
                    }
                })));
    }

    private void setData(QuestionnairesDataBean data) {
        isSubmit = data.getIsSubmit();
        // A positive submitted flag greys the button and makes it unclickable, and commit also
        // checks isSubmit, so a second submission is blocked either way.
        if (data.getIsSubmit() > 0) {
            commitBtn.setBackground(getDrawable(R.drawable.questionnaire_commit_btn_bg_not));
            commitBtn.setClickable(false);
        }
        tipsTv.setText(data.getTitles());
        // The loop runs from 1 so that setPosition gets a 1-based number while get reads the
        // 0-based list; with 3 questions the views get positions 1, 2 and 3 from indices 0, 1 and
        // 2.
        for (int i = 1; i <= data.getQuestionnaires().size(); i++) {
            QuestionView view = new QuestionView(this);
            view.initData((QuestionnairesBean) data.getQuestionnaires().get(i - 1));
            view.setPosition(i);
            contentLayout.addView(view);
        }
    }

    @OnClick({R.id.commit_btn})
    void commit() {
        if (isSubmit > 0) {
            return;
        }
        answerBeanList.clear();
        // Every child of contentLayout is cast to QuestionView, so nothing else may be added to
        // that layout.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            QuestionView view = (QuestionView) contentLayout.getChildAt(i);
            AnswerBean bean = view.getData();
            // A null answer from any single view ends the whole commit: no request is sent and
            // answers already gathered stay unsent.
            if (bean == null) {
                return;
            }
            answerBeanList.add(bean);
        }
        // The body is a JSON array whose order matches the on-screen question order.
        String json = new Gson().toJson(answerBeanList);
        addSubscribe(helper.postQuestionnaire(Tools.getUserHeadHttp(this), json).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith((new CommonSubscriber<BaseBean<Integer>>() {
                    @Override
                    public void onNext(BaseBean<Integer> data) {
                        super.onNext(data);
                        // On code 1 the returned integer is shown in the popup; on any other code
                        // the server's message is shown as a toast and the screen stays open.
                        if (data.getResultCode() == 1) {
                            showPopup(data.getDataCollection());
                        } else {
                            ToastUtil.shortShow(data.getResultMessage());
                        }
                    }
                })));
    }

    private void showPopup(int num) {
        // Both -1 arguments are MATCH_PARENT, so the popup covers the whole window; the local
        // title hides the bound title field of the same name.
        View view = LayoutInflater.from(this).inflate(R.layout.view_question_popup, null);
        PopupWindow window = new PopupWindow(view, -1, -1);
        TextView title = view.findViewById(R.id.title);
        title.setText(LanguageUtil.getStringByApp(QuestionnaireActivity.this, R.string.qusetion_popup_title));
        TextView money = view.findViewById(R.id.money);
        // The amount is prefixed with "x", so a returned 20 reads "x20".
        money.setText("x" + num);
        TextView moneyUnit = view.findViewById(R.id.money_unit);
        moneyUnit.setText(LanguageUtil.getStringByApp(QuestionnaireActivity.this, R.string.text_unit));
        TextView ok = view.findViewById(R.id.ok);
        ok.setText(LanguageUtil.getStringByApp(QuestionnaireActivity.this, R.string.qusetion_popup_btn));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                QuestionnaireActivity.this.finish();
            }
        });
        window.setContentView(view);
        // A ColorDrawable made with no color is transparent, so only the inflated layout is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }
}
