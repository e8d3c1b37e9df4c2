package app.cinema.model;

import base.BaseViewModel;
import sa.ImageItem;

public final class TitledItem extends BaseViewModel implements ImageItem {
    public int count;
    public String key;
    public String label;
    public String subtitle;
    public String value;

    @Override
    public final String getImageUrl() {
        return this.subtitle;
    }

    /**
     * The image id is the id, which must be a String or null, otherwise this throws
     * ClassCastException.
     */
    @Override
    public final String getImageId() {
        return this.id;
    }

    public TitledItem(int i) {
        super(i);
    }
}
