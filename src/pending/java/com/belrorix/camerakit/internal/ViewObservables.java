/*
 * Builds reactive streams of views for lens rendering. observeView narrows a source to View items,
 * filters them with a StopsResolver built from the depth limit, and composes a
 * ViewTraversalTransformer given the interval and ViewGroup.class. combineViews assigns generated
 * view ids by source position, maps a task stream into lens views, and pairs that stream with one
 * wrapped view per source.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;

public abstract class ViewObservables {
    public static final Observable2 observeView(Observable3 source, GroupRepositoryProvider ancestor, LensStateHolder scheduling, int maxViewTraversalDepth, int traversalIntervalMs) {
        Observable3 q = source.ofType(View.class).filter(new StopsResolver(maxViewTraversalDepth, 4)).compose(new ViewTraversalTransformer(traversalIntervalMs, ViewGroup.class, ancestor, true, false));
        WorkScheduler mediaState = scheduling.mediaState;
        // Subscription, disposal and delivery all run on the same mediaState scheduler, and the
        // result is published and ref-counted so subscribers share it.
        return q.subscribeOn(mediaState).unsubscribeOn(mediaState).observeOn(mediaState).publish().refCount();
    }

    public static DeferredBuilder combineViews(ArrayList sources, Observable3 task, DefaultLensesComponent onStartAction, LensStateHolder rendererScheduling, GroupRepositoryProvider ancestor) {
        ViewStubHolder viewIds = new ViewStubHolder(ancestor);
        // Ids are keyed by list position, not by the source object: with two sources this map
        // holds keys 0 and 1, each paired with a freshly generated id.
        ArrayList expectedViewIds = new ArrayList<>(sources.size());
        int expectedIndex = 0;
        for (Object source : sources) {
            int nextExpectedIndex = expectedIndex + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE into a negative index.
            if (expectedIndex < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            expectedViewIds.add(new Pair(Integer.valueOf(expectedIndex), Integer.valueOf(View.generateViewId())));
            expectedIndex = nextExpectedIndex;
        }
        Map expectedViewIdsBySource = SharedUtils.toMap(expectedViewIds);
        // A second pass generates another id for each position, so each source gets one expected
        // id and one distinct actual id.
        ArrayList actualViewIds = new ArrayList<>(sources.size());
        int index = 0;
        for (Object source : sources) {
            int nextIndex = index + 1;
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            actualViewIds.add(new Pair(Integer.valueOf(index), Integer.valueOf(View.generateViewId())));
            index = nextIndex;
        }
        Map actualViewIdsBySource = SharedUtils.toMap(actualViewIds);
        Observable2 lensViewsObservable = task.observeOn(rendererScheduling.mediaState).map(new UriRequestDispatcher(sources, expectedViewIdsBySource, actualViewIdsBySource, viewIds, 1)).publish().refCount();
        DeferredBuilder deferredBuilder = new DeferredBuilder(new PipelineSource(lensViewsObservable, 2), 3);
        ArrayList wrappedViews = new ArrayList<>(sources.size());
        int position = 0;
        for (Object source : sources) {
            int nextPosition = position + 1;
            if (position < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // Each source must be a GroupRepositoryProvider whose get2 yields a WrappingFactory;
            // that factory wraps the shared lens-view stream mapped for the source's own position.
            wrappedViews.add(((WrappingFactory) ((GroupRepositoryProvider) source).get2(onStartAction)).wrap(lensViewsObservable.map(new StopsResolver(position, 1))));
            position = nextPosition;
        }
        // The lens-view builder comes first, followed by the builder over the wrapped views.
        DeferredSource[] builderArr = {deferredBuilder, new DeferredBuilder(wrappedViews, 0)};
        return new DeferredBuilder(new ObjectIterable(builderArr, 0), 0);
    }
}
