package unnamed;

/** Base of the text view change events (TextViewChangeEvent). */
public abstract class TextViewChangeEventBase {
}
