package com.ll.spicechat.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A star-show list row: type 0 is the header cell, type 1 a gallery entry. */
public class StarBean implements MultiItemEntity {
    private int itemType;
    private GalleryBean data;

    @Override
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public GalleryBean getData() { return data; }
    public void setData(GalleryBean data) { this.data = data; }
}
