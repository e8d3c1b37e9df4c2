package com.teldarex.trinum.trinumdal.models;

/**
 * Models carry a string id that can be set after construction.
 */
public interface BaseModel {
     void setId(String id);
     String getId();
}
