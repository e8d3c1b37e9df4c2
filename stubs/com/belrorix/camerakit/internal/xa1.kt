// Stand-in for a minified class of the build (the analytics SDK's component owner under a short name),
// as app.handlers.MultiHandler names it: the owner that a measurement component is created for.
package com.belrorix.camerakit.internal

open class xa1
