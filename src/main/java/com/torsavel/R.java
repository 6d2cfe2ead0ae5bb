package com.torsavel;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int anim_rotate=0x7f040000;
        public static final int cycle=0x7f040001;
        public static final int dialog_enter=0x7f040002;
        public static final int dialog_exit=0x7f040003;
        public static final int in_from_top=0x7f040004;
        public static final int list_anim_layout=0x7f040005;
        public static final int new_dync_in_from_right=0x7f040006;
        public static final int new_dync_out_to_left=0x7f040007;
        public static final int push_bottom_in=0x7f040008;
        public static final int push_bottom_in2=0x7f040009;
        public static final int push_bottom_out=0x7f04000a;
        public static final int shake_x=0x7f04000b;
        public static final int shake_y=0x7f04000c;
        public static final int slide_bottom_to_top=0x7f04000d;
        public static final int slide_right=0x7f04000e;
        public static final int slide_top_to_bottom=0x7f04000f;
        public static final int tip=0x7f040010;
    }
    public static final class array {
        public static final int city_pop_list=0x7f0a0000;
    }
    public static final class attr {
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int border_color=0x7f01000f;
        public static final int border_width=0x7f01000e;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int mode=0x7f010000;
        public static final int pstsDividerColor=0x7f010013;
        public static final int pstsDividerPadding=0x7f010016;
        public static final int pstsIndicatorColor=0x7f010011;
        public static final int pstsIndicatorHeight=0x7f010014;
        public static final int pstsScrollOffset=0x7f010018;
        public static final int pstsShouldExpand=0x7f01001a;
        public static final int pstsTabBackground=0x7f010019;
        public static final int pstsTabPaddingLeftRight=0x7f010017;
        public static final int pstsTextAllCaps=0x7f01001b;
        public static final int pstsUnderlineColor=0x7f010012;
        public static final int pstsUnderlineHeight=0x7f010015;
        public static final int rightPadding=0x7f010010;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
    public static final class color {
        public static final int color_blue_bright=0x7f070003;
        public static final int color_blue_navy=0x7f070004;
        public static final int color_gray_five=0x7f07000d;
        public static final int color_gray_four=0x7f07000c;
        public static final int color_gray_one=0x7f070009;
        public static final int color_gray_six=0x7f07000e;
        public static final int color_gray_three=0x7f07000b;
        public static final int color_gray_two=0x7f07000a;
        public static final int color_green=0x7f070007;
        public static final int color_orange=0x7f070008;
        public static final int color_red_bright=0x7f070005;
        public static final int color_red_navy=0x7f070006;
        public static final int possible_result_points=0x7f070001;
        public static final int result_view=0x7f070000;
        public static final int viewfinder_mask=0x7f070002;
        public static final int white=0x7f07000f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int shadow_width=0x7f08000b;
        public static final int slidingmenu_offset=0x7f08000c;
        public static final int sp_12=0x7f080007;
        public static final int sp_14=0x7f080006;
        public static final int sp_16=0x7f080005;
        public static final int sp_18=0x7f080004;
        public static final int sp_22=0x7f080003;
        public static final int sp_25=0x7f080002;
        public static final int sp_large=0x7f080008;
        public static final int sp_middle=0x7f08000a;
        public static final int sp_small=0x7f080009;
    }
}
