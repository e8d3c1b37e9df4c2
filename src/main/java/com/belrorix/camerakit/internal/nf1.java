/*
 * Lite protobuf message with a level, a tag and a message text. Static setters write the fields,
 * and h() serves the generated-message operations. Callers see levels as constants 1 to 7, while
 * level_ holds wire numbers 0 to 5; r() converts on write and v() converts on read.
 */
package com.belrorix.camerakit.internal;

public final class nf1 extends GeneratedMessageLite {
    private static final nf1 DEFAULT_INSTANCE;
    public static final int LEVEL_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int TAG_FIELD_NUMBER = 2;
    private int level_;
    private String tag_ = "";
    private String message_ = "";

    static {
        nf1 instance = new nf1();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.j(nf1.class, instance);
    }

    public static f01 y() {
        return (f01) DEFAULT_INSTANCE.createBuilder();
    }

    public static nf1 u() {
        return DEFAULT_INSTANCE;
    }

    // stores the wire value of the given level constant; 7 is the unknown value
    public static void r(nf1 instance, int level) {
        instance.getClass();
        if (level == 7) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        int number;
        // Constants 1 to 6 are stored one lower, so level 3 is written as wire value 2.
        switch (level) {
            case 1:
                number = 0;
                break;
            case 2:
                number = 1;
                break;
            case 3:
                number = 2;
                break;
            case 4:
                number = 3;
                break;
            case 5:
                number = 4;
                break;
            case 6:
                number = 5;
                break;
            case 7:
                number = -1;
                break;
            default:
                // Any level outside 1 to 7 throws NullPointerException through throw null.
                throw null;
        }
        instance.level_ = number;
    }

    public static void s(nf1 instance, String tag) {
        // Only the instance is null-checked, so a null tag is stored as given.
        instance.getClass();
        instance.tag_ = tag;
    }

    public static void t(nf1 instance, String message) {
        instance.getClass();
        // Unlike s(), this rejects a null message with NullPointerException.
        message.getClass();
        instance.message_ = message;
    }

    @Override
    public final Object h(int method) {
        Parser parser;
        // The operation is mapped from method through enums.FieldNumbers and MethodSwitchMap, and
        // an unmapped operation throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new nf1();
            case 2:
                return new f01(DEFAULT_INSTANCE);
            case 3:
                // Field names are listed in field-number order: level 1, tag 2, message 3.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"level_", "tag_", "message_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates a single parser even when
                // several threads race here.
                Parser current = PARSER;
                if (current != null) {
                    return current;
                }
                synchronized (nf1.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    // maps the stored wire value back to the level constant, 7 for unknown values
    public final int v() {
        int wireValue = this.level_;
        int level = 1;
        if (wireValue == 0) {
            level = 1;
        } else if (wireValue == 1) {
            level = 2;
        } else if (wireValue == 2) {
            level = 3;
        } else if (wireValue == 3) {
            level = 4;
        } else if (wireValue == 4) {
            level = 5;
        } else {
            // Wire values below 0 or above 5 become 0 here and are returned as 7, so wire value 9
            // reads as level 7.
            level = wireValue != 5 ? 0 : 6;
        }
        return level != 0 ? level : 7;
    }

    public final String w() {
        return this.message_;
    }

    public final String x() {
        return this.tag_;
    }
}
