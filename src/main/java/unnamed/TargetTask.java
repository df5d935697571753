package unnamed;

/** Work that LoadTask runs against its Target2 (exists in no file beside LoadTask). */
public interface TargetTask {
    void execute(Target2 target);
}
