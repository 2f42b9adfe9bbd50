/*
 * Shows one question as a title above a RadioGroup, with one RadioButton per option. initData must
 * run before setPosition or getData, because both of those read the stored question. getData looks
 * up the checked button and turns its text into an answer for that question's id.
 */
package com.ll.spicechat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ll.spicechat.module.bean.AnswerBean;
import com.ll.spicechat.module.bean.QuestionnairesBean;
import com.ll.spicechat.utils.UiUtils;

/** One questionnaire question: its numbered title and one choice among its options. */
public class QuestionView extends LinearLayout {

    private final TextView titleView;
    private final RadioGroup optionsGroup;
    private QuestionnairesBean question;

    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = UiUtils.dp2px(context, 10);
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        addView(titleView);
        optionsGroup = new RadioGroup(context);
        addView(optionsGroup);
    }

    public void initData(QuestionnairesBean question) {
        this.question = question;
        titleView.setText(question.getTitle());
        // Old buttons are removed first, so calling initData again replaces the options instead of
        // adding to them.
        optionsGroup.removeAllViews();
        for (String option : question.getOptions()) {
            RadioButton button = new RadioButton(getContext());
            // Each button gets a new unique id, because RadioGroup tracks its checked button by id
            // and getData finds that button by the same id.
            button.setId(generateViewId());
            button.setText(option);
            optionsGroup.addView(button);
        }
    }

    /** Numbers the title from 1, for example "2. " before the second question. */
    public void setPosition(int position) {
        // The title is rebuilt from the question every time, so a second call replaces the number
        // instead of adding a second prefix.
        titleView.setText(position + ". " + question.getTitle());
    }

    /** The chosen answer, or null while no option is chosen. */
    public AnswerBean getData() {
        // When nothing is checked, the group reports -1, findViewById finds no view, and null is
        // returned.
        RadioButton checked = optionsGroup.findViewById(optionsGroup.getCheckedRadioButtonId());
        if (checked == null) return null;
        AnswerBean answer = new AnswerBean();
        answer.setQuestionId(question.getId());
        // The answer sent is the option's text itself, not its position in the list.
        answer.setAnswer(checked.getText().toString());
        return answer;
    }
}
