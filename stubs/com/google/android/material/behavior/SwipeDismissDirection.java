// Bridge into the served Material library (not a stand-in): the minified code reads
// SwipeDismissBehavior's package-private swipe direction, which only a class in this package can read.
package com.google.android.material.behavior;

public final class SwipeDismissDirection {
    private SwipeDismissDirection() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
