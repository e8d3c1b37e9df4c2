/*
 * Defines a lite protobuf message describing one parameter: name, location, optional flag,
 * external name, default value and constant flag, as fields 1 to 6. dynamicMethod serves the
 * runtime the same way as ChecksummedUrl, with a lazily built, double-checked parser. The getters
 * return fields directly, except getLocationKind, which maps the stored location number to a kind
 * code.
 */
package com.belrorix.camerakit.internal;

public final class ParameterDescriptor extends GeneratedMessageLite {
    public static final int CONSTANT_FIELD_NUMBER = 6;
    public static final int DEFAULT_VALUE_FIELD_NUMBER = 5;
    public static final int EXTERNAL_NAME_FIELD_NUMBER = 4;
    public static final int LOCATION_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OPTIONAL_FIELD_NUMBER = 3;
    private static final ParameterDescriptor DEFAULT_INSTANCE = new ParameterDescriptor();
    private static volatile MessageParser PARSER;
    private boolean constant_;
    private int location_;
    private boolean optional_;
    private String name_ = "";
    private String externalName_ = "";
    private String defaultValue_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ParameterDescriptor.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ParameterDescriptor();
            case 2:
                return new RequestBuilder(DEFAULT_INSTANCE);
            case 3:
                // Field names appear in field-number order 1 through 6, matching the FIELD_NUMBER
                // constants above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "location_", "optional_", "externalName_", "defaultValue_", "constant_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER ensures only one
                // DefaultMessageParser is created when threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ParameterDescriptor.class) {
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

    public final boolean isConstant() {
        return constant_;
    }

    public final String getDefaultValue() {
        return defaultValue_;
    }

    /**
     * Maps stored location 0 to 1, 1 to 2, 2 to 3 and 3 to 4. Any other number first yields 0,
     * which the final check turns into 5, so results always fall in 1 to 5. Example: location_ 7
     * is not 0 or 1, so value becomes 3; it is not 2 or 3, so value becomes 0; the check then
     * returns 5.
     */
    public final int getLocationKind() {
        int value;
        int i = location_;
        if (i == 0) {
            value = 1;
        } else if (i != 1) {
            value = 3;
            if (i != 2) {
                if (i != 3) {
                    value = 0;
                } else {
                    value = 4;
                }
            }
        } else {
            value = 2;
        }
        // An unrecognised location never surfaces as 0; it is reported as 5 instead.
        if (!(value != 0)) {
            value = 5;
        }
        return value;
    }

    public final String getName() {
        return name_;
    }

    public final boolean isOptional() {
        return optional_;
    }
}
