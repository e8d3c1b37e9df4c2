/*
 * Stand-in for the access the code has to Material's CollapsingToolbarLayout's last window insets
 * (its package-private field lastInsets, a minified field in the code): reads and sets that field.
 */
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public final class CollapsingToolbarInsets {
    private CollapsingToolbarInsets() {
    }

    public static WindowInsetsCompat get(CollapsingToolbarLayout layout) {
        return layout.lastInsets;
    }

    public static void set(CollapsingToolbarLayout layout, WindowInsetsCompat insets) {
        layout.lastInsets = insets;
    }
}
