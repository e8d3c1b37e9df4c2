/*
 * Protobuf lite message describing a lens: its package URL and SHA-256, icon URLs, a preview, an
 * asset manifest list, a default hint ID and a map of hint translations. The constructor starts
 * every string empty and the map and list at shared empty values. h is the dispatch the runtime
 * calls by operation: it creates instances and builders, supplies the field layout, returns the
 * shared default and lazily builds a single parser.
 */
package com.belrorix.camerakit.internal;


import j$.util.DesugarCollections;

import java.util.Map;

public final class LensMetadata extends GeneratedMessageLite {
    public static final int ASSET_MANIFEST_FIELD_NUMBER = 5;
    public static final int DEFAULT_HINT_ID_FIELD_NUMBER = 6;
    public static final int HINT_TRANSLATIONS_FIELD_NUMBER = 7;
    public static final int ICON_URL_BOLT_FIELD_NUMBER = 9;
    public static final int ICON_URL_FIELD_NUMBER = 3;
    public static final int LNS_URL_BOLT_FIELD_NUMBER = 8;
    public static final int LNS_URL_FIELD_NUMBER = 1;
    public static final int LNS_SHA256_FIELD_NUMBER = 2;
    public static final int PREVIEW_FIELD_NUMBER = 4;
    /**
     * Built lazily in h under the class lock; volatile so a thread skipping the lock sees a fully
     * built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Shared empty message returned by getDefaultInstance and used as the prototype for builders,
     * field info and the parser.
     */
    private static final LensMetadata DEFAULT_INSTANCE = new LensMetadata();
    private LensPreview preview_;
    private ProtoMap hintTranslations_;
    private String lnsUrl_;
    private String lnsSha256_;
    private String iconUrl_;
    private ProtobufList assetManifest_;
    private String defaultHintId_;
    private String lnsUrlBolt_;
    private String iconUrlBolt_;

    public static LensMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Wrapped in an unmodifiable view so callers cannot change the message's map through it.
     */
    public final Map getHintTranslations() {
        return DesugarCollections.unmodifiableMap(this.hintTranslations_);
    }

    public final String getIconUrl() {
        return this.iconUrl_;
    }

    public final String getIconUrlBolt() {
        return this.iconUrlBolt_;
    }

    public final String getLnsSha256() {
        return this.lnsSha256_;
    }

    public final String getLnsUrl() {
        return this.lnsUrl_;
    }

    public final String getLnsUrlBolt() {
        return this.lnsUrlBolt_;
    }

    /**
     * An unset preview reads as LensPreview's default instance rather than null; hasPreview tells
     * unset apart from empty.
     */
    public final LensPreview getPreview() {
        LensPreview lensPreview = this.preview_;
        if (lensPreview == null) {
            lensPreview = LensPreview.getDefaultInstance();
        }
        return lensPreview;
    }

    public final boolean hasPreview() {
        return this.preview_ != null;
    }

    static {
        // Hands the class and its default instance to GeneratedMessageLite.j once, when the class
        // loads.
        GeneratedMessageLite.j(LensMetadata.class, DEFAULT_INSTANCE);
    }

    /**
     * Strings start as "" and the map and list as their EMPTY values, so preview_ is the only
     * field left null.
     */
    public LensMetadata() {
        this.hintTranslations_ = ProtoMap.EMPTY;
        this.lnsUrl_ = "";
        this.lnsSha256_ = "";
        this.iconUrl_ = "";
        this.assetManifest_ = ObjectArrayList.EMPTY;
        this.defaultHintId_ = "";
        this.lnsUrlBolt_ = "";
        this.iconUrlBolt_ = "";
    }

    public final ProtobufList getAssetManifest() {
        return this.assetManifest_;
    }

    public final String getDefaultHintId() {
        return this.defaultHintId_;
    }

    @Override
    public final Object h(int n) {
        // The int is mapped through FieldNumbers.ordinal and the switch map; case 5 leaves the
        // switch and reaches the parser code below, while unmapped cases throw.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(n)]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                return new LensMetadata();
            }
            case 2: {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 3: {
                // Field names, with the list's element class and the map's default entry, are read
                // by MessageInfo together with the descriptor string.
                Object[] objectArray = new Object[]{"", "", "iconUrl_", "preview_", "assetManifest_", AssetManifestEntry.class, "defaultHintId_", "hintTranslations_", DefaultStringConfig.DEFAULT_STRING_PAIR, "lnsUrlBolt_", "iconUrlBolt_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                return (byte)1;
            }
            case 7: {
                return null;
            }
            case 5: 
        }
        // Double-checked locking: the second read inside the lock stops two threads from each
        // building a parser.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
            synchronized (LensMetadata.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                    PARSER = messageParser;
                }
            }
        }
        return messageParser;
    }
}
