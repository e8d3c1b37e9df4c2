/*
 * Collects the articles found under data.articles of a news response into a list of NewModel. It
 * stores the list as news on the response and then calls the callback on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.NewModel
import com.teldarex.trinum.trinumdal.responses.GetNewsResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class NewsContinuation(
    private val response: GetNewsResponse,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {


        var data = response.response.obj("data");

        var articles = data?.array("articles")

        // news is null when either "data" or its "articles" array is absent. Items that aren't
        // JSON objects, or that NewModel.parse returns null for, are skipped, so 5 items with one
        // bad item yield a list of 4.
        response.news = articles?.let {
            val news = ArrayList<NewModel>()
            for (i in 0 until articles.length()) {
                var jsonObject = articles.get(i) as? JSONObject ?: continue
                var grid: NewModel = NewModel.parse(jsonObject) ?: continue
                news.add(grid)
            }

            news
        }

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
