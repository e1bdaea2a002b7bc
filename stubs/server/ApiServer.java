/*
 * Stand-in for the app's REST API server (not reachable here). It listens on the loopback address
 * only, takes the app's requests (query and form parameters) and answers with the JSON shapes that
 * the com.velnetro.api.response classes parse. What the app posts is kept in memory and read back:
 *  - v1/config/getV2: the app's configuration (empty) with its timestamp;
 *  - cloud/file/upload (multipart): each "file" part's name comes back in its fileUrl on this server;
 *  - v1/clubs/create, v1/club_name/search: a created club (with the uploaded logo's fileUrl as its
 *    imgPath) is found by a search on its name;
 *  - v1/component/comment/add, v1/component/comment/get: a posted comment comes back in the list.
 *  - v1/activity/create, v1/activity/getList, v1/activity/getMyAct, v1/activity/praise, v1/activity/cancelPraise:
 *    a created activity (open, single-date: subType 1) is listed by interest, type and tag and among the
 *    ones its role started; praise and its cancelling count the caller (by its Authorization) in praiseNum/isPraise.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<Map<String, Object>> clubs = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> activities = new ArrayList<Map<String, Object>>();
    private final Map<Object, Set<String>> activityPraisers = new HashMap<Object, Set<String>>();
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
                case "/v1/activity/create":
                    Map<String, Object> activity = new LinkedHashMap<String, Object>();
                    for (Map.Entry<String, String> p : params.entrySet()) {
                        if (!p.getValue().isEmpty()) {
                            activity.put(p.getKey(), p.getValue());
                        }
                    }
                    activity.put("id", String.valueOf(nextId++));
                    activity.put("activityStatus", 1);
                    activity.put("subType", 1);
                    activity.put("joinNumber", 0);
                    activities.add(0, activity);
                    activityPraisers.put(activity.get("id"), new HashSet<String>());
                    break;
                case "/v1/activity/getList":
                case "/v1/activity/getMyAct":
                    String caller = exchange.getRequestHeaders().getFirst("Authorization");
                    boolean mine = exchange.getRequestURI().getPath().endsWith("getMyAct");
                    String tag = params.getOrDefault("tag", "");
                    List<Map<String, Object>> matched = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> a : activities) {
                        boolean match = same(a, params, "iid") && (mine
                                // 1 发起的；没有报名，参加的 (2) 总是空
                                ? "1".equals(params.get("type")) && same(a, params, "rid")
                                : same(a, params, "activityType") && (tag.isEmpty() || tag.equals("0")
                                        || Arrays.asList(String.valueOf(a.get("tags")).split(",")).contains(tag)));
                        if (match) {
                            Map<String, Object> shown = new LinkedHashMap<String, Object>(a);
                            Set<String> praisers = activityPraisers.get(a.get("id"));
                            shown.put("praiseNum", praisers.size());
                            shown.put("isPraise", praisers.contains(caller));
                            matched.add(shown);
                        }
                    }
                    int size = intParam(params, "pageSize", 10);
                    int from = Math.min(matched.size(), (intParam(params, "pageNum", 1) - 1) * size);
                    answer.put("activityList", matched.subList(from, Math.min(matched.size(), from + size)));
                    answer.put("total_record", matched.size());
                    break;
                case "/v1/activity/praise":
                case "/v1/activity/cancelPraise":
                    Set<String> praisers = activityPraisers.get(params.get("activityId"));
                    String who = exchange.getRequestHeaders().getFirst("Authorization");
                    boolean changed = praisers != null && (exchange.getRequestURI().getPath().endsWith("/praise")
                            ? praisers.add(who) : praisers.remove(who));
                    answer.put("success", changed);
                    break;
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

    /** 没带或为空的条件不筛选 */
    private static boolean same(Map<String, Object> item, Map<String, String> params, String name) {
        String wanted = params.getOrDefault(name, "");
        return wanted.isEmpty() || wanted.equals(String.valueOf(item.get(name)));
    }

    private static int intParam(Map<String, String> params, String name, int absent) {
        String value = params.getOrDefault(name, "");
        return value.isEmpty() ? absent : Integer.parseInt(value);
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
