/*
 * Holds one selectable app language: a display name, a language code and a current flag, all
 * settable so a list of choices can be built and re-marked locally.
 */
package com.faceunity.bean;

/** An app language choice; current marks the chosen one. */
public class LanguageBean {
    private int id;
    private String name;
    private String langCode;
    private boolean current;

    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLangCode() { return langCode; }
    public void setLangCode(String langCode) { this.langCode = langCode; }
    public boolean isCurrent() { return current; }
    public void setCurrent(boolean current) { this.current = current; }
}
