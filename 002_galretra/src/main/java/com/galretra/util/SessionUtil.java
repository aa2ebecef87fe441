/*
 * Empty utility class with no fields or methods.
 */
package com.galretra.util;

public class SessionUtil {
}
