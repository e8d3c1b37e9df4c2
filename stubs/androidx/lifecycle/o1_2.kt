// Stand-in for a minified class of androidx.lifecycle (ViewModelProvider.Factory), under the name the
// app's code names; it hands on to the served lifecycle-viewmodel. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package androidx.lifecycle

interface o1_2 : ViewModelProvider.Factory
