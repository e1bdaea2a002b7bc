/*
 * Pairs a Club with location data decoded by Gson: longitude, latitude, city, distance and a Long
 * last_update_time. Gson decodes the nested club object into a Club using that class's own field
 * mappings.
 */
package com.velnetro.api.domain;

import com.google.gson.annotations.SerializedName;

public class LocationClub {

	@SerializedName("city")
	private String city;

	@SerializedName("club")
	private Club club;

	/**
	 * distance is taken as sent in the JSON, and nothing here computes it from latitude and
	 * longitude.
	 */
	@SerializedName("distance")
	private Double distance;

	@SerializedName("last_update_time")
	private Long lastUpdateTime;

	@SerializedName("latitude")
	private Double latitude;

	@SerializedName("longitude")
	private Double longitude;

	public String getCity() {
		return city;
	}

	public Club getClub() {
		return club;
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

	public void setCity(String city) {
		this.city = city;
	}

	public void setClub(Club club) {
		this.club = club;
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

	@Override
	public String toString() {
		// Embeds the output of club's own toString, so what this string shows for the club depends
		// on Club.
		return "LocationClub [club=" + club + ",longitude=" + longitude
				+ ",latitude=" + latitude + ",city=" + city + ",distance="
				+ distance + ",lastUpdateTime=" + lastUpdateTime + "]";
	}

}
