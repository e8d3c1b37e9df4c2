package com.belrorix.camerakit.internal;

/**
 * A message's unknown fields by field number: fieldNumbers is kept sorted, data holds the fields
 * at the same positions, and size counts the slots in use.
 */
public final class FieldArray {
    /** Marks a slot whose field was removed. */
    public static final UnknownFieldSetLite DELETED = new UnknownFieldSetLite();

    public int[] fieldNumbers;
    public UnknownFieldSetLite[] data;
    public int size;

    public FieldArray(int capacity) {
        fieldNumbers = new int[capacity];
        data = new UnknownFieldSetLite[capacity];
    }
}
