/*
 * Declares an empty singleton object with no members or state.
 */
package com.zenvetia.dailystudy.usercenter.launching

object LaunchingHolder {
}
