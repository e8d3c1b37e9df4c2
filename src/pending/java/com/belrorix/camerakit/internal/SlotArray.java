/*
 * Holds size RequestWrapper slots, each built eagerly from the same factory; count starts at zero.
 */
package com.belrorix.camerakit.internal;

public final class SlotArray {
	public long count;
	public final int size;
	public final RequestWrapper[] slots;

	public SlotArray(int size, SlotFactory factory) {
		this.size = size;
		this.slots = new RequestWrapper[size];
		for (int i = 0; i < size; i++) {
			this.slots[i] = new RequestWrapper(factory);
		}
	}
}
