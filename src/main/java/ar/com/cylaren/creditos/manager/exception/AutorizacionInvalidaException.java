/*
 * A checked BusinessException raised by validarAutorizacion calls, which RecibosManager.bajaRecibo
 * turns into a false result.
 */
package ar.com.cylaren.creditos.manager.exception;

import ar.com.cylaren.creditos.common.BusinessException;

public class AutorizacionInvalidaException extends BusinessException {
	public AutorizacionInvalidaException(String mensaje) { super(mensaje); }
}
