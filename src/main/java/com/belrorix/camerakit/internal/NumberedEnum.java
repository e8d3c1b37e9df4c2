// The SDK's wire enum type: an enum value that carries its field number (read from MapFieldUtil's call shape).
package com.belrorix.camerakit.internal;

public interface NumberedEnum {
    int getNumber();
}
