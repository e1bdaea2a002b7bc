package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.LocationClub;

import java.util.List;

/**
 * The class Lbs nearby clubs list response.
 */
public class LbsNearbyClubsListResponse extends BaseResponse {

    /**
     * 周围地理位置的列表
     */
    @SerializedName(value = "locations")
    private List<LocationClub> locations;

    /**
     * Gets locations.
     *
     * @return the locations
     */
    public List<LocationClub> getLocations() {
        // Returns the stored list itself, not a copy. It is null, not empty, when locations is
        // absent from the payload.
        return locations;
    }

    /**
     * Sets locations.
     *
     * @param locations the locations
     */
    public void setLocations(List<LocationClub> locations) {
        this.locations = locations;
    }

}
