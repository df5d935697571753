package unnamed;

/** The signature a MethodInvocation's descriptor names (ParameterTypesImpl formats it). */
public interface ParameterTypes {
}
