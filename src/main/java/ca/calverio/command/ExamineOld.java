/*
 * Looks up the public methods of the class named by className through reflection, describes their
 * parameters and calls one of them on a new instance. init(name, count) picks a method by
 * case-insensitive name and parameter count, keeps it in method, records the count in map and
 * builds one ParameterType per parameter in params. invoke then searches again by that method's
 * name and calls it, so a method must be set first, by init(name, count) or setMethod. Most steps
 * print trace lines to standard output.
 */
package ca.calverio.command;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This class examines a java class for methods and its attributes
 */

public class ExamineOld {
	private Method[] m = null;
	private Class c = null;
	private String className = "ca.calverio.command.SeqHoundWrapper";
	private Method method = null;
	private ParameterType[] params = null;
	/**
	 * Maps each parameter count matched by init(name, count) to the method name; entries build up
	 * across calls and feed checkParamLength.
	 */
	private Map map = null;

	public ExamineOld() {
		map = new HashMap();
	}

	/**
	 * Prints each public method, inherited ones included, then its parameter types on one line,
	 * showing an array as its component type plus "[ ]".
	 */
	public void init() {
		try {

			c = Class.forName(className);
			m = c.getMethods();
			for (int i = 0; i < m.length; i++) {
				System.out.println(m[i].toString());
				Class[] param = m[i].getParameterTypes();
				int paramLength = param.length;

				for (int j = 0; j < paramLength; j++) {
					if (param[j].isArray()) {
						System.out.print("\t" + param[j].getComponentType());
						System.out.print("[ ]");
					} else
						System.out.print("\t" + param[j].getName());
				}
				System.out.println("\n");
			}
		} catch (Exception e) {
			System.err.println(e);
		}

	}

