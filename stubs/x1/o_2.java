// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form; Compose is a renderer and not rebuilt): the composer. It
// implements the served androidx.compose.runtime.Composer (through app.runtime.Composer) and keeps
// the minified members its callers use (app.checkout.DispatchTask, com.bumptech.glide.c_2, ...).
// There is no recomposer here: each composition runs once, in insert mode, so nothing is skipped,
// remembered values live in this composer's slots, side effects and node changes apply at once, and
// nodes go into a plain tree.
package x1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class o_2 implements app.runtime.Composer {
    /** The composer's slot state: b the current slots, e whether inserts are being recorded. */
    public final Slots M = new Slots();
    public v1_2 G;
    public Object o;
    public Object v;

    /** Whether the composer is inserting new groups; always so for a single-pass composition. */
    public boolean S = true;

    private final List<Object> slots = new ArrayList<>();
    private int slot;
    private final List<Object> nodes = new ArrayList<>();

    public static final class Slots {
        public y1.a_2 b;
        public boolean e;
    }

    /**
     * The scope of a restart group: d is the block that composes the group again. With no
     * recomposer, nothing invalidates it.
     */
    public static final class Scope
            implements androidx.compose.runtime.RecomposeScope, androidx.compose.runtime.ScopeUpdateScope {
        public kotlin.jvm.functions.Function2<? super o_2, ? super Integer, ?> d;

        @Override
        public void invalidate() {
        }

        @Override
        public void updateScope(
                kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer,
                        kotlin.Unit> block) {
            d = block;
        }
    }

    /** Starts a restart group under key. */
    public o_2 Y(int key) {
        open(key);
        scopes.add(new Scope());
        return this;
    }

    /** Ends a restart group and hands back its scope, where the caller stores the block to rerun. */
    public Scope r() {
        close();
        return scopes.isEmpty() ? new Scope() : scopes.remove(scopes.size() - 1);
    }

    /** Starts a replaceable group under key. */
    public void W(int key) {
        open(key);
    }

    /** Starts a movable group under key, told apart from its siblings by dataKey. */
    public void U(int key, Object dataKey) {
        open(dataKey == null ? key : key ^ dataKey.hashCode());
    }

    /** Starts a replaceable group under key (the form the view model lookups use). */
    public void X(int key) {
        open(key);
    }

    /** Ends the current group; isNode tells whether it was a node group. */
    public void p(boolean isNode) {
        close();
        if (isNode) {
            applier.up();
        }
    }

    /** Starts the group that computes default arguments. */
    public void S() {
        open(-127);
    }

    /** Ends the defaults group. */
    public void q() {
        close();
    }

    /** Whether the default arguments must be computed again: false, as no group is ever reused. */
    public boolean x() {
        return false;
    }

    /** Whether the current group may be skipped: never while inserting. */
    public boolean z() {
        return !S;
    }

    /** Skips to the end of the current group. */
    public void Q() {
    }

    /** The value remembered in the next slot, or k.a when the slot is still empty. */
    public Object K() {
        Object value = slot < slots.size() ? slots.get(slot) : k.a;
        slot++;
        return value;
    }

    /** Stores value in the slot that K last read. */
    public void h0(Object value) {
        int index = Math.max(slot - 1, 0);
        while (slots.size() <= index) {
            slots.add(k.a);
        }
        slots.set(index, value);
    }

    /** Records value in the next slot and tells whether it differs from what the slot held. */
    public boolean f(Object value) {
        Object previous = K();
        boolean changed = previous == k.a || !java.util.Objects.equals(previous, value);
        if (changed) {
            h0(value);
        }
        return changed;
    }

    /** Like f, but compares by identity, as for lambdas and other instances. */
    public boolean h(Object value) {
        Object previous = K();
        boolean changed = previous != value;
        if (changed) {
            h0(value);
        }
        return changed;
    }

    public boolean g(boolean value) {
        return f(value);
    }

    public boolean e(long value) {
        return f(value);
    }

    public boolean c(float value) {
        return f(value);
    }

    public boolean d(int value) {
        return f(value);
    }

    /** The current value of a composition local: its default, as nothing provides another. */
    public Object j(CompositionLocal local) {
        return local.current();
    }

    /** The composition locals in scope here; none is provided, so the map is empty. */
    public java.util.Map<CompositionLocal, Object> l() {
        return java.util.Collections.emptyMap();
    }

    /** Starts a node group whose node may be reused. */
    public void a0() {
        open(125);
    }

    /** Creates the group's node with factory. */
    public void k(Function0<?> factory) {
        Object node = factory.invoke();
        nodes.add(node);
        applier.insertTopDown(Integer.MAX_VALUE, node);
        applier.down(node);
    }

    /** Uses the node already in place. */
    public void k0() {
    }

    // ---- The served Composer interface, done in one pass on this composer's own slots ----

    /** Keys of the groups open now, outermost first; their hash is the compound key. */
    private final List<Integer> keys = new ArrayList<>();
    /** Values provided to composition locals by the provider groups open now, innermost last. */
    private final List<java.util.Map<androidx.compose.runtime.CompositionLocal<?>, Object>> provided =
            new ArrayList<>();
    private final NodeApplier applier = new NodeApplier();
    private final List<Scope> scopes = new ArrayList<>();

    private void open(int key) {
        keys.add(key);
    }

    private void close() {
        if (!keys.isEmpty()) {
            keys.remove(keys.size() - 1);
        }
    }

    /** A node tree built as nodes are created: each node's children in insert order, under a root. */
    public static final class NodeApplier implements androidx.compose.runtime.Applier<Object> {
        public final Object root = new Object();
        public final java.util.Map<Object, List<Object>> children = new java.util.IdentityHashMap<>();
        private final List<Object> stack = new ArrayList<>(java.util.Collections.singletonList(root));

        @Override
        public Object getCurrent() {
            return stack.get(stack.size() - 1);
        }

        @Override
        public void down(Object node) {
            stack.add(node);
        }

        @Override
        public void up() {
            if (stack.size() > 1) {
                stack.remove(stack.size() - 1);
            }
        }

        private List<Object> kids() {
            return children.computeIfAbsent(getCurrent(), n -> new ArrayList<>());
        }

        @Override
        public void insertTopDown(int index, Object instance) {
            kids().add(Math.min(index, kids().size()), instance);
        }

        @Override
        public void insertBottomUp(int index, Object instance) {
        }

        @Override
        public void remove(int index, int count) {
            kids().subList(index, index + count).clear();
        }

        @Override
        public void move(int from, int to, int count) {
            List<Object> moved = new ArrayList<>(kids().subList(from, from + count));
            kids().subList(from, from + count).clear();
            kids().addAll(to > from ? to - count : to, moved);
        }

        @Override
        public void clear() {
            children.clear();
            stack.subList(1, stack.size()).clear();
        }
    }

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return applier;
    }

    @Override
    public boolean getInserting() {
        return S;
    }

    @Override
    public boolean getSkipping() {
        return z();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return x();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return getRecomposeScope();
    }

    @Override
    public int getCompoundKeyHash() {
        int hash = 0;
        for (int key : keys) {
            hash = Integer.rotateLeft(hash, 3) ^ key;
        }
        return hash;
    }

    @Override
    public void startReplaceableGroup(int key) {
        W(key);
    }

    @Override
    public void endReplaceableGroup() {
        p(false);
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        U(key, dataKey);
    }

    @Override
    public void endMovableGroup() {
        p(false);
    }

    @Override
    public void startDefaults() {
        S();
    }

    @Override
    public void endDefaults() {
        q();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int key) {
        return Y(key);
    }

    @Override
    public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() {
        return r();
    }

    /** Composes the movable content in place, as it is composed for the first time. */
    @Override
    @SuppressWarnings("unchecked")
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> value, Object parameter) {
        startMovableGroup(126665345, value);
        ((kotlin.jvm.functions.Function3<Object, androidx.compose.runtime.Composer, Integer, ?>) (Object) value
                .getContent()).invoke(parameter, this, 0);
        endMovableGroup();
    }

    /** No movable content moves between compositions: each runs once. */
    @Override
    public void insertMovableContentReferences(
            List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference,
                    androidx.compose.runtime.MovableContentStateReference>> references) {
    }

    @Override
    public void sourceInformation(String sourceInformation) {
    }

    @Override
    public void sourceInformationMarkerStart(int key, String sourceInformation) {
    }

    @Override
    public void sourceInformationMarkerEnd() {
    }

    @Override
    public void skipToGroupEnd() {
        Q();
    }

    /** Nothing was composed before this pass, so there is nothing to deactivate. */
    @Override
    public void deactivateToEndGroup(boolean changed) {
    }

    @Override
    public void skipCurrentGroup() {
    }

    @Override
    public void startNode() {
        open(125);
    }

    @Override
    public void startReusableNode() {
        a0();
    }

    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        k(factory);
    }

    @Override
    public void useNode() {
        k0();
    }

    @Override
    public void endNode() {
        p(true);
    }

    @Override
    public void startReusableGroup(int key, Object dataKey) {
        U(key, dataKey);
    }

    @Override
    public void endReusableGroup() {
        p(false);
    }

    /** Nothing is reused in a single pass. */
    @Override
    public void disableReusing() {
    }

    @Override
    public void enableReusing() {
    }

    @Override
    public int getCurrentMarker() {
        return keys.size();
    }

    @Override
    public void endToMarker(int marker) {
        while (keys.size() > marker) {
            p(false);
        }
    }

    /** Applies block to the current node at once, as the changes of a single pass need no queue. */
    @Override
    @SuppressWarnings("unchecked")
    public <V, T> void apply(V value, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> block) {
        block.invoke((T) applier.getCurrent(), value);
    }

    @Override
    public Object joinKey(Object left, Object right) {
        return new kotlin.Pair<>(left, right);
    }

    @Override
    public Object rememberedValue() {
        return K();
    }

    @Override
    public void updateRememberedValue(Object value) {
        h0(value);
    }

    @Override
    public boolean changed(Object value) {
        return f(value);
    }

    /** There is no recomposer to tell when a read scope changes. */
    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope scope) {
    }

    /** Runs the side effect now: a single pass applies its changes as it goes. */
    @Override
    public void recordSideEffect(Function0<kotlin.Unit> effect) {
        effect.invoke();
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        List<java.util.Map<androidx.compose.runtime.CompositionLocal<?>, Object>> now = new ArrayList<>(provided);
        return new androidx.compose.runtime.CompositionLocalMap() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(androidx.compose.runtime.CompositionLocal<T> key) {
                for (int i = now.size() - 1; i >= 0; i--) {
                    if (now.get(i).containsKey(key)) {
                        return (T) now.get(i).get(key);
                    }
                }
                return androidx.compose.runtime.CompositionLocalMap.Companion.getEmpty().get(key);
            }
        };
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> key) {
        return getCurrentCompositionLocalMap().get(key);
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] values) {
        java.util.Map<androidx.compose.runtime.CompositionLocal<?>, Object> map = new java.util.HashMap<>();
        for (androidx.compose.runtime.ProvidedValue<?> value : values) {
            map.put(value.getCompositionLocal(), value.getValue());
        }
        provided.add(map);
    }

    @Override
    public void endProviders() {
        if (!provided.isEmpty()) {
            provided.remove(provided.size() - 1);
        }
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> value) {
        startProviders(new androidx.compose.runtime.ProvidedValue<?>[] {value});
    }

    @Override
    public void endProvider() {
        endProviders();
    }

    /** No tooling data is kept. */
    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return new androidx.compose.runtime.tooling.CompositionData() {
            @Override
            public Iterable<androidx.compose.runtime.tooling.CompositionGroup> getCompositionGroups() {
                return java.util.Collections.emptyList();
            }

            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    @Override
    public void collectParameterInformation() {
    }

    /** Subcompositions need a recomposer, which this single-pass composer doesn't have. */
    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        throw new UnsupportedOperationException("no subcompositions without a recomposer");
    }

    /** Effects run on the main thread. */
    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }

    /** The composition is this one pass, which has no controlling object. */
    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        throw new UnsupportedOperationException("no controlled composition without a recomposer");
    }

    @Override
    public void disableSourceInformation() {
    }
}
