/*
 * Holds a UserRole with a content string and location data, all decoded by Gson. Its fields are
 * those of LocationRoles plus content, though the two classes share no code.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class LocationPigeon {

	/**
	 * The JSON key is "roles", but it holds a single object that is decoded into one UserRole, not
	 * a list, so an array under this key fails to decode.
	 */
	@SerializedName("roles")
	private UserRole roles;

	@SerializedName("content")
	private String content;

	@SerializedName("longitude")
	private Double longitude;

	@SerializedName("latitude")
	private Double latitude;

	@SerializedName("city")
	private String city;

	@SerializedName("distance")
	private Double distance;

	/**
	 * last_update_time is read as a whole-number Long, and this class neither states its unit nor
	 * converts it to a Date.
	 */
	@SerializedName("last_update_time")
	private Long lastUpdateTime;

	public String getCity() {
		return city;
	}

	public String getContent() {
		return content;
	}

	public Double getDistance() {
		return distance;
	}

	public Long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public UserRole getRoles() {
		return roles;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setLastUpdateTime(Long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setRoles(UserRole roles) {
		this.roles = roles;
	}

	@Override
	public String toString() {
		return "LocationPigeon [roles=" + roles + ",content=" + content
				+ ",longitude=" + longitude + ",latitude=" + latitude
				+ ",city=" + city + ",distance=" + distance
				+ ",lastUpdateTime=" + lastUpdateTime + "]";
	}

}
