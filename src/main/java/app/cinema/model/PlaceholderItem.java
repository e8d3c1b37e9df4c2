package app.cinema.model;

import base.BaseViewModel;

/**
 * An item with no fields. The int goes straight to BaseViewModel.
 */
public final class PlaceholderItem extends BaseViewModel {
    public PlaceholderItem(int i) {
        super(i);
    }
}
