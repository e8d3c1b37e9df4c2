package app.cinema.model;

import base.BaseViewModel;
import items.ImageItem;

public final class TitledItem extends BaseViewModel implements ImageItem {
    public int count;
    public String key;
    public String label;
    public String subtitle;
    public String value;

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * The title is the id, which must be a String or null, otherwise this throws
     * ClassCastException.
     */
    @Override
    public final String getTitle() {
        return (String) this.id;
    }

    public TitledItem(int i) {
        super(i);
    }
}
