/*
 * Empty class with no fields or methods, usable as a common supertype.
 */
package com.pelririo.teacher.base;

public class BaseBean {
}
