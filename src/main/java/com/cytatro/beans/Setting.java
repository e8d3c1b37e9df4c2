/*
 * Holds app settings read from JSON: a map of named Attributes, an optional "now" block whose
 * time_limit getTimeLimit exposes, and request timeouts.
 */
package com.cytatro.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class Setting implements Serializable {
    public class Now implements Serializable {
        @SerializedName("time_limit")
        public int timeLimit;
    }

    public HashMap<String, Attributes> attributes = new HashMap<String, Attributes>();

    @SerializedName("now")
    public Now now;

    @SerializedName("timeouts")
    public Timeout timeouts = new Timeout();

    /**
     * Returns 0 when the JSON had no "now" block.
     */
    public int getTimeLimit() {
        return now != null ? now.timeLimit : 0;
    }
}
