package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument function that keeps the accumulated ThreadContextElement, or else takes the
 * given element when it is a ThreadContextElement.
 */
public final class ContextFolder extends LambdaBase implements TwoArgFunction {
   public static final ContextFolder instance = new ContextFolder();

   @Override
   public Object invoke(Object accValue, Object elementValue) {
      ThreadContextElement acc = (ThreadContextElement) accValue;
      CoroutineContext2.Element element = (CoroutineContext2.Element) elementValue;
      if (element == null) {
         Intrinsics.checkParameterIsNotNull(null, "element");
         throw null;
      } else {
         // The first ThreadContextElement seen is kept. For example, folding A, E1, E2 where only E1 and
         // E2 are ThreadContextElements gives E1.
         return acc == null ? (ThreadContextElement) (!(element instanceof ThreadContextElement) ? null : element) : acc;
      }
   }

   public ContextFolder() {
      super(2);
   }
}
