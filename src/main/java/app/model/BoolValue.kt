package app.model

/**
 * 用于传递布尔参数
 */
class BoolValue(var enabled: Boolean) : BaseEvent()
