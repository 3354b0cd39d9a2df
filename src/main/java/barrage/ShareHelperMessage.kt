package barrage

/**
 * 一条弹幕：发送者昵称、头像、时间、类型、内容与优先级。
 */
class ShareHelperMessage(
    val nickName: String,
    val avatar: String,
    val time: Long,
    val type: Int,
    val text: CharSequence,
    val priority: Int,
)
