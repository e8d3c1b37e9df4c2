package com.belrorix.camerakit.internal;

public abstract class ProtoMessageLiteBase extends BaseProtoMessage {

}
