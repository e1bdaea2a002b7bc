/*
 * Receives the connector's reply to the enter request and passes the message unchanged to the
 * connected callback the caller gave to MetallicaApi.connect().
 */
package com.velnetro.metallica.api;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.OnDataHandler;

class EnterDataHandler implements OnDataHandler {
    final ConnectorHandshakeHandler connectorHandshakeHandler;
    EnterDataHandler(ConnectorHandshakeHandler connectorHandshakeHandler){
        this.connectorHandshakeHandler = connectorHandshakeHandler;
    }
    @Override
    public void onData(Message data) {
        connectorHandshakeHandler.queryEntryHandler.handshake.onConnectedHandler.connected(data);
    }
}
