/*
 * Stand-in for the app's REST API server (not reachable here). It listens on the loopback address
 * only, takes the app's requests (query and form parameters) and answers with the JSON shapes that
 * the com.velnetro.api.response classes parse. What the app posts is kept in memory and read back:
 *  - v1/config/getV2: the app's configuration (empty) with its timestamp;
 *  - cloud/file/upload (multipart): each "file" part's name comes back in its fileUrl on this server;
 *  - v1/clubs/create, v1/club_name/search: a created club (with the uploaded logo's fileUrl as its
 *    imgPath) is found by a search on its name;
 *  - v1/component/comment/add, v1/component/comment/get: a posted comment comes back in the list.
 *  - v1/users/use_roles/update: the role a token now uses (the sender of its feed comments);
 *  - v1/feed_text/create, v1/feeds/home_timeline: a posted text feed is in the timeline, newest first
 *    (its sender's profile is not kept here: level and sex answer 0);
 *  - v1/feeds/comment, v1/feeds/comments/list: a feed's comments, newest first, ten a page.
 * Any other path answers 404 {"success":false}. Start: java -cp target/classes:<gson jar> server.ApiServer [port]
 * and point the app at it with -Dvelnetro.api.url=http://127.0.0.1:PORT.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<Map<String, Object>> clubs = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
    private final Map<String, Long> rolesByToken = new LinkedHashMap<String, Long>();
    private final List<Map<String, Object>> feeds = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> feedComments = new ArrayList<Map<String, Object>>();
    private long nextId = 1;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        api.start();
        System.out.println("API stand-in on http://127.0.0.1:" + api.getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            parse(body, params);
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", true);
        int status = 200;
        synchronized (this) {
            switch (exchange.getRequestURI().getPath()) {
                case "/v1/config/getV2":
                    answer.put("isUpdate", true);
                    answer.put("timestamp", System.currentTimeMillis());
                    answer.put("confMapJsonStr", "{}");
                    break;
                case "/cloud/file/upload":
                    List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
                    Matcher part = FILE_PART.matcher(body);
                    while (part.find()) {
                        Map<String, Object> file = new LinkedHashMap<String, Object>();
                        long fileId = nextId++;
                        file.put("fileId", fileId);
                        file.put("fileUrl", "http://127.0.0.1:" + getPort() + "/cloud/file/" + fileId + "/" + part.group(1));
                        files.add(file);
                    }
                    answer.put("ret", !files.isEmpty());
                    answer.put("data", files);
                    break;
                case "/v1/clubs/create":
                    Map<String, Object> club = new LinkedHashMap<String, Object>(params);
                    club.put("id", nextId++);
                    club.put("memberNum", 1);
                    club.put("createDate", System.currentTimeMillis());
                    clubs.add(club);
                    break;
                case "/v1/club_name/search":
                    List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
                    String name = params.getOrDefault("clubName", "");
                    String interestId = params.getOrDefault("interestId", "");
                    for (Map<String, Object> c : clubs) {
                        if (String.valueOf(c.get("clubName")).contains(name)
                                && (interestId.isEmpty() || interestId.equals(c.get("interestId")))) {
                            found.add(c);
                        }
                    }
                    answer.put("clubs", found);
                    break;
                case "/v1/component/comment/add":
                    Map<String, Object> comment = new LinkedHashMap<String, Object>(params);
                    long id = nextId++;
                    long now = System.currentTimeMillis();
                    comment.put("id", id);
                    comment.put("ctime", now);
                    comments.add(0, comment);
                    answer.put("id", id);
                    answer.put("timestamp", now);
                    break;
                case "/v1/component/comment/get":
                    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> c : comments) {
                        if (String.valueOf(c.get("iid")).equals(params.get("iid"))
                                && String.valueOf(c.get("keyPoint")).equals(params.get("keyPoint"))) {
                            list.add(c);
                        }
                    }
                    answer.put("comments", list);
                    break;
                case "/v1/users/use_roles/update": {
                    rolesByToken.put(exchange.getRequestHeaders().getFirst("Authorization"), number(params.get("rid")));
                    break;
                }
                case "/v1/feed_text/create": {
                    Map<String, Object> feed = new LinkedHashMap<String, Object>();
                    long feedId = nextId++;
                    boolean inClub = Boolean.parseBoolean(params.get("isBelongClub"));
                    feed.put("feedId", feedId);
                    feed.put("feedType", 1);
                    feed.put("feedContent", gson.toJson(Collections.singletonMap("text", params.get("feedContent"))));
                    feed.put("feedTime", System.currentTimeMillis());
                    feed.put("forwardNum", 0);
                    feed.put("relpyNum", 0);
                    feed.put("praiseNum", 0);
                    feed.put("isPraiseByMe", false);
                    feed.put("senderId", inClub ? rolesByToken.get(exchange.getRequestHeaders().getFirst("Authorization")) : number(params.get("belongId")));
                    feed.put("senderLevel", 0);
                    feed.put("senderSex", 0);
                    feed.put("isBelongClub", inClub);
                    feed.put("feedBelongId", number(params.get("belongId")));
                    feed.put("phoneType", params.get("phoneType"));
                    feeds.add(0, feed);
                    answer.put("feed_id", feedId);
                    break;
                }
                case "/v1/feeds/home_timeline": {
                    List<Map<String, Object>> timeline = new ArrayList<Map<String, Object>>();
                    long since = number(params.get("queryTimestamp"), 0);
                    boolean before = Boolean.parseBoolean(params.get("isBefore"));
                    for (Map<String, Object> f : feeds) {
                        long time = (Long) f.get("feedTime");
                        if ((before ? time < since : time > since) && timeline.size() < number(params.get("number"), 10)) {
                            timeline.add(f);
                        }
                    }
                    answer.put("feeds", timeline);
                    break;
                }
                case "/v1/feeds/comment": {
                    Map<String, Object> commented = null;
                    for (Map<String, Object> f : feeds) {
                        if (f.get("feedId").equals(number(params.get("feedId")))) {
                            commented = f;
                        }
                    }
                    if (commented == null) {
                        answer.put("success", false);
                        answer.put("msg", "no such feed");
                        break;
                    }
                    Map<String, Object> feedComment = new LinkedHashMap<String, Object>();
                    long commentId = nextId++;
                    feedComment.put("feedId", commented.get("feedId"));
                    feedComment.put("comment_id", commentId);
                    feedComment.put("content", params.get("comment"));
                    feedComment.put("action_time", System.currentTimeMillis());
                    feedComment.put("sender_id", rolesByToken.get(exchange.getRequestHeaders().getFirst("Authorization")));
                    feedComment.put("reply_id", number(params.get("replayUserId")));
                    feedComments.add(0, feedComment);
                    commented.put("relpyNum", (Integer) commented.get("relpyNum") + 1);
                    answer.put("comment_id", commentId);
                    answer.put("count", commented.get("relpyNum"));
                    break;
                }
                case "/v1/feeds/comments/list": {
                    List<Map<String, Object>> ofFeed = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> c : feedComments) {
                        if (c.get("feedId").equals(number(params.get("feedId")))) {
                            ofFeed.add(c);
                        }
                    }
                    int first = 10 * (int) number(params.get("pageNo"), 0);
                    answer.put("comments", ofFeed.subList(Math.min(first, ofFeed.size()), Math.min(first + 10, ofFeed.size())));
                    answer.put("has_next", first + 10 < ofFeed.size());
                    break;
                }
                default:
                    status = 404;
                    answer.put("success", false);
                    answer.put("msg", "unknown route");
            }
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Long number(String value) {
        return value == null || value.isEmpty() ? null : Long.valueOf(value);
    }

    private static long number(String value, long otherwise) {
        return value == null || value.isEmpty() ? otherwise : Long.parseLong(value);
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
