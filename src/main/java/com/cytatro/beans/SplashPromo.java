package com.cytatro.beans;

import java.io.Serializable;

public class SplashPromo implements Serializable {

    private long id;
    private String deep_link;
    private String image_v;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeep_link() {
        return deep_link;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    /**
     * Null or empty gives ""; otherwise "http:" is prefixed unless the value already contains
     * "http:" or "https:". Backed by the image_v field.
     */
    public String getUrl_image() {
        if(image_v == null || image_v.isEmpty()) return "";
        return (image_v.contains("http:") || image_v.contains("https:"))? image_v : "http:"+image_v;
    }

    public void setUrl_image(String url_image) {
        this.image_v = url_image;
    }

}