	/**
	 * The loop does not stop at the first match, so among overloads with the same count the one
	 * getMethods lists last sets method and params. With no match, or when the lookup throws,
	 * params from an earlier call is returned, or null on a new instance.
	 */
	public ParameterType[] init(String name, int noOfParams) {

		boolean matchParameterLength = false;
		boolean zeroParaLength = false;
		if (name == null) {
			return null;
		}

		try {

			System.out.println(className);
			Class d = Class.forName(className);
			if (d == null) {
				System.out.println("super class null" + noOfParams);
			} else
				System.out.println("super class not null" + noOfParams);

			System.out.println(d.getName());
			m = d.getMethods();
			for (int i = 0; i < m.length; i++) {
				String methodName = m[i].getName();
				System.out.println(methodName);
				if (m[i].getParameterTypes() == null)
					System.out.println("parameters null");
				else
					System.out.println("parameters Not NULL"
							+ m[i].getParameterTypes().length);

				if (name.equalsIgnoreCase(methodName)) {
					// match the data type?

					if (m[i].getParameterTypes() == null) {
						zeroParaLength = true;
					}

					// parameter length is not zero but method name matches.
					if (zeroParaLength && noOfParams > 0) {
						// do nothing
					}

					// parameter length is Zero and method name matches
					else if (zeroParaLength && noOfParams == 0) {
						matchParameterLength = true;

					}

					// parameter length is not Zero and method name matches
					else if (m[i].getParameterTypes().length == noOfParams) {
						setMethod(m[i]);
						System.out.println("Process method name"
								+ m[i].toString());
						Class[] param = m[i].getParameterTypes();
						int paramLength = param.length;
						System.out.println("Parameter Length   " + paramLength);
						map.put(new Integer(paramLength), methodName);
						// Only the exact names int and java.lang.String are recognised, so int[]
						// gives array true with index 1, while long or Integer gives index 2.
						params = new ParameterType[paramLength];
						// type index: 0 = String, 1 = int, 2 = other
						for (int j = 0; j < paramLength; j++) {
							ParameterType para = new ParameterType();
							if (param[j].isArray()) {
								para.setArray(true);
								if (param[j].getComponentType().getName()
										.equalsIgnoreCase("int")) {
									para.setTypeIndex(1);
								} else if (param[j].getComponentType().getName()
										.equalsIgnoreCase("java.lang.String")) {
									para.setTypeIndex(0);
								} else
									para.setTypeIndex(2);
							} else {
								if (param[j].getName().equalsIgnoreCase("int")) {
									para.setTypeIndex(1);
								} else if (param[j].getName().equalsIgnoreCase(
										"java.lang.String")) {
									para.setTypeIndex(0);
								} else
									para.setTypeIndex(2);
							}
							params[j] = para;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * If method is null, no public method has its name with noOfParams parameters, or obj is null,
	 * the exception is caught and the process exits with status 1.
	 */
	public Object invoke(Object[] obj, int noOfParams) {
		Object result = null;
		try {
			if (obj == null) {
				System.out.println("Parameters are Null");
			} else
				System.out.println("Parameters are Not Null");

			c = Class.forName(className);
			// Each call builds a new instance with the no-argument constructor, so instance state
			// from one call is not seen by the next.
			Object main = c.newInstance();

			m = main.getClass().getMethods();
			int len = m.length;
			System.out.println("Length --> " + len);
			Class[] parameters = null;
			Class[] parameters1 = null;
			for (int i = 0; i < len; i++) {

				// find method from the give method name
				String methodName = m[i].getName();
				if (method.getName().equalsIgnoreCase("SHoundInit")) {
					parameters1 = m[i].getParameterTypes();
				}
				// The last match replaces the method field.
				if (method.getName().equalsIgnoreCase(methodName)
						& m[i].getParameterTypes().length == noOfParams) {
					System.out.println("Inside Method Name\t" + methodName);
					method = m[i];
					parameters = m[i].getParameterTypes();
				}
			}
			System.out.println("Outside Method Name\t" + method.getName());

			if (parameters == null)
				System.out.println("Parametyers NULL");

			int paraLen = parameters.length;
			for (int i = 0; i < paraLen; i++)
				System.out.println("parameter type-->  "
						+ parameters[i].getName() + "\t" + paraLen);

			int objLen = obj.length;
			Object[] arguments = new Object[objLen];
			for (int i = 0; i < objLen; i++) { // copy the value
				arguments[i] = obj[i];
			}

			System.out.println("get method\t" + method.getName());
			// obj's entries must fit these parameter types, with wrappers for primitives, or
			// invoke throws and the process exits.
			Method meth = main.getClass().getMethod(method.getName(),
					parameters);
			obj = null;
			System.out.println("Before invoke");
			result = meth.invoke(main, arguments);
			if (result == null) {
				System.out.println("results null");
			}
			return result;

		} catch (Exception cnfe) {
			System.out.println(">>>Fatal Error in instantiating class ");
			cnfe.printStackTrace();
			System.exit(1);
		}
		return result;
	}

	/**
	 * Demo lookup of SHoundGetFasta with one parameter on the default class.
	 */
	public static void main(String[] args) {
		ExamineOld l = new ExamineOld();
		ParameterType[] params = l.init("SHoundGetFasta", 1);
		if (params != null) {
			int len = params.length;
			System.out.println(len);
			for (int i = 0; i < len; i++) {
				System.out.print("is parameter array?  "
						+ params[i].isArray());
				System.out.println("\ttype \t" + params[i].getType());
			}
		} else {
			System.out.println("Parameter Array Length Zero");
			if (l.getMethod() != null)
				System.out.println(l.getMethod().getName());
			else
				System.out.println("Method NULL");
		}
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	/**
	 * True only if an earlier init(name, count) on this instance matched a method with len
	 * parameters.
	 */
	public boolean checkParamLength(int len) {
		System.out.println("parameter lengthxx " + len);
		return map.containsKey(new Integer(len));
	}

	public ParameterType[] getParams() {
		return params;
	}

	public void setParams(ParameterType[] types) {
		params = types;
	}

}
