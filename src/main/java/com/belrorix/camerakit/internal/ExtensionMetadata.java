/*
 * Protocol-buffer style message carrying client metadata: extension name and version, device
 * cluster, model and connectivity, Camera Kit version, flavor and environment, lens core version,
 * app id and session id. The static block registers the default instance with GeneratedMessageLite
 * when the class loads. The runtime then calls h with a method code, which
 * MethodSwitchMap.ordinals turns into a case label that selects a new instance, a builder, the
 * field layout, the default instance, the shared parser or a fixed byte.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class ExtensionMetadata extends GeneratedMessageLite {
    public static final int APP_ID_FIELD_NUMBER = 8;
    public static final int CAMERA_KIT_ENVIRONMENT_FIELD_NUMBER = 11;
    public static final int CAMERA_KIT_FLAVOR_FIELD_NUMBER = 7;
    public static final int CAMERA_KIT_VERSION_FIELD_NUMBER = 4;
    public static final int DEVICE_CLUSTER_FIELD_NUMBER = 3;
    public static final int DEVICE_CONNECTIVITY_FIELD_NUMBER = 9;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 6;
    public static final int EXTENSION_NAME_FIELD_NUMBER = 1;
    public static final int EXTENSION_VERSION_FIELD_NUMBER = 2;
    public static final int LENS_CORE_VERSION_FIELD_NUMBER = 5;
    private static volatile MessageParser PARSER;
    public static final int SESSION_ID_FIELD_NUMBER = 10;
    /**
     * Declared before the static block, so the default instance already exists when it is
     * registered.
     */
    private static final ExtensionMetadata DEFAULT_INSTANCE = new ExtensionMetadata();
    private int cameraKitEnvironment_;
    private int cameraKitFlavor_;
    private long deviceCluster_;
    private int deviceConnectivity_;
    /**
     * String fields start as non-null empty text, so an unset field is never null.
     */
    private String extensionName_ = "";
    private String extensionVersion_ = "";
    private String cameraKitVersion_ = "";
    private String lensCoreVersion_ = "";
    private String deviceModel_ = "";
    private String appId_ = "";
    private String sessionId_ = "";

    static {
        GeneratedMessageLite.j(ExtensionMetadata.class, DEFAULT_INSTANCE);
    }

    public final Object h(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ExtensionMetadata();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                // The field names are listed in field-number order, from extensionName_ as number
                // 1 through cameraKitEnvironment_ as number 11, matching the constants above.
                Object[] objArr = {
                    "extensionName_", "extensionVersion_", "deviceCluster_", 
                    "cameraKitVersion_", "lensCoreVersion_", "deviceModel_", 
                    "cameraKitFlavor_", "appId_", "deviceConnectivity_", 
                    "sessionId_", "cameraKitEnvironment_"
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once without the lock and
                // read again inside it, so concurrent first calls create at most one parser and
                // all of them get it.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ExtensionMetadata.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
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
                // Any code that maps to no known case label fails here.
                throw new UnsupportedOperationException();
        }
    }
}
