/*
 * Declares an empty class that has no members and no behavior.
 */
package com.zenvetia.dailystudy.usercenter.launching

class LaunchingUtils {
}
