package com.cr.depends.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具：取对象所属类的父类声明中的第 i 个类型参数
 */
public class TUtil {

    /**
     * Returns the Class given as type argument i where o's class (or the nearest generic
     * superclass, as with anonymous subclasses) declares it, or null when there is none or it is
     * not a plain class. The result type is left to the caller (a Class object), so it can be both
     * compared with X.class and handed to Gson as Class<T>.
     */
    @SuppressWarnings("unchecked")
    public static <C> C getClass(Object o, int i) {
        Class<?> c = o.getClass();
        // Walks up the hierarchy until a superclass is parameterized. For example, with class A
        // extends Base<User>, getClass(a, 0) returns User.class.
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length) {
                    Type arg = args[i];
                    if (arg instanceof ParameterizedType) {
                        // List<User> gives List.class. A type variable or wildcard is not a Class,
                        // which gives null.
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return (C) arg;
                    }
                }
                // The first parameterized superclass decides. Higher ones are not searched, even
                // when i is out of range here.
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
