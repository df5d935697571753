package unnamed;

/**
 * 默认提供的日志级别
 */
public enum LogLevel {

    /**
     * 调试
     */
    LevelDebug,

    /**
     * 提示
     */
    LevelInfo,

    /**
     * 警告
     */
    LevelWarning,

    /**
     * 错误
     */
    LevelError,

    /**
     * 无
     */
    LevelNone,
}
