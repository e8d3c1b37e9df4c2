/*
 * View model that wraps an untyped List of items.
 */
package app.cinema.model;

import base.BaseViewModel;

import java.util.List;

public final class ItemListHolder extends BaseViewModel {
    public List items;

    public ItemListHolder(int i) {
        super(i);
    }
}
