package com.belrorix.camerakit.internal;

public abstract class ProtoMessageHelper extends BaseProtoMessage {

}
