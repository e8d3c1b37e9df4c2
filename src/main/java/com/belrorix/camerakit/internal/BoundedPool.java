/*
 * Wraps EGL14 calls in static helpers and gives one class many small behaviours through the
 * interfaces it implements. The final type field picks the branch that read, get, apply and
 * toString take. Each EGL call runs inside EglSync.lock, and checkEglError turns a failed result
 * or a pending EGL error into a GlException. clearCurrent and release go through makeCurrent and
 * makeCurrentRaw. forJavaName caches cipher suites in the static CipherSuiteInfo.instances map.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLUtils;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.cert.Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public final class BoundedPool implements ValueFunction, BufferSupplier, SocketAdapterFactory, ByteRangeCopier, MediaSampleStream, BufferReadOperation, PairCombiner, ItemRanker, ItemConsumer, ReadinessCheck {
    /**
     * Set once by a constructor and fixed afterwards: the context/handler, options and session
     * constructors use 12, 6 and 21. Every switch on it falls back to a default branch for
     * unlisted values.
     */
    public final int type;

    public BoundedPool(int type) {
        this.type = type;
    }

    /**
     * Passing no draw surface, no read surface and no context unbinds whatever this thread had
     * current on the display; a failure surfaces as GlException from makeCurrent's check.
     */
    public static void clearCurrent(EGLDisplay eglDisplay) {
        Checks.requireParameter(eglDisplay, "eglDisplay");
        EGLSurface drawSurface = EGL14.EGL_NO_SURFACE;
        Checks.requireValue(drawSurface, "EGL_NO_SURFACE");
        EGLSurface readSurface = EGL14.EGL_NO_SURFACE;
        Checks.requireValue(readSurface, "EGL_NO_SURFACE");
        EGLContext context = EGL14.EGL_NO_CONTEXT;
        Checks.requireValue(context, "EGL_NO_CONTEXT");
        makeCurrent(eglDisplay, drawSurface, readSurface, context);
    }

    /**
     * The error check runs after the lock is released and reads this thread's EGL error, so it
     * must follow the call directly before any other EGL call on the thread.
     */
    public static void destroySurface(EGLDisplay display, EGLSurface surface) {
        boolean eglDestroySurface;
        synchronized (EglSync.lock) {
            eglDestroySurface = EGL14.eglDestroySurface(display, surface);
        }
        checkEglError("eglDestroySurface", eglDestroySurface);
    }

    /**
     * Returns silently only when the caller's result is true and the error is EGL_SUCCESS; a false
     * result with no EGL error still throws. Any Throwable raised here, including the GlException,
     * is rethrown unwrapped through sneakyThrow.
     */
    public static void checkEglError(String command, boolean succeeded) {
        try {
            int eglGetError = EGL14.eglGetError();
            // 12288 is EGL_SUCCESS
            if (eglGetError == 12288 && succeeded) {
                return;
            }
            LogTree[] sinks = LogForest.trees;
            GLUtils.getEGLErrorString(eglGetError);
            LogTree.report();
            // 12291 is EGL_BAD_ALLOC
            if (eglGetError == 12291) {
                Checks.noteFailure();
                LogTree.report();
            }
            // For a failed eglMakeCurrent the message reads "Command: eglMakeCurrent, EGL error: "
            // followed by GLUtils' text for the code.
            throw new GlException(TextUtil.Joiner.join("Command: ", command, ", EGL error: ").append(GLUtils.getEGLErrorString(eglGetError))
                    .toString());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Only the surfaces and context are null-checked, not the display. makeCurrentRaw takes the
     * same lock again, which a Java monitor allows. A false result throws in checkEglError, so any
     * value this returns is true.
     */
    public static boolean makeCurrent(EGLDisplay display, EGLSurface drawSurface, EGLSurface readSurface, EGLContext eglContext) {
        Checks.requireParameter(drawSurface, "drawSurface");
        Checks.requireParameter(readSurface, "readSurface");
        Checks.requireParameter(eglContext, "eglContext");
        boolean madeCurrent;
        synchronized (EglSync.lock) {
            madeCurrent = makeCurrentRaw(display, drawSurface, readSurface, eglContext);
        }
        checkEglError("eglMakeCurrent", madeCurrent);
        return madeCurrent;
    }

    /** Detaches the calling thread from the context it made current on display (a GlContext's handle). */
    public static void release(EGLDisplay display) {
        clearCurrent(display);
    }

    /**
     * Frees the calling thread's EGL state under the lock, then checks for an error as
     * destroySurface does.
     */
    public static void releaseThread() {
        boolean eglReleaseThread;
        synchronized (EglSync.lock) {
            eglReleaseThread = EGL14.eglReleaseThread();
        }
        checkEglError("eglReleaseThread", eglReleaseThread);
    }

    /**
     * Unlike the other wrappers, this does no error check, so the caller must test the returned
     * boolean.
     */
    public static boolean swapBuffers(EGLDisplay display, EGLSurface surface) {
        boolean eglSwapBuffers;
        synchronized (EglSync.lock) {
            eglSwapBuffers = EGL14.eglSwapBuffers(display, surface);
        }
        return eglSwapBuffers;
    }

    /**
     * Performs no argument or error checks; callers that need them go through makeCurrent.
     */
    public static boolean makeCurrentRaw(EGLDisplay display, EGLSurface drawSurface, EGLSurface readSurface, EGLContext context) {
        boolean eglMakeCurrent;
        synchronized (EglSync.lock) {
            eglMakeCurrent = EGL14.eglMakeCurrent(display, drawSurface, readSurface, context);
        }
        return eglMakeCurrent;
    }

    /**
     * Any item that is not an AbstractEmptyBase gets a ClassCastException; every other item gets
     * rank 5.
     */
    @Override
    public int rank(Object item) {
        ((AbstractEmptyBase) item).getClass();
        return 5;
    }

    /**
     * Walks up from the socket's runtime class until the simple name is OpenSSLSocketImpl and
     * wraps that class. For example, a direct subclass takes one step. If the walk runs past
     * Object, the AssertionError names the original socket class.
     */
    @Override
    public SocketAdapter createAdapter(SSLSocket socket) {
        Class current;
        Class socketClass = current = socket.getClass();
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError(SharedUtils.concatWithClass(socketClass, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        return new OpenSslSocketWrapper(current);
    }

    @Override
    public void accept(Object item) {
        ((AbstractEmptyBase) item).getClass();
    }

    /**
     * The third argument is a length, turned into an exclusive end index: start 2 and length 3
     * copy indices 2 to 4. Arrays.copyOfRange zero-pads when that end passes the array's length.
     */
    @Override
    public byte[] copyRange(byte[] original, int start, int length) {
        return Arrays.copyOfRange(original, start, length + start);
    }

    /**
     * Matches on a prefix of the fully qualified runtime class name, so any class in that package
     * or its subpackages qualifies.
     */
    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return StringUtils.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public int readData(SampleFormatHolder formatHolder, SampleBuffer buffer, int readFlags) {
        // Always reports the end of the stream
        buffer.flags = 4;
        return -4;
    }

    /**
     * Type 22 returns one unsigned byte, and type 23 skips length bytes. Type 27 fills a
     * ByteBuffer, and any other type copies length bytes into an OutputStream. All cases but 22
     * return 0.
     */
    @Override
    public int read(ReadableByteSource source, int length, Object destination, int value) throws IOException {
        switch (type) {
            case 22:
                {
                    Void ignored = (Void) destination;
                    return source.readUnsignedByte();
                }
            case 23:
                {
                    Void ignored = (Void) destination;
                    source.skipBytes(length);
                    return 0;
                }
            case 27:
                {
                    ByteBuffer buffer = (ByteBuffer) destination;
                    int limit = buffer.limit();
                    // Narrowing the limit makes readBytes fill exactly length bytes. With position
                    // 10, limit 100 and length 5, the limit is 15 during the read and is put back
                    // to 100 after it.
                    buffer.limit(buffer.position() + length);
                    source.readBytes(buffer);
                    buffer.limit(limit);
                    return 0;
                }
            default:
                source.readBytes((OutputStream) destination, length);
                return 0;
        }
    }

    /**
     * On a miss, the name is retried with its TLS_ or SSL_ prefix swapped, so both spellings share
     * one instance. For example, SSL_X finds the entry for TLS_X. A name with neither prefix is
     * only looked up once more unchanged.
     */
    public synchronized CipherSuiteInfo forJavaName(String javaName) {
        Checks.requireParameter(javaName, "javaName");
        LinkedHashMap instances = CipherSuiteInfo.instances;
        CipherSuiteInfo suite = (CipherSuiteInfo) instances.get(javaName);
        if (suite == null) {
            String alternateName;
            if (StringUtils.startsWith(javaName, "TLS_", false)) {
                // Drops the four-character prefix before the other one is prepended.
                String suffix = javaName.substring(4);
                Checks.requireValue(suffix, "this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(suffix);
            } else if (StringUtils.startsWith(javaName, "SSL_", false)) {
                String suffix = javaName.substring(4);
                Checks.requireValue(suffix, "this as java.lang.String).substring(startIndex)");
                alternateName = "TLS_".concat(suffix);
            } else {
                alternateName = javaName;
            }
            suite = (CipherSuiteInfo) instances.get(alternateName);
            if (suite == null) {
                suite = new CipherSuiteInfo(javaName);
            }
            // Stores the result under the requested spelling, so the next lookup of that name hits
            // directly.
            instances.put(javaName, suite);
        }
        return suite;
    }

    /**
     * A true flag with a ValueOutcome re-wraps its value in a FlaggedOutcome. A false flag or any
     * other Outcome returns the second argument unchanged. The first argument must be a Boolean.
     */
    @Override
    public Object combine(Object first, Object second) {
        Checks.requireNotNull(first, "t1");
        Checks.requireNotNull(second, "t2");
        Outcome outcome = (Outcome) second;
        if ((Boolean) first && outcome instanceof ValueOutcome) {
            return new FlaggedOutcome(((ValueOutcome) outcome).value());
        }
        return outcome;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Type 3 is also the apply branch that returns its input unchanged.
     */
    @Override
    public String toString() {
        switch (type) {
            case 3:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    /**
     * The CallbackDispatcher is built with this object and is not kept in any field here.
     */
    public BoundedPool(Context context, Handler handler, EventCallback callback) {
        type = 12;
        context.getApplicationContext();
        new CallbackDispatcher(this, handler, callback);
    }

    /**
     * Returns a new empty collection on every call: an ArrayDeque for type 7, otherwise an
     * ArrayList.
     */
    @Override
    public Object get() {
        switch (type) {
            case 7:
                return new ArrayDeque<>();
            default:
                return new ArrayList<>();
        }
    }

    /**
     * The options are not read; only the type, which sends apply to the query-result mapping, is
     * set.
     */
    public BoundedPool(MapperOptions options) {
        type = 6;
    }

    @Override
    public Object apply(Object input) {
        switch (type) {
            case 3:
                return input;
            // A MatchResult is mapped by the candidate whose id equals selectedId. An EmptyResult
            // gives Absent, and any other QueryResult subtype throws UnmatchedBranchException.
            case 6:
                {
                    QueryResult result = (QueryResult) input;
                    Checks.requireParameter(result, "result");
                    if (result instanceof MatchResult) {
                        MatchResult match = (MatchResult) result;
                        Iterator iterator = match.candidates.iterator();
                        PayloadSelection selection;
                        Object next;
                        // Stops at the first candidate whose id matches, or with next set to null
                        // once the iterator runs out. selection is null after the loop in both
                        // cases.
                        do {
                            boolean hasNext = iterator.hasNext();
                            selection = null;
                            if (!hasNext) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!Checks.areEqual(((Candidate) next).id(), match.selectedId));
                        Candidate candidate = (Candidate) next;
                        if (candidate instanceof RemoteCandidate) {
                            throw null;
                        }
                        if (candidate instanceof AssetCandidate) {
                            throw null;
                        }
                        // Only a PayloadCandidate sets selection, so a null or unmatched candidate
                        // reaches the Absent return below.
                        if (candidate instanceof PayloadCandidate) {
                            selection = new PayloadSelection(((PayloadCandidate) candidate).payload);
                        }
                        if (selection != null) {
                            return new Present(selection);
                        }
                    } else if (!(result instanceof EmptyResult)) {
                        throw new errors.UnmatchedBranchException(7);
                    }
                    return Absent.INSTANCE;
                }
            case 11:
                return Mappers.DEFAULT.apply(input);
            // No type other than 3, 6 and 11 has a mapping; a non-null input gets a
            // ClassCastException.
            default:
                if (input == null) {
                    Checks.requireParameter(null, "action");
                    throw null;
                }
                throw new ClassCastException();
        }
    }

    /**
     * When the peer was not verified, getPeerCertificates throws SSLPeerUnverifiedException. That
     * is logged at FINE with the peer host and not passed on, so construction still succeeds.
     */
    public BoundedPool(SSLSession session) {
        type = 21;
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate certificate = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate certificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            PlatformLog.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), e);
        }
    }

    @Override
    public void maybeThrowError() {}

    /**
     * Skips nothing: whatever amount is asked for, the count skipped is 0.
     */
    @Override
    public int skipData(long amount) {
        return 0;
    }

    /**
     * T is erased at run time, so the cast never fails and the original Throwable is thrown with
     * its real type. The return type exists only so callers can write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
