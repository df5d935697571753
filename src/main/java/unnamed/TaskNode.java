package unnamed;

/** Base of ChildTask: a task type that declares no members of its own. */
public class TaskNode {
}
