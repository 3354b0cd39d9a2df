package resource;

/**
 * Data-binding variable ids read by the push-live include bindings. The numbers are those of
 * app.res3.BindingIds, the app's one BR.
 */
public final class BR {
    public static final int _all = 0;

    public static final int pushLiveLinkViewModel = 26;

    public static final int pushLiveSettingViewModel = 27;

    public static final int teacherViewModel = 32;
}
