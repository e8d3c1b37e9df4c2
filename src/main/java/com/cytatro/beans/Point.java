/*
 * Holds one points entry deserialized by Gson, including the JSON key tickets_limit mapped onto
 * ticketsLimit. It is Serializable so it can be passed between components, and with only getters
 * its values come solely from deserialization.
 */
package com.cytatro.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for points
 */
public class Point implements Serializable{

    private String id;
    private String type;
    private float value;
    private int multiplier;
    private float available;
    @SerializedName("tickets_limit")
    private int ticketsLimit;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public float getAvailable() {
        return available;
    }

    public int getTicketsLimit() {
        return ticketsLimit;
    }
}
