// Stand-in for Compose's FocusState, under the name the minified code imports (Compose is a renderer
// and is not rebuilt).
package focus

interface FocusInfo
