/*
 * A message type with eleven fields, built on GeneratedMessageLite. A static block registers one
 * shared default instance. Static setters write fields of a given instance directly, and
 * newBuilder derives a builder from that default. dynamicMethod answers the base class's numbered
 * requests by returning a new instance, a builder, the field layout, the default instance or a
 * lazily made parser.
 */
package com.belrorix.camerakit.internal;

import enumhelpers.EnumOrdinals;

public final class LaunchRequest extends GeneratedMessageLite {
    /**
     * Field tag numbers run from 1 to 11, and the name list in dynamicMethod gives the fields in
     * this same numeric order.
     */
    public static final int ACTIVATION_SOURCE_FIELD_NUMBER = 10;
    public static final int API_DESCRIPTORS_FIELD_NUMBER = 8;
    public static final int ENTRY_POINT_FIELD_NUMBER = 4;
    public static final int LAUNCH_PARAMS_FIELD_NUMBER = 7;
    public static final int LURES_FIELD_NUMBER = 2;
    public static final int OVERRIDEN_LAUNCH_TIME_FIELD_NUMBER = 11;
    private static volatile MessageParser PARSER;
    public static final int PERSISTENT_STORE_FIELD_NUMBER = 6;
    public static final int RENDER_CONFIG_FIELD_NUMBER = 9;
    public static final int SNAPPABLE_FIELD_NUMBER = 1;
    public static final int USER_DATA_FIELD_NUMBER = 5;
    public static final int USER_ID_FIELD_NUMBER = 3;
    private static final ValueConverter apiDescriptors_converter_ = new IndexedConverter(12);
    /**
     * Declared before the static block below, so the instance registered there is already built;
     * building it also runs the instance initializers for userId_ and apiDescriptors_.
     */
    private static final LaunchRequest DEFAULT_INSTANCE = new LaunchRequest();
    private int activationSource_;
    private int apiDescriptorsMemoizedSerializedSize;
    private int entryPoint_;
    private DataMessage launchParams_;
    private NearbyLuresMessage lures_;
    private Timestamp overridenLaunchTime_;
    private StoreMessage persistentStore_;
    private int renderConfig_;
    private SnappableMessage snappable_;
    private DataMessage userData_;
    private String userId_ = "";
    private IntValueList apiDescriptors_ = IntValueArrayList.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(LaunchRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * getClass() throws NullPointerException on a null message before any write. The switch
     * selector is the constant 1, so case 1 runs and entryPoint_ becomes 0.
     */
    public static void setEntryPoint(LaunchRequest messageLite) {
        messageLite.getClass();
        int i;
        switch (1) {
            case 1:
                i = 0;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 2;
                break;
            case 4:
                i = 3;
                break;
            case 5:
                i = 4;
                break;
            case 6:
                i = 5;
                break;
            case 7:
                i = 6;
                break;
            case 8:
                i = 7;
                break;
            case 9:
                i = 8;
                break;
            case 10:
                i = -1;
                break;
            default:
                throw null;
        }
        messageLite.entryPoint_ = i;
    }

    /**
     * Only the message is null-checked; the store argument is stored as given, null included.
     */
    public static void setPersistentStore(LaunchRequest messageLite, StoreMessage persistentStoreMessage) {
        messageLite.getClass();
        messageLite.persistentStore_ = persistentStoreMessage;
    }

    public static void setLaunchParams(LaunchRequest messageLite, DataMessage storeMessage) {
        messageLite.getClass();
        messageLite.launchParams_ = storeMessage;
    }

    public static LaunchRequestBuilder newBuilder() {
        return (LaunchRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i2) {
        // The requested operation number is mapped through MethodSwitchMap.ordinals; results
        // outside 1 to 7 throw UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i2)]) {
            case 1:
                return new LaunchRequest();
            case 2:
                return new LaunchRequestBuilder(DEFAULT_INSTANCE);
            case 3:
                // Field names must stay in tag order, 1 through 11, matching the field number
                // constants above.
                Object[] objArr = {"snappable_", "lures_", "userId_", "entryPoint_", "userData_", "persistentStore_", "launchParams_", "apiDescriptors_", "renderConfig_", "activationSource_", "overridenLaunchTime_"};
                LaunchRequest messageLite = DEFAULT_INSTANCE;
                return new MessageInfo(messageLite, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent first callers create only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LaunchRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returns 1 for this request whatever the field values are.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
