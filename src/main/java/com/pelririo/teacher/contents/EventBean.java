/*
 * Empty class with no fields or methods; it carries no data of its own.
 */
package com.pelririo.teacher.contents;

public class EventBean {
}
