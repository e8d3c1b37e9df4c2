// Stand-in for a part of an embedded SDK (not served on Maven Central; a service that is not rebuilt),
// under the name the minified code imports: where a service reads the time.
package timing;

public interface TimeSource {
    long now();

    /**
     * The wall-clock time now in unit (checks first that checked, the parameter named name, is not
     * null), as the SDK's metrics stamp their events.
     */
    static long currentTime(Object checked, String name, java.util.concurrent.TimeUnit unit) {
        if (checked == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
        return unit.convert(System.currentTimeMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
