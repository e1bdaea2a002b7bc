/*
 * Stand-in for the Baidu map search SDK (not served by any registry reached here): the address
 * found for a point; GeoCoder finds none here, so it holds no address.
 */
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {

    public static class AddressComponent {

        public String province;

        public String city;
    }

    private final AddressComponent addressDetail = new AddressComponent();

    public String getAddress() {
        return null;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
