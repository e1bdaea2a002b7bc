/*
 * Holds a record decoded by Gson whose camelCase JSON keys match the field names. It has five Long
 * identifiers (id, activityId, iid, uid, rid), the String values head, name, phone and idCode, and
 * the Integer values sex and joinNum.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class JoinActivity {
	
	
	@SerializedName("id")
	private Long id;
	
	@SerializedName("activityId")
	private Long activityId;
	
	@SerializedName("iid")
	private Long iid;
	
	@SerializedName("head")
	private String head;
	
	@SerializedName("name")
	private String name;
	
	/**
	 * sex is an Integer code, and this class holds it without checking or mapping its values.
	 */
	@SerializedName("sex")
	private Integer sex;
	
	/**
	 * phone and idCode are Strings, so leading zeros and any formatting in the JSON are kept
	 * exactly as sent.
	 */
	@SerializedName("phone")
	private String phone;
	
	@SerializedName("uid")
	private Long uid;
	
	@SerializedName("rid")
	private Long rid;
	
	@SerializedName("idCode")
	private String idCode;
	
	/**
	 * joinNum is boxed like sex, so unboxing it when the key was missing throws
	 * NullPointerException.
	 */
	@SerializedName("joinNum")
	private Integer joinNum;

	public Long getId() {
		return id;
	}

	public Long getActivityId() {
		return activityId;
	}

	public Long getIid() {
		return iid;
	}

	public String getHead() {
		return head;
	}

	public String getName() {
		return name;
	}

	public Integer getSex() {
		return sex;
	}

	public String getPhone() {
		return phone;
	}

	public Long getUid() {
		return uid;
	}

	public Long getRid() {
		return rid;
	}

	public String getIdCode() {
		return idCode;
	}

	public Integer getJoinNum() {
		return joinNum;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setIid(Long iid) {
		this.iid = iid;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setRid(Long rid) {
		this.rid = rid;
	}

	public void setIdCode(String idCode) {
		this.idCode = idCode;
	}

	public void setJoinNum(Integer joinNum) {
		this.joinNum = joinNum;
	}

	@Override
	public String toString() {
		// Includes every field, phone and idCode among them, so anything that logs this object
		// writes those values too.
		return "JoinActivity [id=" + id + ",activityId=" + activityId
				+ ",iid=" + iid + ",head=" + head + ",name=" + name + ",sex="
				+ sex + ",phone=" + phone + ",uid=" + uid + ",rid=" + rid
				+ ",idCode=" + idCode + ",joinNum=" + joinNum + "]";
	}
	
	
	
	

}
