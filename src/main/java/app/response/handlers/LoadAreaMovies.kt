/*
 * Builds the movie list for an area response from either of two payload shapes, stores it in
 * movies, and then runs the collector on the main dispatcher. Both branches filter elements the
 * same way, keeping only JSON objects that MovieModel.parse accepts.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.responses.GetAreaMoviesResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun Success(response: GetAreaMoviesResponse, collector: () -> Unit) {

    // A "movies" key inside the "data" object selects the nested form, read from data.movies;
    // otherwise "data" must itself be the array.
    val movies = if (obj(response.response, "data")?.has("movies") == true) {
        // Once data.movies is chosen, a movies value that is not an array yields null without
        // trying the flat form.
        obj(response.response, "data")?.let {
            array(it, "movies")?.let {
                ArrayList<MovieModel>().apply {
                    for (i in 0 until it.length()) {
                        (it.get(i) as? JSONObject)?.let {
                            MovieModel.parse(it)?.let {
                                add(it)
                            }
                        }
                    }
                }
            }
        }
    } else {
        // This branch is also taken when there is no data object at all, so any null from array
        // leaves movies null.
        array(response.response, "data")?.let {
            ArrayList<MovieModel>().apply {
                for (i in 0 until it.length()) {
                    (it.get(i) as? JSONObject)?.let {
                        MovieModel.parse(it)?.let {
                            add(it)
                        }
                    }
                }
            }
        }
    }

    // Both branches can produce null, which is stored as is; an empty array gives an empty list
    // instead.
    response.movies = movies

    withContext(Dispatchers.Main) {
        collector()
    }
}
