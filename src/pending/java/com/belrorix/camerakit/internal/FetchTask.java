/*
 * Runs one of two jobs chosen by kind, casting the four untyped fields to each job's types. Kind 0
 * downloads a content request over HTTP into a cache entry keyed by the resource key, passing the
 * body through a hashing stream and checking an optional checksum. It reports queued, start,
 * failure, mismatch and finished events to the resolver's subject, and progress and completion to
 * the event dispatcher. Any other kind turns a profile chunk file into serialized bytes and
 * deletes the file once serialization has been attempted.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import checksum.HashingOutputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import textutil.Strings;

public final class FetchTask implements Callable {

    /**
     * Selects the branch in call: 0 runs the HTTP download and any other value runs the profile
     * chunk job. The other four fields mean different things in each branch.
     */
    public final int kind;
    public final Object input;
    public final Object request;
    public final Object callback;
    public final Object environment;

    public FetchTask(Object input, Object request, Object callback, Object environment, final int kind) {
        this.kind = kind;
        this.input = input;
        this.request = request;
        this.callback = callback;
        this.environment = environment;
    }

    @Override
    public final Object call() throws io.sentry.exception.b_2, IOException, InterruptedException, GeneralSecurityException {
        switch (kind) {
            case 0: {
                // In branch 0, input is the key naming the cache entry, request is the content to
                // fetch, callback is the dispatcher, and environment is the resolver holding
                // subject, scheduler, cache and client.
                ResourceKey key = (ResourceKey) input;
                ContentRequest content = (ContentRequest) request;
                EventDispatcher eventDispatcher = (EventDispatcher) callback;
                ShareableSourceResolver environment = (ShareableSourceResolver) this.environment;
                Checks.checkParameter(content, "$content");
                Logger2[] loggers = LogTags.loggers;
                content.source.toString();
                Logger2.tag("HttpResourceResolver");
                // Progress goes to the caller's dispatcher first, then queued and start events go
                // to the resolver's subject, all before any network work begins.
                eventDispatcher.emit(new FetchProgress());
                environment.subject.dispatch(new DownloadQueued(key));
                environment.subject.dispatch(new DownloadStart(content));
                ProcessEmitter builder = new ProcessEmitter();
                builder.url(content.source.url);
                WebRequest httpRequest = builder.build();
                // The start time comes from the resolver's scheduler, and the elapsed time at the
                // end is read from the same clock.
                long startTimeMs = environment.scheduler.now(TimeUnit.MILLISECONDS);
                // The transport taken here is only passed into the end and finished events.
                NetworkTransport network = (NetworkTransport) environment.upstream.get();
                WebClient client = environment.source;
                HttpCall executor = new HttpCall(client, httpRequest, false);
                // The call object is built just above, so this guard only trips if the same
                // HttpCall were executed twice.
                if (!executor.executed.compareAndSet(false, true)) {
                    throw new IllegalStateException("Already Executed");
                }
                executor.timeout.start();
                executor.callStackTrace = PlatformSupport.instance.captureStackTrace();
                WebResponse response;
                try {
                    CallDispatcher output = client.dispatcher;
                    // The call is registered as running under the dispatcher's lock, and finished
                    // is called on both the failure and success paths, so the call is always
                    // removed from the list.
                    synchronized (output) {
                        ((ArrayDeque) output.runningCalls).add(executor);
                    }
                    response = executor.fetchResponse();
                } catch (Throwable th) {
                    CallDispatcher failedDispatcher = executor.client.dispatcher;
                    failedDispatcher.finished((ArrayDeque) failedDispatcher.runningCalls, executor);
                    throw th;
                }
                CallDispatcher callDispatcher = client.dispatcher;
                callDispatcher.finished((ArrayDeque) callDispatcher.runningCalls, executor);
                long size;
                try {
                    WebBody body;
                    // Only codes 200 to 299 count as success. A 301 or 404, for example, is
                    // dispatched with its code and then thrown as an IOException, and the outer
                    // handler closes the response.
                    int code = response.code;
                    if (200 > code || 300 <= code) {
                        environment.subject.dispatch(new DownloadEndSuccess(content, network, code));
                        String source = String.valueOf(content.source);
                        int errorCode = response.code;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Failed to fetch [");
                        sb.append(source);
                        sb.append("], error code [");
                        sb.append(errorCode);
                        sb.append(']');
                        throw new IOException(sb.toString());
                    }
                    body = response.body;
                    // A successful status with no body is rejected before any cache writer is
                    // opened.
                    if (body == null) {
                        throw new IllegalStateException("No response body available for [" + content.source + ']');
                    }
                    CacheWriter writer = null;
                    // openWriter can return null, and the loop retries at once until it gets a
                    // writer. It checks the interrupt flag on each pass, so cancelling the thread
                    // ends the wait with InterruptedException.
                    while (writer == null) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("Interrupted while trying to acquire a writer for key [" + key.id + ']');
                        }
                        writer = environment.cache.openWriter(key.id);
                    }
                    Logger2[] writerLoggers = LogTags.loggers;
                    writer.toString();
                    Logger2.tag("HttpResourceResolver");
                    try {
                        int bufferSize = IoDefaults.bufferSize;
                        HashAlgorithm algorithm = SharedHolder.shared;
                        OutputStream outputStream = writer.output;
                        // The writer's stream is wrapped in an 8192-byte buffer unless it is
                        // already a BufferedOutputStream, and the cast on the next line depends on
                        // this.
                        if (!(outputStream instanceof BufferedOutputStream)) {
                            outputStream = new BufferedOutputStream(outputStream, 8192);
                        }
                        // Every byte written passes through the hash, so the checksum covers the
                        // bytes stored in the cache, after any transform.
                        HashingOutputStream hashingStream = new HashingOutputStream(algorithm, (BufferedOutputStream) outputStream);
                        try {
                            CipherTransform transformFactory = content.transform;
                            // Without a transform, the body is streamed and its size is the
                            // reported content length. With a transform, the whole body is read
                            // into memory and the size is the length of the transformed bytes.
                            if (transformFactory == null) {
                                size = body.contentLength();
                                SharedUtils.copyStream(body.source().inputStream(), hashingStream);
                            } else {
                                byte[] encryptedData = transformFactory.transform(body.bytes());
                                size = encryptedData.length;
                                hashingStream.write(encryptedData);
                            }
                            String expectedChecksum = content.checksum;
                            if (expectedChecksum != null) {
                                Digest digest = ((Digester) hashingStream.digester).digest();
                                // The digest bytes are cloned, hex-encoded and compared with the
                                // expected string. On a mismatch, an event carrying the computed
                                // hash is dispatched before the throw.
                                String computedHash = BaseEncoding.hex.encode((byte[]) digest.bytes.clone());
                                if (!Checks.areEqual(computedHash, expectedChecksum)) {
                                    TaskExecutor executor2 = environment.subject;
                                    Checks.checkExpression(computedHash, "computedHash");
                                    executor2.dispatch(new ChecksumMismatch(content, computedHash));
                                    throw new IllegalStateException("Expected checksum [" + content.checksum + "] but got [" + computedHash + "] for content from [" + content.source + ']');
                                }
                            }
                        } catch (Throwable th) {
                            // Resources close innermost first: the hashing stream, then the cache
                            // writer, then the response. Each failure path closes its resource
                            // with the thrown error and rethrows it.
                            AbstractCollectionBase2.closeFinally(hashingStream, th);
                            throw th;
                        }
                        hashingStream.close();
                    } catch (Throwable th) {
                        AbstractCollectionBase2.closeFinally(writer, th);
                        throw th;
                    }
                    writer.close();
                } catch (Throwable th) {
                    AbstractCollectionBase2.closeFinally(response, th);
                    throw th;
                }
                response.close();
                // Long.MIN_VALUE is the only size rejected, and the check runs only after all
                // three resources have been closed.
                if (size == Long.MIN_VALUE) {
                    throw new IllegalStateException("Expected content from [" + content.source + "] to have a size");
                } else {
                    // Elapsed time runs from before the request to after the response closes; for
                    // example, a start of 1000 and an end of 1450 give 450 ms in the finished
                    // event.
                    long elapsedMs = environment.scheduler.now(TimeUnit.MILLISECONDS) - startTimeMs;
                    content.source.toString();
                    Logger2.tag("HttpResourceResolver");
                    environment.subject.dispatch(new DownloadFinished(content, network, elapsedMs, size));
                    eventDispatcher.emit(FetchStatus.completed);
                    // The download branch returns Unit, because its result is the cache entry and
                    // the dispatched events.
                    return Unit.INSTANCE;
                }
            }
            default: {
                // In the default branch, input is the chunk file, request is the chunk to fill,
                // callback is compared against o2_2.a, and environment is the serializer.
                File file = (File) input;
                io.sentry.g3_2 chunk = (io.sentry.g3_2) request;
                io.sentry.y0_2 logger = (io.sentry.y0_2) callback;
                io.sentry.g1_2 serializer = (io.sentry.g1_2) environment;
                // A missing file is rejected first. This throw comes before the try block, so the
                // delete in finally does not run for it.
                if (!file.exists()) {
                    throw new io.sentry.exception.b_2(Strings.concat("Dropping profile chunk, because the file '", file.getName(), "' doesn't exists"));
                }

                // A chunk whose f field is "java" is converted rather than read. It fails when
                // callback equals o2_2.a; otherwise t0 is set to a fresh a_2, and any exception is
                // wrapped as b_2.
                if ("java".equals(chunk.f)) {
                    if (io.sentry.o2_2.a.equals(logger)) {
                        throw new io.sentry.exception.b_2("No ProfileConverter available, dropping chunk.");
                    }
                    try {
                        file.getAbsolutePath();
                        ((io.sentry.o2_2) logger).getClass();
                        chunk.t0 = new io.sentry.protocol.profiling.a_2();
                    } catch (Exception e3) {
                        throw new io.sentry.exception.b_2("Profile conversion failed", e3);
                    }
                } else {
                    // For other chunks, the file's bytes are read by c_2.E from the path, passed
                    // through vendor a_2.a and decoded as US-ASCII into s0. An empty result is
                    // rejected.
                    byte[] buffer = com.bumptech.glide.c_2.E(52428800L, file.getPath());
                    String fullContentsAsString;
                    try {
                        byte[] encoded = io.sentry.vendor.a_2.a(buffer);
                        fullContentsAsString = new String(encoded, "US-ASCII");
                    } catch (UnsupportedEncodingException e4) {
                        // Every Java platform must support US-ASCII, so this exception is not
                        // expected and is turned into an AssertionError.
                        throw new AssertionError(e4);
                    }
                    if (fullContentsAsString.isEmpty()) {
                        throw new io.sentry.exception.b_2("Profiling trace file is empty");
                    } else {
                        chunk.s0 = fullContentsAsString;
                    }
                }
                // The chunk is serialized in memory through a buffered writer using charset
                // s4_2.d, and the collected bytes are returned.
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    byte[] serialized;
                    try {
                        final Writer br = new BufferedWriter(new OutputStreamWriter(stream, io.sentry.s4_2.d));
                        try {
                            serializer.a(chunk, br);
                            serialized = stream.toByteArray();
                        } catch (Throwable th2) {
                            try {
                                br.close();
                            } catch (Throwable th3) {
                                th2.addSuppressed(th3);
                            }
                            throw th2;
                        }
                        br.close();
                    } catch (Throwable th4) {
                        try {
                            stream.close();
                        } catch (Throwable th5) {
                            th4.addSuppressed(th5);
                        }
                        throw th4;
                    }
                    stream.close();
                    return serialized;
                } catch (IOException e5) {
                    throw new io.sentry.exception.b_2("Failed to serialize profile chunk\n" + e5.getMessage());
                } finally {
                    file.delete();
                }
            }
        }
    }
}
