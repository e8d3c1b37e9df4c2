/*
 * Stand-in for the card payment SDK's payment sheet configuration, under the name the minified code
 * imports (the payment processor's SDK is not rebuilt). The code only carries it; it holds the
 * merchant's display name.
 */
package sheet;

public class SheetConfig {
    public final String merchantDisplayName;

    public SheetConfig(String merchantDisplayName) {
        this.merchantDisplayName = merchantDisplayName;
    }
}
