/*
 * Role data the game reports, tagged with a DataType saying which moment it describes: server
 * selection, role creation, entering the game, a level-up or leaving.
 */
package com.lanlaria.mixsdk.bean;

/**
 * 游戏上报的角色数据
 */
public class UserExtraData {
    /**
     * Null until set; toString then prints null.
     */
    private DataType dataType;
    private String roleId;
    private String roleName;
    /**
     * Plain int with no range check; it reads 0 when never set.
     */
    private int roleLevel;

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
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

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    @Override
    public String toString() {
        return "UserExtraData{dataType=" + dataType + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + "}";
    }

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and
     * compareTo results.
     */
    public static enum DataType {
        TYPE_SELECT_SERVER,
        TYPE_CREATE_ROLE,
        TYPE_ENTER_GAME,
        TYPE_LEVEL_UP,
        TYPE_EXIT_GAME
    }
}
