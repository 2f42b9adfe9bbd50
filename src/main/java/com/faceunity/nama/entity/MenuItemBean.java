/*
 * Models one menu entry as a tree node: each item carries ids, a parent id, a service name, a sort
 * order, a status and several int flags, and may hold child entries of the same type in
 * subMenuList. It is a plain holder with no logic or checks, so each value is exactly what was
 * set. Unset ints read as 0, and unset strings and the list read as null.
 */
package com.faceunity.nama.entity;

import java.util.List;

public class MenuItemBean {

    /**
     * type : 1
     * menuId : 11
     * parentId : 10
     * serviceName : fp.userProfile
     * auditEnabled : 1
     * subMenuList : []
     * needSessionValidation : 1
     * sort : 11
     * userBelongs : 1
     * status : 0
     */

    private int type;
    private int menuId;
    /**
     * Both parentId and subMenuList describe nesting, and nothing here keeps the two consistent
     * with each other.
     */
    private int parentId;
    private String serviceName;
    /**
     * The sample above shows these int flags as 1, but the class does not limit them to 0 or 1.
     */
    private int auditEnabled;
    private int needSessionValidation;
    private int sort;
    private int userBelongs;
    private int status;
    private String menuName;
    private String auditName;
    private int rankDecorationFlag;//rank 装扮 1有  0无
    /**
     * Holds nested items of this same class, so the menu can be any depth; it stays null until
     * set, and the sample shows it may also be an empty list, so callers meet both cases.
     */
    private List<MenuItemBean> subMenuList;
    private String redisKey;
    private int presentEnabled;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getPresentEnabled() {
        return presentEnabled;
    }

    public void setPresentEnabled(int presentEnabled) {
        this.presentEnabled = presentEnabled;
    }

    public int getAuditEnabled() {
        return auditEnabled;
    }

    public void setAuditEnabled(int auditEnabled) {
        this.auditEnabled = auditEnabled;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item's children.
     */
    public List<MenuItemBean> getSubMenuList() {
        return subMenuList;
    }

    public void setSubMenuList(List<MenuItemBean> subMenuList) {
        this.subMenuList = subMenuList;
    }

    public int getNeedSessionValidation() {
        return needSessionValidation;
    }

    public void setNeedSessionValidation(int needSessionValidation) {
        this.needSessionValidation = needSessionValidation;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getUserBelongs() {
        return userBelongs;
    }

    public void setUserBelongs(int userBelongs) {
        this.userBelongs = userBelongs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRankDecorationFlag() {
        return rankDecorationFlag;
    }

    public void setRankDecorationFlag(int rankDecorationFlag) {
        this.rankDecorationFlag = rankDecorationFlag;
    }

    public String getRedisKey() {
        return redisKey;
    }

    public void setRedisKey(String redisKey) {
        this.redisKey = redisKey;
    }
}
