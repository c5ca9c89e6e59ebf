// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): the service info of the logged-in role.
package com.wanmei.vipimsdk;

public class WMKefuServiceInfo {
    private String roleId;
    private String serverId;
    private String roleName;
    private String serverName;

    public WMKefuServiceInfo(String roleId, String serverId, String roleName, String serverName) {
        this.roleId = roleId;
        this.serverId = serverId;
        this.roleName = roleName;
        this.serverName = serverName;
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
}
