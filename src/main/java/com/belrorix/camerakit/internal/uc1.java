// Stands for the embedded Dalmenix SDK's error info (minified name) that DalmenixErrorException carries beside its cause; its users read nothing from it.
package com.belrorix.camerakit.internal;

public final class uc1 {
}
