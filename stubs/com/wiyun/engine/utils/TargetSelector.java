// Stand-in for the 2-D engine's selector: calls "name(type,...)" on a target with fixed arguments.
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

public class TargetSelector {
	private Object target;
	private String name;
	private Class<?>[] types;
	private Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		int open = selector.indexOf('(');
		name = open < 0 ? selector : selector.substring(0, open);
		String[] params = open < 0 ? new String[0]
				: selector.substring(open + 1, selector.length() - 1).split(",");
		if (params.length == 1 && params[0].trim().isEmpty())
			params = new String[0];
		types = new Class<?>[params.length];
		this.args = new Object[params.length];
		for (int i = 0; i < params.length; i++) {
			String p = params[i].trim();
			types[i] = p.equals("int") ? int.class : p.equals("float") ? float.class
					: p.equals("boolean") ? boolean.class : Object.class;
			Object a = args[i];
			// Numbers are passed in the parameter's own type (1.0 for a float, and so on).
			if (types[i] == int.class)
				a = ((Number) a).intValue();
			else if (types[i] == float.class)
				a = ((Number) a).floatValue();
			this.args[i] = a;
		}
	}

	public void invoke() {
		try {
			Method m = find(target.getClass());
			m.setAccessible(true);
			m.invoke(target, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private Method find(Class<?> c) throws NoSuchMethodException {
		for (; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod(name, types);
			} catch (NoSuchMethodException e) {
				// look in the parent class
			}
		}
		throw new NoSuchMethodException(name);
	}
}
