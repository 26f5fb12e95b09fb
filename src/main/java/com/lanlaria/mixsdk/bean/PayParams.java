/*
 * Plain holder for one payment request. The game fills every field through setters, and the object
 * is handed unchanged to the pay plugin. Nothing here validates values, so unset strings stay null
 * and unset numbers stay 0.
 */
package com.lanlaria.mixsdk.bean;

/**
 * 支付参数，由游戏填写
 */
public class PayParams {
    private String serverId;
    private String uid;
    private String productId;
    private String productName;
    private String productDesc;
    private int roleLevel;
    private String roleId;
    private String roleName;
    /**
     * 金额，单位分
     */
    private int price;
    /**
     * Free-form string carried with the order; nothing in this class reads or formats it.
     */
    private String extension;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    /**
     * Stored as given with no range check, so 0 is also what an unset level reads as.
     */
    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Takes the amount in fen, so 6.00 yuan is passed as 600; an int holds up to 21,474,836.47
     * yuan.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
