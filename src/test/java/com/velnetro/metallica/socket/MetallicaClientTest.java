package com.velnetro.metallica.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.ChatGatewayServer;

/**
 * The chat client against the gateway stand-in (stubs/server) on this machine.
 */
public class MetallicaClientTest {
    private ChatGatewayServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatGatewayServer(0, 0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void handshakeWithGateGivesConnectorAndEnterIsAccepted() throws Exception {
        MetallicaClient gate = new MetallicaClient(server.getHost(), server.getGatePort());
        BlockingQueue<JSONObject> handshakes = new LinkedBlockingQueue<JSONObject>();
        gate.setOnHandshakeSuccessHandler(handshakes::add);
        gate.connect();
        assertNotNull(handshakes.poll(5, TimeUnit.SECONDS));
        assertTrue(gate.isConnected());
        assertEquals("tcp://" + server.getHost() + ":" + server.getGatePort(), gate.getURI().toString());

        BlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
        gate.request("gate.gateHandler.queryEntry", "{\"uid\":\"11\"}", replies::add);
        JSONObject entry = replies.poll(5, TimeUnit.SECONDS).getBodyJson();
        assertEquals(200, entry.getInt("code"));
        assertEquals(server.getHost(), entry.getString("host"));
        assertEquals(server.getConnectorPort(), entry.getInt("port"));
        gate.close();

        MetallicaClient connector = new MetallicaClient(entry.getString("host"), entry.getInt("port"));
        connector.setOnHandshakeSuccessHandler(handshakes::add);
        connector.connect();
        assertNotNull(handshakes.poll(5, TimeUnit.SECONDS));
        connector.request("connector.entryHandler.enter", "{\"uid\":\"11\",\"token\":\"tok\",\"version\":\"1.0\"}",
                replies::add);
        JSONObject entered = replies.poll(5, TimeUnit.SECONDS).getBodyJson();
        assertEquals(200, entered.getInt("code"));
        assertEquals(0, entered.getJSONArray("unReadMsg").length());
        connector.close();
    }

    @Test
    public void messageSentByOneClientArrivesAtTheOther() throws Exception {
        MetallicaClient alice = enter("1");
        MetallicaClient bob = enter("2");
        BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();
        bob.on("onMessage", pushed::add);

        BlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
        alice.request("chat.chatHandler.send",
                "{\"scope\":1,\"content\":{\"cid\":\"1_11_2_21\",\"tempID\":42,\"body\":{\"text\":\"hi\"}}}", replies::add);
        JSONObject sent = replies.poll(5, TimeUnit.SECONDS).getBodyJson();
        assertEquals(200, sent.getInt("code"));

        Message message = pushed.poll(5, TimeUnit.SECONDS);
        assertEquals("onMessage", message.getRoute());
        JSONObject body = message.getBodyJson();
        assertEquals(sent.getLong("id"), body.getLong("id"));
        assertEquals(sent.getLong("date"), body.getLong("date"));
        assertEquals(2, body.getInt("flag"));
        assertEquals("1_11_2_21", body.getJSONObject("content").getString("cid"));
        assertEquals("hi", body.getJSONObject("content").getJSONObject("body").getString("text"));
        alice.close();
        bob.close();
    }

    @Test
    public void secondLoginKicksTheFirstAndItsCloseHandlerHearsTheServer() throws Exception {
        MetallicaClient first = enter("5");
        CountDownLatch kicked = new CountDownLatch(1);
        BlockingQueue<String> closed = new LinkedBlockingQueue<String>();
        first.setOnKickHandler(kicked::countDown);
        first.setOnCloseHandler((code, reason, remote) -> closed.add(code + " " + remote));

        MetallicaClient second = enter("5");
        assertTrue(kicked.await(5, TimeUnit.SECONDS));
        assertEquals("1000 true", closed.poll(5, TimeUnit.SECONDS));
        assertFalse(first.isConnected());
        assertTrue(second.isConnected());
        second.close();
    }

    @Test
    public void closeReachesTheCloseHandlerAndLaterRequestsFail() throws Exception {
        MetallicaClient client = enter("9");
        BlockingQueue<String> closed = new LinkedBlockingQueue<String>();
        BlockingQueue<Exception> errors = new LinkedBlockingQueue<Exception>();
        client.setOnCloseHandler((code, reason, remote) -> closed.add(code + " " + remote));
        client.setOnErrorHandler(errors::add);
        client.close();
        assertEquals("1000 false", closed.poll(5, TimeUnit.SECONDS));
        assertNull(errors.poll());
        assertEquals(MetallicaClient.ReadyState.CLOSED, client.getReadyState());
        try {
            client.request("chat.chatHandler.send", "{}", null);
            throw new AssertionError("request on a closed client");
        } catch (com.velnetro.metallica.exception.MetallicaException expected) {
        }
    }

    @Test
    public void unreachableServerReachesTheErrorAndCloseHandlers() throws Exception {
        int port = server.getGatePort();
        server.stop();
        MetallicaClient client = new MetallicaClient("127.0.0.1", port);
        BlockingQueue<Exception> errors = new LinkedBlockingQueue<Exception>();
        BlockingQueue<String> closed = new LinkedBlockingQueue<String>();
        client.setOnErrorHandler(errors::add);
        client.setOnCloseHandler((code, reason, remote) -> closed.add(code + " " + remote));
        client.connect();
        assertNotNull(errors.poll(5, TimeUnit.SECONDS));
        assertEquals("1006 true", closed.poll(5, TimeUnit.SECONDS));
    }

    private MetallicaClient enter(String uid) throws Exception {
        MetallicaClient client = new MetallicaClient(server.getHost(), server.getConnectorPort());
        CountDownLatch shaken = new CountDownLatch(1);
        client.setOnHandshakeSuccessHandler(data -> shaken.countDown());
        client.connect();
        assertTrue(shaken.await(5, TimeUnit.SECONDS));
        BlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
        client.request("connector.entryHandler.enter", new JSONObject().put("uid", uid).put("token", "tok").toString(),
                replies::add);
        assertEquals(200, replies.poll(5, TimeUnit.SECONDS).getBodyJson().getInt("code"));
        return client;
    }
}
