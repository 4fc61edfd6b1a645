/*
 * Holds 1889 public static final int constants in a final class with no methods and no instance
 * state. Their values run consecutively from 2131230720 to 2131232608 in declaration order, and
 * the fields are sorted by name in character-code order. So a field's value minus 2131230720 gives
 * its zero-based position in the list. Every field is a compile-time constant, so Java copies the
 * value into any class that reads it when that class is compiled. Because the values are distinct,
 * any of them can share one switch statement or one map without collisions.
 */
package com.teldanex.icy;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument
 * constructor, and an instance would hold no fields of its own. Callers reach every value
 * statically, for example R$id.title. The dollar sign is an ordinary identifier character here, so
 * callers must use this exact class name. Changing a value here leaves old copies of it in classes
 * compiled earlier; those keep the stale number until they are recompiled.
 */
public final class R$id {

    /**
     * This value is the base of the sequence. Each later field holds 2131230720 plus its
     * zero-based position, so BLOCK is 2131230721 and the last field, zoomable_index, is
     * 2131230720 + 1888 = 2131232608. Subtracting this base maps a value back to its position.
     * That mapping shifts by one for every field added above the one in question.
     */
    public static final int ALT = 2131230720;

    /**
     * BLOCK is one above ALT. Because values follow declaration order, inserting a field anywhere
     * earlier in the list moves every value after it. A number recorded outside the compiled
     * program, instead of the field name, then points at a different constant.
     */
    public static final int BLOCK = 2131230721;

    /**
     * BOTTOM (2131230722) and the lowercase bottom (2131230914) are separate constants 192 apart.
     * Java names are case-sensitive, so writing one spelling in place of the other still compiles
     * but gives a different value.
     */
    public static final int BOTTOM = 2131230722;

    /**
     * CENTER is 2131230723, while center is 2131230965, 242 higher. The related names centerCrop,
     * centerInside, center_crop and center_inside add four more distinct values, and none of the
     * five lowercase forms equals this one.
     */
    public static final int CENTER = 2131230723;

    public static final int CTRL = 2131230724;

    public static final int FUNCTION = 2131230725;

    public static final int META = 2131230726;

    /**
     * NORMAL (2131230727) and normal (2131231771) are 1044 apart. A comparison that ignores case
     * would treat the two names as one, but the values never match.
     */
    public static final int NORMAL = 2131230727;

    public static final int SHIFT = 2131230728;

    public static final int SYM = 2131230729;

    /**
     * TOP is 2131230730 and top is 2131232417, 1687 higher. The gap is the number of fields whose
     * names sort between the two spellings, plus one.
     */
    public static final int TOP = 2131230730;

    /**
     * TRIANGLE is the last of twelve names written wholly in uppercase, at position 11. Uppercase
     * letters have lower character codes than lowercase ones, so all twelve come before
     * accountBalanceLayout, while triangleImg sits far later at 2131232466.
     */
    public static final int TRIANGLE = 2131230731;

    /**
     * This is the first name starting with a lowercase letter, at position 12 (2131230732 -
     * 2131230720). Every later field also starts with a lowercase letter, so the sort by character
     * code splits the class into these two blocks.
     */
    public static final int accountBalanceLayout = 2131230732;

    public static final int accountBalanceTextView = 2131230733;

    public static final int accountManagerLayout = 2131230734;

    /**
     * action0 (2131230735) sorts before actionBarLayout (2131230736) because the digit 0 has a
     * lower character code than uppercase B. Across the class, digits rank below uppercase
     * letters, then the underscore, then lowercase letters.
     */
    public static final int action0 = 2131230735;

    public static final int actionBarLayout = 2131230736;

    public static final int actionLayout = 2131230737;

    public static final int actionTv = 2131230738;

    /**
     * The underscore (code 95) ranks above every uppercase letter and below every lowercase one.
     * That is why actionTv (2131230738) comes just before action_bar (2131230739), and why the
     * names from action_bar to action_text fill the run 2131230739 to 2131230755.
     */
    public static final int action_bar = 2131230739;

    public static final int action_bar_activity_content = 2131230740;

    public static final int action_bar_container = 2131230741;

    public static final int action_bar_root = 2131230742;

    public static final int action_bar_spinner = 2131230743;

    public static final int action_bar_subtitle = 2131230744;

    public static final int action_bar_title = 2131230745;

    public static final int action_container = 2131230746;

    public static final int action_context_bar = 2131230747;

    public static final int action_divider = 2131230748;

    public static final int action_image = 2131230749;

    public static final int action_menu_divider = 2131230750;

    public static final int action_menu_presenter = 2131230751;

    public static final int action_mode_bar = 2131230752;

    public static final int action_mode_bar_stub = 2131230753;

    public static final int action_mode_close_button = 2131230754;

    public static final int action_text = 2131230755;

    /**
     * actions (2131230756) follows action_text because at the seventh character lowercase s
     * outranks the underscore. The names action_bar through action_text therefore sit between
     * action and actions as one block.
     */
    public static final int actions = 2131230756;

    public static final int activity_chooser_view_content = 2131230757;

    public static final int activity_collection = 2131230758;

    public static final int activity_personal = 2131230759;

    public static final int activity_products = 2131230760;

    /**
     * A name that is a prefix of longer names sorts before them. add (2131230761) therefore
     * precedes both addCartLayout (2131230762) and add_cart (2131230775).
     */
    public static final int add = 2131230761;

    public static final int addCartLayout = 2131230762;

    public static final int addCommentLayout = 2131230763;

    public static final int addGoodsImageView = 2131230764;

    public static final int addGoodsMoreImageView = 2131230765;

    public static final int addGoodsMsgTextView = 2131230766;

    public static final int addGoodsTextView = 2131230767;

    public static final int addGoodsTipBg = 2131230768;

    public static final int addGoodsTipTextView = 2131230769;

    public static final int addImageLayout = 2131230770;

    public static final int addJobTagEditText = 2131230771;

    public static final int addTopicImageView = 2131230772;

    public static final int addTopicMoreImageView = 2131230773;

    public static final int addTopicTextView = 2131230774;

    /**
     * add_cart (2131230775) and addCartLayout (2131230762) are distinct constants 13 apart. The
     * underscore forms, up to add_shopping_cart at 2131230777, come after every camel-case add
     * name, since an uppercase letter at the fourth character ranks below the underscore.
     */
    public static final int add_cart = 2131230775;

    public static final int add_cart_view = 2131230776;

    public static final int add_shopping_cart = 2131230777;

    /**
     * The address names, starting at 2131230778, follow add_shopping_cart because at the fourth
     * character lowercase r outranks the underscore. Order is set by character code at the first
     * differing position, not by whole words.
     */
    public static final int addressAddTextView = 2131230778;

    public static final int addressEditImageView = 2131230779;

    public static final int addressTextView = 2131230780;

    public static final int address_default_flag = 2131230781;

    public static final int address_empty_lay = 2131230782;

    public static final int address_lay = 2131230783;

    public static final int afterPriceTextView = 2131230784;

    public static final int album_txt = 2131230785;

    public static final int albumsContainer = 2131230786;

    public static final int alertTitle = 2131230787;

    public static final int all = 2131230788;

    public static final int allUseTextView = 2131230789;

    public static final int all_order_lay = 2131230790;

    public static final int alreadyTextView = 2131230791;

    public static final int always = 2131230792;

    public static final int amount = 2131230793;

    public static final int amountTextView = 2131230794;

    public static final int anomalyClickLayout = 2131230795;

    /**
     * api_base_url_text (2131230796) and api_image_url_text (2131230797) both come before apitest
     * (2131230798). At the fourth character the underscore ranks below lowercase t.
     */
    public static final int api_base_url_text = 2131230796;

    public static final int api_image_url_text = 2131230797;

    public static final int apitest = 2131230798;

    public static final int appCouponLayout = 2131230799;

    public static final int app_start_image_view = 2131230800;

    public static final int app_video_brightness = 2131230801;

    public static final int app_video_brightness_box = 2131230802;

    public static final int app_video_brightness_icon = 2131230803;

    public static final int arCodeImageView = 2131230804;

    /**
     * There is no arrow1: arrow is 2131230805 and arrow2 through arrow6 hold 2131230806 to
     * 2131230810. For n from 2 to 6, arrown equals arrow + n - 1; for example arrow4 = 2131230805
     * + 3 = 2131230808. A field named arrow1 would push arrow2 through arrow6 up by one and change
     * that formula to arrow + n.
     */
    public static final int arrow = 2131230805;

    public static final int arrow2 = 2131230806;

    public static final int arrow3 = 2131230807;

    public static final int arrow4 = 2131230808;

    public static final int arrow5 = 2131230809;

    public static final int arrow6 = 2131230810;

    /**
     * arrowImageView (2131230811) and arrowImageView1 (2131230812) come right after arrow6. The
     * digit 6 ranks below uppercase I, so every numbered arrow sorts ahead of the camel-case arrow
     * names.
     */
    public static final int arrowImageView = 2131230811;

    public static final int arrowImageView1 = 2131230812;

    public static final int arrowView = 2131230813;

    /**
     * arrow_city (2131230814) follows arrowView (2131230813) because the underscore outranks
     * uppercase V. arrow_right is 2131230815, and arrow_right1 and arrow_right2 follow at
     * 2131230816 and 2131230817, with no arrow_right0.
     */
    public static final int arrow_city = 2131230814;

    public static final int arrow_right = 2131230815;

    public static final int arrow_right1 = 2131230816;

    public static final int arrow_right2 = 2131230817;

    public static final int articleImageView = 2131230818;

    public static final int async = 2131230819;

    public static final int authorTv = 2131230820;

    public static final int auto = 2131230821;

    public static final int autoShareImageView = 2131230822;

    public static final int auto_lacation = 2131230823;

    /**
     * avatar (2131230824) is the shortest name in its group, so it comes before avatarBaseLine
     * (2131230825) and every other name that starts with it.
     */
    public static final int avatar = 2131230824;

    public static final int avatarBaseLine = 2131230825;

    public static final int avatarImageView = 2131230826;

    public static final int avatarLayout = 2131230827;

    /**
     * avatarLayout is 2131230827 and avatarLayout1 through avatarLayout4 hold 2131230828 to
     * 2131230831. So avatarLayoutn equals avatarLayout + n for n from 1 to 4, for example
     * avatarLayout3 = 2131230830. Code that computes these values by offset keeps working only
     * while no field sorts between them.
     */
    public static final int avatarLayout1 = 2131230828;

    public static final int avatarLayout2 = 2131230829;

    public static final int avatarLayout3 = 2131230830;

    public static final int avatarLayout4 = 2131230831;

    /**
     * back is 2131230832, and the longer back names, ending with back_tiny at 2131230838, fill the
     * next six values. background (2131230839) comes after back_tiny because at the fifth
     * character the underscore ranks below lowercase g.
     */
    public static final int back = 2131230832;

    public static final int backImageView = 2131230833;

    public static final int back_image = 2131230834;

    public static final int back_image_view = 2131230835;

    public static final int back_left_line = 2131230836;

    public static final int back_remand_msg = 2131230837;

    public static final int back_tiny = 2131230838;

    public static final int background = 2131230839;

    public static final int backgroundImageView = 2131230840;

    /**
     * backgroundImageView0 (2131230841) sits one above the unnumbered backgroundImageView
     * (2131230840). So backgroundImageViewn equals 2131230841 + n for n from 0 to 2, giving
     * 2131230843 for backgroundImageView2.
     */
    public static final int backgroundImageView0 = 2131230841;

    public static final int backgroundImageView1 = 2131230842;

    public static final int backgroundImageView2 = 2131230843;

    public static final int backgroundView = 2131230844;

    public static final int badgeImageView = 2131230845;

    public static final int balanceDeductionLayout = 2131230846;

    public static final int balanceDeductionTextView = 2131230847;

    public static final int balanceEditText = 2131230848;

    public static final int balanceGuideLayout = 2131230849;

    public static final int balanceLessTextView = 2131230850;

    public static final int balanceLineView = 2131230851;

    public static final int balanceTextView = 2131230852;

    public static final int balanceTitleTextView = 2131230853;

    public static final int bankAccountLayout = 2131230854;

    public static final int bankAccountTextView = 2131230855;

    /**
     * banner (2131230856) is followed by its camel-case names, bannerBgContainer through
     * bannerTitle (2131230857 to 2131230861), then banner_image, banner_image_shade and
     * banner_title (2131230862 to 2131230864). bannerTitle and banner_title therefore hold
     * different values three apart.
     */
    public static final int banner = 2131230856;

    public static final int bannerBgContainer = 2131230857;

    public static final int bannerFrame = 2131230858;

    public static final int bannerImageView = 2131230859;

    public static final int bannerLayout = 2131230860;

    public static final int bannerTitle = 2131230861;

    public static final int banner_image = 2131230862;

    public static final int banner_image_shade = 2131230863;

    public static final int banner_title = 2131230864;

    public static final int bannersLayout = 2131230865;

    public static final int barView = 2131230866;

    public static final int bargainBuyBtn = 2131230867;

    public static final int bargainDiscountLayout = 2131230868;

    public static final int bargainDiscountLine = 2131230869;

    public static final int bargainDiscountPriceTv = 2131230870;

    public static final int bargainHelpBtn = 2131230871;

    public static final int bargainLayout = 2131230872;

    public static final int bargainPriceTv = 2131230873;

    public static final int bargainProgressLayout = 2131230874;

    public static final int bargainResultBtn = 2131230875;

    public static final int bargainStatusTv = 2131230876;

    /**
     * The three barrage series interleave by name: barragesAvatar1 to barragesAvatar3 hold
     * 2131230877 to 2131230879, barragesLayout holds 2131230880, barragesLayout1 to
     * barragesLayout3 hold 2131230881 to 2131230883, and barragesMsg1 to barragesMsg3 hold
     * 2131230884 to 2131230886. The k-th item of each series is three above the matching item of
     * the series before it; barragesLayout1 is the exception, four above barragesAvatar1 because
     * the unnumbered barragesLayout sits between them.
     */
    public static final int barragesAvatar1 = 2131230877;

