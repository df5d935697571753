/*
 * Unpacks a stored argument array of target, context, game id, package id and AspectJ join point.
 * It runs NavigationHelper.startGamePkgDetail with the middle three and does not read
 * reorderedArgs.
 */
package unnamed;

import android.content.Context;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class ShowDialogTask extends InvokeArgsBase {
   public ShowDialogTask(Object[] a) {
      super(a);
   }

   @Override
   public Object invoke(Object[] reorderedArgs) {
      NavigationHelper target = (NavigationHelper)this.args[0];
      Context context = (Context)this.args[1];
      // Conversions.intValue turns the boxed values held in the Object array back into ints.
      int gameId = Conversions.intValue(this.args[2]);
      int pkgId = Conversions.intValue(this.args[3]);
      JoinPoint joinPoint = (JoinPoint)this.args[4];
      NavigationHelper.startGamePkgDetail(context, gameId, pkgId);
      return null;
   }
}
