/*
 * Inflates the category-block binding and checks three things: its root is a LinearLayout, it
 * stays out of the given parent, and each field is the very view carrying its ID. It then binds an
 * empty layout as a movie detail and checks that the NullPointerException names the missing ID.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cytatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list items' bindings: each inflates its layout and finds the views it binds. */
@RunWith(RobolectricTestRunner.class)
public class ItemBindingsTest {
    /**
     * Both tests share this inflater, built over the application wrapped in the AppCompat theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));

    @Test
    public void categoryBlockBindsItsViews() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        ItemCategoryBlockBinding binding = ItemCategoryBlockBinding.inflate(inflater, parent);

        assertTrue(binding.getRoot() instanceof LinearLayout);
        // The root is inflated against the parent but not added to it, so the parent has no
        // children.
        assertEquals(0, parent.getChildCount());
        assertSame(binding.itemsRecycler, binding.getRoot().findViewById(R.id.recycler_items));
        assertSame(binding.nameText, binding.getRoot().findViewById(R.id.text_block_name));
        assertSame(binding.emptyMessageText, binding.getRoot().findViewById(R.id.text_block_empty_msg));
    }

    @Test
    public void bindingAViewWithoutTheIdsNamesTheMissingOne() {
        LinearLayout empty = new LinearLayout(inflater.getContext());
        try {
            // The empty LinearLayout carries none of the IDs, so binding fails at the trailer
            // button's ID, and the message gives its full resource name.
            MovieDetailBinding2.bindMovieDetail(empty);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.cytatro:id/button_movie_trailer", e.getMessage());
        }
    }
}
