package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 资讯模块
 */
public class ArticleModule {

	/**
	 * 模块标识
	 **/
	@SerializedName("moduleId")
	private Integer moduleId;

	/**
	 * 模块名称
	 **/
	@SerializedName("moduleName")
	private String moduleName;

	/**
	 * 模块类型
	 **/
	@SerializedName("moduleType")
	private Integer moduleType;

	/**
	 * 模块参数 (json)
	 **/
	@SerializedName("p")
	private String p;

	public Integer getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public Integer getModuleType() {
		return moduleType;
	}

	public String getP() {
		return p;
	}

	public void setModuleId(Integer moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setModuleType(Integer moduleType) {
		this.moduleType = moduleType;
	}

	public void setP(String p) {
		this.p = p;
	}
}
