package capture

/**
 * The capture settings that a camera controller starts with.
 */
interface CaptureConfig
