package com.cytatro.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for Promo Banner
 */
public class PromoBanner implements Serializable {

    int id;
    String name;
    @SerializedName("footer_url")
    String footerUrl;
    /**
     * Filled from the JSON key "image_url".
     */
    @SerializedName("image_url")
    String imgaeUrl;

    public int getId() {
             return id;
    }
    public String getName() {
        return name;
    }
    /**
     * footerUrl must be non-null here. "http:" is prepended unless it holds "http:" or "https:".
     */
    public String getFooterUrl() {
        return  footerUrl.contains("http:") || footerUrl.contains("https:")?
                footerUrl:"http:"+ footerUrl;
    }
    public String getImgaeUrl() {
        return imgaeUrl.contains("http:") || imgaeUrl.contains("https:")?
                imgaeUrl:"http:"+ imgaeUrl;
    }
}
