/*
 * Process-wide static switches; tests reset adsDisabled after each case.
 */
package unnamed;

/**
 * Plain switches, false until the app's code sets them.
 */
public class AppFlags {
    public static boolean adsDisabled;
    public static boolean debug;
}
