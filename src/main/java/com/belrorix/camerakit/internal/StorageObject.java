/*
 * Defines a lite message for a stored object. It holds a key, a type, a bounding box, two doubles
 * x and y, a scope, read and write permissions, a bolt URL and key, a data policy, two maps, a
 * byte value, a display name and a creation time. One default instance is registered with
 * GeneratedMessageLite at class load and seeds both builders and the lazily made parser.
 * handleMethod is the dispatch point the base class calls for each of these.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class StorageObject extends GeneratedMessageLite {

    /**
     * The field-number constants run from 1 to 16 with no gaps, though they are declared out of
     * numeric order.
     */
    public static final int BOLT_KEY_FIELD_NUMBER = 10;

    public static final int BOLT_URL_FIELD_NUMBER = 9;

    public static final int BOUNDING_RECT_FIELD_NUMBER = 3;

    public static final int CONTENT_COLLECTION_FIELD_NUMBER = 12;

    public static final int CREATION_TIME_FIELD_NUMBER = 16;

    public static final int DATA_POLICY_FIELD_NUMBER = 11;

    public static final int DISPLAY_NAME_FIELD_NUMBER = 15;

    private static final StorageObject DEFAULT_INSTANCE;

    public static final int KEY_FIELD_NUMBER = 1;

    public static final int LABELS_FIELD_NUMBER = 14;

    public static final int OBJECT_TYPE_FIELD_NUMBER = 2;

    private static volatile MessageParser PARSER;

    public static final int READ_PERMISSION_FIELD_NUMBER = 7;

    public static final int SCOPE_FIELD_NUMBER = 6;

    public static final int VALUE_FIELD_NUMBER = 13;

    public static final int WRITE_PERMISSION_FIELD_NUMBER = 8;

    public static final int X_FIELD_NUMBER = 4;

    public static final int Y_FIELD_NUMBER = 5;

    private ProtoMap contentCollection_;

    private Timestamp creationTime_;

    private String key_;

    private int objectType_;

    private ProtoMap labels_;

    private BoundingBox boundingRect_;

    private double x_;

    private double y_;

    private int scope_;

    private int readPermission_;

    private int writePermission_;

    private String boltUrl_;

    private ByteString boltKey_;

    private String dataPolicy_;

    private ByteString value_;

    private String displayName_;

    static {
        StorageObject instance = new StorageObject();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StorageObject.class, instance);
    }

    /**
     * Only references get defaults here: strings become empty, byte fields become ByteString.EMPTY
     * and both maps share ProtoMap.EMPTY. boundingRect_ and creationTime_ stay null, and the
     * numeric fields stay 0.
     */
    public StorageObject() {
        ProtoMap emptyMap = ProtoMap.EMPTY;
        this.contentCollection_ = emptyMap;
        this.labels_ = emptyMap;
        this.key_ = "";
        this.boltUrl_ = "";
        ByteString byteString = ByteString.EMPTY;
        this.boltKey_ = byteString;
        this.dataPolicy_ = "";
        this.value_ = byteString;
        this.displayName_ = "";
    }

    @Override
    public final Object handleMethod(int i) {
        // Uses the same dispatch as BatteryStatus but goes through MethodSwitchMap.ordinals; a
        // case outside 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new StorageObject();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                // Member names appear in field-number order, with key_ first and creationTime_
                // last. The map fields contentCollection_ (12) and labels_ (14) are each followed
                // by a helper object, ContentCollectionVerifier.INSTANCE and
                // Int32MapEntryDefaults.defaultEntry respectively.
                Object[] objArr = {"key_", "objectType_", "boundingRect_", "", "", "scope_", "readPermission_", "writePermission_", "boltUrl_", "boltKey_", "dataPolicy_", "contentCollection_", ContentCollectionVerifier.INSTANCE, "value_", "labels_", Int32MapEntryDefaults.defaultEntry, "displayName_", "creationTime_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates at most one ParserImpl for
                // the class.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (StorageObject.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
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
