package listing

import androidx.fragment.app.Fragment
import androidx.fragment.app.ScreenPresenter
import viewmodels.QueryViewModel

/** A screen that searches what is typed (LambdaAdapter kind 7). */
class QueryFragment : Fragment() {
    val mPresenter = QueryPresenter(this, QueryViewModel())
}

/** Drives [QueryFragment]: load() takes the model's current query and ends its loading state. */
class QueryPresenter(view: QueryFragment, val model: QueryViewModel) : ScreenPresenter<QueryFragment>(view, 0) {
    fun load() {
        if (model.query.value != null) model.loading.value = false
    }
}
