// Stands for the camera SDK's filter applicator bound to a Triple (the playback adapter): it answers through the applicator it wraps.
package com.belrorix.camerakit.internal;

/**
 * Each of the seven interface methods returns whatever the wrapped filterApplicator returns for
 * the same call, with nothing cached or changed. A caller therefore sees the same filter lists,
 * state stream and event stream it would get from the applicator itself.
 */
public final class FilterApplicatorBinding implements FilterApplicator {
    public final FilterApplicator filterApplicator;
    public final Triple playbackAdapter;

    /**
     * Neither argument is checked here; a null filterApplicator shows up only later, as a
     * NullPointerException from the first getter called.
     */
    public FilterApplicatorBinding(FilterApplicator filterApplicator, Triple playbackAdapter) {
        this.filterApplicator = filterApplicator;
        this.playbackAdapter = playbackAdapter;
    }

    @Override
    public InputTransformer getAppliedFilters() {
        return filterApplicator.getAppliedFilters();
    }

    @Override
    public InputTransformer getSelectedFilters() {
        return filterApplicator.getSelectedFilters();
    }

    @Override
    public Observable3 getState() {
        return filterApplicator.getState();
    }

    @Override
    public InputTransformer getAvailableFilters() {
        return filterApplicator.getAvailableFilters();
    }

    @Override
    public InputTransformer getSceneFilters() {
        return filterApplicator.getSceneFilters();
    }

    @Override
    public InputTransformer getLensFilters() {
        return filterApplicator.getLensFilters();
    }

    @Override
    public Observable3 events() {
        return filterApplicator.events();
    }
}
