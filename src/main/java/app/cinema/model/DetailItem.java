/*
 * Mutable view model for one detail entry: title, subtitle, caption, image URL and an AppTheme
 * status.
 */
package app.cinema.model;

import app.models.AppTheme;
import base.BaseViewModel;

public final class DetailItem extends BaseViewModel {
    public String caption;
    public String imageUrl;
    public AppTheme status;
    public String subtitle;
    public String title;

    public DetailItem(int i) {
        super(i);
    }
}
