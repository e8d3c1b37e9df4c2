/*
 * Stand-in for CameraX's UseCaseGroup (camera-core is not served on Maven Central): use cases bound
 * together and their effects.
 */
package usecases;

import cameracore.UseCase;

import java.util.List;

public final class UseCaseBundle {
    public final List<UseCase> useCases;
    public final List<Object> effects;

    public UseCaseBundle(List<UseCase> useCases, List<Object> effects) {
        this.useCases = useCases;
        this.effects = effects;
    }
}
