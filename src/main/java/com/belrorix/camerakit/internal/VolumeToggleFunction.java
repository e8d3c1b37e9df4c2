/*
 * Maps a Boolean to a reactive result, with the behaviour set by the constructor used: the
 * one-argument form sets kind 0 and the two-argument form sets kind 1. Kind 0 builds a
 * ReactiveTask over the session tracker's volume events, filtered to the option matching the
 * value. Kind 1 turns true into a single Unit event.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

public final class VolumeToggleFunction implements ValueMapper {
    public final int kind;
    public final LensComponents components;

    public VolumeToggleFunction(LensComponents components) {
        kind = 0;
        this.components = components;
    }

    public VolumeToggleFunction(LensComponents components, AbstractSessionState state) {
        kind = 1;
        this.components = components;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // A null value fails here with NullPointerException when it is unboxed.
                boolean enabled = (Boolean) value;
                LensComponents megacomponents = this.components;
                if (enabled) {
                    // true watches for TRUE volume events mapped by tonePromptMapper; false
                    // watches for FALSE events mapped by TG_TO_ROOT.
                    EventSource observable = Logger2.filterBy( megacomponents.getSessionTracker().getVolume(), BooleanOption.TRUE);
                    FunctionTable mapper=FunctionTable.tonePromptMapper;
                    observable.getClass();
                    return new ReactiveTask(0,observable,mapper);
                } else {
                    EventSource observable = Logger2.filterBy(megacomponents.getSessionTracker().getVolume(), BooleanOption.FALSE );
                    MultiFunction multiFunction = MultiFunction.TG_TO_ROOT;
                    observable.getClass();
                    return new ReactiveTask(0, observable, multiFunction);
                }
            default:
                // A false value runs the access policy's enforce step and never returns normally.
                if (!((Boolean) value)) {
                    megacomponents = this.components;
                    megacomponents.getAccessPolicy().enforce();
                    throw null;
                }
                return EventSource.of(Unit.INSTANCE);
        }
    }
}