    public static final int barragesAvatar2 = 2131230878;

    public static final int barragesAvatar3 = 2131230879;

    /**
     * The unnumbered barragesLayout sits between the avatar and numbered layout series. That makes
     * barragesLayout1 = barragesAvatar1 + 4 rather than + 3.
     */
    public static final int barragesLayout = 2131230880;

    public static final int barragesLayout1 = 2131230881;

    public static final int barragesLayout2 = 2131230882;

    public static final int barragesLayout3 = 2131230883;

    /**
     * barragesMsg2 = 2131230885, which is barragesLayout2 + 3 and barragesAvatar2 + 8. An index k
     * from 1 to 3 picks the same slot in each series only by these fixed offsets, which depend on
     * the current field list.
     */
    public static final int barragesMsg1 = 2131230884;

    public static final int barragesMsg2 = 2131230885;

    public static final int barragesMsg3 = 2131230886;

    /**
     * barrier (2131230887) comes after every barrages name because the fifth character i outranks
     * a. It holds position 167 in the full list.
     */
    public static final int barrier = 2131230887;

    public static final int base_recycler_root = 2131230888;

    public static final int beginning = 2131230889;

    public static final int bestCouponTextView = 2131230890;

    public static final int bgImageView = 2131230891;

    public static final int bgImg = 2131230892;

    public static final int bgLayout = 2131230893;

    public static final int bgRecyclerView = 2131230894;

    public static final int bgTextView = 2131230895;

    public static final int bgTopView = 2131230896;

    public static final int bgView = 2131230897;

    /**
     * bgView (2131230897) and bg_view (2131230898) differ only in case and underscore and are
     * adjacent values. Mixing them up compiles but yields the neighbouring constant.
     */
    public static final int bg_view = 2131230898;

    public static final int bigVImg = 2131230899;

    public static final int bigVipImageView = 2131230900;

    public static final int bindTipLayout = 2131230901;

    public static final int bindTipView = 2131230902;

    public static final int birthdayGet = 2131230903;

    public static final int birthdayImage = 2131230904;

    public static final int birthday_layout = 2131230905;

    public static final int birthday_txt = 2131230906;

    /**
     * bl_tr (2131230907) is one of four four-letter names split by an underscore. The others are
     * br_tl (2131230928), tl_br (2131232411) and tr_bl (2131232455); sorting by the first letter
     * places them far apart, so no offset links them.
     */
    public static final int bl_tr = 2131230907;

    public static final int black = 2131230908;

    public static final int blackLineView = 2131230909;

    public static final int blocking = 2131230910;

    public static final int blurBg = 2131230911;

    public static final int blurImageView = 2131230912;

    public static final int blurView = 2131230913;

    /**
     * bottom (2131230914) begins a run of bottom names that ends with bottom_top at 2131230927. It
     * is distinct from the uppercase BOTTOM near the top of the class.
     */
    public static final int bottom = 2131230914;

    public static final int bottomLay = 2131230915;

    public static final int bottomLayout = 2131230916;

    public static final int bottomLineView = 2131230917;

    public static final int bottomMarginView = 2131230918;

    public static final int bottomView = 2131230919;

    public static final int bottom_edit_lay = 2131230920;

    public static final int bottom_lay = 2131230921;

    public static final int bottom_layout = 2131230922;

    public static final int bottom_line = 2131230923;

    public static final int bottom_normal_lay = 2131230924;

    public static final int bottom_progressbar = 2131230925;

    public static final int bottom_tab = 2131230926;

    /**
     * bottom_top (2131230927) and top_bottom (2131232426) reverse the same two words but are 1499
     * apart. Neither can be derived from the other.
     */
    public static final int bottom_top = 2131230927;

    public static final int br_tl = 2131230928;

    public static final int brandLineView = 2131230929;

    public static final int brandTextView = 2131230930;

    public static final int broadcast_cate_pop_container = 2131230931;

    public static final int broadcast_cate_pop_item_line = 2131230932;

    public static final int broadcast_cate_pop_item_tv = 2131230933;

    public static final int buttonPanel = 2131230934;

    public static final int button_line = 2131230935;

    public static final int buyNowBtn = 2131230936;

    public static final int buy_now_button = 2131230937;

    public static final int camera = 2131230938;

    public static final int camera_image = 2131230939;

    public static final int camera_txt = 2131230940;

    /**
     * cancel is 2131230941, and cancelTextView through cancel_text_view fill 2131230942 to
     * 2131230946.
     */
    public static final int cancel = 2131230941;

    public static final int cancelTextView = 2131230942;

    public static final int cancel_action = 2131230943;

    public static final int cancel_button = 2131230944;

    public static final int cancel_popup_content = 2131230945;

    public static final int cancel_text_view = 2131230946;

    /**
     * cancle (2131230947) is a separate constant six above cancel (2131230941). The two names
     * differ by two transposed letters, so a reference written with one spelling never yields the
     * other's value.
     */
    public static final int cancle = 2131230947;

    public static final int captchaLayout = 2131230948;

    public static final int cardCoverView = 2131230949;

    public static final int cardImageRightLine = 2131230950;

    public static final int cardImageView = 2131230951;

    public static final int cardLayout = 2131230952;

    public static final int cardNumberEditText = 2131230953;

    public static final int cardTitleTextView = 2131230954;

    public static final int card_container = 2131230955;

    public static final int card_image = 2131230956;

    public static final int cart = 2131230957;

    public static final int cartTv = 2131230958;

    public static final int cart_animation_flag_view = 2131230959;

    public static final int cart_btn = 2131230960;

    public static final int cart_btn_wrap = 2131230961;

    public static final int cart_edited_view = 2131230962;

    public static final int cart_image_view = 2131230963;

    public static final int cart_text_view = 2131230964;

    /**
     * center (2131230965) precedes centerCrop (2131230966), centerInside (2131230967) and
     * centerView (2131230968). The underscore forms center_crop, center_horizontal, center_inside
     * and center_vertical then hold 2131230969 to 2131230972.
     */
    public static final int center = 2131230965;

    public static final int centerCrop = 2131230966;

    public static final int centerInside = 2131230967;

    public static final int centerView = 2131230968;

    /**
     * center_crop (2131230969) is three above centerCrop (2131230966), and center_inside
     * (2131230971) is four above centerInside (2131230967). Each pair gives two unequal constants.
     */
    public static final int center_crop = 2131230969;

    public static final int center_horizontal = 2131230970;

    public static final int center_inside = 2131230971;

    public static final int center_vertical = 2131230972;

    public static final int chains = 2131230973;

    public static final int change_account_txt = 2131230974;

    public static final int change_avatar = 2131230975;

    public static final int chat_avatar = 2131230976;

    public static final int chat_bottom_category_name = 2131230977;

    public static final int chat_bottom_name = 2131230978;

    public static final int chat_bottom_send_lay = 2131230979;

    public static final int chat_bottom_tip_lay = 2131230980;

    public static final int chat_content_lay = 2131230981;

    public static final int chat_extra_content_lay = 2131230982;

    public static final int chat_goods_image = 2131230983;

    public static final int chat_goods_line = 2131230984;

    public static final int chat_goods_name = 2131230985;

    public static final int chat_goods_original_price = 2131230986;

    public static final int chat_goods_price = 2131230987;

    public static final int chat_image = 2131230988;

    public static final int chat_image_message = 2131230989;

    public static final int chat_message_bg = 2131230990;

    public static final int chat_order_id = 2131230991;

    /**
     * chat_order_image_1 through chat_order_image_3 hold 2131230992 to 2131230994, and
     * chat_order_image_lay follows at 2131230995. So chat_order_image_k equals 2131230991 + k for
     * k from 1 to 3.
     */
    public static final int chat_order_image_1 = 2131230992;

    public static final int chat_order_image_2 = 2131230993;

    public static final int chat_order_image_3 = 2131230994;

    public static final int chat_order_image_lay = 2131230995;

    public static final int chat_order_line = 2131230996;

    public static final int chat_order_status = 2131230997;

    public static final int chat_text_message = 2131230998;

    public static final int chat_time = 2131230999;

    /**
     * checkBoxView (2131231000), check_price (2131231001) and checkbox (2131231002) show the full
     * ranking in one place. Uppercase B comes first, the underscore next and lowercase b last, so
     * the underscore name lands between two nearly identical spellings.
     */
    public static final int checkBoxView = 2131231000;

    public static final int check_price = 2131231001;

    public static final int checkbox = 2131231002;

    public static final int childCommentLayout = 2131231003;

    public static final int childTextView = 2131231004;

    public static final int choiceView = 2131231005;

    public static final int chopBtn = 2131231006;

    public static final int chopImageView = 2131231007;

    public static final int chopPriceTextView = 2131231008;

    public static final int chopPriceTv = 2131231009;

    public static final int chopTextView = 2131231010;

    public static final int chronometer = 2131231011;

    public static final int circle = 2131231012;

    public static final int citiesSpinner = 2131231013;

    public static final int citiesTextView = 2131231014;

    public static final int city_layout = 2131231015;

    public static final int cl_favour = 2131231016;

    public static final int cl_text_dynamic = 2131231017;

    public static final int clearImageView = 2131231018;

    public static final int clearInputImageView = 2131231019;

    public static final int clear_recent_search = 2131231020;

    public static final int clip_horizontal = 2131231021;

    public static final int clip_vertical = 2131231022;

    /**
     * close (2131231023) starts a six-name run, ending with close_image at 2131231028. The
     * camel-case names sit in the middle, and close_image comes last because of the underscore.
     */
    public static final int close = 2131231023;

    public static final int closeImageView = 2131231024;

    public static final int closeImg = 2131231025;

    public static final int closeTextView = 2131231026;

    public static final int closeView = 2131231027;

    public static final int close_image = 2131231028;

    public static final int coBrandingTextView = 2131231029;

    public static final int codeBottomLine = 2131231030;

    public static final int codeLayout = 2131231031;

    public static final int collapseActionView = 2131231032;

    public static final int collectBarImageView = 2131231033;

    public static final int collectBarLottieView = 2131231034;

    public static final int collectCountTextView = 2131231035;

    public static final int collectImageView = 2131231036;

    public static final int collectLayout = 2131231037;

    public static final int collectLikeTextView = 2131231038;

    public static final int collectLottieView = 2131231039;

    /**
     * collectCountTextView (2131231035) and collect_count (2131231040) are five apart. The
     * camel-case collect names all sort ahead of the underscore form.
     */
    public static final int collect_count = 2131231040;

    public static final int collected_image = 2131231041;

    public static final int collected_view = 2131231042;

    public static final int collectionContainer = 2131231043;

    public static final int collectionTabLayout = 2131231044;

    public static final int collection_ptr_lay = 2131231045;

    public static final int collection_recycler = 2131231046;

    public static final int colorTextView = 2131231047;

    public static final int colorsLayout = 2131231048;

    public static final int commandBarView = 2131231049;

    public static final int commentAvatarImageView = 2131231050;

    public static final int commentCountTv = 2131231051;

    public static final int commentEditText = 2131231052;

    public static final int commentImageView = 2131231053;

    public static final int commentImg = 2131231054;

    public static final int commentLayout = 2131231055;

    public static final int commentLayoutLine = 2131231056;

    public static final int commentTextView = 2131231057;

    public static final int commentTv = 2131231058;

    public static final int comment_bg_img = 2131231059;

    public static final int comment_color = 2131231060;

    public static final int comment_content = 2131231061;

    /**
     * comment_count_tv1 (2131231062) and comment_count_tv2 (2131231063) are consecutive, so the
     * second equals the first plus one while nothing sorts between them.
     */
    public static final int comment_count_tv1 = 2131231062;

    public static final int comment_count_tv2 = 2131231063;

    public static final int comment_desc = 2131231064;

    public static final int comment_height = 2131231065;

    public static final int comment_image = 2131231066;

    public static final int comment_img_layout = 2131231067;

    public static final int comment_left_image = 2131231068;

    public static final int comment_mid_image = 2131231069;

    public static final int comment_more = 2131231070;

    public static final int comment_no_img_layout = 2131231071;

    public static final int comment_right_image = 2131231072;

    public static final int comment_size = 2131231073;

    public static final int comment_time = 2131231074;

    public static final int comment_user = 2131231075;

    public static final int comment_weight = 2131231076;

    /**
     * commissionLayout (2131231077) is followed by commissionLine1 (2131231078) and
     * commissionLine2 (2131231079). An uppercase La sorts before Li, which keeps the two lines
     * next to each other.
     */
    public static final int commissionLayout = 2131231077;

    public static final int commissionLine1 = 2131231078;

    public static final int commissionLine2 = 2131231079;

    public static final int commissionMarginView = 2131231080;

    public static final int commitSuccessLayout = 2131231081;

    public static final int common_content_txt = 2131231082;

    public static final int common_title_txt = 2131231083;

    public static final int communityViewPager = 2131231084;

    public static final int concept_image = 2131231085;

    public static final int concept_title = 2131231086;

    /**
     * confirm is 2131231087. confirmBtn, confirmPayLayout and confirmTextView follow at 2131231088
     * to 2131231090, then confirm_button and confirm_text at 2131231091 and 2131231092.
     */
    public static final int confirm = 2131231087;

    public static final int confirmBtn = 2131231088;

    public static final int confirmPayLayout = 2131231089;

    public static final int confirmTextView = 2131231090;

    public static final int confirm_button = 2131231091;

    public static final int confirm_text = 2131231092;

    public static final int consigneeRecyclerView = 2131231093;

    public static final int contact_service = 2131231094;

    /**
     * container is 2131231095. It sorts before content (2131231096) because at the fifth character
     * a ranks below e.
     */
    public static final int container = 2131231095;

    /**
     * content (2131231096) heads a run of content names up to content_view at 2131231112. That is
     * 17 values, with the underscore forms at the end.
     */
    public static final int content = 2131231096;

    public static final int contentBackgroundView = 2131231097;

    public static final int contentBgView = 2131231098;

