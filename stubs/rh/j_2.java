// Stand-in for a minified type of the JSON serialization library (a class's serial descriptor; not on
// the class path), under the name the app's code names. No member is called on it.
package rh;

public interface j_2 {
}
