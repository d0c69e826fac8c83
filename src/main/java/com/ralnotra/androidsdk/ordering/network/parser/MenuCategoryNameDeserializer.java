package com.ralnotra.androidsdk.ordering.network.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategoryName;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Pattern;

public class MenuCategoryNameDeserializer implements JsonDeserializer<List<MenuCategoryName>> {

    /**
     * Each Java literal compiles to a regex matching a literal backslash followed by one letter,
     * for example the two characters \c.
     */
    private static final Pattern PATTERN_COPYRIGHT = Pattern.compile("\\\\c");
    private static final Pattern PATTERN_REGISTER = Pattern.compile("\\\\r");
    private static final Pattern PATTERN_TRADEMARK = Pattern.compile("\\\\t");
    private static final Pattern PATTERN_NEWLINE = Pattern.compile("\\\\n");
    private static final Pattern PATTERN_ALL = Pattern.compile("\\\\[a-z]");

    private static final String COPYRIGHT = "\u00A9";
    private static final String REGISTERED = "\u00AE";
    private static final String TRADEMARK = "\u2122";
    private static final String NEWLINE = "\n";
    private static final String NAME_KEY = "longName";

    @Override
    public List<MenuCategoryName> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // The input must be an array of objects that each hold a string longName; a missing key
        // makes get return null and getAsString throw.
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject object = element.getAsJsonObject();
            String name = format(object.get(NAME_KEY).getAsString());
            object.remove(NAME_KEY);
            object.addProperty(NAME_KEY, name);
        }
        // The modified tree is bound with the caller's type, so the list is built from the
        // formatted names.
        return context.deserialize(json, typeOfT);
    }

    private String format(String string) {
        if (EmptyChecker.isNotEmpty(string)) {
            String result = PATTERN_COPYRIGHT.matcher(string).replaceAll(COPYRIGHT);
            result = PATTERN_REGISTER.matcher(result).replaceAll(REGISTERED);
            result = PATTERN_TRADEMARK.matcher(result).replaceAll(TRADEMARK);
            result = PATTERN_NEWLINE.matcher(result).replaceAll(NEWLINE);
            // This runs last so the four markers are already replaced: A\cB\qC becomes A©B\qC,
            // then A©BC.
            result = PATTERN_ALL.matcher(result).replaceAll("");
            return result;
        }
        // Null or empty names come out as an empty string.
        return "";
    }
}
