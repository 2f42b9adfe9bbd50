/*
 * Data holder for one recharge or transaction record that a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library can show. It implements MultiItemEntity, so the adapter
 * calls getItemType to decide which view type to use for each row. Every other field is a plain
 * value with a getter and setter and no validation.
 */
package com.faceunity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RechargeItemBean implements MultiItemEntity {
    /**
     * Every new instance reports view type 1002 until setItemType is called, so rows that need a
     * different layout must have it set before the adapter binds them.
     */
    private int itemType = 1002;
    private String ext;
    private boolean income;
    private String type_name;
    private String enjoy_name;
    private String nick_name;
    /**
     * The amount is kept as a double with no rounding or currency handling here.
     */
    private double money;
    /**
     * The time is a raw long; this class does no date conversion.
     */
    private long create_time;
    private String target_name;
    private String show_id;
    private String extx;
    private int type;
    private int target_id;
    private String id_table;
    private String head;
    private int user_id;
    private int status;

    /**
     * Overrides the view type that getItemType returns; the adapter reads it again each time it
     * asks for the row's type.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public boolean isIncome() {
        return income;
    }

    public void setIncome(boolean income) {
        this.income = income;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getEnjoy_name() {
        return enjoy_name;
    }

    public void setEnjoy_name(String enjoy_name) {
        this.enjoy_name = enjoy_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getExtx() {
        return extx;
    }

    public void setExtx(String extx) {
        this.extx = extx;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId_table() {
        return id_table;
    }

    public void setId_table(String id_table) {
        this.id_table = id_table;
    }

    public int getStatus() {

        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored itemType, 1002 unless setItemType has changed it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