    public static final int contentBottomCoverView = 2131231099;

    public static final int contentEditText = 2131231100;

    public static final int contentGroup = 2131231101;

    public static final int contentImg = 2131231102;

    public static final int contentLayout = 2131231103;

    public static final int contentLimitTextView = 2131231104;

    public static final int contentPanel = 2131231105;

    public static final int contentTextView = 2131231106;

    public static final int contentTitleTextView = 2131231107;

    public static final int contentTv = 2131231108;

    public static final int contentView = 2131231109;

    public static final int content_lay = 2131231110;

    public static final int content_text = 2131231111;

    public static final int content_view = 2131231112;

    public static final int coordinator = 2131231113;

    public static final int copy = 2131231114;

    public static final int copyTextView = 2131231115;

    /**
     * count (2131231116) is followed by countDown through countTextView (2131231117 to
     * 2131231121). count_add_id and count_reduce_id come after them at 2131231122 and 2131231123.
     */
    public static final int count = 2131231116;

    public static final int countDown = 2131231117;

    public static final int countDownLayout = 2131231118;

    public static final int countDownTextView = 2131231119;

    public static final int countLayout = 2131231120;

    public static final int countTextView = 2131231121;

    public static final int count_add_id = 2131231122;

    public static final int count_reduce_id = 2131231123;

    /**
     * coupon (2131231124) is the shortest coupon name; coupon_price (2131231128) comes after the
     * three camel-case coupon names for the usual underscore reason.
     */
    public static final int coupon = 2131231124;

    public static final int couponDiscountTextView = 2131231125;

    public static final int couponLayout = 2131231126;

    public static final int couponTipTextView = 2131231127;

    public static final int coupon_price = 2131231128;

    public static final int cover = 2131231129;

    public static final int coverView = 2131231130;

    public static final int createTextView = 2131231131;

    public static final int current = 2131231132;

    public static final int currentAmountTextView = 2131231133;

    public static final int current_scene = 2131231134;

    public static final int custom = 2131231135;

    public static final int customPanel = 2131231136;

    public static final int dataBinding = 2131231137;

    public static final int dateBottomLine = 2131231138;

    public static final int dateTextView = 2131231139;

    public static final int dayTextView = 2131231140;

    public static final int decor_content_parent = 2131231141;

    public static final int defaultTextView = 2131231142;

    public static final int default_activity_button = 2131231143;

    public static final int default_address_lay = 2131231144;

    public static final int deleteHistoryImageView = 2131231145;

    public static final int deleteImageView = 2131231146;

    public static final int deleteTextView = 2131231147;

    public static final int delete_address = 2131231148;

    public static final int delete_select = 2131231149;

    public static final int delete_slod_out = 2131231150;

    public static final int descTextView = 2131231151;

    public static final int descTv = 2131231152;

    public static final int descriptionTextView = 2131231153;

    public static final int designStyleTextView = 2131231154;

    /**
     * The design_ names (2131231155 to 2131231159) come before designerNameSwitcher (2131231160).
     * At the seventh character the underscore ranks below lowercase e, so every design_ name
     * precedes every designer name.
     */
    public static final int design_bottom_sheet = 2131231155;

    public static final int design_menu_item_action_area = 2131231156;

    public static final int design_menu_item_action_area_stub = 2131231157;

    public static final int design_menu_item_text = 2131231158;

    public static final int design_navigation_view = 2131231159;

    public static final int designerNameSwitcher = 2131231160;

    public static final int designerNameTextView = 2131231161;

    public static final int designerStyleTextView = 2131231162;

    public static final int designer_avatar = 2131231163;

    public static final int designer_avatar_image_layout = 2131231164;

    public static final int designer_avatar_image_view = 2131231165;

    public static final int designer_bg_image = 2131231166;

    public static final int designer_bg_image_view = 2131231167;

    public static final int designer_co_brand = 2131231168;

    public static final int designer_cobrand_text_view = 2131231169;

    public static final int designer_detail_recycler_view = 2131231170;

    public static final int designer_edv_banner = 2131231171;

    public static final int designer_goods_image_view = 2131231172;

    public static final int designer_media_image_view = 2131231173;

    public static final int designer_media_title_text_view = 2131231174;

    public static final int designer_message = 2131231175;

    public static final int designer_name = 2131231176;

    public static final int designer_style = 2131231177;

    public static final int designer_top_banner = 2131231178;

    public static final int designer_user = 2131231179;

    public static final int designer_username_text_view = 2131231180;

    public static final int detailTextView = 2131231181;

    public static final int detailTitleTextView = 2131231182;

    public static final int dialog_bg = 2131231183;

    public static final int dialog_close = 2131231184;

    public static final int dialog_confirm = 2131231185;

    public static final int dialog_main_lay = 2131231186;

    public static final int dialog_top = 2131231187;

    public static final int dimensions = 2131231188;

    public static final int direct = 2131231189;

    public static final int disableHome = 2131231190;

    public static final int discountLayout = 2131231191;

    public static final int discountPriceTextView = 2131231192;

    public static final int discountTextView = 2131231193;

    public static final int discountTipTextView = 2131231194;

    public static final int discount_line_view = 2131231195;

    public static final int discount_tip_text_view = 2131231196;

    public static final int discoverDotView = 2131231197;

    public static final int discoverTitleTextView = 2131231198;

    public static final int dividerView = 2131231199;

    public static final int dotBottomLine = 2131231200;

    public static final int dotTopLine = 2131231201;

    public static final int dotView = 2131231202;

    public static final int downloadBardView = 2131231203;

    public static final int dragFrameLayout = 2131231204;

    public static final int dragLineView = 2131231205;

    public static final int drawerLayout = 2131231206;

    public static final int durationBgView = 2131231207;

    public static final int durationImageView = 2131231208;

    public static final int durationTextView = 2131231209;

    public static final int duration_image_tip = 2131231210;

    public static final int duration_progressbar = 2131231211;

    public static final int edit = 2131231212;

    public static final int editGoodsNameTextView = 2131231213;

    public static final int editImageView = 2131231214;

    /**
     * editText is 2131231215, and editText1 through editText4 hold 2131231216 to 2131231219. So
     * editTextn equals editText + n for n from 1 to 4, for example editText3 = 2131231218.
     */
    public static final int editText = 2131231215;

    public static final int editText1 = 2131231216;

    public static final int editText2 = 2131231217;

    public static final int editText3 = 2131231218;

    public static final int editText4 = 2131231219;

    /**
     * edit_address (2131231220) comes right after editText4 (2131231219). The underscore outranks
     * every uppercase letter, so it follows all the camel-case edit names.
     */
    public static final int edit_address = 2131231220;

    public static final int edit_complete = 2131231221;

    public static final int edit_location_lay = 2131231222;

    public static final int edit_name = 2131231223;

    public static final int edit_phone = 2131231224;

    public static final int edit_query = 2131231225;

    public static final int edit_zipcode = 2131231226;

    public static final int ellipsizeTextView = 2131231227;

    public static final int emptyHintTextView = 2131231228;

    public static final int emptyImage = 2131231229;

    public static final int emptyImageView = 2131231230;

    public static final int emptyLayout = 2131231231;

    public static final int emptyParentView = 2131231232;

    public static final int emptyTextView = 2131231233;

    public static final int emptyView = 2131231234;

    public static final int empty_layout = 2131231235;

    public static final int empty_text = 2131231236;

    public static final int empty_tips = 2131231237;

    public static final int enPlay = 2131231238;

    public static final int end = 2131231239;

    public static final int endPriceDotView = 2131231240;

    public static final int endPriceTv = 2131231241;

    public static final int end_lay = 2131231242;

    public static final int end_padder = 2131231243;

    /**
     * enterAlways (2131231244) is a prefix of enterAlwaysCollapsed (2131231245), so it sorts first
     * and the two are adjacent.
     */
    public static final int enterAlways = 2131231244;

    public static final int enterAlwaysCollapsed = 2131231245;

    public static final int enterTextView = 2131231246;

    public static final int errorMessageTextView = 2131231247;

    public static final int evaluateLinearLayout = 2131231248;

    public static final int evaluateTextView = 2131231249;

    public static final int exchangeTextView = 2131231250;

    public static final int exclamationImage = 2131231251;

    public static final int exitUntilCollapsed = 2131231252;

    public static final int expand_activities_button = 2131231253;

    public static final int expand_collapse = 2131231254;

    public static final int expandable_text = 2131231255;

    public static final int expanded_menu = 2131231256;

    public static final int expirationTextView = 2131231257;

    /**
     * fade_in (2131231258), fade_in_out (2131231259) and fade_out (2131231260) are consecutive.
     * fade_in is a prefix of fade_in_out, and i ranks below o at the sixth character.
     */
    public static final int fade_in = 2131231258;

    public static final int fade_in_out = 2131231259;

    public static final int fade_out = 2131231260;

    public static final int fail_back_to_pay_lay = 2131231261;

    public static final int fail_go_to_order_lay = 2131231262;

    public static final int failure_content = 2131231263;

    public static final int failure_right_button = 2131231264;

    public static final int feedbackLayout = 2131231265;

    /**
     * fill (2131231266) comes first, then fill_horizontal and fill_vertical (2131231267 and
     * 2131231268), then filled (2131231269). At the fifth character the underscore ranks below
     * lowercase e.
     */
    public static final int fill = 2131231266;

    public static final int fill_horizontal = 2131231267;

    public static final int fill_vertical = 2131231268;

    public static final int filled = 2131231269;

    public static final int filterTextView = 2131231270;

    public static final int filterView = 2131231271;

    public static final int filter_tab_lay = 2131231272;

    public static final int fingerprintImageView = 2131231273;

    public static final int firstGoodsImageView = 2131231274;

    /**
     * fitCenter (2131231275) through fitXY (2131231278) are four consecutive values. Their
     * underscore twins follow immediately at 2131231279 to 2131231282, so each underscore form is
     * exactly four above its camel-case form.
     */
    public static final int fitCenter = 2131231275;

    public static final int fitEnd = 2131231276;

    public static final int fitStart = 2131231277;

    public static final int fitXY = 2131231278;

    /**
     * fit_center is fitCenter + 4 and fit_xy is fitXY + 4 (2131231282 = 2131231278 + 4). The fixed
     * gap holds only while no field sorts between the two groups.
     */
    public static final int fit_center = 2131231279;

    public static final int fit_end = 2131231280;

    public static final int fit_start = 2131231281;

    public static final int fit_xy = 2131231282;

    public static final int fixed = 2131231283;

    public static final int fl_bottom_lay = 2131231284;

    public static final int fl_publish = 2131231285;

    public static final int fl_title_lay = 2131231286;

    public static final int flag_view = 2131231287;

    public static final int floatIconImageView = 2131231288;

    public static final int flowLayout = 2131231289;

    public static final int flow_color = 2131231290;

    public static final int flow_size = 2131231291;

    public static final int focusCrop = 2131231292;

    public static final int followImageView = 2131231293;

    public static final int followLayout = 2131231294;

    public static final int followTextView = 2131231295;

    public static final int foreShowName = 2131231296;

    public static final int foreShowTime = 2131231297;

    public static final int foregroundView = 2131231298;

    public static final int forever = 2131231299;

    public static final int frameLayout = 2131231300;

    public static final int freightChargeHintTextView = 2131231301;

    public static final int freightChargeLayout = 2131231302;

    public static final int freightChargeTextView = 2131231303;

    public static final int fullScreenLayout = 2131231304;

    public static final int full_text = 2131231305;

    public static final int fullscreen = 2131231306;

    public static final int fun_back_text = 2131231307;

    /**
     * fundImageView0 through fundImageView3 hold 2131231308 to 2131231311, so fundImageViewn
     * equals 2131231308 + n for n from 0 to 3.
     */
    public static final int fundImageView0 = 2131231308;

    public static final int fundImageView1 = 2131231309;

    public static final int fundImageView2 = 2131231310;

    public static final int fundImageView3 = 2131231311;

    /**
     * fundLine0 through fundLine4 hold 2131231312 to 2131231316. That makes fundLinen equal
     * fundImageView0 + 4 + n, because the four image fields sit immediately before the lines.
     */
    public static final int fundLine0 = 2131231312;

    public static final int fundLine1 = 2131231313;

    public static final int fundLine2 = 2131231314;

    public static final int fundLine3 = 2131231315;

    public static final int fundLine4 = 2131231316;

    /**
     * The fund_ names start at 2131231317, after fundLine4. The underscore outranks uppercase
     * letters, so every fund_ name follows all the camel-case fund names.
     */
    public static final int fund_amount_layout = 2131231317;

    public static final int fund_amount_text = 2131231318;

    public static final int fund_back_group = 2131231319;

    public static final int fund_bottom_line = 2131231320;

    public static final int fund_description_image = 2131231321;

    public static final int fund_description_image_content = 2131231322;

    public static final int fund_detail_image = 2131231323;

    public static final int fund_layout = 2131231324;

    public static final int fund_layout_divider = 2131231325;

    public static final int fund_left_line = 2131231326;

    public static final int fund_remain = 2131231327;

    public static final int fund_used = 2131231328;

    public static final int getCheckCodeTextView = 2131231329;

    public static final int getVipTextView = 2131231330;

    public static final int get_collect_tv1 = 2131231331;

    public static final int get_collect_tv2 = 2131231332;

    public static final int ghost_view = 2131231333;

    public static final int giftCardLayout = 2131231334;

    public static final int gistTextView = 2131231335;

    public static final int gl_picture = 2131231336;

    public static final int goPayTextView = 2131231337;

    public static final int goToTopView = 2131231338;

    public static final int goTv = 2131231339;

    public static final int go_back = 2131231340;

    public static final int go_back_btn = 2131231341;

    public static final int go_buy = 2131231342;

    public static final int go_buy_view = 2131231343;

    public static final int go_to_pay = 2131231344;

    public static final int go_to_select = 2131231345;

    public static final int go_to_select_line = 2131231346;

    public static final int goback = 2131231347;

    public static final int goback_btn = 2131231348;

