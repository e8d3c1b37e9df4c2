/*
 * Defines a protobuf-lite message with a path string, a packed list of int method codes and a
 * repeated list of ParameterDescriptor messages. The generated runtime drives it through dispatch,
 * which returns the new instance, the builder, the field schema, the shared default instance or
 * the lazily created parser. Getters expose the stored fields; methods are converted on read.
 */
package com.belrorix.camerakit.internal;

import enums.EnumOrdinals;

public final class ApiPathDescriptor extends GeneratedMessageLite {

    private String path_ = "";
    /**
     * Stored as raw ints; getMethods maps them through methods_converter_.
     */
    private Renderable methods_ = PackedIntList.EMPTY;
    private ProtobufList parameters_ = ObjectArrayList.EMPTY;
    private int methodsMemoizedSerializedSize;

    public static final int PATH_FIELD_NUMBER = 1;
    public static final int METHODS_FIELD_NUMBER = 2;
    public static final int PARAMETERS_FIELD_NUMBER = 3;

    /**
     * One converter is shared by every instance and every getMethods view.
     */
    private static final ValueConverter methods_converter_ = new CodecHelper(4);

    private static final ApiPathDescriptor DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        // Registering the default instance in the static initializer lets the runtime find it by
        // class before any message is parsed.
        GeneratedMessageLite.registerDefaultInstance(ApiPathDescriptor.class, DEFAULT_INSTANCE = new ApiPathDescriptor());
    }

    @Override
    public final Object dispatch(int i) {
        // The incoming value is mapped through two ordinal tables before the switch, so the case
        // numbers are switch positions, not raw arguments.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new ApiPathDescriptor();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                // Field names must match the declared field names in order; the trailing class
                // gives the element type of parameters_.
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "path_",
                                "methods_",
                                "parameters_",
                                ParameterDescriptor.class
                        });
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                // Double-checked locking on the volatile PARSER creates at most one parser, even
                // when threads race here.
                if ((parser = PARSER) == null) {
                    synchronized (ApiPathDescriptor.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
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

    public final String getPath() {
        return this.path_;
    }

    public final ConvertedList getMethods() {
        // Builds a new ConvertedList over methods_ on each call.
        return new ConvertedList(this.methods_, methods_converter_);
    }

    public final ProtobufList getParameters() {
        return this.parameters_;
    }
}
