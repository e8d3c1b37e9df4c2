// Stand-in for Compose's text layout result (Compose is a renderer and is not rebuilt), under the
// name the app's code imports; the app's code only hands it on.
package textmodel

class TextLayoutResult
