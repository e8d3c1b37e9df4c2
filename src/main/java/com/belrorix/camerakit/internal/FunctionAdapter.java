/*
 * Adapts a target object to GroupRepositoryProvider by switching on the kind code given at
 * construction. Kind 0 returns the target itself as a WrappingFactory, kind 26 delegates to a
 * wrapped provider, and every other kind treats the argument as a FilterApplicator.
 */
package com.belrorix.camerakit.internal;

public final class FunctionAdapter implements GroupRepositoryProvider {
    public final int kind;
    public final Object target;

    public FunctionAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get(Object obj) {
        // Each case casts target to a different type, so a target that does not match its kind
        // fails with ClassCastException when get is called.
        switch (this.kind) {
            case 0:
                return (WrappingFactory) this.target;
            case 26:
                // The optional's value mapped by the wrapped mapper (SharedFunctions kind 18).
                return ((GroupRepositoryProvider) this.target).get(obj);
            default:
                // Every kind other than 0 and 26 lands here. A null argument fails the parameter
                // check before the target is called.
                FilterApplicator filterApplicator = (FilterApplicator) obj;
                NullChecks.checkNotNullParameter(filterApplicator, "filterApplicator");
                return (FilterApplicator) ((LensDispatchFunction) this.target).get(filterApplicator);
        }
    }
}
