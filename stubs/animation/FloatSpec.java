/*
 * Stand-in for Compose's FloatAnimationSpec (Compose is not served here), under the name the code
 * imports: the spec that animates one float value; no member of it is called.
 */
package animation;

public interface FloatSpec {
}
