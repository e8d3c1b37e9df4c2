// Stands for the SDK's listener of a text parse (kind 26 of TaskDispatcher3 is made with one); no caller reaches a member of it.
package com.belrorix.camerakit.internal;

public interface ParseListener {
}
