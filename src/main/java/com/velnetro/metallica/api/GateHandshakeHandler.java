/*
 * Once the gate handshake succeeds, clears the api's reconnect timestamp and sends
 * gate.gateHandler.queryEntry with the uid to learn where the connector is. The reply goes to a
 * QueryEntryHandler built around this object, which carries the uid, token and caller callbacks
 * forward to the connector steps. Errors while building or sending the query are logged and passed
 * to a GateErrorHandler for the api.
 */
package com.velnetro.metallica.api;

import com.velnetro.metallica.exception.MetallicaException;
import com.velnetro.metallica.socket.OnCloseHandler;
import com.velnetro.metallica.socket.OnConnectedHandler;
import com.velnetro.metallica.socket.OnDataHandler;
import com.velnetro.metallica.socket.OnErrorHandler;
import com.velnetro.metallica.socket.OnHandshakeSuccessHandler;
import com.velnetro.metallica.socket.OnKickHandler;

import im.velnetro.colorful.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * gate握手成功后，用uid向gate查询connector的地址。
 */
class GateHandshakeHandler implements OnHandshakeSuccessHandler {
    final MetallicaApi api;
    final String uid;

    /**
     * These callbacks are not read in this class; they are stored so that later stages can reach
     * them through this object.
     */
    final OnDataHandler onMessageHandler;
    final OnKickHandler onKickHandler;
    final  String token;
    final OnConnectedHandler onConnectedHandler;
    final OnErrorHandler onErrorHandler;
    final OnCloseHandler onCloseHandler;

    GateHandshakeHandler(MetallicaApi api,String uid,final OnDataHandler onMessageHandler, final OnKickHandler onKickHandler,String token, final OnConnectedHandler onConnectedHandler,final OnErrorHandler onErrorHandler,final OnCloseHandler onCloseHandler){
        this.api = api;
        this.uid = uid;
        this.onMessageHandler = onMessageHandler;
        this.onKickHandler = onKickHandler;
        this.token=token;
        this.onConnectedHandler=onConnectedHandler;
        this.onErrorHandler=onErrorHandler;
        this.onCloseHandler=onCloseHandler;
    }

    @Override
    public void onSuccess(JSONObject arg1) {
        try {
            // Reset before the request is sent, so it is cleared even when the query below throws.
            api.lastReconnectTimeMillis= 0;
            LogUtil.log("MetallicaApi", " gate shake success, -client="+api.gate_client.getURI().toString());
            JSONObject msg = new JSONObject();
            msg.put("uid", this.uid);
            api.gate_client.request("gate.gateHandler.queryEntry", msg.toString(), new QueryEntryHandler(this) );
        } catch (MetallicaException e) {
            LogUtil.log("MetallicaApi","gate request cause MetallicaException.");
            new GateErrorHandler(api).onError(e);
        } catch (JSONException e) {
            LogUtil.log("MetallicaApi","gate request cause JSONException.");
            new GateErrorHandler(api).onError(e);
        }
    }

}
