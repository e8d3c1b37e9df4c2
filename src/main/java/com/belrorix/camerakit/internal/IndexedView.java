/*
 * Pairs an Android View with an int index, both fixed when constructed.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

public final class IndexedView {
    public final int index;

    public final View view;

    public IndexedView(View view, int i) {
        this.index = i;
        this.view = view;
    }
}
