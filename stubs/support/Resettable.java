/*
 * Stand-in for a library's resettable buffer interface (minified library code, under the name the
 * code uses): reset brings it back to its first state.
 */
package support;

public interface Resettable {
    void reset();
}
