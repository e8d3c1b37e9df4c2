/*
 * Stand-in for Google Play services' ClientSettings (the account and scopes a client is built for) under its minified name (Play services' client API is not served
 * on Maven Central). It holds only what app.signup.ui.UiHelpers names.
 * The minifier also gave this name to CameraX's capture node (the camera is a device and is not
 * rebuilt): a to f hold its parts for app.core.ComponentHolder.
 */
package p9;

public class z1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
