/*
 * Formats millisecond durations as short clock text. formatDuration splits the value into days,
 * hours, minutes, seconds and milliseconds, but returns only the minutes within the hour and the
 * seconds, each padded to two digits. formatMinutes returns whole minutes unpadded, followed by
 * padded seconds.
 */
package im.velnetro.colorful.util.media.audio;

public class DurationFormat {

    public static String formatDuration(long duration) {
        // Each unit is taken from what the larger units leave over; for 3,725,000 ms this gives 0
        // days, 1 hour, 2 minutes, 5 seconds and 0 ms.
        long days = duration / 86400000L;
        long hours = (duration - days * 86400000L) / 3600000L;
        long minutes = (duration - days * 86400000L - hours * 3600000L) / 60000L;
        long seconds = (duration - days * 86400000L - hours * 3600000L - minutes * 60000L) / 1000L;
        long millis = (duration - days * 86400000L - hours * 3600000L - minutes * 60000L -
                seconds * 1000L);
        StringBuilder builder = new StringBuilder();
        if (days < 10) {
            builder.append(0);
        }
        builder.append(days);
        builder = new StringBuilder();
        if (hours < 10) {
            builder.append(0);
        }
        builder.append(hours);
        builder = new StringBuilder();
        if (minutes < 10) {
            builder.append(0);
        }
        builder.append(minutes);
        builder = new StringBuilder();
        if (seconds < 10) {
            builder.append(0);
        }
        builder.append(seconds);
        builder = new StringBuilder();
        if (millis < 10) {
            builder.append(0);
        }
        builder.append(millis);
        builder = new StringBuilder();
        if (millis < 100) {
            builder.append(0);
        }
        builder.append(millis);
        builder = new StringBuilder();
        // For 125,000 ms the result is 02:05.
        builder.append(minutes < 10 ? "0" + minutes : "" + minutes).append(":").append(seconds < 10 ? "0" + seconds : "" + seconds);
        return builder.toString();
    }

    public static String formatMinutes(long duration) {
        // Minutes are not capped at 60: 65,000 ms gives 1:05 and 3,725,000 ms gives 62:05.
        long minutes = duration / 60000L;
        long seconds = (duration - minutes * 60000L) / 1000L;
        StringBuilder builder = new StringBuilder();
        builder.append(minutes).append(":").append(seconds < 10 ? "0" + seconds : seconds);
        return builder.toString();
    }
}
