package com.velnetro.metallica.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Metallica协议：TCP连接上每行一个JSON对象(UTF-8)。
 * <pre>
 * 握手:   客户端 {"type":"handshake"}              服务器 {"type":"handshake","body":{...}}
 * 请求:   客户端 {"id":n,"route":"...","body":{...}} 服务器 {"id":n,"body":{...}}
 * 推送:   服务器 {"route":"...","body":{...}}
 * 踢下线: 服务器 {"type":"kick"}，随后断开连接
 * </pre>
 */
public final class MetallicaMessage {
    public static final String TYPE_HANDSHAKE = "handshake";
    public static final String TYPE_KICK = "kick";

    private MetallicaMessage() {
    }

    /** 握手帧 */
    public static String handshake() throws JSONException {
        return new JSONObject().put("type", TYPE_HANDSHAKE).toString();
    }

    /** 请求帧 */
    public static String request(int id, String route, JSONObject body) throws JSONException {
        return new JSONObject().put("id", id).put("route", route).put("body", body).toString();
    }

    /** 解析服务器发来的一行 */
    public static Message decode(String line) throws JSONException {
        JSONObject frame = new JSONObject(line);
        return new Message(frame.optString("type", null), frame.optInt("id"), frame.optString("route", null),
                frame.optJSONObject("body"));
    }

    /**
     * 服务器发来的一帧：握手响应、请求的响应、推送或踢下线。
     */
    public static final class Message {
        private final String type;
        private final int id;
        private final String route;
        private final JSONObject body;

        Message(String type, int id, String route, JSONObject body) {
            this.type = type;
            this.id = id;
            this.route = route;
            this.body = body;
        }

        /** handshake、kick，其他帧为null */
        public String getType() {
            return type;
        }

        /** 响应所对应请求的id，推送为0 */
        public int getId() {
            return id;
        }

        /** 推送的路由，响应为null */
        public String getRoute() {
            return route;
        }

        public JSONObject getBodyJson() {
            return body;
        }
    }
}
