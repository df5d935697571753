/*
 * Value object pairing a non-null TextView with an Editable that may be null. equals and hashCode
 * compare by content, and toString prints both.
 */
package unnamed;

import android.text.Editable;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class TextViewChangeEvent extends TextViewChangeEventBase {
    public final Editable editable;
    public final TextView view;

    public TextViewChangeEvent(TextView textView, @Nullable Editable editable) {
        // A null view throws NullPointerException "Null view". A null editable is accepted.
        if (textView != null) {
            this.view = textView;
            this.editable = editable;
            return;
        }
        throw new NullPointerException("Null view");
    }

    @Override
    public boolean equals(Object obj) {
        Editable editable;
        if (obj == this) {
            return true;
        }
        if (obj instanceof TextViewChangeEventBase) {
            TextViewChangeEvent textViewChangeEvent = (TextViewChangeEvent) obj;
            // Views must be equal, and editables must both be null or equal by equals.
            return this.view.equals(textViewChangeEvent.view) && ((editable = this.editable) != null ? editable.equals(textViewChangeEvent.editable) : textViewChangeEvent.editable == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash is ((view hash ^ 1000003) × 1000003) ^ editable hash, where a null editable
        // contributes 0.
        int hashCode = (this.view.hashCode() ^ 1000003) * 1000003;
        Editable editable = this.editable;
        return hashCode ^ (editable == null ? 0 : editable.hashCode());
    }

    @Override
    public String toString() {
        // Produces "TextViewAfterTextChangeEvent{view=…, editable=…}".
        StringBuilder builder = StringUtils.newBuilder("TextViewAfterTextChangeEvent{view=");
        builder.append(this.view);
        builder.append(", editable=");
        return StringUtils.finish(builder, this.editable, "}");
    }
}
