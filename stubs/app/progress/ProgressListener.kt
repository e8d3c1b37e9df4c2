// Stand-in for an embedded SDK's progress listener type, under the name the minified code imports
// (app.progress.ProgressListener); the SDK is not rebuilt. The code only registers such listeners.
package app.progress

interface ProgressListener
