/*
 * Stand-in for CameraX's surface processor node holder (camera-core is not served on Maven
 * Central): the node whose output it binds.
 */
package holder;

public interface NodeBinding {
    Object getNode();
}
