/*
 * Stand-in for CameraX's SurfaceOutput (camera-core is not served on Maven Central): a surface that
 * a processor node hands to the node behind it.
 */
package processing;

public interface ProcessedSurface {
}
