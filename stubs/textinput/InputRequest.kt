// Stand-in for Compose's platform text input request, under the name the app's code imports (Compose
// is a renderer and is not rebuilt; it hands the request in).
package textinput

interface InputRequest
