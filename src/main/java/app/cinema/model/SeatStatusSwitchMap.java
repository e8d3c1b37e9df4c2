/*
 * Table from a SeatStatus ordinal to a case number, built once at class load: available maps to 1,
 * unavailable to 2, corridor to 3, selected to 4, and any other status stays 0.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.models.SeatStatus;

public abstract class SeatStatusSwitchMap {
    public static final int[] $SwitchMap$com$teldarex$trinum$trinumdal$models$SeatStatus;

    // Constants missing at runtime are left unmapped.
    static {
        // Sizing by values().length keeps every loaded ordinal in range, even for statuses not
        // listed.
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
    }
}
