/*
 * Immutable holder for one PresenterFunctionReference, set once in the constructor.
 */
package app.ui;

import app.parcel2.PresenterFunctionReference;

public final class ContentHolder {
    public final PresenterFunctionReference presenter;

    public ContentHolder(PresenterFunctionReference presenter) {
        this.presenter = presenter;
    }
}
