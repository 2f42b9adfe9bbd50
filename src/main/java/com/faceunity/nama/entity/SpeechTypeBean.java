/*
 * A speech language entry that may also act as a group: list holds child entries of the same type,
 * linked back through parentId. Only select can be changed, for marking a choice locally.
 */
package com.faceunity.nama.entity;

import java.io.Serializable;
import java.util.List;

/** A speech language, or a group (list) of them; select is local. */
public class SpeechTypeBean implements Serializable {
    private int id;
    private String languageName;
    private String languageCode;
    private int parentId;
    /**
     * Children of a group entry; leaf entries may leave it null, so callers need to check before
     * iterating.
     */
    private List<SpeechTypeBean> list;
    private boolean select;

    public int getId() { return id; }
    public String getLanguageName() { return languageName; }
    public String getLanguageCode() { return languageCode; }
    public int getParentId() { return parentId; }
    public List<SpeechTypeBean> getList() { return list; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
