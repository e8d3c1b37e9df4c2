// Stands for the SDK's RPC pick arguments: what a load-balancing picker is given for each new call.
package com.belrorix.camerakit.internal;

public abstract class PickArgs {
}
