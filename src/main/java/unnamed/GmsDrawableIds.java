/*
 * Holds drawable resource ids as int constants for the sign-in button and related icons, some
 * given inline and five assigned in the static initializer.
 */
package unnamed;

/**
 * Drawable resource IDs used by Play Services.
 */
public final class GmsDrawableIds {

    /**
     * Blank final; it must be assigned exactly once in the static block or the class will not
     * compile.
     */
    public static final int common_full_open_on_phone;

    public static final int common_google_signin_btn_icon_dark;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230963;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230964;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230965;
    public static final int common_google_signin_btn_icon_disabled = 2131230966;
    public static final int common_google_signin_btn_icon_light;
    public static final int common_google_signin_btn_icon_light_focused = 2131230968;
    public static final int common_google_signin_btn_icon_light_normal = 2131230969;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230970;
    public static final int common_google_signin_btn_text_dark;
    public static final int common_google_signin_btn_text_dark_focused = 2131230972;
    public static final int common_google_signin_btn_text_dark_normal = 2131230973;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230974;
    public static final int common_google_signin_btn_text_disabled = 2131230975;
    public static final int common_google_signin_btn_text_light;
    public static final int common_google_signin_btn_text_light_focused = 2131230977;
    public static final int common_google_signin_btn_text_light_normal = 2131230978;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230979;

    public static final int googleg_disabled_color_18 = 2131231015;
    public static final int googleg_standard_color_18 = 2131231016;

    static {
        // Fields assigned here are not constant variables, so reading one triggers this class's
        // initialization, while the inline-initialized fields are copied into callers at compile
        // time and change there only when those callers are rebuilt.
        common_full_open_on_phone = 2131230961;
        common_google_signin_btn_icon_dark = 2131230962;
        common_google_signin_btn_icon_light = 2131230967;
        common_google_signin_btn_text_dark = 2131230971;
        common_google_signin_btn_text_light = 2131230976;
    }

}
