// Stand-in for the Compose runtime's change-flag helper, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.payment3.ComposableWrapper uses.
package runtime;

public final class GroupFlags {
    private GroupFlags() {
    }

    /** The change flags a group is composed again with; a composition runs once here, so they pass on as they are. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
