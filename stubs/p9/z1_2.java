/*
 * Stand-in for Google Play services' ClientSettings (the account and scopes a client is built for) under its minified name (Play services' client API is not served
 * on Maven Central). It holds only what app.signup.ui.UiHelpers names.
 */
package p9;

public class z1_2 {
}
