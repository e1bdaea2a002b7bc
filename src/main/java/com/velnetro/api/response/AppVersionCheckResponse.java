/*
 * Holds the version-check result Gson reads: an AppVersion object under app_new_version and a flag
 * under is_update.
 */
package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.AppVersion;

/**
 * app版本检查
 */
public class AppVersionCheckResponse extends BaseResponse {

	@SerializedName("app_new_version")
	private AppVersion appNewVersion;

	/**
	 * Boolean, so it is null when is_update is absent; read it with Boolean.TRUE.equals before
	 * using appNewVersion.
	 */
	@SerializedName("is_update")
	private Boolean isUpdate;

	public AppVersion getAppNewVersion() {
		return appNewVersion;
	}

	public Boolean getIsUpdate() {
		return isUpdate;
	}

	public void setAppNewVersion(AppVersion appNewVersion) {
		this.appNewVersion = appNewVersion;
	}

	public void setIsUpdate(Boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
}
