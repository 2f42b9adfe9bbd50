/*
 * Holds one membership privilege: an int id, an image address, a name and a remark, each with a
 * getter and setter.
 */
package com.ll.spicechat.module.bean;

/**
 * vip特权实体类
 */
public class VipPrivilegesBean {

    private int id;
    /**
     * The three String fields are stored without checks, so readers get null for any that was
     * never set.
     */
    private String privilegeImgUrl;
    private String privilegeName;
    private String privilegeRemark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrivilegeImgUrl() {
        return privilegeImgUrl;
    }

    public void setPrivilegeImgUrl(String privilegeImgUrl) {
        this.privilegeImgUrl = privilegeImgUrl;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getPrivilegeRemark() {
        return privilegeRemark;
    }

    public void setPrivilegeRemark(String privilegeRemark) {
        this.privilegeRemark = privilegeRemark;
    }
}
