/*
 * Shared singleton listener for dialog buttons whose onClick ignores both arguments and does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{

	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	@Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
