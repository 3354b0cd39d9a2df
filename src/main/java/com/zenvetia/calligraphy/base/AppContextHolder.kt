package com.zenvetia.calligraphy.base

import android.app.Application
import android.content.Context

/**
 * The running Application, set once by the Application's onCreate and read from anywhere.
 */
object AppContextHolder {
    private lateinit var holder: Application

    @JvmStatic
    fun init(application: Application) {
        holder = application
    }

    @get:JvmName("app")
    val app: Application get() = holder

    @get:JvmName("application")
    val application: Application get() = holder

    @JvmStatic
    fun getApp(): Application = holder

    @JvmStatic
    fun getApplication(): Application = holder

    @JvmStatic
    fun getContext(): Context = holder
}
