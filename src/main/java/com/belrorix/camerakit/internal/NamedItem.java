/*
 * Abstract parcelable consumer identified by a fixed name, which toString returns; attach does
 * nothing and describeContents reports 0.
 */
package com.belrorix.camerakit.internal;

public abstract class NamedItem implements ParcelableConsumer {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }

    @Override
    public void attach(AttachTarget destination) {
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
