/*
 * Mutable record of a count, dirty flag, timestamp and StateNode head and tail.
 */
package com.belrorix.camerakit.internal;

public final class StateRecord {
    public int count;
    public boolean dirty;
    public StateNode head;
    public long timestamp;

    public StateNode tail;
}
