package network;

/**
 * The one setting that points the app's servers elsewhere: with the system property "unfollow.server"
 * (for example http://127.0.0.1:8089) set, every base URL keeps its path and goes to that server instead.
 */
public final class BaseUrls {
    public static final String PROPERTY = "unfollow.server";

    private BaseUrls() {
    }

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        return server + (pathStart < 0 ? "/" : url.substring(pathStart));
    }
}
