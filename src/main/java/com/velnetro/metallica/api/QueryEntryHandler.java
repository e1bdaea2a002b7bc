/*
 * Handles the gate's reply to the entry query: closes the gate, reads the connector's host and
 * port from the reply body, builds the connector client, sets its message, kick, handshake, error
 * and close handlers, and connects.
 */
package com.velnetro.metallica.api;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;
import com.velnetro.metallica.socket.OnDataHandler;

import im.velnetro.colorful.util.LogUtil;

import org.json.JSONObject;

/**
 * 收到gate返回的connector地址后，关闭gate并连接connector。
 */
class QueryEntryHandler implements OnDataHandler {
    final GateHandshakeHandler handshake;
    QueryEntryHandler(GateHandshakeHandler handshake) {
        this.handshake=handshake;
    }
    @Override
    public void onData(Message data) {
        try{
            handshake.api.closeGateClient();//与gate断开连接

            // The body must hold a host string and a port int; a missing field throws
            // JSONException, which lands in the catch below before any connector is created.
            JSONObject user = data.getBodyJson();
            String host = user.getString("host");
            int port = user.getInt("port");

            handshake.api.connector_client = new MetallicaClient(host, port);

            handshake.api.connector_client.on("onMessage", handshake.onMessageHandler);//监听消息

            handshake.api.connector_client.setOnKickHandler(handshake.onKickHandler);
            handshake.api.connector_client.setOnHandshakeSuccessHandler(new ConnectorHandshakeHandler(this));
            handshake.api.connector_client.setOnErrorHandler(new ConnectorErrorHandler(this));
            handshake.api.connector_client.setOnCloseHandler(handshake.onCloseHandler);

            LogUtil.log("MetallicaApi", ".connect() connector->host:" + host + "port:" + port);
            handshake.api.connector_client.connect();
        } catch (Exception e) {
            LogUtil.log("MetallicaApi","connector cause Exception.");
            // Clearing the timestamp lets the next connect() start at once instead of being
            // throttled.
            handshake.api.lastReconnectTimeMillis = 0;
        }
    }
}
