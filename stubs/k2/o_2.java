// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer and
// not on the class path): only the type app.payment3.FieldState hands out, the state of a field's shape.
package k2;

public interface o_2 {
}
