/*
 * Two ways to handle an error: discard it or recover from it.
 */
package unnamed;

/**
 * 出错时的处理模式
 */

public enum ErrorMode {
    OnErrorDiscard,
    OnErrorRecover
}
