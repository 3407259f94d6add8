/*
 * Stand-in for Instagram's private API (https://i.instagram.com/api/v1/), which can't be had here: a small
 * working replacement of the endpoints that app.api.InstagramApiInterface names, served on
 * localserver.LocalServer and answered from the data file data.json beside this class (the account, its
 * followers and followings, posts with likers and comments, stories, blocks and the known sessions).
 * Followers, followings and the feed come in pages; follow and unfollow change what it serves next; a user
 * who blocked the account answers 404; a cookie without a known sessionid answers 401. Picture URLs in the
 * data that start with /media/ are served here as small solid-colour PNGs.
 */
package instagramreplacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import localserver.LocalServer;
import network.BaseUrls;

/**
 * Answers the API requests on the shared local server from the parsed data file, but only after
 * the Cookie header's sessionid is found in the data's sessions; any other request gets 401 with
 * status fail. Requests are routed by method and path. A path carrying a user pk goes through the
 * user-path pattern only when that pk is in the data's users. The followings list is the only
 * state that requests change, and handle is synchronized because the server runs exchanges on a
 * thread pool. Pages use max_id as a start index: with a page size of 2 and five entries, max_id 2
 * gives entries 2 and 3 and next_max_id "4".
 */
public final class InstagramReplacement implements HttpHandler {
    private static final Pattern SESSION = Pattern.compile("(?:^|;)\\s*sessionid=([^;]+)");
    private static final Pattern USER_PATH = Pattern.compile("(users|feed/user|friendships|friendships/create|friendships/destroy)/(\\d+)/(.*)");

    private final JsonObject data;
    private final long account;
    private final int pageSize;
    private final Set<String> sessions = new HashSet<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final List<Long> followers;
    private final List<Long> followings;
    private final Set<Long> blockedBy = new HashSet<>();

    private InstagramReplacement(JsonObject data) {
        this.data = data;
        account = data.get("account").getAsLong();
        pageSize = data.get("page_size").getAsInt();
        for (JsonElement session : data.getAsJsonArray("sessions")) sessions.add(session.getAsString());
        for (JsonElement user : data.getAsJsonArray("users")) users.put(user.getAsJsonObject().get("pk").getAsLong(), user.getAsJsonObject());
        followers = pks(data.getAsJsonArray("followers"));
        followings = pks(data.getAsJsonArray("followings"));
        blockedBy.addAll(pks(data.getAsJsonArray("blocked_by")));
    }

