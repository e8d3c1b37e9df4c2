/*
 * Stand-in for the camera library's output processing option (not served on Maven Central): an
 * option an output is connected with.
 */
package processing;

public interface ProcessingOption {
}
