// Stand-in for a minified class of androidx.lifecycle (the creation extras' application key); it hands on to the served lifecycle-viewmodel, under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package androidx.lifecycle

object n1_2 {
    @JvmField
    val e: androidx.lifecycle.viewmodel.CreationExtras.Key<android.app.Application> = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
}
