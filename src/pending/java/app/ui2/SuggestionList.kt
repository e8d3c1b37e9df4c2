/*
 * Draws a search field with an autocomplete area beneath it. While expanded is true, that area
 * shows a loading indicator. Otherwise, once the query is non-blank and suggestions is non-null,
 * it lists each entry as a clickable two-line row, bolds the query words in the primary text and
 * adds an optional attribution image. Selecting a row passes the whole entry to
 * onSuggestionSelected.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dispatch6.Typography
import app.lambdas.EventArg
import app.payment3.FieldState
import app.payment3.SearchField
import app.search.SearchFieldContent
import app.signup.ui.Dimens
import app.signup.ui.ThemeKt
import app.text.htmlAnnotatedString
import app.widgets.LoadingIndicator

/**
 * The query State is read during composition, so a change to its value recomposes the list and
 * redoes the highlighting.
 */
class SuggestionList(
    val expanded: Boolean,
    val suggestions: List<EventArg>?,
    val colors: FieldState,
    val typography: Typography,
    val query: State<String>,
    val attributionIcon: Int?,
    val onSuggestionSelected: (Any) -> Unit
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        val startAlignment = Alignment.Start
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = startAlignment
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The field is drawn in every state, so only the area beneath it changes.
                SearchField(
                    modifier = Modifier.padding(ThemeKt.contentPadding()),
                    state = colors,
                    content = { SearchFieldContent(5, typography, colors)() }
                )
            }
            if (expanded) {
                LoadingIndicator(modifier = Modifier.fillMaxWidth())
            } else {
                val field = query.value
                // A blank query, including one made only of spaces, shows nothing below the field,
                // whatever suggestions holds.
                if (!field.isBlank()) {
                    // A null list shows neither rows nor attribution. An empty non-null list skips
                    // the rows but still shows the attribution icon.
                    if (suggestions != null) {
                        if (suggestions.isNotEmpty()) {
                            Divider(modifier = Modifier.padding(vertical = 8.dp))
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(ThemeKt.contentPadding()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = startAlignment
                            ) {
                                for (entry in suggestions) {
                                    val primary = entry.primaryText
                                    val secondary = entry.secondaryText
                                    // Keyed on both the callback and the entry, so each row keeps
                                    // its own click lambda until either of them changes.
                                    val onClick = remember(onSuggestionSelected, entry) {
                                        { onSuggestionSelected(entry) }
                                    }
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(onClick = onClick)
                                            .padding(vertical = 8.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = startAlignment
                                    ) {
                                        // Every word of the query is matched literally and shown in bold
                                        val pattern = query.value.split(" ").joinToString("|") { Regex.escape(it) }
                                        // Splitting on single spaces means a doubled, leading or
                                        // trailing space adds an empty alternative that matches
                                        // the empty string at every position. The isBlank filter
                                        // keeps those empty matches out of words.
                                        val words = Regex(pattern).findAll(primary).toList()
                                            .map { it.value }
                                            .filter { !it.isBlank() }
                                        var html = primary.toString()
                                        // Matches found in words are wrapped in b tags and empty
                                        // matches are left unchanged, so every non-empty
                                        // occurrence is bolded. Matching is case-sensitive. For
                                        // the query "main st", "12 main street" becomes "12
                                        // <b>main</b> <b>st</b>reet", while "Main Street" gets no
                                        // bold.
                                        html = Regex(pattern).replace(html) { m ->
                                            if (m.value in words) "<b>${m.value}</b>" else m.value
                                        }
                                        // Only the primary line goes through htmlAnnotatedString,
                                        // and the secondary line is shown as plain text.
                                        Text(
                                            text = htmlAnnotatedString(html),
                                            color = ThemeKt.colors().content,
                                            style = MaterialTheme.typography.body1
                                        )
                                        Text(
                                            text = secondary.toString(),
                                            color = ThemeKt.colors().content,
                                            style = MaterialTheme.typography.body1
                                        )
                                    }
                                    // A divider follows every row, including the last.
                                    Divider()
                                }
                            }
                        }
                        // attributionIcon is a resource id loaded with painterResource. The test
                        // tag lets UI tests find the image.
                        if (attributionIcon != null) {
                            Image(
                                painter = painterResource(attributionIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(vertical = 16.dp)
                                    .padding(ThemeKt.contentPadding())
                                    .testTag("AutocompleteAttributionDrawable")
                            )
                        }
                    }
                }
            }
        }
    }
}
