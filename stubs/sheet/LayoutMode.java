// Stand-in for the card payment SDK's payment sheet layout, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package sheet;

/** How the sheet lays out the payment methods; Automatic leaves the choice to the sheet. */
public enum LayoutMode { Automatic, Horizontal, Vertical }
