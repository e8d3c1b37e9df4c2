// Stand-in for Compose runtime's Composer, under the name the app's code imports: the served
// androidx.compose.runtime.Composer, with the names the code calls its skipping members by. x1.o_2, the
// composer, implements it.
package app.runtime;

public interface Composer extends androidx.compose.runtime.Composer {
    /** Whether the current group may be skipped. */
    default boolean isSkipping() {
        return getSkipping();
    }

    default boolean canSkip() {
        return getSkipping();
    }

    /** Skips to the end of the current group. */
    default void skipRest() {
        skipToGroupEnd();
    }
}
