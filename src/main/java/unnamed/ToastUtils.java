/*
 * Shows a short toast through AppInfo's context, so it needs App.onCreate to have run.
 */
package unnamed;

import android.widget.Toast;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(AppInfo.getInstance().context, msg, Toast.LENGTH_SHORT).show();
    }
}
