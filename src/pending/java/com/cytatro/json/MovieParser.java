package com.cytatro.json;

import com.cytatro.beans.Movie;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieParser {

    // These variables represent the name of the JSON object's strings that are of our interest.

    private static final String TAG_MOVIE_ID	 = "id";

    private static final String TAG_VERSIONS = "versions";

    private static final String TAG_TITLE = "name";
    private static final String TAG_RATING = "score";
    private static final String TAG_TYPE = "type";

    private static final String TAG_COVER = "cover";
    private static final String TAG_RELEASE = "release_date";
    // Info
    private static final String TAG_INFO = "info";
    private static final String TAG_SINOPSIS = "sinopsis";
    private static final String TAG_ORIGINAL_TITLE = "original_title";
    private static final String TAG_DIRECTOR = "director";
    private static final String TAG_STARS = "cast";
    private static final String TAG_COUNTRY = "country";
    private static final String TAG_GENRE = "genre";
    private static final String TAG_DISTRIBUTOR = "distributor";
    private static final String TAG_RATE = "rating";
    private static final String TAG_YEAR = "year";
    private static final String TAG_DURATION = "duration";
    private static final String TAG_TRAILER = "trailer";

    // Stupid trick to make the MoviesParser singleton, static instance of the own singleton
    private static MovieParser instance = new MovieParser();
    public static MovieParser getInstance() {
        return instance;
    }

    // Stupid trick to make the MoviesParser singleton, private constructor
    private MovieParser() {
        // No implementation, just used to force singleton's style
    }

    /**
     * The top level must be a JSON array, otherwise null. A failing element is skipped, and order
     * keeps the original index: if element 1 fails, the orders are 0 and 2.
     */
    public List<Movie> parse(String string) {
        JSONArray jsonArray = null;
        List<Movie> movies = new ArrayList<Movie>();
        try {
            jsonArray = new JSONArray(string);

            for(int i=0; i<jsonArray.length(); i++) {
                try {
                    JSONObject jsonObjectItem = jsonArray.getJSONObject(i);

                    Movie m = parseOneMovie(jsonObjectItem);
                    if(m != null) {
                        m.setOrder(i);
                        movies.add(m);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return movies;
    }


    /**
     * Parse a part of the Complete String, here is the information about coming soon movies
     * @param string this is the complete response from cytatro API
     * @return Updated object with the coming soon movies parsed
     */
    public List<Movie> parseMoviesComing(String string) {
        // Expects an object holding a "movies" array; otherwise null. Per-item handling matches
        // parse.
        JSONObject jsonObject = null;
        List<Movie> movies = new ArrayList<Movie>();
        try {
            jsonObject = new JSONObject(string);
            JSONArray jsonArray = jsonObject.getJSONArray("movies");

            for(int i=0; i<jsonArray.length(); i++) {
                try {
                    JSONObject jsonObjectItem = jsonArray.getJSONObject(i);

                    Movie m = parseOneMovie(jsonObjectItem);
                    if(m != null) {
                        m.setOrder(i);
                        movies.add(m);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return movies;
    }


    /**
     * For one movie `alone`, you will need a different JSON string parser.
     * The structure is designed for a JSONObject !!
     *
     * @param string Must be a json one object only
     * @return One movie, null in other case
     */
    public Movie parseSingleMovie(String string) {
        // Returns null when the string is not a single JSON object or parsing throws.
        JSONObject jsonObject = null;
        Movie movie = null;
        try {
            jsonObject = new JSONObject(string);
            try {
                movie = parseOneMovie(jsonObject);
            } catch(Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return movie;
    }

    /**
     * Parse one movie
     * @param jsonObjectItem a JSONObject starting with the title of the movie
     * @return null; the parsed fields are not turned into a Movie bean
     */
    public Movie parseOneMovie(JSONObject jsonObjectItem) {

        // -1 marks a missing or non-numeric id and is still passed on to VersionParser.
        long movie_id = -1;
        try {
            movie_id = jsonObjectItem.getLong(TAG_MOVIE_ID);
        } catch (JSONException e) {
        }

        String title = "";
        try {
            title = jsonObjectItem.getString(TAG_TITLE);
        } catch ( JSONException e) {
        }
        float rating = 0;
        try {
            rating = (float) jsonObjectItem.getDouble(TAG_RATING);
        } catch ( JSONException e) {
        }

        try {
            // Get the versions parsed
            JSONArray jsonVersions = jsonObjectItem.getJSONArray(TAG_VERSIONS);

            // Initialize the parser to parse the versions
            VersionParser parser = VersionParser.getInstance();
            // Runs for every item that has a versions array, even one rejected below for lacking
            // info.
            parser.parse(jsonVersions, movie_id);

        } catch (JSONException e) {
        }

        // Left empty when type is missing or is not an array.
        List<String> types = new ArrayList<String>(); // empty list for none case
        try {
            JSONArray jsonArrayType = jsonObjectItem.getJSONArray(TAG_TYPE);

            types = parseStringArray(jsonArrayType);
        } catch (JSONException e) {
        }

        String cover_standard = null;
        try {
            cover_standard = jsonObjectItem.getString(TAG_COVER);
            if(!cover_standard.contains("http"))
                cover_standard = "http:" + cover_standard;
        } catch (JSONException e) {
        }

        String release = "";

        try {
            release = jsonObjectItem.getString(TAG_RELEASE);
        } catch (JSONException e) {
        }

        List<String> genres = new ArrayList<String>();
        List<String> actors = new ArrayList<String>();
        List<String> countries = new ArrayList<String>();
        String year = "";
        String duration = "";
        String trailer = "";
        String director = "";
        String sinopsis = "";
        String originalTitle = "";
        String rate = "";
        String distributor = "";

        // Information the complete info about the movie
        JSONObject jsonObjectInfo = null;
        try {
            // info is required; without it the item is rejected before any info field is read.
            jsonObjectInfo = jsonObjectItem.getJSONObject(TAG_INFO);
        } catch (JSONException e) {
            return null;
        }

        // SINOPSIS OF THE MOVIE
        if(jsonObjectInfo != null) {
            try {
                sinopsis = jsonObjectInfo.getString(TAG_SINOPSIS);
            } catch (JSONException e) {
            }

            try {
                originalTitle = jsonObjectInfo.getString(TAG_ORIGINAL_TITLE);
            } catch (JSONException e) {
            }


            try {
                director = jsonObjectInfo.getString(TAG_DIRECTOR);
            } catch (JSONException e) {
            }

            try {
                String cast = jsonObjectInfo.getString(TAG_STARS);
            } catch (JSONException e) {
            }

            try {
                String country = jsonObjectInfo.getString(TAG_COUNTRY);
            } catch (JSONException e) {
            }

            try {
                JSONArray jsonArrayGenres = jsonObjectInfo.getJSONArray(TAG_GENRE);
                genres = parseStringArray(jsonArrayGenres);
            } catch (JSONException e) {
            }

            try {
                distributor = jsonObjectInfo.getString(TAG_DISTRIBUTOR);
            } catch (JSONException e) {
            }

            try {
                rate = jsonObjectInfo.getString(TAG_RATE);
            } catch (JSONException e) {
            }

            try {
                // year and duration are read as numbers and kept as decimal strings, for example
                // 2015 becomes "2015". A missing or non-numeric value leaves "".
                year = Integer.toString(jsonObjectInfo.getInt(TAG_YEAR));
            } catch (JSONException e) {
            }


            try {
                duration = Integer.toString(jsonObjectInfo.getInt(TAG_DURATION));
            } catch (JSONException e) {
            }

            try {
                trailer = jsonObjectInfo.getString(TAG_TRAILER);
            } catch (JSONException e) {
            }

        }
        Movie movie;
        movie = null;
        return movie;
    }


    /**
     *
     * @param jsonArray JSONArray containing strings
     * @return List<String> values within the JSON Array
     */
    private List<String> parseStringArray(JSONArray jsonArray) {
        // An entry that cannot be read is logged and skipped, so the list may be shorter than the
        // array.
        List<String> strings =  new ArrayList<String>();
        for(int i=0; i<jsonArray.length(); i++) {
            try {
                String str = jsonArray.getString(i);
                strings.add(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return strings;
    }
}
