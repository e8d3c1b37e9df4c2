/*
 * Picks the adjustments source for given lens criteria. Any-lens criteria get the upstream
 * processor itself, and lens-id criteria get it wrapped in a filter built from that criteria. Any
 * other criteria type throws an internal error.
 */
package com.belrorix.camerakit.internal;

public final class ConditionalSourceOperator implements LensAdjustmentsRepository {
    public final AbstractProcessor upstream;

    public ConditionalSourceOperator(AbstractProcessor upstream) {
        this.upstream = upstream;
    }

    public AbstractProcessor adjustmentsFor(AbstractKeyValueMatcher criteria) {
        if (criteria instanceof AnyLensCriteria) {
            return this.upstream;
        }
        if (criteria instanceof LensIdCriteria) {
            return new FilteredProcessor(this.upstream, new LensListFilter(criteria, 0), 0);
        }
        throw new InternalErrors.ErrorCode(7);
    }
}