    /**
     * gone is 2131231349. invisible (2131231569) and visible (2131232582) are far away in the
     * list, so these three cannot be reached from one another by offset.
     */
    public static final int gone = 2131231349;

    public static final int goodReputationLayout = 2131231350;

    public static final int goodReputationTextView = 2131231351;

    public static final int goodsBarrier = 2131231352;

    public static final int goodsBgView = 2131231353;

    public static final int goodsBrandTextView = 2131231354;

    public static final int goodsBrandTv = 2131231355;

    public static final int goodsColor = 2131231356;

    public static final int goodsContent = 2131231357;

    public static final int goodsCount = 2131231358;

    public static final int goodsCountTextView = 2131231359;

    public static final int goodsCoverView = 2131231360;

    public static final int goodsEditedCount = 2131231361;

    public static final int goodsEditedImage = 2131231362;

    public static final int goodsEditedLay = 2131231363;

    public static final int goodsEditedSku = 2131231364;

    public static final int goodsEditedSkuLay = 2131231365;

    /**
     * goodsImage (2131231366) is a prefix of goodsImageView, so it sorts first and goodsImageView
     * holds 2131231367.
     */
    public static final int goodsImage = 2131231366;

    public static final int goodsImageView = 2131231367;

    /**
     * goodsImageView0 through goodsImageView6 hold 2131231368 to 2131231374, so goodsImageViewn
     * equals goodsImageView0 + n for n from 0 to 6. For example goodsImageView4 = 2131231372. Any
     * new name sorting between them would break this.
     */
    public static final int goodsImageView0 = 2131231368;

    public static final int goodsImageView1 = 2131231369;

    public static final int goodsImageView2 = 2131231370;

    public static final int goodsImageView3 = 2131231371;

    public static final int goodsImageView4 = 2131231372;

    public static final int goodsImageView5 = 2131231373;

    public static final int goodsImageView6 = 2131231374;

    public static final int goodsImg = 2131231375;

    public static final int goodsInfoLayout = 2131231376;

    public static final int goodsLay = 2131231377;

    public static final int goodsLayout = 2131231378;

    /**
     * goodsLayout is 2131231378, and goodsLayout1 through goodsLayout3 hold 2131231379 to
     * 2131231381, one above goodsLayout per index.
     */
    public static final int goodsLayout1 = 2131231379;

    public static final int goodsLayout2 = 2131231380;

    public static final int goodsLayout3 = 2131231381;

    public static final int goodsLimitName = 2131231382;

    public static final int goodsLimitTime = 2131231383;

    public static final int goodsLineView = 2131231384;

    public static final int goodsName = 2131231385;

    public static final int goodsNameTextView = 2131231386;

    /**
     * goodsNameTextView is 2131231386, and goodsNameTextView1 to goodsNameTextView3 hold
     * 2131231387 to 2131231389. So goodsNameTextViewn equals goodsNameTextView + n for n from 1 to
     * 3.
     */
    public static final int goodsNameTextView1 = 2131231387;

    public static final int goodsNameTextView2 = 2131231388;

    public static final int goodsNameTextView3 = 2131231389;

    public static final int goodsNormalLay = 2131231390;

    public static final int goodsPrice = 2131231391;

    public static final int goodsPriceTextView = 2131231392;

    /**
     * goodsPriceTextView1 to goodsPriceTextView3 hold 2131231393 to 2131231395. Each is six above
     * the goodsNameTextView of the same index, because the four fields from goodsNameTextView3 to
     * goodsPriceTextView sit between them.
     */
    public static final int goodsPriceTextView1 = 2131231393;

    public static final int goodsPriceTextView2 = 2131231394;

    public static final int goodsPriceTextView3 = 2131231395;

    public static final int goodsRecyclerView = 2131231396;

    public static final int goodsSaleTextView = 2131231397;

    public static final int goodsSize = 2131231398;

    public static final int goodsSkuLay = 2131231399;

    public static final int goodsStateTips = 2131231400;

    public static final int goodsTitleTextView = 2131231401;

    public static final int goodsVipPrice = 2131231402;

    /**
     * goods_bg_lay (2131231403) follows goodsVipPrice (2131231402) and begins the underscore goods
     * names. Each of these holds a different value from its camel-case look-alike, for example
     * goods_name (2131231426) versus goodsName (2131231385).
     */
    public static final int goods_bg_lay = 2131231403;

    public static final int goods_brief_text = 2131231404;

    public static final int goods_color = 2131231405;

    public static final int goods_color_text = 2131231406;

    public static final int goods_color_tips = 2131231407;

    public static final int goods_comment_text = 2131231408;

    public static final int goods_count = 2131231409;

    public static final int goods_count_lay = 2131231410;

    public static final int goods_counter = 2131231411;

    public static final int goods_detail_badge = 2131231412;

    public static final int goods_detail_flow_layout = 2131231413;

    public static final int goods_detail_name = 2131231414;

    public static final int goods_detail_price = 2131231415;

    public static final int goods_detail_sold_num = 2131231416;

    public static final int goods_detail_sub_name = 2131231417;

    public static final int goods_image = 2131231418;

    public static final int goods_img = 2131231419;

    public static final int goods_index_lay = 2131231420;

    public static final int goods_info_lay = 2131231421;

    public static final int goods_item_image = 2131231422;

    public static final int goods_lay = 2131231423;

    public static final int goods_limit_time = 2131231424;

    public static final int goods_line = 2131231425;

    public static final int goods_name = 2131231426;

    public static final int goods_name_text = 2131231427;

    public static final int goods_name_text_view = 2131231428;

    public static final int goods_origin_price = 2131231429;

    public static final int goods_original_price = 2131231430;

    public static final int goods_picture_index = 2131231431;

    public static final int goods_price = 2131231432;

    /**
     * goods_price_discount (2131231433) and goods_price_discount1 (2131231434) are adjacent. The
     * shorter name is a prefix of the longer, so it sorts first.
     */
    public static final int goods_price_discount = 2131231433;

    public static final int goods_price_discount1 = 2131231434;

    public static final int goods_price_flag = 2131231435;

    public static final int goods_price_text = 2131231436;

    public static final int goods_price_tip = 2131231437;

    public static final int goods_recommend_lay = 2131231438;

    public static final int goods_sale = 2131231439;

    public static final int goods_scroll_tips_layout = 2131231440;

    public static final int goods_select_image = 2131231441;

    public static final int goods_single = 2131231442;

    public static final int goods_single_image = 2131231443;

    public static final int goods_single_text = 2131231444;

    /**
     * goods_size (2131231445) is followed by goods_size_addCart through goods_size_price
     * (2131231446 to 2131231452). In goods_size_addCart the uppercase C only affects order after
     * the shared prefix.
     */
    public static final int goods_size = 2131231445;

    public static final int goods_size_addCart = 2131231446;

    public static final int goods_size_close = 2131231447;

    public static final int goods_size_goodCounter = 2131231448;

    public static final int goods_size_image_text = 2131231449;

    public static final int goods_size_img = 2131231450;

    public static final int goods_size_name = 2131231451;

    public static final int goods_size_price = 2131231452;

    public static final int goods_sku_lay = 2131231453;

    public static final int goods_stock = 2131231454;

    public static final int goods_style = 2131231455;

    public static final int goods_sub_name = 2131231456;

    public static final int goods_teletext_text = 2131231457;

    /**
     * goods_twin (2131231458) heads the twin names up to goods_twin_text at 2131231465.
     * goods_twin_item_color and its siblings fall between goods_twin_item and goods_twin_text by
     * character order.
     */
    public static final int goods_twin = 2131231458;

    public static final int goods_twin_image = 2131231459;

    public static final int goods_twin_item = 2131231460;

    public static final int goods_twin_item_color = 2131231461;

    public static final int goods_twin_item_image = 2131231462;

    public static final int goods_twin_item_price = 2131231463;

    public static final int goods_twin_item_title = 2131231464;

    public static final int goods_twin_text = 2131231465;

    public static final int goods_video_index = 2131231466;

    public static final int grey_point = 2131231467;

    public static final int griddingView = 2131231468;

    public static final int groupNameTextView = 2131231469;

    public static final int group_divider = 2131231470;

    public static final int group_layouttransition_backup = 2131231471;

    public static final int groups = 2131231472;

    public static final int guideLayout = 2131231473;

    public static final int guide_line = 2131231474;

    public static final int guideline = 2131231475;

    public static final int hadRead = 2131231476;

    public static final int handpickBgViw = 2131231477;

    public static final int handpickImageView = 2131231478;

    public static final int handpickTextView = 2131231479;

    public static final int hasReadImageView = 2131231480;

    public static final int header = 2131231481;

    public static final int headerContainer = 2131231482;

    public static final int headerLayout = 2131231483;

    public static final int height_layout = 2131231484;

    public static final int height_txt = 2131231485;

    public static final int helpChopCountTv = 2131231486;

    /**
     * home (2131231487) and homeAsUp (2131231488) are adjacent because home is a prefix of
     * homeAsUp.
     */
    public static final int home = 2131231487;

    public static final int homeAsUp = 2131231488;

    public static final int horizontal = 2131231489;

    public static final int hotLabelTexView = 2131231490;

    public static final int hot_flowLayout = 2131231491;

    public static final int hot_search_layout = 2131231492;

    public static final int hourSymbolTextView = 2131231493;

    public static final int hourTextView = 2131231494;

    /**
     * icon (2131231495) starts a run that ends with icon_view_pager (2131231518). icyLogoImageView
     * (2131231519) follows it because at the third character o ranks below y.
     */
    public static final int icon = 2131231495;

    public static final int iconDraweeView = 2131231496;

    public static final int iconImageView = 2131231497;

    public static final int iconInfoLayout = 2131231498;

    public static final int iconLayout = 2131231499;

    public static final int iconNameTextView = 2131231500;

    public static final int iconPictureImageView = 2131231501;

    public static final int icon_avatar = 2131231502;

    public static final int icon_content_view = 2131231503;

    public static final int icon_default_address = 2131231504;

    public static final int icon_detail_recycler_view = 2131231505;

    public static final int icon_goods_price_text_view = 2131231506;

    public static final int icon_group = 2131231507;

    public static final int icon_identity = 2131231508;

    public static final int icon_image_view = 2131231509;

    public static final int icon_img = 2131231510;

    public static final int icon_info_layout = 2131231511;

    public static final int icon_introduce = 2131231512;

    public static final int icon_lay = 2131231513;

    public static final int icon_ptr_frame_lay = 2131231514;

    public static final int icon_recycler_view = 2131231515;

    public static final int icon_tab_layout = 2131231516;

    public static final int icon_user = 2131231517;

    public static final int icon_view_pager = 2131231518;

    public static final int icyLogoImageView = 2131231519;

    public static final int icy_design = 2131231520;

    public static final int icy_icon_image_view = 2131231521;

    public static final int icy_topic = 2131231522;

    public static final int identityImageView = 2131231523;

    public static final int identity_icon = 2131231524;

    public static final int ifRoom = 2131231525;

    /**
     * image is 2131231526, and image1 through image4 hold 2131231527 to 2131231530. Digits rank
     * below uppercase letters, so the numbered names sort ahead of imageBarrier at 2131231531.
     */
    public static final int image = 2131231526;

    public static final int image1 = 2131231527;

    public static final int image2 = 2131231528;

    public static final int image3 = 2131231529;

    public static final int image4 = 2131231530;

    public static final int imageBarrier = 2131231531;

    public static final int imageImageView = 2131231532;

    public static final int imageLayout = 2131231533;

    public static final int imageTextView = 2131231534;

    public static final int imageView = 2131231535;

    /**
     * imageView is 2131231535 and imageView1 through imageView6 hold 2131231536 to 2131231541. So
     * imageViewn equals imageView + n for n from 1 to 6, for example imageView5 = 2131231540.
     */
    public static final int imageView1 = 2131231536;

    public static final int imageView2 = 2131231537;

    public static final int imageView3 = 2131231538;

    public static final int imageView4 = 2131231539;

    public static final int imageView5 = 2131231540;

    public static final int imageView6 = 2131231541;

    /**
     * image_container (2131231542) comes right after imageView6. The underscore ranks above the
     * uppercase V and the digits before it.
     */
    public static final int image_container = 2131231542;

    public static final int image_grid = 2131231543;

    public static final int image_lay = 2131231544;

    public static final int image_view = 2131231545;

    public static final int imagesLayout = 2131231546;

    public static final int imagesViewPager = 2131231547;

    public static final int immediately_use = 2131231548;

    public static final int indicator = 2131231549;

    public static final int indicatorInside = 2131231550;

    public static final int indicatorView = 2131231551;

    public static final int indicator_view = 2131231552;

    public static final int info = 2131231553;

    public static final int infoBackgroundView = 2131231554;

    public static final int infoLayout = 2131231555;

    public static final int infoTextView = 2131231556;

    public static final int info_lay = 2131231557;

    public static final int inputBalanceLayout = 2131231558;

    public static final int inputLineLayout = 2131231559;

    public static final int inputTitleTextView = 2131231560;

    public static final int input_bg_view = 2131231561;

    public static final int internalPriceLayout = 2131231562;

    public static final int internalPriceTextView = 2131231563;

    public static final int introduce = 2131231564;

    public static final int introduceLayout = 2131231565;

    public static final int introduceTextView = 2131231566;

    public static final int introduce_text_view = 2131231567;

    public static final int invalidLayout = 2131231568;

    public static final int invisible = 2131231569;

    public static final int invite_content = 2131231570;

    public static final int invite_image = 2131231571;

    public static final int italic = 2131231572;

    public static final int itemFootLayout = 2131231573;

    public static final int item_touch_helper_previous_elevation = 2131231574;

    /**
     * ivUserSpecial (2131231575) comes before iv_Publish (2131231576), which comes before
     * iv_comment (2131231577). At the third character U ranks below the underscore; at the fourth,
     * P ranks below c. Only character codes decide this.
     */
    public static final int ivUserSpecial = 2131231575;

    public static final int iv_Publish = 2131231576;

