package com.lornelio.xbase;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int text = 2131364481;
        public static final int height = 2131362702;
        public static final int round = 2131364220;
        public static final int width = 2131366036;
        public static final int circle = 2131362209;
        public static final int tv_hint = 2131364721;
        public static final int tv_reminder=2131364821;
        public static final int ll_bottom=2131363078;
        public static final int iv_net_hint=2131362960;
        public static final int refresh = 2131364098;
        public static final int v_line = 2131365641;
        public static final int iv_btn_close = 2131362921;
        public static final int tv_title = 2131365555;
        public static final int c_content = 2131362074;
        public static final int c_message = 2131362076;
        public static final int c_positiveButton = 2131362079;
        public static final int c_negativeButton = 2131362077;

        public static final int load_srl_refresh = 2131363171;
        public static final int srl_refresh = 2131364395;
        public static final int v_load = 2131365643;
        public static final int load_btn_refresh = 2131363167;
        public static final int x_load = 2131366062;
        public static final int ll_root = 2131363136;
        public static final int loading = 2131363172;
        public static final int list = 2131363055;
        public static final int line = 2131363047;
        public static final int x_rv = 2131366064;
        public static final int x_smart_refresh = 2131366065;
        public static final int dropDownMenu_underLine = 2131362389;
    }

    public static final class layout {

        private layout() {
        }

        public static final int layout_baselist_empty = 2131559610;
        public static final int xbase_layout_list_empty = 2131560220;
        public static final int xbase_lv_default_load = 2131560223;
        public static final int xbase_lv_default_faill = 2131560222;
        public static final int xbase_lv_default_loading = 2131560224;
        public static final int xbase_lv_default_empty = 2131560221;
        public static final int xbase_dialog_layout_custom = 2131560213;
        public static final int xbase_base_list_v3 = 2131560212;
        public static final int xbase_fragment_base_list = 2131560215;
        public static final int fragment_base_list_data = 2131558677;
        public static final int xbase_fragment_base_list_data = 2131560216;
        public static final int xbase_fragment_base_list_v3 = 2131560217;
        public static final int xbase_fragment_old_base_list = 2131560218;
        public static final int xbase_item_select_list = 2131560219;
        public static final int xbase_dialog_load = 2131560214;



    }

    /*R.drawable*/
    public static final class drawable {

        private drawable() {
        }

        public static final int bg_dialog_load = 2131231291;

        public static final int bg_dialog_custom = 2131231288;

        public static final int xbase_ic_load_amin = 2131232962;
        public static final int bg_load_loading_lv = 2131231350;
        public static final int xbase_icon_load = 2131232963;
        public static final int xbase_icon_load_net_err = 2131232964;
        public static final int xbase_empty_default = 2131232961;
        public static final int view_load = 2131232960;
        public static final int icon_dialog_load = 2131232098;
        public static final int icon_load = 2131232279;
        public static final int icon_net_err = 2131232417;
        public static final int bg_dialog_cust_bottom = 2131231286;
        public static final int icon_dialog_close = 2131232094;
        public static final int bg_toast_custom_made = 2131231406;


        public static final int ic_screen_up = 2131231937;
        public static final int ic_screen_down = 2131231936;


    }

    /*R.style*/
    public static final class style {

        private style() {
        }

        public static final int dialog_default = 2131886877;

        public static final int lb_dialog_custom = 2131886883;


    }

    /*R.anim*/
    public static final class anim {

        private anim() {
        }

        public static final int anim_default_right_in = 2130837522;
        public static final int anim_default_right_out = 2130837523;

        public static final int anim_default_left_in = 2130837520;
        public static final int anim_default_left_out = 2130837521;

        public static final int anim_default_bottom_in = 2130837518;
        public static final int anim_default_bottom_out = 2130837519;

        public static final int anim_default_top_in = 2130837524;
        public static final int anim_default_top_out = 2130837525;

        public static final int dd_mask_in = 2130837550;
        public static final int dd_mask_out = 2130837551;

        public static final int dd_menu_in = 2130837552;
        public static final int dd_menu_out = 2130837553;


    }

    /*R.attr*/
    public static final class attr {

        private attr() {
        }

        public static final int radius = 2130772846;
        public static final int type = 2130773252;

        public static final int ratio = 2130772852;
        public static final int ratioMode = 2130772853;

        public static final int bgColor = 2130772093;
        public static final int empty = 2130772353;
        public static final int faill = 2130772391;
        public static final int load = 2130772666;
        public static final int loading = 2130772667;

        public static final int maxheight = 2130772710;

        public static final int horizontalSpace = 2130772495;
        public static final int verticalSpace = 2130773281;

        public static final int slide_span = 2130772936;
        public static final int slide_type = 2130772937;
        public static final int slide_solid = 2130772935;
        public static final int slide_foreColor = 2130772932;
        public static final int slide_bgColor = 2130772931;
        public static final int slide_radius = 2130772934;
        public static final int slide_width = 2130772938;
        public static final int slide_height = 2130772933;

        public static final int dividerColor=2130772320;
        public static final int underlineColor=2130773270;
        public static final int tabHeight=2130773061;
        public static final int tabTextSize=2130773085;
        public static final int tab_active_color=2130773087;
        public static final int tab_un_active_color=2130773092;
        public static final int tab_icon_open=2130773090;
        public static final int tab_icon_close=2130773088;
        public static final int tab_icon_close_un=2130773089;
        public static final int tab_open_color=2130773091;






    }

    /*R.string*/
    public static final class string {

        private string() {
        }

        public static final int app_name = 2131820572;


    }

    /*R.styleable*/
    public static final class styleable {

        private styleable() {
        }


        public static final int RatioLayout_ratio = 0;
        public static final int RatioLayout_ratioMode = 1;
        public static final int[] RatioLayout = {
                R.attr.ratio, R.attr.ratioMode
        };

        public static final int MaxHeightView_maxheight = 0;
        public static final int[] MaxHeightView = {
                R.attr.maxheight
        };

        public static final int LoadView_bgColor = 0;
        public static final int LoadView_empty = 1;
        public static final int LoadView_faill = 2;
        public static final int LoadView_load = 3;
        public static final int LoadView_loading = 4;
        public static final int[] LoadView = {
                R.attr.bgColor, R.attr.empty,
                R.attr.faill, R.attr.load, R.attr.loading
        };

        public static final int Indicator_slide_bgColor = 0;
        public static final int Indicator_slide_foreColor = 1;
        public static final int Indicator_slide_height = 2;
        public static final int Indicator_slide_radius = 3;
        public static final int Indicator_slide_solid = 4;
        public static final int Indicator_slide_span = 5;
        public static final int Indicator_slide_type = 6;
        public static final int Indicator_slide_width = 7;
        public static final int[] Indicator = {
                R.attr.slide_bgColor, R.attr.slide_foreColor,
                R.attr.slide_height, R.attr.slide_radius, R.attr.slide_solid,
                R.attr.slide_span, R.attr.slide_type, R.attr.slide_width
        };

        public static final int FlexBox_horizontalSpace = 0;
        public static final int FlexBox_verticalSpace = 1;
        public static final int[] FlexBox = {
                R.attr.horizontalSpace, R.attr.verticalSpace
        };

        public static final int EjImageView_radius = 0;
        public static final int EjImageView_type = 1;
        public static final int[] EjImageView = {
                R.attr.radius, R.attr.type,
        };
        public static final int SortMenu_dividerColor =0;
        public static final int SortMenu_tabHeight =1;
        public static final int SortMenu_tabTextSize =2;
        public static final int SortMenu_tab_active_color =3;
        public static final int SortMenu_tab_icon_close =4;
        public static final int SortMenu_tab_icon_close_un=5;
        public static final int SortMenu_tab_icon_open =6;
        public static final int SortMenu_tab_open_color =7;
        public static final int SortMenu_tab_un_active_color =8;
        public static final int SortMenu_underlineColor =9;
        public static final int[] SortMenu={
                R.attr.dividerColor, R.attr.tabHeight,R.attr.tabTextSize, R.attr.tab_active_color,
                R.attr.tab_icon_close, R.attr.tab_icon_close_un,R.attr.tab_icon_open, R.attr.tab_open_color,
                R.attr.tab_un_active_color, R.attr.underlineColor
        };


    }
}
