/*
 * Builds the "ALL" entry for a list of movie attribute filters, already selected; each call
 * returns a new object.
 */
package app.cinema.ui;

import app.cinema.model.MovieAttributeViewModel;

public final class FilterFactory {
    public static MovieAttributeViewModel createAllFilter() {
        MovieAttributeViewModel movieAttributeViewModel = new MovieAttributeViewModel();
        movieAttributeViewModel.setId("ALL");
        movieAttributeViewModel.setDisplayName("Todos");
        movieAttributeViewModel.setSelected(true);
        return movieAttributeViewModel;
    }
}
