/*
 * Comparator whose ordering is picked by the int passed to the constructor: selector 0 orders
 * TrackFormat values by effectiveBitrate, highest first, and selector 1 orders Integers ascending
 * with -1 ahead of every other value.
 */
package com.belrorix.camerakit.internal;

import java.util.Comparator;
import java.util.Objects;

public final class SwitchComparator implements Comparator {
    public final int a;

    public SwitchComparator(int i) {
        this.a = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                TrackFormat first = (TrackFormat) obj;
                // Reversed subtraction: bitrates 500 and 300 give 300 - 500 = -200, so 500 sorts
                // first.
                return ((TrackFormat) obj2).effectiveBitrate - first.effectiveBitrate;
            case 1:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // Two -1 values are equal, compare(-1, 5) is -1 and compare(5, -1) is 1; any other
                // pair subtracts, so 3 against 5 gives -2.
                if (num.intValue() == -1) {
                    if (num2.intValue() == -1) {
                        return 0;
                    }
                    return -1;
                } else if (num2.intValue() == -1) {
                    return 1;
                } else {
                    return num.intValue() - num2.intValue();
                }
            case 2:
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                int[] iArr = TrackSelectionHelper.EMPTY_INTS;
                return 0;
            case 3:
                AbstractOptions options = (AbstractOptions) obj;
                AbstractOptions options2 = (AbstractOptions) obj2;
                Objects.requireNonNull(options);
                Objects.requireNonNull(options2);
                return 0;
            default:
                AbstractOptions options3 = (AbstractOptions) obj;
                AbstractOptions options4 = (AbstractOptions) obj2;
                Objects.requireNonNull(options3);
                Objects.requireNonNull(options4);
                return Float.compare(0.0f, 0.0f);
        }
    }
}
