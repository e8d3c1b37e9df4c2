// Stands for the camera SDK's filter applicator: the lens filter sets as operations, and the applicator's state stream.
package com.belrorix.camerakit.internal;

public interface FilterApplicator {
    InputTransformer getAppliedFilters();

    InputTransformer getSelectedFilters();

    Observable3 getState();

    InputTransformer getAvailableFilters();

    InputTransformer getSceneFilters();

    InputTransformer getLensFilters();

    Observable3 events();
}
