// Bridge into the served Material library (not a stand-in): the minified code reaches
// AppBarLayout's package-private insets handler, which only a class in this package can call.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public final class AppBarLayoutInsets {
    private AppBarLayoutInsets() {
    }

    public static WindowInsetsCompat onWindowInsetChanged(AppBarLayout layout, WindowInsetsCompat insets) {
        return layout.onWindowInsetChanged(insets);
    }
}
