/*
 * Collects unrelated static helpers alongside abstract callback hooks for subclasses. The block
 * code XORs 16-byte blocks and multiplies 128-bit values, each held as two longs, without carries;
 * gfMultiplyBlock is built from six gfMultiply calls. floorMod feeds getProgressionLastElement,
 * while toStep and createIntRange build IntStepSpan and IntSpan values. Two RPC method descriptors
 * for the Lenses service are built lazily, at most once each under the class lock, and cached in
 * volatile fields. The rest wraps socket streams with a shared timeout object, reads whole files
 * as text, and polls the timeout list rooted at TimeoutNode.head.
 */
package com.belrorix.camerakit.internal;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public abstract class ByteArrayUtils {

    public static final String[] EMPTY_STRINGS = {"", "", "", ""};
    public static final byte[] COUNTER_SUFFIX = new byte[]{0, 0, 0, 1};
    public static final SingletonFactory bufferPoolSmall = new SingletonFactory(2);
    public static final SingletonFactory bufferPoolMedium = new SingletonFactory(15);
    public static final SingletonFactory bufferPoolLarge = new SingletonFactory(19);

    public abstract Emitter createEmitter();

    public abstract void onStart();

    public abstract void onProgress(int value);

    public abstract void onSubscribe(Logger2 observer, Metadata subscription);

    public abstract void onItem(Object item);

    public abstract void onError(String message, Throwable throwable);

    /**
     * Logs at warning level with source as the tag and marker appended straight after message with
     * no separator, e.g. ("retry ", "#2", "Net") logs "retry #2" under tag "Net".
     */
    public static void logWarning(String message, String marker, String source) {
        Log.w(source, new StringBuilder(message).append(marker).toString());
    }

    /**
     * Appends the object's Class in its toString form, followed by a closing ']', then returns
     * everything the builder holds; a null obj throws NullPointerException.
     */
    public static String appendClassName(Object obj, StringBuilder builder) {
        builder.append(obj.getClass());
        builder.append(']');
        return builder.toString();
    }

    /**
     * XORs b into a in place over bytes 0 to 15 only, four bytes per pass; both arrays need at
     * least 16 bytes, otherwise ArrayIndexOutOfBoundsException is thrown.
     */
    public static void xorBlock(byte[] a, byte[] b) {
        for (int i = 0; i < 16; i += 4) {
            a[i] ^= b[i];
            a[i + 1] ^= b[i + 1];
            a[i + 2] ^= b[i + 2];
            a[i + 3] ^= b[i + 3];
        }
    }

    /**
     * Carry-less multiplies the 128-bit value in aBlock (two longs) by the one in bBlock and
     * writes the reduced 128-bit result back into aBlock; bBlock is only read, and both arrays
     * need at least two elements.
     */
    public static void gfMultiplyBlock(long[] aBlock, long[] bBlock) {
        long a0 = aBlock[0], a1 = aBlock[1];
        long h0 = bBlock[0], h1 = bBlock[1];

        // gfMultiply keeps only the low 64 bits of a product. Running it on bit-reversed operands
        // and reversing the result recovers the bits from 63 upward, and the plain products are
        // shifted left by one to line up with that.
        long a0_rev = Long.reverse(a0), a1_rev = Long.reverse(a1);
        long h0_rev = Long.reverse(h0), h1_rev = Long.reverse(h1);

        long lZ0 = Long.reverse(gfMultiply(a0_rev, h0_rev));
        long hZ0 = gfMultiply(a0, h0) << 1;
        long lZ1 = Long.reverse(gfMultiply(a1_rev, h1_rev));
        long z1 = gfMultiply(a1, h1);
        long hZ1 = z1 << 1;
        long lZM = Long.reverse(gfMultiply(a0_rev ^ a1_rev, h1_rev ^ h0_rev));
        long hZx = gfMultiply(a0 ^ a1, h0 ^ h1) << 1 ^ (lZ1 ^ hZ0 ^ hZ1) ^ (z1 << 63 ^ z1 << 58);

        // The shifts by 1, 2 and 7, and by their complements 63, 62 and 57, correspond to the x,
        // x^2 and x^7 terms of x^128 + x^7 + x^2 + x + 1, folding the overflow above 128 bits back
        // in.
        aBlock[0] = lZ0 ^ (hZx >>> 7 ^ (hZx >>> 1 ^ hZx ^ hZx >>> 2));
        aBlock[1] = hZx << 57 ^ (hZx << 63 ^ hZx << 62)
                ^ (lZM ^ (hZ0 ^ lZ0 ^ lZ1) ^ (hZ1 ^ hZ1 >>> 1 ^ hZ1 >>> 2 ^ hZ1 >>> 7));
    }

    /**
     * Same as xorBlock, but reads the 16 bytes of other starting at offset; this needs offset + 16
     * <= other.length.
     */
    public static void xorBlockAtOffset(int offset, byte[] buf, byte[] other) {
        for (int i = 0; i < 16; i += 4) {
            buf[i] ^= (byte) (other[offset + i]);
            buf[i + 1] ^= (byte) (other[offset + i + 1]);
            buf[i + 2] ^= (byte) (other[offset + i + 2]);
            buf[i + 3] ^= (byte) (other[offset + i + 3]);
        }
    }

    /**
     * prefixIndex must be 0 to 3 to index EMPTY_STRINGS; an empty or all-zero values array appends
     * nothing after the header.
     */
    public static String formatHexArray(int prefixIndex, boolean highTier, int first, int second, int[] values, int suffix) {
        Object[] args = new Object[]{EMPTY_STRINGS[prefixIndex], first, second, highTier ? 'H' : 'L', suffix};
        String formatStyle = "";
        int apiLevel = Util.sdkVersion;
        String s = String.format(Locale.US, formatStyle, args);
        StringBuilder sz = new StringBuilder(s);
        int id = values.length;
        // Trailing zero values are not appended.
        while (id > 0 && values[id - 1] == 0) {
            id--;
        }
        // Zeros that come before the last nonzero value are kept: {5, 0, 7, 0, 0} trims to three
        // entries and formats 5, 0 and 7 in order.
        for (int i2 = 0; i2 < id; i2++) {
            int v = values[i2];
            sz.append(String.format(formatStyle, v));
        }
        return sz.toString();
    }

    /**
     * For a positive divisor the remainder is never negative: floorMod(-7, 3) computes -7 % 3 =
     * -1, then -1 + 3 = 2. Passing b = 0 throws ArithmeticException.
     */
    public static final int floorMod(int a, int b) {
        int result = a % b;
        if (result >= 0) {
            return result;
        }
        return result + b;
    }

    /**
     * Returns the last value actually reached when stepping from first toward last, which can fall
     * short of last. A zero step throws; if the range is empty in the step's direction, last is
     * returned unchanged.
     */
    public static final int getProgressionLastElement(int first, int last, int step) {
        if (step > 0) {
            if (first < last) {
                // Subtracts the gap between last and the nearest value reachable from first: first
                // 0, last 10, step 3 gives floorMod(1 - 0, 3) = 1, so the result is 9 (0, 3, 6,
                // 9).
                return last - floorMod(floorMod(last, step) - floorMod(first, step), step);
            }
            return last;
        } else if (step < 0) {
            if (first > last) {
                int c = -step;
                // The mirror case adds the gap: first 10, last 1, step -4 uses c = 4 and
                // floorMod(2 - 1, 4) = 1, so the result is 2 (10, 6, 2).
                return last + floorMod(floorMod(first, c) - floorMod(last, c), c);
            }
            return last;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    /**
     * Rebuilds the receiver with a new step while keeping its first and last as given; the sign
     * follows the receiver's direction, so a descending receiver gets -step. A zero or negative
     * step throws IllegalArgumentException naming the value.
     */
    public static IntStepSpan toStep(IntSpan receiver, int step) {
        Preconditions.checkParameterNotNull(receiver, "<this>");
        Integer num = step;
        boolean z = step > 0;
        if (!z) {
            throw new IllegalArgumentException("Step must be positive, was: " + num + '.');
        }
        int receiverFirst = receiver.first;
        int receiverLast = receiver.last;
        int c = receiver.step;
        IntStepSpan progression;
        if (c > 0) {
            progression = new IntStepSpan(receiverFirst, receiverLast, step);
        } else {
            return new IntStepSpan(receiverFirst, receiverLast, -step);
        }
        return progression;
    }

    /**
     * Turns the half-open range from start to end into a closed IntSpan ending at end - 1, e.g.
     * (0, 5) becomes 0..4. end == Integer.MIN_VALUE is checked first because end - 1 would
     * overflow to Integer.MAX_VALUE.
     */
    public static IntSpan createIntRange(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, end - 1, 1);
    }

    /**
     * Carry-less multiplication: returns the low 64 bits of the XOR-accumulated product of a and
     * b.
     */
    public static long gfMultiply(long a, long b) {
        // Each mask keeps every fourth bit. When the ordinary integer products of two lanes are
        // summed, carries spill only into the three bits in between, and the final masks discard
        // them.
        long a0 = a & 0x1111111111111111L;
        long a1 = a & 0x2222222222222222L;
        long a2 = a & 0x4444444444444444L;
        long a3 = a & 0x8888888888888888L;
        long b0 = b & 0x1111111111111111L;
        long b1 = b & 0x2222222222222222L;
        long b2 = b & 0x4444444444444444L;
        long b3 = b & 0x8888888888888888L;

        // Lane i times lane j lands in lane (i + j) mod 4. So r0 gathers the pairs summing to 0 or
        // 4, r1 those summing to 1 or 5, and so on.
        long r0 = (a0 * b0) ^ (a1 * b3) ^ (a2 * b2) ^ (a3 * b1);
        long r1 = (a0 * b1) ^ (a1 * b0) ^ (a2 * b3) ^ (a3 * b2);
        long r2 = (a0 * b2) ^ (a1 * b1) ^ (a2 * b0) ^ (a3 * b3);
        long r3 = (a0 * b3) ^ (a1 * b2) ^ (a2 * b1) ^ (a3 * b0);

        // Keeping only lane k of each rk drops the carry bits and leaves the XOR sum in every
        // lane.
        return
                (r0 & 0x1111111111111111L)
                        | (r1 & 0x2222222222222222L)
                        | (r2 & 0x4444444444444444L)
                        | (r3 & 0x8888888888888888L);
    }

    /**
     * Volatile so that a descriptor stored under the lock is seen fully built by threads that read
     * it without the lock.
     */
    public static volatile CacheSink groupChannel;
    public static volatile CacheSink groupLensChannel;

    /**
     * Builds the unary GetGroup descriptor on first use, with RankedItem requests and
     * GetGroupResponse replies, flagged safe and idempotent; later calls return the same instance.
     */
    public static CacheSink getGroupChannel() {
        CacheSink methodDescriptor = groupChannel;
        if (methodDescriptor == null) {
            synchronized (ByteArrayUtils.class) {
                methodDescriptor = groupChannel;
                // Rechecked under the lock, so two threads that both pass the first null check
                // still build only one descriptor.
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder methodBuilder = CacheSink.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = CacheSink.generateFullMethodName("com.belrorix.camerakit.v3.Lenses", "GetGroup");
                    methodBuilder.safe = true;
                    methodBuilder.idempotent = true;
                    methodBuilder.sampledToLocalTracing = true;

                    RankedItem query = RankedItem.getDefaultInstance();
                    Marshaller queryMar = SharedFactoryHolder.factory;
                    MarshallerAdapter queryMarshaller = new MarshallerAdapter(query);
                    methodBuilder.requestMarshaller = queryMarshaller;

                    GetGroupResponse results = GetGroupResponse.getDefaultInstance();
                    MarshallerAdapter resultsMarshaller = new MarshallerAdapter(results);
                    methodBuilder.responseMarshaller = resultsMarshaller;

                    methodDescriptor = methodBuilder.build();
                    groupChannel = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Same double-checked caching as getGroupChannel, here for GetGroupLens with
     * LensSelectionMessage requests and GetGroupLensResponse replies.
     */
    public static CacheSink getGroupLensChannel() {
        CacheSink methodDescriptor = groupLensChannel;
        if (methodDescriptor == null) {
            synchronized (ByteArrayUtils.class) {
                CacheSink methodDescriptor2 = groupLensChannel;
                if (methodDescriptor2 == null) {
                    MethodDescriptorBuilder methodBuilder = CacheSink.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = CacheSink.generateFullMethodName("com.belrorix.camerakit.v3.Lenses", "GetGroupLens");
                    methodBuilder.safe = true;
                    methodBuilder.idempotent = true;
                    methodBuilder.sampledToLocalTracing = true;

                    LensSelectionMessage query = LensSelectionMessage.getDefaultInstance();
                    Marshaller queryMar = SharedFactoryHolder.factory;
                    MarshallerAdapter queryMarshaller = new MarshallerAdapter(query);
                    methodBuilder.requestMarshaller = queryMarshaller;

                    GetGroupLensResponse results = GetGroupLensResponse.getDefaultInstance();
                    MarshallerAdapter resultsMarshaller = new MarshallerAdapter(results);
                    methodBuilder.responseMarshaller = resultsMarshaller;

                    methodDescriptor2 = methodBuilder.build();
                    groupLensChannel = methodDescriptor2;

                }
                methodDescriptor = methodDescriptor2;
            }
        }
        return methodDescriptor;
    }

    /**
     * Wraps the socket's input stream twice around one TimedOutSocketCloser made from the socket:
     * the inner source reads the stream, and the outer one wraps the inner with the same timeout.
     * An IOException from getInputStream propagates.
     */
    public static final TimeoutForwardingSource createInputStreams(Socket $this$inputStream) throws IOException {
        Logger socketLogger = OkioLogging.LOGGER;
        TimedOutSocketCloser timeout = new TimedOutSocketCloser($this$inputStream);
        InputStream inputStream = $this$inputStream.getInputStream();
        Preconditions.checkExpressionNotNull(inputStream, "getInputStream(...)");
        TimeoutForwardingSource wrappedSource = new TimeoutForwardingSource(0, inputStream, timeout);
        return new TimeoutForwardingSource(1, timeout, wrappedSource);
    }

    /**
     * Output counterpart of createInputStreams: one TimedOutSocketCloser is shared by an inner
     * sink writing to the stream and an outer sink wrapping it.
     */
    public static final SinkWrapper createOutputStreams(Socket $this$outputStream) throws IOException {
        Logger socketLogger = OkioLogging.LOGGER;
        TimedOutSocketCloser timeout = new TimedOutSocketCloser($this$outputStream);
        OutputStream outputStream = $this$outputStream.getOutputStream();
        Preconditions.checkExpressionNotNull(outputStream, "getOutputStream(...)");
        SinkWrapper wrappedSink = new SinkWrapper(outputStream, timeout);
        return new SinkWrapper(timeout, wrappedSink);
    }

    /**
     * Only a NonEmptyString yields its text; any other payload type gives null, and a null
     * receiver fails the precondition.
     */
    public static final String getStringOrNull(AbstractPayload $this$stringOrNull) {
        Preconditions.checkParameterNotNull($this$stringOrNull, "<this>");
        if ($this$stringOrNull instanceof NonEmptyString) {
            return ((NonEmptyString) $this$stringOrNull).text;
        }
        return null;
    }

    /**
     * Appends the int's decimal form to str, e.g. (5, "n") gives "n5".
     */
    public static String formatMessage(int i, String str) {
        return str + i;
    }

    public static final ObservableAdapter asSingleStream(Observable3 $this$asSingle) {
        Preconditions.checkParameterNotNull($this$asSingle, "<this>");
        Observable3 mapped = new ObservableOperator($this$asSingle, 6).switchMap(new SingleItemStream(18));
        return new ObservableAdapter(mapped);
    }

    public static final String[] MEDIA_COLUMNS = {"_size", "date_modified"};
    public static final FileDescriptorHolder ZERO_TIMESTAMP = new FileDescriptorHolder(0L, 0L);

    /**
     * Reads the whole file in the given charset into one String. A missing file throws from the
     * FileInputStream constructor before anything needs closing; closing the reader also closes
     * the underlying stream.
     */
    public static String readFileText(File $this$readText, Charset charset) throws IOException {
        Preconditions.checkParameterNotNull(charset, "charset");
        FileInputStream fileInputStream = new FileInputStream($this$readText);
        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, charset);
        String text;
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            int i = inputStreamReader.read(buffer);
            // read returns -1 only at end of input, so chunks of up to 8192 chars are copied until
            // then.
            for (; i >= 0; ) {
                writer.write(buffer, 0, i);
                i = inputStreamReader.read(buffer);
            }
            text = writer.toString();
            Preconditions.checkExpressionNotNull(text, "buffer.toString()");
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(inputStreamReader, th);
            throw th;
        }
        inputStreamReader.close();
        return text;
    }

    /**
     * Takes the first node after TimeoutNode.head once its deadline has passed, or waits. It
     * returns the expired node unlinked, null after any wait so the caller can loop and recheck,
     * and head itself after a full idle period with the list still empty.
     */
    public static TimeoutNode takeNextDelayed() throws InterruptedException {
        TimeoutNode head = TimeoutNode.head;
        Preconditions.checkNotNull(head);
        TimeoutNode node = head.next;
        if (node == null) {
            long startTime = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            TimeoutNode head2 = TimeoutNode.head;
            Preconditions.checkNotNull(head2);
            boolean noNext = head2.next == null;
            // Head is returned only if the list is still empty and the whole idle time has
            // elapsed, so an early wake-up or a newly added node yields null.
            if (noNext && System.nanoTime() - startTime >= TimeoutNode.idleTimeoutNanos) {
                return TimeoutNode.head;
            }
            return null;
        }
        // Deadlines are compared as a difference of nanoTime values, which stays correct across
        // nanoTime wraparound; only the first node after head is examined.
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        TimeoutNode head3 = TimeoutNode.head;
        Preconditions.checkNotNull(head3);
        // Unlinks node and clears its next field so that it keeps no reference into the list.
        head3.next = node.next;
        node.next = null;
        return node;
    }

}
