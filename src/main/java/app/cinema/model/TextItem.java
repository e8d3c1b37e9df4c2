/*
 * Minimal view model carrying a single label string.
 */
package app.cinema.model;

import base.BaseViewModel;

public final class TextItem extends BaseViewModel {
    public String label;

    public TextItem(int i) {
        super(i);
    }
}
