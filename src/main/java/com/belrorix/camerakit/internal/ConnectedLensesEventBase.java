/*
 * Holds five string fields as a lite protobuf message whose encoding the runtime drives from field
 * info rather than handwritten code. The static block creates the default instance and registers
 * it with BaseLiteMessage. dynamicMethod maps each runtime request, through FieldNumbers and
 * MethodSwitchMap, to one case. The cases give a new instance, a builder over the default, the
 * message info naming the fields, the default instance, the shared parser, a constant byte or
 * null.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

public final class ConnectedLensesEventBase extends BaseLiteMessage {

    private static final ConnectedLensesEventBase DEFAULT_INSTANCE;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 2;
    public static final int APP_ID_FIELD_NUMBER = 3;
    public static final int LENS_ID_FIELD_NUMBER = 4;
    public static final int GROUP_ID_FIELD_NUMBER = 5;
    /**
     * Volatile, so the double-checked creation in case 5 publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser PARSER;
    private String sessionId_ = "";
    private String deviceModel_ = "";
    private String appId_ = "";
    private String lensId_ = "";
    private String groupId_ = "";

    static {
        ConnectedLensesEventBase sessionInfo2 = new ConnectedLensesEventBase();
        DEFAULT_INSTANCE = sessionInfo2;
        BaseLiteMessage.registerDefaultInstance(ConnectedLensesEventBase.class, sessionInfo2);
    }

    @Override
    public final Object dynamicMethod(int method) {
        MessageParser parser;
        switch (MethodSwitchMap.mapping[FieldNumbers.ordinal(method)]) {
            case 1:
                return new ConnectedLensesEventBase();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                // The runtime finds the fields by these names, so they must match the field
                // declarations below.
                Object[] objArr = {"sessionId_", "deviceModel_", "appId_", "lensId_", "groupId_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser currentParser = PARSER;
                // The fast path returns an existing parser without taking the lock.
                if (currentParser != null) {
                    return currentParser;
                }
                synchronized (ConnectedLensesEventBase.class) {
                    parser = PARSER;
                    // A second check under the class lock means only one parser is created when
                    // threads race past the first check.
                    if (parser == null) {
                        parser = new DefaultGroupProvider(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case 6:
                // A constant byte 1, returned without checking any field.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
