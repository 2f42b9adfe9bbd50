/*
 * One questionnaire question: its id, its title and its list of answer options, all read-only.
 */
package com.ll.spicechat.module.bean;

import java.util.List;

public class QuestionnairesBean {
    private int id;
    private String title;
    private List<String> options;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public List<String> getOptions() { return options; }
}
