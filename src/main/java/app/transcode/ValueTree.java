/*
 * Keeps one ArrayList whose contents depend on use: fragments ordered by their descriptor's order,
 * transcoder entries searched by source and target class, objects filtered by class, or a stack of
 * JSON tokens. In the stack use, readValue pushes a token or value for each reader step. addValue
 * and consume fold finished values into the container below them, and reading stops once a step
 * reports the root complete. The list is the only state, so which methods fit depends on what was
 * put in it.
 */
package app.transcode;

import io.sentry.a2_2;
import io.sentry.b2_2;
import io.sentry.t1_2;
import io.sentry.u1_2;
import io.sentry.v1_2;
import io.sentry.w1_2;
import io.sentry.x1_2;
import io.sentry.y1_2;
import io.sentry.z1_2;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.BaseFragment;
import app.helper.DisposableHelper;
import app.reading.ReadNestedTask;
import app.values.NullValueTask;

/* Summary:
   - List holder whose use depends on its kind: an ordered list of entries, a transcoder
     registry, a type-filtered list, or a token stack used while building JSON values
     from a streaming reader.
   - Provides traversal, insertion, type filtering and transcoder lookup.
*/

public final class ValueTree {
    /**
     * Set by the constructors; only toString reads it, and only kind 4 prints the contents.
     */
    public final int kind;
    public ArrayList items;

    /**
     * Kind 4 starts with a null list, which insertSorted and merge create on demand; other kinds
     * start with an empty list.
     */
    public ValueTree(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.items = new ArrayList();
                return;
            case 2:
                this.items = new ArrayList();
                return;
            case 4:
                this.items = null;
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    /**
     * Copies the given list, so later changes to the argument do not reach this tree.
     */
    public ValueTree(List items) {
        this.kind = 3;
        this.items = new ArrayList(items);
    }

    /**
     * Joins the items' simple class names with " | ". A String and an Integer give "String |
     * Integer", and an empty list gives an empty string.
     */
    public static String typeNames(ValueTree tree) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = tree.items;
        while (i < arrayList2.size()) {
            arrayList.add(arrayList2.get(i).getClass().getSimpleName());
            i++;
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((String) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append(" | ");
            }
        }
        return sb.toString();
    }

