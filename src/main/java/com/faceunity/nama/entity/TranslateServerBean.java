/*
 * One translation package offer: id, name, integer price and an isHot flag, with a local selected
 * mark so a list can highlight the chosen package.
 */
package com.faceunity.nama.entity;

/** A translation package; selected is local. */
public class TranslateServerBean {
    private int id;
    private String packageName;
    private int packagePrice;
    private int isHot;
    private boolean selected;

    public int getId() { return id; }
    public String getPackageName() { return packageName; }
    public int getPackagePrice() { return packagePrice; }
    public int getIsHot() { return isHot; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
