/*
 * Field-less lite message type. Its h method maps the requested operation through FieldNumbers and
 * MethodSwitchMap to one of several results: a fresh instance, a SessionRequest over the default
 * instance, message info, the shared default instance, a lazily created parser, the byte 1, or
 * null.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class ProtoMessageImpl extends GeneratedMessageLite {

  private static volatile MessageParser PARSER;

  private static final ProtoMessageImpl DEFAULT_INSTANCE = new ProtoMessageImpl();

  static {
    GeneratedMessageLite.registerDefaultInstance(
        ProtoMessageImpl.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessageImpl getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object h(
      int methodToInvoke) {
    switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(methodToInvoke)]) {
      case 1:
        return new ProtoMessageImpl();
      case 2:
        return new SessionRequest(DEFAULT_INSTANCE);
      case 3:
        return new MessageInfo(
            DEFAULT_INSTANCE,
            "\0\0",
            null);
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        MessageParser parser = PARSER;
        if (parser == null) {
          // Double-checked locking on the volatile PARSER makes concurrent first calls build a
          // single DefaultMessageParser.
          synchronized (ProtoMessageImpl.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultMessageParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      case 7:
        return null;
    }
    // A code whose mapped ordinal is not 1 through 7 throws UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }
}
