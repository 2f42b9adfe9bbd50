/*
 * Groups a questionnaire page's title text, an int submission flag and the list of
 * QuestionnairesBean items, with plain accessors.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

public class QuestionnairesDataBean {

    private String titles;
    private int isSubmit;
    /**
     * Stays null until setQuestionnaires is called, so readers must null-check before iterating.
     */
    private List<QuestionnairesBean> questionnaires;

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public List<QuestionnairesBean> getQuestionnaires() {
        return questionnaires;
    }

    public void setQuestionnaires(List<QuestionnairesBean> questionnaires) {
        this.questionnaires = questionnaires;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

}
