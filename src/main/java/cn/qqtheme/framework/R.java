package cn.qqtheme.framework;

public final class R {
    public static final class drawable {
        public static final int color_picker_cursor_bottom = 0x7f02007c;
        public static final int color_picker_cursor_top = 0x7f02007d;
        public static final int file_picker_file = 0x7f020090;
        public static final int file_picker_folder = 0x7f020091;
        public static final int file_picker_home = 0x7f020092;

        public static final int file_picker_updir = 0x7f020093;
    }

    public static final class style {
        public static final int Animation_Popup = 0x7f0b00a6;
    }
}
