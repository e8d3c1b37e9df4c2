// Stands for the camera SDK's mapper of a lens group's loading step (read from the call shape): once the lenses
// applied before are removed (kind 1, the result of that step) or a group view value arrives (kind 0), the group
// named by the tag stands with no lens applied, so each value maps to a one-item stream of the idle state of that tag.
package com.belrorix.camerakit.internal;

public final class TagMapper implements Function3 {
    public final String tag;
    public final int kind;

    public TagMapper(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return Observable3.just(new IdleLensState(this.tag, true));
    }
}
