// Stand-in for Compose runtime's composer helpers, under the name the app's code imports: hands on to the
// served runtime (androidx.compose.runtime).
package app.runtime;

public final class ComposerKt {
    private ComposerKt() {
    }

    /** The changed flags a restarted group hands on (the runtime's updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
