package testing

/**
 * Switches of the test screen (OnlyForTestActivity). Each is kept in SimpleCache under its name,
 * with the time it was set.
 */
enum class TestFlag {
    MODIFY_USER_ID,
    MODIFY_USE_HTTP,
    UPLOAD_USE_ONLINE
}
