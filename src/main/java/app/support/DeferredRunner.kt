package app.support

// Holds a task to run later; the runner clears it once it has run.
class DeferredRunner(var pendingTask: Runnable? = null)
