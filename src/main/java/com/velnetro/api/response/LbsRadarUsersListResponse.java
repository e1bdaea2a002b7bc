package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.LocationRoles;

import java.util.List;

/**
 * The class Lbs radar users list response.
 */
public class LbsRadarUsersListResponse extends BaseResponse {

    /**
     * 周围地理位置的列表
     */
    @SerializedName(value = "locations")
    private List<LocationRoles> locations;

    /**
     * Gets locations.
     *
     * @return the locations
     */
    public List<LocationRoles> getLocations() {
        // This response has no has_next field, so it carries no paging flag. The list is null when
        // locations is absent.
        return locations;
    }

    /**
     * Sets locations.
     *
     * @param locations the locations
     */
    public void setLocations(List<LocationRoles> locations) {
        this.locations = locations;
    }

}
