/*
 * Int constants, one per name, with values that rise in the order listed. Most are compile-time
 * constants. The three tag_ fields are assigned in the static block instead, so they are read at
 * run time and can't be switch case labels.
 */
package app.res;

public final class ViewIds {
    public static final int action_container = 2131296270;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_text = 2131296279;
    public static final int actions = 2131296280;
    public static final int async = 2131296298;
    public static final int blocking = 2131296305;
    public static final int chronometer = 2131296320;
    public static final int forever = 2131296377;
    public static final int icon = 2131296390;
    public static final int icon_group = 2131296391;
    public static final int info = 2131296395;
    public static final int italic = 2131296398;
    public static final int line1 = 2131296419;
    public static final int line3 = 2131296420;
    public static final int normal = 2131296476;
    public static final int notification_background = 2131296478;
    public static final int notification_main_column = 2131296479;
    public static final int notification_main_column_container = 2131296480;
    public static final int right_icon = 2131296507;
    public static final int right_side = 2131296508;
    /**
     * Declared without a value; Java requires each blank final to be assigned exactly once, which
     * happens in the static block.
     */
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;
    public static final int text = 2131296568;
    public static final int text2 = 2131296569;
    public static final int time = 2131296577;
    public static final int title = 2131296579;

    static {
        // These three take consecutive values between right_side and text, so the ascending order
        // holds.
        tag_transition_group = 2131296565;
        tag_unhandled_key_event_manager = 2131296566;
        tag_unhandled_key_listeners = 2131296567;
    }
}
