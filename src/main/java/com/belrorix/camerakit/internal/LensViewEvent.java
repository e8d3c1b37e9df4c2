/*
 * A protobuf-lite message describing a lens view: a session event base, a lens id, a lens group id
 * and a view time in seconds. Static setters change an instance in place, and getters read it
 * back. dynamicMethod serves the runtime's requests for a new instance, a builder, field metadata,
 * the shared default instance and a lazily created parser. The static block registers the default
 * instance before any of these are used.
 */
package com.belrorix.camerakit.internal;

public final class LensViewEvent extends GeneratedMessageLite
{
    /**
     * Field numbers 1 to 4 cover the event base, lens id, view time and group id, in that order.
     */
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;    public static final int LENS_GROUP_ID_FIELD_NUMBER = 4;    public static final int LENS_ID_FIELD_NUMBER = 2;    private static volatile MessageParser PARSER;    public static final int VIEW_TIME_SEC_FIELD_NUMBER = 3;    private static final LensViewEvent DEFAULT_INSTANCE = new LensViewEvent();    private CameraKitSessionEvent cameraKitEventBase_;    private String lensGroupId_;    private String lensId_;    private double viewTimeSec_;
    static 
    {
        GeneratedMessageLite.registerDefaultInstance(LensViewEvent.class, DEFAULT_INSTANCE);
    }

    public LensViewEvent()
    {
        // Strings start empty, and their setters reject null, so getLensId and getLensGroupId
        // never return null.
        lensId_ = "";
        lensGroupId_ = "";
    }

    public static LensViewEventBuilder newBuilder()
    {
        return (LensViewEventBuilder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setCameraKitEventBase(LensViewEvent lensViewEvent, CameraKitSessionEvent eventBase)
    {
        // getClass() throws NullPointerException for a null message. eventBase itself is not
        // checked, so null is stored and the getter then falls back to the default.
        lensViewEvent.getClass();
        lensViewEvent.cameraKitEventBase_ = eventBase;
    }

    public static void setLensGroupId(LensViewEvent lensViewEvent, String lensGroupId)
    {
        lensViewEvent.getClass();
        // A null group id fails here, before the field is assigned.
        lensGroupId.getClass();
        lensViewEvent.lensGroupId_ = lensGroupId;
    }

    public static void setLensId(LensViewEvent lensViewEvent, String lensId)
    {
        lensViewEvent.getClass();
        lensId.getClass();
        lensViewEvent.lensId_ = lensId;
    }

    public static void setViewTimeSec(LensViewEvent lensViewEvent, double viewTimeSec)
    {
        lensViewEvent.viewTimeSec_ = viewTimeSec;
    }

    public static LensViewEvent getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public final CameraKitSessionEvent getCameraKitEventBase()
    {
        CameraKitSessionEvent cameraKitEventBase;
        
        cameraKitEventBase = cameraKitEventBase_;
        
        // An unset or null base reads as CameraKitSessionEvent's default instance, so callers
        // never see null.
        if (cameraKitEventBase == null)
        {
            cameraKitEventBase = CameraKitSessionEvent.getDefaultInstance();
        }
        return cameraKitEventBase;
    }

    public final String getLensGroupId()
    {
        return lensGroupId_;
    }

    public final String getLensId()
    {
        return lensId_;
    }

    public final double getViewTimeSec()
    {
        return viewTimeSec_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke)
    {
                        
        // The method number is turned into an ordinal through FieldNumbers, then into cases 1 to 7
        // through MethodSwitchMap; anything else reaches the UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(methodToInvoke)])
        {
            case 1: // '\001'
                return new LensViewEvent();

            case 2: // '\002'
                return new LensViewEventBuilder(DEFAULT_INSTANCE);

            case 3: // '\003'
                Object fieldNames[] = {
                    "cameraKitEventBase_", "lensId_", "viewTimeSec_", "lensGroupId_"
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldNames);

            case 4: // '\004'
                return DEFAULT_INSTANCE;

            case 5: // '\005'
                // Double-checked locking on the volatile PARSER means one DefaultMessageParser is
                // built, even if several threads ask at once.
                com.belrorix.camerakit.internal.MessageParser parser = LensViewEvent.PARSER;
                if (parser == null)
                {
                    synchronized (LensViewEvent.class)
                    {
                        com.belrorix.camerakit.internal.MessageParser newParser = LensViewEvent.PARSER;
                        if (newParser == null)
                        {
                            LensViewEvent.PARSER = newParser = new DefaultMessageParser(LensViewEvent.DEFAULT_INSTANCE);
                        }

                        return newParser;
                    } 
                } else  {
                    return parser;
                }

            case 6: // '\006'
                return Byte.valueOf((byte)1);

            case 7: // '\007'
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
