/*
 * Empty throwable with no fields; since it extends Throwable rather than Exception, catch
 * (Exception) blocks do not catch it.
 */
package com.teldanex.icy.domain.exception;

public class NotLoginException extends Throwable {

}
