package home

/**
 * The pages of the home screen that other screens switch to: HomeActivity takes the ordinal as
 * its "targetIndex" extra (with "isSwitchTab" true).
 */
enum class HomeTab {
    QUALITY_COURSE,
    LEARN,
    MALL,
    MY
}
