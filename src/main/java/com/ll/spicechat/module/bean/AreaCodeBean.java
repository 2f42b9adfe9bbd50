package com.ll.spicechat.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/** A country and its phone prefix; item type 0 is a country row, 1 a tips row. */
public class AreaCodeBean implements Serializable, MultiItemEntity {
    private String areaCode;
    private String countryName;
    private int itemType;

    public String getAreaCode() { return areaCode; }
    public String getCountryName() { return countryName; }

    @Override
    public int getItemType() { return itemType; }
}
