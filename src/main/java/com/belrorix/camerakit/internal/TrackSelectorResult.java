/*
 * Holds the slots and selections of one selection pass, together with extra data; a slot counts as
 * enabled when its entry is non-null.
 */
package com.belrorix.camerakit.internal;

public final class TrackSelectorResult {

    public final Slot[] slots;

    public final TrackSelection2[] selections;

    public final ValueListHolder valueList;

    public final SelectionInfo info;

    public final int length;

    public TrackSelectorResult(Slot[] slotArray, TrackSelection2[] selectionArray, ValueListHolder valueListHolder, SelectionInfo selectionInfo) {
        this.slots = slotArray;
        // The selections array is cloned, so later writes to the caller's array don't show here;
        // the clone is shallow and shares the elements, while slots is kept exactly as passed.
        this.selections = (TrackSelection2[]) selectionArray.clone();
        this.valueList = valueListHolder;
        this.info = selectionInfo;
        // length counts slots, not selections.
        this.length = slotArray.length;
    }

    /**
     * An index outside the slots array throws ArrayIndexOutOfBoundsException.
     */
    public final boolean isSlotEnabled(int index) {
        return this.slots[index] != null;
    }
}
