/*
 * A lazily built single instance, with creation guarded by the class lock.
 */
package unnamed;

public class Singleton implements SingletonService {
    public static Singleton instance;

    /**
     * Synchronizing the whole method means two threads cannot each create an instance, at the cost
     * of taking the lock on every call.
     */
    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }
}
