// Stand-in for the embedded SDK's customization source, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package customization

import customizationdata.Customization

interface CustomizationSource {
    fun getCustomization(): Customization
}
