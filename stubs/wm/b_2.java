/*
 * Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
 * (the SDK is not served in this form and is not rebuilt): the header text of a card field's
 * dropdown (app.payment3.DropdownModel's title), one of the SDK's texts worked out where they are
 * shown (wm.c_2). No user reads a member of it.
 */
package wm;

public interface b_2 extends c_2 {
}
