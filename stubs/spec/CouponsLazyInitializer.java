/*
 * Stand-in for Compose's Animations (Compose is not served on Maven Central), under the name the code
 * gives it: the float spec of each component of an animated vector.
 */
package spec;

public interface CouponsLazyInitializer {
    ComponentSpec get(int index);
}
