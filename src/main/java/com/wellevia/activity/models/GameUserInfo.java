/*
 * Holds one game user's identifiers. They are set only in the constructor; any of them may be
 * null, as the holder builds one from missing preferences.
 */
package com.wellevia.activity.models;

/**
 * The game's user: account uid, role and server.
 */
public class GameUserInfo {
    private String uid;
    private String roleId;
    private String serviceId;

    public GameUserInfo(String uid, String roleId, String serviceId) {
        this.uid = uid;
        this.roleId = roleId;
        this.serviceId = serviceId;
    }

    public String getUid() {
        return uid;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
