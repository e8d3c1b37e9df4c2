/*
 * Presents a list of child timelines as one timeline. Abstract lookups map a global window or
 * period index to a child and a local index, and results are mapped back by adding the child's
 * first window or period index. Period uids become Pairs of the child uid and the child's period
 * uid, which getIndexOfPeriod and getPeriodByUid unpack again. Navigation first asks the current
 * child, then moves to neighbouring children and skips empty ones. Forward and first/last lookups
 * follow shuffleOrder when shuffle is requested and plain list order otherwise.
 */
package com.belrorix.camerakit.internal;

import android.util.Pair;

public abstract class ConcatenatedTimeline extends MediaTimeline {
    public final IntTable shuffleOrder;
    public final int childCount;

    public abstract int getChildIndexByPeriodIndex(int i);
    public abstract int getChildIndexByUid(Object obj);
    public abstract int getChildIndexByWindowIndex(int i);
    public abstract Object getUidOfChild(int i);

    public ConcatenatedTimeline(IntTable shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // The child count comes from the shuffle order, so the shuffle order must have one entry
        // per child.
        this.childCount = shuffleOrder.size();
    }
    public abstract int getFirstPeriodIndexByChildIndex(int i);
    public abstract int getFirstWindowIndexByChildIndex(int i);
    public abstract MediaTimeline getTimelineByChildIndex(int i);

