package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityHelper {
    public static final AccessibilityHelper INSTANCE;

    static {
        final AccessibilityHelper accessor;
        // Chooses the accessor once, at class load, by whether JavaVersion.a is below 9.
        if (JavaVersion.VERSION < 9) {
            accessor = new PreJellyBeanAccessor();
        } else {
            accessor = new ModernAccessor();
        }
        INSTANCE = accessor;
    }

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
