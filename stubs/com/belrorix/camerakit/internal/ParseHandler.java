// Stands for the SDK's handler of a text parse's results: the form TaskDispatcher3 keeps a ParseListener in; no caller reaches a member of it.
package com.belrorix.camerakit.internal;

public interface ParseHandler {
}
