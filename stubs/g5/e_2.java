// Stand-in for a minified type of androidx core's text direction heuristics (the first-strong algorithm;
// androidx core is served, but not under this name), under the name the app's code names.
package g5;

public final class e_2 {
}
