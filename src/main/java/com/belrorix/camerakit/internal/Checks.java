package com.belrorix.camerakit.internal;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Argument, state and null checks shared across the SDK, with a few small hashing and array
 * helpers. Subclasses guard a StateHolder's lock word.
 */
public abstract class Checks {

    /** Lock-word helpers (AtomicIntegerStateHelper) override these; the check helpers hold no lock word. */
    public boolean tryLock(StateHolder obj) {
        throw new UnsupportedOperationException();
    }

    public void reset(StateHolder obj) {
        throw new UnsupportedOperationException();
    }

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final Iterator EMPTY_ITERATOR = Collections.emptyIterator();

    /** Rethrows errors the VM can't recover from (see Assertions). */
    /** A handle that closes the closeable once, when it is first cancelled; a close error goes to Plugins. */
    public static Cancellable3 asCancellable(final java.io.Closeable closeable) {
        final java.util.concurrent.atomic.AtomicBoolean cancelled = new java.util.concurrent.atomic.AtomicBoolean();
        return new Cancellable3() {
            @Override
            public void cancel() {
                if (cancelled.compareAndSet(false, true)) {
                    try {
                        closeable.close();
                    } catch (java.io.IOException e) {
                        Plugins.onError(e);
                    }
                }
            }

            @Override
            public boolean isCancelled() {
                return cancelled.get();
            }
        };
    }

    /** The memory state that a failed allocation is logged with: the runtime's max, total and free bytes. */
    public static String noteFailure() {
        Runtime runtime = Runtime.getRuntime();
        return "max=" + runtime.maxMemory() + ", total=" + runtime.totalMemory() + ", free=" + runtime.freeMemory();
    }

    /** The provided disposables, checked: a provider may not hand out null. */
    public static CompositeDisposable requireDisposable(CompositeDisposable disposables) {
        if (disposables == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return disposables;
    }

    /** Adds each handle to the disposables and gives them back. */
    public static CompositeDisposable requireDisposable(CompositeDisposable disposables, Disposable... handles) {
        for (Disposable handle : handles) {
            disposables.add(handle);
        }
        return disposables;
    }

    public static void throwIfFatal(Throwable error) {
        Assertions.throwIfFatal(error);
    }

    /** The lens stored under id in lenses; an id with no lens there is an error. */
    @SuppressWarnings("unchecked")
    public static <T> T resolveLens(java.util.Map lenses, Object id) {
        Object lens = lenses.get(id);
        if (lens == null && !lenses.containsKey(id)) {
            throw new java.util.NoSuchElementException("Key " + id + " is missing in the map.");
        }
        return (T) lens;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    public static <T> T checkNotNullParameter(T value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
        return value;
    }

    public static <T> T checkParameter(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkReceiver(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T requireParam(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T requireParameter(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T requireStatus(T value, String name) {
        return checkNotNullParameter(value, name);
    }

    public static <T> T checkNotNullExpressionValue(T value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }

    public static <T> T checkExpression(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkExpressionNotNull(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkNotNullValue(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T requireValue(T value, String expression) {
        return checkNotNullExpressionValue(value, expression);
    }

    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T notNullWithMessage(T value, String message) {
        return notNull(value, message);
    }

    public static <T> T requireNonNull(T value, String message) {
        return notNull(value, message);
    }

    public static <T> T requireNotNull(T value, String name) {
        return checkNotNull(value, name);
    }

    /** Provider results may not be null. */
    public static <T> T checkNotNullResult(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") is not within [0, " + size + "]");
        }
    }

    public static int compareChars(char first, char second) {
        return first - second;
    }

    public static StringBuilder concat(String prefix, int value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /** One step of a data class hash: adds the long's hash, then multiplies. */
    public static int hashLong(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One step of a data class hash: adds the double's hash, then multiplies by 31. */
    public static int hashDouble(int hash, double value) {
        return (hash + Double.hashCode(value)) * 31;
    }

    /** Spreads a hash code's bits for open-addressed tables. */
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** Adds the size of a bool field (its tag and one byte) to a message size. */
    public static int addBoolFieldSize(int fieldNumber, int size) {
        int tag = fieldNumber << 3;
        int tagSize = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            tagSize++;
        }
        return size + tagSize + 1;
    }

    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static <K, V> V lookup(Map<K, V> map, K key) {
        V value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /** Takes n emitted items off the requested count, unless demand is unbounded. */
    public static long produced(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0L) {
                Plugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }

    /** Off the main thread, the observer gets an empty subscription and an error. */
    public static boolean checkMainThread(StreamObserver observer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(new IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
        return false;
    }
}
