package com.velnetro.api.response;

import com.google.gson.annotations.SerializedName;
import com.velnetro.api.base.BaseResponse;
import com.velnetro.api.domain.LocationPigeon;

import java.util.List;

/**
 * The class Lbs nearby pigeons list response.
 */
public class LbsNearbyPigeonsListResponse extends BaseResponse {

    /**
     * 是否有下一页
     */
    @SerializedName(value = "has_next")
    private Boolean hasNext;
    /**
     * 周围地理位置的列表
     */
    @SerializedName(value = "locations")
    private List<LocationPigeon> locations;

    /**
     * Gets has next.
     *
     * @return the hasNext
     */
    public Boolean getHasNext() {
        // This is null if has_next is absent, so don't unbox it directly. Use Boolean.TRUE.equals
        // to decide whether to fetch more.
        return hasNext;
    }

    /**
     * Gets locations.
     *
     * @return the locations
     */
    public List<LocationPigeon> getLocations() {
        // Returns the stored list itself, not a copy. It is null, not empty, when locations is
        // absent.
        return locations;
    }

    /**
     * Sets has next.
     *
     * @param hasNext the hasNext to set
     */
    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Sets locations.
     *
     * @param locations the locations to set
     */
    public void setLocations(List<LocationPigeon> locations) {
        this.locations = locations;
    }

}
