/*
 * Flow wrapper over the given source flow. When collected, it collects the source through a
 * LoaderCollector built from the downstream collector, the Loader, fragment manager, tag and name,
 * so every emission passes through that collector.
 */
package app.loading;

import androidx.fragment.app.g0_2;

import ct.b0_2;

import hu.j1_2;

public final class TransformingFlow implements hu.i_2 {
    public final Loader cache;
    public final hu.i_2 flow;
    public final g0_2 fragmentManager;
    public final String tag;
    public final String name;

    /**
     * The j1_2 argument is stored as the plain source flow.
     */
    public TransformingFlow(j1_2 stateFlowHolder, Loader loader, g0_2 fragmentManager, String tag, String name) {
        this.flow = stateFlowHolder;
        this.cache = loader;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.name = name;
    }

    // Collects the source flow through a LoaderCollector that forwards to the given collector.
    @Override
    public final Object a(hu.j_2 collector, kotlin.coroutines.Continuation continuation) {
        Object object = this.flow.a(new LoaderCollector(collector, this.cache, this.fragmentManager, this.tag, this.name), continuation);
        // The suspension marker is passed up so the caller suspends. Any other result means
        // collection finished, and b0_2.a is returned.
        return object == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? object : b0_2.a;
    }
}
