/*
 * Turns lens content events into metrics for operationalMetricSink and, for finished downloads and
 * validation failures, into records for downloadsSink. onNext picks a branch by event subtype:
 * render-state events yield a download_finished count and, on success, latency and size metrics;
 * cache events yield a hit or miss count; validation failures yield a count. Every metric carries
 * a content_type dimension from the lensesContentType fixed at construction.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

/**
 * Reports lens content events as operational metrics and download records.
 */
public final class DownloadEventObserver implements StreamObserver {

    public final Clock clock;

    public final int info;

    public final ValueConsumer operationalMetricSink;

    public final ValueConsumer downloadsSink;

    public DownloadEventObserver(int info, ValueConsumer eventSink, ValueConsumer downloadSink) {
        CodeStrings.checkNotNullWithMessage(info, "lensesContentType");
        this.info = info;
        this.operationalMetricSink = eventSink;
        this.downloadsSink = downloadSink;
        // Clock.SYSTEM is fixed here; the constructor offers no way to pass another clock.
        this.clock = Clock.SYSTEM;
    }

    @Override
    public final void onNext(Object value) {
        ValueConsumer downloadsSink = this.downloadsSink;
        ValueConsumer operationalMetricSink = this.operationalMetricSink;
        int lensesContentType = this.info;
        ProtoMessageBase event = (ProtoMessageBase) value;

        Preconditions.checkNotNullParameter(event, "event");

        Logger2[] reporters = LogTags.loggers;
        event.toString();
        Logger2.logWarn("OMHRREventObserver");

        // Read once so every metric and record built from this event carries the same timestamp.
        long timestampMillis = clock.now(TimeUnit.MILLISECONDS);
        if (event instanceof DownloadStart) {
        } else if (event instanceof BaseRenderState) {
            BaseRenderState internalLensesAssetsErrorEvent = (BaseRenderState)event;
            String status;

            // DownloadFinished is tested before DownloadEndSuccess, whose status is its numeric
            // code; any other BaseRenderState subtype throws ErrorCode(7) before a metric is sent.
            if (internalLensesAssetsErrorEvent instanceof DownloadFinished) {
                status = "success";
            } else if (internalLensesAssetsErrorEvent instanceof DownloadEndSuccess) {
                status = String.valueOf(((DownloadEndSuccess) event).code);
            } else {
                throw new InternalErrors.ErrorCode(7);
            }

            OperationalMetric m2 = new CountMetric(timestampMillis, 1L, "download_finished");
            m2.addDimension("content_type", LensesContentTypes.nameOf(lensesContentType));
            m2.addDimension("status", status);
            NetworkTransport network = internalLensesAssetsErrorEvent.getSpec();
            Preconditions.checkNotNullParameter(network, "<this>");
            int[] networkTypes = TlsProtocolSwitchMap.NETWORK_TRANSPORT;
            String networkType;
            // The transport's ordinal indexes TlsProtocolSwitchMap.NETWORK_TRANSPORT; mapped
            // values 1 and 2 both report "unknown", 3 "wifi", 4 "mobile", and anything else throws
            // after the count metric is built but before it is sent.
            switch (networkTypes[network.ordinal()]) {
                case 1:
                case 2:
                    networkType = "unknown";
                    break;
                case 3:
                    networkType = "wifi";
                    break;
                case 4:
                    networkType = "mobile";
                    break;
                default:
                    throw new InternalErrors.ErrorCode(7);
            }

            m2.addDimension("network_type", networkType);
            // The download_finished count is sent for both outcomes, before the success-only
            // metrics below.
            operationalMetricSink.accept(m2);

            if (event instanceof DownloadFinished) {
                DownloadFinished finished = (DownloadFinished)event;
                long latencyMillis = finished.latencyMillis;
                OperationalMetric latencyMetric = new LatencyMetric(timestampMillis, latencyMillis, "download_latency");
                latencyMetric.addDimension("content_type", LensesContentTypes.nameOf(lensesContentType));
                NetworkTransport networkTransport = internalLensesAssetsErrorEvent.getSpec();
                Preconditions.checkNotNullParameter(networkTransport, "<this>");
                String latencyNetworkType;
                // Same mapping as for the count metric, recomputed from a fresh getSpec() call.
                switch (networkTypes[networkTransport.ordinal()]) {
                    case 1:
                    case 2:
                        latencyNetworkType = "unknown";
                        break;
                    case 3:
                        latencyNetworkType = "wifi";
                        break;
                    case 4:
                        latencyNetworkType = "mobile";
                        break;
                    default:
                        throw new InternalErrors.ErrorCode(7);
                }
                latencyMetric.addDimension("network_type", latencyNetworkType);
                operationalMetricSink.accept(latencyMetric);

                long sizeBytes = finished.sizeBytes;
                // Integer division truncates to whole kilobytes of 1000 bytes, e.g. 2999 bytes
                // records 2.
                m2 = new Histogram(timestampMillis, sizeBytes / 1000L, "download_size_kb");
                m2.addDimension("content_type", LensesContentTypes.nameOf(lensesContentType));
                operationalMetricSink.accept(m2);

                // Content type 1 yields a LensContentDownload and types 2 or 3 a
                // LensAssetDownload; latency becomes seconds, e.g. 1500 ms gives 1.5, and
                // automatic is false here. Other types send no download record.
                if (lensesContentType == 1) {
                    downloadsSink.accept(new LensContentDownload(internalLensesAssetsErrorEvent.getStyle().id.text, latencyMillis / 1000.0D, sizeBytes, false, timestampMillis));
                } else if (lensesContentType == 3 || lensesContentType == 2) {
                    downloadsSink.accept(new LensAssetDownload(internalLensesAssetsErrorEvent.getStyle().id.text, latencyMillis / 1000.0D, sizeBytes, false, timestampMillis));
                }
            }
        } else if (event instanceof AbstractMutableUpdate) {
            AbstractMutableUpdate cacheEvent = (AbstractMutableUpdate)event;
            String cacheResult;

            // Cache events other than CacheHit or CacheMiss throw ErrorCode(7); the result string
            // also serves as the metric name.
            if (cacheEvent instanceof CacheHit) {
                cacheResult = "cache_hit";
            } else if (cacheEvent instanceof CacheMiss) {
                cacheResult = "cache_miss";
            } else {
                throw new InternalErrors.ErrorCode(7);
            }

            OperationalMetric m = new CountMetric(timestampMillis, 1L, cacheResult);
            m.addDimension("content_type", LensesContentTypes.nameOf(lensesContentType));
            operationalMetricSink.accept(m);
        } else if (event instanceof ContentValidationFailed) {
            OperationalMetric m1 = new CountMetric(timestampMillis, 1L, "content_validation_failed");
            m1.addDimension("content_type", LensesContentTypes.nameOf(lensesContentType));
            operationalMetricSink.accept(m1);

            // The same content-type split as for downloads chooses between lens and asset
            // validation failure records, keyed by the asset's id text.
            if (lensesContentType == 1) {
                downloadsSink.accept(new LensContentValidationFailure(((ContentValidationFailed)event).asset.id.text, timestampMillis));
            } else if (lensesContentType == 3 || lensesContentType == 2) {
                downloadsSink.accept(new LensAssetValidationFailure(((ContentValidationFailed)event).asset.id.text, timestampMillis));
            }
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Cancellable3 d) {
        Preconditions.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onError(Throwable e) {
        try {
            Preconditions.checkNotNullParameter(e, "e");
            // The null check runs first, then the received error is rethrown unchanged through
            // sneakyThrow, so it reaches the caller of onError.
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the error without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
