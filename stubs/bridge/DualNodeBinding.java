/*
 * Stand-in for CameraX's dual surface processor node holder (camera-core is not served on Maven
 * Central): the node whose output it binds.
 */
package bridge;

public interface DualNodeBinding {
    Object getNode();
}
