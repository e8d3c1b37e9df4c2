/*
 * Orders cinema view-model objects by one property picked by the key passed at construction: 0
 * sorts movie session dates by session date, 1 cinemas by name, 2 menu items by position, and any
 * other key movies by minimum age.
 */
package app.cinema.ui;

import app.cinema.model.CinemaViewModel;
import app.cinema.model.MenuItemViewModel;
import app.cinema.model.MovieSessionDateViewModel;
import app.cinema.model.MovieViewModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int n2) {
        this.sortKey = n2;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.sortKey) {
            case 0: {
                MovieSessionDateViewModel movieSessionDateViewModel = (MovieSessionDateViewModel)object;
                MovieSessionDateViewModel movieSessionDateViewModel3 = (MovieSessionDateViewModel)object2;
                // compareValues puts a null before any non-null value and returns 0 when both are
                // null, so entries missing the property sort first in ascending order.
                return ComparisonsKt.compareValues(movieSessionDateViewModel.getSessionDate(), movieSessionDateViewModel3.getSessionDate());
            }
            case 1: {
                CinemaViewModel cinemaViewModel = (CinemaViewModel)object;
                CinemaViewModel cinemaViewModel2 = (CinemaViewModel)object2;
                return ComparisonsKt.compareValues(cinemaViewModel.getName(), cinemaViewModel2.getName());
            }
            case 2: {
                MenuItemViewModel menuItemViewModel = (MenuItemViewModel)object;
                MenuItemViewModel menuItemViewModel2 = (MenuItemViewModel)object2;
                return ComparisonsKt.compareValues(menuItemViewModel.position, menuItemViewModel2.position);
            }
            default: 
        }
        MovieViewModel movieViewModel = (MovieViewModel)object;
        MovieViewModel movieViewModel2 = (MovieViewModel)object2;
        return ComparisonsKt.compareValues(movieViewModel.getMinAge(), movieViewModel2.getMinAge());
    }
}
