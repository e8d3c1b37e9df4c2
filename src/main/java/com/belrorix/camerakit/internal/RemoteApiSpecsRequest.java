/*
 * Request message that declares no fields of its own. One default instance is created and
 * registered with GeneratedMessageLite when the class loads, newBuilder starts from it, and h
 * answers the runtime's requests for new instances, builders, message info, the default instance
 * and a parser created on first use.
 */
package com.belrorix.camerakit.internal;


public final class RemoteApiSpecsRequest extends GeneratedMessageLite {

  private static final RemoteApiSpecsRequest DEFAULT_INSTANCE;

  private static volatile MessageParser PARSER;

  static {
    RemoteApiSpecsRequest remoteApiSpecsRequest = new RemoteApiSpecsRequest();
    DEFAULT_INSTANCE = remoteApiSpecsRequest;
    GeneratedMessageLite.j(RemoteApiSpecsRequest.class, remoteApiSpecsRequest);
  }

  public static RemoteApiSpecsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RemoteApiSpecsRequestBuilder newBuilder() {
    return (RemoteApiSpecsRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object h(int method) {
    // The method code passes through FieldNumbers.ordinal and MethodSwitchMap.ordinals, so case
    // numbers are positions in that map, not raw codes; anything unmapped throws
    // UnsupportedOperationException.
    switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
      case 1:
        return new RemoteApiSpecsRequest();
      case 2:
        return new RemoteApiSpecsRequestBuilder(DEFAULT_INSTANCE);
      case 3:
        return new MessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        // Double-checked locking: volatile PARSER is read without the lock, then rechecked under
        // the class lock so concurrent first calls create only one DefaultMessageParser.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          Class cls = RemoteApiSpecsRequest.class;
          synchronized (cls) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return messageParser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
