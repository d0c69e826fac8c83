package com.ralnotra.androidsdk.core.network.parser;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Keeps a JSON object or array in a String field as its JSON text, and writes that text back as
 * JSON; a plain value stays a plain string.
 */
public class JSONToStringConverter extends TypeAdapter<String> {

    @Override
    public void write(final JsonWriter out, final String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value.trim().startsWith("{") || value.trim().startsWith("[")) {
            out.jsonValue(value);
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final JsonElement element = JsonParser.parseReader(in);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
