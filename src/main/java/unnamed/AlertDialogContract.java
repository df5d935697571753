package unnamed;

/**
 * Marks the app's general message dialog (AlertDialogFragment); it adds no calls of its own.
 */
public interface AlertDialogContract {
}
