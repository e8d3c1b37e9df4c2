// Stand-in for a part of Compose's UI host, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): what a host is made for.
package common

interface HostOwner
