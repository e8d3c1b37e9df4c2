package com.belrorix.camerakit.internal;

public final class FunctionAdapter implements GroupRepositoryProvider {
    public final int kind;
    public final Object target;

    public FunctionAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (WrappingFactory) this.target;
            default:
                FilterApplicator filterApplicator = (FilterApplicator) obj;
                NullChecks.checkNotNullParameter(filterApplicator, "filterApplicator");
                return (FilterApplicator) ((LensDispatchFunction) this.target).get(filterApplicator);
        }
    }
}
