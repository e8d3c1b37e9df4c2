// The SDK's immutable collection base (of ImmutableList): a read-only collection that can view itself as a list.
package com.belrorix.camerakit.internal;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.AbstractCollection;

public abstract class AbstractCollectionBase2 extends AbstractCollection {

    protected AbstractCollectionBase2() {
    }

    /** The form the static-helper subclasses call with two nulls: they hand in nothing to keep. */
    protected AbstractCollectionBase2(Object first, Object second) {
    }

    public abstract ImmutableList asList();

    /** True when this collection is a view over part of a larger backing array. */
    public boolean isPartialView() {
        return false;
    }

    /** Copies the elements into dst from index on; returns the index after the last one. */
    public int copyIntoArray(int index, Object[] dst) {
        for (Object element : this) {
            dst[index++] = element;
        }
        return index;
    }

    /** Takes an exclusive lock on the whole file behind the channel, waiting for it. */
    public static java.nio.channels.FileLock lockChannel(java.nio.channels.FileChannel channel) {
        try {
            return channel.lock();
        } catch (java.io.IOException e) {
            throw AbstractCollectionBase2.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** prefix followed by the number. */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    /** The message with each %s filled by the next argument. */
    public static String format(String template, Object... args) {
        return String.format(java.util.Locale.US, template, args);
    }

    /** Throws when offset and byteCount don't lie within size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** The distinct elements of first that other also holds, in first's order. */
    public static java.util.ArrayList intersect(java.util.Collection first, java.util.Collection other) {
        java.util.LinkedHashSet kept = new java.util.LinkedHashSet(first);
        kept.retainAll(other);
        return new java.util.ArrayList(kept);
    }

    /** The lenses of the list whose group id is one of the given ids, in list order (TaggedDelegate's group filter). */
    public static java.util.ArrayList keepMatching(java.util.List lenses, java.util.Set groupIds) {
        java.util.ArrayList kept = new java.util.ArrayList();
        for (Object lens : lenses) {
            if (groupIds.contains(((com.belrorix.camerakit.lenses.LensesComponent.Lens) lens).getGroupId())) {
                kept.add(lens);
            }
        }
        return kept;
    }

    /** Folds a double into a running hash: (hash + the double's hash) * 31. */
    public static int mixDouble(int hash, double value) {
        return (hash + Double.hashCode(value)) * 31;
    }
    /**
     * Prints a message as text: one "name: value" line per set public field, a nested message as
     * "name <" ... ">" with its fields indented, a repeated field once per element. The top
     * message is printed without a name.
     */
    public static void print(String name, Object value, StringBuffer indent, StringBuffer out)
            throws IllegalAccessException, InvocationTargetException {
        if (value == null) {
            return;
        }
        if (value instanceof NanoMessage) {
            int depth = indent.length();
            if (name != null) {
                out.append(indent).append(name).append(" <\n");
                indent.append("  ");
            }
            for (Field field : value.getClass().getFields()) {
                String fieldName = field.getName();
                if (Modifier.isStatic(field.getModifiers())
                        || fieldName.equals("memoizedSize") || fieldName.equals("unknownFields")) {
                    continue;
                }
                Object fieldValue = field.get(value);
                if (fieldValue != null && fieldValue.getClass().isArray() && !(fieldValue instanceof byte[])) {
                    int length = Array.getLength(fieldValue);
                    for (int i = 0; i < length; i++) {
                        print(fieldName, Array.get(fieldValue, i), indent, out);
                    }
                } else if (fieldValue instanceof Iterable) {
                    for (Object element : (Iterable) fieldValue) {
                        print(fieldName, element, indent, out);
                    }
                } else {
                    print(fieldName, fieldValue, indent, out);
                }
            }
            if (name != null) {
                indent.setLength(depth);
                out.append(indent).append(">\n");
            }
            return;
        }
        out.append(indent).append(name).append(": ");
        if (value instanceof String) {
            out.append('"').append(value).append('"');
        } else if (value instanceof byte[]) {
            out.append('"');
            for (byte b : (byte[]) value) {
                int c = b & 0xFF;
                if (c == '"' || c == '\\') {
                    out.append('\\').append((char) c);
                } else if (c >= 0x20 && c < 0x7F) {
                    out.append((char) c);
                } else {
                    out.append(String.format("\\%03o", c));
                }
            }
            out.append('"');
        } else {
            out.append(value);
        }
        out.append('\n');
    }
}
