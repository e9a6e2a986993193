/*
 * A ModelException subclass that carries only a message and adds no state or behaviour.
 */
package ar.com.cylaren.creditos.model.exception;

import ar.com.cylaren.creditos.common.ModelException;

public class ClienteConRefiActivaException extends ModelException {
	public ClienteConRefiActivaException(String mensaje) { super(mensaje); }
}
