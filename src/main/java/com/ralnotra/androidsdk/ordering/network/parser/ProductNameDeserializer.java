/*
 * Reads and writes product name lists for Gson in two input shapes: an object holding a Names
 * array with capitalized keys, or a bare array with lowercase keys. deserialize picks the shape,
 * formatName passes each name, long name and short name through normalize into the capitalized
 * keys, and the default binding then builds the RealmList. serialize always writes the object
 * shape with a Names array, whichever shape was read.
 */
package com.ralnotra.androidsdk.ordering.network.parser;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductName;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

public class ProductNameDeserializer implements JsonDeserializer<RealmList<ProductName>>, JsonSerializer<RealmList<ProductName>> {

    /**
     * The capitalized keys are read in the object shape and always written by formatName, so the
     * bound model finds its values under them in either shape.
     */
    private static final String NAME_KEY = "Name";
    private static final String LONG_NAME_KEY = "LongName";
    private static final String SHORT_NAME_KEY = "ShortName";
    /**
     * The lowercase keys are read only when the input is a bare array.
     */
    private static final String NAME_KEY_GRAPHQL = "name";
    private static final String LONG_NAME_KEY_GRAPHQL = "longName";
    private static final String SHORT_NAME_KEY_GRAPHQL = "shortName";
    private static final String INNER_KEY = "Names";

    private static final String COPYRIGHT = "\u00A9";
    private static final String REGISTERED = "\u00AE";
    private static final String TRADEMARK = "\u2122";
    private static final String NEWLINE = "\n";

    private static final Pattern PATTERN_COPYRIGHT = Pattern.compile("\\\\c");
    private static final Pattern PATTERN_REGISTER = Pattern.compile("\\\\r");
    private static final Pattern PATTERN_TRADEMARK = Pattern.compile("\\\\t");
    private static final Pattern PATTERN_NEWLINE = Pattern.compile("\\\\n");
    private static final Pattern PATTERN_ALL = Pattern.compile("\\\\[a-z]");

    @Override
    public RealmList<ProductName> deserialize(JsonElement json, Type typeOfT,
                                              JsonDeserializationContext context) {
        JsonArray array;
        boolean isLegacy = false;
        // Any JsonObject counts as the object shape; anything else goes through getAsJsonArray,
        // which throws for an element that is not an array.
        if (json instanceof JsonObject) {
            isLegacy = true;
            array = json.getAsJsonObject().getAsJsonArray(INNER_KEY);
        } else {
            array = json.getAsJsonArray();
        }
        // The flag is inverted because formatName takes whether the lowercase keys should be read.
        array = formatName(array, !isLegacy);
        return context.deserialize(array, typeOfT);
    }

    @Override
    public JsonElement serialize(RealmList<ProductName> model, Type type, JsonSerializationContext context) {
        // The output shape is {"Names":[<serialized elements>]}. The serialized list's elements
        // are the array's elements, matching the legacy shape read by deserialize.
        JsonElement serialize = context.serialize(model, type);
        JsonArray jsonArray = new JsonArray();
        // addAll copies the serialized elements into a fresh array that becomes the Names value.
        jsonArray.addAll(serialize.getAsJsonArray());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(INNER_KEY, jsonArray);
        return jsonObject;
    }

    /**
     * Each object is changed in place and added to a new array. In the object shape addProperty
     * overwrites each key with its normalized value; in the array shape the lowercase keys stay
     * beside the new capitalized ones, so a name of Fries followed by backslash and r gains a Name
     * of Fries®. Each source key must hold a string, or get returns null and getAsString throws.
     */
    private JsonArray formatName(@NonNull JsonArray element, boolean isGraphQL) {
        JsonArray array = new JsonArray();
        for (JsonElement object : element) {
            JsonObject jsonObject = object.getAsJsonObject();
            jsonObject.addProperty(NAME_KEY, normalize(jsonObject.get(isGraphQL ? NAME_KEY_GRAPHQL : NAME_KEY).getAsString()));
            jsonObject.addProperty(LONG_NAME_KEY, normalize(jsonObject.get(isGraphQL ? LONG_NAME_KEY_GRAPHQL : LONG_NAME_KEY).getAsString()));
            jsonObject.addProperty(SHORT_NAME_KEY, normalize(jsonObject.get(isGraphQL ? SHORT_NAME_KEY_GRAPHQL : SHORT_NAME_KEY).getAsString()));
            array.add(jsonObject);
        }
        return array;
    }

    @NonNull
    private static String getLanguage() {
        // The configuration entry is cast to String, so a value of another type throws
        // ClassCastException.
        return (String) CoreManager.getConfiguration().get("language");
    }

    private String normalize(String name) {
        if (EmptyChecker.isNotEmpty(name)) {
            // The four markers are replaced first, then PATTERN_ALL strips any other backslash
            // plus lowercase letter, so Tea\t\z becomes Tea™.
            String result = PATTERN_COPYRIGHT.matcher(name).replaceAll(COPYRIGHT);
            result = PATTERN_REGISTER.matcher(result).replaceAll(REGISTERED);
            result = PATTERN_TRADEMARK.matcher(result).replaceAll(TRADEMARK);
            result = PATTERN_NEWLINE.matcher(result).replaceAll(NEWLINE);
            result = PATTERN_ALL.matcher(result).replaceAll("");
            return result;
        }
        // Null or empty input returns an empty string, so the three written keys always hold a
        // string.
        return "";
    }
}
