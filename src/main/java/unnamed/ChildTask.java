/*
 * A TaskNode subtype with no fields or methods of its own.
 */
package unnamed;

public class ChildTask extends TaskNode {
}
