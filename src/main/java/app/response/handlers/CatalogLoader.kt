/*
 * Turns a catalog response into category and block model lists stored on the response, then runs
 * the callback on the main dispatcher. Both lists come from the same "data" object and are parsed
 * the same way.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.CandyBarBlockModel
import com.teldarex.trinum.trinumdal.models.CandyBarCategoryModel
import com.teldarex.trinum.trinumdal.responses.GetCatalogResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadCatalog(response: GetCatalogResponse, handler: () -> Unit) {
  val data = obj(response.response, "data")
  val catalog = data?.let { obj -> array(obj, "catalog") }
  val blocks = data?.let { obj -> array(obj, "blocks") }

  // Entries that are not JSON objects are skipped, so an array holding two objects and one string
  // gives two categories. A missing array leaves the field null rather than empty.
  response.catalog = catalog?.let { items ->
    (0 until items.length()).mapNotNullTo(ArrayList<CandyBarCategoryModel>()) { index ->
      (items.get(index) as? JSONObject)?.let { item -> CandyBarCategoryModel.parse(item) }
    }
  }
  response.blocks = blocks?.let { items ->
    (0 until items.length()).mapNotNullTo(ArrayList<CandyBarBlockModel>()) { index ->
      (items.get(index) as? JSONObject)?.let { item -> CandyBarBlockModel.parse(item) }
    }
  }

  withContext(Dispatchers.Main) { handler() }
}
