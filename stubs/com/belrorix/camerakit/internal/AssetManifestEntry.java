// The camera SDK's asset-manifest entry message (the repeated manifest of LensMetadata); no caller sets or reads a field of it, so it carries none.
package com.belrorix.camerakit.internal;

public final class AssetManifestEntry extends GeneratedMessageLite {
    private static final AssetManifestEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        AssetManifestEntry message = new AssetManifestEntry();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(AssetManifestEntry.class, message);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(methodToInvoke)]) {
            case 1:
                return new AssetManifestEntry();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AssetManifestEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
