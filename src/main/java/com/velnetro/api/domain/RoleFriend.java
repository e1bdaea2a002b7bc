/*
 * Links a UserRole, decoded under the singular key "role", with a Long add_time and an Integer
 * source code, all filled by Gson.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class RoleFriend {
	
	@SerializedName("role")
	private UserRole role;
	
	@SerializedName("add_time")
	private Long addTime;
	
	@SerializedName("source")
	private Integer source;

	public UserRole getRole() {
		return role;
	}

	public Long getAddTime() {
		return addTime;
	}

	public Integer getSource() {
		return source;
	}

	public void setRole(UserRole role) {
		this.role = role;
	}

	public void setAddTime(Long addTime) {
		this.addTime = addTime;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	@Override
	public String toString() {
		// The role prints through UserRole's toString, and missing values show as null.
		return "RoleFriend [role=" + role + ",addTime=" + addTime + ",source="
				+ source + "]";
	}

}
