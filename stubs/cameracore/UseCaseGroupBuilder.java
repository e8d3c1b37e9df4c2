/*
 * Stand-in for CameraX's UseCaseGroup.Builder (camera-core is not served on Maven Central): the use
 * cases to bind together and the effects applied to them.
 */
package cameracore;

import java.util.ArrayList;
import java.util.List;

public final class UseCaseGroupBuilder {
    public final List<UseCase> useCases = new ArrayList<>();
    public final List<Object> effects = new ArrayList<>();
}
