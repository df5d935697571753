package unnamed;

/** A signature as its parameter types; format writes them comma-separated through a NameFormatter. */
public class ParameterTypesImpl implements ParameterTypes {
    public final Class<?>[] types;

    public ParameterTypesImpl(Class<?>... types) {
        this.types = types;
    }

    public String format(NameFormatter formatter) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                out.append(", ");
            }
            out.append(formatter.formatName(types[i].getName()));
        }
        return out.toString();
    }
}
