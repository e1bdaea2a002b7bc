/*
 * Stand-in for the app's REST API server (not reachable here). It listens on the loopback address
 * only, takes the app's requests (query and form parameters) and answers with the JSON shapes that
 * the com.velnetro.api.response classes parse. What the app posts is kept in memory and read back:
 *  - v1/config/getV2: the app's configuration (empty) with its timestamp;
 *  - cloud/file/upload (multipart): each "file" part's name comes back in its fileUrl on this server;
 *    one posted into a folder of its role (rid, folderId) is kept there;
 *  - cloud/user/get, cloud/folder/get, cloud/file/del: a role's folders (photos 1, videos 2, made on first use)
 *    with their file counts and the space used; a folder's files, newest first, until deleted;
 *  - v1/clubs/create, v1/club_name/search: a created club (with the uploaded logo's fileUrl as its
 *    imgPath) is found by a search on its name;
 *  - v1/component/comment/add, v1/component/comment/get: a posted comment comes back in the list;
 *  - v1/registerV2/create_user, v1/registerV2/login: a new account (posted fields) gets a uid and a token,
 *    a taken one login_name_not_unique; it logs in with the (encrypted) password it was registered with and
 *    its roles; an unknown account answers errorCode 5 "账号不存在", a wrong password answers 401;
 *  - v1/interestV2/home, v1/interest/search, v1/interest/recommendlist: the worlds of the fixed catalogue INTERESTS;
 *  - v1/rolesV2/create: the token's user gets a role in each posted world; the new roles come back.
 *  - v1/roles/profile, v1/roles/update_info: roles are kept per login token (Authorization header), a
 *    role is learned from the first request naming it; a nickname held by another role is refused.
 *  - v1/roles_nickname/search: the roles whose nickname holds the posted one (in the posted world);
 *  - v1/friends/apply, v1/friends/accept, v1/friends/all: the token's role in a role's world applies to
 *    it, the token of that role accepts the application (none: errorCode apply_not_found) and then
 *    each is in the other's friends; the applied-to user is pushed the application (30001), the applicant a
 *    refresh of its friends (30012).
 *  - v1/friends/destroy: the token's role and the role friendsId are no longer friends; the other user is
 *    pushed a refresh of its friends (30012).
 *  - v1/friendships/create, batch_create, destroy, follow/list, followers/list, v1/roles/recommend/list: the token's role
 *    follows roles (of its world) until it unfollows them; a role's follows and fans, newest first (older than
 *    queryTimestamp, number a page); the roles of a world that the token's role does not follow are recommended.
 *    v1/roles/profile answers another user's role with is_friend, is_follow, is_follower for the token's role, and
 *    counts a role's follows and fans (follow_num, fans_num).
 *  - v1/role/group/create, destroy, query, select: the group chats (cid) that the role a token uses saved to its contacts;
 *    query and select name the role by nickname; a group's names and logo come from the chat gateway (groupChannel),
 *    one the role has left is not listed.
 *  - v1/activity/create, v1/activity/getList, v1/activity/getMyAct, v1/activity/praise, v1/activity/cancelPraise:
 *    a created activity (open, single-date: subType 1) is listed by interest, type and tag and among the
 *    ones its role started; praise and its cancelling count the caller (by its Authorization) in praiseNum/isPraise.
 *  - v1/articles/add, v1/articles/listV3: a published article is listed in its module, newest first;
 *  - v1/collect/add, v1/collect/get, v1/collect/del: a user's collects (by token), newest first, until deleted.
 *  - v1/users/use_roles/update: the role a token now uses (the sender of its feed comments);
 *  - v1/feed_text/create, v1/feeds/home_timeline: a posted text feed is in the timeline, newest first
 *    (its sender's profile is not kept here: level and sex answer 0);
 *  - v1/feeds/comment, v1/feeds/comments/list: a feed's comments, newest first, ten a page.
 *  - v1/lbs/pigeons/create, v1/lbs/pigeons/all, v1/lbs/pigeons/destroy: a token's bird messages (sent by the role
 *    it uses, living intervalDay days), newest first, until recalled or expired;
 *  - v1/lbs/nearby_pigeons/list: the living bird messages within PIGEON_RANGE metres of lat/lng, nearest first.
 *  - v1/clubs/profile: a club with the caller's place in it (useRoleClubRole 1 creator, 3 member, 4 none) and its members;
 *  - v1/clubs/members/apply, v1/clubs/members/accept: the token's role in the club's world applies, the creator's
 *    token accepts it (none: errorCode apply_not_found), then it is a member (its creator is one from clubs/create);
 *  - v1/clubs/members, v1/roles/club/list: a club's members (by nickname), a role's clubs, in the order they joined;
 *  - v1/clubs/members/leave: a member (not the creator) leaves the club.
 *  - v1/forgetV2/send_code, v1/password_forget/update: a 4-digit code is kept for the account (no SMS here:
 *    tests read it with getSentCode); the update with that code sets the account's (encrypted) password.
 *  - v1/users/contacts/upload, v1/users/contacts/list: a user's phone book (mobiles with their names, the last upload);
 *    the accounts registered with those numbers (login name) come back with their role in the caller's world.
 *  - v1/roles/mobile_invite: the SMS invitations (mobiles, invitePower) that the role a token uses sent are kept
 *    (nothing reads them back here); a number that is not a mobile answers errorCode mobile_invalid.
 *  - v1/lbs/nearby_users/create, v1/lbs/nearby_users/list, v1/lbs/nearby_users/destroy: the position of the role a token
 *    uses (listing leaves it too: the app marks its footprint on opening the list), the other roles within NEARBY_RANGE
 *    metres (sex 1/2: men/women only), nearest first, until the role clears it.
 *  - cloud/online/online.create, online.finished, online.list, online.enter: a live room (the posted roomNo of an
 *    offline live, else a new one) is live until finished; its uploads (roomNo, sourceType 6 cover, 7 TS part with
 *    playTime) set its cover and length; rooms are listed by world, newest first, ten a page; entering counts a view.
 *  - ride/data/upload (multipart, with the route "file"), ride/data/get, ride/enter: an uploaded ride is listed
 *    for its rid, newest first, and counted in the rid's totals of the week (type 1), month (2) or year (3)
 *    with its ranks among the roles of its world (0: no ride).
 *  - v1/goods/list, v1/order/create: the goods of the fixed catalogue GOODS (by goodsType); an order for one is kept
 *    unpaid for the token (Alipay's notice of payment never reaches here); paid passports count in surplusNum.
 * Started with the chat gateway stand-in (setGateway), what the real server pushes to a user as a system
 * message (syscode and arguments) is handed on to the gateway for that user (push).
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
import java.util.Collections;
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
    /** accounts by login name: the posted fields with uid and token */
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
    /** roles by uid */
    private final Map<Object, List<Map<String, Object>>> roles = new LinkedHashMap<Object, List<Map<String, Object>>>();
    /** uids of login tokens that no registered account holds (a user who logged in elsewhere) */
    private final Map<String, Long> tokenUids = new LinkedHashMap<String, Long>();
    /** friend applications (from, to, message) and friendships (rid, friend, add_time: one per side) */
    private final List<Map<String, Object>> applications = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> friendships = new ArrayList<Map<String, Object>>();
    /** follows: the role rid follows the role to since add_time */
    private final List<Map<String, Object>> follows = new ArrayList<Map<String, Object>>();
    /** group chats saved to a role's contacts (id, rid, cid) */
    private final List<Map<String, Object>> groupSaved = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> activities = new ArrayList<Map<String, Object>>();
    private final Map<Object, Set<String>> activityPraisers = new HashMap<Object, Set<String>>();
    private final List<Map<String, Object>> articles = new ArrayList<Map<String, Object>>();
    private final Map<String, List<Map<String, Object>>> collects = new LinkedHashMap<String, List<Map<String, Object>>>();
    private final Map<String, Long> rolesByToken = new LinkedHashMap<String, Long>();
    private final List<Map<String, Object>> feeds = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> feedComments = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> pigeons = new ArrayList<Map<String, Object>>();
    /** how far (metres) a bird message is seen as nearby */
    private static final double PIGEON_RANGE = 5000;
    /** club members (cid, rid, role, clubRole, addTime) and applications to join (cid, rid) */
    private final List<Map<String, Object>> clubMembers = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> clubApplications = new ArrayList<Map<String, Object>>();
    /** the last verify code sent to each login name, until a password update uses it */
    private final Map<String, String> sentCodes = new LinkedHashMap<String, String>();
    /** cloud folders by role id, and the files kept in them (the file as answered, its role, user and size) */
    private final Map<Long, List<Map<String, Object>>> cloudFolders = new LinkedHashMap<Long, List<Map<String, Object>>>();
    private final List<Map<String, Object>> cloudFiles = new ArrayList<Map<String, Object>>();
    private static final long CLOUD_SPACE = 1L << 30;
    private static final Pattern PART_HEAD = Pattern.compile("Content-Disposition: form-data; name=\"([^\"]*)\""
            + "(?:; filename=\"([^\"]*)\")?\r\n(?:Content-Type: [^\r\n]*\r\n)?(?:Content-Length: (\\d+)\r\n)?\r\n");
    /** each user's uploaded phone book (by uid): mobile to the name it has there */
    private final Map<Object, Map<String, String>> phoneBooks = new LinkedHashMap<Object, Map<String, String>>();
    /** SMS invitations sent (rid, mobile, invitePower, time) */
    private final List<Map<String, Object>> phoneInvites = new ArrayList<Map<String, Object>>();
    /** the last position (rid, lat, lng, time) each role left in "nearby people", by rid */
    private final Map<Long, Map<String, Object>> nearbyUsers = new LinkedHashMap<Long, Map<String, Object>>();
    /** how far (metres) another user is listed as nearby */
    private static final double NEARBY_RANGE = 5000;
    /** live rooms (the Video shape the app reads) in the order they were created */
    private final List<Map<String, Object>> liveRooms = new ArrayList<Map<String, Object>>();
    private static final Pattern FORM_FIELD = Pattern.compile("name=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)");
    /** uploaded rides: the posted fields (numbers) with rid and iid */
    private final List<Map<String, Object>> rides = new ArrayList<Map<String, Object>>();
    private long nextId = 1;
    /** the chat gateway stand-in that system messages go through (null: none started with this server) */
    private ChatGatewayServer gateway;
    /** orders by login token: order_id, goods_id, paid (only Alipay's notice to the server would set it) */
    private final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<String, List<Map<String, Object>>>();
    /** the goods this server sells (its own catalogue, the app only reads it); passports: how many a goods holds */
    private static final List<Map<String, Object>> GOODS = new ArrayList<Map<String, Object>>();

    static {
        goods(1, 1, "1个通行证", 6.0, "", 1);
        goods(2, 1, "3个通行证", 15.0, "省3元", 3);
        goods(3, 2, "1G云存储空间", 10.0, "", 0);
    }

    private static void goods(long id, int type, String name, double price, String desc, int passports) {
        Map<String, Object> goods = new LinkedHashMap<String, Object>();
        goods.put("goods_id", id);
        goods.put("goods_type", type);
        goods.put("goods_name", name);
        goods.put("goods_price", price);
        goods.put("goods_desc", desc);
        goods.put("passports", passports);
        GOODS.add(goods);
    }

    /** the worlds this server offers (its own catalogue, the app only reads it) */
    private static final List<Map<String, Object>> INTERESTS = new ArrayList<Map<String, Object>>();

    static {
        interest(3, "骑行", 1, "运动");
        interest(4, "跑步", 1, "运动");
        interest(5, "登山", 1, "运动");
        interest(6, "摄影", 2, "文艺");
    }

    private static void interest(long id, String name, int type, String typeName) {
        Map<String, Object> module = new LinkedHashMap<String, Object>();
        module.put("moduleId", 1);
        module.put("moduleName", "资讯");
        module.put("moduleType", 1);
        Map<String, Object> interest = new LinkedHashMap<String, Object>();
        interest.put("interest_id", id);
        interest.put("interest_name", name);
        interest.put("type", type);
        interest.put("type_name", typeName);
        interest.put("operate_type", 0);
        interest.put("through_show_type", 0);
        interest.put("through_time_out", 0);
        interest.put("modules", List.of(module));
        INTERESTS.add(interest);
    }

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

    /** started together: the system messages of this server reach users through the gateway */
    public void setGateway(ChatGatewayServer gateway) {
        this.gateway = gateway;
    }

    /** a system message (syscode, arguments) for the user uid, through the gateway when one is set */
    private void push(Object uid, int syscode, Map<String, Object> arguments) {
        if (gateway != null) {
            Map<String, Object> content = new LinkedHashMap<String, Object>();
            content.put("syscode", syscode);
            content.put("arguments", arguments);
            gateway.pushSystem(String.valueOf(uid), gson.toJson(content));
        }
    }

    /** the verify code last sent to a login name (the user would read it from the SMS; tests only) */
    public synchronized String getSentCode(String loginName) {
        return sentCodes.get(loginName);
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
                case "/cloud/file/upload": {
                    List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
                    Map<String, String> form = new LinkedHashMap<String, String>();
                    List<String> sizes = new ArrayList<String>();
                    Matcher head = PART_HEAD.matcher(body);
                    while (head.find()) {
                        int end = body.indexOf("\r\n--", head.end());
                        if (head.group(2) == null) {
                            form.put(head.group(1), body.substring(head.end(), end));
                        } else if (head.group(1).equals("file")) {
                            sizes.add(head.group(3) != null ? head.group(3) : String.valueOf(end - head.end()));
                        }
                    }
                    Long uploadRid = number(form.get("rid"));
                    Map<String, Object> into = null;
                    for (Map<String, Object> folder : cloudFolders.getOrDefault(uploadRid, new ArrayList<Map<String, Object>>())) {
                        if (String.valueOf(folder.get("folderId")).equals(form.get("folderId"))) {
                            into = folder;
                        }
                    }
                    Matcher part = FILE_PART.matcher(body);
                    while (part.find()) {
                        Map<String, Object> file = new LinkedHashMap<String, Object>();
                        long fileId = nextId++;
                        file.put("fileId", fileId);
                        file.put("fileUrl", "http://127.0.0.1:" + getPort() + "/cloud/file/" + fileId + "/" + part.group(1));
                        if (into != null) {
                            file.put("folderId", into.get("folderId"));
                            file.put("createUserId", uploadRid);
                            file.put("ts", System.currentTimeMillis());
                            Map<String, Object> kept = new LinkedHashMap<String, Object>();
                            kept.put("file", file);
                            kept.put("rid", uploadRid);
                            kept.put("uid", form.get("uid"));
                            kept.put("size", Long.valueOf(sizes.get(files.size())));
                            cloudFiles.add(0, kept);
                        }
                        files.add(file);
                    }
                    answer.put("ret", !files.isEmpty());
                    answer.put("data", files);
                    liveUpload(body, files);
                    break;
                }
                case "/cloud/user/get": {
                    Long spaceRid = number(params.get("rid"));
                    List<Map<String, Object>> roleFolders = cloudFolders(spaceRid);
                    long roleUsed = 0;
                    long userUsed = 0;
                    for (Map<String, Object> kept : cloudFiles) {
                        roleUsed += spaceRid.equals(kept.get("rid")) ? (Long) kept.get("size") : 0;
                        userUsed += String.valueOf(kept.get("uid")).equals(params.get("uid")) ? (Long) kept.get("size") : 0;
                    }
                    Map<String, Object> space = new LinkedHashMap<String, Object>();
                    space.put("folderList", roleFolders);
                    space.put("totalSpace", CLOUD_SPACE);
                    space.put("usedSpace", roleUsed);
                    space.put("totalUsedSpace", userUsed);
                    space.put("userState", 0);
                    answer.put("ret", true);
                    answer.put("data", space);
                    break;
                }
                case "/cloud/folder/get": {
                    List<Map<String, Object>> inFolder = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> kept : cloudFiles) {
                        Map<String, Object> file = (Map<String, Object>) kept.get("file");
                        if (kept.get("rid").equals(number(params.get("rid"))) && String.valueOf(file.get("folderId")).equals(params.get("folderId"))) {
                            inFolder.add(file);
                        }
                    }
                    int perPage = intParam(params, "pageFileNum", 20);
                    int firstFile = Math.min(inFolder.size(), (intParam(params, "pageNo", 1) - 1) * perPage);
                    answer.put("ret", true);
                    answer.put("data", inFolder.subList(firstFile, Math.min(inFolder.size(), firstFile + perPage)));
                    break;
                }
                case "/cloud/file/del": {
                    List<String> fileIds = Arrays.asList(params.getOrDefault("fileIds", "").split(","));
                    answer.put("ret", cloudFiles.removeIf(kept -> kept.get("rid").equals(number(params.get("rid")))
                            && String.valueOf(((Map<String, Object>) kept.get("file")).get("folderId")).equals(params.get("folderId"))
                            && fileIds.contains(String.valueOf(((Map<String, Object>) kept.get("file")).get("fileId")))));
                    break;
                }
                case "/v1/clubs/create":
                    Map<String, Object> club = new LinkedHashMap<String, Object>(params);
                    club.put("id", nextId++);
                    club.put("memberNum", 1);
                    club.put("createDate", System.currentTimeMillis());
                    clubs.add(club);
                    Map<String, Object> founder = tokenRole(exchange, params.get("interestId"));
                    if (founder != null) {
                        joinClub(club, founder, 1);
                    }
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
                case "/v1/registerV2/create_user":
                    String loginName = params.getOrDefault("loginName", "");
                    if (loginName.isEmpty() || users.containsKey(loginName)) {
                        answer.put("success", false);
                        answer.put("errorCode", loginName.isEmpty() ? "login_name_empty" : "login_name_not_unique");
                        break;
                    }
                    Map<String, Object> user = new LinkedHashMap<String, Object>(params);
                    user.put("uid", nextId++);
                    user.put("token", "token-" + user.get("uid") + "-" + System.nanoTime());
                    users.put(loginName, user);
                    answer.put("uid", user.get("uid"));
                    answer.put("token", user.get("token"));
                    answer.put("login_name", loginName);
                    break;
                case "/v1/registerV2/login":
                    Map<String, Object> account = users.get(params.get("loginName"));
                    if (account == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "5");
                        answer.put("subMsg", "账号不存在");
                    } else if (!account.get("password").equals(params.get("passWord"))) {
                        status = 401;
                        answer.put("success", false);
                        answer.put("msg", "wrong password");
                    } else {
                        account.put("token", "token-" + account.get("uid") + "-" + System.nanoTime());
                        answer.put("uid", account.get("uid"));
                        answer.put("access_token", account.get("token"));
                        answer.put("roles", roles.getOrDefault(account.get("uid"), new ArrayList<Map<String, Object>>()));
                    }
                    break;
                case "/v1/interestV2/home":
                    answer.put("interests", INTERESTS);
                    answer.put("surplusNum", passportsOf(token));
                    break;
                case "/v1/interest/search":
                case "/v1/interest/recommendlist":
                    List<Map<String, Object>> worlds = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> i : INTERESTS) {
                        if (String.valueOf(i.get("interest_name")).contains(params.getOrDefault("query", ""))
                                && String.valueOf(i.get("type")).equals(params.getOrDefault("typeId", String.valueOf(i.get("type"))))) {
                            worlds.add(i);
                        }
                    }
                    answer.put("interests", worlds);
                    break;
                case "/v1/rolesV2/create":
                    Object ownerUid = uidOf(exchange, params);
                    List<Map<String, Object>> own = roles.computeIfAbsent(ownerUid, k -> new ArrayList<Map<String, Object>>());
                    List<Map<String, Object>> created = new ArrayList<Map<String, Object>>();
                    for (String iid : params.getOrDefault("interestIds", "").split(",")) {
                        for (Map<String, Object> i : INTERESTS) {
                            if (String.valueOf(i.get("interest_id")).equals(iid)) {
                                Map<String, Object> role = new LinkedHashMap<String, Object>();
                                role.put("id", nextId++);
                                role.put("uid", ownerUid);
                                role.put("nickname", params.get("nickname"));
                                role.put("sex", params.getOrDefault("sex", "").isEmpty() ? 1 : Integer.parseInt(params.get("sex")));
                                role.put("level", 0);
                                role.put("img_path", params.get("imgPath"));
                                role.put("interest_id", i.get("interest_id"));
                                role.put("interest_name", i.get("interest_name"));
                                role.put("interest", i);
                                own.add(role);
                                created.add(role);
                            }
                        }
                    }
                    List<Map<String, Object>> avatars = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> r : own) {
                        Map<String, Object> avatar = new LinkedHashMap<String, Object>();
                        avatar.put("id", r.get("id"));
                        avatar.put("uid", r.get("uid"));
                        avatar.put("interestId", r.get("interest_id"));
                        avatar.put("nickname", r.get("nickname"));
                        avatar.put("imgPath", r.get("img_path"));
                        avatars.add(avatar);
                    }
                    answer.put("success", !created.isEmpty());
                    answer.put("roles_list", created);
                    answer.put("avatars", avatars);
                    break;
                case "/v1/roles/profile":
                    Map<String, Object> dynamic = new LinkedHashMap<String, Object>();
                    for (String count : new String[]{"interest_num", "feed_num", "favorite_num", "role_club_Num",
                            "comment_num", "follow_num", "fans_num"}) {
                        dynamic.put(count, 0);
                    }
                    Map<String, Object> profileRole = roleById(params.get("rid"));
                    if (profileRole == null || profileRole.get("uid").equals(uidOf(exchange, params))) {
                        profileRole = role(exchange, params.get("rid"));
                    } else {
                        Map<String, Object> viewing = tokenRole(exchange, profileRole.get("interest_id"));
                        profileRole = new LinkedHashMap<String, Object>(profileRole);
                        profileRole.put("is_friend", viewing != null && followFriends(viewing.get("id"), profileRole.get("id")));
                        profileRole.put("is_follow", viewing != null && followOf(viewing.get("id"), profileRole.get("id")) != null);
                        profileRole.put("is_follower", viewing != null && followOf(profileRole.get("id"), viewing.get("id")) != null);
                    }
                    for (Map<String, Object> f : follows) {
                        dynamic.put("follow_num", (Integer) dynamic.get("follow_num") + (f.get("rid").equals(profileRole.get("id")) ? 1 : 0));
                        dynamic.put("fans_num", (Integer) dynamic.get("fans_num") + (f.get("to").equals(profileRole.get("id")) ? 1 : 0));
                    }
                    answer.put("roles", profileRole);
                    answer.put("dynamic", dynamic);
                    break;
                case "/v1/roles/update_info":
                    String newNickname = params.getOrDefault("nickname", "");
                    List<Map<String, Object>> updated = new ArrayList<Map<String, Object>>();
                    for (String rid : params.getOrDefault("roleId", "").split(",")) {
                        updated.add(role(exchange, rid));
                    }
                    boolean taken = false;
                    for (List<Map<String, Object>> known : roles.values()) {
                        for (Map<String, Object> r : known) {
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
                case "/v1/roles_nickname/search":
                    List<Map<String, Object>> named = new ArrayList<Map<String, Object>>();
                    String world = params.getOrDefault("interestId", "");
                    for (List<Map<String, Object>> ofToken : roles.values()) {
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
                    Map<String, Object> applyFriend = new LinkedHashMap<String, Object>();
                    applyFriend.put("uid", applicant.get("uid"));
                    applyFriend.put("rid", applicant.get("id"));
                    applyFriend.put("toRid", target.get("id"));
                    applyFriend.put("nickname", applicant.get("nickname"));
                    applyFriend.put("headImg", applicant.get("img_path"));
                    applyFriend.put("sex", applicant.get("sex"));
                    applyFriend.put("level", applicant.getOrDefault("level", 0));
                    applyFriend.put("message", params.get("message"));
                    push(target.get("uid"), 30001, Collections.singletonMap("applyFriend", applyFriend));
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
                    push(roleById(String.valueOf(applied.get("from"))).get("uid"), 30012,
                            Collections.singletonMap("refreshFriendList", Collections.singletonMap("rid", applied.get("from"))));
                    break;
                case "/v1/friends/destroy": {
                    Map<String, Object> unfriended = roleById(params.get("friendsId"));
                    Map<String, Object> unfriending = unfriended == null ? null : tokenRole(exchange, unfriended.get("interest_id"));
                    if (unfriending == null || !friendships.removeIf(f -> Set.of(f.get("rid"), ((Map<?, ?>) f.get("role")).get("id"))
                            .equals(Set.of(unfriending.get("id"), unfriended.get("id"))))) {
                        answer.put("success", false);
                        answer.put("errorCode", "friend_not_found");
                        break;
                    }
                    push(unfriended.get("uid"), 30012,
                            Collections.singletonMap("refreshFriendList", Collections.singletonMap("rid", unfriended.get("id"))));
                    break;
                }
                case "/v1/friendships/create":
                case "/v1/friendships/batch_create": {
                    boolean followOne = exchange.getRequestURI().getPath().endsWith("/create");
                    Map<String, Object> followed = null;
                    Map<String, Object> follower = null;
                    for (String followRid : params.getOrDefault(followOne ? "rid" : "rids", "").split(",")) {
                        followed = roleById(followRid);
                        follower = followed == null ? null : tokenRole(exchange, followed.get("interest_id"));
                        if (follower == null || follower == followed) {
                            break;
                        }
                        if (followOf(follower.get("id"), followed.get("id")) == null) {
                            follows.add(new LinkedHashMap<String, Object>(Map.of("rid", follower.get("id"), "to", followed.get("id"),
                                    "add_time", System.currentTimeMillis())));
                        }
                    }
                    if (follower == null || follower == followed) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    answer.put("isFriend", followOne && followFriends(follower.get("id"), followed.get("id")));
                    break;
                }
                case "/v1/friendships/destroy": {
                    Map<String, Object> unfollowed = roleById(params.get("rid"));
                    Map<String, Object> unfollower = unfollowed == null ? null : tokenRole(exchange, unfollowed.get("interest_id"));
                    if (unfollower == null || !follows.remove(followOf(unfollower.get("id"), unfollowed.get("id")))) {
                        answer.put("success", false);
                        answer.put("errorCode", "follow_not_found");
                    }
                    break;
                }
                case "/v1/friendships/follow/list":
                case "/v1/friendships/followers/list": {
                    boolean fans = exchange.getRequestURI().getPath().endsWith("/followers/list");
                    String followRid = params.getOrDefault("rid", "").isEmpty() ? String.valueOf(rolesByToken.get(token)) : params.get("rid");
                    long followBefore = number(params.get("queryTimestamp"), 0);
                    List<Map<String, Object>> followsShown = new ArrayList<Map<String, Object>>();
                    for (int i = follows.size() - 1; i >= 0 && followsShown.size() < number(params.get("number"), 20); i--) {
                        Map<String, Object> f = follows.get(i);
                        Map<String, Object> other = roleById(String.valueOf(f.get(fans ? "rid" : "to")));
                        if (String.valueOf(f.get(fans ? "to" : "rid")).equals(followRid) && other != null
                                && (followBefore <= 0 || (Long) f.get("add_time") < followBefore)
                                && String.valueOf(other.get("nickname")).contains(params.getOrDefault("nickname", ""))) {
                            Map<String, Object> shown = new LinkedHashMap<String, Object>();
                            shown.put("add_time", f.get("add_time"));
                            shown.put("is_bilateral_follow", followOf(other.get("id"), Long.valueOf(followRid)) != null
                                    && followOf(Long.valueOf(followRid), other.get("id")) != null);
                            shown.put("role", other);
                            followsShown.add(shown);
                        }
                    }
                    answer.put(fans ? "followers" : "follows", followsShown);
                    break;
                }
                case "/v1/roles/recommend/list": {
                    Map<String, Object> newcomer = tokenRole(exchange, params.get("interestId"));
                    List<Map<String, Object>> recommended = new ArrayList<Map<String, Object>>();
                    for (List<Map<String, Object>> ofUser : roles.values()) {
                        for (Map<String, Object> r : ofUser) {
                            if (newcomer != null && String.valueOf(r.get("interest_id")).equals(params.get("interestId"))
                                    && !r.get("uid").equals(newcomer.get("uid")) && followOf(newcomer.get("id"), r.get("id")) == null) {
                                recommended.add(r);
                            }
                        }
                    }
                    answer.put("roles", recommended);
                    break;
                }
                case "/v1/friends/all":
                    List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> f : friendships) {
                        if (String.valueOf(f.get("rid")).equals(params.get("rid"))) {
                            friends.add(f);
                        }
                    }
                    answer.put("friends", friends);
                    break;
                case "/v1/role/group/create":
                case "/v1/role/group/destroy": {
                    Long groupRid = rolesByToken.get(token);
                    String groupCid = params.getOrDefault("cid", "");
                    boolean groupKept = groupSaved.removeIf(g -> g.get("rid").equals(groupRid) && g.get("cid").equals(groupCid));
                    if (groupRid == null || groupCid.isEmpty() || (!groupKept && exchange.getRequestURI().getPath().endsWith("/destroy"))) {
                        answer.put("success", false);
                        answer.put("errorCode", groupRid == null ? "role_not_found" : "group_not_found");
                    } else if (exchange.getRequestURI().getPath().endsWith("/create")) {
                        groupSaved.add(new LinkedHashMap<String, Object>(Map.of("id", nextId++, "rid", groupRid, "cid", groupCid)));
                    }
                    break;
                }
                case "/v1/role/group/query":
                case "/v1/role/group/select": {
                    Object groupUid = uidOf(exchange, params);
                    List<Map<String, Object>> roleGroups = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> g : groupSaved) {
                        Map<String, Object> groupRole = roleById(String.valueOf(g.get("rid")));
                        Map<String, Object> shown = groupRole == null || !groupUid.equals(groupRole.get("uid"))
                                || !groupRole.get("nickname").equals(params.get("roleName")) ? null : groupShown(g, groupUid);
                        if (shown != null && (!params.containsKey("cid") || g.get("cid").equals(params.get("cid")))) {
                            roleGroups.add(shown);
                        }
                    }
                    if (exchange.getRequestURI().getPath().endsWith("/query")) {
                        answer.put("groups", roleGroups);
                    } else if (!roleGroups.isEmpty()) {
                        answer.put("group", roleGroups.get(0));
                    }
                    break;
                }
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
                    int articlePage = Integer.parseInt(params.getOrDefault("pageSize", "10"));
                    int articleFrom = Math.min(inModule.size(), (Integer.parseInt(params.getOrDefault("pageNo", "1")) - 1) * articlePage);
                    answer.put("articles", inModule.subList(articleFrom, Math.min(inModule.size(), articleFrom + articlePage)));
                    answer.put("banners", new ArrayList<Object>());
                    break;
                case "/v1/collect/add":
                    List<Map<String, Object>> myCollects = collects.computeIfAbsent(token, k -> new ArrayList<Map<String, Object>>());
                    myCollects.removeIf(c -> c.get("uniqKey").equals(params.get("uniqKey")) && String.valueOf(c.get("type")).equals(params.get("type")));
                    Map<String, Object> collect = new LinkedHashMap<String, Object>();
                    collect.put("collectId", nextId++);
                    collect.put("type", Integer.valueOf(params.get("type")));
                    collect.put("uniqKey", params.get("uniqKey"));
                    collect.put("content", params.get("collectContent"));
                    collect.put("collectTime", System.currentTimeMillis());
                    myCollects.add(0, collect);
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
                    boolean older = Boolean.parseBoolean(params.get("isBefore"));
                    for (Map<String, Object> f : feeds) {
                        long feedTime = (Long) f.get("feedTime");
                        if ((older ? feedTime < since : feedTime > since) && timeline.size() < number(params.get("number"), 10)) {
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
                case "/v1/lbs/pigeons/create": {
                    String flyer = exchange.getRequestHeaders().getFirst("Authorization");
                    if (!rolesByToken.containsKey(flyer)) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    Map<String, Object> pigeon = new LinkedHashMap<String, Object>();
                    long pigeonId = nextId++;
                    long sent = System.currentTimeMillis();
                    pigeon.put("id", pigeonId);
                    pigeon.put("content", params.get("content"));
                    pigeon.put("updateTime", sent);
                    pigeon.put("invalidTime", sent + number(params.get("intervalDay"), 1) * 24 * 3600 * 1000);
                    pigeon.put("lat", Double.valueOf(params.get("lat")));
                    pigeon.put("lng", Double.valueOf(params.get("lng")));
                    pigeon.put("token", flyer);
                    pigeon.put("rid", rolesByToken.get(flyer));
                    pigeons.add(0, pigeon);
                    answer.put("add_id", pigeonId);
                    break;
                }
                case "/v1/lbs/pigeons/all": {
                    List<Map<String, Object>> ownPigeons = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> p : pigeons) {
                        if (p.get("token").equals(exchange.getRequestHeaders().getFirst("Authorization"))
                                && (Long) p.get("invalidTime") > System.currentTimeMillis()) {
                            Map<String, Object> shown = new LinkedHashMap<String, Object>();
                            for (String key : new String[]{"id", "content", "updateTime", "invalidTime"}) {
                                shown.put(key, p.get(key));
                            }
                            ownPigeons.add(shown);
                        }
                    }
                    answer.put("pigeons", ownPigeons);
                    break;
                }
                case "/v1/lbs/pigeons/destroy": {
                    String recaller = exchange.getRequestHeaders().getFirst("Authorization");
                    boolean recalled = pigeons.removeIf(p -> String.valueOf(p.get("id")).equals(params.get("pigeonId"))
                            && p.get("token").equals(recaller));
                    answer.put("success", recalled);
                    if (!recalled) {
                        answer.put("errorCode", "pigeon_not_found");
                    }
                    break;
                }
                case "/v1/lbs/nearby_pigeons/list": {
                    double hereLat = Double.parseDouble(params.get("lat"));
                    double hereLng = Double.parseDouble(params.get("lng"));
                    List<Map<String, Object>> near = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> p : pigeons) {
                        double metres = metres(hereLat, hereLng, (Double) p.get("lat"), (Double) p.get("lng"));
                        if (metres <= PIGEON_RANGE && (Long) p.get("invalidTime") > System.currentTimeMillis()) {
                            Map<String, Object> location = new LinkedHashMap<String, Object>();
                            location.put("roles", roleById(String.valueOf(p.get("rid"))));
                            location.put("content", p.get("content"));
                            location.put("latitude", p.get("lat"));
                            location.put("longitude", p.get("lng"));
                            location.put("distance", metres);
                            location.put("last_update_time", p.get("updateTime"));
                            near.add(location);
                        }
                    }
                    near.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
                    int pigeonPage = (int) number(params.get("pageSize"), 20);
                    int firstNear = pigeonPage * (int) number(params.get("pageNo"), 0);
                    answer.put("locations", near.subList(Math.min(firstNear, near.size()), Math.min(firstNear + pigeonPage, near.size())));
                    answer.put("has_next", firstNear + pigeonPage < near.size());
                    break;
                }
                case "/v1/clubs/profile": {
                    Map<String, Object> profiled = clubById(params.get("cid"));
                    if (profiled == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "club_not_found");
                        break;
                    }
                    Map<String, Object> viewer = clubMember(profiled, tokenRole(exchange, profiled.get("interestId")));
                    Map<String, Object> shownClub = new LinkedHashMap<String, Object>(profiled);
                    shownClub.put("useRoleClubRole", viewer == null ? 4 : viewer.get("clubRole"));
                    List<Map<String, Object>> inClub = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> m : clubMembers) {
                        if (m.get("cid").equals(profiled.get("id"))) {
                            inClub.add(m);
                        }
                    }
                    answer.put("club", shownClub);
                    answer.put("members", inClub);
                    answer.put("feeds", new ArrayList<Object>());
                    break;
                }
                case "/v1/clubs/members/apply": {
                    Map<String, Object> wanted = clubById(params.get("cid"));
                    Map<String, Object> joiner = wanted == null ? null : tokenRole(exchange, wanted.get("interestId"));
                    if (joiner == null || clubMember(wanted, joiner) != null) {
                        answer.put("success", false);
                        answer.put("errorCode", joiner == null ? "role_not_found" : "already_member");
                        break;
                    }
                    Map<String, Object> joinApplication = new LinkedHashMap<String, Object>();
                    joinApplication.put("cid", wanted.get("id"));
                    joinApplication.put("rid", joiner.get("id"));
                    clubApplications.add(joinApplication);
                    break;
                }
                case "/v1/clubs/members/accept": {
                    Map<String, Object> joined = clubById(params.get("cid"));
                    Map<String, Object> creator = joined == null ? null
                            : clubMember(joined, tokenRole(exchange, joined.get("interestId")));
                    Map<String, Object> pending = null;
                    for (Map<String, Object> a : clubApplications) {
                        if (creator != null && (Integer) creator.get("clubRole") == 1 && a.get("cid").equals(joined.get("id"))
                                && String.valueOf(a.get("rid")).equals(params.get("rid"))) {
                            pending = a;
                        }
                    }
                    if (pending == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "apply_not_found");
                        break;
                    }
                    clubApplications.remove(pending);
                    joinClub(joined, roleById(params.get("rid")), 3);
                    break;
                }
                case "/v1/clubs/members": {
                    List<Map<String, Object>> shownMembers = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> m : clubMembers) {
                        if (String.valueOf(m.get("cid")).equals(params.get("cid"))
                                && String.valueOf(((Map<?, ?>) m.get("role")).get("nickname")).contains(params.getOrDefault("roleNickname", ""))
                                && (Long) m.get("addTime") > number(params.get("queryTimestamp"), 0)
                                && shownMembers.size() < number(params.get("number"), 20)) {
                            shownMembers.add(m);
                        }
                    }
                    answer.put("members", shownMembers);
                    break;
                }
                case "/v1/roles/club/list": {
                    List<Map<String, Object>> rolesClubs = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> m : clubMembers) {
                        if (String.valueOf(m.get("rid")).equals(params.get("rid"))
                                && (Long) m.get("addTime") > number(params.get("queryTimestamp"), 0)
                                && rolesClubs.size() < number(params.get("number"), 20)) {
                            Map<String, Object> rolesClub = new LinkedHashMap<String, Object>();
                            rolesClub.put("add_time", m.get("addTime"));
                            rolesClub.put("club", clubById(String.valueOf(m.get("cid"))));
                            rolesClub.put("club_role", m.get("clubRole"));
                            rolesClubs.add(rolesClub);
                        }
                    }
                    answer.put("rolesClubs", rolesClubs);
                    break;
                }
                case "/v1/clubs/members/leave": {
                    Map<String, Object> left = clubById(params.get("cid"));
                    Map<String, Object> leaving = left == null ? null : clubMember(left, tokenRole(exchange, left.get("interestId")));
                    if (leaving == null || (Integer) leaving.get("clubRole") == 1) {
                        answer.put("success", false);
                        answer.put("errorCode", leaving == null ? "not_member" : "creator_cannot_leave");
                        break;
                    }
                    clubMembers.remove(leaving);
                    left.put("memberNum", (Integer) left.get("memberNum") - 1);
                    break;
                }
                case "/v1/forgetV2/send_code": {
                    String codeName = params.getOrDefault("loginName", "");
                    if (!users.containsKey(codeName)) {
                        answer.put("success", false);
                        answer.put("errorCode", "5");
                        answer.put("subMsg", "账号不存在");
                        break;
                    }
                    sentCodes.put(codeName, String.valueOf(java.util.concurrent.ThreadLocalRandom.current().nextInt(1000, 10000)));
                    answer.put("message", "验证码已发送");
                    break;
                }
                case "/v1/password_forget/update": {
                    String forgetName = params.getOrDefault("mobile", "");
                    String verifyCode = params.get("verifyCode");
                    if (!users.containsKey(forgetName) || verifyCode == null || !verifyCode.equals(sentCodes.get(forgetName))) {
                        answer.put("success", false);
                        answer.put("errorCode", "verify_code_error");
                        answer.put("subMsg", "验证码错误");
                        break;
                    }
                    sentCodes.remove(forgetName);
                    users.get(forgetName).put("password", params.get("password"));
                    break;
                }
                case "/v1/users/contacts/upload": {
                    Map<String, String> phoneBook = new LinkedHashMap<String, String>();
                    String[] bookMobiles = params.getOrDefault("mobiles", "").split(",");
                    String[] bookNames = params.getOrDefault("contactsNames", "").split(",");
                    for (int i = 0; i < bookMobiles.length; i++) {
                        if (!bookMobiles[i].isEmpty()) {
                            phoneBook.put(bookMobiles[i], i < bookNames.length ? bookNames[i] : "");
                        }
                    }
                    phoneBooks.put(uidOf(exchange, params), phoneBook);
                    break;
                }
                case "/v1/users/contacts/list": {
                    Object bookOwner = uidOf(exchange, params);
                    List<Map<String, Object>> bookMatches = new ArrayList<Map<String, Object>>();
                    for (Map.Entry<String, String> bookEntry : phoneBooks.getOrDefault(bookOwner, Map.of()).entrySet()) {
                        Map<String, Object> bookAccount = users.get(bookEntry.getKey());
                        if (bookAccount == null || bookAccount.get("uid").equals(bookOwner)) {
                            continue;
                        }
                        for (Map<String, Object> bookRole : roles.getOrDefault(bookOwner, List.of())) {
                            Map<String, Object> matchedRole = roles.getOrDefault(bookAccount.get("uid"), List.of()).stream()
                                    .filter(r -> String.valueOf(r.get("interest_id")).equals(String.valueOf(bookRole.get("interest_id"))))
                                    .findFirst().orElse(null);
                            if (matchedRole == null) {
                                continue;
                            }
                            Map<String, Object> bookMatch = new LinkedHashMap<String, Object>();
                            bookMatch.put("imei", params.get("imei"));
                            bookMatch.put("uid", bookAccount.get("uid"));
                            bookMatch.put("login_mobile", bookEntry.getKey());
                            bookMatch.put("mobile", bookEntry.getKey());
                            bookMatch.put("contacts_name", bookEntry.getValue());
                            bookMatch.put("rid", matchedRole.get("id"));
                            bookMatch.put("nickname", matchedRole.get("nickname"));
                            bookMatch.put("head_img", matchedRole.get("img_path"));
                            bookMatch.put("is_follower", false);
                            bookMatch.put("isFriend", friendships.stream().anyMatch(f -> f.get("rid").equals(bookRole.get("id"))
                                    && ((Map<?, ?>) f.get("role")).get("id").equals(matchedRole.get("id"))));
                            bookMatches.add(bookMatch);
                            break;
                        }
                    }
                    answer.put("contacts", bookMatches);
                    break;
                }
                case "/v1/roles/mobile_invite": {
                    List<String> invited = Arrays.asList(params.getOrDefault("mobiles", "").split(","));
                    if (!invited.stream().allMatch(m -> m.matches("1\\d{10}"))) {
                        answer.put("success", false);
                        answer.put("errorCode", "mobile_invalid");
                        break;
                    }
                    for (String m : invited) {
                        Map<String, Object> invitation = new LinkedHashMap<String, Object>();
                        invitation.put("rid", rolesByToken.get(token));
                        invitation.put("mobile", m);
                        invitation.put("invitePower", params.get("invitePower"));
                        invitation.put("time", System.currentTimeMillis());
                        phoneInvites.add(invitation);
                    }
                    break;
                }
                case "/v1/lbs/nearby_users/create":
                case "/v1/lbs/nearby_users/list": {
                    Long nearbyRid = rolesByToken.get(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (nearbyRid == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    Map<String, Object> here = new LinkedHashMap<String, Object>();
                    here.put("rid", nearbyRid);
                    here.put("lat", Double.valueOf(params.get("lat")));
                    here.put("lng", Double.valueOf(params.get("lng")));
                    here.put("time", System.currentTimeMillis());
                    nearbyUsers.put(nearbyRid, here);
                    if (exchange.getRequestURI().getPath().endsWith("/create")) {
                        break;
                    }
                    String nearbySex = params.getOrDefault("sex", "");
                    List<Map<String, Object>> others = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> u : nearbyUsers.values()) {
                        Map<String, Object> nearbyRole = roleById(String.valueOf(u.get("rid")));
                        double apart = metres((Double) here.get("lat"), (Double) here.get("lng"), (Double) u.get("lat"), (Double) u.get("lng"));
                        if (u != here && nearbyRole != null && apart <= NEARBY_RANGE && (nearbySex.isEmpty()
                                || nearbySex.equals("0") || nearbySex.equals(String.valueOf(nearbyRole.get("sex"))))) {
                            Map<String, Object> location = new LinkedHashMap<String, Object>();
                            location.put("roles", nearbyRole);
                            location.put("latitude", u.get("lat"));
                            location.put("longitude", u.get("lng"));
                            location.put("distance", apart);
                            location.put("last_update_time", u.get("time"));
                            others.add(location);
                        }
                    }
                    others.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
                    int nearbyPage = (int) number(params.get("pageSize"), 15);
                    int firstOther = nearbyPage * (int) number(params.get("pageNo"), 0);
                    answer.put("locations", others.subList(Math.min(firstOther, others.size()), Math.min(firstOther + nearbyPage, others.size())));
                    answer.put("has_next", firstOther + nearbyPage < others.size());
                    break;
                }
                case "/v1/lbs/nearby_users/destroy": {
                    nearbyUsers.remove(rolesByToken.get(exchange.getRequestHeaders().getFirst("Authorization")));
                    break;
                }
                case "/cloud/online/online.create": {
                    String liveNo = params.getOrDefault("roomNo", "");
                    if (liveNo.isEmpty()) {
                        liveNo = "room" + nextId++;
                    }
                    liveRooms.remove(liveRoom(liveNo));
                    Map<String, Object> liveHost = roleById(params.get("rid"));
                    Map<String, Object> liveCreated = new LinkedHashMap<String, Object>();
                    liveCreated.put("roomNo", liveNo);
                    liveCreated.put("iid", number(params.get("iid"), 0));
                    liveCreated.put("rid", number(params.get("rid"), 0));
                    liveCreated.put("nickname", liveHost == null ? "" : liveHost.get("nickname"));
                    liveCreated.put("imgPath", liveHost == null ? "" : liveHost.get("img_path"));
                    for (String liveField : new String[]{"title", "summary", "cover", "areaId"}) {
                        liveCreated.put(liveField, params.getOrDefault(liveField, ""));
                    }
                    liveCreated.put("live", true);
                    liveCreated.put("status", 1);
                    liveCreated.put("playTimes", 0);
                    liveCreated.put("during", 0L);
                    liveCreated.put("timestamp", System.currentTimeMillis());
                    String liveUrl = "http://127.0.0.1:" + getPort() + "/cloud/online/" + liveNo;
                    liveCreated.put("indexM3u8", liveUrl + "/index.m3u8");
                    liveCreated.put("vodM3u8", liveUrl + "/vod.m3u8");
                    liveRooms.add(liveCreated);
                    answer.put("online_video", liveCreated);
                    break;
                }
                case "/cloud/online/online.finished": {
                    Map<String, Object> liveEnded = liveRoom(params.get("roomNo"));
                    if (liveEnded == null) {
                        answer.put("success", false);
                        answer.put("msg", "room_not_found");
                        break;
                    }
                    liveEnded.put("live", false);
                    liveEnded.put("status", 2);
                    break;
                }
                case "/cloud/online/online.list": {
                    List<Map<String, Object>> liveInWorld = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> r : liveRooms) {
                        if (same(r, params, "iid")) {
                            liveInWorld.add(0, r);
                        }
                    }
                    int livePage = intParam(params, "pageNo", 1);
                    answer.put("online_videos", liveInWorld.subList(Math.min(liveInWorld.size(), (livePage - 1) * 10),
                            Math.min(liveInWorld.size(), livePage * 10)));
                    break;
                }
                case "/cloud/online/online.enter": {
                    Map<String, Object> liveEntered = liveRoom(params.get("roomNo"));
                    if (liveEntered == null) {
                        answer.put("success", false);
                        answer.put("msg", "room_not_found");
                        break;
                    }
                    liveEntered.put("playTimes", (Integer) liveEntered.get("playTimes") + 1);
                    answer.put("online_video", liveEntered);
                    answer.put("is_follow", false);
                    break;
                }
                case "/ride/data/upload": {
                    Map<String, String> rideFields = new LinkedHashMap<String, String>();
                    Matcher rideField = Pattern.compile("name=\"([^\"]+)\"\r\n(?:Content-Length: \\d+\r\n)?\r\n([^\r]*)\r\n").matcher(body);
                    while (rideField.find()) {
                        rideFields.put(rideField.group(1), rideField.group(2));
                    }
                    if (!FILE_PART.matcher(body).find() || rideFields.get("rid") == null || number(rideFields.get("begTime")) == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "file_not_found");
                        break;
                    }
                    Map<String, Object> ride = new LinkedHashMap<String, Object>();
                    ride.put("rid", rideFields.get("rid"));
                    ride.put("iid", rideFields.get("iid"));
                    for (String key : new String[]{"begTime", "endTime", "dur", "minTimeOneKm"}) {
                        ride.put(key, number(rideFields.get(key), 0));
                    }
                    for (String key : new String[]{"distance", "averSpeed", "maxSpeed"}) {
                        ride.put(key, Double.valueOf(rideFields.getOrDefault(key, "0")));
                    }
                    rides.removeIf(r -> r.get("rid").equals(ride.get("rid")) && r.get("begTime").equals(ride.get("begTime")));
                    rides.add(ride);
                    break;
                }
                case "/ride/data/get": {
                    long rideBefore = number(params.get("queryTimestamp"), 0);
                    List<Map<String, Object>> ridden = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> r : rides) {
                        if (r.get("rid").equals(params.get("rid")) && (rideBefore == 0 || (Long) r.get("begTime") < rideBefore)) {
                            ridden.add(r);
                        }
                    }
                    ridden.sort((a, b) -> Long.compare((Long) b.get("begTime"), (Long) a.get("begTime")));
                    answer.put("data", ridden.subList(0, Math.min(ridden.size(), intParam(params, "pageSize", 20))));
                    break;
                }
                case "/ride/enter": {
                    java.time.LocalDate rideToday = java.time.LocalDate.now();
                    java.time.LocalDate rideFirst = "1".equals(params.get("type")) ? rideToday.with(java.time.DayOfWeek.MONDAY)
                            : "2".equals(params.get("type")) ? rideToday.withDayOfMonth(1) : rideToday.withDayOfYear(1);
                    long rideSince = rideFirst.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
                    // 每个角色在这段时间里的总里程、平均速度、最高速度、最远一次、最快一公里
                    Map<String, Map<String, Object>> rideTotals = new LinkedHashMap<String, Map<String, Object>>();
                    for (Map<String, Object> r : rides) {
                        if (String.valueOf(r.get("iid")).equals(params.get("iid")) && (Long) r.get("begTime") >= rideSince) {
                            Map<String, Object> t = rideTotals.computeIfAbsent((String) r.get("rid"), k -> new LinkedHashMap<String, Object>(
                                    Map.of("totalDist", 0.0, "dur", 0L, "maxSpeed", 0.0, "maxDist", 0.0, "minTimeOneKm", 0L)));
                            t.put("totalDist", (Double) t.get("totalDist") + (Double) r.get("distance"));
                            t.put("dur", (Long) t.get("dur") + (Long) r.get("dur"));
                            t.put("averSpeed", (Long) t.get("dur") > 0 ? (Double) t.get("totalDist") * 3600 / (Long) t.get("dur") : 0.0);
                            t.put("maxSpeed", Math.max((Double) t.get("maxSpeed"), (Double) r.get("maxSpeed")));
                            t.put("maxDist", Math.max((Double) t.get("maxDist"), (Double) r.get("distance")));
                            long rideOneKm = (Long) r.get("minTimeOneKm");
                            if (rideOneKm > 0 && ((Long) t.get("minTimeOneKm") == 0 || rideOneKm < (Long) t.get("minTimeOneKm"))) {
                                t.put("minTimeOneKm", rideOneKm);
                            }
                        }
                    }
                    Map<String, Object> rideProfile = new LinkedHashMap<String, Object>();
                    Map<String, Object> riderTotals = rideTotals.get(params.get("rid"));
                    for (String key : new String[]{"totalDist", "averSpeed", "maxSpeed", "maxDist", "minTimeOneKm"}) {
                        rideProfile.put(key, riderTotals == null ? 0 : riderTotals.get(key));
                        int rideRank = riderTotals == null || (key.equals("minTimeOneKm") && (Long) riderTotals.get(key) == 0) ? 0 : 1;
                        for (Map<String, Object> otherTotals : rideTotals.values()) {
                            double riderValue = riderTotals == null ? 0 : ((Number) riderTotals.get(key)).doubleValue();
                            double otherValue = ((Number) otherTotals.get(key)).doubleValue();
                            if (rideRank > 0 && (key.equals("minTimeOneKm") ? otherValue > 0 && otherValue < riderValue : otherValue > riderValue)) {
                                rideRank++;
                            }
                        }
                        rideProfile.put(key + "Rake", rideRank);
                    }
                    // 综合排名按总里程
                    rideProfile.put("rake", rideProfile.get("totalDistRake"));
                    answer.put("data", rideProfile);
                    break;
                }
                case "/v1/goods/list": {
                    List<Map<String, Object>> goodsOfType = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> g : GOODS) {
                        if (String.valueOf(g.get("goods_type")).equals(params.get("goodsType"))
                                || params.getOrDefault("goodsType", "").isEmpty()) {
                            goodsOfType.add(g);
                        }
                    }
                    answer.put("goodsInfos", goodsOfType);
                    break;
                }
                case "/v1/order/create": {
                    Map<String, Object> orderGoods = null;
                    for (Map<String, Object> g : GOODS) {
                        if (String.valueOf(g.get("goods_id")).equals(params.get("goodsId"))) {
                            orderGoods = g;
                        }
                    }
                    if (orderGoods == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "goods_not_found");
                        break;
                    }
                    Map<String, Object> order = new LinkedHashMap<String, Object>();
                    order.put("order_id", nextId++);
                    order.put("goods_id", orderGoods.get("goods_id"));
                    order.put("paid", false);
                    orders.computeIfAbsent(token, k -> new ArrayList<Map<String, Object>>()).add(order);
                    answer.put("order_id", order.get("order_id"));
                    answer.put("order_str", "out_trade_no=\"" + order.get("order_id") + "\"&subject=\"" + orderGoods.get("goods_name")
                            + "\"&total_fee=\"" + orderGoods.get("goods_price") + "\"");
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

    /** 角色的云空间文件夹（第一次用到时建好：照片 1、视频 2），文件数和封面按里面的文件算 */
    private List<Map<String, Object>> cloudFolders(Long rid) {
        List<Map<String, Object>> folders = cloudFolders.computeIfAbsent(rid, k -> new ArrayList<Map<String, Object>>());
        if (folders.isEmpty()) {
            String[] names = {"相册", "视频"};
            for (int folderType = 1; folderType <= names.length; folderType++) {
                Map<String, Object> folder = new LinkedHashMap<String, Object>();
                folder.put("folderId", nextId++);
                folder.put("folderName", names[folderType - 1]);
                folder.put("folderType", folderType);
                folders.add(folder);
            }
        }
        for (Map<String, Object> folder : folders) {
            int fileNum = 0;
            folder.remove("imgUrl");
            for (Map<String, Object> kept : cloudFiles) {
                Map<String, Object> file = (Map<String, Object>) kept.get("file");
                if (rid.equals(kept.get("rid")) && folder.get("folderId").equals(file.get("folderId"))) {
                    folder.putIfAbsent("imgUrl", file.get("fileUrl"));
                    fileNum++;
                }
            }
            folder.put("fileNum", fileNum);
        }
        return folders;
    }

    /** the live room of a roomNo (null: none) */
    private Map<String, Object> liveRoom(String roomNo) {
        for (Map<String, Object> r : liveRooms) {
            if (r.get("roomNo").equals(roomNo)) {
                return r;
            }
        }
        return null;
    }

    /** an upload naming a live room: sourceType 6 is its cover, 7 a TS part of playTime seconds */
    private void liveUpload(String body, List<Map<String, Object>> files) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        Matcher field = FORM_FIELD.matcher(body);
        while (field.find()) {
            fields.put(field.group(1), field.group(2));
        }
        Map<String, Object> room = liveRoom(fields.get("roomNo"));
        if (room == null || files.isEmpty()) {
            return;
        }
        if ("6".equals(fields.get("sourceType"))) {
            room.put("cover", files.get(0).get("fileUrl"));
        } else if ("7".equals(fields.get("sourceType"))) {
            room.put("during", (Long) room.get("during") + Math.round(Double.parseDouble(fields.getOrDefault("playTime", "0"))));
        }
    }

    /** the user whose token the request carries ("Authorization: bearer TOKEN") */
    private Map<String, Object> userOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        for (Map<String, Object> u : users.values()) {
            if (auth != null && auth.equals("bearer " + u.get("token"))) {
                return u;
            }
        }
        return null;
    }

    /** the request's user id: its account's, else the one its token got (the posted uid when it has one) */
    private Object uidOf(HttpExchange exchange, Map<String, String> params) {
        Map<String, Object> owner = userOf(exchange);
        if (owner != null) {
            return owner.get("uid");
        }
        String uid = params.get("uid");
        return tokenUids.computeIfAbsent(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")),
                t -> uid == null || uid.isEmpty() ? nextId++ : Long.valueOf(uid));
    }

    /** passports in a token's paid orders */
    private int passportsOf(String token) {
        int passports = 0;
        for (Map<String, Object> order : orders.getOrDefault(token, new ArrayList<Map<String, Object>>())) {
            for (Map<String, Object> g : GOODS) {
                if (Boolean.TRUE.equals(order.get("paid")) && g.get("goods_id").equals(order.get("goods_id"))) {
                    passports += (Integer) g.get("passports");
                }
            }
        }
        return passports;
    }

    /** the role of the request's token in the world interestId */
    private Map<String, Object> tokenRole(HttpExchange exchange, Object interestId) {
        for (Map<String, Object> r : roles.getOrDefault(uidOf(exchange, new LinkedHashMap<String, String>()),
                new ArrayList<Map<String, Object>>())) {
            if (String.valueOf(r.get("interest_id")).equals(String.valueOf(interestId))) {
                return r;
            }
        }
        return null;
    }

    /** 请求令牌（登录用户）的角色，第一次提到时记下：性别男、等级 0、头像和昵称为空 */
    private Map<String, Object> role(HttpExchange exchange, String rid) {
        Object uid = uidOf(exchange, new LinkedHashMap<String, String>());
        List<Map<String, Object>> own = roles.computeIfAbsent(uid, k -> new ArrayList<Map<String, Object>>());
        for (Map<String, Object> r : own) {
            if (String.valueOf(r.get("id")).equals(rid)) {
                return r;
            }
        }
        Map<String, Object> role = new LinkedHashMap<String, Object>();
        role.put("id", Long.valueOf(rid));
        role.put("uid", uid);
        role.put("nickname", "");
        role.put("sex", 1);
        role.put("level", 0);
        role.put("img_path", "");
        own.add(role);
        return role;
    }

    /** the role rid's follow of the role to (null: none) */
    private Map<String, Object> followOf(Object rid, Object to) {
        for (Map<String, Object> f : follows) {
            if (f.get("rid").equals(rid) && f.get("to").equals(to)) {
                return f;
            }
        }
        return null;
    }

    /** whether the roles rid and friendRid are friends */
    private boolean followFriends(Object rid, Object friendRid) {
        return friendships.stream().anyMatch(f -> f.get("rid").equals(rid) && ((Map<?, ?>) f.get("role")).get("id").equals(friendRid));
    }

    /** a saved group chat as the app reads it (RoleGroup), named by the gateway; null: the user uid has left it */
    private Map<String, Object> groupShown(Map<String, Object> saved, Object uid) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(saved);
        String info = gateway == null ? null : gateway.groupChannel(String.valueOf(saved.get("cid")));
        Map<String, Object> channel = info == null ? new LinkedHashMap<String, Object>() : gson.fromJson(info, Map.class);
        List<String> others = new ArrayList<String>();
        boolean member = info == null;
        for (Map<String, Object> m : (List<Map<String, Object>>) channel.getOrDefault("members", new ArrayList<Object>())) {
            boolean self = String.valueOf(uid).equals(String.valueOf(((Number) m.get("uid")).longValue()));
            member |= self;
            if (!self) {
                others.add(String.valueOf(m.get("nick_name")));
            }
        }
        shown.put("groupName", channel.getOrDefault("channel_name", ""));
        shown.put("groupDefaultName", String.join("、", others));
        shown.put("groupImgPath", channel.getOrDefault("logo", ""));
        return member ? shown : null;
    }

    private Map<String, Object> roleById(String id) {
        for (List<Map<String, Object>> ofToken : roles.values()) {
            for (Map<String, Object> r : ofToken) {
                if (String.valueOf(r.get("id")).equals(id)) {
                    return r;
                }
            }
        }
        return null;
    }

    private Map<String, Object> clubById(String cid) {
        for (Map<String, Object> c : clubs) {
            if (String.valueOf(c.get("id")).equals(cid)) {
                return c;
            }
        }
        return null;
    }

    /** the role's membership of the club (null: not a member) */
    private Map<String, Object> clubMember(Map<String, Object> club, Map<String, Object> role) {
        for (Map<String, Object> m : clubMembers) {
            if (role != null && m.get("cid").equals(club.get("id")) && m.get("rid").equals(role.get("id"))) {
                return m;
            }
        }
        return null;
    }

    /** the role joins the club as its creator (1) or a member (3); the creator is counted in memberNum from the start */
    private void joinClub(Map<String, Object> club, Map<String, Object> role, int clubRole) {
        Map<String, Object> member = new LinkedHashMap<String, Object>();
        member.put("cid", club.get("id"));
        member.put("rid", role.get("id"));
        member.put("role", role);
        member.put("clubRole", clubRole);
        member.put("addTime", System.currentTimeMillis());
        clubMembers.add(member);
        if (clubRole != 1) {
            club.put("memberNum", (Integer) club.get("memberNum") + 1);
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

    private static Long number(String value) {
        return value == null || value.isEmpty() ? null : Long.valueOf(value);
    }

    private static long number(String value, long otherwise) {
        return value == null || value.isEmpty() ? otherwise : Long.parseLong(value);
    }

    /** great-circle distance in metres */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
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
