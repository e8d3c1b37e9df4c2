/*
 * Packs several unrelated orderings into one Comparator chosen by mode, and target supplies what
 * each mode needs. That is a reference Location, a toggle group, a base comparator, a wrapped
 * SwitchComparator, a map of ranks or a reference Rational. Modes 2 and 3 defer to target first
 * and only break ties by a DispatchEntry key or priority. Each branch casts its arguments without
 * checks, so the element types must match the mode.
 */
package app.cinema.ui;

import android.location.Location;
import android.util.Rational;

import app.cinema.model.CinemaViewModel;
import app.dispatch7.DispatchEntry;
import kotlin.comparisons.ComparisonsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import sorting.SortKey;

import java.util.Comparator;
import java.util.Map;

public final class SwitchComparator implements Comparator {
    public final int mode;
    public final Object target;

    public SwitchComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Mode 0 sorts cinemas by ascending straight-line distance to the target Location.
                // A missing latitude or longitude is taken as 0.0, so such a cinema is measured
                // from coordinates 0,0.
                Location firstLocation = new Location(((CinemaViewModel) first).getName());
                Double firstLatitude = ((CinemaViewModel) first).latitude;
                firstLocation.setLatitude(firstLatitude != null ? firstLatitude.doubleValue() : 0.0d);
                Double firstLongitude = ((CinemaViewModel) first).longitude;
                firstLocation.setLongitude(firstLongitude != null ? firstLongitude.doubleValue() : 0.0d);
                Float firstDistance = Float.valueOf(firstLocation.distanceTo((Location) this.target));
                Location secondLocation = new Location(((CinemaViewModel) second).getName());
                Double secondLatitude = ((CinemaViewModel) second).latitude;
                secondLocation.setLatitude(secondLatitude != null ? secondLatitude.doubleValue() : 0.0d);
                Double secondLongitude = ((CinemaViewModel) second).longitude;
                secondLocation.setLongitude(secondLongitude != null ? secondLongitude.doubleValue() : 0.0d);
                return ComparisonsKt.compareValues(firstDistance, Float.valueOf(secondLocation.distanceTo((Location) this.target)));
            case 1:
                MaterialButton firstButton = (MaterialButton) first;
                MaterialButton secondButton = (MaterialButton) second;
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.target;
                // Boolean ordering puts false before true, so unchecked buttons come first,
                // then unpressed ones. Ties fall back to their position in the group.
                int compareTo = Boolean.valueOf(firstButton.isChecked()).compareTo(Boolean.valueOf(secondButton.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.valueOf(toggleGroup.indexOfChild(firstButton)).compareTo(Integer.valueOf(toggleGroup.indexOfChild(secondButton)));
                    }
                }
                return compareTo;
            case 2:
                // Mode 2, also chosen by the one-argument constructor, keeps the base comparator's
                // result and falls back to SortKey order of the entry keys only on ties.
                int compare = ((Comparator) this.target).compare(first, second);
                return compare != 0 ? compare : SortKey.COMPARATOR.compare(((DispatchEntry) first).key, ((DispatchEntry) second).key);
            case 3:
                // Mode 3 adds a final tie-break on ascending priority after the wrapped
                // SwitchComparator.
                int previousCompare = ((SwitchComparator) this.target).compare(first, second);
                return previousCompare != 0 ? previousCompare : ComparisonsKt.compareValues(Integer.valueOf(((DispatchEntry) first).priority), Integer.valueOf(((DispatchEntry) second).priority));
            case 4:
                // Mode 4 ranks strings by their mapped integers; compareValues puts a null (a
                // string missing from the map) before any value.
                return ComparisonsKt.compareValues((Integer) ((Map) this.target).get((String) first), (Integer) ((Map) this.target).get((String) second));
            default:
                // The default mode orders rationals by closeness to target, closest first. Each
                // value is scored as the smaller of itself and target divided by the larger, which
                // is 0..1 for positive values. The second score is compared with the first to
                // reverse the order. With target 16:9 (about 1.778), 4:3 scores 1.333/1.778 = 0.75
                // and 16:10 scores 1.6/1.778 = 0.9, so 16:10 sorts first.
                Rational firstRational = (Rational) first;
                Rational secondRational = (Rational) second;
                Rational targetRational = (Rational) this.target;
                float floatValue = firstRational.floatValue() > targetRational.floatValue() ? targetRational.floatValue() / firstRational.floatValue() : firstRational.floatValue() / targetRational.floatValue();
                return Float.compare(secondRational.floatValue() > targetRational.floatValue() ? targetRational.floatValue() / secondRational.floatValue() : secondRational.floatValue() / targetRational.floatValue(), floatValue);
        }
    }

    /**
     * Shortcut for mode 2 around a base comparator.
     */
    public SwitchComparator(Comparator comparator) {
        this.mode = 2;
        this.target = comparator;
    }
}
