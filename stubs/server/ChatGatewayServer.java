/*
 * Stand-in for the chat gateway (the gate and connector servers) that the app's chat client
 * com.velnetro.metallica talks to; the real servers are not reachable here. It listens on the
 * loopback address only and speaks the client's wire format (one JSON object per line, see
 * com.velnetro.metallica.protocol.MetallicaMessage):
 *  - gate: answers the handshake and gate.gateHandler.queryEntry with the connector's host and port;
 *  - connector: answers the handshake, accepts connector.entryHandler.enter for any uid (a second
 *    enter with the same uid kicks the older connection), relays chat.chatHandler.send to every other
 *    entered user as an "onMessage" push, and answers any other route with code 500;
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
            Session session = entered.get(uid);
            if (session != null) {
                session.send(new JSONObject().put("route", "onMessage").put("body", message.put("flag", 1)));
            } else {
                unread.computeIfAbsent(uid, k -> new JSONArray()).put(message.put("flag", 2));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(content, e);
        }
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
            Session older = entered.put(uid, this);
            if (older != null && older != this) {
                older.send(new JSONObject().put("type", "kick"));
                older.close();
            }
            JSONArray waiting = unread.remove(uid);
            return new JSONObject().put("code", 200).put("unReadMsg", waiting != null ? waiting : new JSONArray());
        }

        JSONObject relay(JSONObject message) throws JSONException {
            long id = messageIds.incrementAndGet();
            long date = System.currentTimeMillis();
            JSONObject pushed = new JSONObject(message.toString()).put("id", id).put("date", date).put("flag", 2);
            for (Session other : entered.values()) {
                if (other != this) {
                    other.send(new JSONObject().put("route", "onMessage").put("body", pushed));
                }
            }
            return new JSONObject().put("code", 200).put("id", id).put("date", date);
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
