/*
 * Builds two ordinal-to-case tables once at class load. Seat status maps available, unavailable,
 * corridor and selected to 1 through 4, the same numbers SeatStatusSwitchMap uses.
 * ShowReferenceValues maps IF_PRESENT, ALWAYS and NEVER to 1 through 3. Constants not listed keep
 * 0.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.models.SeatStatus;
import com.teldarex.trinum.trinumdal.models.SeatType;

public abstract class SeatSwitchMaps {
    public static final int[] $SwitchMap$com$teldarex$trinum$trinumdal$models$SeatStatus;
    public static final int[] $SwitchMap$com$teldarex$trinum$trinumdal$models$SeatType$Companion$ShowReferenceValues;

    // Constants missing at runtime are left unmapped.
    static {
        // Each array is sized by its enum's values().length, so every loaded ordinal is in range.
        int[] iArr = new int[SeatStatus.values().length];
        try {
            iArr[SeatStatus.available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SeatStatus.unavailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SeatStatus.corridor.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SeatStatus.selected.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$teldarex$trinum$trinumdal$models$SeatStatus = iArr;
        // The case numbers follow the order of assignment here, not the enum's declared order, so
        // IF_PRESENT is 1 whatever its ordinal.
        int[] iArr2 = new int[SeatType.Companion.ShowReferenceValues.values().length];
        try {
            iArr2[SeatType.Companion.ShowReferenceValues.IF_PRESENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SeatType.Companion.ShowReferenceValues.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SeatType.Companion.ShowReferenceValues.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$teldarex$trinum$trinumdal$models$SeatType$Companion$ShowReferenceValues = iArr2;
    }
}
