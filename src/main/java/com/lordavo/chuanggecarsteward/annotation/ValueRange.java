/*
 * Runtime-retained annotation for types, carrying an int minValue and maxValue that each default
 * to -1 when not given.
 */
package com.lordavo.chuanggecarsteward.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  自定义注解类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ValueRange {
	int minValue() default -1;
	int maxValue() default -1;
}
