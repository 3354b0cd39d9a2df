package app.listener

import model.MineToolType

interface ResponseListener {
    /**
     * Receives the selected tool type.
     */
    fun onResponse(type: MineToolType)
}
