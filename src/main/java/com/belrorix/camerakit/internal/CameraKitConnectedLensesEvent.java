/*
 * A lite message with a single field holding a ConnectedLensesEventBase. The static block builds
 * the shared default instance once and registers it, and dynamicMethod answers the runtime's
 * numbered requests: a new instance, the default instance, message info listing the field, or a
 * parser that is created lazily and then reused.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class CameraKitConnectedLensesEvent
  extends GeneratedMessageLite
{
  public static final int CAMERA_KIT_CONNECTED_LENSES_EVENT_BASE_FIELD_NUMBER = 1;
  private static final CameraKitConnectedLensesEvent DEFAULT_INSTANCE;
  /**
   * Created on first demand under a class lock with a second null check; volatile makes the
   * published parser visible to other threads.
   */
  private static volatile MessageParser PARSER;
  private ConnectedLensesEventBase cameraKitConnectedLensesEventBase_;
  
  static
  {
    CameraKitConnectedLensesEvent defaultInstance = new CameraKitConnectedLensesEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CameraKitConnectedLensesEvent.class, defaultInstance);
  }
  
  @Override
  public final Object dynamicMethod(int method)
  {
    // The method number is mapped first to an ordinal, then through MethodSwitchMap.ordinals to a
    // case number; any value with no matching case lands in default and throws.
    switch (MethodSwitchMap.ordinals[FieldNumbers.ordinal(method)])
    {
    default: 
      throw new UnsupportedOperationException();
    case 7: 
      return null;
    case 6: 
      return Byte.valueOf((byte)1);
    case 5: 
    {
      // Fast path reads the volatile field once and takes no lock when the parser already exists.
      MessageParser parser = PARSER;
      if (parser == null)
      {
        MessageParser created;
        synchronized (CameraKitConnectedLensesEvent.class)
        {
          created = PARSER;
          if (created == null)
          {
            created = new ParserImpl(DEFAULT_INSTANCE);
            PARSER = created;
          }
        }
        return created;
      }
      return parser;
    }
    case 4: 
      return DEFAULT_INSTANCE;
    case 3: 
      // Names the single field by its Java name, so renaming the field means updating this string
      // too.
      return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] { "cameraKitConnectedLensesEventBase_" });
    case 2: 
      return new SessionRequest(DEFAULT_INSTANCE);
    case 1: 
      return new CameraKitConnectedLensesEvent();
    }
  }
}
