// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): the game role that logs in.
package com.wanmei.vipimsdk;

public class GameRoleInfo {
    private String roleId;
    private String serverId;
    private String roleName;
    private String serverName;
    private String roleLevel;
    private String vipLevel;
    private String avatar;

    public GameRoleInfo(String roleId, String serverId, String roleName, String serverName, String roleLevel, String vipLevel, String avatar) {
        this.roleId = roleId;
        this.serverId = serverId;
        this.roleName = roleName;
        this.serverName = serverName;
        this.roleLevel = roleLevel;
        this.vipLevel = vipLevel;
        this.avatar = avatar;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getAvatar() {
        return avatar;
    }
}
