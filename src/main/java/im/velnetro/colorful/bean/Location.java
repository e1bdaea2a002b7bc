/*
 * Plain point: longitude and latitude as doubles, plus an address string.
 */
package im.velnetro.colorful.bean;

public class Location {

	public double longitude;
	public double latitude;

	public String address;
}
