/*
 * Converts a latitude and longitude pair in three steps. It subtracts fixed offsets, turns the
 * result into a radius and an angle with small sine and cosine corrections, and turns that back
 * into a point.
 */
package im.velnetro.colorful.util.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

public class CoordinateUtil {

    public static double PI = 3.14159265358979324;

    public static double X_PI = 52.35987755982988;

    public static double earthRadius = 6378245.0;

    public static double eccentricity = 0.00669342162296594323;

    private static CoordinateConverter converter = new CoordinateConverter();

    public static LatLng convertCoordinate(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        lon = z * Math.cos(theta);
        lat = z * Math.sin(theta);
        // The constructor takes latitude first, so the output keeps the input's pair order.
        return new LatLng(lat, lon);
    }
}
