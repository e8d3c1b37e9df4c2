/*
 * Holds timeout values from the JSON keys "/buy/complete" and "default".
 */
package com.cytatro.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Timeout implements Serializable {
    @SerializedName("/buy/complete")
    public int buyComplete;
    @SerializedName("default")
    public int standard;

}
