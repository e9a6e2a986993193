/*
 * A ModelException subclass with a message constructor and nothing else, so catching
 * ModelException also handles it.
 */
package ar.com.cylaren.creditos.model.exception;

import ar.com.cylaren.creditos.common.ModelException;

public class ClienteSinCreditoCanceladoException extends ModelException {
	public ClienteSinCreditoCanceladoException(String mensaje) { super(mensaje); }
}
