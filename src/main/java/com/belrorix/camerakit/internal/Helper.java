// Stands for the camera SDK wire client's round-robin load balancer: it keeps the channel helper it balances for.
package com.belrorix.camerakit.internal;

public final class Helper extends LoadBalancer {
    public final EnumValue helper;

    public Helper(EnumValue helper) {
        super(0, (byte) 0);
        this.helper = helper;
    }
}
