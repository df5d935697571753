package unnamed

class NI : DJ(), yI {

    override fun a(): Boolean = true

    override fun b(): NI = this

    /**
     * Renders as List{state}[a, b], walking from e() until back at this node and listing only GI
     * nodes.
     */
    fun a(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        var node = e() as FJ
        while (node != this@NI) {
            if (node is GI) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.f()
        }
        append("]")
    }

    override fun toString(): String = a("Active")
}
