/*
 * After the connector handshake succeeds, sends the connector.entryHandler.enter request with the
 * uid, token and app version, and passes the reply to an EnterDataHandler built around this
 * object; any failure is logged and handed to a ConnectorErrorHandler.
 */
package com.velnetro.metallica.api;

import com.velnetro.metallica.exception.MetallicaException;
import com.velnetro.metallica.socket.OnHandshakeSuccessHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connector实时通讯网络的注册
 */
class ConnectorHandshakeHandler implements OnHandshakeSuccessHandler {
    /**
     * Source of the uid, token and api client, reached through its handshake reference; also the
     * context given to ConnectorErrorHandler.
     */
    final QueryEntryHandler queryEntryHandler;
    ConnectorHandshakeHandler(QueryEntryHandler queryEntryHandler) {
        this.queryEntryHandler=queryEntryHandler;
    }

    @Override
    public void onSuccess(JSONObject arg1) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("uid", queryEntryHandler.handshake.uid);
            msg.put("token", queryEntryHandler.handshake.token);
            // versionName of the installed package, read through the application context.
            msg.put("version", PackageUtils.getPackageInfo(ColorfulApplication.getAppContext()).versionName);
            queryEntryHandler.handshake.api.connector_client.request("connector.entryHandler.enter", msg.toString(), new EnterDataHandler(this));
        } catch (JSONException e) {
            LogUtil.log("MetallicaApi","connector request cause JSONException.");
            new ConnectorErrorHandler(queryEntryHandler).onError(e);
        } catch (MetallicaException e) {
            LogUtil.log("MetallicaApi","connector request cause MetallicaException.");
            new ConnectorErrorHandler(queryEntryHandler).onError(e);
        } catch (Exception e){
            LogUtil.log("MetallicaApi","connector request cause Exception.");
            new ConnectorErrorHandler(queryEntryHandler).onError(e);
        }
    }

}
