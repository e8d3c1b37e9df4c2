/*
 * Holds one asset download event as a lite message: a session event base, an automatic-download
 * flag, download time in seconds, size in bytes and an asset id. A single default instance is
 * built and registered when the class loads, and newBuilder starts builders from it. Fields are
 * written through the static setters, which take the target message as an argument. dynamicMethod
 * answers the base class's numbered requests for new instances, builders, schema info, the default
 * instance and a lazily made parser.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public final class AssetDownloadEvent extends GeneratedMessageLite {
    public static final int ASSET_ID_FIELD_NUMBER = 6;
    public static final int AUTOMATIC_DOWNLOAD_FIELD_NUMBER = 3;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int DOWNLOAD_TIME_SEC_FIELD_NUMBER = 4;
    private static final AssetDownloadEvent DEFAULT_INSTANCE;
    public static final int SIZE_BYTE_FIELD_NUMBER = 5;
    private static volatile MessageParser PARSER;
    private String assetId_ = "";
    private boolean automaticDownload_;
    private CameraKitSessionEvent cameraKitEventBase_;
    private double downloadTimeSec_;
    private long sizeByte_;

    static {
        // Registering at class load lets the base class look the default instance up by class;
        // newBuilder and dynamicMethod both read it.
        AssetDownloadEvent downloadEvent = new AssetDownloadEvent();
        DEFAULT_INSTANCE = downloadEvent;
        GeneratedMessageLite.registerDefaultInstance(AssetDownloadEvent.class, downloadEvent);
    }

    public static WrappingExtractor newBuilder() {
        return (WrappingExtractor) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDownloadTimeSec(AssetDownloadEvent downloadEvent, double d) {
        downloadEvent.downloadTimeSec_ = d;
    }

    public static void setSizeByte(AssetDownloadEvent downloadEvent, long j) {
        downloadEvent.sizeByte_ = j;
    }

    public static void setCameraKitEventBase(AssetDownloadEvent downloadEvent, CameraKitSessionEvent cameraKitSessionEvent) {
        // Only the message is null-checked, so a null event base can be stored;
        // getCameraKitEventBase then returns the session event default instance.
        downloadEvent.getClass();
        downloadEvent.cameraKitEventBase_ = cameraKitSessionEvent;
    }

    public static void setAssetId(AssetDownloadEvent downloadEvent, String str) {
        downloadEvent.getClass();
        // getClass throws NullPointerException on a null id, so it is rejected before the field
        // changes.
        str.getClass();
        downloadEvent.assetId_ = str;
    }

    public static void setAutomaticDownload(AssetDownloadEvent downloadEvent, boolean z) {
        downloadEvent.automaticDownload_ = z;
    }

    public static AssetDownloadEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getDownloadTimeSec() {
        return this.downloadTimeSec_;
    }

    public final long getSizeByte() {
        return this.sizeByte_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code goes through MethodSwitchMap, so the case numbers follow that table
        // rather than the raw argument; codes that map to anything but 1 to 7 throw
        // UnsupportedOperationException.
        switch (MethodSwitchMap.switchMap[FieldNumbers.methodIndex(i)]) {
            case 1:
                return new AssetDownloadEvent();
            case 2:
                return new WrappingExtractor(DEFAULT_INSTANCE);
            case 3:
                // Field names appear in ascending field-number order: 1, 3, 4, 5, 6.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "automaticDownload_", "downloadTimeSec_", "sizeByte_", "assetId_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, so a parser built under the class
                // lock is seen fully built by threads that skip the lock, and at most one is
                // created.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AssetDownloadEvent.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getAssetId() {
        return this.assetId_;
    }

    public final boolean getAutomaticDownload() {
        return this.automaticDownload_;
    }

    public final CameraKitSessionEvent getCameraKitEventBase() {
        CameraKitSessionEvent cameraKitSessionEvent = this.cameraKitEventBase_;
        return cameraKitSessionEvent == null ? CameraKitSessionEvent.getDefaultInstance() : cameraKitSessionEvent;
    }
}
