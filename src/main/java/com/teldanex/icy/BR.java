package com.teldanex.icy;

/**
 * Variable and property ids of the app's layouts (the class the data binding compiler generates).
 * The numbers are the ones the binding classes in app.databinding test for in setVariable and
 * onFieldChange. Every layout's main variable is 37, whatever name a caller gives it; the other
 * ids follow the binding that shows the property (e.g. collectCount is 21, commentCount 29 in
 * app.core.AppDataBinderMapper's id table).
 */
public class BR {
    /** Every property of an observable changed. */
    public static final int _all = 0;

    // LottieStatusBinding (lottie_item): text 9, size 39, text colour 26, label 44, animation 24,
    // arrow icon 45, background colour 17.
    public static final int title = 9;
    public static final int width = 39;
    public static final int color = 26;
    public static final int arrow = 44;
    public static final int clocked = 24;
    public static final int clockBg = 45;
    public static final int subTextColor = 17;

    // collect icon of DiscussionItemBinding
    public static final int disUnderline = 11;
    public static final int disTime = 43;

    // collect count text of the comment and article bindings
    public static final int collect = 21;
    public static final int collectCountText = 21;
    public static final int collectText = 21;
    public static final int commentText = 29;

    // LoginBinding2: button text colour 30, login button enabled 12
    public static final int buttonTextColor = 30;
    public static final int loginEnabled = 12;

    public static final int imageUrl = 25;

    // notified on BargainDetailBinding itself, which no binding listens to
    public static final int statusHint = 48;

    // the main variable of a layout
    public static final int viewModel = 37;
    public static final int vm = 37;
    public static final int dialog = 37;
    public static final int item = 37;
    public static final int itemVM = 37;
    public static final int model = 37;
    public static final int fragment = 37;
}
