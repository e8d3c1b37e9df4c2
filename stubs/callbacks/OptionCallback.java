/*
 * Stand-in for CameraX's Config.OptionMatcher (camera-core is not served on Maven Central): called
 * for each option found; returning false stops the search.
 */
package callbacks;

import config.ConfigOption;

public interface OptionCallback {
    boolean onOptionMatched(ConfigOption option);
}
