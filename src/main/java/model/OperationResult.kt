package model

/** Whether a command the peer carried out succeeded. */
data class OperationResult(val result: Boolean)
