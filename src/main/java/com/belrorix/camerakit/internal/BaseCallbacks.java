// Stands for the SDK's base of keyboard requests (a show request, a selection change, a dismissal); it declares no members.
package com.belrorix.camerakit.internal;

public abstract class BaseCallbacks {
}
