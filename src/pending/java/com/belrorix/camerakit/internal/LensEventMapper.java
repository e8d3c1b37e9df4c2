/*
 * Holds a mode and a NonEmptyString source, and uses the mode to pick behaviour in both apply and
 * test. As a predicate, mode 0 matches a LensLoadingLatency whose lensId equals source. Modes 1
 * and 2 match resume and pause events whose owner equals source, and every other mode treats the
 * input as a DestroyEvent. As a function, mode 4 turns a pair of lens list and set into a deferred
 * stream for the first lens, and every other mode turns an event stream into a LensEvent pipeline.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.Set;

public final class LensEventMapper implements Predicate, Combiner {
    /**
     * A mode of the wrong kind for its input, such as a non-DestroyEvent in test's default case,
     * fails with ClassCastException.
     */
    public final int mode;
    public final NonEmptyString source;

    public LensEventMapper(NonEmptyString nonEmptyString, int i) {
        this.mode = i;
        this.source = nonEmptyString;
    }

    @Override
    public Object apply(Object obj) {
        Observable3 stream;
        switch (this.mode) {
            case 4:
                Pair2 pair2 = (Pair2) obj;
                Intrinsics.checkNotNullParameter(pair2, "<name for destructuring parameter 0>");
                List<LensItem> list = (List) pair2.first;
                Set set = (Set) pair2.second;
                Intrinsics.checkNotNullExpressionValue(list, "internalLenses");
                // Only the first lens is used; an empty list gives null, and the result is then
                // the empty observable.
                LensItem lens = (LensItem) (list.isEmpty() ? null : list.get(0));
                if (lens != null) {
                    // The lens, the set and source feed a ScheduledTask2, which is deferred
                    // through DeferredStream mode 2.
                    ScheduledTask2 scheduledTask22 = new ScheduledTask2(lens, set, this.source);
                    stream = new DeferredStream(scheduledTask22, 2);
                } else {
                    stream = EmptyObservable.INSTANCE;
                }
                return stream;
            default:
                Observable3 observable3 = (Observable3) obj;
                Intrinsics.checkNotNullParameter(observable3, "events");
                // Keeps only LensEvent items, maps each with an ImageSource bound to source, and
                // subscribes a DispatchingObserver that also holds the original events stream.
                return observable3.ofType(LensEvent.class).map(new ImageSource(this.source, 5)).subscribe(new DispatchingObserver(12, observable3, this.source));
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((LensLoadingLatency) obj, "");
                // Mode 0 compares lensId rather than owner.
                return Intrinsics.areEqual(((LensLoadingLatency) obj).lensId, source);
            case 1:
                ResumeEvent resumeEvent = (ResumeEvent) obj;
                Intrinsics.checkNotNullParameter(resumeEvent, "");
                return Intrinsics.areEqual(source, ((ResumeEvent) resumeEvent).owner);
            case 2:
                PauseEvent pauseEvent = (PauseEvent) obj;
                Intrinsics.checkNotNullParameter(pauseEvent, "");
                return Intrinsics.areEqual(((PauseEvent) pauseEvent).owner, source);
            default:
                DestroyEvent destroyEvent = (DestroyEvent) obj;
                Intrinsics.checkNotNullParameter(destroyEvent, "");
                return Intrinsics.areEqual(source, ((DestroyEvent) destroyEvent).owner);
        }
    }
}
