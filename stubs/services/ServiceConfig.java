// Stand-in for a part of an embedded SDK (not served on Maven Central; a service that is not rebuilt),
// under the name the minified code imports: the settings of a service; the code only hands it on.
package services;

public class ServiceConfig {
}
