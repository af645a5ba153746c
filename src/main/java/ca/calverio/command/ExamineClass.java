package ca.calverio.command;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This class examines a java class for method and its attributes
 */
public class ExamineClass {
	private Method[] m = null;
	private Class c = null;
	/**
	 * Class.forName resolves this through the class path. Call setClassName before init for it to
	 * take effect.
	 */
	private String className = "ca.calverio.command.SeqHoundWrapper";
	private Method method = null;
	private ParameterType[] params = null;
	private Map map = null;
	private Object main = null;

	boolean zeroParaLength = false;

	public ExamineClass() {
		map = new HashMap();
	}

	/** prints the public methods of the class and their parameter types */
	public void init() {
		try {
			c = Class.forName(className);
            
            // you may get the method using getMethod("method name")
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
	 * looks up a java class method
	 * 
	 * @param name
	 *            name of the java method
	 * @param noOfParams
	 *            total number of the parameters associate with the method
	 * @return return the parameters in ParameterType
	 */
	public ParameterType[] init(String name, int noOfParams) {
		boolean matchParameterLength = false;
		if (name == null) {
			return null;
		}

		try {

			c = Class.forName(className);
			// just some error checking
			if (c == null) {
				System.out.println("Cannot find this class >>> " + className);
				System.exit(1);
			}

			m = c.getMethods();
			// Names are compared ignoring case. The first public method, inherited ones included,
			// with that name and parameter count wins. getMethods order is unspecified, so which
			// overload with an equal count is picked is not fixed.
			for (int i = 0; i < m.length; i++) {
				// trying to find a correct method
				String methodName = m[i].getName();
				if (methodName.equalsIgnoreCase(name)) {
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
						Class[] param = m[i].getParameterTypes();
						int paramLength = param.length;
						// Records the matched count for checkParamLength. The shown code never
						// removes entries, so they build up across lookups on this instance.
						map.put(new Integer(paramLength), methodName);
						params = new ParameterType[paramLength];
						// type index: 0 = String, 1 = int, 2 = other
						for (int j = 0; j < paramLength; j++) {
							ParameterType para = new ParameterType();
							if (param[j].isArray()) {
								para.setArray(true);
								// Arrays are classified by element type, so int[] gets index 1 and
								// String[] gets index 0, each with the array flag set.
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
						return params;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no match, or when the lookup fails, this returns null.
		return null;
	}

	/**
	 * main method of this class, it will call the user supplied java method of the class
	 * 
	 * @param obj
	 *            array of objects, each of them should stand as a parameter
	 * @param noOfParams
	 *            nuber of parameters
	 * @return the value returned by the invoked method
	 */
	public Object invoke(Object[] obj, int noOfParams) {

		Object result = null;
		try {
			// Needs c and method set by init(name, count). A new instance comes from the
			// no-argument constructor on every call.
			main = c.newInstance();
			int objLen = obj.length;
			Object[] arguments = new Object[objLen];

			if (!zeroParaLength) {
				for (int i = 0; i < objLen; i++) { // copy the value
					arguments[i] = obj[i];
				}

				// Argument count and types must fit the chosen method. Any reflection failure,
				// including an exception thrown by the target, prints a trace and exits with
				// status 1.
				result = method.invoke(main, arguments);
				return result;
			}

		} catch (Exception cnfe) {
			System.out.println(">>>Fatal Error in instantiating class ");
			cnfe.printStackTrace();
			System.exit(1);
		}
		return result;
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
	 * True once a lookup on this instance matched a method with this many parameters.
	 */
	public boolean checkParamLength(int len) {
		return map.containsKey(new Integer(len));
	}

	public ParameterType[] getParams() {
		return params;
	}

	public void setParams(ParameterType[] types) {
		params = types;
	}

}
