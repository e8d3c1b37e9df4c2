// Stand-in for the embedded crash reporter's core (not rebuilt): it holds the controller that answers whether the last run crashed.
package crash;

public final class CrashCore {
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
