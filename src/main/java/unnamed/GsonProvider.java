/*
 * Shares one default-configured Gson, which AdConfigManager uses to map ad_config.json keys onto
 * its fields by exact name.
 */
package unnamed;

import com.google.gson.Gson;

public class GsonProvider {

    public Gson gson = new Gson();
    public static volatile GsonProvider instance;

    public static GsonProvider getInstance() {
        if (instance == null) {
            synchronized (GsonProvider.class) {
                instance = new GsonProvider();
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
