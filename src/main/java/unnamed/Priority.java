package unnamed;

/**
 * Declared from most to least urgent, so ordinal follows urgency.
 */
public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW
}
