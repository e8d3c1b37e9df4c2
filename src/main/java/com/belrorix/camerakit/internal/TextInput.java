// Stands for the SDK's attached text input (minified): the type ValueProviderFactory kinds 2 and 16 read from
// their provider; its users call no members on it.
package com.belrorix.camerakit.internal;

public interface TextInput {
}
