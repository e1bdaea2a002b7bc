/*
 * Entry point of the chat connection: connect() first reaches a gate server, which reports the
 * address of a connector server, and chat requests then go over that connector. The two clients
 * and the reconnect timestamp live on the single instance and are read and written by the
 * package's handler classes as the steps proceed: gate handshake, entry query, gate close,
 * connector connect, connector handshake, enter. A connect() call is ignored while either client
 * is connected or connecting, and within ten seconds of an earlier attempt that no handler has
 * cleared.
 */
package com.velnetro.metallica.api;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.metallica.socket.MetallicaClient;
import com.velnetro.metallica.socket.OnCloseHandler;
import com.velnetro.metallica.socket.OnConnectedHandler;
import com.velnetro.metallica.socket.OnDataHandler;
import com.velnetro.metallica.socket.OnErrorHandler;
import com.velnetro.metallica.socket.OnKickHandler;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.LogUtil;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * 幕后操作接口类。
 * 1、单例模式，在类当中创建一个变量singleInstance作为此类的实例。
 * 2、 对外开放了一个类方法Instance()返回此类的实例singleInstance.
 */
public final class MetallicaApi {
	private static final String TAG = "MetallicaApi";
	private final Logger logger = Logger.getLogger("com.velnetro.metallica.api.MetallicaApi");
	private static MetallicaApi singleInstance = null;
	private MetallicaApi() {
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	static public MetallicaApi Instance() {
		if (singleInstance == null) {
			singleInstance = new MetallicaApi();
		}
		return singleInstance;
	}

	/**
	 * Package-visible so GateHandshakeHandler and QueryEntryHandler can send on it and close it;
	 * null until the first connect().
	 */
	MetallicaClient gate_client = null;

	public MetallicaClient getConnectorClient() {
		return connector_client;
	}

	/**
	 * Replaces the reference only; a client already held here is not closed.
	 */
	public void setConnector_client(MetallicaClient connector_client) {
		this.connector_client = connector_client;
	}

	/**
	 * Set by QueryEntryHandler once the gate returns an address; every chat request below goes
	 * through it.
	 */
	MetallicaClient connector_client = null;

	private void closeConnectorClient() {
		if (connector_client != null) {
			connector_client.close();
		}
	}

	final void closeGateClient() {
		if (gate_client != null) {
			gate_client.close();
		}
	}
	/**
	 * Zero disables the throttle; handlers set it back to zero on gate handshake success and on
	 * gate or connector errors.
	 */
	long lastReconnectTimeMillis = 0;//上次触发重连的时间
	public void connect(final String host, final int port, final String uid, final String token, final OnConnectedHandler onConnectedHandler, final OnDataHandler onMessageHandler, final OnKickHandler onKickHandler, final OnCloseHandler onCloseHandler, final OnErrorHandler onErrorHandler) {
		try {
			// Invalid host or port returns without touching the existing clients or the timestamp.
			if (host == null || host.isEmpty() || port <= 0) {
				LogUtil.log(TAG, "connect function receive error parameters.");
				return;
			}

            /*
             * 在连接之前判断是否可以去连接！
             * */
            if(ableToReconnect()){
                long gapTime= System.currentTimeMillis() -lastReconnectTimeMillis;
                // Example: an attempt stamped at t and a call at t+4000 gives gapTime 4000 and is
                // skipped; at t+12000 it proceeds. With the timestamp at zero, gapTime equals the
                // current time and never falls inside the window.
                if(gapTime<10000L && gapTime >0){
                    LogUtil.log(TAG, "Not time_out, don't need reconnect. gapTime is "+gapTime);
                    return;
                }
                // A nonzero stamp older than ten seconds means the last attempt was never cleared
                // by a handshake or error handler, so it is reported as a gate timeout.
                if(lastReconnectTimeMillis>0){
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("fail","gateTimeout");
                    MobclickAgent.onEvent(ColorfulApplication.getAppContext(), "ConnectEnter", map);
                }
            } else {
                return;
            }

			// Both old clients are closed before a new gate client replaces the reference.
			closeAllClient();
			// The system properties metallica.gate.host and metallica.gate.port, when set, take
			// precedence over the arguments.
			gate_client = new MetallicaClient(System.getProperty("metallica.gate.host", host), Integer.getInteger("metallica.gate.port", port));

            gate_client.setOnErrorHandler(new GateErrorHandler(this));
			gate_client.setOnHandshakeSuccessHandler(new GateHandshakeHandler(this,uid, onMessageHandler, onKickHandler, token,  onConnectedHandler, onErrorHandler,onCloseHandler));

			LogUtil.log(TAG, ".connect() gate->host:" + host+":"+port);
            gate_client.connect();
			// Stamped only after connect() returns; if construction or connect() throws, the catch
			// blocks leave the timestamp as it was.
			lastReconnectTimeMillis = System.currentTimeMillis();
		} catch (URISyntaxException e) {
            LogUtil.log(TAG,"gate connect cause URISyntaxException.");
		} catch (Exception e) {
            LogUtil.log(TAG,"gate connect cause Exception.");
		}
	}

	/**
	 * False when either client is connected or connecting, so connect() never tears down a live or
	 * in-progress session; true when both are null or idle.
	 */
	private boolean ableToReconnect() {
		boolean result = true;
		if (connector_client != null) {
            LogUtil.log(TAG,"connector_client readyState:"+connector_client.getReadyState());
			if (connector_client.isConnected() || connector_client.isConnecting()) {
				return false;
			}
		}

		if (gate_client != null) {
            LogUtil.log(TAG,"gate_client readyState:"+gate_client.getReadyState());
			if (gate_client.isConnected() || gate_client.isConnecting()) {
				return false;
			}
		}
		return result;
	}

	//关闭gate和connector连接
	public void closeAllClient() {
		closeGateClient();
		closeConnectorClient();
	}

	//发送接口
	public void sendMessage(JSONObject msg,OnDataHandler onDataHandler) {
		// Sent on the chat.chatHandler.send route only while the connector is connected; otherwise
		// the request is dropped with a console line and onDataHandler is not called. Exceptions,
		// including one from a null msg, are logged as warnings and not rethrown.
		try {
			if (connector_client != null && connector_client.isConnected()) {
				connector_client.request("chat.chatHandler.send", msg.toString(), onDataHandler);
			} else {
				System.out.println("need reconnect!");
			}
		} catch (Exception e) {
            logger.warning(e.getMessage());
		}
	}

    public void updateReadFlag(JSONObject msg,OnDataHandler onDataHandler) {
        try {
            if (connector_client != null && connector_client.isConnected()) {
                connector_client.request("chat.chatHandler.updateReadFlag", msg.toString(), onDataHandler);
            } else {
                System.out.println("need reconnect!");
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    public void createGroupChannel(JSONObject msg,OnDataHandler onDataHandler){
        try {
            if (connector_client != null && connector_client.isConnected()) {
                connector_client.request("chat.chatHandler.createGroupChannel", msg.toString(), onDataHandler);
            } else {
                System.out.println("need reconnect!");
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    public void getChannleInfo(JSONObject msg,OnDataHandler onDataHandler){
        try {
            if (connector_client != null && connector_client.isConnected()) {
                connector_client.request("chat.chatHandler.getChannelInfo", msg.toString(), onDataHandler);
            } else {
                System.out.println("need reconnect!");
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    public void addMembersToChannel(JSONObject msg,OnDataHandler onDataHandler){
        try {
            if (connector_client != null && connector_client.isConnected()) {
                connector_client.request("chat.chatHandler.addMembersToChannel", msg.toString(), onDataHandler);
            } else {
                System.out.println("need reconnect!");
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    public void kickChannel(JSONObject msg,OnDataHandler onDataHandler){
        try {
            if (connector_client != null && connector_client.isConnected()) {
                connector_client.request("chat.chatHandler.kickChannel", msg.toString(), onDataHandler);
            } else {
                System.out.println("need reconnect!");
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    public void updateChannelInfo(JSONObject msg,OnDataHandler onDataHandler){
        try {
            if (connector_client != null && connector_client.isConnected()) {
                connector_client.request("chat.chatHandler.updateChannelInfo", msg.toString(), onDataHandler);
            } else {
                System.out.println("need reconnect!");
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

    /**
     * As with every request method here, the callback is never invoked while the connector is
     * down.
     */
    public void getUnreadMessage(JSONObject msg,OnDataHandler onDataHandler){
        try {
            if (connector_client != null && connector_client.isConnected()) {
                connector_client.request("chat.chatHandler.getUnreadMessage", msg.toString(), onDataHandler);
            } else {
                System.out.println("need reconnect!");
            }
        } catch (Exception e) {
            logger.warning(e.getMessage());
        }
    }

}