    /** Serves the API with a fresh copy of the data file (earlier follows and unfollows forgotten); returns the base URL. */
    public static String start() {
        try (Reader reader = new InputStreamReader(InstagramReplacement.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            LocalServer.handle("/api/v1/", new InstagramReplacement(JsonParser.parseReader(reader).getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException("data.json", e);
        }
        LocalServer.handle("/media/", InstagramReplacement::media);
        return System.getProperty(BaseUrls.PROPERTY);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
        String maxId = query(exchange, "max_id");
        boolean post = "POST".equals(exchange.getRequestMethod());
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher session = SESSION.matcher(cookie == null ? "" : cookie);
        if (!session.find() || !sessions.contains(session.group(1))) {
            send(exchange, 401, fail("login_required"));
            return;
        }
        Matcher userPath = USER_PATH.matcher(path);
        if (!post && path.equals("accounts/current_user/")) {
            send(exchange, 200, ok("user", user(account)));
        } else if (!post && path.equals("users/blocked_list/")) {
            JsonArray list = new JsonArray();
            for (JsonElement block : data.getAsJsonArray("blocks")) {
                JsonObject user = user(block.getAsJsonObject().get("user_id").getAsLong());
                JsonObject blocked = new JsonObject();
                blocked.add("user_id", user.get("pk"));
                blocked.add("username", user.get("username"));
                blocked.add("full_name", user.get("full_name"));
                blocked.add("profile_pic_url", user.get("profile_pic_url"));
                blocked.add("block_at", block.getAsJsonObject().get("block_at"));
                list.add(blocked);
            }
            JsonObject answer = ok("blocked_list", list);
            answer.addProperty("page_size", list.size());
            send(exchange, 200, answer);
        } else if (!post && path.equals("feed/reels_tray/")) {
            JsonArray tray = new JsonArray();
            for (JsonElement story : data.getAsJsonArray("stories")) tray.add(reel(story.getAsJsonObject()));
            send(exchange, 200, ok("tray", tray));
        } else if (userPath.matches() && users.containsKey(Long.parseLong(userPath.group(2)))) {
            long pk = Long.parseLong(userPath.group(2));
            String kind = userPath.group(1) + "/" + userPath.group(3);
            if (blockedBy.contains(pk)) {
                send(exchange, 404, fail("User not found"));
            } else if (!post && kind.equals("users/info/")) {
                send(exchange, 200, ok("user", user(pk)));
            } else if (!post && kind.equals("feed/user/")) {
                send(exchange, 200, feed(pk, maxId));
            } else if (!post && kind.equals("feed/user/reel_media/")) {
                JsonObject story = new JsonObject();
                story.addProperty("user", pk);
                story.add("items", new JsonArray());
                for (JsonElement each : data.getAsJsonArray("stories")) {
                    if (each.getAsJsonObject().get("user").getAsLong() == pk) story = each.getAsJsonObject();
                }
                send(exchange, 200, reel(story));
            } else if (!post && (kind.equals("friendships/followers/") || kind.equals("friendships/following/"))) {
                // Unlike Instagram, which lists other public users' followers and followings, this
                // stub gives every user but the account an empty list.
                List<Long> list = pk != account ? new ArrayList<>() : kind.endsWith("followers/") ? followers : followings;
                int from = maxId == null ? 0 : Integer.parseInt(maxId);
                int to = Math.min(from + pageSize, list.size());
                JsonArray page = new JsonArray();
                for (long each : list.subList(Math.min(from, to), to)) page.add(user(each));
                JsonObject answer = ok("users", page);
                answer.add("next_max_id", to < list.size() ? new JsonPrimitive(String.valueOf(to)) : JsonNull.INSTANCE);
                send(exchange, 200, answer);
            } else if (post && (kind.equals("friendships/create/") || kind.equals("friendships/destroy/"))) {
                boolean previous = followings.contains(pk);
                followings.remove(pk);
                if (kind.startsWith("friendships/create")) followings.add(pk);
                JsonObject status = new JsonObject();
                status.addProperty("following", followings.contains(pk));
                status.addProperty("followed_by", followers.contains(pk));
                for (String flag : new String[]{"blocking", "muting", "incoming_request", "outgoing_request", "is_bestie", "is_restricted"}) {
                    status.addProperty(flag, false);
                }
                status.add("is_private", users.get(pk).get("is_private"));
                JsonObject answer = ok("friendship_status", status);
                answer.addProperty("previous_following", previous);
                send(exchange, 200, answer);
            } else {
                send(exchange, 404, fail("not found"));
            }
        } else {
            send(exchange, 404, fail("not found"));
        }
    }

    /** The user's profile; the account's counts follow its lists and posts. */
    private JsonObject user(long pk) {
        JsonObject user = users.get(pk).deepCopy();
        if (pk == account) {
            user.addProperty("follower_count", followers.size());
            user.addProperty("following_count", followings.size());
            user.addProperty("media_count", data.getAsJsonArray("posts").size());
        }
        return user;
    }

    /** One page of the account's posts (other users have none), newest first as the data file lists them. */
    private JsonObject feed(long pk, String maxId) {
        // Unlike Instagram, which serves other public users' posts, this stub gives every user but
        // the account an empty feed.
        JsonArray posts = pk == account ? data.getAsJsonArray("posts") : new JsonArray();
        int from = maxId == null ? 0 : Integer.parseInt(maxId);
        int to = Math.min(from + pageSize, posts.size());
        JsonArray items = new JsonArray();
        for (int i = Math.min(from, to); i < to; i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("pk", post.get("pk"));
            item.add("taken_at", post.get("taken_at"));
            item.add("media_type", post.get("media_type"));
            item.add("image_versions2", images(post.get("image").getAsString()));
            JsonArray likers = new JsonArray();
            for (long liker : pks(post.getAsJsonArray("likers"))) likers.add(user(liker));
            JsonArray comments = new JsonArray();
            for (JsonElement each : post.getAsJsonArray("comments")) {
                JsonObject comment = each.getAsJsonObject().deepCopy();
                comment.add("user", user(comment.get("user_id").getAsLong()));
                comments.add(comment);
            }
            item.addProperty("like_count", likers.size());
            item.addProperty("comment_count", comments.size());
            item.add("facepile_top_likers", likers);
            item.add("preview_comments", comments);
            items.add(item);
        }
        JsonObject feed = ok("items", items);
        feed.addProperty("num_results", items.size());
        feed.addProperty("more_available", to < posts.size());
        feed.add("next_max_id", to < posts.size() ? new JsonPrimitive(String.valueOf(to)) : JsonNull.INSTANCE);
        feed.addProperty("auto_load_more_enabled", true);
        return feed;
    }

    /** A user's stories as a tray entry: images, and for a video item its video version too. */
    private JsonObject reel(JsonObject story) {
        long pk = story.get("user").getAsLong();
        JsonObject reel = new JsonObject();
        reel.addProperty("id", String.valueOf(pk));
        reel.add("user", user(pk));
        JsonArray items = new JsonArray();
        for (JsonElement each : story.getAsJsonArray("items")) {
            JsonObject source = each.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("taken_at", source.get("taken_at"));
            item.add("pk", source.get("pk"));
            item.add("image_versions2", images(source.get("image").getAsString()));
            if (source.has("video")) {
                JsonObject video = new JsonObject();
                video.addProperty("type", 101);
                video.addProperty("width", 720);
                video.addProperty("height", 1280);
                video.add("url", source.get("video"));
                video.add("id", source.get("pk"));
                JsonArray videos = new JsonArray();
                videos.add(video);
                item.add("video_versions", videos);
            }
            items.add(item);
        }
        reel.add("items", items);
        reel.addProperty("reel_type", "user_reel");
        return reel;
    }

    /** Two candidates of one picture, large and small. */
    private static JsonObject images(String url) {
        JsonArray candidates = new JsonArray();
        for (int size : new int[]{1080, 320}) {
            JsonObject candidate = new JsonObject();
            candidate.addProperty("width", size);
            candidate.addProperty("height", size);
            candidate.addProperty("url", url + "?size=" + size);
            candidate.addProperty("scans_profile", "e15");
            candidate.add("estimated_scans_sizes", new JsonArray());
            candidates.add(candidate);
        }
        JsonObject images = new JsonObject();
        images.add("candidates", candidates);
        return images;
    }

    private static List<Long> pks(JsonArray array) {
        List<Long> pks = new ArrayList<>();
        for (JsonElement pk : array) pks.add(pk.getAsLong());
        return pks;
    }

    private static JsonObject ok(String name, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(name, value);
        answer.addProperty("status", "ok");
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("status", "fail");
        return answer;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** Writes the answer, with the data's /media/ paths made absolute on this server. */
    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        String server = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
        byte[] body = answer.toString().replace("\"/media/", "\"" + server + "/media/").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small PNG of one colour picked from the picture's name; anything else under /media/ is 404. */
    private static void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.endsWith(".png")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
