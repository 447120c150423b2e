/*
 * The first call creates a random UUID and stores it in the user preferences file; later calls
 * read the same id back.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user id of this install, kept in SharedPreferences.
 */
public class UserManager {

    public static final String PREFS = "user";
    public static final String KEY_USER_ID = "user_id";
    public static volatile UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                instance = new UserManager();
            }
        }
        return instance;
    }

    public String getUserId() {
        SharedPreferences prefs = AppInfo.getInstance().context.getSharedPreferences(PREFS, 0);
        String userId = prefs.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so an immediate second call returns the same id.
            prefs.edit().putString(KEY_USER_ID, userId).apply();
        }
        return userId;
    }
}
