package com.zenvetia.calligraphy.base

/**
 * Marks a class that is read from or written to JSON by name, so its members keep their names.
 */
interface IKeepEntity
