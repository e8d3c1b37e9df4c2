/*
 * Protobuf-lite message holding location-marker settings: one repeated metadata field and six
 * single fields, with field numbers 1 to 7. Every generic message operation goes through
 * dynamicMethod, which hands out a new instance, a builder, the field schema, the shared default
 * instance or a lazily created parser. The static initializer creates and registers the default
 * instance before any of these can be requested.
 */
package com.belrorix.camerakit.internal;

public final class LocationMarkerConfig extends GeneratedMessageLite {
  public static final int METADATA_FIELD_NUMBER = 1;
  private ProtobufList metadata_ = ObjectArrayList.EMPTY;

  public static final int MAXDISTANCEFROMLOCATIONMETERS_FIELD_NUMBER = 2;
  private int maxDistanceFromLocationMeters_;

  public static final int GPSSTABILIZATIONWAITMS_FIELD_NUMBER = 3;
  private int gpsStabilizationWaitMs_;

  public static final int MODERATIONMARKERDISTANCETHRESHOLDMETERS_FIELD_NUMBER = 4;
  private int moderationMarkerDistanceThresholdMeters_;

  public static final int FILTERWEIGHTS_FIELD_NUMBER = 5;
  private MeasurementWeights filterWeights_;

  public static final int MINMARKERSWITCHINTERVALMS_FIELD_NUMBER = 6;
  private int minMarkerSwitchIntervalMs_;

  public static final int LIGHTINGCONDITION_FIELD_NUMBER = 7;
  private String lightingCondition_ = "";


  @Override
public final Object dynamicMethod(int method) {
    // The case number comes from MethodSwitchMap.INDEX at the ordinal of method, so that table
    // decides which operation lands in which case; unmapped values throw
    // UnsupportedOperationException.
    switch (MethodSwitchMap.INDEX[EnumUnboxing.Local.ordinal(method)]) {
      case 1: {
        return new LocationMarkerConfig();
      }
      case 2: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 3: {
          // Field names follow field-number order, with MarkerMetadata.class right after the
          // repeated metadata_ field to give its element type.
          Object[] objects = new Object[] { 
            "metadata_", MarkerMetadata.class,
            "maxDistanceFromLocationMeters_",
            "gpsStabilizationWaitMs_",
            "moderationMarkerDistanceThresholdMeters_",
            "filterWeights_",
            "minMarkerSwitchIntervalMs_",
            "lightingCondition_",
          };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        Parser parser = PARSER;
        if (parser == null) {
          // PARSER is volatile and checked again under the class lock, so two threads cannot both
          // create and publish a parser.
          synchronized (LocationMarkerConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultMessageParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case 6: {
      return (byte) 1;
    }
    case 7: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final LocationMarkerConfig DEFAULT_INSTANCE;
  static {
    LocationMarkerConfig defaultInstance = new LocationMarkerConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      LocationMarkerConfig.class, defaultInstance);
  }
  
  public static LocationMarkerConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

}
