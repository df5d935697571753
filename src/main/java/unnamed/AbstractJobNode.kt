package unnamed

internal abstract class AbstractJobNode<J : Job> // Invoked by sub-classes only
    (@JvmField val job: J) : RemovableNode(), Disposable, IncompleteState {
    override val isActive: Boolean
        get() = true
    override val list: NodeList?
        get() = null

    override fun dispose() {
        val jobSupport = job as JobSupport
        // Either swap this node out of the job's state or unlink it from the job's node list
        while (true) {
            val state = jobSupport.state
            if (state !is AbstractJobNode<*>) {
                if (state is IncompleteState && state.list != null) {
                    remove()
                }
                return
            }
            if (state !== this) return
            if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, EMPTY_ACTIVE_STATE)) return
        }
    }
}
