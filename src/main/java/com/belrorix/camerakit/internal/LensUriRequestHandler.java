// Stands for the camera SDK's handler of the lenses' URI requests as LensCoreFactory.createLensRequestHandler
// builds it (read from the call shape): it holds the adjustments repositories, the external options, the
// error handler, the event sink and the remote API service's reader that the handling uses.
package com.belrorix.camerakit.internal;

public final class LensUriRequestHandler {
    public final LensAdjustmentsRepository adjustmentsRepository;
    public final Diffable externalOptions;
    public final ErrorMappingConsumer errorHandler;
    /** Null when no extension gives the main lens's adjustments. */
    public final MainLensAdjustments mainLensAdjustments;
    public final ValueConsumer eventSink;
    public final BlobStoreReader remoteApiReader;

    public LensUriRequestHandler(LensAdjustmentsRepository adjustmentsRepository, Diffable externalOptions, ErrorMappingConsumer errorHandler, MainLensAdjustments mainLensAdjustments, ValueConsumer eventSink, BlobStoreReader remoteApiReader) {
        this.adjustmentsRepository = adjustmentsRepository;
        this.externalOptions = externalOptions;
        this.errorHandler = errorHandler;
        this.mainLensAdjustments = mainLensAdjustments;
        this.eventSink = eventSink;
        this.remoteApiReader = remoteApiReader;
    }
}
