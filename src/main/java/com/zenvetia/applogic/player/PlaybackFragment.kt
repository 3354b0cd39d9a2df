/*
 * Declares a fragment that takes all its behaviour from LivePlayFragment unchanged.
 */
package com.zenvetia.applogic.player

class PlaybackFragment : LivePlayFragment()
