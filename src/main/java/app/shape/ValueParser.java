package app.shape;

import app.json.JsonReader;

/** Reads one value of an animation from JSON, scaling its sizes by scale. */
public interface ValueParser {
    Object parse(JsonReader reader, float scale);
}
