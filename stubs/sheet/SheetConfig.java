/*
 * Stand-in for the card payment SDK's payment sheet configuration, under the name the minified code
 * imports (the payment processor's SDK is not rebuilt). The code only carries it; it holds the
 * merchant's display name and the sheet's layout.
 */
package sheet;

public class SheetConfig {
    public final String merchantDisplayName;
    /** How the sheet lays out the payment methods. */
    public LayoutMode layout = LayoutMode.Automatic;

    public SheetConfig(String merchantDisplayName) {
        this.merchantDisplayName = merchantDisplayName;
    }
}
