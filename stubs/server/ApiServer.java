/*
 * Stand-in for the app's REST API server (not reachable here). It listens on the loopback address
 * only, takes the app's requests (query and form parameters) and answers with the JSON shapes that
 * the com.velnetro.api.response classes parse. What the app posts is kept in memory and read back:
 *  - v1/config/getV2: the app's configuration (empty) with its timestamp;
 *  - cloud/file/upload (multipart): each "file" part's name comes back in its fileUrl on this server;
 *  - v1/clubs/create, v1/club_name/search: a created club (with the uploaded logo's fileUrl as its
 *    imgPath) is found by a search on its name;
 *  - v1/component/comment/add, v1/component/comment/get: a posted comment comes back in the list;
 *  - v1/roles/profile, v1/roles/update_info: roles are kept per login token (Authorization header), a
 *    role is learned from the first request naming it; a nickname held by another role is refused.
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
    private final Map<String, Long> users = new LinkedHashMap<String, Long>();
    private final Map<String, Map<String, Map<String, Object>>> roles = new LinkedHashMap<String, Map<String, Map<String, Object>>>();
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
                case "/v1/roles/profile":
                    Map<String, Object> dynamic = new LinkedHashMap<String, Object>();
                    for (String count : new String[]{"interest_num", "feed_num", "favorite_num", "role_club_Num",
                            "comment_num", "follow_num", "fans_num"}) {
                        dynamic.put(count, 0);
                    }
                    answer.put("roles", role(exchange, params.get("rid")));
                    answer.put("dynamic", dynamic);
                    break;
                case "/v1/roles/update_info":
                    String newNickname = params.getOrDefault("nickname", "");
                    List<Map<String, Object>> updated = new ArrayList<Map<String, Object>>();
                    for (String rid : params.getOrDefault("roleId", "").split(",")) {
                        updated.add(role(exchange, rid));
                    }
                    boolean taken = false;
                    for (Map<String, Map<String, Object>> known : roles.values()) {
                        for (Map<String, Object> r : known.values()) {
                            taken |= !newNickname.isEmpty() && newNickname.equals(r.get("nickname"))
                                    && updated.stream().noneMatch(u -> u == r);
                        }
                    }
                    if (taken) {
                        answer.put("success", false);
                        answer.put("msg", "昵称已被使用");
                        break;
                    }
                    for (Map<String, Object> r : updated) {
                        if (!newNickname.isEmpty()) {
                            r.put("nickname", newNickname);
                        }
                        if (!params.getOrDefault("sex", "").isEmpty()) {
                            r.put("sex", Integer.valueOf(params.get("sex")));
                        }
                        if (!params.getOrDefault("imgPath", "").isEmpty()) {
                            r.put("img_path", params.get("imgPath"));
                        }
                        if (!params.getOrDefault("signature", "").isEmpty()) {
                            r.put("signature", params.get("signature"));
                        } else if ("true".equals(params.get("isClearSignature"))) {
                            r.put("signature", "");
                        }
                    }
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

    /** 请求令牌（登录用户）的角色，第一次提到时记下：性别男、等级 0、头像和昵称为空 */
    private Map<String, Object> role(HttpExchange exchange, String rid) {
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (!users.containsKey(token)) {
            users.put(token, nextId++);
        }
        Map<String, Map<String, Object>> own = roles.computeIfAbsent(token, t -> new LinkedHashMap<String, Map<String, Object>>());
        Map<String, Object> role = own.get(rid);
        if (role == null) {
            role = new LinkedHashMap<String, Object>();
            role.put("id", Long.valueOf(rid));
            role.put("uid", users.get(token));
            role.put("nickname", "");
            role.put("sex", 1);
            role.put("level", 0);
            role.put("img_path", "");
            own.put(rid, role);
        }
        return role;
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
