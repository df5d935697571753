package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;

/** AccessibilityHelper from Java 9 on: a member of a closed module can't be opened; that is reported. */
final class ModernAccessor extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException e) {
            throw new JsonIOException("Gson couldn't modify fields for " + accessibleObject, e);
        }
    }
}
