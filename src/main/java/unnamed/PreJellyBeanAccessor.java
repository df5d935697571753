package unnamed;

import java.lang.reflect.AccessibleObject;

/** AccessibilityHelper before Java 9: setAccessible is always allowed. */
final class PreJellyBeanAccessor extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
