/*
 * Stand-in for Compose's Animations (Compose is not served here), under the name the code imports:
 * gives the float spec that animates the value at an index.
 */
package animation;

public interface AnimationLookup {
    FloatSpec get(int index);
}
