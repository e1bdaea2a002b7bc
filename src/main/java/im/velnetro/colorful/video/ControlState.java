/*
 * Control visibility as set by the animation listeners: Show and Hide are set when those
 * animations end, and Idle while an entrance runs.
 */
package im.velnetro.colorful.video;

enum ControlState {
    Idle,
    Show,
    Hide
}
