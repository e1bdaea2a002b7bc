/*
 * Declares nine compile-time int constants with consecutive values and no methods or state, so
 * each name serves only as a fixed number.
 */
package im.velnetro.colorful;

public final class R$array {
    /**
     * Each following value is one greater than the one before.
     */
    public static final int contacts_title = 2131296256;
    public static final int event_filter = 2131296257;
    public static final int hof_type = 2131296258;
    public static final int meet_num = 2131296259;
    public static final int meet_object = 2131296260;
    public static final int meet_pay = 2131296261;
    public static final int meet_type = 2131296262;
    public static final int new_friend_delete = 2131296263;
    public static final int video_tips = 2131296264;
}
