package com.torsavel;

/**
 * 控件资源Id列表
 */
public final class R$id {
    /**
     * Every value in this class falls between 2131099648 (0x7F060000, selected_view) and
     * 2131100131 (0x7F0601E3, viewfinder_view). So all of them share the upper 16 bits 0x7F06.
     * Android resource ids keep the package and type in those upper bits and the entry index in
     * the lower 16. Any new id added here must keep that upper half to be looked up as the same
     * kind of resource.
     */
    public static final int LinearLayout_a = 2131099810;
    public static final int LinearLayout_main = 2131099750;
    public static final int LinearLayout_onoff = 2131099754;
    public static final int LinearLayout_deletebtn = 2131099778;
    public static final int RelativeLayout01 = 2131099943;
    public static final int RelativeLayout02 = 2131099945;
    public static final int RelativeLayout03 = 2131099947;
    public static final int RelativeLayout_balance = 2131099800;
    public static final int RelativeLayout_changepassword = 2131099951;
    public static final int RelativeLayout_feedback = 2131099954;
    public static final int RelativeLayout_help = 2131099955;
    public static final int RelativeLayout_icon = 2131099795;
    public static final int RelativeLayout_myGrade = 2131099807;
    public static final int RelativeLayout_myintegral = 2131099804;
    public static final int RelativeLayout_sdIntroduce = 2131099952;
    public static final int RelativeLayout_versionUpdating = 2131099953;
    public static final int Rlayout = 2131099851;
    public static final int actionbarLayout = 2131100091;
    public static final int address_bao = 2131100073;
    public static final int address_end = 2131100077;
    public static final int address_start = 2131100075;
    public static final int atDescTextView = 2131100103;
    public static final int atLayout = 2131100098;
    public static final int atTextView = 2131100102;
    public static final int auto_focus = 2131099653;
    public static final int backImageView = 2131100106;
    public static final int boot_pager = 2131099963;
    public static final int btn_apply = 2131099950;
    public static final int btn_call = 2131099911;
    public static final int btn_cancel = 2131099912;
    public static final int btn_commit = 2131099676;
    public static final int btn_enter = 2131100114;
    public static final int btn_exchange = 2131099718;
    public static final int btn_exit = 2131099956;
    public static final int btn_finsh = 2131099995;
    public static final int btn_goshopping = 2131099822;
    public static final int btn_jump = 2131099964;
    public static final int btn_login = 2131099748;
    public static final int btn_next = 2131099941;
    public static final int btn_nva = 2131099994;
    public static final int btn_ok = 2131099919;
    public static final int btn_onekey_done = 2131099908;
    public static final int btn_order_done_cancel = 2131099996;
    public static final int btn_order_done_ok = 2131099997;
    public static final int btn_out_01 = 2131099794;
    public static final int btn_pick_photo = 2131099983;
    public static final int btn_pick_tel = 2131099981;
    public static final int btn_qiang = 2131099907;
    public static final int btn_recharge = 2131099680;
    public static final int btn_register = 2131099948;
    public static final int btn_sao = 2131099913;
    public static final int btn_sign = 2131099909;
    public static final int btn_startgoing = 2131099838;
    public static final int btn_summit = 2131100009;
    public static final int btn_take_photo = 2131099982;
    public static final int btn_time = 2131099967;
    public static final int btn_withdrawCash = 2131099687;
    public static final int button1 = 2131100056;
    public static final int cb = 2131099938;
    public static final int cb_protrol = 2131099939;
    public static final int checkedImageView = 2131100111;
    public static final int closeImageView = 2131100095;
    public static final int custom_timer =  2131099968;
    /**
     * decode, decode_failed, decode_succeeded, encode_failed, encode_succeeded,
     * launch_product_query, quit, restart_preview, return_scan_result and the search_book_contents
     * pair hold entry indexes 6 to 16. They are plain ints like the view ids, so they can be
     * compared with any other int taken from this class. The type alone does not keep them apart
     * from layout ids.
     */
    public static final int decode = 2131099654;
    public static final int decode_failed = 2131099655;
    public static final int decode_succeeded = 2131099656;
    public static final int divider = 2131100096;
    public static final int ed_address = 2131099946;
    public static final int ed_car_name = 2131099944;
    public static final int ed_no = 2131099846;
    public static final int ed_no_stop = 2131099850;
    public static final int ed_username = 2131099920;
    public static final int encode_failed = 2131099657;
    public static final int encode_succeeded = 2131099658;
    /**
     * A few lines carry a double space before the value (et_Mobile_No, custom_timer, toolLayout
     * and several tv_ fields). This is only whitespace and has no effect on the constant.
     */
    public static final int et_Mobile_No =  2131099934;
    public static final int et_address = 2131099715;
    public static final int et_billno = 2131099918;
    public static final int et_cancel_idea = 2131099719;
    public static final int et_cancel_reason = 2131099674;
    public static final int et_car_no = 2131099942;
    public static final int et_code = 2131100008;
    public static final int et_input = 2131099677;
    public static final int et_name = 2131099717;
    public static final int et_password = 2131099937;
    public static final int et_inSecurity_cod = 2131099936;
    public static final int et_phone = 2131099716;
    public static final int et_withdraw = 2131099979;
    public static final int exitanswer_btn_no = 2131100003;
    public static final int exitanswer_btn_yes = 2131100004;
    public static final int exitanswer_content = 2131100002;
    public static final int exitanswer_title = 2131100001;
    /**
     * fillOrderLine, fillOrderLayoutUC and fillOrderLayoutPhone are 2131099649, 2131099650 and
     * 2131099651, entry indexes 1 to 3. They run in the reverse of their listing order here.
     */
    public static final int fillOrderLayoutPhone = 2131099651;
    public static final int fillOrderLayoutUC = 2131099650;
    public static final int fillOrderLine = 2131099649;
    public static final int fullscreen = 2131099667;
    public static final int gridView = 2131100108;
    public static final int guide_end = 2131099892;
    public static final int guide_parent = 2131099837;
    public static final int guide_start = 2131099884;
    public static final int hScrollView = 2131100100;
    public static final int icon_trigger = 2131099855;
    public static final int imageRemoveBtn = 2131100105;
    public static final int imageView = 2131100104;
    public static final int imageView1 = 2131099803;
    public static final int imageView2 = 2131099806;
    public static final int imageView3 = 2131099809;
    public static final int imageView4 = 2131099816;
    public static final int imageView5 = 2131099819;
    public static final int imageView_cess1 = 2131099813;
    public static final int imageView_cess2 = 2131099814;
    public static final int imageView_icon = 2131100050;
    public static final int imageView_img = 2131100029;
    public static final int imageView_order = 2131100051;
    public static final int imagesLinearLayout = 2131100101;
    public static final int imbtn_coloseNumber = 2131099921;
    public static final int imbtn_colseCode = 2131099747;
    public static final int img_add = 2131099844;
    public static final int img_add_stop = 2131099848;
    public static final int img_anim = 2131099792;
    public static final int img_anim1 = 2131099793;
    public static final int img_bigIcon = 2131100053;
    public static final int img_cilent = 2131099927;
    public static final int img_down = 2131099843;
    public static final int img_down_stop = 2131099847;
    public static final int img_driver = 2131099930;
    public static final int img_finsh = 2131100043;
    public static final int img_icon = 2131099796;
    public static final int img_leftweight = 2131099759;
    public static final int img_missionstate = 2131099755;
    public static final int img_rightweight = 2131099760;
    public static final int img_sdnotice = 2131099779;
    public static final int img_show = 2131099783;
    public static final int img_show1 = 2131099788;
    public static final int img_showImg = 2131099932;
    public static final int img_state = 2131099923;
    public static final int imgbtn_back = 2131099959;
    public static final int in_id = 2131099699;
    public static final int include = 2131099821;
    public static final int include1 = 2131099720;
    public static final int iv_2d_code = 2131099731;
    public static final int iv_adv = 2131100046;
    public static final int iv_blank = 2131099984;
    public static final int iv_code = 2131099986;
    public static final int iv_exchange_list = 2131100113;
    public static final int iv_friend = 2131099736;
    public static final int iv_friend_circle = 2131099733;
    public static final int iv_icon = 2131100065;
    public static final int iv_img = 2131100015;
    public static final int iv_img2 = 2131100024;
    public static final int iv_img3 = 2131100019;
    public static final int iv_massage = 2131099742;
    public static final int iv_op = 2131100080;
    public static final int iv_op_icon = 2131099961;
    public static final int iv_order_type = 2131099878;
    public static final int iv_photo = 2131099696;
    public static final int iv_reminder = 2131099724;
    public static final int iv_right = 2131099673;
    public static final int iv_type = 2131100037;
    public static final int iv_weibo = 2131099739;
    public static final int iv_yl = 2131099679;
    public static final int iv_zfb = 2131099678;
    public static final int launch_product_query = 2131099659;
    /**
     * The fields are listed roughly by name, not by value, so neighbours in this list are not
     * numeric neighbours. For example, layout is 2131099958 and layout1 is 2131099839. Grouping by
     * prefix says nothing about the values.
     */
    public static final int layout = 2131099958;
    public static final int layout1 = 2131099839;
    public static final int layout2 = 2131100023;
    public static final int layout3 = 2131100018;
    public static final int layout_ad = 2131099824;
    public static final int layout_address_receive = 2131099890;
    public static final int layout_address_send = 2131099882;
    public static final int layout_aprice = 2131099866;
    public static final int layout_bao = 2131100072;
    public static final int layout_blank = 2131099686;
    public static final int layout_bottom = 2131099685;
    public static final int layout_buttom = 2131099915;
    public static final int layout_common = 2131099870;
    public static final int layout_company = 2131100071;
    public static final int layout_current = 2131099681;
    public static final int layout_des = 2131099905;
    public static final int layout_destination = 2131100076;
    public static final int layout_exchange = 2131099714;
    public static final int layout_friend_circle = 2131099732;
    public static final int layout_future = 2131099872;
    public static final int layout_get = 2131099889;
    public static final int layout_imgview = 2131099695;
    public static final int layout_left = 2131100014;
    public static final int layout_line = 2131099683;
    public static final int layout_line1 = 2131099710;
    public static final int layout_logo = 2131099987;
    public static final int layout_message = 2131099741;
    public static final int layout_move = 2131100074;
    public static final int layout_move_detail = 2131099897;
    public static final int layout_order_total = 2131099829;
    public static final int layout_order_type = 2131100067;
    public static final int layout_order_type_aprice = 2131099877;
    public static final int layout_past_driver = 2131100079;
    public static final int layout_point = 2131099825;
    public static final int layout_point1 = 2131099832;
    public static final int layout_price = 2131099875;
    public static final int layout_receive = 2131099881;
    public static final int layout_receives = 2131099895;
    public static final int layout_reminder = 2131099723;
    public static final int layout_right = 2131099998;
    public static final int layout_screen_ad = 2131100048;
    public static final int layout_second = 2131099857;
    public static final int layout_select_reason = 2131099670;
    public static final int layout_static = 2131099971;
    public static final int layout_sucess = 2131099910;
    public static final int layout_time_bao = 2131099900;
    public static final int layout_timer = 2131099966;
    public static final int layout_title = 2131099709;
    public static final int layout_toast = 2131099811;
    public static final int layout_top = 2131099669;
    public static final int layout_unlogin = 2131099973;
    public static final int layout_wechat = 2131099735;
    public static final int layout_weibo = 2131099738;
    public static final int layout_withdraw = 2131099978;
    public static final int left = 2131099665;
    public static final int lin_missi = 2131099762;
    public static final int linear = 2131100057;
    public static final int linearLayout1 = 2131099933;
    public static final int linear_Recommend = 2131100062;
    public static final int linear_inform = 2131100060;
    public static final int linear_invite = 2131100061;
    public static final int linear_main = 2131099726;
    public static final int linear_mission_title = 2131099751;
    public static final int linear_myaccount = 2131100058;
    public static final int linear_notice = 2131099776;
    public static final int linear_shop = 2131100059;
    public static final int linear_son = 2131099756;
    public static final int liner_a = 2131099761;
    public static final int listView_integral = 2131099823;
    public static final int listView_xlist = 2131099722;
    public static final int list_transaction = 2131099684;
    public static final int logoImageView = 2131100109;
    public static final int lv_addresss = 2131099856;
    public static final int lv_addresss_list = 2131099869;
    public static final int lv_destination_list = 2131099708;
    public static final int lv_log = 2131099744;
    public static final int lv_notice_list = 2131099831;
    public static final int lv_notification = 2131100012;
    public static final int lv_order_list = 2131099914;
    public static final int lv_recruit_list = 2131100010;
    public static final int lv_sdnotice_list = 2131100013;
    public static final int lv_single_choice = 2131100000;
    public static final int lyout = 2131099842;
    public static final int mainRelLayout = 2131100092;
    public static final int margin = 2131099668;
    public static final int media_cancel = 2131100085;
    public static final int media_location = 2131100083;
    public static final int media_now = 2131100084;
    public static final int menu_frame = 2131100052;
    public static final int name = 2131100090;
    public static final int nameTextView = 2131100110;
    public static final int notice_img1 = 2131099752;
    public static final int number_next = 2131099812;
    public static final int okImageView = 2131100107;
    public static final int order_all_distance = 2131100069;
    public static final int order_distance = 2131100068;
    public static final int order_list = 2131099790;
    public static final int order_number = 2131099826;
    public static final int order_op = 2131100081;
    public static final int order_sub_number = 2131100070;
    public static final int order_type_name = 2131100082;
    public static final int pager_List1 = 2131099834;
    public static final int pager_list = 2131099836;
    public static final int pager_number = 2131099965;
    public static final int pop_layout = 2131099980;
    public static final int preview_view = 2131100130;
    public static final int progressBar1 = 2131099988;
    public static final int quit = 2131099660;
    public static final int receive_guide_end = 2131100116;
    public static final int receive_tv_get_address = 2131100115;
    public static final int receive_tv_get_name = 2131100117;
    public static final int receive_tv_get_phone = 2131100118;
    public static final int relativeLayout1 = 2131099700;
    public static final int relativeLayout_btn = 2131099791;
    public static final int relativeLayout_driverrecruit = 2131099785;
    public static final int relativeLayout_sdnotice = 2131099780;
    public static final int relayout_cilent = 2131099925;
    public static final int relayout_driver = 2131099928;
    public static final int relayout_vehicleMessage = 2131099704;
    public static final int restart_preview = 2131099661;
    public static final int return_scan_result = 2131099662;
    public static final int right = 2131099666;
    public static final int sdnotice = 2131099782;
    public static final int search_book_contents_failed = 2131099663;
    public static final int search_book_contents_succeeded = 2131099664;
    /**
     * This is the lowest value in the class: 2131099648 = 0x7F060000, entry index 0. Other entry
     * indexes are measured from this one, for example LinearLayout_main 2131099750 - 2131099648 =
     * 102 (0x66).
     */
    public static final int selected_view = 2131099648;
    public static final int showtext = 2131099989;
    public static final int slidingmenumain = 2131100112;
    public static final int tab = 2131099835;
    public static final int tab_new = 2131099833;
    public static final int textCounterTextView = 2131100099;
    public static final int textEditText = 2131100097;
    /**
     * The digit in a name does not follow value order. textView1 is 2131099799 while textView2 is
     * 2131099797 and textView3 is 2131099798. Code that walks textView1..textView9 must list the
     * constants one by one and not add an offset to textView1.
     */
    public static final int textView1 = 2131099799;
    public static final int textView2 = 2131099797;
    public static final int textView3 = 2131099798;
    public static final int textView4 = 2131099802;
    public static final int textView5 = 2131099805;
    public static final int textView6 = 2131099808;
    public static final int textView7 = 2131099815;
    public static final int textView8 = 2131099818;
    public static final int textView9 = 2131099820;
    public static final int textView_cess = 2131099817;
    public static final int textView_city = 2131100028;
    public static final int textview_bankcode = 2131099707;
    public static final int textview_bankname = 2131099705;
    public static final int textview_branchbank = 2131099706;
    public static final int textview_current = 2131100005;
    public static final int textview_password = 2131099746;
    public static final int textview_username = 2131099745;
    public static final int title = 2131099694;
    public static final int titleEditText = 2131100094;
    public static final int titleLayout = 2131100093;
    public static final int toast_img = 2131100119;
    public static final int toast_message = 2131100120;
    public static final int toolLayout =  2131099652;
    /**
     * Names in this class are kept exactly as spelled, including forms such as tv_cancle,
     * tv_misson and btn_finsh. Code and layout references must use these exact spellings, since a
     * Java field name and a resource name only match when they are identical.
     */
    public static final int tv_1 = 2131099729;
    public static final int tv_Stock = 2131100087;
    public static final int tv_a1 = 2131099764;
    public static final int tv_a_score = 2131099727;
    public static final int tv_account = 2131099682;
    public static final int tv_account_add = 2131099692;
    public static final int tv_add = 2131099713;
    public static final int tv_address = 2131100044;
    public static final int tv_address_done = 2131099868;
    public static final int tv_address_total = 2131099867;
    public static final int tv_adv = 2131100047;
    public static final int tv_award = 2131099730;
    public static final int tv_b1 = 2131099767;
    public static final int tv_bankcardmessage = 2131099702;
    public static final int tv_blank = 2131099985;
    public static final int tv_c1 = 2131099770;
    public static final int tv_c_score = 2131099728;
    public static final int tv_cancle = 2131099916;
    public static final int tv_cilent = 2131099926;
    public static final int tv_clGoodCount = 2131099757;
    public static final int tv_code = 2131100006;
    public static final int tv_commit = 2131099703;
    public static final int tv_content = 2131099931;
    public static final int tv_d1 = 2131099773;
    public static final int tv_decrease = 2131099711;
    public static final int tv_decription = 2131100036;
    public static final int tv_dialog_title = 2131100049;
    public static final int tv_dispatch_price = 2131099690;
    public static final int tv_distance = 2131099970;
    public static final int tv_driver = 2131099929;
    public static final int tv_driverimg = 2131099977;
    public static final int tv_drivername = 2131100054;
    public static final int tv_driverrecruit = 2131099787;
    public static final int tv_driverslicense = 2131099974;
    public static final int tv_driving = 2131099976;
    public static final int tv_exchange = 2131099957;
    public static final int tv_exchange1 =  2131100017;
    public static final int tv_exchange2 = 2131100027;
    public static final int tv_exchange3 = 2131100022;
    public static final int tv_find =  2131099962;
    public static final int tv_findCode = 2131099749;
    public static final int tv_finish = 2131099698;
    public static final int tv_finishaddress = 2131099854;
    public static final int tv_friend = 2131099737;
    public static final int tv_friend_circle = 2131099734;
    public static final int tv_future = 2131100040;
    public static final int tv_future_time = 2131099873;
    public static final int tv_gain_Security_code = 2131099935;
    public static final int tv_get = 2131100042;
    public static final int tv_get_address =  2131099891;
    public static final int tv_get_name = 2131099893;
    public static final int tv_get_number = 2131099896;
    public static final int tv_get_phone = 2131099894;
    public static final int tv_gongs_explain = 2131100088;
    public static final int tv_good_describe =  2131099906;
    public static final int tv_goodname = 2131100030;
    public static final int tv_goods_des = 2131100089;
    public static final int tv_goods_type = 2131099904;
    public static final int tv_hint = 2131100011;
    public static final int tv_identification =  2131100055;
    public static final int tv_identitycard = 2131099975;
    public static final int tv_input_number = 2131099675;
    public static final int tv_insure_add = 2131099691;
    public static final int tv_insure_price =  2131099876;
    public static final int tv_integral = 2131100032;
    public static final int tv_into = 2131099924;
    public static final int tv_isMove = 2131099887;
    public static final int tv_left = 2131099671;
    public static final int tv_line_name = 2131099880;
    public static final int tv_massage =  2131099743;
    public static final int tv_message = 2131099993;
    public static final int tv_misson = 2131099753;
    public static final int tv_move_distance = 2131099899;
    public static final int tv_move_price = 2131099898;
    public static final int tv_name = 2131099991;
    public static final int tv_name2 = 2131100025;
    public static final int tv_name3 = 2131100020;
    public static final int tv_navaddress =  2131099990;
    public static final int tv_no = 2131100086;
    public static final int tv_notice1 = 2131099777;
    public static final int tv_notice2 = 2131099781;
    public static final int tv_notice3 = 2131099786;
    public static final int tv_notice_title =  2131100066;
    public static final int tv_number = 2131099712;
    public static final int tv_one = 2131099865;
    public static final int tv_ontimeCount = 2131099774;
    public static final int tv_ontimePoint =  2131099775;
    public static final int tv_orderCompleteCount = 2131099765;
    public static final int tv_orderCompletePoint = 2131099766;
    public static final int tv_order_money = 2131100078;
    public static final int tv_order_name = 2131099999;
    public static final int tv_order_num = 2131099871;
    public static final int tv_order_type =  2131099879;
    public static final int tv_order_type_name = 2131100038;
    public static final int tv_orders_miss = 2131099828;
    public static final int tv_orders_today = 2131099827;
    public static final int tv_orders_total = 2131099830;
    public static final int tv_path = 2131100045;
    public static final int tv_pay_mode = 2131099693;
    public static final int tv_phone = 2131099992;
    public static final int tv_photo = 2131099697;
    public static final int tv_pickup = 2131099864;
    public static final int tv_point =  2131100016;
    public static final int tv_point2 = 2131100026;
    public static final int tv_point3 =  2131100021;
    public static final int tv_price = 2131099840;
    public static final int tv_protrol =  2131099940;
    public static final int tv_real_price = 2131099688;
    public static final int tv_reason = 2131099672;
    public static final int tv_relevance = 2131099922;
    public static final int tv_reminder = 2131099725;
    public static final int tv_rewards = 2131099763;
    public static final int tv_sao = 2131099861;
    public static final int tv_send = 2131100041;
    public static final int tv_send_address = 2131099883;
    public static final int tv_send_name = 2131099886;
    public static final int tv_send_name_left = 2131099885;
    public static final int tv_send_phone = 2131099888;
    public static final int tv_send_time =  2131099874;
    public static final int tv_servicetel = 2131100064;
    public static final int tv_set = 2131100063;
    public static final int tv_sign = 2131099858;
    public static final int tv_star5Point = 2131099772;
    public static final int tv_starCount5 = 2131099771;
    public static final int tv_state = 2131100039;
    public static final int tv_stop = 2131099849;
    public static final int tv_sumaddress = 2131099853;
    public static final int tv_sure = 2131099917;
    public static final int tv_taximeter =  2131099841;
    public static final int tv_three = 2131099859;
    public static final int tv_time = 2131100031;
    public static final int tv_time_end = 2131099901;
    public static final int tv_time_progress =  2131099969;
    public static final int tv_time_progress_static = 2131099972;
    public static final int tv_time_real = 2131099903;
    public static final int tv_time_yuji = 2131099902;
    public static final int tv_title =  2131099960;
    public static final int tv_toast = 2131099801;
    public static final int tv_toll =  2131099845;
    public static final int tv_total_price = 2131099689;
    public static final int tv_transaction_date = 2131100035;
    public static final int tv_transaction_des =  2131100034;
    public static final int tv_transaction_number = 2131100033;
    public static final int tv_transportCount = 2131099768;
    public static final int tv_transportPoint = 2131099769;
    public static final int tv_tvtotalPoint = 2131099758;
    public static final int tv_two = 2131099862;
    public static final int tv_vehiclemessage = 2131099701;
    public static final int tv_weibo = 2131099740;
    public static final int tv_yzcode1 = 2131100007;
    public static final int v_one = 2131099863;
    public static final int v_two = 2131099860;
    public static final int view = 2131099852;
    public static final int view1 = 2131099721;
    public static final int view_driverrecruit = 2131099789;
    public static final int view_relativeLayout_sdnotice = 2131099784;
    /**
     * This is the highest value: 2131100131 - 2131099648 = 483 (0x01E3). The whole range holds 484
     * slots. Nothing in this class checks that two names do not share a value. A duplicate would
     * make findViewById and switch-on-id code unable to tell those two views apart, and two equal
     * case labels in one switch fail to compile.
     */
    public static final int viewfinder_view = 2131100131;
    public static final int web_view = 2131099949;
    /**
     * The xlistview footer ids take 2131100121 to 2131100123 and the header ids 2131100124 to
     * 2131100129. Within each group the order differs from the listing: the footer progressbar
     * (…122) sits between content (…121) and hint_textview (…123). Nothing here guarantees that
     * the two groups stay consecutive, so refer to each field by name.
     */
    public static final int xlistview_footer_content = 2131100121;
    public static final int xlistview_footer_hint_textview = 2131100123;
    public static final int xlistview_footer_progressbar = 2131100122;
    public static final int xlistview_header_arrow = 2131100128;
    public static final int xlistview_header_content = 2131100124;
    public static final int xlistview_header_hint_textview = 2131100126;
    public static final int xlistview_header_progressbar = 2131100129;
    public static final int xlistview_header_text = 2131100125;
    public static final int xlistview_header_time = 2131100127;
}
