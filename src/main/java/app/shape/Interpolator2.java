package app.shape;

import app.json.JsonReader;

/** Reads one value of an animation from JSON, scaling its sizes by scale. */
public interface Interpolator2 {
    Object parse(JsonReader reader, float scale);
}