    public static final int iv_comment = 2131231577;

    public static final int iv_favor = 2131231578;

    public static final int iv_hot_topic = 2131231579;

    public static final int iv_icy_topic = 2131231580;

    public static final int iv_loop_banner = 2131231581;

    public static final int iv_point = 2131231582;

    public static final int iv_share = 2131231583;

    public static final int jobTagImageView = 2131231584;

    public static final int jobTagPlaceHolder = 2131231585;

    public static final int jobTagTextView = 2131231586;

    /**
     * jobTagView1 through jobTagView3 hold 2131231587 to 2131231589, so jobTagViewn equals
     * 2131231586 + n. The value 2131231586 itself belongs to jobTagTextView, not to a jobTagView0.
     */
    public static final int jobTagView1 = 2131231587;

    public static final int jobTagView2 = 2131231588;

    public static final int jobTagView3 = 2131231589;

    public static final int jobTextView = 2131231590;

    public static final int jobTv = 2131231591;

    public static final int job_arrow = 2131231592;

    public static final int job_layout = 2131231593;

    public static final int joinCountTv = 2131231594;

    public static final int joinTextView = 2131231595;

    public static final int keyboardTopOptionLayout = 2131231596;

    public static final int labelTextView = 2131231597;

    public static final int labeled = 2131231598;

    public static final int largeLabel = 2131231599;

    public static final int last_search_layout = 2131231600;

    public static final int later_btn = 2131231601;

    public static final int layout_bottom = 2131231602;

    public static final int layout_top = 2131231603;

    /**
     * left is 2131231604. Names that extend it, such as leftBackground and left_image, follow in
     * character order up to left_right at 2131231617.
     */
    public static final int left = 2131231604;

    public static final int leftBackground = 2131231605;

    public static final int leftButtonNoticeHolderView = 2131231606;

    public static final int leftHolderView = 2131231607;

    public static final int leftLevelTextView = 2131231608;

    public static final int leftProgressView = 2131231609;

    public static final int leftShadow = 2131231610;

    public static final int leftTextView = 2131231611;

    /**
     * There is no left_image1: left_image is 2131231612 and left_image2 through left_image4 hold
     * 2131231613 to 2131231615. So left_imagen equals left_image + n - 1 for n from 2 to 4.
     */
    public static final int left_image = 2131231612;

    public static final int left_image2 = 2131231613;

    public static final int left_image3 = 2131231614;

    public static final int left_image4 = 2131231615;

    public static final int left_lay = 2131231616;

    /**
     * left_right (2131231617) and right_left (2131232058) are 441 apart. Neither can be derived
     * from the other.
     */
    public static final int left_right = 2131231617;

    public static final int levelLineView = 2131231618;

    public static final int lightImg = 2131231619;

    public static final int like = 2131231620;

    public static final int likeImageView = 2131231621;

    public static final int limitTextView = 2131231622;

    public static final int line = 2131231623;

    /**
     * line1 (2131231624) and line3 (2131231625) are adjacent because there is no line2. line3 is
     * line1 + 1, not line1 + 2.
     */
    public static final int line1 = 2131231624;

    public static final int line3 = 2131231625;

    /**
     * lineView is 2131231626, with lineView1 and lineView2 at 2131231627 and 2131231628. A field
     * named line2 would sort before lineView and shift all three up by one.
     */
    public static final int lineView = 2131231626;

    public static final int lineView1 = 2131231627;

    public static final int lineView2 = 2131231628;

    public static final int line_view = 2131231629;

    public static final int linkName = 2131231630;

    public static final int listItemContainer = 2131231631;

    public static final int listMode = 2131231632;

    public static final int list_item = 2131231633;

    public static final int littleSecSymbolTv = 2131231634;

    public static final int littleSecondTextView = 2131231635;

    public static final int littleSectv = 2131231636;

    public static final int ll_level = 2131231637;

    public static final int ll_points = 2131231638;

    public static final int loading = 2131231639;

    public static final int loadingImageView = 2131231640;

    public static final int loadingProgressBar = 2131231641;

    public static final int loadingTextView = 2131231642;

    public static final int loading_circle_view = 2131231643;

    public static final int loading_image_view = 2131231644;

    public static final int loading_progress = 2131231645;

    public static final int locationBgView = 2131231646;

    public static final int locationDot = 2131231647;

    public static final int locationImageView = 2131231648;

    public static final int locationLineView = 2131231649;

    public static final int locationTextView = 2131231650;

    public static final int location_image = 2131231651;

    public static final int lock_screen = 2131231652;

    public static final int loginTextView = 2131231653;

    public static final int login_text_view = 2131231654;

    public static final int logistics = 2131231655;

    public static final int logisticsDetailLayout = 2131231656;

    public static final int logisticsFirstTextView = 2131231657;

    public static final int logisticsId = 2131231658;

    public static final int logisticsIdEditText = 2131231659;

    public static final int logisticsName = 2131231660;

    public static final int logisticsTextView = 2131231661;

    public static final int logistics_change_view = 2131231662;

    public static final int logistics_detail = 2131231663;

    public static final int logistics_id = 2131231664;

    public static final int logistics_info = 2131231665;

    public static final int logistics_line_view = 2131231666;

    public static final int logoLayout = 2131231667;

    public static final int lookImageView = 2131231668;

    public static final int loopParentLayout = 2131231669;

    public static final int loop_indicator = 2131231670;

    public static final int loop_layout = 2131231671;

    public static final int loop_viewpager = 2131231672;

    public static final int lottie_layer_name = 2131231673;

    public static final int marginBottomView = 2131231674;

    /**
     * marginView is 2131231675, and marginView1 through marginView5 hold 2131231676 to 2131231680.
     * marginBottomView (2131231674) sits just before them because uppercase B ranks below
     * uppercase V.
     */
    public static final int marginView = 2131231675;

    public static final int marginView1 = 2131231676;

    public static final int marginView2 = 2131231677;

    public static final int marginView3 = 2131231678;

    public static final int marginView4 = 2131231679;

    public static final int marginView5 = 2131231680;

    public static final int mark_lay = 2131231681;

    public static final int mark_name = 2131231682;

    public static final int mark_view = 2131231683;

    public static final int mask_lay = 2131231684;

    public static final int masked = 2131231685;

    public static final int matrix = 2131231686;

    public static final int maxBalanceTextView = 2131231687;

    public static final int meMsgHintIv = 2131231688;

    public static final int meMsgImg = 2131231689;

    public static final int meSettingImg = 2131231690;

    public static final int me_recycler = 2131231691;

    public static final int mediaPriceTextView = 2131231692;

    public static final int media_actions = 2131231693;

    public static final int media_anomaly_lay = 2131231694;

    public static final int media_brief = 2131231695;

    public static final int media_count = 2131231696;

    public static final int media_image = 2131231697;

    public static final int media_title = 2131231698;

    public static final int mediumReviewLayout = 2131231699;

    public static final int message = 2131231700;

    public static final int messageTextView = 2131231701;

    public static final int message_content = 2131231702;

    public static final int message_line_view = 2131231703;

    public static final int message_line_view_1 = 2131231704;

    public static final int middle = 2131231705;

    public static final int middlePriceDotView = 2131231706;

    public static final int middlePriceTv = 2131231707;

    public static final int mine_btn = 2131231708;

    public static final int mine_btn_wrap = 2131231709;

    public static final int mini = 2131231710;

    public static final int minuteSymbolTextView = 2131231711;

    public static final int minuteTextView = 2131231712;

    public static final int mode_in = 2131231713;

    public static final int mode_out = 2131231714;

    public static final int monthTextView = 2131231715;

    public static final int monthWheelView = 2131231716;

    /**
     * more holds 2131231717, so its position is 2131231717 - 2131230720 = 997, the 998th field.
     * The same subtraction gives any field's position.
     */
    public static final int more = 2131231717;

    public static final int moreBgView = 2131231718;

    public static final int moreFlagImageView = 2131231719;

    public static final int moreImage = 2131231720;

    public static final int moreImageView = 2131231721;

    public static final int moreLayout = 2131231722;

    public static final int moreTitleTextView = 2131231723;

    public static final int more_en = 2131231724;

    public static final int more_fund_goods = 2131231725;

    public static final int msgHintLayout = 2131231726;

    public static final int msgHintShadowImg = 2131231727;

    public static final int msgHintShadowTv = 2131231728;

    public static final int msgTextView = 2131231729;

    public static final int msgTipView = 2131231730;

    public static final int mtrl_child_content_container = 2131231731;

    public static final int mtrl_internal_children_alpha_tag = 2131231732;

    public static final int multiple = 2131231733;

    public static final int multiply = 2131231734;

    public static final int muteImageView = 2131231735;

    /**
     * my_comment_img1 through my_comment_img3 hold 2131231736 to 2131231738, and my_comment_tv
     * follows at 2131231739.
     */
    public static final int my_comment_img1 = 2131231736;

    public static final int my_comment_img2 = 2131231737;

    public static final int my_comment_img3 = 2131231738;

    public static final int my_comment_tv = 2131231739;

    public static final int name = 2131231740;

    public static final int nameLayout = 2131231741;

    public static final int nameTextView = 2131231742;

    public static final int nameTipImageView = 2131231743;

    public static final int nameTipTextView = 2131231744;

    public static final int nameTv = 2131231745;

    public static final int name_text_view = 2131231746;

    public static final int nationalityLayout = 2131231747;

    public static final int nationalityTextView = 2131231748;

    public static final int nationalityTextView1 = 2131231749;

    public static final int navibarLayout = 2131231750;

    public static final int navibarView = 2131231751;

    public static final int navibar_search = 2131231752;

    public static final int navibar_view = 2131231753;

    public static final int navigation_header_container = 2131231754;

    public static final int needMuteLayout = 2131231755;

    public static final int negativeBtn = 2131231756;

    public static final int negativeCommentLayout = 2131231757;

    public static final int never = 2131231758;

    public static final int newClubDotView = 2131231759;

    public static final int newClubTitleTextView = 2131231760;

    public static final int newImageView = 2131231761;

    public static final int newLottieView = 2131231762;

    public static final int newPortView = 2131231763;

    public static final int newSoftTextView = 2131231764;

    public static final int new_user_benefit = 2131231765;

    public static final int nick_name_layout = 2131231766;

    public static final int nick_name_txt = 2131231767;

    public static final int noMessage = 2131231768;

    public static final int noMoreLayout = 2131231769;

    /**
     * none (2131231770) and normal (2131231771) are adjacent. At the fourth character e ranks
     * below m.
     */
    public static final int none = 2131231770;

    public static final int normal = 2131231771;

    public static final int normalPortView = 2131231772;

    public static final int normalSoftTextView = 2131231773;

    public static final int notOpenBalanceLayout = 2131231774;

    public static final int nothingTextView = 2131231775;

    public static final int notificationIcon = 2131231776;

    public static final int notificationLayout = 2131231777;

    public static final int notificationTitle = 2131231778;

    public static final int notification_background = 2131231779;

    public static final int notification_content = 2131231780;

    public static final int notification_main_column = 2131231781;

    public static final int notification_main_column_container = 2131231782;

    public static final int notification_time = 2131231783;

    public static final int notify = 2131231784;

    public static final int notify_close = 2131231785;

    public static final int notify_content_lay = 2131231786;

    public static final int notify_content_tips = 2131231787;

    public static final int notify_dialog_content = 2131231788;

    public static final int notify_dialog_title = 2131231789;

    public static final int notify_open = 2131231790;

    public static final int notify_title_tips = 2131231791;

    public static final int now_start_img = 2131231792;

    /**
     * numIndicator (2131231793) and numIndicatorInside (2131231794) are adjacent. They are
     * distinct from indicator (2131231549) and indicatorInside (2131231550), which are 244 lower.
     */
    public static final int numIndicator = 2131231793;

    public static final int numIndicatorInside = 2131231794;

    public static final int number = 2131231795;

    public static final int numberTv = 2131231796;

    public static final int officialTextView = 2131231797;

    public static final int old_lay = 2131231798;

    public static final int on = 2131231799;

    public static final int onAttachStateChangeListener = 2131231800;

    public static final int onDateChanged = 2131231801;

    public static final int openBalanceImageView = 2131231802;

    public static final int openBalanceTextView = 2131231803;

    public static final int openFilterTextView = 2131231804;

    public static final int openPermissionTextView = 2131231805;

    public static final int openTextView = 2131231806;

    public static final int optionLayout = 2131231807;

    public static final int optionTextView = 2131231808;

    public static final int orderCommissionTextView = 2131231809;

    /**
     * orderCommissionTextView is 2131231809, and orderCommissionTextView1 to
     * orderCommissionTextView5 hold 2131231810 to 2131231814. So orderCommissionTextViewn equals
     * orderCommissionTextView + n for n from 1 to 5.
     */
    public static final int orderCommissionTextView1 = 2131231810;

    public static final int orderCommissionTextView2 = 2131231811;

    public static final int orderCommissionTextView3 = 2131231812;

    public static final int orderCommissionTextView4 = 2131231813;

    public static final int orderCommissionTextView5 = 2131231814;

    public static final int orderCountTextView = 2131231815;

    public static final int orderPriceTextView = 2131231816;

    public static final int orderRateTextView = 2131231817;

    public static final int orderStatusLayout = 2131231818;

    public static final int orderStatusTextView = 2131231819;

    public static final int orderTextView = 2131231820;

    public static final int orderTimeTextView = 2131231821;

    /**
     * orderTimeTextView1 to orderTimeTextView5 hold 2131231822 to 2131231826, each 12 above the
     * orderCommissionTextView of the same index (2131231822 - 2131231810 = 12).
     */
    public static final int orderTimeTextView1 = 2131231822;

    public static final int orderTimeTextView2 = 2131231823;

    public static final int orderTimeTextView3 = 2131231824;

    public static final int orderTimeTextView4 = 2131231825;

    public static final int orderTimeTextView5 = 2131231826;

    public static final int order_fail_lay = 2131231827;

    public static final int order_record_info = 2131231828;

    public static final int order_status = 2131231829;

