/*
 * Stand-in for CameraX's dual surface processor node (camera-core is not served on Maven Central):
 * it takes the surface provided downstream.
 */
package processing;

public interface DualOutputNode {
    void deliverSurface(ProcessedSurface surface);
}
