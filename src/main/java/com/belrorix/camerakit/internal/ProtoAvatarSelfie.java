/*
 * Message type with two string fields, avatarId_ as number 1 and selfieId_ as number 2, both empty
 * by default. The static block builds the shared default instance and registers it with
 * GeneratedMessageLite when the class loads. dynamicMethod maps its int through
 * enums.FieldNumbers.ordinal and MethodSwitchMap.ordinals to a case, returning a new instance, a
 * builder over the default, field metadata, the default instance, a shared parser, the byte 1 or
 * null; any other case throws UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.IntEnums.FieldNumbers;

public final class ProtoAvatarSelfie extends GeneratedMessageLite {

    private static final ProtoAvatarSelfie DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private String avatarId_ = "";
    private String selfieId_ = "";
    public static final int AVATAR_ID_FIELD_NUMBER = 1;
    public static final int SELFIE_ID_FIELD_NUMBER = 2;

    static {
        ProtoAvatarSelfie defaultInstance = new ProtoAvatarSelfie();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoAvatarSelfie.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ProtoAvatarSelfie();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                // Field names listed in field-number order, 1 then 2.
                Object[] objArr = {"avatarId_", "selfieId_"};
                ProtoAvatarSelfie defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: concurrent first calls still
                // create a single parser, and later calls skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoAvatarSelfie.class) {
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