    public static final int order_success_lay = 2131231830;

    public static final int order_text = 2131231831;

    public static final int order_to_cancel_txt = 2131231832;

    /**
     * order_to_cancel_txt (2131231832), order_to_cancle (2131231833) and order_to_cancle_img
     * (2131231834) are consecutive. The first uses a different spelling, so it sorts ahead by
     * character code and is a separate constant.
     */
    public static final int order_to_cancle = 2131231833;

    public static final int order_to_cancle_img = 2131231834;

    public static final int order_to_confirm = 2131231835;

    public static final int order_to_confirm_img = 2131231836;

    public static final int order_to_confirm_txt = 2131231837;

    public static final int order_to_pay = 2131231838;

    public static final int order_to_pay_img = 2131231839;

    public static final int order_to_pay_txt = 2131231840;

    public static final int order_to_receive = 2131231841;

    public static final int order_to_receive_img = 2131231842;

    public static final int order_to_receive_txt = 2131231843;

    public static final int order_to_send = 2131231844;

    public static final int order_to_send_img = 2131231845;

    public static final int order_to_send_txt = 2131231846;

    public static final int order_waiting_lay = 2131231847;

    public static final int originPriceLayout = 2131231848;

    public static final int originPriceTextView = 2131231849;

    public static final int originPriceTipTextView = 2131231850;

    public static final int originPriceTv = 2131231851;

    public static final int originalPriceTextView = 2131231852;

    public static final int original_price = 2131231853;

    public static final int outdateTextView = 2131231854;

    public static final int outer = 2131231855;

    public static final int outline = 2131231856;

    public static final int oval = 2131231857;

    public static final int overLapView = 2131231858;

    public static final int overlay_layout_params_backup = 2131231859;

    public static final int overlay_view = 2131231860;

    public static final int packed = 2131231861;

    public static final int page_index = 2131231862;

    public static final int pagerContainer = 2131231863;

    public static final int pagerCountTextView = 2131231864;

    public static final int parallax = 2131231865;

    public static final int parent = 2131231866;

    /**
     * parentMatrix (2131231867) and parent_matrix (2131231870) are three apart, with parentPanel
     * and parentView between them.
     */
    public static final int parentMatrix = 2131231867;

    public static final int parentPanel = 2131231868;

    public static final int parentView = 2131231869;

    public static final int parent_matrix = 2131231870;

    public static final int pay_go_pay = 2131231871;

    public static final int pay_lay_consignee = 2131231872;

    public static final int pay_lay_name = 2131231873;

    public static final int pay_lay_phone = 2131231874;

    public static final int pay_lay_shipping = 2131231875;

    public static final int pay_name_lay = 2131231876;

    public static final int pay_selection = 2131231877;

    public static final int pay_selection_lay = 2131231878;

    public static final int pay_text_view = 2131231879;

    public static final int pay_total_price = 2131231880;

    public static final int percent = 2131231881;

    public static final int permissionMsgTextView = 2131231882;

    public static final int personal_navibar = 2131231883;

    public static final int phoneEditLine = 2131231884;

    public static final int phoneEditText = 2131231885;

    public static final int phoneHintTextView = 2131231886;

    public static final int phoneNumTextView = 2131231887;

    public static final int phoneNumberTextView = 2131231888;

    public static final int photoRecyclerView = 2131231889;

    public static final int picture_lay = 2131231890;

    public static final int pin = 2131231891;

    public static final int pinTextView = 2131231892;

    public static final int placeHolderImageView = 2131231893;

    /**
     * placeHolderView is 2131231894, placeHolderView2 is 2131231895 and placeHolderView3 is
     * 2131231896. Since there is no placeHolderView1, placeHolderViewn equals placeHolderView + n
     * - 1.
     */
    public static final int placeHolderView = 2131231894;

    public static final int placeHolderView2 = 2131231895;

    public static final int placeHolderView3 = 2131231896;

    public static final int platformTextView = 2131231897;

    public static final int playImageView = 2131231898;

    public static final int play_img = 2131231899;

    public static final int play_layout = 2131231900;

    public static final int play_time_text = 2131231901;

    public static final int pointTextView = 2131231902;

    public static final int pointTitleTextView = 2131231903;

    public static final int popupClose = 2131231904;

    public static final int popupImage = 2131231905;

    public static final int popup_layout = 2131231906;

    public static final int positiveBtn = 2131231907;

    public static final int preSellTextView = 2131231908;

    public static final int pre_sell_days_txt = 2131231909;

    public static final int pre_sell_tips = 2131231910;

    public static final int previewImageView = 2131231911;

    public static final int previewShadowView = 2131231912;

    public static final int preview_layout = 2131231913;

    /**
     * price (2131231914) begins the price names, which end with prices_line_view at 2131231930.
     * prices follows price_text_view because at the sixth character lowercase s outranks the
     * underscore.
     */
    public static final int price = 2131231914;

    public static final int priceGuideLine1 = 2131231915;

    public static final int priceLabelImageView = 2131231916;

    public static final int priceLayout = 2131231917;

    public static final int priceNameTextView = 2131231918;

    public static final int pricePortView = 2131231919;

    public static final int pricePreviewLayout = 2131231920;

    public static final int priceSoftImageView = 2131231921;

    public static final int priceSoftLayout = 2131231922;

    public static final int priceSoftTextView = 2131231923;

    public static final int priceTextView = 2131231924;

    public static final int priceTv = 2131231925;

    public static final int price_lay = 2131231926;

    public static final int price_preview_layout = 2131231927;

    public static final int price_text_view = 2131231928;

    public static final int prices = 2131231929;

    public static final int prices_line_view = 2131231930;

    public static final int privacyLayout = 2131231931;

    public static final int privilegeBackground = 2131231932;

    public static final int privilegeLayout = 2131231933;

    public static final int privilegeTextView = 2131231934;

    public static final int productImageView = 2131231935;

    public static final int product_img = 2131231936;

    public static final int product_ptr_lay = 2131231937;

    public static final int productsRecyclerLayout = 2131231938;

    public static final int products_recycler = 2131231939;

    public static final int progress = 2131231940;

    public static final int progressBar = 2131231941;

    public static final int progress_bar = 2131231942;

    public static final int progress_circular = 2131231943;

    public static final int progress_horizontal = 2131231944;

    public static final int progress_indicator = 2131231945;

    public static final int promotionIconImageView = 2131231946;

    public static final int promotionLayout = 2131231947;

    public static final int promotionTextView = 2131231948;

    public static final int promotionTipTextView = 2131231949;

    public static final int promotion_arrow = 2131231950;

    /**
     * promotion_content_1 and promotion_content_2 are 2131231951 and 2131231952. promotion_name,
     * promotion_name_1 and promotion_name_2 are 2131231959 to 2131231961, and promotion_type,
     * promotion_type_1 and promotion_type_2 are 2131231963 to 2131231965. In each group the
     * unsuffixed name comes first when it exists.
     */
    public static final int promotion_content_1 = 2131231951;

    public static final int promotion_content_2 = 2131231952;

    public static final int promotion_dialog_lay = 2131231953;

    public static final int promotion_discounts = 2131231954;

    public static final int promotion_discounts_info = 2131231955;

    public static final int promotion_flag = 2131231956;

    public static final int promotion_lay = 2131231957;

    public static final int promotion_line = 2131231958;

    public static final int promotion_name = 2131231959;

    public static final int promotion_name_1 = 2131231960;

    public static final int promotion_name_2 = 2131231961;

    public static final int promotion_time = 2131231962;

    public static final int promotion_type = 2131231963;

    public static final int promotion_type_1 = 2131231964;

    public static final int promotion_type_2 = 2131231965;

    public static final int protocolTextView = 2131231966;

    /**
     * protocolTextView is 2131231966, and protocolTextView1 through protocolTextView3 hold
     * 2131231967 to 2131231969, one above it per index.
     */
    public static final int protocolTextView1 = 2131231967;

    public static final int protocolTextView2 = 2131231968;

    public static final int protocolTextView3 = 2131231969;

    public static final int provincesSpinner = 2131231970;

    public static final int provincesTextView = 2131231971;

    /**
     * ptr_classic_header_rotate_view (2131231972) is a prefix of the next four names, so those
     * follow it at 2131231973 to 2131231976.
     */
    public static final int ptr_classic_header_rotate_view = 2131231972;

    public static final int ptr_classic_header_rotate_view_header_last_update = 2131231973;

    public static final int ptr_classic_header_rotate_view_header_text = 2131231974;

    public static final int ptr_classic_header_rotate_view_header_title = 2131231975;

    public static final int ptr_classic_header_rotate_view_progressbar = 2131231976;

    public static final int ptr_content_layout = 2131231977;

    /**
     * ptr_frame_lay (2131231978), ptr_frame_layout (2131231979) and ptr_lay (2131231980) are three
     * distinct constants. The first two differ only by a suffix.
     */
    public static final int ptr_frame_lay = 2131231978;

    public static final int ptr_frame_layout = 2131231979;

    public static final int ptr_lay = 2131231980;

    public static final int pub_recyclerView = 2131231981;

    public static final int publishImageView = 2131231982;

    public static final int publishSuccessTextView = 2131231983;

    public static final int pull_image_view = 2131231984;

    public static final int pull_text_view = 2131231985;

    public static final int qZone = 2131231986;

    public static final int qq = 2131231987;

    public static final int qrCodeHintTv = 2131231988;

    public static final int qrCodeHintTv2 = 2131231989;

    public static final int qrCodeImage = 2131231990;

    public static final int qrCodeImageView = 2131231991;

    public static final int qrCodeLayout = 2131231992;

    public static final int qrCodeLineView = 2131231993;

    public static final int qr_code_image = 2131231994;

    public static final int quotationImageView = 2131231995;

    public static final int radian_container = 2131231996;

    public static final int radio = 2131231997;

    public static final int radioButton = 2131231998;

    public static final int radioButtonPlaceHolder = 2131231999;

    public static final int radio_list = 2131232000;

    public static final int ratingBar = 2131232001;

    public static final int read_more = 2131232002;

    public static final int receive_content = 2131232003;

    public static final int receive_count = 2131232004;

    public static final int receive_image = 2131232005;

    public static final int recent_flowLayout = 2131232006;

    public static final int recommendImage = 2131232007;

    public static final int recommendSave = 2131232008;

    public static final int recommendShare = 2131232009;

    public static final int recommendTips = 2131232010;

    public static final int recommendTv = 2131232011;

    public static final int rectangle = 2131232012;

    public static final int recyclerLayout = 2131232013;

    public static final int recyclerPtrFrameLayout = 2131232014;

    /**
     * recyclerView (2131232015) and recycler_view (2131232016) are adjacent, distinct constants.
     */
    public static final int recyclerView = 2131232015;

    public static final int recycler_view = 2131232016;

    public static final int redDotView = 2131232017;

    public static final int refresh_lay = 2131232018;

    public static final int refund_status = 2131232019;

    /**
     * relatedGoodsImageView1 through relatedGoodsImageView3 hold 2131232020 to 2131232022, so
     * relatedGoodsImageViewn equals 2131232019 + n. 2131232019 itself belongs to refund_status.
     */
    public static final int relatedGoodsImageView1 = 2131232020;

    public static final int relatedGoodsImageView2 = 2131232021;

    public static final int relatedGoodsImageView3 = 2131232022;

    public static final int release = 2131232023;

    public static final int releaseTextView = 2131232024;

    public static final int release_log = 2131232025;

    public static final int reload = 2131232026;

    public static final int remarkEditText = 2131232027;

    public static final int removeImageView = 2131232028;

    public static final int replay = 2131232029;

    public static final int replayLay = 2131232030;

    public static final int replayTextView = 2131232031;

    public static final int request_bad = 2131232032;

    public static final int reserveTipLayout = 2131232033;

    public static final int reserveTipTextView = 2131232034;

    public static final int resetTextView = 2131232035;

    public static final int restart = 2131232036;

    public static final int result_content = 2131232037;

    public static final int retry_text_view = 2131232038;

    public static final int reverse = 2131232039;

    public static final int right = 2131232040;

    /**
     * right2Button (2131232041) sorts before rightButton (2131232043) because the digit 2 ranks
     * below uppercase B. right2ButtonNoticeHolderView sits between them at 2131232042.
     */
    public static final int right2Button = 2131232041;

    public static final int right2ButtonNoticeHolderView = 2131232042;

    public static final int rightButton = 2131232043;

    public static final int rightButtonNoticeHolderView = 2131232044;

    public static final int rightDotNoticeHolderView = 2131232045;

    public static final int rightDrawerRecyclerView = 2131232046;

    public static final int rightHolderView = 2131232047;

    public static final int rightLevelTextView = 2131232048;

    public static final int rightProgressView = 2131232049;

    public static final int rightTextView = 2131232050;

    public static final int right_arrow = 2131232051;

    public static final int right_icon = 2131232052;

    /**
     * right_image is 2131232053 and right_image2 through right_image4 hold 2131232054 to
     * 2131232056, with no right_image1. This mirrors left_image exactly, 441 values higher.
     */
    public static final int right_image = 2131232053;

    public static final int right_image2 = 2131232054;

    public static final int right_image3 = 2131232055;

    public static final int right_image4 = 2131232056;

    public static final int right_lay = 2131232057;

    public static final int right_left = 2131232058;

    public static final int right_side = 2131232059;

    public static final int right_text = 2131232060;

    public static final int right_title = 2131232061;

    public static final int right_view = 2131232062;

    public static final int ring = 2131232063;

    public static final int rl_request_bad = 2131232064;

    public static final int rl_title_lay = 2131232065;

    public static final int rootBackground = 2131232066;

    /**
     * rootView (2131232067) and root_view (2131232070) are three apart, with root_cv and
     * root_layout between them.
     */
    public static final int rootView = 2131232067;

    public static final int root_cv = 2131232068;

    public static final int root_layout = 2131232069;

    public static final int root_view = 2131232070;

    public static final int round = 2131232071;

    public static final int roundLayout = 2131232072;

    public static final int rounded_layout = 2131232073;

