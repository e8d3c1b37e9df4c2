/*
 * Stand-in for the RecyclerView internals that the code calls under minified names (a RecyclerView's
 * child-detached dispatch and a LayoutParams' decor insets, both package-private in the library):
 * hands on to the library's own members.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

public final class RecyclerViewInternals {
    private RecyclerViewInternals() {
    }

    /** Tells the RecyclerView, its adapter and its listeners that the child is detached. */
    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }

    /** The item decorations' insets around the child that holds these layout params. */
    public static Rect decorInsets(RecyclerView.LayoutParams params) {
        return params.mDecorInsets;
    }
}
