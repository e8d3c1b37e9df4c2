// Stand-in for a part of an embedded SDK (not served on Maven Central; a service that is not rebuilt),
// under the name the minified code imports: the options a kind-8 holder carries; the code only keeps them.
package monitoring;

public class MonitorOptions {
}
