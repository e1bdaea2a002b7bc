/*
 * Holds one feed comment decoded by Gson from snake_case JSON keys. It has the same sender fields
 * as FeedAction, plus the reply_id and reply_name pair. Gson writes the fields directly by
 * reflection, so decoding does not go through the setters; they serve code that builds a comment
 * by hand.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class FeedComment {

	@SerializedName("action_time")
	private Long actionTime;

	@SerializedName("comment_id")
	private Long commentId;

	@SerializedName("content")
	private String content;

	/**
	 * replyId and replyName come from separate keys, so one may be present while the other is
	 * null, and nothing in this class ties them together.
	 */
	@SerializedName("reply_id")
	private Long replyId;

	@SerializedName("reply_name")
	private String replyName;

	@SerializedName("sender_id")
	private Long senderId;

	@SerializedName("sender_img")
	private String senderImg;

	@SerializedName("sender_name")
	private String senderName;

	public Long getActionTime() {
		return actionTime;
	}

	public Long getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public Long getReplyId() {
		return replyId;
	}

	public String getReplyName() {
		return replyName;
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

	public void setActionTime(Long actionTime) {
		this.actionTime = actionTime;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public void setReplyName(String replyName) {
		this.replyName = replyName;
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
		// Lists every field, starting with commentId and ending with actionTime, and prints absent
		// values as null.
		return "FeedComment [commentId=" + commentId + ",content=" + content
				+ ",senderId=" + senderId + ",senderName=" + senderName
				+ ",senderImg=" + senderImg + ",replyId=" + replyId
				+ ",replyName=" + replyName + ",actionTime=" + actionTime + "]";
	}

}
