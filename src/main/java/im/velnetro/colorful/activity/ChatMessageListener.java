/*
 * Turns each incoming JSON chat payload into a MessageObj with Gson and hands it, together with
 * the raw protocol Message, to ChatActivity's static handleChatMessage for the bound activity.
 */
package im.velnetro.colorful.activity;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.JsonMessageListener;
import im.velnetro.colorful.util.JsonUtils;

import org.json.JSONObject;

class ChatMessageListener implements JsonMessageListener{

	final ChatActivity activity;
	
	ChatMessageListener(ChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onJsonMessage(JSONObject data, Message message) {
		// The JSONObject is turned back into a string because Gson parses JSON text, not org.json
		// objects.
		MessageObj msg = JsonUtils.gson.fromJson(data.toString(),MessageObj.class);
		ChatActivity.handleChatMessage(activity, msg,message);
	}

}
