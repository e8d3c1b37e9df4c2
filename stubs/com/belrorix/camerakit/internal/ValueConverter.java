// The camera SDK's converter of a repeated enum field's stored numbers (a message keeps one per such field);
// no caller reaches a member of it.
package com.belrorix.camerakit.internal;

public interface ValueConverter {
}