    @Override
    public final int getNextWindowIndex(int i, int nextWindowIndex, boolean z) {
        // Example, unshuffled: children with 2, 0 and 3 windows start at global windows 0, 2 and
        // 2. From window 1, child 0 is asked for the window after its local window 1. If it
        // answers -1, child 1 is skipped as empty and the result is child 2's first window, 2 + 0
        // = 2.
        int childIndexByWindowIndex = getChildIndexByWindowIndex(i);
        int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByWindowIndex);
        // Mode 2 is passed to the child as 0 so the child does not wrap on its own. Wrapping
        // across the whole list is handled below.
        int indexInChild = getTimelineByChildIndex(childIndexByWindowIndex).getNextWindowIndex(i - firstWindowIndexByChildIndex, nextWindowIndex == 2 ? 0 : nextWindowIndex, z);
        if (indexInChild != -1) {
            i = firstWindowIndexByChildIndex + indexInChild;
        } else {
            int count = this.childCount;
            // When shuffled, the next child comes from shuffleOrder, and -1 ends the walk.
            // Unshuffled, the list index simply increases up to the last child.
            if (z) {
                childIndexByWindowIndex = this.shuffleOrder.getNextIndex(childIndexByWindowIndex);
            } else if (childIndexByWindowIndex < count - 1) {
                childIndexByWindowIndex++;
            } else {
                childIndexByWindowIndex = -1;
            }
            // Empty children have no windows to land on, so the walk continues past them.
            while (childIndexByWindowIndex != -1 && getTimelineByChildIndex(childIndexByWindowIndex).isEmpty()) {
                if (z) {
                    childIndexByWindowIndex = this.shuffleOrder.getNextIndex(childIndexByWindowIndex);
                } else if (childIndexByWindowIndex < count - 1) {
                    childIndexByWindowIndex++;
                } else {
                    childIndexByWindowIndex = -1;
                }
            }
            if (childIndexByWindowIndex != -1) {
                firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByWindowIndex);
                i = getTimelineByChildIndex(childIndexByWindowIndex).getFirstWindowIndex(z) + firstWindowIndexByChildIndex;
            } else if (nextWindowIndex == 2) {
                i = getFirstWindowIndex(z);
            } else {
                i = -1;
            }
        }
        return i;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Only Pair uids like those built by getPeriod or getUidOfPeriod can match; any other uid
        // is unknown.
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        int childIndexByUid = getChildIndexByUid(childUid);
        if (childIndexByUid == -1) {
            return -1;
        }
        int indexOfPeriod = getTimelineByChildIndex(childIndexByUid).getIndexOfPeriod(periodUid);
        if (indexOfPeriod == -1) {
            return -1;
        }
        // Example: if the child starts at global period 5 and its own index for the period is 1,
        // the result is 6.
        return getFirstPeriodIndexByChildIndex(childIndexByUid) + indexOfPeriod;
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        // An empty concatenation has no first window.
        if (this.childCount == 0) {
            return -1;
        }
        int i = z ? this.shuffleOrder.getFirstIndex() : 0;
        // Skips leading empty children. If every child is empty, -1 is returned from inside the
        // loop.
        while (getTimelineByChildIndex(i).isEmpty()) {
            i = z ? this.shuffleOrder.getNextIndex(i) : i < this.childCount - 1 ? i + 1 : -1;
            if (i == -1) {
                return -1;
            }
        }
        return getFirstWindowIndexByChildIndex(i) + getTimelineByChildIndex(i).getFirstWindowIndex(z);
    }

    @Override
    public final PeriodHolder getPeriod(int i, PeriodHolder periodHolder, boolean z) {
        int childIndexByPeriodIndex = getChildIndexByPeriodIndex(i);
        int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByPeriodIndex);
        int firstPeriodIndexByChildIndex = getFirstPeriodIndexByChildIndex(childIndexByPeriodIndex);
        getTimelineByChildIndex(childIndexByPeriodIndex).getPeriod(i - firstPeriodIndexByChildIndex, periodHolder, z);
        // The child fills the holder with its local values, so the window number is shifted to the
        // global index.
        periodHolder.windowSequenceNumber += firstWindowIndexByChildIndex;
        if (z) {
            Object uidOfChild = getUidOfChild(childIndexByPeriodIndex);
            Object uid = periodHolder.uid;
            // getClass() fails fast on a null child period uid before it is wrapped.
            uid.getClass();
            // Wrapping in a Pair keeps uids distinct across children and lets getPeriodByUid find
            // the child again.
            periodHolder.uid = Pair.create(uidOfChild, uid);
        }
        return periodHolder;
    }

    @Override
    public final PeriodHolder getPeriodByUid(Object obj, PeriodHolder periodHolder) {
        // Expects a Pair in the shape this class builds. The first part selects the child and the
        // second part is resolved by that child.
        Pair pair = (Pair) obj;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        int childIndexByUid = getChildIndexByUid(childUid);
        int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByUid);
        getTimelineByChildIndex(childIndexByUid).getPeriodByUid(periodUid, periodHolder);
        periodHolder.windowSequenceNumber += firstWindowIndexByChildIndex;
        // The holder keeps the composite uid rather than the child's local one.
        periodHolder.uid = obj;
        return periodHolder;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window2, long j) {
        int childIndexByWindowIndex = getChildIndexByWindowIndex(i);
        int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByWindowIndex);
        int firstPeriodIndexByChildIndex = getFirstPeriodIndexByChildIndex(childIndexByWindowIndex);
        getTimelineByChildIndex(childIndexByWindowIndex).getWindow(i - firstWindowIndexByChildIndex, window2, j);
        Object uidOfChild = getUidOfChild(childIndexByWindowIndex);
        // A placeholder window uid is replaced by the child uid alone instead of being paired.
        if (!TimelineWindow.placeholderUid.equals(window2.uid)) {
            uidOfChild = Pair.create(uidOfChild, window2.uid);
        }
        window2.uid = uidOfChild;
        // Period bounds are local to the child and are shifted to global period indices.
        window2.firstPeriodIndex += firstPeriodIndexByChildIndex;
        window2.lastPeriodIndex += firstPeriodIndexByChildIndex;
        return window2;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        int childIndexByPeriodIndex = getChildIndexByPeriodIndex(i);
        int firstPeriodIndexByChildIndex = getFirstPeriodIndexByChildIndex(childIndexByPeriodIndex);
        Object periodUid = getTimelineByChildIndex(childIndexByPeriodIndex).getUidOfPeriod(i - firstPeriodIndexByChildIndex);
        // Builds the same Pair shape that getPeriod stores when uids are requested.
        return Pair.create(getUidOfChild(childIndexByPeriodIndex), periodUid);
    }

    @Override
    public final int getPreviousWindowIndex(int i, int previousWindowIndex) {
        int childIndexByWindowIndex = getChildIndexByWindowIndex(i);
        int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByWindowIndex);
        // There is no shuffle flag here, so backward moves follow list order only. Mode 2 is
        // passed to the child as 0, as in getNextWindowIndex.
        int indexInChild = getTimelineByChildIndex(childIndexByWindowIndex).getPreviousWindowIndex(i - firstWindowIndexByChildIndex, previousWindowIndex == 2 ? 0 : previousWindowIndex);
        if (indexInChild != -1) {
            return firstWindowIndexByChildIndex + indexInChild;
        }
        // Steps back through the children in list order, skipping empty timelines.
        int index = childIndexByWindowIndex > 0 ? childIndexByWindowIndex - 1 : -1;
        while (index != -1 && getTimelineByChildIndex(index).isEmpty()) {
            index = index > 0 ? index - 1 : -1;
        }
        if (index != -1) {
            i = getFirstWindowIndexByChildIndex(index);
            // Lands on the last window of the nearest earlier non-empty child.
            return getTimelineByChildIndex(index).getLastWindowIndex(false) + i;
        } else if (previousWindowIndex == 2) {
            return getLastWindowIndex(false);
        } else {
            return -1;
        }
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        if (this.childCount == 0) {
            return -1;
        }
        // Starts from the last child in shuffle order or list order and walks backwards over empty
        // children.
        int indexByPosition = z ? this.shuffleOrder.getLastIndex() : this.childCount - 1;
        while (getTimelineByChildIndex(indexByPosition).isEmpty()) {
            indexByPosition = z ? this.shuffleOrder.getPreviousIndex(indexByPosition) : indexByPosition > 0 ? indexByPosition - 1 : -1;
            if (indexByPosition == -1) {
                return -1;
            }
        }
        return getFirstWindowIndexByChildIndex(indexByPosition) + getTimelineByChildIndex(indexByPosition).getLastWindowIndex(z);
    }
}
