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

    /** The processor's events (events, under the name the lens API client calls). */
    default Observable3 observeEvents() {
        return events();
    }

    /**
     * The transformer a lens group's loading runs with no input before the group is entered: the one that removes
     * the applied filters (the scene filters' operation).
     */
    default InputTransformer getTransformer() {
        return getSceneFilters();
    }
}
