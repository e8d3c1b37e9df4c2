/*
 * Protocol buffer lite message describing a lens: id, name, a vendor data map, content metadata, a
 * third-party flag, a camera facing preference, a feature metadata list, a creator and scannable
 * info. parseFrom decodes bytes against the shared default instance. The protobuf runtime drives
 * creation, parsing and field layout through dynamicMethod.
 */
package com.belrorix.camerakit.internal;

import j$.util.DesugarCollections;

import enums.FieldNumbers;

import java.util.Map;

public final class LensMessage extends GeneratedMessageLite {
  private ProtoMap vendorData_;
  public static final int VENDOR_DATA_FIELD_NUMBER = 3;

  private String id_;
  public static final int ID_FIELD_NUMBER = 1;

  private String name_;
  public static final int NAME_FIELD_NUMBER = 2;

  private LensMetadata content_;
  public static final int CONTENT_FIELD_NUMBER = 4;

  private boolean isThirdParty_;
  public static final int IS_THIRD_PARTY_FIELD_NUMBER = 5;

  private int cameraFacingPreference_;
  public static final int CAMERA_FACING_PREFERENCE_FIELD_NUMBER = 6;

  private ProtobufList featureMetadata_;
  public static final int FEATURE_METADATA_FIELD_NUMBER = 7;

  private DisplayNameMessage lensCreator_;
  public static final int LENS_CREATOR_FIELD_NUMBER = 8;

  private SnapcodeInfo scannable_;
  public static final int SCANNABLE_FIELD_NUMBER = 9;

  /**
   * Registered with the runtime in the static block and shared by parseFrom, getDefaultInstance
   * and the dynamicMethod cases that need a template.
   */
  private static final LensMessage DEFAULT_INSTANCE = new LensMessage();
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(LensMessage.class, DEFAULT_INSTANCE);
  }
  
  /**
   * Collections and strings start empty rather than null. Message fields stay null until set, and
   * their getters substitute default instances.
   */
  public LensMessage() {
    ProtoMap mapFieldLite = ProtoMap.EMPTY;
    this.vendorData_ = mapFieldLite;
    this.id_ = "";
    this.name_ = "";
    this.featureMetadata_ = ObjectArrayList.EMPTY;
  }

  public static LensMessage parseFrom(byte[] bArr) {
    return (LensMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  /**
   * Maps the stored wire value to a 1-based result: 0 gives 1, 1 gives 2, 2 gives 3. Anything
   * else, say 7, passes through 0 and returns 4.
   */
  public final int getCameraFacingPreference() {
    int i;
    int value = this.cameraFacingPreference_;
    if (value == 0) {
      i = 1;
    } else if (value == 1) {
      i = 2;
    } else if (value == 2) {
      i = 3;
    } else {
      i = 0;
    }
    return i != 0 ? i : 4;
  }

  public final LensMetadata getContent() {
    LensMetadata lensMetadata = this.content_;
    // Never returns null: an unset content field yields the default LensMetadata.
    return lensMetadata == null ? LensMetadata.getDefaultInstance() : lensMetadata;
  }

  public final ProtobufList getFeatureMetadata() {
    return this.featureMetadata_;
  }
  public static LensMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getId() {
    return this.id_;
  }

  public final boolean getIsThirdParty() {
    return this.isThirdParty_;
  }
  public final String getName() {
    return this.name_;
  }

  public final SnapcodeInfo getScannable() {
    SnapcodeInfo snapcodeInfo = this.scannable_;
    if (snapcodeInfo == null) {
      snapcodeInfo = SnapcodeInfo.getDefaultInstance();
    }
    return snapcodeInfo;
  }
  
  public final Map getVendorDataMap() {
    // A read-only view; put or remove on it throws UnsupportedOperationException.
    return DesugarCollections.unmodifiableMap(this.vendorData_);
  }

  @Override
  public final Object dynamicMethod(int i) {
    // The raw method code becomes a case number through FieldNumbers.ordinal and
    // MethodSwitchMap.ordinalMap; codes with no case throw.
    switch (MethodSwitchMap.ordinalMap[FieldNumbers.ordinal(i)]) {
      case 1:
        return new LensMessage();
      case 2:
        return new SessionRequest(DEFAULT_INSTANCE);
      case 3:
        // The names in this array must match the private field names, since the runtime uses them
        // to bind the message layout.
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "name_", "vendorData_", DefaultStringConfig.DEFAULT_STRING_PAIR, "content_", "isThirdParty_", "cameraFacingPreference_", "featureMetadata_", AnyMessage.class, "lensCreator_", "scannable_"});
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        Parser parser = PARSER;
        if (parser == null) {
          // Double-checked locking on the class with a volatile field, so at most one parser is
          // built and other threads see it fully built.
          synchronized (LensMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return Byte.valueOf((byte) 1);
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
