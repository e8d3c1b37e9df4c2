/*
 * Gson deserializer that builds a Cinema bean from one cinema JSON object. The top-level scalar
 * fields are read first and are all required. The nested area, state and info objects are then
 * each copied into their own bean when they are not JSON null. Finally, the attributes array
 * becomes a list of strings.
 */
package com.cytatro.json;

import com.cytatro.beans.Area;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.CinemaInfo;
import com.cytatro.beans.State;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CinemaDeserializer implements JsonDeserializer<Cinema> {

    @Override
    public Cinema deserialize(final JsonElement jsonElement, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        // An element that is not a JSON object makes this call throw, and the exception reaches
        // the Gson caller.
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        Cinema c = new Cinema();
        // id, name, lat, lng and platinum must all be present: JsonObject.get returns null for a
        // missing key, so the following getAs call would throw.
        c.setId(jsonObject.get("id").getAsLong());
        c.setName(jsonObject.get("name").getAsString());

        c.setLat(jsonObject.get("lat").getAsDouble());
        c.setLng(jsonObject.get("lng").getAsDouble());

        c.setPlatinum(jsonObject.get("platinum").getAsBoolean());

        // Area
        if (!jsonObject.get("area").isJsonNull()) {
            // The area key must exist, and only an explicit JSON null skips this block. Inside it,
            // both id and name are required. The state block below follows the same rule.
            JsonObject areaJson = jsonObject.getAsJsonObject("area");
            Area area = new Area();
            area.setId(areaJson.get("id").getAsString());
            area.setName(areaJson.get("name").getAsString());
            c.area = area;
        }

        // State
        if (!jsonObject.get("state").isJsonNull()) {
            JsonObject stateJson = jsonObject.getAsJsonObject("state");
            State state = new State();
            state.setId(stateJson.get("id").getAsString());
            state.setName(stateJson.get("name").getAsString());
            c.state = state;
        }

        // Info
        if (!jsonObject.get("info").isJsonNull()) {
            JsonObject infoJson = jsonObject.getAsJsonObject("info");
            CinemaInfo cinemaInfo = new CinemaInfo();
            // Inside info, address and neighborhood are required.
            cinemaInfo.address = infoJson.get("address").getAsString();
            cinemaInfo.neighborhood = infoJson.get("neighborhood").getAsString();
            // The phone field may come as an object; only plain values are kept
            JsonElement phone = infoJson.get("phone");
            if (!phone.isJsonObject()) {
                cinemaInfo.phone = phone.getAsString();
            }
            c.info = cinemaInfo;
        }

        // attributes
        if (jsonObject.get("attributes") != null) {
            // attributes is checked for absence rather than for JSON null, so unlike area, state
            // and info it may be left out. Each element is read as a string, so ["3D","VIP"]
            // becomes a two-item list.
            ArrayList<String> attributeList = new ArrayList<>();
            JsonArray at = jsonObject.get("attributes").getAsJsonArray();
            for(int i = 0; i<at.size(); i++){
                attributeList.add(at.get(i).getAsString());
            }
            c.setAttributes(attributeList);
        }

        return c;
    }
}
