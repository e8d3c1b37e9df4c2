// The camera SDK's device info event: the device's model, manufacturer, brand and board and when they
// were read (behaviour read from the call shape: ProviderTask kind 0 hands one to its sink; the wire
// message DeviceInfo keeps its own name).
package com.belrorix.camerakit.internal;

public final class DeviceInfoEvent {
    public final String model;
    public final String manufacturer;
    public final String brand;
    public final String board;
    public final long timestamp;

    public DeviceInfoEvent(String model, String manufacturer, String brand, String board, long timestamp) {
        this.model = model;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.board = board;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "DeviceInfo(model=" + model + ", manufacturer=" + manufacturer + ", brand=" + brand
                + ", board=" + board + ", timestamp=" + timestamp + ')';
    }
}
