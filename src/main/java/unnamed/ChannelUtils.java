/*
 * Reads the channel from the "com.my.channel_id" metadata, falling back to a fixed name when
 * empty.
 */
package unnamed;

public class ChannelUtils {

    public static String getChannel() {
        String channel = AppInfo.getInstance().getMetaData("com.my.channel_id");
        if (StringUtils.isEmpty(channel)) {
            channel = "XIAOMI";
        }
        return channel;
    }
}
