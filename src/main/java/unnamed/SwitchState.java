/*
 * Holds one process-wide on/off flag in a static field, false until set.
 */
package unnamed;

public class SwitchState extends StateHolder.Base {

    public static boolean enabled;
}
