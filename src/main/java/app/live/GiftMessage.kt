/*
 * Holds one banner entry: a nickname, a numeric action type (1 and 2 pick a style in
 * GiftBannerManager) and the action text, with value equality over all three fields.
 */
package app.live

/**
 * 横幅中显示的一条消息
 */
class GiftMessage(
        var nikeName: String,
        var actionType: Int,
        var actionName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftMessage) return false
        if (nikeName != other.nikeName) return false
        if (actionType != other.actionType) return false
        return actionName == other.actionName
    }

    override fun hashCode(): Int {
        // Mixes the fields with a multiplier of 31 to match equals; since the fields are var,
        // changing one also changes the hash of a stored key.
        var result = nikeName.hashCode()
        result = 31 * result + actionType
        result = 31 * result + actionName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivityInfoEntity(nikeName=$nikeName, actionType=$actionType, actionName=$actionName)"
    }
}
