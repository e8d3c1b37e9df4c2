// Stand-in for a part of an embedded SDK (not served on Maven Central; a service that is not rebuilt),
// under the name the minified code imports: where a service reads the time.
package timing;

public interface TimeSource {
    long now();
}
