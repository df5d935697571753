package unnamed;

/** Formats the names in a join point's text; DEFAULT drops package names ("java.lang.String" -> "String"). */
public class NameFormatter {
    public static final NameFormatter DEFAULT = new NameFormatter();

    public String formatName(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
