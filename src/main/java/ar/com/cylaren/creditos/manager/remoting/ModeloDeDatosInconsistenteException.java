/*
 * A checked exception that carries only a message, with no other state.
 */
package ar.com.cylaren.creditos.manager.remoting;

public class ModeloDeDatosInconsistenteException extends Exception {
	public ModeloDeDatosInconsistenteException(String mensaje) { super(mensaje); }
}
