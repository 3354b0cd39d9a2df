/*
 * Callback contract reporting which MineToolType a response corresponds to.
 */
package app.listener

import entity.MineToolType

interface ResponseListener {
    fun onResponse(type: MineToolType)
}
