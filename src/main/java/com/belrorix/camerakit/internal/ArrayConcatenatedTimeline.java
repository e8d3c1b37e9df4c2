/*
 * Joins a list of child timelines into one timeline whose windows and periods run through the
 * children in list order. The constructor takes each holder's source as a child and its get()
 * value as that child's uid, and stores running totals as each child's first window and first
 * period index. Lookups map a global index back to a child by binary search over those start
 * arrays, and map a uid back to a child through a hash map.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ArrayConcatenatedTimeline extends ConcatenatedTimeline {
    public final MediaTimeline[] timelines;
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final HashMap uidToIndex;
    public final Object[] uids;
    public final int windowCount;
    public final int periodCount;

    @Override // com.belrorix.camerakit.internal.MediaTimeline
    public final int getWindowCount() {
        return this.windowCount;
    }

    @Override // com.belrorix.camerakit.internal.MediaTimeline
    public final int getPeriodCount() {
        return this.periodCount;
    }

    @Override // com.belrorix.camerakit.internal.ConcatenatedTimeline
    public final int getChildIndexByWindowIndex(int windowIndex) {
        // Searching for windowIndex + 1 yields the last child that starts at or before
        // windowIndex. With window counts 2, 0, 3 the starts are 0, 2, 2. For windowIndex 2 the
        // key is 3, which is absent with insertion point 3, so binarySearch returns -4, index
        // becomes -2, and 2 is returned.
        int key = windowIndex + 1;
        int sdkInt = Build2.sdkInt;
        int[] firstWindowIndices = this.firstWindowIndices;
        int index = Arrays.binarySearch(firstWindowIndices, key);
        if (index < 0) {
            index += 2;
            return -index;
        }
        // Equal starts come from children with no windows, and binarySearch may land on any of
        // them, so this steps back to the entry below the key; for windowIndex 1 (key 2) it ends
        // at child 0.
        while (--index >= 0 && firstWindowIndices[index] == key) {
        }
        return index;
    }

    @Override // com.belrorix.camerakit.internal.ConcatenatedTimeline
    public final int getChildIndexByPeriodIndex(int periodIndex) {
        int key = periodIndex + 1;
        int sdkInt = Build2.sdkInt;
        int[] firstPeriodIndices = this.firstPeriodIndices;
        int index = Arrays.binarySearch(firstPeriodIndices, key);
        if (index < 0) {
            index += 2;
            return -index;
        }
        while (--index >= 0 && firstPeriodIndices[index] == key) {
        }
        return index;
    }

    @Override // com.belrorix.camerakit.internal.ConcatenatedTimeline
    public final MediaTimeline getTimelineByChildIndex(int childIndex) {
        return this.timelines[childIndex];
    }

    @Override // com.belrorix.camerakit.internal.ConcatenatedTimeline
    public final Object getUidOfChild(int childIndex) {
        return this.uids[childIndex];
    }

    @Override // com.belrorix.camerakit.internal.ConcatenatedTimeline
    public final int getFirstWindowIndexByChildIndex(int childIndex) {
        return this.firstWindowIndices[childIndex];
    }

    @Override // com.belrorix.camerakit.internal.ConcatenatedTimeline
    public final int getFirstPeriodIndexByChildIndex(int childIndex) {
        return this.firstPeriodIndices[childIndex];
    }

    @Override // com.belrorix.camerakit.internal.ConcatenatedTimeline
    public final int getChildIndexByUid(Object uid) {
        // An unknown uid gives -1; with duplicate uids the later put in the constructor wins.
        Integer num = (Integer) this.uidToIndex.get(uid);
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    public ArrayConcatenatedTimeline(ArrayList list, IntTable table) {
        super(table);
        int size = list.size();
        this.firstPeriodIndices = new int[size];
        this.firstWindowIndices = new int[size];
        this.timelines = new MediaTimeline[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap();
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        for (AsyncResultProvider holder : (ArrayList<AsyncResultProvider>) list) {
            this.timelines[i3] = holder.getSource();
            this.firstWindowIndices[i3] = i;
            this.firstPeriodIndices[i3] = i2;
            i += this.timelines[i3].getWindowCount();
            i2 += this.timelines[i3].getPeriodCount();
            this.uids[i3] = holder.get();
            this.uidToIndex.put(this.uids[i3], Integer.valueOf(i3));
            i3++;
        }
        this.windowCount = i;
        this.periodCount = i2;
    }
}
