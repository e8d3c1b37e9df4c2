/*
 * Serves several roles, chosen by the constructor and recorded in type: 9 for the no-argument
 * form, 8 for a data source over a ResourceState, 0 for a status pair, 6 for two factory maps, or
 * any value passed to the general constructor. apply switches on type to build a result from
 * delegate and uri. The observer methods send outcomes to the SingleObserver held in uri and keep
 * the subscription in delegate. As a data source, open must come before read and close: open opens
 * the resource stream on the ResourceState in delegate, read pulls bytes from it and close
 * releases it.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

public final class ResourceDataSource implements Function3, SingleObserver, ProtoExtension {
    public final int type;
    /**
     * Holds an object of a different kind in each role. Every method casts it to what it expects,
     * so calling a method that does not fit the current role throws ClassCastException.
     */
    public Object uri;
    public Object delegate;
    /** As a data source: the listeners told of its transfers, and how many were added. */
    public final java.util.ArrayList transferListeners = new java.util.ArrayList();
    public int listenerCount;

    public ResourceDataSource() {
        this.type = 9;
    }

    public ResourceDataSource(int type, Object delegate, Object uri) {
        this.type = type;
        this.delegate = delegate;
        this.uri = uri;
    }

    public ResourceDataSource(ResourceState state) {
        this.type = 8;
        this.delegate = state;
        // Uri.EMPTY until open replaces it with the spec's uri.
        this.uri = Uri.EMPTY;
    }

    @Override
    public final void onError(Throwable error) {
        ((SingleObserver) this.uri).onError(error);
    }

    public ResourceDataSource(RpcStatus status, Object obj) {
        this.type = 0;
        // The status is checked before it is stored as delegate.
        Checks.requireStatus(status, "status");
        this.delegate = status;
        this.uri = obj;
    }

    public ResourceDataSource(LinkedHashMap factories, LinkedHashMap fallbackFactories) {
        this.type = 6;
        Preconditions.checkNotNullParameter(factories, "factories");
        Preconditions.checkNotNullParameter(fallbackFactories, "fallbackFactories");
        this.delegate = factories;
        this.uri = fallbackFactories;
    }

    @Override
    public final Object apply(Object obj) {
        // Types 1, 2, 4 and 7 have their own branches. Every other type, including 0 and 6, takes
        // the default branch, which wraps the value of delegate together with uri in a
        // ResultWrapper.
        switch (this.type) {
            case 1:
                LensRef lensRef = (LensRef) obj;
                Preconditions.checkNotNullParameter(lensRef, "lens");
                // Each lens goes through the provider's frameSource, is mapped to results, passes
                // through distinct and LensActivationFunction, and is wrapped in LiveData with the
                // callback from uri. Each emitted iterable is then turned into a list.
                return new LiveData(((Observable3) ((LensCoreObservableProvider) this.delegate).frameSource.create(lensRef)).map(ProcessingContext.LENS_TO_RESULT).distinct().map(new LensActivationFunction((LensCoreObservableProvider) this.delegate, 2)), (EventCallback) this.uri, 2).map(MultiFunction.ITERABLE_TO_LIST);
            case 2:
                Preconditions.checkNotNullParameter((LensRef) obj, "lens");
                // The lens is only null-checked. The request is built from the manifest item held
                // in uri with RetryPolicy.LONG and does not depend on the lens.
                return ((LensDependencies) this.delegate).configStore.createRequest(new ResourceRequest(new ManifestItemPayload((AssetsManifestItem) this.uri, EmptyLifecycle.INSTANCE), RetryPolicy.LONG, false));
            default:
                Preconditions.checkNotNullParameter(obj, "it");
                return new ResultWrapper(((ResultSource) this.delegate).value, (ResourceResult) this.uri);
            case 4:
                ((Number) obj).longValue();
                return Logger2.transform(((LensComponents) this.delegate).getInputQueue().getSession(), ((ConfigHolder) this.uri).value);
            case 7:
                List list = (List) obj;
                Preconditions.checkNotNullParameter(list, "applied");
                LensLayerStore payloadFactory = (LensLayerStore) this.delegate;
                List<LensRef> list2 = (List) this.uri;
                payloadFactory.getClass();
                return LensLayerStore.retainMatching(list, list2);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The subscription goes to the holder in delegate and is not passed on to the observer in
        // uri.
        DisposableHelper.setOnce((DisposableHolder) this.delegate, d);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((SingleObserver) this.uri).onSuccess(obj);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Reads from the stream that open stored in the shared state.
        return ((ResourceState) this.delegate).read(buffer, offset, length);
    }

    public final long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        ResourceState state = (ResourceState) this.delegate;
        for (int i = 0; i < state.count; i++) {
            ((TransferListener) state.sources.get(i)).getClass();
        }
        Uri uri = dataSpec.uri;
        state.uri = uri;
        Preconditions.checkNotNullExpressionValue(uri, "dataSpec.uri.also {\n    …  this.uri = it\n        }");
        // The stream is stored in the state before the skip, so close can still release it if the
        // skip then throws.
        FileInputStream createInputStream = state.resources.openResourceFd(uri).createInputStream();
        state.stream = createInputStream;
        // A skip that returns fewer bytes than the requested position is treated as end of data.
        // For example, asking for position 100 in a 60-byte resource throws EOFException.
        if (createInputStream.skip(dataSpec.position) < dataSpec.position) {
            throw new EOFException();
        }
        long length = dataSpec.length;
        // A length of -1 is replaced by the bytes available on the stream after the skip.
        if (length == -1) {
            length = createInputStream.available();
        }
        state.length = length;
        // A length equal to Integer.MAX_VALUE is stored as -1 instead.
        if (length == 2147483647L) {
            state.length = -1L;
        }
        // Set only after the stream is open and the length is known, so an open that throws
        // earlier leaves opened false.
        state.opened = true;
        for (int i2 = 0; i2 < state.count; i2++) {
            TransferListener marker3 = (TransferListener) state.sources.get(i2);
            synchronized ((BandwidthEstimator) marker3) {
                RegularImmutableList list = BandwidthEstimator.BITRATE_ESTIMATES_TIER_1;
            }
        }
        long openedLength = state.length;
        Uri uri2 = state.uri;
        uri2.getClass();
        this.uri = uri2;
        // The returned length can be -1 when the length is not known.
        return openedLength;
    }

    public final void close() throws IOException {
        ResourceState state = (ResourceState) this.delegate;
        // Whatever close does on the stream, the finally block still resets the state.
        try {
            InputStream inputStream = state.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            state.uri = null;
            state.stream = null;
            state.length = 0L;
            // The opened check means state.close runs once per successful open. A second close, or
            // a close after a failed open, skips it.
            if (state.opened) {
                state.close();
                state.opened = false;
            }
        }
    }
}
