// Stands for the SDK's wire runtime's converted list view: a repeated enum field's stored numbers together with the converter that turns them into values (no caller reads its items).
package com.belrorix.camerakit.internal;

public final class ConvertedList {
    public final Renderable fromList;
    public final ValueConverter converter;

    public ConvertedList(Renderable fromList, ValueConverter converter) {
        this.fromList = fromList;
        this.converter = converter;
    }
}
