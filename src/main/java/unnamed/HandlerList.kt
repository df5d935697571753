package unnamed

class HandlerList : HandlerListHead(), IncompleteJobState {

    override fun a(): Boolean = true

    override fun b(): HandlerList = this

    /**
     * Renders as List{state}[a, b], walking from e() until back at this node and listing only
     * JobHandlerNode nodes.
     */
    fun a(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        var node = e() as HandlerNode
        while (node != this@HandlerList) {
            if (node is JobHandlerNode) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.f()
        }
        append("]")
    }

    override fun toString(): String = a("Active")
}
