/*
 * Stand-in for the app's REST API server (not reachable here). It listens on the loopback address
 * only, takes the app's requests (query and form parameters) and answers with the JSON shapes that
 * the com.velnetro.api.response classes parse. What the app posts is kept in memory and read back:
 *  - v1/config/getV2: the app's configuration (empty) with its timestamp;
 *  - cloud/file/upload (multipart): each "file" part's name comes back in its fileUrl on this server;
 *  - v1/clubs/create, v1/club_name/search: a created club (with the uploaded logo's fileUrl as its
 *    imgPath) is found by a search on its name;
 *  - v1/component/comment/add, v1/component/comment/get: a posted comment comes back in the list;
 *  - v1/rolesV2/create: the posting token gets a role (posted nickname, uid, sex) in each posted world;
 *  - v1/roles_nickname/search: the roles whose nickname holds the posted one (in the posted world);
 *  - v1/friends/apply, v1/friends/accept, v1/friends/all: the token's role in a role's world applies to
 *    it, the token of that role accepts the application (none: errorCode apply_not_found) and then
 *    each is in the other's friends.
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
    /** roles by the token ("Authorization" header) that created them */
    private final Map<String, List<Map<String, Object>>> rolesByToken = new LinkedHashMap<String, List<Map<String, Object>>>();
    /** friend applications (from, to, message) and friendships (rid, friend, add_time: one per side) */
    private final List<Map<String, Object>> applications = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> friendships = new ArrayList<Map<String, Object>>();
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
                case "/v1/rolesV2/create":
                    List<Map<String, Object>> own = rolesByToken.computeIfAbsent(
                            exchange.getRequestHeaders().getFirst("Authorization"), k -> new ArrayList<Map<String, Object>>());
                    List<Map<String, Object>> created = new ArrayList<Map<String, Object>>();
                    for (String iid : params.getOrDefault("interestIds", "").split(",")) {
                        if (!iid.isEmpty()) {
                            Map<String, Object> role = new LinkedHashMap<String, Object>();
                            role.put("id", nextId++);
                            role.put("uid", Long.valueOf(params.get("uid")));
                            role.put("nickname", params.get("nickname"));
                            role.put("sex", params.getOrDefault("sex", "").isEmpty() ? 1 : Integer.parseInt(params.get("sex")));
                            role.put("img_path", params.get("imgPath"));
                            role.put("interest_id", Long.valueOf(iid));
                            own.add(role);
                            created.add(role);
                        }
                    }
                    answer.put("roles_list", created);
                    break;
                case "/v1/roles_nickname/search":
                    List<Map<String, Object>> named = new ArrayList<Map<String, Object>>();
                    String world = params.getOrDefault("interestId", "");
                    for (List<Map<String, Object>> ofToken : rolesByToken.values()) {
                        for (Map<String, Object> r : ofToken) {
                            if (String.valueOf(r.get("nickname")).contains(params.getOrDefault("nickname", ""))
                                    && (world.isEmpty() || world.equals(String.valueOf(r.get("interest_id"))))) {
                                named.add(r);
                            }
                        }
                    }
                    answer.put("roles", named);
                    break;
                case "/v1/friends/apply":
                    Map<String, Object> target = roleById(params.get("applyId"));
                    Map<String, Object> applicant = target == null ? null : tokenRole(exchange, target.get("interest_id"));
                    if (target == null || applicant == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    Map<String, Object> application = new LinkedHashMap<String, Object>();
                    application.put("from", applicant.get("id"));
                    application.put("to", target.get("id"));
                    application.put("message", params.get("message"));
                    applications.add(application);
                    answer.put("isFriend", false);
                    break;
                case "/v1/friends/accept":
                    Map<String, Object> applied = null;
                    for (Map<String, Object> a : applications) {
                        Map<String, Object> to = roleById(String.valueOf(a.get("to")));
                        if (String.valueOf(a.get("from")).equals(params.get("friendsId"))
                                && to == tokenRole(exchange, to.get("interest_id"))) {
                            applied = a;
                        }
                    }
                    if (applied == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "apply_not_found");
                        break;
                    }
                    applications.remove(applied);
                    long addTime = System.currentTimeMillis();
                    for (String[] pair : new String[][]{{"from", "to"}, {"to", "from"}}) {
                        Map<String, Object> friendship = new LinkedHashMap<String, Object>();
                        friendship.put("rid", applied.get(pair[0]));
                        friendship.put("role", roleById(String.valueOf(applied.get(pair[1]))));
                        friendship.put("add_time", addTime);
                        friendship.put("source", 0);
                        friendships.add(friendship);
                    }
                    answer.put("isFriend", true);
                    answer.put("roleFriend", friendships.get(friendships.size() - 1));
                    break;
                case "/v1/friends/all":
                    List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> f : friendships) {
                        if (String.valueOf(f.get("rid")).equals(params.get("rid"))) {
                            friends.add(f);
                        }
                    }
                    answer.put("friends", friends);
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

    /** the role of the request's token in the world interestId */
    private Map<String, Object> tokenRole(HttpExchange exchange, Object interestId) {
        for (Map<String, Object> r : rolesByToken.getOrDefault(exchange.getRequestHeaders().getFirst("Authorization"),
                new ArrayList<Map<String, Object>>())) {
            if (r.get("interest_id").equals(interestId)) {
                return r;
            }
        }
        return null;
    }

    private Map<String, Object> roleById(String id) {
        for (List<Map<String, Object>> ofToken : rolesByToken.values()) {
            for (Map<String, Object> r : ofToken) {
                if (String.valueOf(r.get("id")).equals(id)) {
                    return r;
                }
            }
        }
        return null;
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
