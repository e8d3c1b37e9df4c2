package com.belrorix.camerakit.internal;

/**
 * Single abstract method, so it can be written as a lambda; T is what each user is handed
 * (a subchannel's state info, an emitter).
 */
public interface Callback<T> {
    void accept(T data);
}
