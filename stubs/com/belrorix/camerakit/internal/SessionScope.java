// Stands for the SDK's scope that a scoped lens session is made for (SessionFactoryFunction makes one session per scope); it declares no members.
package com.belrorix.camerakit.internal;

public interface SessionScope {
}
