package config

/**
 * The backend the app talks to: the release hosts, or the host the backend host setting names.
 */
enum class EnvType {
    TEST,
    RELEASE
}
