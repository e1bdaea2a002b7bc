/*
 * Stand-in for the chat gateway (the gate and connector servers) that the app's chat client
 * com.velnetro.metallica talks to; the real servers are not reachable here. It listens on the
 * loopback address only and speaks the client's wire format (one JSON object per line, see
 * com.velnetro.metallica.protocol.MetallicaMessage):
 *  - gate: answers the handshake and gate.gateHandler.queryEntry with the connector's host and port;
 *  - connector: answers the handshake, accepts connector.entryHandler.enter for any uid (a second
 *    enter with the same uid kicks the older connection), relays chat.chatHandler.send as an "onMessage"
 *    push to the other entered members of the message's channel (a one-to-one cid names both users:
 *    uid_rid_uid_rid; a group channel has its members; a club's, club_N, the API stand-in's club members when the
 *    two are started together), and answers any other route with code 500;
 *  - group channels: chat.chatHandler.createGroupChannel (the posted members, the sender its master),
 *    getChannelInfo, addMembersToChannel (by a member), kickChannel (a member leaves, or the master
 *    removes one: 3007 for a uid not in it), updateChannelInfo (upsert, by a member); groupChannel(cid)
 *    gives the API stand-in a group's info;
 *  - pushSystem: a system message (flag 1, its content: syscode and arguments) that the API stand-in hands
 *    on for a user (ApiServer.setGateway) reaches that user as an "onMessage" push; one for a user who has
 *    not entered waits in its unReadMsg (flag 2 there, as the app reads that list).
 * Start: java -cp <android-all jar (org.json)>:target/classes server.ChatGatewayServer [gatePort [connectorPort]]
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ChatGatewayServer {
    private final int gatePort;
    private final int connectorPort;
    private ServerSocket gate;
    private ServerSocket connector;
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, Session> entered = new ConcurrentHashMap<String, Session>();
    private final AtomicLong messageIds = new AtomicLong();
    /** system messages for users who had not entered, by uid */
    private final Map<String, JSONArray> unread = new ConcurrentHashMap<String, JSONArray>();
    /** group channels by cid: id, channel_name, logo, master, members (uid, rid, nick_name, avatar) */
    private final Map<String, JSONObject> groups = new ConcurrentHashMap<String, JSONObject>();
    private final AtomicLong groupIds = new AtomicLong();
    private static final Set<String> GROUP_ROUTES = Set.of("chat.chatHandler.createGroupChannel", "chat.chatHandler.getChannelInfo",
            "chat.chatHandler.addMembersToChannel", "chat.chatHandler.kickChannel", "chat.chatHandler.updateChannelInfo");

    /** port 0 picks a free port */
    public ChatGatewayServer(int gatePort, int connectorPort) {
        this.gatePort = gatePort;
        this.connectorPort = connectorPort;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ChatGatewayServer server = new ChatGatewayServer(args.length > 0 ? Integer.parseInt(args[0]) : 3014,
                args.length > 1 ? Integer.parseInt(args[1]) : 3010);
        server.start();
        System.out.println("chat gateway stand-in: gate " + server.getHost() + ":" + server.getGatePort()
                + ", connector " + server.getHost() + ":" + server.getConnectorPort());
        Thread.currentThread().join(); // serve until killed
    }

    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        gate = new ServerSocket(gatePort, 50, loopback);
        connector = new ServerSocket(connectorPort, 50, loopback);
        accept(gate, true);
        accept(connector, false);
    }

    public void stop() {
        closeQuietly(gate);
        closeQuietly(connector);
        for (Session session : sessions) {
            session.close();
        }
    }

    public String getHost() {
        return gate.getInetAddress().getHostAddress();
    }

    public int getGatePort() {
        return gate.getLocalPort();
    }

    public int getConnectorPort() {
        return connector.getLocalPort();
    }

    /** a system message for a user: content is {"syscode":..,"arguments":{..}} as JSON text */
    public void pushSystem(String uid, String content) {
        try {
            JSONObject message = new JSONObject().put("id", messageIds.incrementAndGet())
                    .put("date", System.currentTimeMillis()).put("content", new JSONObject(content));
            synchronized (unread) { // not between another enter's taking its unread and entering
                Session session = entered.get(uid);
                if (session != null) {
                    session.send(new JSONObject().put("route", "onMessage").put("body", message.put("flag", 1)));
                } else {
                    unread.computeIfAbsent(uid, k -> new JSONArray()).put(message.put("flag", 2));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(content, e);
        }
    }

    /** a group channel's info as getChannelInfo answers it (null: no such group) */
    public String groupChannel(String cid) {
        JSONObject group = groups.get(cid);
        if (group == null) {
            return null;
        }
        synchronized (group) {
            return group.toString();
        }
    }

    /** the users of the channels that the API stand-in knows (a club's members), when the two are started together */
    private volatile java.util.function.Function<String, Set<String>> apiChannels = cid -> new java.util.HashSet<String>();

    public void setApiChannels(java.util.function.Function<String, Set<String>> apiChannels) {
        this.apiChannels = apiChannels;
    }

    /** the uids a channel's messages go to: both users of a one-to-one cid, a group's members, a club's members */
    private Set<String> channelMembers(String cid) {
        Set<String> uids = new java.util.HashSet<String>();
        JSONObject group = groups.get(cid);
        if (group != null) {
            synchronized (group) {
                JSONArray members = group.optJSONArray("members");
                for (int i = 0; i < members.length(); i++) {
                    uids.add(String.valueOf(members.optJSONObject(i).optLong("uid")));
                }
            }
        } else if (cid.matches("\\d+_\\d+_\\d+_\\d+")) {
            String[] parts = cid.split("_");
            uids.add(parts[0]);
            uids.add(parts[2]);
        } else {
            uids.addAll(apiChannels.apply(cid));
        }
        return uids;
    }

    /** the index of uid among a group's members (-1: not one) */
    private static int memberIndex(JSONObject group, long uid) {
        JSONArray members = group.optJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.optJSONObject(i).optLong("uid") == uid) {
                return i;
            }
        }
        return -1;
    }

    private void accept(final ServerSocket serverSocket, final boolean isGate) {
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Session session = new Session(serverSocket.accept(), isGate);
                    sessions.add(session);
                    Thread t = new Thread(session, "ChatGatewayServer session");
                    t.setDaemon(true);
                    t.start();
                }
            } catch (IOException closed) {
                // stop()
            }
        }, "ChatGatewayServer " + (isGate ? "gate" : "connector"));
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignored) {
        }
    }

    private final class Session implements Runnable {
        final Socket socket;
        final boolean isGate;
        final Writer out;
        volatile String uid;

        Session(Socket socket, boolean isGate) throws IOException {
            this.socket = socket;
            this.isGate = isGate;
            this.out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }

        @Override
        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    handle(new JSONObject(line));
                }
            } catch (IOException | JSONException e) {
                // connection gone or not our format: drop it
            } finally {
                close();
            }
        }

        void handle(JSONObject frame) throws JSONException {
            if ("handshake".equals(frame.optString("type"))) {
                send(new JSONObject().put("type", "handshake").put("body", new JSONObject().put("code", 200)));
                return;
            }
            String route = frame.optString("route");
            JSONObject body = frame.optJSONObject("body");
            if (body == null) {
                body = new JSONObject();
            }
            JSONObject reply;
            if (isGate && "gate.gateHandler.queryEntry".equals(route)) {
                reply = new JSONObject().put("code", 200).put("host", getHost()).put("port", getConnectorPort());
            } else if (!isGate && "connector.entryHandler.enter".equals(route)) {
                reply = enter(body.optString("uid"));
            } else if (!isGate && uid != null && "chat.chatHandler.send".equals(route)) {
                reply = relay(body);
            } else if (!isGate && uid != null && GROUP_ROUTES.contains(route)) {
                reply = group(route.substring("chat.chatHandler.".length()), body);
            } else {
                reply = new JSONObject().put("code", 500).put("msg", "route not handled by the stand-in: " + route);
            }
            if (frame.optInt("id") > 0) {
                send(new JSONObject().put("id", frame.optInt("id")).put("body", reply));
            }
        }

        JSONObject enter(String enterUid) throws JSONException {
            if (enterUid.isEmpty()) {
                return new JSONObject().put("code", 500).put("msg", "uid missing");
            }
            uid = enterUid;
            Session older;
            JSONArray waiting;
            synchronized (unread) {
                older = entered.put(uid, this);
                waiting = unread.remove(uid);
            }
            if (older != null && older != this) {
                older.send(new JSONObject().put("type", "kick"));
                older.close();
            }
            return new JSONObject().put("code", 200).put("unReadMsg", waiting != null ? waiting : new JSONArray());
        }

        JSONObject relay(JSONObject message) throws JSONException {
            long id = messageIds.incrementAndGet();
            long date = System.currentTimeMillis();
            JSONObject pushed = new JSONObject(message.toString()).put("id", id).put("date", date).put("flag", 2);
            JSONObject content = message.optJSONObject("content");
            for (String member : channelMembers(content == null ? "" : content.optString("cid"))) {
                Session other = entered.get(member);
                if (other != null && other != this) {
                    other.send(new JSONObject().put("route", "onMessage").put("body", pushed));
                }
            }
            return new JSONObject().put("code", 200).put("id", id).put("date", date);
        }

        /** a group channel route (GROUP_ROUTES) */
        JSONObject group(String name, JSONObject body) throws JSONException {
            long me = Long.parseLong(uid);
            if (name.equals("createGroupChannel")) {
                String cid = "group_" + groupIds.incrementAndGet();
                JSONObject group = new JSONObject().put("id", cid).put("channel_name", "").put("logo", "").put("master", me)
                        .put("members", body.optJSONArray("members") != null ? body.optJSONArray("members") : new JSONArray());
                groups.put(cid, group);
                return new JSONObject(group.toString()).put("code", 200);
            }
            JSONObject group = groups.get(body.optString("cid"));
            if (group == null) {
                return new JSONObject().put("code", 500).put("msg", "no such channel");
            }
            synchronized (group) {
                if (name.equals("getChannelInfo")) {
                    return new JSONObject(group.toString()).put("code", 200);
                }
                JSONArray members = group.getJSONArray("members");
                if (name.equals("kickChannel")) {
                    long out = body.optLong("uid");
                    int index = memberIndex(group, out);
                    if (out != me && group.getLong("master") != me) {
                        return new JSONObject().put("code", 500).put("msg", "only the master removes others");
                    }
                    if (index < 0) {
                        return new JSONObject().put("code", 3007).put("msg", "not in the channel");
                    }
                    members.remove(index);
                    if (out == group.getLong("master") && members.length() > 0) {
                        group.put("master", members.getJSONObject(0).optLong("uid"));
                    }
                    return new JSONObject().put("code", 200);
                }
                if (memberIndex(group, me) < 0) {
                    return new JSONObject().put("code", 500).put("msg", "not a member of the channel");
                }
                if (name.equals("addMembersToChannel")) {
                    JSONArray added = new JSONArray();
                    JSONArray wanted = body.optJSONArray("members") != null ? body.optJSONArray("members") : new JSONArray();
                    for (int i = 0; i < wanted.length(); i++) {
                        if (memberIndex(group, wanted.getJSONObject(i).optLong("uid")) < 0) {
                            members.put(wanted.getJSONObject(i));
                            added.put(wanted.getJSONObject(i));
                        }
                    }
                    return new JSONObject().put("code", 200).put("cid", group.get("id")).put("logo", group.get("logo"))
                            .put("append_members", added);
                }
                JSONObject upsert = body.optJSONObject("upsert");
                for (String key : new String[]{"channel_name", "logo"}) {
                    if (upsert != null && upsert.has(key)) {
                        group.put(key, upsert.getString(key));
                    }
                }
                return new JSONObject().put("code", 200);
            }
        }

        synchronized void send(JSONObject frame) {
            try {
                out.write(frame.toString());
                out.write('\n');
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            if (uid != null) {
                entered.remove(uid, this);
            }
            closeQuietly(socket);
        }
    }
}
