package com.belrorix.camerakit.internal;

/**
 * Abstract holder for a shared constant; it declares no instance members.
 */
public abstract class SeparatorPatterns {

    // Matches runs of whitespace and '#' characters.
    public static final kotlin.text.Regex separatorPattern = new kotlin.text.Regex("(\\s|#)+");
}
