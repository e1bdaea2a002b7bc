/*
 * Stores running statistics in five groups: average speed, maximum speed, longest distance,
 * fastest time per kilometre and total distance. Each group is a value, an int rake and a String
 * channel, linked only by a shared name prefix. rake and rakeChannel form a sixth pair with no
 * value of its own. Every member is a plain getter or setter with no checks, so numbers start at 0
 * and channels at null until set.
 */
package im.velnetro.colorful.bean;

public class RunProfile {

    private double averSpeed;//平均
    private int averSpeedRake;//排名
    private double maxSpeed;//最高
    private int maxSpeedRake;
    private double maxDist;//跑的最远
    private int maxDistRake;
    /**
     * This is a long, unlike the double speed and distance values, so it holds only a whole number
     * in whatever unit its source supplies.
     */
    private long minTimeOneKm;//最快
    private int minTimeOneKmRake;
    private double totalDist;//总
    private int totalDistRake;
    /**
     * Separate from the five per-group rakes; nothing here derives it from them.
     */
    private int rake;

    /**
     * Each channel pairs with the value and rake of the same prefix, for example maxDistChannel
     * with maxDist and maxDistRake.
     */
    private String averSpeedChannel;
    private String maxSpeedChannel;
    private String maxDistChannel;
    private String minTimeOneKmChannel;
    private String totalDistChannel;
    private String rakeChannel;

    public double getAverSpeed() {
        return averSpeed;
    }

    public String getAverSpeedChannel() {
        return averSpeedChannel;
    }

    public int getAverSpeedRake() {
        return averSpeedRake;
    }

    public double getMaxDist() {
        return maxDist;
    }

    public String getMaxDistChannel() {
        return maxDistChannel;
    }

    public int getMaxDistRake() {
        return maxDistRake;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public String getMaxSpeedChannel() {
        return maxSpeedChannel;
    }

    public int getMaxSpeedRake() {
        return maxSpeedRake;
    }

    public long getMinTimeOneKm() {
        return minTimeOneKm;
    }

    public String getMinTimeOneKmChannel() {
        return minTimeOneKmChannel;
    }

    public int getMinTimeOneKmRake() {
        return minTimeOneKmRake;
    }

    public int getRake() {
        return rake;
    }

    public String getRakeChannel() {
        return rakeChannel;
    }

    public double getTotalDist() {
        return totalDist;
    }

    public String getTotalDistChannel() {
        return totalDistChannel;
    }

    public int getTotalDistRake() {
        return totalDistRake;
    }

    /**
     * Setters take any value as given, including negatives, zero or NaN for the doubles.
     */
    public void setAverSpeed(double averSpeed) {
        this.averSpeed = averSpeed;
    }

    public void setAverSpeedChannel(String averSpeedChannel) {
        this.averSpeedChannel = averSpeedChannel;
    }

    public void setAverSpeedRake(int averSpeedRake) {
        this.averSpeedRake = averSpeedRake;
    }

    public void setMaxDist(double maxDist) {
        this.maxDist = maxDist;
    }

    public void setMaxDistChannel(String maxDistChannel) {
        this.maxDistChannel = maxDistChannel;
    }

    public void setMaxDistRake(int maxDistRake) {
        this.maxDistRake = maxDistRake;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxSpeedChannel(String maxSpeedChannel) {
        this.maxSpeedChannel = maxSpeedChannel;
    }

    public void setMaxSpeedRake(int maxSpeedRake) {
        this.maxSpeedRake = maxSpeedRake;
    }

    public void setMinTimeOneKm(long minTimeOneKm) {
        this.minTimeOneKm = minTimeOneKm;
    }

    public void setMinTimeOneKmChannel(String minTimeOneKmChannel) {
        this.minTimeOneKmChannel = minTimeOneKmChannel;
    }

    public void setMinTimeOneKmRake(int minTimeOneKmRake) {
        this.minTimeOneKmRake = minTimeOneKmRake;
    }

    /**
     * rakeChannel has its own setter, so rake and its channel can be updated out of step.
     */
    public void setRake(int rake) {
        this.rake = rake;
    }

    public void setRakeChannel(String rakeChannel) {
        this.rakeChannel = rakeChannel;
    }

    public void setTotalDist(double totalDist) {
        this.totalDist = totalDist;
    }

    public void setTotalDistChannel(String totalDistChannel) {
        this.totalDistChannel = totalDistChannel;
    }

    public void setTotalDistRake(int totalDistRake) {
        this.totalDistRake = totalDistRake;
    }
}
