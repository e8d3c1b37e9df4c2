// The SDK's lens action (add or remove a lens by id), the base of AddLens and RemoveLens.
package com.belrorix.camerakit.internal;

public abstract class AbstractSource {

    /** The id of the lens this action is about. */
    public abstract NonEmptyString create();
}
