package com.ll.spicechat.module.bean;

/** One questionnaire answer, sent as JSON. */
public class AnswerBean {
    private int questionId;
    private String answer;

    public void setQuestionId(int questionId) { this.questionId = questionId; }
    public void setAnswer(String answer) { this.answer = answer; }
}
