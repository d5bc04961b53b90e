// Stand-in for iterableapi-ui's R (the library is not served): the colour ids the embedded view uses.
package com.iterable.iterableapi.ui;

public final class R {
    public static final class color {
        public static final int banner_background_color = 0x7f010001;
        public static final int banner_border_color = 0x7f010002;
        public static final int banner_button_color = 0x7f010003;
        public static final int body_text_color = 0x7f010004;
        public static final int notification_background_color = 0x7f010005;
        public static final int notification_border_color = 0x7f010006;
        public static final int notification_text_color = 0x7f010007;
        public static final int title_text_color = 0x7f010008;
        public static final int white = 0x7f010009;
    }
}
