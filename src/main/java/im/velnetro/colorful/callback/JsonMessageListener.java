package im.velnetro.colorful.callback;

import com.velnetro.metallica.protocol.MetallicaMessage;

import org.json.JSONObject;

/**
 * json消息监听器
 */
public interface JsonMessageListener {

    /** 收到json字符串消息 */
	public void onJsonMessage(JSONObject jsonMessage, MetallicaMessage.Message message);

}