    public static final int rtv_msg_tip = 2131232074;

    public static final int runningTransitions = 2131232075;

    public static final int saleLayout = 2131232076;

    public static final int saleTextView = 2131232077;

    public static final int salesPortView = 2131232078;

    public static final int salesSoftTextView = 2131232079;

    public static final int save_image_matrix = 2131232080;

    public static final int save_non_transition_alpha = 2131232081;

    public static final int save_pic = 2131232082;

    public static final int save_scale_type = 2131232083;

    public static final int scene_layoutid_cache = 2131232084;

    public static final int screen = 2131232085;

    public static final int scroll = 2131232086;

    public static final int scrollIndicatorDown = 2131232087;

    public static final int scrollIndicatorUp = 2131232088;

    public static final int scrollLayout = 2131232089;

    public static final int scrollView = 2131232090;

    public static final int scroll_more = 2131232091;

    public static final int scrollable = 2131232092;

    public static final int search = 2131232093;

    public static final int searchEditText = 2131232094;

    public static final int searchImageView = 2131232095;

    public static final int searchLayout = 2131232096;

    public static final int searchLineView = 2131232097;

    public static final int searchTipLayout = 2131232098;

    public static final int searchTipTextView = 2131232099;

    public static final int search_back = 2131232100;

    public static final int search_badge = 2131232101;

    public static final int search_bar = 2131232102;

    public static final int search_button = 2131232103;

    public static final int search_cancel = 2131232104;

    public static final int search_cart_image_view = 2131232105;

    public static final int search_cart_text_view = 2131232106;

    public static final int search_close_btn = 2131232107;

    public static final int search_edit = 2131232108;

    public static final int search_edit_frame = 2131232109;

    public static final int search_frame_lay = 2131232110;

    public static final int search_go_btn = 2131232111;

    /**
     * search_histroy_frame holds 2131232112; references must use this exact spelling to get this
     * value.
     */
    public static final int search_histroy_frame = 2131232112;

    public static final int search_input_layout = 2131232113;

    public static final int search_key_text = 2131232114;

    public static final int search_keyclear = 2131232115;

    public static final int search_last_layout = 2131232116;

    public static final int search_line_view = 2131232117;

    public static final int search_mag_icon = 2131232118;

    public static final int search_mine_image_view = 2131232119;

    public static final int search_navibar_view = 2131232120;

    public static final int search_plate = 2131232121;

    public static final int search_src_text = 2131232122;

    public static final int search_title = 2131232123;

    public static final int search_voice_btn = 2131232124;

    /**
     * secondGoodsImageView (2131232125) is unrelated by offset to firstGoodsImageView (2131231274)
     * and thirdGoodsImageView (2131232365). The three names sort by their first words and land far
     * apart.
     */
    public static final int secondGoodsImageView = 2131232125;

    public static final int secondSymbolTextView = 2131232126;

    public static final int secondTextView = 2131232127;

    public static final int seeGoodsLinearLayout = 2131232128;

    public static final int seeMoreTextView = 2131232129;

    public static final int seeMoreTextView1 = 2131232130;

    public static final int selectImageView = 2131232131;

    public static final int select_dialog_listview = 2131232132;

    public static final int selected = 2131232133;

    public static final int selectedImageView = 2131232134;

    /**
     * selectedImageView is 2131232134, and selectedImageView1 through selectedImageView8 hold
     * 2131232135 to 2131232142. So selectedImageViewn equals selectedImageView + n for n from 1 to
     * 8.
     */
    public static final int selectedImageView1 = 2131232135;

    public static final int selectedImageView2 = 2131232136;

    public static final int selectedImageView3 = 2131232137;

    public static final int selectedImageView4 = 2131232138;

    public static final int selectedImageView5 = 2131232139;

    public static final int selectedImageView6 = 2131232140;

    public static final int selectedImageView7 = 2131232141;

    public static final int selectedImageView8 = 2131232142;

    public static final int selectedRecyclerView = 2131232143;

    public static final int selectedTextView = 2131232144;

    /**
     * selectedTextView1 through selectedTextView8 hold 2131232145 to 2131232152. Each is 10 above
     * the selectedImageView of the same index, because selectedRecyclerView and selectedTextView
     * sit between the two series; for example 2131232148 - 2131232138 = 10 for index 4.
     */
    public static final int selectedTextView1 = 2131232145;

    public static final int selectedTextView2 = 2131232146;

    public static final int selectedTextView3 = 2131232147;

    public static final int selectedTextView4 = 2131232148;

    public static final int selectedTextView5 = 2131232149;

    public static final int selectedTextView6 = 2131232150;

    public static final int selectedTextView7 = 2131232151;

    public static final int selectedTextView8 = 2131232152;

    public static final int selected_content = 2131232153;

    public static final int selected_image = 2131232154;

    public static final int selected_image_view = 2131232155;

    public static final int selected_layout = 2131232156;

    public static final int selected_layout_divider = 2131232157;

    public static final int sellTipBaseLine = 2131232158;

    public static final int send = 2131232159;

    public static final int sendTextView = 2131232160;

    public static final int send_content = 2131232161;

    public static final int send_count = 2131232162;

    public static final int send_image = 2131232163;

    public static final int sequential = 2131232164;

    public static final int seriesNameSwitcher = 2131232165;

    public static final int seriesNameTextView = 2131232166;

    public static final int server = 2131232167;

    public static final int server_lay = 2131232168;

    public static final int server_notice = 2131232169;

    public static final int serviceChargeLine = 2131232170;

    public static final int serviceChargePriceTextView = 2131232171;

    public static final int serviceChargeTextView = 2131232172;

    public static final int service_layout = 2131232173;

    public static final int service_view = 2131232174;

    public static final int settingLayout = 2131232175;

    public static final int setting_account = 2131232176;

    public static final int setting_address = 2131232177;

    public static final int setting_feedback = 2131232178;

    public static final int setting_personal_info = 2131232179;

    public static final int setting_privacy = 2131232180;

    public static final int setting_push = 2131232181;

    public static final int shadowBackgroundView = 2131232182;

    public static final int shadowImg = 2131232183;

    public static final int shadowLayout = 2131232184;

    public static final int shadowView = 2131232185;

    public static final int share = 2131232186;

    public static final int shareArrowImageView = 2131232187;

    public static final int shareDesTextView = 2131232188;

    public static final int shareImageView = 2131232189;

    public static final int shareLayout = 2131232190;

    public static final int shareMoment = 2131232191;

    public static final int shareQrTextView = 2131232192;

    public static final int shareSave = 2131232193;

    public static final int shareTitle = 2131232194;

    public static final int shareTitleTextView = 2131232195;

    public static final int shareWeibo = 2131232196;

    public static final int shareWeixin = 2131232197;

    public static final int share_content = 2131232198;

    public static final int share_copy_link = 2131232199;

    public static final int share_cutting_line_1 = 2131232200;

    public static final int share_cutting_line_2 = 2131232201;

    public static final int share_fans = 2131232202;

    public static final int share_flag = 2131232203;

    public static final int share_generate_post = 2131232204;

    public static final int share_image = 2131232205;

    public static final int share_layout = 2131232206;

    public static final int share_order = 2131232207;

    public static final int share_sale = 2131232208;

    public static final int share_save_card = 2131232209;

    public static final int share_tips = 2131232210;

    public static final int share_weibo = 2131232211;

    public static final int share_weixin = 2131232212;

    public static final int share_wxsession = 2131232213;

    public static final int shipping = 2131232214;

    public static final int shippingLayout = 2131232215;

    public static final int shippingTopLine = 2131232216;

    public static final int shipping_group = 2131232217;

    public static final int shipping_name = 2131232218;

    public static final int shopCouponLayout = 2131232219;

    public static final int shop_image = 2131232220;

    public static final int shoppingPriceTv = 2131232221;

    public static final int shortcut = 2131232222;

    public static final int showCustom = 2131232223;

    public static final int showHome = 2131232224;

    public static final int showTitle = 2131232225;

    public static final int show_text_lay = 2131232226;

    public static final int sine = 2131232227;

    public static final int single = 2131232228;

    public static final int sizeTextView = 2131232229;

    public static final int skipTextView = 2131232230;

    public static final int skuFutureName = 2131232231;

    public static final int skuFutureTime = 2131232232;

    public static final int slideContainerLayout = 2131232233;

    public static final int slideTv = 2131232234;

    public static final int smallLabel = 2131232235;

    public static final int smallTextContentLayout = 2131232236;

    public static final int small_close = 2131232237;

    public static final int snackbar_action = 2131232238;

    public static final int snackbar_text = 2131232239;

    public static final int snap = 2131232240;

    public static final int snapMargins = 2131232241;

    public static final int space1 = 2131232242;

    public static final int space2 = 2131232243;

    public static final int spaceView = 2131232244;

    public static final int spacer = 2131232245;

    public static final int split_action_bar = 2131232246;

    public static final int spread = 2131232247;

    public static final int spread_inside = 2131232248;

    public static final int src_atop = 2131232249;

    public static final int src_in = 2131232250;

    public static final int src_over = 2131232251;

    public static final int standard = 2131232252;

    public static final int start = 2131232253;

    public static final int startButtonTextView = 2131232254;

    public static final int startPriceTv = 2131232255;

    public static final int start_img = 2131232256;

    public static final int start_view = 2131232257;

    public static final int statusBarBottomPlaceHolder = 2131232258;

    public static final int status_bar_latest_event_content = 2131232259;

    public static final int statusbarutil_fake_status_bar_view = 2131232260;

    public static final int statusbarutil_translucent_view = 2131232261;

    public static final int stickyBgView = 2131232262;

    public static final int sticky_layout_indicator = 2131232263;

    public static final int sticky_layout_inner_scrollview = 2131232264;

    public static final int sticky_layout_top_view = 2131232265;

    public static final int sticky_layout_viewpager = 2131232266;

    public static final int sticky_nav_layout = 2131232267;

    public static final int stop = 2131232268;

    public static final int stopButtonLayout = 2131232269;

    public static final int storyLayout = 2131232270;

    public static final int stretch = 2131232271;

    public static final int styleLayout = 2131232272;

    public static final int styleTextView = 2131232273;

    public static final int subName = 2131232274;

    public static final int subNameTextView = 2131232275;

    public static final int subTitle = 2131232276;

    public static final int subTitleTextView = 2131232277;

    public static final int subject_count = 2131232278;

    public static final int subject_img = 2131232279;

    public static final int subject_sub_title = 2131232280;

    public static final int subject_title = 2131232281;

    public static final int submenuarrow = 2131232282;

    public static final int submit_area = 2131232283;

    public static final int subtitle_text_view = 2131232284;

    public static final int success_content = 2131232285;

    public static final int success_go_on_buy_lay = 2131232286;

    public static final int success_go_to_order_lay = 2131232287;

    public static final int success_right_button = 2131232288;

    public static final int suggestEditText = 2131232289;

    public static final int suggestLinearLayout = 2131232290;

    public static final int suggestTextView = 2131232291;

    public static final int suitImageView = 2131232292;

    public static final int suitLayout = 2131232293;

    public static final int suitTextView = 2131232294;

    public static final int suitTipTextView = 2131232295;

    public static final int support_phone = 2131232296;

    public static final int support_time = 2131232297;

    public static final int surface_container = 2131232298;

    public static final int swipe_content = 2131232299;

    public static final int swipe_left = 2131232300;

    public static final int swipe_right = 2131232301;

    public static final int switchView = 2131232302;

    public static final int system_setting_lay = 2131232303;

    /**
     * tabLayout (2131232304), tab_layout (2131232310) and tablayout (2131232323) are three
     * distinct constants. The uppercase, underscore and lowercase forms sort in that order.
     */
    public static final int tabLayout = 2131232304;

    public static final int tabMode = 2131232305;

    public static final int tabWrap = 2131232306;

    /**
     * tab_lay_first, tab_lay_second and tab_lay_third hold 2131232307 to 2131232309. The words
     * first, second and third happen to sort in that order, and tab_line_ and tab_name_ groups
     * repeat the pattern at 2131232312 and 2131232315.
     */
    public static final int tab_lay_first = 2131232307;

    public static final int tab_lay_second = 2131232308;

    public static final int tab_lay_third = 2131232309;

    public static final int tab_layout = 2131232310;

    public static final int tab_layout_top_line = 2131232311;

    public static final int tab_line_first = 2131232312;

    public static final int tab_line_second = 2131232313;

    public static final int tab_line_third = 2131232314;

    public static final int tab_name_first = 2131232315;

    public static final int tab_name_second = 2131232316;

    public static final int tab_name_third = 2131232317;

    /**
     * tab_view_0 through tab_view_4 hold 2131232318 to 2131232322, so tab_view_n equals 2131232318
     * + n for n from 0 to 4.
     */
    public static final int tab_view_0 = 2131232318;

    public static final int tab_view_1 = 2131232319;

    public static final int tab_view_2 = 2131232320;

    public static final int tab_view_3 = 2131232321;

    public static final int tab_view_4 = 2131232322;

    public static final int tablayout = 2131232323;

    public static final int tagFlowLayout = 2131232324;

    public static final int tag_transition_group = 2131232325;

    public static final int tag_unhandled_key_event_manager = 2131232326;

    public static final int tag_unhandled_key_listeners = 2131232327;

    public static final int talentCountTextView = 2131232328;

    public static final int talentNameTextView = 2131232329;

    public static final int talentTitleTextView = 2131232330;

    public static final int talent_avatar = 2131232331;

    public static final int talent_background_image = 2131232332;

    public static final int talent_basic = 2131232333;

    public static final int talent_flag = 2131232334;

    public static final int talent_follow = 2131232335;

    public static final int talent_height = 2131232336;

    public static final int talent_identify = 2131232337;

    public static final int talent_info_lay = 2131232338;

    public static final int talent_jobs = 2131232339;

    public static final int talent_look_image = 2131232340;

    public static final int talent_look_title = 2131232341;

    public static final int talent_name = 2131232342;

    public static final int talent_weight = 2131232343;

