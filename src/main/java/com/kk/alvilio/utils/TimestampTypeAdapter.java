/*
 * Converts Timestamp values to and from JSON for Gson and keeps no state. serialize always writes
 * text, while deserialize accepts text or epoch milliseconds, so a value it writes reads back at
 * whole-second precision.
 */
package com.kk.alvilio.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Gson adapter for Timestamp: written as "yyyy-MM-dd HH:mm:ss"; read from that text or from a
 * number of milliseconds.
 */
public class TimestampTypeAdapter implements JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        // SimpleDateFormat is not thread-safe, so one is made per call. Milliseconds are dropped,
        // e.g. 12:00:00.750 is written as 12:00:00.
        return new JsonPrimitive(new SimpleDateFormat(PATTERN).format(src));
    }

    @Override
    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("The date should be a string or number value");
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        // A number is taken as milliseconds since the epoch, e.g. 0 gives 1970-01-01 00:00:00 UTC.
        if (value.isNumber()) {
            return new Timestamp(value.getAsLong());
        }
        try {
            // Parsed in the device's default time zone; text that does not match the pattern
            // becomes a JsonParseException.
            return new Timestamp(new SimpleDateFormat(PATTERN).parse(value.getAsString()).getTime());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
