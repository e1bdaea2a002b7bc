/*
 * Stand-in for the app's REST API server (not reachable here). It listens on the loopback address
 * only, takes the app's requests (query and form parameters) and answers with the JSON shapes that
 * the com.velnetro.api.response classes parse. What the app posts is kept in memory and read back:
 *  - v1/config/getV2: the app's configuration (empty) with its timestamp;
 *  - v1/app/report, v1/app/log: feedback and app logs are kept as posted (getAppReports, getAppLogs);
 *  - v1/app/version_check: is_update when the app's newest release (APP_RELEASES) is newer than the version code
 *    in the request's User-Agent (android[/channel]/versionCode/...), with that release;
 *  - cloud/file/upload (multipart): each "file" part's name comes back in its fileUrl on this server;
 *    one posted into a folder of its role (rid, folderId) is kept there; a video's "thumbnail" part comes back
 *    as the imgUrl of its file;
 *  - cloud/file/{id}/{name} (GET): the bytes uploaded as that file or thumbnail (404: none);
 *  - cloud/user/get, cloud/folder/get, cloud/file/del: a role's folders (photos 1, videos 2, made on first use)
 *    with their file counts and the space used; a folder's files, newest first, until deleted;
 *  - v1/clubs/create, v1/club_name/search: a created club (with the uploaded logo's fileUrl as its
 *    imgPath) is found by a search on its name;
 *  - v1/lbs/nearby_clubs/list: the clubs of a world whose place (lat/lng as created or updated) is within
 *    CLUB_NEARBY_RANGE metres of lat/lng, nearest first;
 *  - v1/component/comment/add, v1/component/comment/get: a posted comment comes back in the list (as all comments here:
 *    with its role's nickName and imgPath, a reply with the replied role's replyId and replyname);
 *  - v1/component/comment/hot, newest, del: the latest ten comments of a keyPoint (no likes are kept here), the ones
 *    newer than ctime; a role deletes its own comment;
 *  - v1/component/comment/getbyRid: the comments a role posted, newest first, twenty before ctime (0: from the newest);
 *  - v1/registerV2/create_user, v1/registerV2/login: a new account (posted fields) gets a uid and a token,
 *    a taken one login_name_not_unique; it logs in with the (encrypted) password it was registered with and
 *    its roles (last_used_role: the one it used last, else its first); an unknown account answers errorCode 5
 *    "账号不存在", a wrong password answers 401;
 *  - v1/registerV2/send_code: a 4-digit code kept for a login name not yet registered (else errorCode 5); create_user
 *    with a verifyCode only takes that code;
 *  - v1/registerV2/create_qquser, create_weibouser: the QQ / Weibo user (loginName) gets an account the first time,
 *    then logs in like v1/registerV2/login;
 *  - v1/interestV2/home, v1/interest/search, v1/interest/recommendlist: the worlds of the fixed catalogue interests
 *    (骑行 a cycling world with its activities on the me tab; between them, a module of each type the app has a page for);
 *  - v1/interest/get/id, v1/user/joined/interests/get: a world of interests by id; the worlds a uid has roles in;
 *  - v1/roles/num, v1/roles/validate_create: a uid's roles and the passports left (paid ones, as surplusNum); a new
 *    role can be created while a passport is left;
 *  - v1/rolesV2/create: the token's user gets a role in each posted world (level 0, status 1, not public); the new roles (type 1: not an editor) come back.
 *  - v1/roles/profile, v1/roles/update_info: roles are kept per login token (Authorization header), a
 *    role is learned from the first request naming it; a nickname held by another role is refused.
 *    Any known role is answered by its id (or nickname and world) with is_friend, is_follow, is_follower for the
 *    caller's role in its world, and its follows, fans and feeds counted (follow_num, fans_num, feed_num);
 *  - cloud/file/getFileNum: the photos (fileType 1) and videos (2) in another role's folders.
 *  - v1/roles/update_public, v1/roles/udpbkgimg: a role of the token's user is made public or not (role_public);
 *    the role the token uses gets the posted background (background_img_path).
 *  - v1/roles_nickname/search: the roles whose nickname holds the posted one (in the posted world);
 *  - v1/users/role/scan/id: a role with friend_type for the caller (1 in its world, 2 a friend, 4 not in its world);
 *  - v1/friends/apply, v1/friends/accept, v1/friends/all: the token's role in a role's world applies to
 *    it, the token of that role accepts the application (none: errorCode apply_not_found) and then
 *    each is in the other's friends; the applied-to user is pushed the application (30001), the applicant a
 *    refresh of its friends (30012).
 *  - v1/friends/destroy: the token's role and the role friendsId are no longer friends; the other user is
 *    pushed a refresh of its friends (30012).
 *  - v1/friendships/create, batch_create, destroy, follow/list, followers/list, v1/roles/recommend/list: the token's role
 *    follows roles (of its world) until it unfollows them; a role's follows and fans, newest first (older than
 *    queryTimestamp, number a page); the roles of a world that the token's role does not follow are recommended.
 *  - v1/role/group/create, destroy, query, select: the group chats (cid) that the role a token uses saved to its contacts;
 *    query and select name the role by nickname; a group's names and logo come from the chat gateway (groupChannel),
 *    one the role has left is not listed.
 *  - v1/activity/create, v1/activity/getList, v1/activity/getMyAct, v1/activity/praise, v1/activity/cancelPraise:
 *    a created activity (open, single-date: subType 1) is listed by interest, type and tag and among the
 *    ones its role started; praise and its cancelling count the caller (by its Authorization) in praiseNum/isPraise.
 *  - app/page?pid=gfact|act&aid= (web address setting velnetro.web.url), pid=note&aid=: an activity's page (HTML: its
 *    fields, who joined, the join form that posts v1/activity/join and tells the app through JsBridge setJoinState),
 *    a note's page, pid=firm&aid=: a world's firm page (its module type 8); v1/activity/join, v1/activity/getJoinList:
 *    the typed name and phone join (once per phone, within its number, idCode when isIdCode is 1), counted in joinNumber
 *    and listed for the activity in the order they joined.
 *  - v1/articles/add, v1/articles/listV3, v1/activity/notev1/getList: a published article (or note) is listed in its
 *    module, newest first; v1/views/article_{id}_..: its page (HTML, with the app's comment and report links);
 *  - v1/articles/comments/create, v1/views/article_comment?id=: the token's role comments on an article (or replies to
 *    the comment parentId), kept with its component comments; the page lists them, newest first, with reply links;
 *  - v1/articles/report: a report on a published article is kept (an unknown one: errorCode article_not_found).
 *  - v1/collect/add, v1/collect/get, v1/collect/del: a user's collects (by token), newest first, until deleted.
 *  - v1/users/use_roles/update: the role a token now uses (the sender of its feed comments; its account logs in with it);
 *  - v1/feed_text/create, feed_image/create, feed_video/create, feed_card/create, feed_news/create, feed_news_to/create,
 *    v1/feeds/forward: a posted feed (its content as the app reads it; a forward holds the forwarded feed and counts in
 *    its forwardNum) sent by the role the token uses (feed_news_to: useSenderId), shown with that role's profile (0: unknown);
 *  - v1/feeds/home_timeline (all feeds), famous_timeline (the caller's world's feeds that were cheered, commented on or
 *    forwarded), square_timeline (a world's), club_timeline (those belonging to cid), user_timeline (those rid sent):
 *    newest first, sent before queryTimestamp (afterTime; 0: from the newest); v1/feeds/profile: one feed;
 *  - v1/feeds/user_destroy: its sender deletes a feed; v1/feeds/report: a report of a feed is kept;
 *  - v1/feeds/cheer, cheer/destroy, cheers/list, forwards/list: the roles cheering a feed (praiseNum, isPraiseByMe for the
 *    caller) and its forwards, newest first, ten a page;
 *  - v1/feeds/comment, v1/feeds/comments/list, comments/destroy: a feed's comments, newest first, ten a page, until their
 *    sender deletes them; another role's comment or cheer reaches the feed's sender as system message 40002.
 *  - v1/lbs/pigeons/create, v1/lbs/pigeons/all, v1/lbs/pigeons/destroy: a token's bird messages (sent by the role
 *    it uses, living intervalDay days), newest first, until recalled or expired;
 *  - v1/lbs/nearby_pigeons/list: the living bird messages within PIGEON_RANGE metres of lat/lng, nearest first.
 *  - v1/clubs/profile: a club with the caller's place in it (useRoleClubRole 1 creator, 3 member, 4 none) and its members;
 *  - v1/clubs/update_name, update_desc, update_img, update_location, update_announcement: the creator's token sets the
 *    posted fields of its club (clubName, clubDesc, imgPath, lat/lng/loc, announcement, noticeImg; isClean...: emptied);
 *  - v1/clubs/members/apply, v1/clubs/members/accept: the token's role in the club's world applies (pushed to the
 *    creator: 30002), the creator's token accepts it (none: errorCode apply_not_found), then it is a member (its
 *    creator is one from clubs/create);
 *  - v2/club/clubMemberInvite, v2/club/clubMemberAgreeInvite: a member invites roles (toRidString; pushed to each: 30009),
 *    an invited role's token agrees with the pushed verifyCode (none: errorCode invite_not_found) and is a member;
 *  - v1/clubs/members, v1/roles/club/list: a club's members (by nickname), a role's clubs, in the order they joined;
 *  - v1/clubs/members/leave: a member (not the creator) leaves the club; v1/clubs/members/remove: the creator removes one.
 *  - v1/forgetV2/send_code, v1/password_forget/update: a 4-digit code is kept for the account (no SMS here:
 *    tests read it with getSentCode); the update with that code sets the account's (encrypted) password.
 *  - v1/users/accounts/get, v1/users/bindmobile/send, v1/users/mobile/bind: a user's login accounts (accountType 1
 *    phone or mail, 2 Weibo, 3 QQ); a code is kept for a mobile not yet registered, with it the mobile becomes
 *    another login of the token's user (same uid) with the posted password.
 *  - v1/users/contacts/upload, v1/users/contacts/list: a user's phone book (mobiles with their names, the last upload);
 *    the accounts registered with those numbers (login name) come back with their role in the caller's world.
 *  - v1/roles/mobile_invite: the SMS invitations (mobiles, invitePower) that the role a token uses sent are kept
 *    (nothing reads them back here); a number that is not a mobile answers errorCode mobile_invalid.
 *  - v1/lbs/nearby_users/create, v1/lbs/nearby_users/list, v1/lbs/nearby_users/destroy: the position of the role a token
 *    uses (listing leaves it too: the app marks its footprint on opening the list), the other roles within NEARBY_RANGE
 *    metres (sex 1/2: men/women only), nearest first, until the role clears it.
 *  - v1/lbs/radar_users/list: the position the role a token uses scans from; the roles of its world that scanned
 *    within RADAR_RANGE metres in the last RADAR_WINDOW ms (with is_friend for it).
 *  - cloud/online/online.create, online.finished, online.list, online.enter: a live room (the posted roomNo of an
 *    offline live, else a new one) is live until finished; its uploads (roomNo, sourceType 6 cover, 7 TS part with
 *    playTime) set its cover and length; rooms are listed by world, newest first, ten a page; entering counts a view.
 *  - ride/data/upload (multipart, with the route "file"), ride/data/get, ride/enter: an uploaded ride is listed
 *    for its rid, newest first, and counted in the rid's totals of the week (type 1), month (2) or year (3)
 *    with its ranks among the roles of its world (0: no ride) and the channel of each ranking;
 *  - rake/get, rake/list: a ranking (channel) of the world's roles by those totals for the week, month or year, a page
 *    of it with the caller's place; the hall of fame: the first three of each of RIDE_BOARDS.
 *  - v1/goods/list, v1/order/create: the goods of the fixed catalogue GOODS (by goodsType); an order for one is kept
 *    unpaid for the token (Alipay's notice of payment never reaches here); paid passports count in surplusNum.
 * Started with the chat gateway stand-in (setGateway), what the real server pushes to a user as a system
 * message (syscode and arguments) is handed on to the gateway for that user (push), and the gateway delivers a
 * club's chat (club_N) to the club's members.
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
import java.net.URLEncoder;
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
    /** reports on articles (aid, type, interestId, reporter token) */
    private final List<Map<String, Object>> articleReports = new ArrayList<Map<String, Object>>();
    /** joins of activities (the JoinActivity shape: id, activityId, iid, name, phone, idCode, joinNum), in join order */
    private final List<Map<String, Object>> activityJoins = new ArrayList<Map<String, Object>>();
    private final Map<String, List<Map<String, Object>>> collects = new LinkedHashMap<String, List<Map<String, Object>>>();
    private final Map<String, Long> rolesByToken = new LinkedHashMap<String, Long>();
    private final List<Map<String, Object>> feeds = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> feedComments = new ArrayList<Map<String, Object>>();
    /** a feed's cheers and forwards (the FeedAction shape, newest first) by feed id, and the reports of feeds (posted fields, rid) */
    private final Map<Object, List<Map<String, Object>>> feedCheers = new HashMap<Object, List<Map<String, Object>>>();
    private final Map<Object, List<Map<String, Object>>> feedForwards = new HashMap<Object, List<Map<String, Object>>>();
    private final List<Map<String, Object>> feedReports = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> pigeons = new ArrayList<Map<String, Object>>();
    /** how far (metres) a bird message is seen as nearby */
    private static final double PIGEON_RANGE = 5000;
    /** club members (cid, rid, role, clubRole, addTime) and applications to join (cid, rid, verifyCode: pushed, not checked) */
    private final List<Map<String, Object>> clubMembers = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> clubApplications = new ArrayList<Map<String, Object>>();
    /** invitations to join a club (cid, rid: the inviter, toRid, verifyCode) */
    private final List<Map<String, Object>> clubInvitations = new ArrayList<Map<String, Object>>();
    /** how far (metres) a club is listed as nearby */
    private static final double CLUB_NEARBY_RANGE = 50000;
    /** the last verify code sent to each login name (or mobile to bind), until a password update, registration or binding uses it */
    private final Map<String, String> sentCodes = new LinkedHashMap<String, String>();
    /** the role each account (by uid) used last (v1/users/use_roles/update) */
    private final Map<Object, Long> accountLastRoles = new LinkedHashMap<Object, Long>();
    /** cloud folders by role id, and the files kept in them (the file as answered, its role, user and size) */
    private final Map<Long, List<Map<String, Object>>> cloudFolders = new LinkedHashMap<Long, List<Map<String, Object>>>();
    private final List<Map<String, Object>> cloudFiles = new ArrayList<Map<String, Object>>();
    /** the uploaded bytes of each file and thumbnail by its id, served at its URL */
    private final Map<Long, byte[]> cloudBytes = new HashMap<Long, byte[]>();
    private static final Pattern CLOUD_FILE = Pattern.compile("/cloud/file/(\\d+)/[^/]+");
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
    /** the last position (lat, lng, time) each role scanned from on the radar, by rid; who is seen on it */
    private final Map<Long, Map<String, Object>> radarUsers = new LinkedHashMap<Long, Map<String, Object>>();
    private static final double RADAR_RANGE = 1000;
    private static final long RADAR_WINDOW = 60000;
    /** live rooms (the Video shape the app reads) in the order they were created */
    private final List<Map<String, Object>> liveRooms = new ArrayList<Map<String, Object>>();
    private static final Pattern FORM_FIELD = Pattern.compile("name=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)");
    /** uploaded rides: the posted fields (numbers) with rid and iid */
    private final List<Map<String, Object>> rides = new ArrayList<Map<String, Object>>();
    /** the ride boards (channel, title) of the hall of fame */
    private static final String[][] RIDE_BOARDS = {{"rake", "骑行综合排行榜"}, {"totalDist", "骑行总里程排行榜"},
            {"averSpeed", "骑行平均速度排行榜"}, {"maxDist", "骑行最远距离排行榜"}, {"minTimeOneKm", "骑行1公里最快时间排行榜"}};
    private long nextId = 1;
    /** feedback (token, content, time) and app logs (token, types, values, time) as posted, in order */
    private final List<Map<String, Object>> appReports = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> appLogs = new ArrayList<Map<String, Object>>();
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

    /** the newest release of each app (by its name) that the maker publishes here: its version code, description, download */
    private static final Map<String, Map<String, Object>> APP_RELEASES = new LinkedHashMap<String, Map<String, Object>>();

    static {
        Map<String, Object> release = new LinkedHashMap<String, Object>();
        release.put("version_code", 1);
        release.put("version_name", "1.0");
        release.put("description", "Colorful 1.0");
        release.put("download", "http://127.0.0.1/app/Colorful-1.0.apk");
        APP_RELEASES.put("Colorful", release);
    }

    /** the worlds this server offers (its own catalogue, the app only reads it) */
    private final List<Map<String, Object>> interests = new ArrayList<Map<String, Object>>();

    /**
     * a world: its sport (1 cycling), its operate type (1 a paid world; 12, 14 with its activities on the me tab) and its
     * modules (moduleId, moduleName, moduleType: 1 articles, 2 articles by place, 4 activities, 5 hall of fame, 8 the firm's
     * page at the url of p, 9 events, 10 get-togethers, 11 notes)
     */
    private void interest(long id, String name, int type, String typeName, int sport, int operateType, Object[]... modules) {
        Map<String, Object> interest = new LinkedHashMap<String, Object>();
        interest.put("interest_id", id);
        interest.put("interest_name", name);
        interest.put("type", type);
        interest.put("type_name", typeName);
        interest.put("sport", sport);
        interest.put("operate_type", operateType);
        interest.put("through_show_type", 0);
        interest.put("through_time_out", 0);
        interest.put("android_switch_type", 1);
        List<Map<String, Object>> shown = new ArrayList<Map<String, Object>>();
        for (Object[] m : modules) {
            Map<String, Object> module = new LinkedHashMap<String, Object>();
            module.put("moduleId", m[0]);
            module.put("moduleName", m[1]);
            module.put("moduleType", m[2]);
            if (m.length > 3) {
                module.put("p", m[3]);
            }
            shown.add(module);
        }
        interest.put("modules", shown);
        interests.add(interest);
    }

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        Object[] articles = {1, "资讯", 1};
        interest(3, "骑行", 1, "运动", 1, 12, articles, new Object[]{2, "活动", 9}, new Object[]{3, "相约", 10},
                new Object[]{4, "手记", 11}, new Object[]{5, "名人堂", 5}, new Object[]{7, "俱乐部活动", 4});
        interest(4, "跑步", 1, "运动", 0, 0, articles, new Object[]{6, "同城", 2});
        interest(5, "登山", 1, "运动", 0, 0, articles, new Object[]{8, "企业主页", 8,
                gson.toJson(Map.of("url", "http://127.0.0.1:" + getPort() + "/app/page?pid=firm&aid=5"))});
        interest(6, "摄影", 2, "文艺", 0, 0, articles);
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
        gateway.setApiChannels(this::clubChannelMembers);
    }

    /** the users (uids) of a club's chat channel club_N: the club's members */
    private synchronized Set<String> clubChannelMembers(String cid) {
        Set<String> uids = new HashSet<String>();
        for (Map<String, Object> m : clubMembers) {
            if (("club_" + m.get("cid")).equals(cid)) {
                uids.add(String.valueOf(((Map<String, Object>) m.get("role")).get("uid")));
            }
        }
        return uids;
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

    /** the feedback (app/report) and the "types:values" app logs a login token posted (the maker reads them; tests only) */
    public synchronized List<String> getAppReports(String loginToken) {
        List<String> posted = new ArrayList<String>();
        for (Map<String, Object> r : appReports) {
            if (r.get("token").equals("bearer " + loginToken)) {
                posted.add(String.valueOf(r.get("content")));
            }
        }
        return posted;
    }

    public synchronized List<String> getAppLogs(String loginToken) {
        List<String> posted = new ArrayList<String>();
        for (Map<String, Object> l : appLogs) {
            if (l.get("token").equals("bearer " + loginToken)) {
                posted.add(l.get("types") + ":" + l.get("values"));
            }
        }
        return posted;
    }

    /** a 4-digit code kept for a login name that must (registered) or must not have an account yet (errorCode 5) */
    private void sendCode(Map<String, Object> answer, String loginName, boolean registered) {
        if (users.containsKey(loginName) != registered) {
            answer.put("success", false);
            answer.put("errorCode", "5");
            answer.put("subMsg", registered ? "账号不存在" : "账号已存在");
            return;
        }
        sentCodes.put(loginName, String.valueOf(java.util.concurrent.ThreadLocalRandom.current().nextInt(1000, 10000)));
        answer.put("message", "验证码已发送");
    }

    /** the verify code last sent to a login name (the user would read it from the SMS; tests only) */
    public synchronized String getSentCode(String loginName) {
        return sentCodes.get(loginName);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            parse(body, params);
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", true);
        int status = 200;
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String path = exchange.getRequestURI().getPath();
        // a web page (HTML) answered instead of JSON
        String page = null;
        synchronized (this) {
            switch (path.matches("/v1/views/article_\\d+(_\\d+)*") ? "/v1/views/article_" : cloudRoute(path)) {
                case "/v1/config/getV2":
                    answer.put("isUpdate", true);
                    answer.put("timestamp", System.currentTimeMillis());
                    answer.put("confMapJsonStr", "{}");
                    break;
                case "/v1/app/report": {
                    Map<String, Object> appReport = new LinkedHashMap<String, Object>();
                    appReport.put("token", token);
                    appReport.put("content", params.get("content"));
                    appReport.put("time", System.currentTimeMillis());
                    appReports.add(appReport);
                    break;
                }
                case "/v1/app/version_check": {
                    // 运行的版本号在 User-Agent 里（android[/渠道]/版本号/...），和这个应用发布的最新版本比较
                    Map<String, Object> appRelease = APP_RELEASES.get(params.get("appName"));
                    if (appRelease == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "app_not_found");
                        break;
                    }
                    Matcher appVersion = Pattern.compile("^[^/]*(?:/[^/0-9][^/]*)?/(\\d+)").matcher(
                            String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")));
                    int runningCode = appVersion.find() ? Integer.parseInt(appVersion.group(1)) : 0;
                    answer.put("is_update", (Integer) appRelease.get("version_code") > runningCode);
                    answer.put("app_new_version", appRelease);
                    break;
                }
                case "/v1/app/log": {
                    Map<String, Object> appLog = new LinkedHashMap<String, Object>();
                    appLog.put("token", token);
                    appLog.put("types", params.get("types"));
                    appLog.put("values", params.get("values"));
                    appLog.put("time", System.currentTimeMillis());
                    appLogs.add(appLog);
                    break;
                }
                case "/cloud/file/upload": {
                    List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
                    Map<String, String> form = new LinkedHashMap<String, String>();
                    List<byte[]> contents = new ArrayList<byte[]>();
                    String thumbnail = null;
                    // the parts' bytes as posted (one char a byte)
                    String octets = new String(raw, StandardCharsets.ISO_8859_1);
                    Matcher head = PART_HEAD.matcher(octets);
                    while (head.find()) {
                        byte[] content = octets.substring(head.end(), octets.indexOf("\r\n--", head.end())).getBytes(StandardCharsets.ISO_8859_1);
                        if (head.group(2) == null) {
                            form.put(head.group(1), new String(content, StandardCharsets.UTF_8));
                        } else if (head.group(1).equals("file")) {
                            contents.add(content);
                        } else if (head.group(1).equals("thumbnail")) {
                            long thumbnailId = nextId++;
                            cloudBytes.put(thumbnailId, content);
                            thumbnail = "http://127.0.0.1:" + getPort() + "/cloud/file/" + thumbnailId + "/" + head.group(2);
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
                        cloudBytes.put(fileId, contents.get(files.size()));
                        if (thumbnail != null && files.isEmpty()) {
                            file.put("imgUrl", thumbnail);
                        }
                        if (into != null) {
                            file.put("folderId", into.get("folderId"));
                            file.put("createUserId", uploadRid);
                            file.put("ts", System.currentTimeMillis());
                            Map<String, Object> kept = new LinkedHashMap<String, Object>();
                            kept.put("file", file);
                            kept.put("rid", uploadRid);
                            kept.put("uid", form.get("uid"));
                            kept.put("size", (long) contents.get(files.size()).length);
                            cloudFiles.add(0, kept);
                        }
                        files.add(file);
                    }
                    answer.put("ret", !files.isEmpty());
                    answer.put("data", files);
                    liveUpload(body, files);
                    break;
                }
                case "/cloud/file/{id}/{name}": {
                    Matcher served = CLOUD_FILE.matcher(exchange.getRequestURI().getPath());
                    byte[] bytes = served.matches() ? cloudBytes.get(Long.valueOf(served.group(1))) : null;
                    if (bytes == null) {
                        status = 404;
                        answer.put("success", false);
                        break;
                    }
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, bytes.length);
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write(bytes);
                    }
                    return;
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
                case "/v1/lbs/nearby_clubs/list": {
                    double fromLat = Double.parseDouble(params.get("lat"));
                    double fromLng = Double.parseDouble(params.get("lng"));
                    List<Map<String, Object>> nearClubs = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> c : clubs) {
                        if (String.valueOf(c.getOrDefault("lat", "")).isEmpty() || !same(c, params, "interestId")) {
                            continue;
                        }
                        double clubLat = Double.parseDouble(String.valueOf(c.get("lat")));
                        double clubLng = Double.parseDouble(String.valueOf(c.get("lng")));
                        double clubMetres = metres(fromLat, fromLng, clubLat, clubLng);
                        if (clubMetres <= CLUB_NEARBY_RANGE) {
                            Map<String, Object> location = new LinkedHashMap<String, Object>();
                            location.put("club", c);
                            location.put("latitude", clubLat);
                            location.put("longitude", clubLng);
                            location.put("distance", clubMetres);
                            location.put("city", c.getOrDefault("loc", ""));
                            location.put("last_update_time", c.getOrDefault("clubPlaceTime", c.get("createDate")));
                            nearClubs.add(location);
                        }
                    }
                    nearClubs.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
                    int clubPage = (int) number(params.get("pageSize"), 20);
                    int firstClub = Math.min(nearClubs.size(), clubPage * (int) number(params.get("pageNo"), 0));
                    answer.put("locations", nearClubs.subList(firstClub, Math.min(firstClub + clubPage, nearClubs.size())));
                    break;
                }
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
                            list.add(commentShown(c));
                        }
                    }
                    answer.put("comments", list);
                    break;
                case "/v1/component/comment/hot":
                case "/v1/component/comment/newest": {
                    boolean newest = path.endsWith("newest");
                    long since = number(params.get("ctime"), 0);
                    List<Map<String, Object>> picked = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> c : comments) {
                        if (String.valueOf(c.get("iid")).equals(params.get("iid")) && String.valueOf(c.get("keyPoint")).equals(params.get("keyPoint"))
                                && (newest ? (Long) c.get("ctime") > since : picked.size() < 10)) {
                            picked.add(commentShown(c));
                        }
                    }
                    answer.put("comments", picked);
                    break;
                }
                case "/v1/component/comment/del":
                    answer.put("success", comments.removeIf(c -> String.valueOf(c.get("id")).equals(params.get("id"))
                            && String.valueOf(c.get("keyPoint")).equals(params.get("keyPoint"))
                            && String.valueOf(c.get("roleId")).equals(params.get("roleId"))));
                    if (!(Boolean) answer.get("success")) {
                        answer.put("errorCode", "comment_not_found");
                    }
                    break;
                case "/v1/registerV2/send_code":
                    sendCode(answer, params.getOrDefault("loginName", ""), false);
                    break;
                case "/v1/component/comment/getbyRid": {
                    List<Map<String, Object>> byRole = new ArrayList<Map<String, Object>>();
                    long commentedBefore = number(params.get("ctime"), 0);
                    for (Map<String, Object> c : comments) {
                        if (String.valueOf(c.get("roleId")).equals(params.get("rid")) && byRole.size() < 20
                                && (commentedBefore == 0 || (Long) c.get("ctime") < commentedBefore)) {
                            byRole.add(commentShown(c));
                        }
                    }
                    answer.put("comments", byRole);
                    break;
                }
                case "/v1/registerV2/create_user":
                    String loginName = params.getOrDefault("loginName", "");
                    if (loginName.isEmpty() || users.containsKey(loginName)) {
                        answer.put("success", false);
                        answer.put("errorCode", loginName.isEmpty() ? "login_name_empty" : "login_name_not_unique");
                        break;
                    }
                    String registerCode = params.getOrDefault("verifyCode", "");
                    if (!registerCode.isEmpty() && !registerCode.equals(sentCodes.get(loginName))) {
                        answer.put("success", false);
                        answer.put("errorCode", "verify_code_error");
                        answer.put("subMsg", "验证码错误");
                        break;
                    }
                    sentCodes.remove(loginName);
                    Map<String, Object> user = new LinkedHashMap<String, Object>(params);
                    user.put("accountType", "1");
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
                        accountLogin(account, answer);
                    }
                    break;
                case "/v1/registerV2/create_qquser":
                case "/v1/registerV2/create_weibouser": {
                    String openName = params.getOrDefault("loginName", "");
                    if (openName.isEmpty()) {
                        answer.put("success", false);
                        answer.put("errorCode", "login_name_empty");
                        break;
                    }
                    Map<String, Object> openAccount = users.computeIfAbsent(openName, k -> new LinkedHashMap<String, Object>(params));
                    openAccount.putIfAbsent("uid", nextId++);
                    openAccount.putIfAbsent("accountType", exchange.getRequestURI().getPath().endsWith("qquser") ? "3" : "2");
                    accountLogin(openAccount, answer);
                    break;
                }
                case "/v1/interestV2/home":
                    answer.put("interests", interests);
                    answer.put("surplusNum", passportsOf(token));
                    break;
                case "/v1/interest/search":
                case "/v1/interest/recommendlist":
                    List<Map<String, Object>> worlds = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> i : interests) {
                        if (String.valueOf(i.get("interest_name")).contains(params.getOrDefault("query", ""))
                                && String.valueOf(i.get("type")).equals(params.getOrDefault("typeId", String.valueOf(i.get("type"))))) {
                            worlds.add(i);
                        }
                    }
                    answer.put("interests", worlds);
                    break;
                case "/v1/interest/get/id": {
                    Map<String, Object> scannedWorld = null;
                    for (Map<String, Object> i : interests) {
                        if (String.valueOf(i.get("interest_id")).equals(params.get("interestId"))) {
                            scannedWorld = i;
                        }
                    }
                    answer.put("success", scannedWorld != null);
                    answer.put("interest", scannedWorld);
                    break;
                }
                case "/v1/user/joined/interests/get": {
                    List<Map<String, Object>> joinedWorlds = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> r : roles.getOrDefault(number(params.get("uid")), new ArrayList<Map<String, Object>>())) {
                        if (r.get("interest") != null) {
                            joinedWorlds.add((Map<String, Object>) r.get("interest"));
                        }
                    }
                    answer.put("list", joinedWorlds);
                    break;
                }
                case "/v1/rolesV2/create":
                    Object ownerUid = uidOf(exchange, params);
                    List<Map<String, Object>> own = roles.computeIfAbsent(ownerUid, k -> new ArrayList<Map<String, Object>>());
                    List<Map<String, Object>> created = new ArrayList<Map<String, Object>>();
                    for (String iid : params.getOrDefault("interestIds", "").split(",")) {
                        for (Map<String, Object> i : interests) {
                            if (String.valueOf(i.get("interest_id")).equals(iid)) {
                                Map<String, Object> role = new LinkedHashMap<String, Object>();
                                role.put("id", nextId++);
                                role.put("uid", ownerUid);
                                role.put("nickname", params.get("nickname"));
                                role.put("sex", params.getOrDefault("sex", "").isEmpty() ? 1 : Integer.parseInt(params.get("sex")));
                                role.put("img_path", params.get("imgPath"));
                                role.put("type", 1);
                                role.put("level", 0);
                                role.put("status", 1);
                                role.put("role_public", false);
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
                case "/v1/roles/num": {
                    // 剩余通行证：买到的（支付宝通知服务器的）个数
                    int ownedRoles = roles.getOrDefault(number(params.get("uid")), new ArrayList<Map<String, Object>>()).size();
                    answer.put("userRoleNum", ownedRoles);
                    answer.put("residueRoleNum", passportsOf(token));
                    answer.put("maxRoleNum", ownedRoles + passportsOf(token));
                    break;
                }
                case "/v1/roles/validate_create":
                    answer.put("is_create", passportsOf(token) > 0);
                    answer.put("surplusRoleNum", passportsOf(token));
                    answer.put("message", passportsOf(token) > 0 ? "可以创建" : "通行证数量不足");
                    break;
                case "/v1/roles/profile":
                    Map<String, Object> dynamic = new LinkedHashMap<String, Object>();
                    for (String count : new String[]{"interest_num", "feed_num", "favorite_num", "role_club_Num",
                            "comment_num", "follow_num", "fans_num"}) {
                        dynamic.put(count, 0);
                    }
                    Map<String, Object> shownRole = params.getOrDefault("rid", "").isEmpty()
                            ? roleNamed(params.get("nickname"), params.get("interestId")) : roleById(params.get("rid"));
                    if (shownRole == null && params.getOrDefault("rid", "").isEmpty()) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    Map<String, Object> profileShown = profileRole(exchange, shownRole != null ? shownRole : role(exchange, params.get("rid")));
                    for (Map<String, Object> f : follows) {
                        dynamic.put("follow_num", (Integer) dynamic.get("follow_num") + (f.get("rid").equals(profileShown.get("id")) ? 1 : 0));
                        dynamic.put("fans_num", (Integer) dynamic.get("fans_num") + (f.get("to").equals(profileShown.get("id")) ? 1 : 0));
                    }
                    for (Map<String, Object> f : feeds) {
                        dynamic.put("feed_num", (Integer) dynamic.get("feed_num") + (String.valueOf(f.get("senderId")).equals(String.valueOf(profileShown.get("id"))) ? 1 : 0));
                    }
                    answer.put("roles", profileShown);
                    answer.put("dynamic", dynamic);
                    break;
                case "/cloud/file/getFileNum": {
                    // 另一个角色主页上的照片、视频数：它各类文件夹里的文件数
                    Map<Integer, Integer> fileNums = new LinkedHashMap<Integer, Integer>(Map.of(1, 0, 2, 0));
                    for (Map<String, Object> folder : cloudFolders(number(params.get("targetRid")))) {
                        fileNums.merge((Integer) folder.get("folderType"), (Integer) folder.get("fileNum"), Integer::sum);
                    }
                    List<Map<String, Object>> fileCounts = new ArrayList<Map<String, Object>>();
                    fileNums.forEach((fileType, fileNum) -> fileCounts.add(Map.of("fileType", fileType, "fileNum", fileNum)));
                    answer.put("ret", true);
                    answer.put("data", fileCounts);
                    break;
                }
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
                case "/v1/roles/update_public": {
                    Map<String, Object> publicRole = roleById(params.get("rid"));
                    if (publicRole == null || !publicRole.get("uid").equals(uidOf(exchange, new LinkedHashMap<String, String>()))) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    publicRole.put("role_public", Boolean.valueOf(params.get("isPublic")));
                    break;
                }
                case "/v1/roles/udpbkgimg": {
                    Map<String, Object> backgroundRole = roleById(String.valueOf(rolesByToken.get(token)));
                    if (backgroundRole == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    backgroundRole.put("background_img_path", params.get("imgPath"));
                    break;
                }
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
                case "/v1/users/role/scan/id": {
                    Map<String, Object> scanned = roleById(params.get("rid"));
                    if (scanned == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    // 1 同世界的陌生人，2 好友，4 扫码人不在这个世界
                    Map<String, Object> scanner = tokenRole(exchange, scanned.get("interest_id"));
                    int friendType = scanner == null ? 4 : 1;
                    for (Map<String, Object> f : friendships) {
                        if (scanner != null && f.get("rid").equals(scanner.get("id")) && ((Map<?, ?>) f.get("role")).get("id").equals(scanned.get("id"))) {
                            friendType = 2;
                        }
                    }
                    Map<String, Object> scanInfo = new LinkedHashMap<String, Object>(scanned);
                    scanInfo.remove("interest");
                    scanInfo.put("friend_type", friendType);
                    scanInfo.put("operateType", scanned.get("interest") == null ? 0 : ((Map<?, ?>) scanned.get("interest")).get("operate_type"));
                    answer.put("roleScanInfo", scanInfo);
                    break;
                }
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
                case "/app/page": {
                    Map<String, Object> shown = null;
                    for (Map<String, Object> a : "note".equals(params.get("pid")) ? articles : "firm".equals(params.get("pid")) ? interests : activities) {
                        shown = String.valueOf(a.getOrDefault("id", a.get("interest_id"))).equals(params.get("aid")) ? a : shown;
                    }
                    if (shown == null) {
                        status = 404;
                        page = webPage("没有找到", "");
                    } else if ("firm".equals(params.get("pid"))) {
                        page = webPage(String.valueOf(shown.get("interest_name")), "<p>" + webText(shown.get("type_name")) + "</p>");
                    } else if ("note".equals(params.get("pid"))) {
                        page = webPage(String.valueOf(shown.get("title")), "<p>" + webText(shown.get("artDesc")) + "</p>");
                    } else {
                        StringBuilder joined = new StringBuilder();
                        for (Map<String, Object> j : activityJoins) {
                            if (j.get("activityId").equals(shown.get("id"))) {
                                joined.append("<li>").append(webText(j.get("name"))).append(" ×").append(j.get("joinNum")).append("</li>");
                            }
                        }
                        page = webPage(String.valueOf(shown.get("title")), "<p>" + webText(shown.get("address")) + " 人数 "
                                + webText(shown.getOrDefault("number", "不限")) + " 费用 " + webText(shown.getOrDefault("cost", 0))
                                + "</p><p>" + webText(shown.get("introduce")) + "</p><h2>已报名 " + shown.get("joinNumber") + "</h2><ul>" + joined
                                + "</ul><form id=\"join\" action=\"/v1/activity/join\" method=\"post\"><input type=\"hidden\" name=\"activityId\" value=\""
                                + shown.get("id") + "\"><input name=\"name\" placeholder=\"姓名\"><input name=\"phone\" placeholder=\"手机号\">"
                                + ("1".equals(shown.get("isIdCode")) ? "<input name=\"idCode\" placeholder=\"身份证号\">" : "")
                                + "<input name=\"joinNum\" value=\"1\"><button>报名</button></form><script>"
                                + "document.getElementById('join').onsubmit=function(e){e.preventDefault();"
                                + "fetch(this.action,{method:'POST',body:new URLSearchParams(new FormData(this))}).then(function(r){return r.json();})"
                                + ".then(function(r){if(!r.success){alert(r.msg);return;}"
                                + "JsBridge.send('setJoinState',JSON.stringify({state:1}),'');location.reload();});};</script>");
                    }
                    break;
                }
                case "/v1/activity/join": {
                    Map<String, Object> joining = null;
                    for (Map<String, Object> a : activities) {
                        joining = a.get("id").equals(params.get("activityId")) ? a : joining;
                    }
                    int joinTaken = 0;
                    boolean again = false;
                    for (Map<String, Object> j : activityJoins) {
                        if (j.get("activityId").equals(params.get("activityId"))) {
                            joinTaken += (Integer) j.get("joinNum");
                            again |= j.get("phone").equals(params.get("phone"));
                        }
                    }
                    int joinNum = intParam(params, "joinNum", 1);
                    String refused = joining == null ? "活动不存在"
                            : params.getOrDefault("name", "").isEmpty() || params.getOrDefault("phone", "").isEmpty() ? "请填写姓名和手机号"
                            : again ? "这个手机号已报名"
                            : "1".equals(joining.get("isIdCode")) && params.getOrDefault("idCode", "").isEmpty() ? "请填写身份证号"
                            : joining.containsKey("number") && joinTaken + joinNum > Integer.parseInt(String.valueOf(joining.get("number"))) ? "名额已满"
                            : null;
                    if (refused != null) {
                        answer.put("success", false);
                        answer.put("msg", refused);
                        break;
                    }
                    Map<String, Object> join = new LinkedHashMap<String, Object>();
                    join.put("id", nextId++);
                    join.put("activityId", joining.get("id"));
                    join.put("iid", joining.get("iid"));
                    join.put("name", params.get("name"));
                    join.put("phone", params.get("phone"));
                    join.put("idCode", params.get("idCode"));
                    join.put("joinNum", joinNum);
                    activityJoins.add(join);
                    joining.put("joinNumber", (Integer) joining.get("joinNumber") + joinNum);
                    answer.put("joinId", join.get("id"));
                    break;
                }
                case "/v1/activity/getJoinList": {
                    List<Map<String, Object>> joins = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> j : activityJoins) {
                        if (j.get("activityId").equals(params.get("activityId"))) {
                            joins.add(j);
                        }
                    }
                    int joinPage = intParam(params, "pageSize", 20);
                    int joinFrom = Math.min(joins.size(), (intParam(params, "pageNum", 1) - 1) * joinPage);
                    answer.put("joinList", joins.subList(joinFrom, Math.min(joins.size(), joinFrom + joinPage)));
                    break;
                }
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
                case "/v1/activity/notev1/getList":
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
                case "/v1/views/article_": {
                    Map<String, Object> read = articleById(path.split("_")[1]);
                    if (read == null) {
                        status = 404;
                        page = webPage("没有找到", "");
                        break;
                    }
                    page = webPage(String.valueOf(read.get("title")), (read.containsKey("thumbnail") ? "<img src=\"" + webText(read.get("thumbnail")) + "\">" : "")
                            + "<p>" + webText(read.get("artDesc")) + "</p><p><a href=\"http://_app.example/aid/11/\">评论</a> "
                            + "<a href=\"http://_app.example/aid/12/\">举报</a></p>");
                    break;
                }
                case "/v1/articles/comments/create": {
                    Map<String, Object> author = roleById(String.valueOf(rolesByToken.get(token)));
                    if (author == null || articleById(params.get("aid")) == null || params.getOrDefault("content", "").isEmpty()) {
                        answer.put("success", false);
                        answer.put("errorCode", author == null ? "role_not_found" : "article_not_found");
                        break;
                    }
                    Map<String, Object> articleComment = new LinkedHashMap<String, Object>();
                    articleComment.put("id", nextId++);
                    articleComment.put("ctime", System.currentTimeMillis());
                    articleComment.put("iid", String.valueOf(author.get("interest_id")));
                    articleComment.put("keyPoint", "article_" + params.get("aid"));
                    articleComment.put("roleId", author.get("id"));
                    articleComment.put("nickName", author.get("nickname"));
                    articleComment.put("imgPath", author.get("img_path"));
                    articleComment.put("comment", params.get("content"));
                    for (Map<String, Object> c : comments) {
                        if (String.valueOf(c.get("id")).equals(params.get("parentId"))) {
                            articleComment.put("replyId", c.get("roleId"));
                            articleComment.put("replyname", c.get("nickName"));
                            articleComment.put("replyCommentId", c.get("id"));
                        }
                    }
                    comments.add(0, articleComment);
                    break;
                }
                case "/v1/views/article_comment": {
                    StringBuilder listed = new StringBuilder();
                    int shownFrom = (intParam(params, "pageNo", 1) - 1) * intParam(params, "pageSize", 10);
                    int seen = 0;
                    for (Map<String, Object> c : comments) {
                        if (String.valueOf(c.get("keyPoint")).equals("article_" + params.get("id")) && seen++ >= shownFrom
                                && seen <= shownFrom + intParam(params, "pageSize", 10)) {
                            String commenter = String.valueOf(c.get("nickName"));
                            listed.append("<li><a href=\"/v1/views/article_comment/reply/").append(c.get("id")).append('#')
                                    .append(URLEncoder.encode(commenter, StandardCharsets.UTF_8)).append("\">").append(webText(commenter)).append("</a>")
                                    .append(c.containsKey("replyname") ? " 回复 " + webText(c.get("replyname")) : "").append("：")
                                    .append(webText(c.get("comment"))).append("</li>");
                        }
                    }
                    page = webPage("评论", "<ul>" + listed + "</ul>");
                    break;
                }
                case "/v1/articles/report":
                    if (articleById(params.get("aid")) == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "article_not_found");
                        break;
                    }
                    Map<String, Object> report = new LinkedHashMap<String, Object>(params);
                    report.put("reporter", token);
                    articleReports.add(report);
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
                    if (userOf(exchange) != null) {
                        accountLastRoles.put(userOf(exchange).get("uid"), number(params.get("rid")));
                    }
                    break;
                }
                case "/v1/feed_text/create":
                case "/v1/feed_image/create":
                case "/v1/feed_video/create":
                case "/v1/feed_card/create":
                case "/v1/feed_news/create":
                case "/v1/feed_news_to/create":
                case "/v1/feeds/forward": {
                    String feedKind = exchange.getRequestURI().getPath();
                    Map<String, Object> feedBody = new LinkedHashMap<String, Object>();
                    feedBody.put("text", params.get("feedContent"));
                    int feedType = 1;
                    Map<String, Object> forwarded = feedById(params.get("forwardFeedId"));
                    if (feedKind.contains("image")) {
                        feedType = 2;
                        feedBody.put("images", gson.fromJson(params.getOrDefault("images", "[]"), List.class));
                    } else if (feedKind.contains("video")) {
                        feedType = 3;
                        feedBody.put("videoUrl", params.get("videoUrl"));
                        feedBody.put("videoImage", params.get("videoImage"));
                        feedBody.put("duration", number(params.get("duration"), 0));
                    } else if (feedKind.contains("card")) {
                        feedType = 8;
                        feedBody.put("type", number(params.get("type"), 0));
                        for (String key : new String[]{"title", "image", "click", "descr", "url"}) {
                            feedBody.put(key, params.get(key));
                        }
                    } else if (feedKind.contains("news")) {
                        feedType = feedKind.contains("news_to") ? 7 : 6;
                        for (String key : new String[]{"newsTitle", "newsImage", "newsUrl", "newsDigest"}) {
                            feedBody.put(key, params.get(key));
                        }
                        for (Map<String, Object> i : interests) {
                            if (String.valueOf(i.get("interest_id")).equals(params.get("fromIid"))) {
                                feedBody.put("fromInterestId", params.get("fromIid"));
                                feedBody.put("fromInterestName", i.get("interest_name"));
                            }
                        }
                    } else if (feedKind.endsWith("forward")) {
                        if (forwarded == null) {
                            answer.put("success", false);
                            answer.put("errorCode", "feed_not_found");
                            break;
                        }
                        feedType = 5;
                        forwarded.put("forwardNum", (Integer) forwarded.get("forwardNum") + 1);
                        feedBody.put("feed", feedShown(forwarded, token));
                    }
                    Map<String, Object> feed = new LinkedHashMap<String, Object>();
                    long feedId = nextId++;
                    boolean inClub = Boolean.parseBoolean(params.get("isBelongClub"));
                    Long feedSender = feedType == 7 ? number(params.get("useSenderId"))
                            : rolesByToken.getOrDefault(token, inClub ? null : number(params.get("belongId")));
                    feed.put("feedId", feedId);
                    feed.put("feedType", feedType);
                    feed.put("feedContent", gson.toJson(feedBody));
                    feed.put("feedTime", System.currentTimeMillis());
                    feed.put("forwardNum", 0);
                    feed.put("relpyNum", 0);
                    feed.put("senderId", feedSender);
                    feed.put("isBelongClub", inClub);
                    feed.put("feedBelongId", number(params.get("belongId")));
                    feed.put("phoneType", params.get("phoneType"));
                    feed.put("source", params.get("source"));
                    feeds.add(0, feed);
                    if (feedType == 5) {
                        feedForwards.computeIfAbsent(forwarded.get("feedId"), k -> new ArrayList<Map<String, Object>>())
                                .add(0, feedAction(feedSender, params.get("feedContent")));
                    }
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
                            timeline.add(feedShown(f, token));
                        }
                    }
                    answer.put("feeds", timeline);
                    break;
                }
                case "/v1/feeds/famous_timeline":
                    answer.put("feeds", feedPage(token, number(params.get("queryTimestamp"), 0), number(params.get("number"), 10),
                            f -> String.valueOf(feedWorld(f.get("senderId"))).equals(String.valueOf(feedWorld(rolesByToken.get(token))))
                                    && (!feedCheers.getOrDefault(f.get("feedId"), new ArrayList<Map<String, Object>>()).isEmpty()
                                    || (Integer) f.get("relpyNum") > 0 || (Integer) f.get("forwardNum") > 0)));
                    break;
                case "/v1/feeds/square_timeline":
                    answer.put("feeds", feedPage(token, number(params.get("afterTime"), 0), 10,
                            f -> String.valueOf(feedWorld(f.get("senderId"))).equals(params.get("iid"))));
                    break;
                case "/v1/feeds/club_timeline":
                    answer.put("feeds", feedPage(token, number(params.get("queryTimestamp"), 0), number(params.get("number"), 10),
                            f -> String.valueOf(f.get("feedBelongId")).equals(params.get("cid"))));
                    break;
                case "/v1/feeds/user_timeline":
                    answer.put("feeds", feedPage(token, number(params.get("queryTimestamp"), 0), number(params.get("number"), 10),
                            f -> String.valueOf(f.get("senderId")).equals(params.get("rid"))));
                    break;
                case "/v1/feeds/profile":
                case "/v1/feeds/user_destroy":
                case "/v1/feeds/report": {
                    Map<String, Object> feedFound = feedById(params.getOrDefault("fid", params.get("feedId")));
                    boolean ownFeed = feedFound != null && String.valueOf(feedFound.get("senderId")).equals(String.valueOf(rolesByToken.get(token)));
                    if (feedFound == null || exchange.getRequestURI().getPath().endsWith("destroy") && !ownFeed) {
                        answer.put("success", false);
                        answer.put("errorCode", feedFound == null ? "feed_not_found" : "not_feed_sender");
                    } else if (exchange.getRequestURI().getPath().endsWith("profile")) {
                        answer.put("feed", feedShown(feedFound, token));
                    } else if (exchange.getRequestURI().getPath().endsWith("destroy")) {
                        feeds.remove(feedFound);
                        feedComments.removeIf(c -> c.get("feedId").equals(feedFound.get("feedId")));
                    } else {
                        Map<String, Object> feedReport = new LinkedHashMap<String, Object>(params);
                        feedReport.put("rid", rolesByToken.get(token));
                        feedReports.add(feedReport);
                    }
                    break;
                }
                case "/v1/feeds/cheer":
                case "/v1/feeds/cheer/destroy": {
                    Map<String, Object> cheered = feedById(params.get("feedId"));
                    Long cheerer = rolesByToken.get(token);
                    if (cheered == null || cheerer == null) {
                        answer.put("success", false);
                        answer.put("errorCode", cheered == null ? "feed_not_found" : "role_not_found");
                        break;
                    }
                    List<Map<String, Object>> cheers = feedCheers.computeIfAbsent(cheered.get("feedId"), k -> new ArrayList<Map<String, Object>>());
                    Map<String, Object> cheer = feedActionOf(cheers, cheerer);
                    if (exchange.getRequestURI().getPath().endsWith("destroy")) {
                        answer.put("success", cheers.remove(cheer));
                    } else if (cheer == null) {
                        cheer = feedAction(cheerer, null);
                        cheers.add(0, cheer);
                        feedNotify(cheered, cheerer, 4, "");
                    }
                    answer.put("cheer_id", cheer == null ? null : cheer.get("action_id"));
                    answer.put("count", cheers.size());
                    break;
                }
                case "/v1/feeds/cheers/list":
                case "/v1/feeds/forwards/list": {
                    List<Map<String, Object>> actions = (exchange.getRequestURI().getPath().contains("cheers") ? feedCheers : feedForwards)
                            .getOrDefault(number(params.get("feedId")), new ArrayList<Map<String, Object>>());
                    int firstAction = 10 * (int) number(params.get("pageNo"), 0);
                    answer.put("actions", actions.subList(Math.min(firstAction, actions.size()), Math.min(firstAction + 10, actions.size())));
                    answer.put("has_next", firstAction + 10 < actions.size());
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
                    Long commenter = rolesByToken.get(exchange.getRequestHeaders().getFirst("Authorization"));
                    feedComment.put("sender_id", commenter);
                    Map<String, Object> commenterRole = roleById(String.valueOf(commenter));
                    feedComment.put("sender_name", commenterRole == null ? null : commenterRole.get("nickname"));
                    feedComment.put("sender_img", commenterRole == null ? null : commenterRole.get("img_path"));
                    feedComment.put("reply_id", number(params.get("replayUserId")));
                    Map<String, Object> repliedRole = roleById(params.get("replayUserId"));
                    feedComment.put("reply_name", repliedRole == null ? null : repliedRole.get("nickname"));
                    feedComments.add(0, feedComment);
                    commented.put("relpyNum", (Integer) commented.get("relpyNum") + 1);
                    feedNotify(commented, commenter, 2, params.get("comment"));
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
                case "/v1/feeds/comments/destroy": {
                    Map<String, Object> uncommented = feedById(params.get("feedId"));
                    String uncommenter = String.valueOf(rolesByToken.get(token));
                    boolean uncommentedOne = uncommented != null && feedComments.removeIf(c -> c.get("feedId").equals(uncommented.get("feedId"))
                            && String.valueOf(c.get("comment_id")).equals(params.get("commentId")) && String.valueOf(c.get("sender_id")).equals(uncommenter));
                    if (uncommentedOne) {
                        uncommented.put("relpyNum", (Integer) uncommented.get("relpyNum") - 1);
                    } else {
                        answer.put("success", false);
                        answer.put("errorCode", "comment_not_found");
                    }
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
                case "/v1/clubs/update_name":
                case "/v1/clubs/update_desc":
                case "/v1/clubs/update_img":
                case "/v1/clubs/update_location":
                case "/v1/clubs/update_announcement": {
                    Map<String, Object> edited = clubById(params.get("cid"));
                    Map<String, Object> editor = edited == null ? null : clubMember(edited, tokenRole(exchange, edited.get("interestId")));
                    if (editor == null || (Integer) editor.get("clubRole") != 1) {
                        answer.put("success", false);
                        answer.put("errorCode", "not_creator");
                        break;
                    }
                    for (String field : new String[]{"clubName", "clubDesc", "imgPath", "lat", "lng", "loc", "announcement", "noticeImg"}) {
                        if (!params.getOrDefault(field, "").isEmpty()) {
                            edited.put(field, params.get(field));
                        }
                    }
                    for (String[] cleared : new String[][]{{"isCleanClubDesc", "clubDesc"}, {"isCleanCement", "announcement"},
                            {"isCleanNoticeImg", "noticeImg"}}) {
                        if ("true".equals(params.get(cleared[0]))) {
                            edited.put(cleared[1], "");
                        }
                    }
                    if (params.containsKey("lat")) {
                        edited.put("clubPlaceTime", System.currentTimeMillis());
                    }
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
                    joinApplication.put("verifyCode", String.valueOf(nextId++));
                    clubApplications.add(joinApplication);
                    Map<String, Object> applyJoinClub = clubPushRole(joiner);
                    applyJoinClub.put("verifyCode", joinApplication.get("verifyCode"));
                    applyJoinClub.put("cid", wanted.get("id"));
                    applyJoinClub.put("clubName", wanted.get("clubName"));
                    for (Map<String, Object> m : clubMembers) {
                        if (m.get("cid").equals(wanted.get("id")) && (Integer) m.get("clubRole") == 1) {
                            applyJoinClub.put("toRid", m.get("rid"));
                            push(((Map<?, ?>) m.get("role")).get("uid"), 30002, Collections.singletonMap("applyJoinClub", applyJoinClub));
                        }
                    }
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
                case "/v2/club/clubMemberInvite": {
                    Map<String, Object> inviteClub = clubById(params.get("cid"));
                    Map<String, Object> inviter = inviteClub == null ? null
                            : clubMember(inviteClub, tokenRole(exchange, inviteClub.get("interestId")));
                    if (inviter == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "not_member");
                        break;
                    }
                    for (String toRid : params.getOrDefault("toRidString", "").split(",")) {
                        Map<String, Object> invitee = roleById(toRid);
                        if (invitee == null || clubMember(inviteClub, invitee) != null) {
                            continue;
                        }
                        Map<String, Object> invitation = new LinkedHashMap<String, Object>();
                        invitation.put("cid", inviteClub.get("id"));
                        invitation.put("rid", inviter.get("rid"));
                        invitation.put("toRid", invitee.get("id"));
                        invitation.put("verifyCode", String.valueOf(nextId++));
                        clubInvitations.add(invitation);
                        Map<String, Object> invite = clubPushRole((Map<String, Object>) inviter.get("role"));
                        invite.put("message", "邀请你加入俱乐部" + inviteClub.get("clubName"));
                        invite.put("verifyCode", invitation.get("verifyCode"));
                        invite.put("cid", inviteClub.get("id"));
                        invite.put("toRid", invitee.get("id"));
                        push(invitee.get("uid"), 30009, Collections.singletonMap("inviteClub", invite));
                    }
                    break;
                }
                case "/v2/club/clubMemberAgreeInvite": {
                    Map<String, Object> invitedTo = clubById(params.get("cid"));
                    Map<String, Object> agreeing = invitedTo == null ? null : tokenRole(exchange, invitedTo.get("interestId"));
                    Map<String, Object> invited = null;
                    for (Map<String, Object> i : clubInvitations) {
                        if (agreeing != null && i.get("cid").equals(invitedTo.get("id")) && i.get("toRid").equals(agreeing.get("id"))
                                && String.valueOf(i.get("rid")).equals(params.get("rid")) && i.get("verifyCode").equals(params.get("verifyCode"))) {
                            invited = i;
                        }
                    }
                    if (invited == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "invite_not_found");
                        break;
                    }
                    clubInvitations.remove(invited);
                    if (clubMember(invitedTo, agreeing) == null) {
                        joinClub(invitedTo, agreeing, 3);
                    }
                    Map<String, Object> clubBO = new LinkedHashMap<String, Object>(invitedTo);
                    clubBO.put("useRoleClubRole", clubMember(invitedTo, agreeing).get("clubRole"));
                    answer.put("clubBO", clubBO);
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
                case "/v1/clubs/members/remove": {
                    Map<String, Object> kickedFrom = clubById(params.get("cid"));
                    Map<String, Object> kicker = kickedFrom == null ? null
                            : clubMember(kickedFrom, tokenRole(exchange, kickedFrom.get("interestId")));
                    Map<String, Object> kicked = kicker == null ? null : clubMember(kickedFrom, roleById(params.get("removeRid")));
                    if (kicked == null || (Integer) kicker.get("clubRole") != 1 || kicked == kicker) {
                        answer.put("success", false);
                        answer.put("errorCode", kicked == null ? "not_member" : "not_allowed");
                        break;
                    }
                    clubMembers.remove(kicked);
                    kickedFrom.put("memberNum", (Integer) kickedFrom.get("memberNum") - 1);
                    break;
                }
                case "/v1/forgetV2/send_code":
                    sendCode(answer, params.getOrDefault("loginName", ""), true);
                    break;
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
                case "/v1/users/accounts/get": {
                    List<Map<String, Object>> boundAccounts = new ArrayList<Map<String, Object>>();
                    for (Map.Entry<String, Map<String, Object>> u : users.entrySet()) {
                        if (userOf(exchange) != null && u.getValue().get("uid").equals(userOf(exchange).get("uid"))) {
                            boundAccounts.add(Map.of("accountType", u.getValue().getOrDefault("accountType", "1"), "loginName", u.getKey()));
                        }
                    }
                    answer.put("accounts", boundAccounts);
                    break;
                }
                case "/v1/users/bindmobile/send": {
                    String bindMobile = params.getOrDefault("mobile", "");
                    if (userOf(exchange) == null || users.containsKey(bindMobile)) {
                        answer.put("success", false);
                        answer.put("errorCode", userOf(exchange) == null ? "user_not_found" : "mobile_already_bound");
                        break;
                    }
                    sendCode(answer, bindMobile, false);
                    break;
                }
                case "/v1/users/mobile/bind": {
                    String boundMobile = params.getOrDefault("loginName", "");
                    String bindCode = params.get("verifyCode");
                    if (userOf(exchange) == null || users.containsKey(boundMobile) || bindCode == null || !bindCode.equals(sentCodes.get(boundMobile))) {
                        answer.put("success", false);
                        answer.put("errorCode", "verify_code_error");
                        answer.put("subMsg", "验证码错误");
                        break;
                    }
                    sentCodes.remove(boundMobile);
                    // 手机号成了这个用户的又一个登录帐号（同一 uid），用绑定时设的密码登录
                    Map<String, Object> mobileAccount = new LinkedHashMap<String, Object>();
                    mobileAccount.put("loginName", boundMobile);
                    mobileAccount.put("password", params.get("passWord"));
                    mobileAccount.put("uid", userOf(exchange).get("uid"));
                    mobileAccount.put("accountType", "1");
                    users.put(boundMobile, mobileAccount);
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
                case "/v1/lbs/radar_users/list": {
                    // 雷达：记下请求令牌所用角色此刻的位置，列出它世界里 RADAR_RANGE 米内、RADAR_WINDOW 毫秒内也开着雷达的角色
                    Map<String, Object> radarRole = roleById(String.valueOf(rolesByToken.get(token)));
                    if (radarRole == null) {
                        answer.put("success", false);
                        answer.put("errorCode", "role_not_found");
                        break;
                    }
                    Map<String, Object> radarHere = new LinkedHashMap<String, Object>();
                    radarHere.put("lat", Double.valueOf(params.get("lat")));
                    radarHere.put("lng", Double.valueOf(params.get("lng")));
                    radarHere.put("time", System.currentTimeMillis());
                    radarUsers.put((Long) radarRole.get("id"), radarHere);
                    List<Map<String, Object>> radarFound = new ArrayList<Map<String, Object>>();
                    for (Map.Entry<Long, Map<String, Object>> r : radarUsers.entrySet()) {
                        Map<String, Object> radarOther = roleById(String.valueOf(r.getKey()));
                        Map<String, Object> radarThere = r.getValue();
                        double radarApart = metres((Double) radarHere.get("lat"), (Double) radarHere.get("lng"), (Double) radarThere.get("lat"), (Double) radarThere.get("lng"));
                        if (radarThere != radarHere && String.valueOf(radarOther.get("interest_id")).equals(String.valueOf(radarRole.get("interest_id")))
                                && radarApart <= RADAR_RANGE && (Long) radarHere.get("time") - (Long) radarThere.get("time") <= RADAR_WINDOW) {
                            Map<String, Object> radarLocation = new LinkedHashMap<String, Object>();
                            radarLocation.put("roles", profileRole(exchange, radarOther));
                            radarLocation.put("latitude", radarThere.get("lat"));
                            radarLocation.put("longitude", radarThere.get("lng"));
                            radarLocation.put("distance", radarApart);
                            radarLocation.put("last_update_time", radarThere.get("time"));
                            radarFound.add(radarLocation);
                        }
                    }
                    answer.put("locations", radarFound);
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
                    Map<String, Map<String, Object>> rideTotals = rideTotals(params.get("iid"), params.get("type"));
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
                    for (String channel : new String[]{"totalDist", "averSpeed", "maxSpeed", "maxDist", "minTimeOneKm", "rake"}) {
                        rideProfile.put(channel + "Channel", channel);
                    }
                    answer.put("data", rideProfile);
                    break;
                }
                case "/rake/get": {
                    // 一个排行榜（channel）的一页：从第 fromIdx 名起 pageSize 个，和 rid 的名次（0：没有）
                    List<Map.Entry<String, Map<String, Object>>> rakeRanked = rideRanking(params.get("iid"), params.get("type"), params.get("channel"));
                    int rakeFrom = Math.max(1, intParam(params, "fromIdx", 1));
                    List<Map<String, Object>> rakeList = new ArrayList<Map<String, Object>>();
                    int myRake = 0;
                    for (int i = 0; i < rakeRanked.size(); i++) {
                        myRake = rakeRanked.get(i).getKey().equals(params.get("rid")) ? i + 1 : myRake;
                        if (i + 1 >= rakeFrom && rakeList.size() < intParam(params, "pageSize", 20)) {
                            rakeList.add(rideRankItem(rakeRanked.get(i), i + 1, params.get("channel")));
                        }
                    }
                    Map<String, Object> rakeInfo = new LinkedHashMap<String, Object>();
                    rakeInfo.put("myRake", myRake);
                    rakeInfo.put("rakeList", rakeList);
                    answer.put("data", rakeInfo);
                    break;
                }
                case "/rake/list": {
                    // 名人堂：每个排行榜的前三名
                    List<Map<String, Object>> hofs = new ArrayList<Map<String, Object>>();
                    for (String[] board : RIDE_BOARDS) {
                        List<Map.Entry<String, Map<String, Object>>> hofRanked = rideRanking(params.get("iid"), params.get("type"), board[0]);
                        List<Map<String, Object>> hofTop = new ArrayList<Map<String, Object>>();
                        for (int i = 0; i < Math.min(3, hofRanked.size()); i++) {
                            hofTop.add(rideRankItem(hofRanked.get(i), i + 1, board[0]));
                        }
                        Map<String, Object> hof = new LinkedHashMap<String, Object>();
                        hof.put("channel", board[0]);
                        hof.put("desc", board[1]);
                        hof.put("descV2", ("2".equals(params.get("type")) ? "本月" : "3".equals(params.get("type")) ? "今年" : "本周") + board[1]);
                        hof.put("list", hofTop);
                        hofs.add(hof);
                    }
                    answer.put("data", hofs);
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
        byte[] out = (page != null ? page : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** a GET of an uploaded file's URL goes to the route "/cloud/file/{id}/{name}", any other path to its own */
    private static String cloudRoute(String path) {
        return CLOUD_FILE.matcher(path).matches() ? "/cloud/file/{id}/{name}" : path;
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

    /** 每个角色（rid）在世界 iid 本周（type 1）、本月（2）或今年（3）的总里程、平均速度、最高速度、最远一次、最快一公里 */
    /** 每个角色（rid）在世界 iid 本周（type 1）、本月（2）或今年（3）的总里程、平均速度、最高速度、最远一次、最快一公里 */
    private Map<String, Map<String, Object>> rideTotals(String iid, String type) {
        java.time.LocalDate rideToday = java.time.LocalDate.now();
        java.time.LocalDate rideFirst = "1".equals(type) ? rideToday.with(java.time.DayOfWeek.MONDAY)
                : "2".equals(type) ? rideToday.withDayOfMonth(1) : rideToday.withDayOfYear(1);
        long rideSince = rideFirst.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<String, Map<String, Object>> rideTotals = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> r : rides) {
            if (String.valueOf(r.get("iid")).equals(iid) && (Long) r.get("begTime") >= rideSince) {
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
        return rideTotals;
    }

    /** 排行榜 channel 上的角色，按名次：总里程、最远一次、平均和最高速度由大到小，最快一公里由短到长（没有的不排）；综合按总里程 */
    private List<Map.Entry<String, Map<String, Object>>> rideRanking(String iid, String type, String channel) {
        String key = "rake".equals(channel) ? "totalDist" : channel;
        List<Map.Entry<String, Map<String, Object>>> ranked = new ArrayList<Map.Entry<String, Map<String, Object>>>();
        for (Map.Entry<String, Map<String, Object>> t : rideTotals(iid, type).entrySet()) {
            if (t.getValue().get(key) != null && !(key.equals("minTimeOneKm") && (Long) t.getValue().get(key) == 0)) {
                ranked.add(t);
            }
        }
        ranked.sort((a, b) -> (key.equals("minTimeOneKm") ? 1 : -1)
                * Double.compare(((Number) a.getValue().get(key)).doubleValue(), ((Number) b.getValue().get(key)).doubleValue()));
        return ranked;
    }

    /** 排行榜上的一项：角色、名次和显示的成绩（公里、公里/时或用时） */
    private Map<String, Object> rideRankItem(Map.Entry<String, Map<String, Object>> ranked, int index, String channel) {
        Map<String, Object> rider = roleById(ranked.getKey());
        String key = "rake".equals(channel) ? "totalDist" : channel;
        Number value = (Number) ranked.getValue().get(key);
        long seconds = value.longValue() / 1000;
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("rid", Long.valueOf(ranked.getKey()));
        item.put("nickName", rider == null ? "" : rider.get("nickname"));
        item.put("imgUrl", rider == null ? "" : rider.get("img_path"));
        item.put("rakeData", key.endsWith("Speed") ? String.format("%.2f公里/时", value.doubleValue())
                : key.equals("minTimeOneKm") ? String.format("%02d:%02d", seconds / 60, seconds % 60)
                : String.format("%.2f公里", value.doubleValue() / 1000));
        item.put("index", index);
        return item;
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

    /** an account logs in: a new token, its roles with the one it used last (else its first) and their avatars */
    private void accountLogin(Map<String, Object> account, Map<String, Object> answer) {
        account.put("token", "token-" + account.get("uid") + "-" + System.nanoTime());
        List<Map<String, Object>> accountRoles = roles.getOrDefault(account.get("uid"), new ArrayList<Map<String, Object>>());
        List<Map<String, Object>> accountAvatars = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : accountRoles) {
            Map<String, Object> avatar = new LinkedHashMap<String, Object>();
            avatar.put("id", r.get("id"));
            avatar.put("uid", r.get("uid"));
            avatar.put("interestId", r.get("interest_id"));
            avatar.put("nickname", r.get("nickname"));
            avatar.put("imgPath", r.get("img_path"));
            accountAvatars.add(avatar);
        }
        answer.put("uid", account.get("uid"));
        answer.put("access_token", account.get("token"));
        answer.put("roles", accountRoles);
        answer.put("avatars", accountAvatars);
        if (!accountRoles.isEmpty()) {
            answer.put("last_used_role", accountLastRoles.getOrDefault(account.get("uid"), (Long) accountRoles.get(0).get("id")));
        }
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

    /** the role with this nickname in the world interestId (null: none) */
    private Map<String, Object> roleNamed(String nickname, String interestId) {
        for (List<Map<String, Object>> ofToken : roles.values()) {
            for (Map<String, Object> r : ofToken) {
                if (String.valueOf(r.get("nickname")).equals(nickname) && String.valueOf(r.get("interest_id")).equals(interestId)) {
                    return r;
                }
            }
        }
        return null;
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

    /** 角色资料加上它和请求令牌在它世界里的角色的关系：是否好友、是否关注了它、是否被它关注 */
    private Map<String, Object> profileRole(HttpExchange exchange, Map<String, Object> role) {
        Map<String, Object> viewer = tokenRole(exchange, role.get("interest_id"));
        Map<String, Object> shown = new LinkedHashMap<String, Object>(role);
        shown.put("is_friend", viewer != null && followFriends(viewer.get("id"), role.get("id")));
        shown.put("is_follow", viewer != null && followOf(viewer.get("id"), role.get("id")) != null);
        shown.put("is_follower", viewer != null && followOf(role.get("id"), viewer.get("id")) != null);
        return shown;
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

    /** a comment as Comment parses it: the nickName and imgPath of the role that posted it, the role it replies to (replyId, replyname) */
    private Map<String, Object> commentShown(Map<String, Object> c) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(c);
        Map<String, Object> author = roleById(String.valueOf(c.get("roleId")));
        Map<String, Object> replied = roleById(String.valueOf(c.getOrDefault("replyId", c.get("replyroleid"))));
        shown.put("nickName", author == null ? null : author.get("nickname"));
        shown.put("imgPath", author == null ? null : author.get("img_path"));
        if (replied != null) {
            shown.put("replyId", replied.get("id"));
            shown.put("replyname", replied.get("nickname"));
        }
        return shown;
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

    private Map<String, Object> articleById(String id) {
        for (Map<String, Object> a : articles) {
            if (a.get("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> feedById(String id) {
        for (Map<String, Object> f : feeds) {
            if (String.valueOf(f.get("feedId")).equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** the world of a role (null: not known here) */
    private Object feedWorld(Object rid) {
        Map<String, Object> role = roleById(String.valueOf(rid));
        return role == null ? null : role.get("interest_id");
    }

    /** a feed as the caller (its login token) sees it: its sender's profile, its cheers and whether the caller's role is among them */
    private Map<String, Object> feedShown(Map<String, Object> feed, String caller) {
        Map<String, Object> shown = new LinkedHashMap<String, Object>(feed);
        Map<String, Object> sender = roleById(String.valueOf(feed.get("senderId")));
        shown.put("senderName", sender == null ? null : sender.get("nickname"));
        shown.put("senderImg", sender == null ? null : sender.get("img_path"));
        shown.put("senderLevel", sender == null ? 0 : sender.getOrDefault("level", 0));
        shown.put("senderSex", sender == null ? 0 : sender.get("sex"));
        List<Map<String, Object>> cheers = feedCheers.getOrDefault(feed.get("feedId"), new ArrayList<Map<String, Object>>());
        shown.put("praiseNum", cheers.size());
        shown.put("isPraiseByMe", feedActionOf(cheers, rolesByToken.get(caller)) != null);
        return shown;
    }

    /** the matching feeds, newest first, sent before the time before (0: from the newest), at most number, as the caller sees them */
    private List<Map<String, Object>> feedPage(String caller, long before, long number, java.util.function.Predicate<Map<String, Object>> match) {
        List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> f : feeds) {
            if ((before == 0 || (Long) f.get("feedTime") < before) && page.size() < number && match.test(f)) {
                page.add(feedShown(f, caller));
            }
        }
        return page;
    }

    /** a cheer or forward (content: the forward's text) by the role rid, now */
    private Map<String, Object> feedAction(Long rid, String content) {
        Map<String, Object> role = roleById(String.valueOf(rid));
        Map<String, Object> action = new LinkedHashMap<String, Object>();
        action.put("action_id", nextId++);
        action.put("action_time", System.currentTimeMillis());
        action.put("sender_id", rid);
        action.put("sender_name", role == null ? null : role.get("nickname"));
        action.put("sender_img", role == null ? null : role.get("img_path"));
        action.put("content", content);
        return action;
    }

    /** the action of the role rid among actions (null: none) */
    private static Map<String, Object> feedActionOf(List<Map<String, Object>> actions, Long rid) {
        for (Map<String, Object> a : actions) {
            if (rid != null && rid.equals(a.get("sender_id"))) {
                return a;
            }
        }
        return null;
    }

    /** a plain web page (the pages the app's web views open) */
    private static String webPage(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + webText(title) + "</title></head><body><h1>"
                + webText(title) + "</h1>" + body + "</body></html>";
    }

    private static String webText(Object text) {
        return text == null ? "" : String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** another role's comment (type 2, content: its text) or cheer (type 4) reaches the feed's sender as system message 40002 */
    private void feedNotify(Map<String, Object> feed, Long from, int type, String content) {
        Map<String, Object> owner = roleById(String.valueOf(feed.get("senderId")));
        if (owner == null || from == null || from.equals(feed.get("senderId"))) {
            return;
        }
        Map<String, Object> fromRole = roleById(String.valueOf(from));
        Map<String, Object> body = gson.fromJson((String) feed.get("feedContent"), Map.class);
        List<?> images = (List<?>) body.get("images");
        Object desc = images != null && !images.isEmpty() ? images.get(0) : body.getOrDefault("videoImage", body.get("text"));
        Map<String, Object> note = new LinkedHashMap<String, Object>();
        note.put("type", type);
        note.put("content", content);
        note.put("senderId", from);
        note.put("senderName", fromRole == null ? null : fromRole.get("nickname"));
        note.put("senderImg", fromRole == null ? null : fromRole.get("img_path"));
        note.put("notifyDesc", desc);
        note.put("toRid", owner.get("id"));
        note.put("feedId", feed.get("feedId"));
        note.put("feedType", feed.get("feedType"));
        push(owner.get("uid"), 40002, Collections.<String, Object>singletonMap("feedNotify", note));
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

    /** who a club push (30002, 30009) comes from: the role as the app reads it there */
    private static Map<String, Object> clubPushRole(Map<String, Object> role) {
        Map<String, Object> from = new LinkedHashMap<String, Object>();
        from.put("uid", role.get("uid"));
        from.put("rid", role.get("id"));
        from.put("nickname", role.get("nickname"));
        from.put("headImg", role.get("img_path") == null ? "" : role.get("img_path"));
        from.put("sex", role.get("sex"));
        from.put("level", role.getOrDefault("level", 0));
        return from;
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
