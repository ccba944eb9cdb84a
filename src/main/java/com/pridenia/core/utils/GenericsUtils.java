/*
 * Finds the concrete classes that a subclass supplies for a generic superclass's type parameters.
 * It follows only the superclass chain from the child up to the base, recording each type
 * variable's actual argument on the way. It then resolves each of the base's parameters through
 * those records to a Class. getClass turns each resolved Type into a Class, or null when it
 * cannot.
 */
package com.pridenia.core.utils;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericsUtils {

    /**
     * Example: with A<T>, B<U> extends A<U> and C extends B<String>, calling it with (A, C)
     * records U→String at B<String>, stops at A<U>, and resolves U to String, giving
     * [String.class]. A parameter left as a type variable yields a null entry. If baseClass is not
     * on the superclass chain, getGenericSuperclass eventually returns null and the equals call
     * throws NullPointerException.
     */
    public static <T> List<Class<?>> getTypeArguments(Class<T> baseClass, Class<? extends T> childClass) {
        Map<Type, Type> resolvedTypes = new HashMap<>();
        Type type = childClass;
        // 循环向上转型，直到获取到定义了该泛型的超类
        while (!getClass(type).equals(baseClass)) {
            if (type instanceof Class) {
                // 类本身不定义该泛型，则取其父类（超类）
                type = ((Class) type).getGenericSuperclass();
            } else {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                Class<?> rawType = (Class<?>) parameterizedType.getRawType();

                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                TypeVariable<?>[] typeParameters = rawType.getTypeParameters();
                for (int i = 0; i < actualTypeArguments.length; i++) {
                    resolvedTypes.put(typeParameters[i], actualTypeArguments[i]);
                }

                // When the raw type is the base, type is left unchanged so the while condition
                // ends the loop on this parameterized type.
                if (!rawType.equals(baseClass)) {
                    // 不等于定义了该泛型的超类
                    type = rawType.getGenericSuperclass();
                }
            }
        }
        // 获取泛型类型的泛型名
        Type[] actualTypeArguments;
        if (type instanceof Class) {
            actualTypeArguments = ((Class<?>) (type)).getTypeParameters();
        } else {
            actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        }
        List<Class<?>> typeArgumentsAsClasses = new ArrayList<>();

        // 解析将超类的泛型具体的类型。
        for (Type baseType : actualTypeArguments) {
            // 泛型名->具体类型
            while (resolvedTypes.containsKey(baseType)) {
                baseType = resolvedTypes.get(baseType);
            }
            // 添加具体的已经解析好的T的类型
            typeArgumentsAsClasses.add(getClass(baseType));
        }
        return typeArgumentsAsClasses;
    }

    /**
     * Returns a Class for a class, the raw class for a parameterized type, and an array class for
     * a generic array, built from a zero-length instance. It returns null for anything else, such
     * as an unresolved type variable or a wildcard.
     */
    private static Class<?> getClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return getClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            Class componentClass =
                    getClass(((GenericArrayType) type).getGenericComponentType());
            return componentClass != null ? Array.newInstance(componentClass, 0).getClass() : null;
        } else {
            return null;
        }
    }
}
