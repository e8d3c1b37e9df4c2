/*
 * Generated lite message that records one lens download: a session event base, the lens id, an
 * automatic-download flag, the download time in seconds and the size in bytes. A single default
 * instance is built and registered when the class loads. newBuilder starts from that instance.
 * dynamicMethod answers the runtime's numbered requests for a new instance, a builder, the field
 * layout, the default instance and a lazily created parser. The static setters write fields
 * directly on a given message, and the getters read them back. The event-base getter substitutes a
 * default when the field is unset.
 */
package com.belrorix.camerakit.internal;


public final class LensDownloadInfo extends GeneratedMessageLite {
    /**
     * Field numbers: event base 1, lens id 2, automatic download 3, download time 4, size 5.
     */
    public static final int AUTOMATIC_DOWNLOAD_FIELD_NUMBER = 3;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static final LensDownloadInfo DEFAULT_INSTANCE;
    public static final int DOWNLOAD_TIME_SEC_FIELD_NUMBER = 4;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    /**
     * Created on the first parser request in dynamicMethod and shared after that. It is volatile
     * so the double-checked creation makes the finished parser visible to other threads.
     */
    private static volatile Parser PARSER = null;
    public static final int SIZE_BYTE_FIELD_NUMBER = 5;
    private boolean automaticDownload_;
    private CameraKitSessionEvent cameraKitEventBase_;
    private double downloadTimeSec_;
    private String lensId_;
    private long sizeByte_;

    static {
        // The default instance is created once, before newBuilder, the builder case or the parser
        // can use it.
        final LensDownloadInfo defaultInstance = new LensDownloadInfo();
        GeneratedMessageLite.registerDefaultInstance(LensDownloadInfo.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public LensDownloadInfo() {
        // The lens id starts as an empty string rather than null. The other fields keep Java
        // defaults: false, null and 0.
        this.lensId_ = "";
    }

    public static LensDownloadInfoBuilder newBuilder() {
        LensDownloadInfo defaultInstance = LensDownloadInfo.DEFAULT_INSTANCE;
        // The cast relies on createBuilder returning a LensDownloadInfoBuilder for this type.
        return (LensDownloadInfoBuilder) defaultInstance.createBuilder();
    }

    public static void setAutomaticDownload(LensDownloadInfo message, boolean value) {
        message.automaticDownload_ = value;
    }

    public static void setCameraKitEventBase(LensDownloadInfo message, CameraKitSessionEvent value) {
        // getClass() serves as a null check on message. The value is not checked, and storing null
        // makes getCameraKitEventBase fall back to the default instance.
        message.getClass();
        message.cameraKitEventBase_ = value;
    }

    public static void setDownloadTimeSec(LensDownloadInfo message, double value) {
        message.downloadTimeSec_ = value;
    }

    public static void setLensId(LensDownloadInfo message, String value) {
        message.getClass();
        // Both calls throw NullPointerException on null, so lensId_ can never become null.
        value.getClass();
        message.lensId_ = value;
    }

    public static void setSizeByte(LensDownloadInfo message, long value) {
        message.sizeByte_ = value;
    }

    public static LensDownloadInfo getDefaultInstance() {
        return LensDownloadInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method code is mapped through FieldNumbers' ordinal and MethodSwitchMap to a case
        // from 1 to 7. Any other result throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new LensDownloadInfo();

            case 2:
                return new LensDownloadInfoBuilder(LensDownloadInfo.DEFAULT_INSTANCE);

            case 3:
                // Names are listed in field-number order, 1 through 5, matching the constants
                // above.
                Object[] array = {"cameraKitEventBase_", "lensId_",
                        "automaticDownload_", "downloadTimeSec_", "sizeByte_"};
                return new RawMessageInfo(LensDownloadInfo.DEFAULT_INSTANCE, "", array);

            case 4:
                return LensDownloadInfo.DEFAULT_INSTANCE;

            case 5:
                // Double-checked locking: the unsynchronized read skips the lock once a parser
                // exists. The second read, under the class lock, stops two threads from each
                // creating one.
                if (LensDownloadInfo.PARSER == null) {
                    synchronized (LensDownloadInfo.class) {
                        if (LensDownloadInfo.PARSER == null) {
                            LensDownloadInfo.PARSER = new DefaultMessageParser(LensDownloadInfo.DEFAULT_INSTANCE);
                        }
                    }
                }
                return LensDownloadInfo.PARSER;

            case 6:
                return (byte) 1;

            case 7:
                return null;

            default: {
                final UnsupportedOperationException ex = new UnsupportedOperationException();
                throw ex;
            }
        }
    }

    public final boolean getAutomaticDownload() {
        return this.automaticDownload_;
    }

    public final CameraKitSessionEvent getCameraKitEventBase() {
        CameraKitSessionEvent eventBase;
        // An unset event base reads as CameraKitSessionEvent's default instance, so this getter
        // never returns null.
        if ((this.cameraKitEventBase_ == null)) {
            eventBase = CameraKitSessionEvent.getDefaultInstance();
        } else {
            eventBase = this.cameraKitEventBase_;
        }
        return eventBase;
    }

    public final double getDownloadTimeSec() {
        return this.downloadTimeSec_;
    }

    public final String getLensId() {
        return this.lensId_;
    }

    public final long getSizeByte() {
        return this.sizeByte_;
    }
}
