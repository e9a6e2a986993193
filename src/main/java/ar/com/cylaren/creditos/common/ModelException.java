/*
 * Checked exception carrying a message, thrown when stored data does not allow an operation.
 */
package ar.com.cylaren.creditos.common;

public class ModelException extends Exception {
	public ModelException(String mensaje) { super(mensaje); }
}
