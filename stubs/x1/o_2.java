// Stand-in for a minified class of the Compose runtime, under the name the app's code names (the
// runtime is not served in this form; Compose is a renderer and not rebuilt). It holds only the
// members its callers use (app.checkout.DispatchTask, com.bumptech.glide.c_2); other parts may add
// the members their own callers use. There is no recomposer here: each composition runs once, in
// insert mode, so nothing is skipped and remembered values live in this composer's slots.
package x1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class o_2 {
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

    /** The scope of a restart group: d is the block that composes the group again. */
    public static final class Scope {
        public kotlin.jvm.functions.Function2<? super o_2, ? super Integer, ?> d;
    }

    /** Starts a restart group under key. */
    public o_2 Y(int key) {
        return this;
    }

    /** Ends a restart group and hands back its scope, where the caller stores the block to rerun. */
    public Scope r() {
        return new Scope();
    }

    /** Starts a replaceable group under key. */
    public void W(int key) {
    }

    /** Starts a movable group under key, told apart from its siblings by dataKey. */
    public void U(int key, Object dataKey) {
    }

    /** Starts a replaceable group under key (the form the view model lookups use). */
    public void X(int key) {
    }

    /** Ends the current group; isNode tells whether it was a node group. */
    public void p(boolean isNode) {
    }

    /** Starts the group that computes default arguments. */
    public void S() {
    }

    /** Ends the defaults group. */
    public void q() {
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
    }

    /** Creates the group's node with factory. */
    public void k(Function0<?> factory) {
        nodes.add(factory.invoke());
    }

    /** Uses the node already in place. */
    public void k0() {
    }
}
