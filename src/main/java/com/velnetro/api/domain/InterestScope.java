/*
 * Holds one scope entry decoded by Gson from the keys iid, scope and scope_level, and Interest
 * keeps a list of these.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class InterestScope {

	@SerializedName("iid")
	private Long iid;

	@SerializedName("scope")
	private String scope;
	
	/**
	 * scope_level is a Long, while scope itself is free text, and this class validates neither.
	 */
	@SerializedName("scope_level")
	private Long scopeLevel;

	public Long getIid() {
		return iid;
	}

	public String getScope() {
		return scope;
	}

	public Long getScopeLevel() {
		return scopeLevel;
	}

	public void setIid(Long iid) {
		this.iid = iid;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setScopeLevel(Long scopeLevel) {
		this.scopeLevel = scopeLevel;
	}

	@Override
	public String toString() {
		return "InterestScope [iid=" + iid + ",scope=" + scope + ",scopeLevel="
				+ scopeLevel + "]";
	}

}
