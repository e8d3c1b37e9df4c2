/*
 * Gathers static helpers around an abstract reporter type: logging helpers that null-check their
 * arguments and walk LogTags.loggers, length-prefixed protocol list encoding, byte-order reads and
 * writes, argument and reflection checks, a read loop over BufferedExtractorInput, HTTP response
 * copying and small reactive subscription helpers. Subclasses supply bind, sendMessage, onCancel,
 * negotiate and createInstance, while onStart and onDelay default to doing nothing.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Abstract reporter type whose instances are held in LogTags.loggers; the static log
 * helpers loop over that array.
 */
public abstract class Logger2 implements ConstantsHolder {

    /**
     * Volatile so a logger set on one thread is seen by readers on other threads without locking.
     */
    public static volatile CacheSink primaryLogger;

    public static volatile CacheSink secondaryLogger;

    public static final int[] PROCESSING = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
            862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
            1297305174, 1684175153, 1769172332, 1885955686};

    public static final SingletonFactory bufferPool = new SingletonFactory(8);

    public static final int[] sApiVersionsJni = new int[] { 48000, 44100, 32000 };

    public static final int[] PROCESS_ASYNC_START = new int[] { 2, 1, 2, 3, 3, 4, 4, 5 };

    public static final CallOptionKey NAME_RESOLUTION_DELAYED =
            new CallOptionKey("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", 0);

    public static final MinuteConverter SYSTEM_DEFAULT_WATCHDOG = new MinuteConverter();

    public abstract void bind(RpcStatus clientBootstrap, Metadata headers);


    public abstract void sendMessage(Object value);


    public abstract void onCancel(Metadata trailers);


    public void onStart() {
    }


    public void onDelay(long requestNumStart) {
    }

    public abstract List negotiate(String str, List list);

    public abstract Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

    public static void logDebug(Object... args) {
        // A null args array fails the check here; each logger in LogTags.loggers is then visited
        // once, with a fresh copy of the arguments made per logger.
        Preconditions.checkNotNullParameter(args, "args");

        for (Logger2 logger : LogTags.loggers) {
            Object[] copy = Arrays.copyOf(args, args.length);
            logger.getClass();
        }
    }

    public static void logWarn(String tag, Object... args) {
        // Both tag and args are checked for null before any logger is visited.
        Preconditions.checkNotNullParameter(tag, "tag");
        Preconditions.checkNotNullParameter(args, "args");

        for (Logger2 logger : LogTags.loggers) {
            Object[] copy = Arrays.copyOf(args, args.length);
            logger.getClass();
        }
    }

    public static void logFatal(Object... args) {
        Preconditions.checkNotNullParameter(args, "args");

        for (Logger2 logger : LogTags.loggers) {
            Object[] copy = Arrays.copyOf(args, args.length);
            logger.getClass();
        }
    }

    public static void log(Object... args) {
        Preconditions.checkNotNullParameter(args, "args");

        // Unlike the other helpers, this loop makes no copy of args.
        for (Logger2 logger : LogTags.loggers) {
            logger.getClass();
        }
    }

    public static void debug(Object... args) {
        logDebug(args);
    }

    /**
     * The tag is passed as the only element of args, so only the array, not the tag, is
     * null-checked.
     */
    public static void logTag(String tag) {
        logDebug(tag);
    }

    public static void warn(String tag, Object... args) {
        logWarn(tag, args);
    }

    /**
     * Forwards to log rather than logWarn, so no tag check applies.
     */
    public static void logWarning(Object... args) {
        log(args);
    }

    public static void trace(String tag) {
        logTrace(tag);
    }

    public static void LOG(String tag) {
        log(tag);
    }

    /** A handle that, once disposed, takes the given one out of the container without releasing it. */
    public static Disposable removeOnDispose(final CompositeDisposable container, final Disposable disposable) {
        return new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                container.delete(disposable);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }

    public static void logInfo(Object... args) {
        Preconditions.checkNotNullParameter(args, "args");

        for (Logger2 logger : LogTags.loggers) {
            Object[] copy = Arrays.copyOf(args, args.length);
            logger.getClass();
        }
    }

    public static void logError(String tag, Object... args) {
        Preconditions.checkNotNullParameter(tag, "tag");
        Preconditions.checkNotNullParameter(args, "args");

        for (Logger2 logger : LogTags.loggers) {
            Object[] copy = Arrays.copyOf(args, args.length);
            logger.getClass();
        }
    }

    public static void logTrace(Object... args) {
        Preconditions.checkNotNullParameter(args, "args");

        for (Logger2 logger : LogTags.loggers) {
            Object[] copy = Arrays.copyOf(args, args.length);
            logger.getClass();
        }
    }

    public static int abortIfTimedOut(int frequency, float base) {
        return common.DataClassSupport.combine(frequency, base, 31);
    }

    /**
     * Builds one byte array in which each name is a length byte followed by its characters, e.g.
     * names "h2" and "x" give 2, 'h', '2', 1, 'x'; HTTP_1_0 entries are left out by
     * filterProtocolNames.
     */
    public static byte[] encode(List protocols) {
        Preconditions.checkNotNullParameter(protocols, "protocols");

        SegmentedBuffer buffer = new SegmentedBuffer();

        // Each protocol name is written with a one byte length prefix.
        for (String protocol : (ArrayList<String>) filterProtocolNames(protocols)) {
            // The prefix is the String length, which equals the UTF-8 byte count only when every
            // character takes one byte.
            buffer.writeByte(protocol.length());
            buffer.writeUtf8(0, protocol.length(), protocol);
        }

        return buffer.readByteArray(buffer.size);
    }

    /**
     * Drops every HTTP_1_0 entry and maps the rest to their protocol strings, keeping input order;
     * an element that is not an HttpProtocol fails the cast with ClassCastException.
     */
    public static ArrayList filterProtocolNames(List protocols) {
        Preconditions.checkNotNullParameter(protocols, "protocols");
        ArrayList pointLimbo = new ArrayList();

        for (Object protocol : protocols) {
            if ((HttpProtocol) protocol != HttpProtocol.HTTP_1_0) {
                pointLimbo.add(protocol);
            }
        }

        ArrayList<String> protocolStackTree = new ArrayList(pointLimbo.size());

        for (HttpProtocol protocol : (ArrayList<HttpProtocol>) pointLimbo) {
            protocolStackTree.add(protocol.protocol);
        }

        return protocolStackTree;
    }

    public static Observable4 transform(InputTransformer encodedTile, Object raw) {
        return encodedTile.apply(raw, ProviderKind.EMPTY_PROVIDER, Constants.UNIT_ACCEPT_A);
    }

    public static final void subscribe(Observable3 createNewSegment, ValueConsumer segmentStorage, ListCompositeDisposable this_runCatching) {
        Preconditions.checkNotNullParameter(createNewSegment, "<this>");
        ListenersBus surface = new ListenersBus(this_runCatching, segmentStorage);
        this_runCatching.rejects(surface);
        createNewSegment.subscribe(surface);
    }

    /**
     * Subscribes consumer to source (errors go to the global handler) and keeps the subscription in
     * container, so disposing the container ends it.
     */
    public static final void subscribeInto(Observable3 source, ValueConsumer consumer, CompositeDisposable container) {
        Preconditions.checkNotNullParameter(source, "<this>");
        container.add(source.subscribe(consumer, SharedUtils.poolOfTen, SharedUtils.noOpInstance));
    }

    public static MediaCodec createCodec(UriRequestDispatcher mediaCodecInfo) throws IOException {
        ((MediaCodecInfo)mediaCodecInfo.target).getClass();
        // The codec is created by the name held in the MediaCodecInfo target; a target of another
        // type fails the cast.
        String name = (((MediaCodecInfo)mediaCodecInfo.target).name);

        EmptyBytes.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        EmptyBytes.endSection();
        return codec;
    }

    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            // E.g. checkPositive(0, "count") throws "count > 0 required but it was 0"; any
            // positive value passes.
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }

    public static void checkInstantiable(Class clazz) {
        int module = clazz.getModifiers();

        // Interfaces are tested first because reflection also reports interfaces as abstract, so
        // this order gives them the interface message.
        if (Modifier.isInterface(module)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName());
        }

        if (Modifier.isAbstract(module)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName());
        }
    }

    /**
     * Throws MediaParseException carrying message only when condition is false.
     */
    public static void require(String message, boolean condition) throws MediaParseException {
        if (!condition) {
            throw new MediaParseException(message, null, true);
        }
    }

    public static int compare(boolean lhs, boolean rhs) {
        // Orders false before true, e.g. compare(true, false) is 1 and compare(false, true) is -1.
        return lhs == rhs ? 0 : (lhs ? 1 : -1);
    }

    public static int readIntLittleEndian(int offset, byte[] bytes) {
        // bytes[offset] is the lowest byte, e.g. 01 02 03 04 reads as 0x04030201; offset through
        // offset+3 must lie inside the array.
        int lowBytes = bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16;
        // The top byte needs no mask because shifting left by 24 pushes its sign-extended bits out
        // of the int.
        return bytes[offset + 3] << 24 | lowBytes;
    }

    /**
     * Copies up to length bytes into buffer at offset and returns how many were copied, which is
     * less than length only when upstream reports end of input with -1, e.g. 0 when input ends at
     * once. Input must be a BufferedExtractorInput.
     */
    public static int length(ProviderMarker input, byte[] buffer, int offset, int length) throws IOException {
        int totalRead;
        int bytesRead;

        // Serves bytes from the peek buffer first and reads from upstream once it is drained.
        for (totalRead = 0; totalRead < length; totalRead += bytesRead) {
            int targetOffset = offset + totalRead;
            int remaining = length - totalRead;
            BufferedExtractorInput extractorInput = (BufferedExtractorInput) input;
            extractorInput.ensureSpaceForPeek(remaining);
            int peekBufferLength = extractorInput.peekBufferLength;
            int peekBufferPosition = extractorInput.peekBufferPosition;
            int peekAvailable = peekBufferLength - peekBufferPosition;

            if (peekAvailable == 0) {
                // The upstream call gets the peek buffer and its current position; new bytes are
                // counted into peekBufferLength, copied from that same spot and consumed at once
                // by advancing peekBufferPosition.
                bytesRead = extractorInput.readFromUpstream(extractorInput.peekBuffer, peekBufferPosition, remaining, 0, true);
                if (bytesRead == -1) {
                    bytesRead = -1;
                } else {
                    extractorInput.peekBufferLength += bytesRead;
                    System.arraycopy(extractorInput.peekBuffer, extractorInput.peekBufferPosition, buffer, targetOffset, bytesRead);
                    extractorInput.peekBufferPosition += bytesRead;
                }
            } else {
                // E.g. with 3 peeked bytes available and 10 remaining, 3 are copied and the next
                // pass reads upstream.
                bytesRead = Math.min(remaining, peekAvailable);
                System.arraycopy(extractorInput.peekBuffer, extractorInput.peekBufferPosition, buffer, targetOffset, bytesRead);
                extractorInput.peekBufferPosition += bytesRead;
            }

            // On end of input the loop stops without adding -1, so totalRead keeps only bytes
            // actually copied.
            if (bytesRead == -1) {
                break;
            }
        }

        return totalRead;
    }

    public static void writeLong(long d, byte[] offset, int off) {
        // Writes big-endian: the high 32 bits go to off through off+3 and the low 32 bits to off+4
        // through off+7, e.g. 0x0102030405060708L gives 01 02 03 04 05 06 07 08.
        int l = (int) (d >>> 32);

        offset[off] = (byte) (l >>> 24);
        offset[off + 1] = (byte) (l >>> 16);
        offset[off + 2] = (byte) (l >>> 8);
        offset[off + 3] = (byte) (l);

        int r = (int) (d & 0xFFFFFFFFL);

        offset[off + 4] = (byte) (r >>> 24);
        offset[off + 5] = (byte) (r >>> 16);
        offset[off + 6] = (byte) (r >>> 8);
        offset[off + 7] = (byte) (r);
    }

    public static void writeInt(byte[] scope, int key, int val) {
        // Writes key little-endian into scope starting at index val, e.g. key 0x11223344 at val 0
        // gives 44 33 22 11.
        scope[val] = (byte) (key);
        scope[val + 1] = (byte) (key >>> 8);
        scope[val + 2] = (byte) (key >>> 16);
        scope[val + 3] = (byte) (key >>> 24);
    }

    public static final DisposableHolder create(ListCompositeDisposable scope, SerialDisposable source) {

        TaskRunnable handler = new TaskRunnable(8, scope, source);

        return new DisposableHolder(handler, 0);
    }

    /**
     * Returns a new response with a null body when the input has a body, and the same instance, or
     * null, otherwise; headers pass through a fresh builder and every other field is carried over.
     */
    public static final HttpResult copy(HttpResult response) {
        // Rebuilds the response without its body.
        if ((response != null ? response.body : null) != null) {
            response.getClass();
            WebRequest request = response.request;
            HttpProtocol protocol = response.protocol;
            int code = response.code;
            String message = response.message;
            Handshake handshake = response.handshake;
            HeaderBuilder headers = HeaderBuilder.newBuilder(response.headers);
            HttpResult networkResponse = response.networkResponse;
            HttpResult cacheResponse = response.cacheResponse;
            HttpResult priorResponse = response.priorResponse;
            long sentRequestAtMillis = response.sentRequestAtMillis;
            long receivedResponseAtMillis = response.receivedResponseAtMillis;
            com.google.android.gms.common.api.internal.q_2 exchange = response.exchange;

            // The copy throws IllegalStateException if code is negative or request, protocol or
            // message is null.
            if (code < 0) {
                String s = ByteArrayUtils.formatMessage(code, "code < 0: ");
                throw new IllegalStateException(s.toString());
            }
            if (request == null) {
                throw new IllegalStateException("request == null");
            }
            if (protocol == null) {
                throw new IllegalStateException("protocol == null");
            }
            if (message == null) {
                throw new IllegalStateException("message == null");
            }
            Headers headers1 = headers.build();
            return new HttpResult(request, protocol, message, code, handshake, headers1, null, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
        }

        return response;
    }

    /**
     * The single that runs transformer on option (VolumeToggleFunction's volume step, turned on or off), as an
     * event source; the sink and action are the plain ones LensLoadFunction runs a transformer with. Behaviour
     * read from the call shape.
     */
    public static EventSource filterBy(InputTransformer transformer, BooleanOption option) {
        return new TransformedSource(transformer.transform(option, ProviderKind.NULL_PROVIDER, Constants.UNIT_ACCEPT_B));
    }

    /** An event source that gives each observer what its single gives. */
    private static final class TransformedSource extends Observable4 implements EventSource {
        private final Observable4 source;

        TransformedSource(Observable4 source) {
            this.source = source;
        }

        @Override
        public void subscribeActual(an1 observer) {
            // Each observer gets its own subscription to the wrapped source.
            this.source.subscribe(observer);
        }
    }
}
