/*
 * Stand-in for CameraX's surface processor node (camera-core is not served on Maven Central): it
 * takes the surface provided downstream.
 */
package processing;

public interface SingleOutputNode {
    void acceptSurface(ProcessedSurface surface);
}
