// Stand-in for Compose's velocity sample, under the name the app's code imports (Compose is a renderer
// and is not rebuilt): a position on one axis at a time in milliseconds.
package velocity;

public final class DataPoint {
    public final long time;
    public final float value;

    public DataPoint(long time, float value) {
        this.time = time;
        this.value = value;
    }
}
