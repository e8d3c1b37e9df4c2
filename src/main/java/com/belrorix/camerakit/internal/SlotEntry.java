package com.belrorix.camerakit.internal;

/**
 * A task waiting on a slot.
 */
public class SlotEntry {
}
