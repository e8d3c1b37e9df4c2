package com.belrorix.camerakit.internal;

/**
 * Table of ints bounded by a start and an end, with lookup and copy operations.
 */
public interface IntTable {
    int count();
    int start();
    IntTable withStart(int value);
    int end();
    IntTable copy();
    int valueAt(int index);
    int indexOf(int value);
    IntTable withEnd(int value);
}