    public static final int taoCodeTextView = 2131232344;

    public static final int tao_code_image = 2131232345;

    public static final int tao_code_text = 2131232346;

    /**
     * text (2131232347) and text2 (2131232348) are adjacent. The digit 2 ranks below uppercase B,
     * so text2 comes before textBgLayout.
     */
    public static final int text = 2131232347;

    public static final int text2 = 2131232348;

    public static final int textBgLayout = 2131232349;

    public static final int textContentLayout = 2131232350;

    public static final int textCountTextView = 2131232351;

    public static final int textImageView = 2131232352;

    public static final int textLayout = 2131232353;

    public static final int textSpacerNoButtons = 2131232354;

    public static final int textSpacerNoTitle = 2131232355;

    public static final int textStart = 2131232356;

    public static final int textTextView = 2131232357;

    public static final int textView = 2131232358;

    public static final int textWatcher = 2131232359;

    public static final int text_input_password_toggle = 2131232360;

    public static final int text_view = 2131232361;

    public static final int textinput_counter = 2131232362;

    public static final int textinput_error = 2131232363;

    public static final int textinput_helper_text = 2131232364;

    public static final int thirdGoodsImageView = 2131232365;

    public static final int thirdLoginNameLayout = 2131232366;

    public static final int thirdSupplierTextView = 2131232367;

    public static final int thumb = 2131232368;

    public static final int thumbImageView = 2131232369;

    public static final int time = 2131232370;

    public static final int timeIcon = 2131232371;

    public static final int timeRightTextView = 2131232372;

    public static final int timeTextView = 2131232373;

    public static final int timeTextView2 = 2131232374;

    public static final int timeTopLine = 2131232375;

    public static final int timeTv = 2131232376;

    public static final int timeView = 2131232377;

    public static final int timelimit_discount_tip_text_view = 2131232378;

    public static final int tinderStackLayout = 2131232379;

    public static final int tipImg = 2131232380;

    public static final int tipLayout = 2131232381;

    public static final int tipTextView = 2131232382;

    public static final int tip_text_view = 2131232383;

    /**
     * title holds 2131232384, at position 1664. Many longer title names follow, including
     * titleTextView, titleTv, title_text and title_txt, each with its own value.
     */
    public static final int title = 2131232384;

    public static final int titleBarView = 2131232385;

    public static final int titleBgView = 2131232386;

    public static final int titleCoverView = 2131232387;

    public static final int titleDividerNoCustom = 2131232388;

    public static final int titleEditText = 2131232389;

    public static final int titleImageView = 2131232390;

    public static final int titleLayout = 2131232391;

    public static final int titleLeftLineView = 2131232392;

    public static final int titleLineView = 2131232393;

    public static final int titleMarginView = 2131232394;

    public static final int titlePaddingView = 2131232395;

    public static final int titleRightLineView = 2131232396;

    public static final int titleShadowTextView = 2131232397;

    public static final int titleShapeView = 2131232398;

    public static final int titleTextView = 2131232399;

    public static final int titleTv = 2131232400;

    public static final int titleView = 2131232401;

    public static final int titleWrapLayout = 2131232402;

    public static final int title_bg = 2131232403;

    public static final int title_flag = 2131232404;

    public static final int title_more = 2131232405;

    public static final int title_right_arrow = 2131232406;

    public static final int title_template = 2131232407;

    public static final int title_text = 2131232408;

    public static final int title_text_view = 2131232409;

    public static final int title_txt = 2131232410;

    /**
     * tl_br (2131232411) and tr_bl (2131232455) are 44 apart; names beginning with to and tr fall
     * between them.
     */
    public static final int tl_br = 2131232411;

    public static final int toBindBankTextView = 2131232412;

    public static final int toBindLayout = 2131232413;

    public static final int toPayTextView = 2131232414;

    public static final int toast_text = 2131232415;

    public static final int together = 2131232416;

    public static final int top = 2131232417;

    public static final int topBackground = 2131232418;

    public static final int topBgView = 2131232419;

    public static final int topLayout = 2131232420;

    public static final int topLineView = 2131232421;

    public static final int topMarginView = 2131232422;

    public static final int topPanel = 2131232423;

    public static final int topShadow = 2131232424;

    public static final int top_banner = 2131232425;

    public static final int top_bottom = 2131232426;

    public static final int top_image = 2131232427;

    public static final int top_lay = 2131232428;

    public static final int topicBgView = 2131232429;

    /**
     * topicImageView1 through topicImageView3 hold 2131232430 to 2131232432, so topicImageViewn
     * equals 2131232429 + n. 2131232429 belongs to topicBgView.
     */
    public static final int topicImageView1 = 2131232430;

    public static final int topicImageView2 = 2131232431;

    public static final int topicImageView3 = 2131232432;

    public static final int topicLayout = 2131232433;

    public static final int topicLineView = 2131232434;

    public static final int topicNameHintTextView = 2131232435;

    public static final int topicNameLayout = 2131232436;

    public static final int topicNameLine = 2131232437;

    public static final int topicNameRightTextView = 2131232438;

    public static final int topicNameTextView = 2131232439;

    public static final int topicNameTipImageView = 2131232440;

    public static final int topicTipImageView = 2131232441;

    public static final int topicTipLayout = 2131232442;

    public static final int total = 2131232443;

    public static final int totalBottomMargin = 2131232444;

    public static final int totalCommissionLayout = 2131232445;

    public static final int totalCommissionTextView = 2131232446;

    public static final int totalLabelTextView = 2131232447;

    public static final int totalPriceLayout = 2131232448;

    public static final int totalPriceTextView = 2131232449;

    public static final int total_price = 2131232450;

    public static final int total_price_text_view = 2131232451;

    public static final int touch_outside = 2131232452;

    public static final int townsSpinner = 2131232453;

    public static final int townsTextView = 2131232454;

    public static final int tr_bl = 2131232455;

    public static final int transitionAlpha = 2131232456;

    public static final int transitionName = 2131232457;

    /**
     * transitionPosition (2131232458) and transition_position (2131232462) are four apart.
     * transitionTransform (2131232459) and transition_transform (2131232464) are five apart. The
     * camel-case transition names come before the underscore ones.
     */
    public static final int transitionPosition = 2131232458;

    public static final int transitionTransform = 2131232459;

    /**
     * transition_current_scene (2131232460) is distinct from current_scene (2131231134). Likewise
     * transition_scene_layoutid_cache (2131232463) is distinct from scene_layoutid_cache
     * (2131232084).
     */
    public static final int transition_current_scene = 2131232460;

    public static final int transition_layout_save = 2131232461;

    public static final int transition_position = 2131232462;

    public static final int transition_scene_layoutid_cache = 2131232463;

    public static final int transition_transform = 2131232464;

    public static final int transparent = 2131232465;

    public static final int triangleImg = 2131232466;

    public static final int tvContent = 2131232467;

    public static final int tvReceiveStatus = 2131232468;

    public static final int tvShippingId = 2131232469;

    public static final int tvShippingName = 2131232470;

    public static final int tvStatus = 2131232471;

    public static final int tv_city = 2131232472;

    public static final int tv_comment = 2131232473;

    public static final int tv_content = 2131232474;

    public static final int tv_count = 2131232475;

    public static final int tv_current = 2131232476;

    public static final int tv_date = 2131232477;

    public static final int tv_duration = 2131232478;

    public static final int tv_favor = 2131232479;

    public static final int tv_goods_type = 2131232480;

    public static final int tv_introduce = 2131232481;

    public static final int tv_job = 2131232482;

    public static final int tv_name = 2131232483;

    public static final int tv_point = 2131232484;

    public static final int tv_point_expire = 2131232485;

    public static final int tv_point_status = 2131232486;

    public static final int tv_point_title = 2131232487;

    public static final int tv_point_value = 2131232488;

    public static final int tv_tab_title = 2131232489;

    public static final int tv_title = 2131232490;

    public static final int tv_unfold = 2131232491;

    public static final int tv_vip_level = 2131232492;

    public static final int txt_default_address = 2131232493;

    public static final int typeName = 2131232494;

    public static final int typeTextView = 2131232495;

    public static final int unbindImageView = 2131232496;

    public static final int unfoldImageView = 2131232497;

    public static final int unfoldTextView = 2131232498;

    public static final int uniform = 2131232499;

    public static final int unitLayout = 2131232500;

    public static final int unlabeled = 2131232501;

    public static final int up = 2131232502;

    public static final int updateImageView = 2131232503;

    public static final int updateLayout = 2131232504;

    public static final int updateTextView = 2131232505;

    public static final int update_btn = 2131232506;

    public static final int use = 2131232507;

    public static final int useLogo = 2131232508;

    public static final int userInfoLayout = 2131232509;

    public static final int userNameLayout = 2131232510;

    public static final int userNameTextView = 2131232511;

    public static final int userNameTv = 2131232512;

    public static final int user_avatar = 2131232513;

    public static final int user_info_layout = 2131232514;

    public static final int user_name = 2131232515;

    public static final int user_name_text_view = 2131232516;

    public static final int user_name_txt = 2131232517;

    public static final int v_bottom_bg = 2131232518;

    public static final int v_holder = 2131232519;

    public static final int v_line = 2131232520;

    public static final int validTextView = 2131232521;

    public static final int verify_content = 2131232522;

    public static final int verify_count = 2131232523;

    public static final int verify_group = 2131232524;

    public static final int verify_image = 2131232525;

    public static final int verify_layout = 2131232526;

    public static final int verify_top_line = 2131232527;

    public static final int version_detail_txt = 2131232528;

    public static final int version_title_txt = 2131232529;

    public static final int vertical = 2131232530;

    public static final int videoClickContainer = 2131232531;

    public static final int videoContainer = 2131232532;

    public static final int videoFlag = 2131232533;

    public static final int videoFlagImage = 2131232534;

    public static final int videoIconImageView = 2131232535;

    public static final int videoLayout = 2131232536;

    public static final int videoPlayerRootLayout = 2131232537;

    public static final int video_cover_image_view = 2131232538;

    public static final int video_item_player = 2131232539;

    public static final int video_mute = 2131232540;

    public static final int video_surplus_time = 2131232541;

    public static final int video_view = 2131232542;

    public static final int view = 2131232543;

    public static final int view2 = 2131232544;

    public static final int viewLine = 2131232545;

    /**
     * viewPager (2131232546), view_pager (2131232548) and viewpager (2131232549) are three
     * distinct constants. view_offset_helper sits between the first two.
     */
    public static final int viewPager = 2131232546;

    public static final int view_offset_helper = 2131232547;

    public static final int view_pager = 2131232548;

    public static final int viewpager = 2131232549;

    public static final int violationLayout = 2131232550;

    public static final int vipCardContentLayout = 2131232551;

    public static final int vipCardPrivilegeNumber = 2131232552;

    public static final int vipCardTitle = 2131232553;

    public static final int vipDiscountTextView = 2131232554;

    public static final int vipGift = 2131232555;

    public static final int vipGiftGroup = 2131232556;

    public static final int vipGiftName = 2131232557;

    public static final int vipGiftValue = 2131232558;

    public static final int vipGuard = 2131232559;

    public static final int vipGuardGroup = 2131232560;

    public static final int vipGuardName = 2131232561;

    public static final int vipGuardValue = 2131232562;

    public static final int vipIconImageView = 2131232563;

    public static final int vipInfoLayout = 2131232564;

    public static final int vipLabelTextView = 2131232565;

    public static final int vipLayout = 2131232566;

    public static final int vipNumberTextView = 2131232567;

    public static final int vipPrivilege = 2131232568;

    public static final int vipPrivilegeGroup = 2131232569;

    public static final int vipPrivilegeName = 2131232570;

    public static final int vipPrivilegeValue = 2131232571;

    public static final int vipProgressTextView = 2131232572;

    public static final int vipService = 2131232573;

    public static final int vipServiceGroup = 2131232574;

    public static final int vipServiceName = 2131232575;

    public static final int vipServiceValue = 2131232576;

    public static final int vipTopLayout = 2131232577;

    public static final int vip_banner = 2131232578;

    public static final int vip_discount_info = 2131232579;

    public static final int vip_navibar = 2131232580;

    public static final int vip_rules = 2131232581;

    /**
     * visible (2131232582) is far from gone (2131231349) and invisible (2131231569). A switch can
     * list all three as case labels, since compile-time constants are allowed there and the values
     * differ.
     */
    public static final int visible = 2131232582;

    public static final int volumeImageView = 2131232583;

    public static final int volume_progressbar = 2131232584;

    public static final int voteTextView = 2131232585;

    public static final int waitBackTextView = 2131232586;

    public static final int wait_back_text = 2131232587;

    public static final int waiting_go_to_order_lay = 2131232588;

    public static final int weChat = 2131232589;

    public static final int weChatLoginImageView = 2131232590;

    public static final int web_view = 2131232591;

    public static final int webview_blank = 2131232592;

    public static final int weight_layout = 2131232593;

    public static final int weight_txt = 2131232594;

    public static final int weixin_content = 2131232595;

    public static final int weixin_image = 2131232596;

    public static final int wheelLayout = 2131232597;

    public static final int wheelView = 2131232598;

    public static final int white = 2131232599;

    public static final int whiteBgView = 2131232600;

    public static final int willInvalidTextView = 2131232601;

    public static final int withText = 2131232602;

    /**
     * wrap (2131232603) and wrap_content (2131232604) are adjacent because wrap is a prefix of the
     * longer name.
     */
    public static final int wrap = 2131232603;

    public static final int wrap_content = 2131232604;

    public static final int yearTextView = 2131232605;

    public static final int yearWheelView = 2131232606;

    /**
     * zoomable_image (2131232607) is the second-to-last field. Its position is 1887.
     */
    public static final int zoomable_image = 2131232607;

    /**
     * This is the last and largest value, 2131230720 + 1888, leaving 16251039 below the maximum
     * int of 2147483647. Any two fields differ by at most 1888, so subtracting one value from
     * another can never overflow an int.
     */
    public static final int zoomable_index = 2131232608;
}
