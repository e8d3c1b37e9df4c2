/*
 * One shared factory that builds every requested ViewModel by passing its Java class to
 * LiveDataUtils.newInstance and ignores the creation extras.
 */
package app.coroutine2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import ut.LiveDataUtils

object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return LiveDataUtils.newInstance(modelClass.java)
    }
}
