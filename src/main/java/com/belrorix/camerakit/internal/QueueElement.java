// Stands for the SDK's queue-file element pointer: where an element starts in the file and how many data bytes it holds.
package com.belrorix.camerakit.internal;

public final class QueueElement {
    public static final QueueElement NULL = new QueueElement(0, 0L, 0);

    public final int length;
    public final long position;

    public QueueElement(int length, long position, int kind) {
        this.length = length;
        this.position = position;
    }
}
