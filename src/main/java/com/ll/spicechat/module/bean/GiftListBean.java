package com.ll.spicechat.module.bean;

import java.util.List;

/** One gift tab: its name and gifts. */
public class GiftListBean {
    private String typeName;
    private List<GiftBean> configs;

    public String getTypeName() { return typeName; }
    public List<GiftBean> getConfigs() { return configs; }
}
