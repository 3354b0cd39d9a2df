package com.zenvetia.calligraphy.base

/**
 * The view side of a presenter.
 */
interface BaseView
