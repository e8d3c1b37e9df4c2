/*
 * Pairs numeric values with the lens id of a fixed LensSelection, and keeps only events whose lens
 * id equals that selection's.
 */
package com.belrorix.camerakit.internal;

public final class IntegerMapper implements Combiner, Predicate {

    public IntegerMapper(LensSelection selection) {
        this.source = selection;
    }

    public Object apply(Object obj) {
        // Any Number is accepted and truncated to int by intValue before boxing.
        int intValue = ((Number) obj).intValue();
        NonEmptyString lensId = this.source.lensId;
        Integer value = intValue;
        return new Pair2(lensId, value);
    }

    public boolean test(Object obj) {
        // An argument that is not a LensStateEvent throws ClassCastException here.
        LensEvent event = (LensStateEvent) obj;
        Helpers.checkNotNull(event, "");
        return Helpers.equal(event.lensId, this.source.lensId);
    }

    public final LensSelection source;
}
