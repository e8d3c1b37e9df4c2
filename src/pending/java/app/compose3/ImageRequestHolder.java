/*
 * Immutable holder for one LayoutRecord, set once in the constructor.
 */
package app.compose3;

import app.textlayout.LayoutRecord;

public final class ImageRequestHolder {
    public final LayoutRecord request;

    public ImageRequestHolder(final LayoutRecord request) {
        this.request = request;
    }
}
