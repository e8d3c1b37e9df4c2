/*
 * Stand-in for CameraX's processor output edge (camera-core is not served on Maven Central): the
 * use case targets that it feeds, as a bit set (see targets.TargetNames).
 */
package processing;

public interface ProcessorOutput {
    int getTargets();
}
