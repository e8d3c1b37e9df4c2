/*
 * Message type on GeneratedMessageLite with one repeated field, remoteApiSpecs as field 1, whose
 * elements are of type ApiPathDescriptor. Each instance starts with ObjectArrayList.EMPTY as that
 * list. A default instance is registered with the base class at class load. h answers the base
 * class's numbered requests, including a lazily created shared parser.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class RemoteApiSpecsResponse extends GeneratedMessageLite {

    private static final RemoteApiSpecsResponse DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int REMOTE_API_SPECS_FIELD_NUMBER = 1;
    private ProtobufList remoteApiSpecs_;

    static {
        RemoteApiSpecsResponse remoteApiSpecsResponse = new RemoteApiSpecsResponse();
        DEFAULT_INSTANCE = remoteApiSpecsResponse;
        GeneratedMessageLite.j(RemoteApiSpecsResponse.class, remoteApiSpecsResponse);
    }

    public RemoteApiSpecsResponse() {
        // Set in the constructor rather than left null, so every instance, the default one
        // included, holds a list from the start.
        this.remoteApiSpecs_ = ObjectArrayList.EMPTY;
    }

    public static RemoteApiSpecsResponse getDefaultInstance() {
        return RemoteApiSpecsResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final Object h(int i) {
        // Case labels come from MethodSwitchMap.ordinals at the FieldNumbers ordinal of i, not
        // from i itself; anything reaching default throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1: {
                return new RemoteApiSpecsResponse();
            }
            case 2: {
                return new ValueWrapper(RemoteApiSpecsResponse.DEFAULT_INSTANCE);
            }
            case 3: {
                // The field info names the list field followed by its element class,
                // ApiPathDescriptor.
                return new MessageInfo(RemoteApiSpecsResponse.DEFAULT_INSTANCE, "", new Object[]{"remoteApiSpecs_", ApiPathDescriptor.class});
            }
            case 4: {
                return RemoteApiSpecsResponse.DEFAULT_INSTANCE;
            }
            case 5: {
                MessageParser defaultMessageParser = RemoteApiSpecsResponse.PARSER;
                // Same double-checked creation as for any parser here: a volatile read, then a
                // recheck under the class lock, so at most one parser is created.
                if(defaultMessageParser == null) {
                    synchronized(RemoteApiSpecsResponse.class) {
                        defaultMessageParser = RemoteApiSpecsResponse.PARSER;
                        if(defaultMessageParser == null) {
                            defaultMessageParser = new DefaultMessageParser(RemoteApiSpecsResponse.DEFAULT_INSTANCE);
                            RemoteApiSpecsResponse.PARSER = defaultMessageParser;
                        }
                    }
                }
                return defaultMessageParser;
            }
            case 6: {
                return (byte)1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Returns the stored list object itself, not a copy.
     */
    public final ProtobufList getRemoteApiSpecs() {
        return this.remoteApiSpecs_;
    }
}
