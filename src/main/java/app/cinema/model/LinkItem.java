/*
 * Mutable view model pairing a title with a URL string.
 */
package app.cinema.model;

import base.BaseViewModel;

public final class LinkItem extends BaseViewModel {
    public String title;
    public String url;

    public LinkItem(int i) {
        super(i);
    }
}
