/*
 * Builds one value from a list of hu.h1_2 holders by copying each holder's getValue into a new
 * list and then reducing that list in a way chosen by kind. The list field is read on every call,
 * so the result reflects the holders' values at call time.
 */
package app.payment3;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueListFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    /**
     * Each element must be an hu.h1_2, or the cast in the copy loop throws ClassCastException.
     */
    public final ArrayList list;

    public ValueListFactory(int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Iterable items;
                // The copy's capacity comes from dt.o_2.v with the source list and 10; every
                // branch repeats this same copy step before its own reduction.
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                // Kinds 0, 5, 11 and the default reduce through dt.n_2.k0 and then dt.n_2.o0; a
                // non-null result that is not a ResolvableMessage throws ClassCastException.
                return (ResolvableMessage) dt.n_2.o0(dt.n_2.k0(list));
            }
            case 1: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                // The result of dt.n_2.L0 is cast to Iterable before dt.o_2.y; kinds 2, 3, 6, 8, 9
                // and 10 repeat this exact reduction.
                return dt.o_2.y((Iterable) dt.n_2.L0(list));
            }
            case 2: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return dt.o_2.y((Iterable) dt.n_2.L0(list));
            }
            case 3: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return dt.o_2.y((Iterable) dt.n_2.L0(list));
            }
            case 4: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                // Only kind 4 hands the copied list to dt.n_2.t0, with an empty string, three
                // nulls and 62 as the other arguments.
                return dt.n_2.t0(list, "", null, null, null, 62);
            }
            case 5: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return (ResolvableMessage) dt.n_2.o0(dt.n_2.k0(list));
            }
            case 6: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return dt.o_2.y((Iterable) dt.n_2.L0(list));
            }
            case 7: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                // Scans in list order and returns the first non-null value; an empty list or one
                // holding only nulls gives null. Example: values null, m1, m2 return m1.
                Iterator iterator = list.iterator();
                ResolvableMessage message;
                while (iterator.hasNext()) {
                    // Each value is cast before the null check, so a non-null value of another
                    // type throws ClassCastException when it is reached.
                    message = (ResolvableMessage) iterator.next();
                    if (message != null) {
                        return message;
                    }
                }
                message = null;
                return message;
            }
            case 8: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return dt.o_2.y((Iterable) dt.n_2.L0(list));
            }
            case 9: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return dt.o_2.y((Iterable) dt.n_2.L0(list));
            }
            case 10: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return dt.o_2.y((Iterable) dt.n_2.L0(list));
            }
            case 11: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                return (ResolvableMessage) dt.n_2.o0(dt.n_2.k0(list));
            }
            default: {
                Iterable items;
                ArrayList list = new ArrayList<>(dt.o_2.v(items = this.list, 10));
                for (hu.h1_2 element : (Iterable<hu.h1_2>) items) {
                    list.add(element.getValue());
                }
                // The default branch, taken for kind 12 and any kind outside 0 to 11, gives the
                // same result as kinds 0, 5 and 11.
                return (ResolvableMessage) dt.n_2.o0(dt.n_2.k0(list));
            }
        }
    }
}
