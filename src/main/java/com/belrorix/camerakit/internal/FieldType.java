package com.belrorix.camerakit.internal;

/**
 * The wire types of a message field that map entries name for their keys and values.
 */
public enum FieldType {
    INT32,
    STRING,
    GROUP
}
