package com.belrorix.camerakit.internal;

/**
 * Fatal-error, index and state assertions shared across the SDK.
 */
public final class Assertions {

    private Assertions() {
    }

    /** Errors the VM can't recover from are thrown on; any other is left to the caller. */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    /** A handle that closes the given closeable once, when it is disposed; a failed close is thrown on. */
    public static Disposable asDisposable(final java.io.Closeable closeable) {
        return new Disposable() {
            private final java.util.concurrent.atomic.AtomicBoolean disposed = new java.util.concurrent.atomic.AtomicBoolean();

            @Override
            public void dispose() {
                if (disposed.compareAndSet(false, true)) {
                    try {
                        closeable.close();
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }

    public static void rethrowIfFatal(Throwable error) {
        throwIfFatal(error);
    }

    public static void checkFatal(Throwable error) {
        throwIfFatal(error);
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** A builder holding prefix, value and suffix, for a message that goes on. */
    public static StringBuilder concat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** The two arrays joined: first's bytes, then second's. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** Adds every element of the array to the collection, in order. */
    public static <T> java.util.Collection<T> toCollection(T[] elements, java.util.Collection<T> destination) {
        for (T element : elements) {
            destination.add(element);
        }
        return destination;
    }

    /** Throws IllegalArgumentException with the message (its %s filled with arg) when the expression is false. */
    public static void checkArgument(Object arg, String messageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageTemplate, arg));
        }
    }

    /** Adds each element of the array that is not null to the list, in order. */
    public static <T> void addNonNull(T[] elements, java.util.Collection<T> destination) {
        for (T element : elements) {
            if (element != null) {
                destination.add(element);
            }
        }
    }

    /** A handle that closes the closeable once, when it is disposed. */
    public static DisposableHolder toDisposable(final java.io.Closeable closeable) {
        return new DisposableHolder((IoRunnable) closeable::close, 1);
    }

    /** Checks that the value is there (not null). */
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
