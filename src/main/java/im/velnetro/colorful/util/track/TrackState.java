/*
 * Tracker states: UNINIT before setup, RUNING once started, INVALID or VALID by satellites used,
 * and END when GPS stops.
 */
package im.velnetro.colorful.util.track;

public enum TrackState {
    UNINIT,
    RUNING,
    INVALID,
    VALID,
    END,
}
