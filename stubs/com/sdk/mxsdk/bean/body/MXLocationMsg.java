// Stand-in for the customer-service chat SDK's message layer (com.sdk.mxsdk): a message body.
package com.sdk.mxsdk.bean.body;

public class MXLocationMsg {
    private String desc;
    private String longitude;
    private String latitude;

    public MXLocationMsg(String desc, String longitude, String latitude) {
        this.desc = desc;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getDesc() {
        return desc;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
