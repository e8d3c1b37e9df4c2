/*
 * Runs one of four jobs chosen by kind, taking its inputs from first, second and third. Kind 0
 * turns a content URI and a request into an opened-content result. Kind 1 checks a cached blob
 * against the content's sha256 value and reports any mismatch, and kind 2 fetches a core object.
 * Any other kind submits a wrapped task to an executor. Anything thrown, checked or not, leaves
 * call unchanged through sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Objects;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ResolveCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 2 so that the arguments match the casts in that branch of call.
     */
    public ResolveCallable(ValueProvider3 valueProvider, GroupRepositoryProvider placeholderSpec, LensLayerStore payloadFactory) {
        this.kind = 2;
        this.first = valueProvider;
        this.second = placeholderSpec;
        this.third = payloadFactory;
    }

    /**
     * kind must match the argument types, because call casts first, second and third by kind and
     * throws ClassCastException when they don't match.
     */
    public ResolveCallable(Object firstArg, Object secondArg, Object thirdArg, int kindArg) {
        this.kind = kindArg;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
    }

    @Override
    public final Object call() throws IOException, InterruptedException {
        try {
            switch (this.kind) {
                case 0: {
                    ContentResolverSource source = (ContentResolverSource) this.first;
                    ContentUri fileUri = (ContentUri) this.second;
                    ResourceRequest request = (ResourceRequest) this.third;
                    Preconditions.checkNotNullParameter((Object) request, "$request");
                    ContentResolver contentResolver = source.contentResolver;
                    String str = fileUri.toUriString();
                    Preconditions.checkNotNullParameter((Object) str, "uri");
                    // The file URI is rebuilt as an Android Uri from its string form for the data
                    // source.
                    Uri uri = Uri.parse(str);
                    Preconditions.checkNotNullExpressionValue((Object) uri, "parse(uri)");
                    ContentUriDataSource dataSource = new ContentUriDataSource(contentResolver, uri);
                    ResourcePayload payload = request.payload;
                    Preconditions.checkNotNullParameter(payload, "payload");
                    ProviderKind providerKind = ProviderKind.SLOT_PROVIDER;
                    // The request's payload travels with the result, tagged as coming from
                    // SLOT_PROVIDER.
                    return new ContentOpened(dataSource, fileUri, payload, providerKind);
                }
                case 1: {
                    ShareableSourceResolver shareableSourceResolver = (ShareableSourceResolver) this.first;
                    Resolvable resolvable = (Resolvable) this.second;
                    DownloadContent content = (DownloadContent) this.third;
                    Preconditions.checkNotNullParameter((Object) resolvable, "$resolvable");
                    Preconditions.checkNotNullParameter((Object) content, "$content");
                    String contentSha256 = content.sha256;
                    // A null reader skips every check below, and the method returns null.
                    BlobStoreReader reader = shareableSourceResolver.cache.open(resolvable.cacheKey);
                    Logger2[] loggers = LogTags.loggers;
                    Objects.toString(reader);
                    Logger2.logWarn("HttpResourceResolver");
                    Unit result = null;
                    // Returns Unit.INSTANCE only when the computed hash equals contentSha256. It
                    // returns null on a cache miss, when no hash is expected, or on a mismatch, so
                    // the return value alone cannot tell those three cases apart.
                    if (reader != null) {
                        verified: {
                            if (contentSha256 != null) {
                                Throwable failure;
                                failed: {
                                    BufferedInputStream stream;
                                    try {
                                        InputStream rawStream = (InputStream) reader.stream;
                                        // A stream that is already buffered is used as is; any
                                        // other stream is wrapped with an 8192-byte buffer.
                                        if (rawStream instanceof BufferedInputStream) {
                                            stream = (BufferedInputStream) rawStream;
                                        } else {
                                            stream = new BufferedInputStream(rawStream, 8192);
                                        }
                                    } catch (Throwable t) {
                                        failure = t;
                                        break failed;
                                    }
                                    String computedHash;
                                    try {
                                        int defaultValue = StreamDefaults.defaultValue;
                                        HashFunction hashFunction = SharedHolder.shared;
                                        TrackingInputStream hashingStream = new TrackingInputStream(hashFunction, stream);
                                        byte[] buffer = new byte[8192];
                                        // Drain the stream so every byte passes through the hasher.
                                        while (hashingStream.read(buffer) != -1) {}
                                        HashCode hashCode = ((Hasher) hashingStream.source).hash();
                                        // The digest bytes are cloned before encoding, so the
                                        // encoder receives a copy rather than the HashCode's own
                                        // array.
                                        computedHash = BaseEncoding.encoder.encode((byte[]) hashCode.bytes.clone());
                                    } catch (Throwable t) {
                                        // On a hashing failure, closeFinally closes the stream and
                                        // adds any close error to t as suppressed. The error then
                                        // falls through to the reader cleanup below.
                                        try {
                                            throw t;
                                        } catch (Throwable rethrown) {
                                            try {
                                                kotlin.io.CloseableKt.closeFinally(stream, t);
                                                throw rethrown;
                                            } catch (Throwable closeFailure) {
                                                failure = closeFailure;
                                                break failed;
                                            }
                                        }
                                    }
                                    try {
                                        stream.close();
                                    } catch (Throwable t) {
                                        failure = t;
                                        break failed;
                                    }
                                    // The stream and the reader are both closed before the
                                    // comparison, so the cache entry is released whether or not
                                    // the hashes match.
                                    reader.close();
                                    Unit verifiedResult;
                                    if (!Preconditions.areEqual((Object) computedHash, (Object) contentSha256)) {
                                        Logger2[] mismatchLoggers = LogTags.loggers;
                                        Logger2.logInfo();
                                        PublishSubject subject = shareableSourceResolver.subject;
                                        Preconditions.checkNotNullExpressionValue((Object) computedHash, "computedHash");
                                        // A mismatch is published to the subject's listeners with
                                        // the content and the hash actually computed, and the
                                        // method then yields null.
                                        subject.onNext(new HashMismatch(content, computedHash));
                                        verifiedResult = null;
                                    } else {
                                        verifiedResult = Unit.INSTANCE;
                                    }
                                    if (verifiedResult == null) {
                                        break verified;
                                    }
                                    return verifiedResult;
                                }
                                // Every failure above ends here: closeFinally closes the reader
                                // while keeping the original throwable, and that throwable is then
                                // rethrown.
                                try {
                                    throw failure;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(reader, failure);
                                }
                            }
                        }
                        // Reached when contentSha256 is null or the hashes differ; the method then
                        // returns null.
                        reader.close();
                    }
                    return result;
                }
                case 2: {
                    ValueProvider3 valueProvider = (ValueProvider3) this.first;
                    GroupRepositoryProvider placeholderSpec = (GroupRepositoryProvider) this.second;
                    LensLayerStore payloadFactory = (LensLayerStore) this.third;
                    // The result of getValue2 is not used.
                    valueProvider.getValue2();
                    Object obj = payloadFactory.core;
                    placeholderSpec.get(obj);
                    // Returns core itself, not the value placeholderSpec.get returned.
                    return obj;
                }
                default: {
                    ExecutorServices.ExecutorHolder executorHolder = (ExecutorServices.ExecutorHolder) this.first;
                    Callable task = (Callable) this.second;
                    Dispatch.DispatchWrapper directives = (Dispatch.DispatchWrapper) this.third;
                    // The task and its directives are wrapped in one DirectedTask and handed to
                    // the executor, and call returns submit's result rather than the task's.
                    return executorHolder.executor.submit(new DirectedTask(17, task, directives));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the caught throwable itself, unwrapped, so callers see the
            // original IOException or other type. Because it never returns, the outer throw never
            // runs.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and a checked throwable passes
        // through without a throws clause.
        throw (T) thrown;
    }
}
