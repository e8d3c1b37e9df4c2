/*
 * Allocates an empty typed array sized to the flow array, with the element type chosen by kind.
 * FlowCollector passes this factory to iu.c_2.a together with the same flow array, so the array
 * length matches the flow count.
 */
package app.payment3;

import java.util.List;

public final class ArrayFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final hu.i_2[] items;

    public ArrayFactory(hu.i_2[] items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 15 give ResolvableMessage, List, String or Object arrays; any other value,
        // such as the 16 FlowCollector uses by default, gives a ct.k array. Example: kind 4 with
        // three flows gives a String[3].
        switch (kind) {
            case 0: return new ResolvableMessage[items.length];
            case 1: return new List[items.length];
            case 2: return new List[items.length];
            case 3: return new List[items.length];
            case 4: return new String[items.length];
            case 5: return new ResolvableMessage[items.length];
            case 6: return new List[items.length];
            case 7: return new ResolvableMessage[items.length];
            case 8: return new List[items.length];
            case 9: return new List[items.length];
            case 10: return new List[items.length];
            case 11: return new List[items.length];
            case 12: return new Object[items.length];
            case 13: return new Object[items.length];
            case 14: return new ResolvableMessage[items.length];
            case 15: return new ResolvableMessage[items.length];
            default: return new ct.k[items.length];
        }
    }
}
