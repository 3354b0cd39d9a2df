/*
 * Collects a url and title through chainable setters, each with a second name that does the same,
 * and routes to /app/ZenvetiaWebActivity through ARouter.
 */
package web

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a page in the app's web screen (ZenvetiaWebActivity, "url" and "title" extras).
 */
class WebPageBuilder {

    private var url: String? = null
    private var title: String? = null

    fun url(url: String?): WebPageBuilder {
        this.url = url
        return this
    }

    fun setUrl(url: String?): WebPageBuilder = url(url)

    fun title(title: String?): WebPageBuilder {
        this.title = title
        return this
    }

    fun setTitle(title: String?): WebPageBuilder = title(title)

    /**
     * Null fields go through as null extras; the builder keeps its values, so open can run again.
     */
    fun open() {
        ARouter.getInstance().build("/app/ZenvetiaWebActivity")
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    fun navigate() = open()

    fun start() = open()

    fun build() = open()

    fun launch() = open()
}
