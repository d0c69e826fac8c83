// Stand-in for the campaign content server (config user_interface.campaigns.campaignBaseUrl, read by the
// app's JsonFilesService): the files that the app downloads under /campaigns/COUNTRY/, built from the
// seed's "campaigns": update.json (each file's version and the campaign tab), campaigns/NAME.json (a
// campaign's page), coupons.json and bonusbook_meta.json (the bonus deals), and the tab's icon at
// images/FILE, the coupons' images at images/CAMPAIGN/FILE and their title images at
// images-gma/CAMPAIGN/title_ID.png (title.png) (files of this folder; the app's "@2x" name for a dense
// screen gives the same file). A file's version is a hash of the seed entry that it is built
// from, so the app's stored copy counts as current until the seed changes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Campaigns {

    private final JsonObject seed;

    Campaigns(JsonObject seed) {
        this.seed = seed.getAsJsonObject("campaigns");
    }

    /**
     * The file at the path (/campaigns/COUNTRY/FILE, any country: the seed holds one market's) for the
     * server at this address: a JSON model, or the icon's bytes; null for a file the seed does not hold.
     */
    Object file(String path, String server) throws IOException {
        String[] parts = path.split("/", 4);
        if (parts.length < 4 || !parts[1].equals("campaigns")) {
            return null;
        }
        String file = parts[3];
        JsonObject tab = seed.getAsJsonObject("tabBar");
        if (file.equals("images/" + tab.get("icon").getAsString())) {
            return Files.readAllBytes(Path.of("stubs/backend", tab.get("icon").getAsString()));
        }
        if (file.equals("update.json")) {
            return update(server + "/campaigns/" + parts[2] + "/images/" + tab.get("icon").getAsString());
        }
        if (file.equals("coupons.json")) {
            return coupons(server + "/campaigns/" + parts[2] + "/");
        }
        String campaign = seed.getAsJsonObject("bonusDeals").get("campaign").getAsString();
        String name = file.replace("@2x", "");
        String image = name.startsWith("images/" + campaign + "/") ? name.substring(8 + campaign.length()) : null;
        if (couponImages().contains(image)) {
            return Files.readAllBytes(Path.of("stubs/backend", image));
        }
        for (JsonElement e : seed.getAsJsonObject("bonusDeals").getAsJsonArray("coupons")) {
            if (name.equals("images-gma/" + campaign + "/title_" + e.getAsJsonObject().get("id").getAsLong() + ".png")) {
                return Files.readAllBytes(Path.of("stubs/backend/title.png"));
            }
        }
        if (file.equals("bonusbook_meta.json")) {
            return meta();
        }
        if (file.startsWith("campaigns/") && file.endsWith(".json")) {
            return campaign(file.substring(10, file.length() - 5));
        }
        return null;
    }

    private Map<String, Object> update(String icon) {
        Map<String, Object> versions = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("items")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            versions.put(name, campaign(name).get("version"));
        }
        JsonObject tab = seed.getAsJsonObject("tabBar");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("label", tab.get("label").getAsString());
        item.put("imageURL", icon);
        item.put("selectedImageURL", icon);
        item.put("campaignName", tab.get("campaign").getAsString());
        item.put("criteria", Map.of());
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("campaigns", versions);
        update.put("coupons", coupons("").get("hash"));
        update.put("bonusbook_meta", meta().get("hash"));
        update.put("tabBarItems", List.of(item));
        return update;
    }

    /** The campaign of that name: one page with its headline, text and button; null for none. */
    private Map<String, Object> campaign(String name) {
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("name").getAsString().equals(name)) {
                continue;
            }
            JsonObject button = c.getAsJsonObject("button");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("identifier", name);
            page.put("pageName", name);
            page.put("headline", Map.of("headline", c.get("headline").getAsString()));
            page.put("items", List.of(Map.of("type", "text", "text", Map.of("text", c.get("text").getAsString())),
                    Map.of("type", "button", "text", button.get("text").getAsString(), "url", button.get("link").getAsString())));
            return versioned("version", Map.of("pages", List.of(page)), c);
        }
        return null;
    }

    /** The bonus coupons, their images (thumbnails and detail: the seed's one image) under baseURL's images/CAMPAIGN/. */
    private Map<String, Object> coupons(String baseUrl) {
        JsonObject deals = seed.getAsJsonObject("bonusDeals");
        List<Object> coupons = new ArrayList<>();
        for (JsonElement e : deals.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, String> image = Map.of("name", c.get("image").getAsString());
            coupons.add(Map.of("id", c.get("id").getAsLong(), "campaignId", deals.get("campaign").getAsString(),
                    "description", c.get("description").getAsString(), "size", 0,
                    "allImages", Map.of("gmaThumb", image, "gmaThumbAlternative", image, "gmaDetail", image)));
        }
        return versioned("hash", Map.of("baseURL", baseUrl, "coupons", coupons), deals);
    }

    private List<String> couponImages() {
        List<String> images = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("bonusDeals").getAsJsonArray("coupons")) {
            images.add(e.getAsJsonObject().get("image").getAsString());
        }
        return images;
    }

    private Map<String, Object> meta() {
        JsonElement campaign = seed.getAsJsonObject("bonusDeals").get("campaign");
        return versioned("hash", Map.of("campaignId", campaign.getAsString()), campaign);
    }

    /** The content with its version (under key) added: the hash of the seed entry it is built from. */
    private static Map<String, Object> versioned(String key, Map<String, Object> content, JsonElement source) {
        Map<String, Object> file = new LinkedHashMap<>(content);
        file.put(key, Integer.toHexString(source.toString().hashCode()));
        return file;
    }
}
