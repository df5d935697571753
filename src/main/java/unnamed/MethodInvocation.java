/*
 * Invocable that wraps a method descriptor and an optional handler. invoke runs the handler on the
 * handler's own argument array, or returns null when there is none. toString prints the descriptor
 * as name(parameters). The nested descriptor keeps only the name and the parameter types from its
 * constructor.
 */
package unnamed;

public class MethodInvocation implements Invocable {
  static class MethodDescriptor implements JoinPoint.InvocationSpec {
    public MethodDescriptor(int modifier,String name,ParameterTypes params,ContextArg context){
      this.name=name;
      this.receiver=params;
    }
    public final String toString(){
      NameFormatter nameFormatter=NameFormatter.DEFAULT;
      // The parameters are formatted by casting receiver to ParameterTypesImpl, so other
      // ParameterTypes implementations throw here.
      return new StringBuffer().append(nameFormatter.formatName(this.name)).append("(").append(((ParameterTypesImpl)this.receiver).format(nameFormatter)).append(")").toString();
    }
    public ParameterTypes receiver;
    public String name;
  }
  public Object invoke() throws Throwable {
    return this.handler!=null?this.handler.invoke(this.handler.args):null;
  }

  public MethodInvocation(JoinPoint.InvocationSpec descriptor,Object param,Object filter,Object[] object){
    this.descriptor=descriptor;
  }
  public final String toString(){
    // Casts the descriptor to MethodDescriptor, so other InvocationSpec types throw
    // ClassCastException.
    return((MethodDescriptor)this.descriptor).toString();
  }
  public InvokeArgsBase handler;
  public JoinPoint.InvocationSpec descriptor;
}
