/*
 * Declares the contract for reflective calls: an implementer holds a class name, a Method and an
 * array of parameter types, and invokes with an argument array and an int index.
 */
package ca.calverio.leash.iface;

import java.lang.reflect.Method;

public interface ExamineClassInt {
	public void init();
	public ParametertypeInt[] init(String classNameStr, int length);
	public Object invoke(Object argsarrays[], int methodorder);
	public String getClassName() ;
	public void setClassName(String className);
	public Method getMethod();
	public void setMethod(Method method);
	public boolean checkParamLength(int lenth);
	public ParametertypeInt[] getParams();
	public void setParams(ParametertypeInt[] params);
}
