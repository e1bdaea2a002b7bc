/*
 * Holds one feed action decoded from JSON by Gson, which maps each snake_case key such as
 * "action_id" or "sender_name" onto the matching camelCase field through @SerializedName. Every
 * field is a boxed type, so a key missing from the payload leaves its field null instead of zero.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class FeedAction {
	
	/**
	 * A Java field can be renamed without touching the JSON, because this annotation, not the
	 * field name, fixes the key on the wire.
	 */
	@SerializedName("action_id")
	private Long actionId;
	
	@SerializedName("action_time")
	private Long actionTime;
	
	@SerializedName("content")
	private String content;
	
	@SerializedName("sender_id")
	private Long senderId;
	
	@SerializedName("sender_img")
	private String senderImg;
	
	@SerializedName("sender_name")
	private String senderName;

	public Long getActionId() {
		return actionId;
	}

	public Long getActionTime() {
		return actionTime;
	}

	public String getContent() {
		return content;
	}

	public Long getSenderId() {
		return senderId;
	}

	public String getSenderImg() {
		return senderImg;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}

	public void setActionTime(Long actionTime) {
		this.actionTime = actionTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSenderId(Long senderId) {
		this.senderId = senderId;
	}

	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	@Override
	public String toString() {
		// Null fields appear as the literal text null, since string concatenation never
		// dereferences them, and the order here differs from the declaration order.
		return "FeedAction [actionId=" + actionId + ",content=" + content
				+ ",senderId=" + senderId + ",senderName=" + senderName
				+ ",senderImg=" + senderImg + ",actionTime=" + actionTime + "]";
	}

}
