package app.model

/**
 * 用于传递数字参数
 */
class IntValue(var value: Int = 1) : BaseEvent()
