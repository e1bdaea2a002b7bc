package im.velnetro.colorful.av;

/**
 * Read by VideoRecordProgressBar.onDraw: LIGHT draws only the indicator, DARK draws nothing, and
 * IDLE draws the progress bands.
 */
enum ProgressState {

    /** 指示条较亮 */
    LIGHT,

    /** 指示条较暗 */
    DARK,

    /** 空闲状态 */
    IDLE;
}
