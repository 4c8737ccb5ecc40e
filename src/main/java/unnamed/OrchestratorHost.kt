package unnamed

/** The connect activity, as a connector reaches its screens' navigation. */
interface OrchestratorHost {
    fun orchestrator(): SignupOrchestrator?
}
