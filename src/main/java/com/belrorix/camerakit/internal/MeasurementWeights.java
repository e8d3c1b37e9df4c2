/*
 * A protobuf-lite message with two list fields, measurement weights (field 1) and recursive
 * weights (field 2). dynamicMethod answers the runtime's requests for instances, a builder, field
 * metadata, the default instance and a parser. The static block registers the default instance.
 */
package com.belrorix.camerakit.internal;

public final class MeasurementWeights extends GeneratedMessageLite {
    public static final int MEASUREMENTWEIGHTS_FIELD_NUMBER = 1;    private static volatile MessageParser PARSER;
    /**
     * recursiveWeights_ starts from measurementWeights_, so both fields begin as
     * ProtoLists.EMPTY_LIST.
     */
    public static final int RECURSIVEWEIGHTS_FIELD_NUMBER = 2;    private static final MeasurementWeights DEFAULT_INSTANCE = new MeasurementWeights();    private int measurementWeightsMemoizedSerializedSize = -1;    private int recursiveWeightsMemoizedSerializedSize = -1;    private ObserverContract measurementWeights_ = ProtoLists.EMPTY_LIST;    private ObserverContract recursiveWeights_ = measurementWeights_;    static {
        GeneratedMessageLite.registerDefaultInstance(MeasurementWeights.class, DEFAULT_INSTANCE);    }
    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new MeasurementWeights();
            case 2:
                // The builder returned here is a SessionRequest seeded with the default instance.
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3: {
                Object[] fieldNames = {"measurementWeights_", "recursiveWeights_"};
                MeasurementWeights instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance, "", fieldNames);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking on the volatile PARSER creates at most one parser,
                // however many threads race here.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser newParser;
                    synchronized (MeasurementWeights.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                    parser = newParser;
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }}
