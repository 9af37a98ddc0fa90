/*
 * Instantiates a type argument of the object's direct generic superclass through its no-argument
 * constructor.
 */
package com.solvatra.framework.tools;

import java.lang.reflect.ParameterizedType;

/**
 * 按父类泛型参数创建实例
 */
public class InstanceUtil {

    /**
     * i 为父类泛型参数的下标（Presenter 0，Model 1）
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object o, int i) {
        try {
            // A superclass that is not parameterized fails the cast; every failure is rethrown as
            // a RuntimeException.
            return ((Class<T>) ((ParameterizedType) o.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
