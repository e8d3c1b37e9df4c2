// Stand-in for a part of Compose's UI host, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): makes the host for an owner.
package hosts

class HostFactory
