package unnamed;

/**
 * Kotlin's KotlinReflectionNotSupportedError under its shrunk name: thrown when full reflection is
 * asked for without kotlin-reflect on the class path.
 */
public class AG extends Error {
    public AG() {
        super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
    }
}