    public void insertSorted(BaseFragment button) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        for (int i = 0; i < this.items.size(); i++) {
            // Strictly greater keeps items with equal order in arrival order. Inserting order 2
            // into orders [1, 2, 3] places it at index 2, after the existing 2.
            if (((BaseFragment) this.items.get(i)).descriptor.order > button.descriptor.order) {
                this.items.add(i, button);
                return;
            }
        }
        this.items.add(button);
    }

    /**
     * Each incoming fragment goes through insertSorted, so the merged list stays ordered if this
     * one already was. A null list in other adds nothing.
     */
    public void merge(ValueTree other) {
        if (other.items != null) {
            if (this.items == null) {
                this.items = new ArrayList(other.items.size());
            }
            Iterator it = other.items.iterator();
            while (it.hasNext()) {
                insertSorted((BaseFragment) it.next());
            }
        }
    }

    /**
     * Matches subclasses as well, unlike findByType, which needs the exact class.
     */
    public boolean containsType(Class type) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            if (type.isAssignableFrom(it.next().getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the shared identity transcoder when no conversion is needed. Otherwise it returns
     * the first registered entry, in registration order, whose source accepts resourceClass and
     * whose target fits transcodeClass. With no match it throws IllegalArgumentException naming
     * both classes.
     */
    public synchronized Transcoder findTranscoder(Class resourceClass, Class transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return ByteBufferTranscoder.IDENTITY;
        }
        Iterator<TranscoderEntry> it = items.iterator();
        while (it.hasNext()) {
            TranscoderEntry transcoders = it.next();
            if (transcoders.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoders.toClass)) {
                return transcoders.transcoder;
            }
        }
        StringBuilder sb = new StringBuilder("No transcoder registered to transcode from ");
        sb.append(resourceClass);
        sb.append(" to ");
        sb.append(transcodeClass);
        throw new IllegalArgumentException(sb.toString());
    }

    public Quirk findByType(Class type) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Quirk loadedClass = (Quirk) it.next();
            // Exact class comparison: a subclass of type does not match, and null is returned when
            // nothing matches.
            if (loadedClass.getClass() == type) {
                return loadedClass;
            }
        }
        return null;
    }

    public ArrayList filterByType(Class type) {
        ArrayList arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object loadedClass = it.next();
            if (type.isAssignableFrom(loadedClass.getClass())) {
                arrayList.add(loadedClass);
            }
        }
        return arrayList;
    }

    /**
     * Returns null on an empty stack, which addValue uses to detect the first value.
     */
    public w1_2 last() {
        ArrayList arrayList = items;
        if (arrayList.isEmpty()) {
            return null;
        }
        return (w1_2) DisposableHelper.getFromEnd(1, arrayList);
    }

    public synchronized ArrayList transcodableTypes(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
        } else {
            Iterator<TranscoderEntry> it = items.iterator();
            while (it.hasNext()) {
                TranscoderEntry registeredTranscoder = it.next();
                // Each target class is listed once even when several entries produce it. The
                // directly assignable case returns just transcodeClass.
                if (registeredTranscoder.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(registeredTranscoder.toClass) && !arrayList.contains(registeredTranscoder.toClass)) {
                    arrayList.add(registeredTranscoder.toClass);
                }
            }
        }
        return arrayList;
    }

    /**
     * Runs when a container closes. With only the root left it reports completion. Otherwise the
     * closed container is popped, and its value is put under the pending z1_2 key into the y1_2
     * below, or added to the x1_2 below.
     */
    public boolean consume() {
        if (items.size() == 1) {
            return true;
        }
        w1_2 last = last();
        removeLast();
        if (last() instanceof z1_2) {
            z1_2 keyToken = (z1_2) last();
            removeLast();
            y1_2 mapToken = (y1_2) last();
            if (!(keyToken == null || last == null || mapToken == null)) {
                mapToken.a.put(keyToken.a, last.getValue());
            }
        } else if (last() instanceof x1_2) {
            x1_2 arrayToken = (x1_2) last();
            if (!(last == null || arrayToken == null)) {
                arrayToken.a.add(last.getValue());
            }
        }
        return false;
    }

    /**
     * Stores one scalar from the reader. It returns true only when the stack is empty and the
     * value is non-null, pushing the value wrapped in a2_2 as the complete root. Inside a
     * container the value goes under the pending key or into the list, and false keeps reading.
     */
    public boolean addValue(v1_2 nextValue) {
        Object object;
        object = nextValue.f();
        if (last() == null && object != null) {
            items.add(new a2_2(object));
            return true;
        } else if (last() instanceof z1_2) {
            z1_2 keyToken = (z1_2) last();
            removeLast();
            ((y1_2) last()).a.put(keyToken.a, object);
            return false;
        } else if (!(last() instanceof x1_2)) {
            return false;
        } else {
            x1_2 arrayToken = (x1_2) last();
            arrayToken.a.add(object);
            return false;
        }
    }

    /**
     * Handles one reader token per call and calls itself again until a step returns true, so a
     * document of n tokens takes up to n nested calls.
     */
    public void readValue(b2_2 reader) {
        io.sentry.vendor.gson.stream.a_2 jsonReader = (io.sentry.vendor.gson.stream.a_2) reader.b;
        // Token kinds are resolved through the compiler's enum switch map.
        int token = u1_2.$SwitchMap$io$sentry$vendor$gson$stream$b_2[jsonReader.g0().ordinal()];
        boolean z = false;
        if (token == 1) {
            reader.b();
            items.add(new x1_2());
        } else if (token != 2) {
            if (token == 3) {
                reader.f();
                items.add(new y1_2());
            } else if (token != 4) {
                if (token == 5) {
                    // The name is pushed as a pending key, which the next value or closed
                    // container pops.
                    items.add(new z1_2(jsonReader.a0()));
                } else if (token == 6) {
                    z = addValue(new t1_2(reader, 0));
                } else if (token == 7) {
                    z = addValue(new ReadNestedTask(9, this, reader));
                } else if (token == 8) {
                    z = addValue(new t1_2(reader, 1));
                } else if (token != 9) {
                    if (token == 10) {
                        z = true;
                    }
                } else {
                    jsonReader.c0();
                    z = addValue(new NullValueTask(14));
                }
            } else {
                reader.q();
                z = consume();
            }
        } else {
            reader.k();
            z = consume();
        }
        if (!z) {
            readValue(reader);
        }
    }

    /**
     * Does nothing on an empty stack.
     */
    public void removeLast() {
        ArrayList arrayList = items;
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    @Override
    public String toString() {
        // Kind 4 prints each fragment followed by a newline, or an empty string when the list was
        // never created. Other kinds use the default Object text.
        switch (kind) {
            case 4:
                if (this.items == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    sb.append(((BaseFragment) it.next()).toString());
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
