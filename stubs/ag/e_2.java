// Stand-in for the Insider SDK's event under its minified name (the SDK is not served on Maven
// Central; an analytics service is not rebuilt): it only carries the event's type number.
package ag;

public final class e_2 {
    public final int type;

    public e_2(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "event " + type;
    }
}
