package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 评论
 */
public class Comment {

	/**
	 * 评论标识
	 **/
	@SerializedName("id")
	private Long id;

	/**
	 * 评论内容
	 **/
	@SerializedName("comment")
	private String comment;

	/**
	 * 评论时间
	 **/
	@SerializedName("ctime")
	private Long ctime;

	/**
	 * 兴趣标识
	 **/
	@SerializedName("iid")
	private Long iid;

	/**
	 * 评论者角色标识
	 **/
	@SerializedName("roleId")
	private Long roleId;

	/**
	 * 评论者昵称
	 **/
	@SerializedName("nickName")
	private String nickName;

	/**
	 * 评论者头像
	 **/
	@SerializedName("imgPath")
	private String imgPath;

	/**
	 * 被回复者角色标识
	 **/
	@SerializedName("replyId")
	private Long replyId;

	/**
	 * 被回复者昵称
	 **/
	@SerializedName("replyname")
	private String replyname;

	/**
	 * 扩展信息 (原文标题)
	 **/
	@SerializedName("ext")
	private String ext;

	/**
	 * 评论对象
	 **/
	@SerializedName("keyPoint")
	private String keyPoint;

	public Long getId() {
		return id;
	}

	public String getComment() {
		return comment;
	}

	public Long getCtime() {
		return ctime;
	}

	public Long getRoleId() {
		return roleId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getImgPath() {
		return imgPath;
	}

	public Long getReplyId() {
		return replyId;
	}

	public String getReplyname() {
		return replyname;
	}

	public String getExt() {
		return ext;
	}

	public String getKeyPoint() {
		return keyPoint;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCtime(Long ctime) {
		this.ctime = ctime;
	}

	public void setIid(Long iid) {
		this.iid = iid;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public void setReplyname(String replyname) {
		this.replyname = replyname;
	}
}
