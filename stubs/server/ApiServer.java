/*
 * Stand-in for the app's REST API server (not reachable here). It listens on the loopback address
 * only, takes the app's requests (query and form parameters) and answers with the JSON shapes that
 * the com.velnetro.api.response classes parse. What the app posts is kept in memory and read back:
 *  - v1/config/getV2: the app's configuration (empty) with its timestamp;
 *  - cloud/file/upload (multipart): each "file" part's name comes back in its fileUrl on this server;
 *  - v1/clubs/create, v1/club_name/search: a created club (with the uploaded logo's fileUrl as its
 *    imgPath) is found by a search on its name;
 *  - v1/component/comment/add, v1/component/comment/get: a posted comment comes back in the list;
 *  - v1/articles/add, v1/articles/listV3: a published article is listed in its module, newest first;
 *  - v1/collect/add, v1/collect/get, v1/collect/del: a user's collects (by token), newest first, until deleted.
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
    private final List<Map<String, Object>> articles = new ArrayList<Map<String, Object>>();
    private final Map<String, List<Map<String, Object>>> collects = new LinkedHashMap<String, List<Map<String, Object>>>();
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
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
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
                case "/v1/articles/add":
                    Map<String, Object> article = new LinkedHashMap<String, Object>();
                    article.put("id", String.valueOf(nextId++));
                    article.put("title", params.get("title"));
                    article.put("artDesc", params.get("content"));
                    String urls = params.getOrDefault("urls", "");
                    if (!urls.isEmpty()) {
                        article.put("thumbnail", urls.split("#")[0]);
                    }
                    article.put("type", 1);
                    article.put("recommendTime", System.currentTimeMillis());
                    article.put("moduleId", params.get("moduleId"));
                    articles.add(0, article);
                    break;
                case "/v1/articles/listV3":
                    List<Map<String, Object>> inModule = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> a : articles) {
                        if (a.get("moduleId").equals(params.get("moduleId"))) {
                            inModule.add(a);
                        }
                    }
                    int size = Integer.parseInt(params.getOrDefault("pageSize", "10"));
                    int from = Math.min(inModule.size(), (Integer.parseInt(params.getOrDefault("pageNo", "1")) - 1) * size);
                    answer.put("articles", inModule.subList(from, Math.min(inModule.size(), from + size)));
                    answer.put("banners", new ArrayList<Object>());
                    break;
                case "/v1/collect/add":
                    List<Map<String, Object>> mine = collects.computeIfAbsent(token, k -> new ArrayList<Map<String, Object>>());
                    mine.removeIf(c -> c.get("uniqKey").equals(params.get("uniqKey")) && String.valueOf(c.get("type")).equals(params.get("type")));
                    Map<String, Object> collect = new LinkedHashMap<String, Object>();
                    collect.put("collectId", nextId++);
                    collect.put("type", Integer.valueOf(params.get("type")));
                    collect.put("uniqKey", params.get("uniqKey"));
                    collect.put("content", params.get("collectContent"));
                    collect.put("collectTime", System.currentTimeMillis());
                    mine.add(0, collect);
                    break;
                case "/v1/collect/get":
                    List<Map<String, Object>> before = new ArrayList<Map<String, Object>>();
                    long time = Long.parseLong(params.getOrDefault("beforeThisTime", String.valueOf(Long.MAX_VALUE)));
                    for (Map<String, Object> c : collects.getOrDefault(token, new ArrayList<Map<String, Object>>())) {
                        if ((Long) c.get("collectTime") < time && before.size() < 20) {
                            before.add(c);
                        }
                    }
                    answer.put("collects", before);
                    break;
                case "/v1/collect/del":
                    collects.getOrDefault(token, new ArrayList<Map<String, Object>>())
                            .removeIf(c -> String.valueOf(c.get("collectId")).equals(params.get("collectId")));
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
