package app.models

/**
 * What a filter screen filters. FilterFragment and SimpleFilterFragment choose view models and
 * titles by ordinal: movies, cinemas, formats of a cinema, formats and languages of a movie. The
 * name travels as the FILTER_TYPE argument.
 */
enum class FilterTab {
    FILTER_BY_MOVIE,
    FILTER_BY_CINEMA,
    FILTER_BY_FORMAT_IN_CINEMA,
    FILTER_BY_FORMAT_IN_MOVIE,
    FILTER_BY_LANGUAGE_IN_MOVIE
}
