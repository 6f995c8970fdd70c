package app.model

/**
 * Common base of the EventBus messages.
 */
open class BaseEvent
