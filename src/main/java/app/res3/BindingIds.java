package app.res3;

/**
 * Data-binding variable ids (the app's BR). 0 is _all, the id that means "every property changed";
 * 1-17 follow the names DataBinderMapperImpl.InnerBrLookup lists, the rest follow in name order.
 */
public final class BindingIds {
    public static final int _all = 0;

    /**
     * The same id as _all, under the name the LiveData change handlers compare with.
     */
    public static final int all = _all;

    public static final int attr = 1;

    public static final int coupon = 2;

    public static final int course = 3;

    public static final int deposit = 4;

    public static final int good = 5;

    public static final int link = 6;

    public static final int linkViewModel = 7;

    public static final int note = 8;

    public static final int number = 9;

    public static final int order = 10;

    public static final int pageModel = 11;

    public static final int product = 12;

    public static final int schedule = 13;

    public static final int settingViewModel = 14;

    public static final int sign = 15;

    public static final int sku = 16;

    public static final int viewModel = 17;

    public static final int dataLabel = 18;

    public static final int dataValue = 19;

    public static final int entity = 20;

    public static final int giftCourse = 21;

    public static final int goodData = 22;

    public static final int isLinked = 23;

    public static final int item = 24;

    public static final int liveStatus = 25;

    public static final int pushLiveLinkViewModel = 26;

    public static final int pushLiveSettingViewModel = 27;

    public static final int scheduleData = 28;

    public static final int selectedSku = 29;

    public static final int skuDataObject = 30;

    public static final int teacherInfo = 31;

    public static final int teacherViewModel = 32;

    public static final int type = 33;

    public static final int user = 34;

    public static final int vm = 35;
}
