/*
 * Launches the package on success, else installs from the task's file path if set; then removes
 * the package from installingTasks, returning the removed entry.
 */
package unnamed

fun installGameCoroutine(success: Boolean, action: InstallGameAction): Any? {
    if (success) {
        launchApp(action.context, action.packageName)
    } else {
        val filePath = action.task.filePath
        if (filePath != null) {
            action.installer.install(action.otherTask, action.packageName, filePath)
        }
    }
    return action.installer.installingTasks.remove(action.packageName)
}
