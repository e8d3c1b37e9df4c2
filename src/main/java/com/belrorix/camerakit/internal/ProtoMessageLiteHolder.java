package com.belrorix.camerakit.internal;

public abstract class ProtoMessageLiteHolder extends BaseProtoMessage {

}
