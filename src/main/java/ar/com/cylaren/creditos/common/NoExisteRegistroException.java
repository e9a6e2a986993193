/*
 * Model exception subtype raised when a lookup finds no matching record.
 */
package ar.com.cylaren.creditos.common;

public class NoExisteRegistroException extends ModelException {
	public NoExisteRegistroException(String mensaje) { super(mensaje); }
}
