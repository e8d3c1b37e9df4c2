/*
 * Stand-in for a minified class of the card payment SDK's Compose screens, under the name the app's
 * code names (neither is served in this form): the content description of a form field
 * (app.payment3.FieldState.getContentDescription), a text worked out where it is shown. No user
 * reads a member of it.
 */
package os;

public interface c_2 {
}
