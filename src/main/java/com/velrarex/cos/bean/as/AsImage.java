package com.velrarex.cos.bean.as;

/**
 * One entry of the "images" JSON: its name, and its data as a URL (type 1) or Base64 (type 2).
 */
public class AsImage {
    private String name;
    private String data;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
