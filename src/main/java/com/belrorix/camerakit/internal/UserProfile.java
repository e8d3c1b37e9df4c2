/*
 * Lite protobuf message for a user profile with string IDs and names, a score, avatar and friend
 * sub-messages and a zodiac value. A single default instance is created and registered when the
 * class loads, and builders, schema info and the parser all come from it. dynamicMethod maps the
 * requested int to an ordinal and answers each runtime request with a new instance, a builder,
 * schema info, the default instance, the parser or a constant.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class UserProfile extends GeneratedMessageLite {
    public static final int BIRTHDATE_FIELD_NUMBER = 3;
    public static final int BITMOJI_INFO_FIELD_NUMBER = 8;
    public static final int COUNTRYCODE_FIELD_NUMBER = 5;
    private static final UserProfile DEFAULT_INSTANCE;
    public static final int DISPLAY_NAME_FIELD_NUMBER = 4;
    public static final int FRIEND_INFO_FIELD_NUMBER = 9;
    private static volatile MessageParser PARSER;
    public static final int SCORE_FIELD_NUMBER = 7;
    public static final int USERNAME_FIELD_NUMBER = 2;
    public static final int USER_ID_FIELD_NUMBER = 1;
    public static final int ZODIAC_FIELD_NUMBER = 10;
    private ProtoAvatarSelfie bitmojiInfo_;
    private FriendInfo friendInfo_;
    private long score_;
    private int zodiac_;
    /**
     * The string fields start as empty strings rather than null.
     */
    private String userId_ = "";
    private String username_ = "";
    private String birthdate_ = "";
    private String displayName_ = "";
    private String countrycode_ = "";

    static {
        UserProfile userProfile = new UserProfile();
        DEFAULT_INSTANCE = userProfile;
        GeneratedMessageLite.registerDefaultInstance(UserProfile.class, userProfile);
    }

    /**
     * Builders are created from the default instance, so a new builder starts with every field at
     * its default.
     */
    public static UserProfileBuilder newBuilder() {
        return (UserProfileBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The int is converted to an ordinal and looked up in MethodSwitchMap.ordinals; any result
        // other than 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[FieldNumbers.ordinalOf(i)]) {
            case 1:
                return new UserProfile();
            case 2:
                return new UserProfileBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"userId_", "username_", "birthdate_", "displayName_", "countrycode_", "score_", "", "friendInfo_", "zodiac_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: because PARSER is volatile, the unlocked read sees a
                // fully built parser, and the second read under the class lock stops two threads
                // from each creating one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (UserProfile.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                // Case 6 answers with the constant byte 1, and case 7 answers with null.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
