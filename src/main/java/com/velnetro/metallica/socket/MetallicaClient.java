package com.velnetro.metallica.socket;

import com.velnetro.metallica.exception.MetallicaException;
import com.velnetro.metallica.protocol.MetallicaMessage;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 与一台Metallica服务器(gate或connector)的连接，协议见{@link MetallicaMessage}。
 * connect()在后台线程建立连接并握手；读到的帧在该线程上分发给各handler；写在单独的线程上进行，
 * 因此request()可在任何线程(包括主线程)调用。一个对象只连接一次。
 */
public class MetallicaClient {
    public enum ReadyState {
        NOT_YET_CONNECTED, CONNECTING, OPEN, CLOSING, CLOSED
    }

    private static final int CONNECT_TIMEOUT_MILLIS = 10000;
    private static final int CLOSE_NORMAL = 1000;
    private static final int CLOSE_ABNORMAL = 1006;

    private final URI uri;
    private final AtomicInteger requestId = new AtomicInteger();
    private final Map<Integer, OnDataHandler> callbacks = new ConcurrentHashMap<Integer, OnDataHandler>();
    private final Map<String, OnDataHandler> listeners = new ConcurrentHashMap<String, OnDataHandler>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MetallicaClient-writer " + getURI());
        t.setDaemon(true);
        return t;
    });

    private volatile ReadyState readyState = ReadyState.NOT_YET_CONNECTED;
    private Socket socket;
    private boolean closedLocally;
    private volatile Writer out;
    private IOException writeError;

    private volatile OnErrorHandler onErrorHandler;
    private volatile OnHandshakeSuccessHandler onHandshakeSuccessHandler;
    private volatile OnKickHandler onKickHandler;
    private volatile OnCloseHandler onCloseHandler;

    public MetallicaClient(String host, int port) throws URISyntaxException {
        this.uri = new URI("tcp", null, host, port, null, null, null);
    }

    public URI getURI() {
        return uri;
    }

    public ReadyState getReadyState() {
        return readyState;
    }

    public boolean isConnected() {
        return readyState == ReadyState.OPEN;
    }

    public boolean isConnecting() {
        return readyState == ReadyState.CONNECTING;
    }

    public void setOnErrorHandler(OnErrorHandler onErrorHandler) {
        this.onErrorHandler = onErrorHandler;
    }

    public void setOnHandshakeSuccessHandler(OnHandshakeSuccessHandler onHandshakeSuccessHandler) {
        this.onHandshakeSuccessHandler = onHandshakeSuccessHandler;
    }

    public void setOnKickHandler(OnKickHandler onKickHandler) {
        this.onKickHandler = onKickHandler;
    }

    public void setOnCloseHandler(OnCloseHandler onCloseHandler) {
        this.onCloseHandler = onCloseHandler;
    }

    /** 监听服务器在route上的推送 */
    public void on(String route, OnDataHandler onDataHandler) {
        listeners.put(route, onDataHandler);
    }

    /** 在后台线程连接并握手，握手成功后回调OnHandshakeSuccessHandler */
    public void connect() {
        readyState = ReadyState.CONNECTING;
        Thread reader = new Thread(this::run, "MetallicaClient " + uri);
        reader.setDaemon(true);
        reader.start();
    }

    /** 发送请求，body为JSON字符串；服务器的响应交给onDataHandler */
    public void request(String route, String body, OnDataHandler onDataHandler) throws MetallicaException {
        if (readyState != ReadyState.OPEN) {
            throw new MetallicaException("not connected: " + uri);
        }
        String frame;
        int id = requestId.incrementAndGet();
        try {
            frame = MetallicaMessage.request(id, route, new JSONObject(body));
        } catch (JSONException e) {
            throw new MetallicaException("request body of " + route + " is not JSON", e);
        }
        if (onDataHandler != null) {
            callbacks.put(id, onDataHandler);
        }
        send(frame);
    }

    public void close() {
        Socket s;
        synchronized (this) {
            closedLocally = true;
            if (readyState == ReadyState.NOT_YET_CONNECTED) {
                readyState = ReadyState.CLOSED;
            } else if (readyState != ReadyState.CLOSED) {
                readyState = ReadyState.CLOSING;
            }
            s = socket;
        }
        closeQuietly(s);
    }

    private void run() {
        Exception error = null;
        Socket s = new Socket();
        try {
            synchronized (this) {
                if (closedLocally) {
                    return;
                }
                socket = s;
            }
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), CONNECT_TIMEOUT_MILLIS);
            out = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            send(MetallicaMessage.handshake());
            String line;
            while ((line = in.readLine()) != null) {
                dispatch(MetallicaMessage.decode(line));
            }
        } catch (Exception e) {
            error = e;
        } finally {
            finish(s, error);
        }
    }

    private void dispatch(Message message) {
        if (MetallicaMessage.TYPE_HANDSHAKE.equals(message.getType())) {
            synchronized (this) {
                if (closedLocally) {
                    return;
                }
                readyState = ReadyState.OPEN;
            }
            if (onHandshakeSuccessHandler != null) {
                onHandshakeSuccessHandler.onSuccess(message.getBodyJson());
            }
        } else if (MetallicaMessage.TYPE_KICK.equals(message.getType())) {
            if (onKickHandler != null) {
                onKickHandler.onKick();
            }
        } else if (message.getId() > 0) {
            OnDataHandler handler = callbacks.remove(message.getId());
            if (handler != null) {
                handler.onData(message);
            }
        } else if (message.getRoute() != null) {
            OnDataHandler handler = listeners.get(message.getRoute());
            if (handler != null) {
                handler.onData(message);
            }
        }
    }

    private void finish(Socket s, Exception error) {
        boolean remote;
        synchronized (this) {
            remote = !closedLocally;
            readyState = ReadyState.CLOSED;
            if (!remote) {
                error = null;
            } else if (writeError != null) {
                error = writeError;
            }
        }
        writer.shutdown();
        closeQuietly(s);
        callbacks.clear();
        if (error != null && onErrorHandler != null) {
            onErrorHandler.onError(error);
        }
        if (onCloseHandler != null) {
            onCloseHandler.onClose(error == null ? CLOSE_NORMAL : CLOSE_ABNORMAL,
                    error == null ? "" : String.valueOf(error.getMessage()), remote);
        }
    }

    private void send(final String frame) throws MetallicaException {
        try {
            writer.execute(() -> write(frame));
        } catch (RejectedExecutionException e) {
            throw new MetallicaException("connection closed: " + uri, e);
        }
    }

    private void write(String frame) {
        try {
            out.write(frame);
            out.write('\n');
            out.flush();
        } catch (IOException e) {
            Socket s;
            synchronized (this) {
                writeError = e;
                s = socket;
            }
            closeQuietly(s);
        }
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
