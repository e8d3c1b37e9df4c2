package com.belrorix.camerakit.internal;

/**
 * kind selects what build() produces. Kinds 0 and 1 wrap source in a PipelineSource tagged with
 * that kind. Any other kind builds the lens adjustments scope from source and scheduler.
 */
public final class ComponentBuilder2 implements ObjectBuilder {

    public final int kind;
    public Object source;
    public Object scheduler;

    /**
     * This constructor selects kind 2 and leaves source and scheduler null until they are
     * assigned.
     */
    public ComponentBuilder2() {
        this.kind = 2;
    }

    @Override
    public final Object build() {
        switch (this.kind) {
            case 0:
                Observable2 observable = ((Observable3) this.source).map(new Attributes(this, 18)).share();
                return new PipelineSource(observable, 0);
            case 1:
                Observable4 sourceObservable = (Observable4) this.source;
                Attributes attributes = new Attributes(this, 20);
                sourceObservable.getClass();
                Observable2 observable2 = new ReactiveTask(0, sourceObservable, attributes).share();
                return new PipelineSource(observable2, 1);
        }
        ResourceFactory resourceFactory = (ResourceFactory) this.source;
        TaskDispatcher3 taskDispatcher3 = (TaskDispatcher3) this.scheduler;
        return new LensAdjustmentsScope(taskDispatcher3, resourceFactory);
    }

    public ComponentBuilder2(Object obj, AbstractSupplier abstractSupplier, int i) {
        this.kind = i;
        this.source = obj;
        this.scheduler = abstractSupplier;
    }
}
