/*
 * Marks the given report strategy as counting down through its static setter.
 */
package unnamed

fun PageReportCountDownAction(strategy: PageReportStrategy) {
        PageReportStrategy.setCountingDown(strategy, true)
    }
