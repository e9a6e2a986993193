/*
 * Checked exception whose only state is the message, thrown when an operation breaks a business
 * rule.
 */
package ar.com.cylaren.creditos.common;

public class BusinessException extends Exception {
	public BusinessException(String mensaje) { super(mensaje); }
}
