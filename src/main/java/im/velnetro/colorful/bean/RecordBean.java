/*
 * Serializable row holding one record's begin and end times, duration, distance, average and
 * maximum speed, fastest time per kilometre, and day and month strings. The monthTitle and
 * dayTitle flags let an instance stand for a month or day header instead of a record. The data
 * field and the two total strings carry preformatted text alongside the numbers.
 */
package im.velnetro.colorful.bean;

import java.io.Serializable;

public class RecordBean implements Serializable{

    /**
     * dur is stored on its own; nothing here computes it from endTime minus begTime, so the three
     * values can disagree.
     */
    private long begTime;
    private long endTime;
    private long dur;
    /**
     * distance and averSpeed are doubles, while totalDistane and totalSpeed are strings; no code
     * here keeps the numeric and text forms in step.
     */
    private double distance;
    private double averSpeed;
    private double maxSpeed;
    private String day;
    private String month;

    private boolean monthTitle;//判断是不是month 的标题
    private boolean dayTitle;//判断是不是day的标题
    private String data;
    private long minTimeOneKm;//运动中 每一公里最快配速

    private String totalDistane;//"0.5"
    private String totalSpeed;//"23’58”"
    /**
     * Starts true, the only field here with a non-default initial value; every other boolean
     * starts false.
     */
    private boolean isLoad = true;

    public boolean isLoad() {
        return isLoad;
    }

    /**
     * Writes the field read by isLoad(); the setter keeps the Is prefix, while the getter has no
     * get prefix.
     */
    public void setIsLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    public String getData() {
        return data;
    }

    public double getAverSpeed() {
        return averSpeed;
    }

    public long getBegTime() {
        return begTime;
    }

    public String getDay() {
        return day;
    }

    public double getDistance() {
        return distance;
    }

    public long getDur() {
        return dur;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public long getMinTimeOneKm() {
        return minTimeOneKm;
    }

    public String getMonth() {
        return month;
    }

    public boolean isDayTitle() {
        return dayTitle;
    }

    public boolean isMonthTitle() {
        return monthTitle;
    }

    public String getTotalDistane() {
        return totalDistane;
    }

    public String getTotalSpeed() {
        return totalSpeed;
    }

    public void setAverSpeed(double averSpeed) {
        this.averSpeed = averSpeed;
    }

    public void setBegTime(long begTime) {
        this.begTime = begTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayTitle(boolean dayTitle) {
        this.dayTitle = dayTitle;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDur(long dur) {
        this.dur = dur;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMinTimeOneKm(long minTimeOneKm) {
        this.minTimeOneKm = minTimeOneKm;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthTitle(boolean monthTitle) {
        this.monthTitle = monthTitle;
    }

    public void setTotalDistane(String totalDistane) {
        this.totalDistane = totalDistane;
    }

    public void setTotalSpeed(String totalSpeed) {
        this.totalSpeed = totalSpeed;
    }
}
