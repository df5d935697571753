package unnamed;

/**
 * Singleton whose string form is "kotlin.Unit".
 */
public final class KotlinUnit {
   /**
    * One shared instance, returned by actions that produce no value.
    */
   public static final KotlinUnit instance = new KotlinUnit();

   @Override
   public String toString() {
      return "kotlin.Unit";
   }
}
