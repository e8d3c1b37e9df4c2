// Stand-in for the lens engine's persistent-store callback: a lens asks to save or restore its data by id
// (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.listener;

public interface PersistenceListener {
    void requestSave(String id, byte[] data);

    void requestRestore(String id);
}
