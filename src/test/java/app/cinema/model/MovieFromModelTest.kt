/*
 * Checks how the MovieViewModel constructor maps a MovieModel from the API onto the fields the
 * movie screen reads.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.MovieInfoModel
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.models.MovieRibbonModel
import com.teldarex.trinum.trinumdal.models.MovieVersionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieFromModelTest {

    @Test
    fun movieScreenFieldsComeFromTheApiModel() {
        val model = MovieModel().apply {
            id = "m1"
            title = "Coco"
            posterBig = "https://img/big.jpg"
            releaseDate = "2024-03-07"
            info = MovieInfoModel().apply { trailer = "https://video/t"; rating = "A" }
            ribbons = arrayListOf(MovieRibbonModel().apply { id = "r1"; label = "Preventa" })
            versions = arrayListOf(MovieVersionModel().apply { id = "v1"; label = "Doblada 2D" })
        }

        // Each assertion follows one field. posterBig becomes the image URL and the info trailer
        // the details subtitle. Ribbon labels become session type names, and version labels become
        // session group titles.
        val movie = MovieViewModel(model)

        assertEquals("m1", movie.id)
        assertEquals("https://img/big.jpg", movie.getImageUrl())
        assertEquals("https://video/t", movie.details?.subtitle)
        // The release date is shown as a two-digit day, then "de", then the month name in Spanish.
        assertEquals("07 de marzo", movie.formattedDate)
        assertEquals(listOf("Preventa"), movie.sessions?.map { it.typeName })
        assertEquals(listOf("Doblada 2D"), movie.sessionGroups?.map { it.getTitle() })
    }
}
