// Stand-in for the customer-service chat SDK (com.wanmei.vipimsdk): a rich-text message read from a message's text.
package com.wanmei.vipimsdk.core.bean;

public class RichTextMsg {
    private String imgUrl;
    private String clickUrl;
    private String title;
    private String desc;
    private boolean isClickable;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isClickable() {
        return isClickable;
    }
}
