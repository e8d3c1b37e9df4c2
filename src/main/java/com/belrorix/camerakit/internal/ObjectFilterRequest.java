/*
 * Protobuf-lite message for an object filter: a oneof shape holding a PointMessage or a
 * BoundingBox, plus objectType, scope, sort and a repeated labelFilters list. The runtime calls h
 * with a method code, mapped through ProtoMethodSwitch.indices, to obtain a new instance, a
 * builder, schema info, the default instance or the parser. DEFAULT_INSTANCE is created in the
 * static block and is used by the builder, the parser and parseFrom.
 */
package com.belrorix.camerakit.internal;

public final class ObjectFilterRequest extends GeneratedMessageLite {
    public static final int SCOPE_FIELD_NUMBER = 4;
    public static final int SORT_FIELD_NUMBER = 5;
    public static final int OBJECT_TYPE_FIELD_NUMBER = 3;
    public static final int LABEL_FILTERS_FIELD_NUMBER = 6;
    public static final int POINT_FIELD_NUMBER = 1;
    public static final int RECT_FIELD_NUMBER = 2;

    @Override
    public final Object h(int method) {
        // Codes with no mapped case throw UnsupportedOperationException.
        switch (ProtoMethodSwitch.indices[FieldNumbers.ordinal(method)]) {
            case 1:
                return new ObjectFilterRequest();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                // Lists the oneof value and its case field first, then the two shape message
                // classes, then the remaining fields in order, ending with LabelFilter as the
                // element type of labelFilters_.
                Object[] desc = {
                        "shape_",
                        "shapeCase_",
                        PointMessage.class,
                        BoundingBox.class,
                        "objectType_",
                        "scope_",
                        "sort_",
                        "labelFilters_",
                        LabelFilter.class
                };
                String info = "";
                return new MessageInfo(DEFAULT_INSTANCE, info, desc);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER builds the parser at most once,
                // even under concurrent calls.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ObjectFilterRequest.class) {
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

    /**
     * Records which shape is set, POINT_FIELD_NUMBER or RECT_FIELD_NUMBER; shape_ holds the
     * matching message.
     */
    private int shapeCase_;
    private Object shape_;
    private int objectType_;
    private int scope_;
    private SortPreference sort_;
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtobufList labelFilters_ = ObjectArrayList.EMPTY;

    public static ObjectFilterRequest parseFrom(byte[] data) {
        return (ObjectFilterRequest) GeneratedMessageLite.f(DEFAULT_INSTANCE, data);
    }

    private static final ObjectFilterRequest DEFAULT_INSTANCE;

    static {
        ObjectFilterRequest node = new ObjectFilterRequest();
        DEFAULT_INSTANCE = node;
        GeneratedMessageLite.j(ObjectFilterRequest.class, node);
    }

    private static volatile MessageParser PARSER;

    public static ObjectFilterRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
