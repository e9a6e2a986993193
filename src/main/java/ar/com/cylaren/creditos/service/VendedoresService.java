/*
 * Contract for seller login: it returns the matching Vendedor for a user and password, or throws
 * UsuarioDesconocidoException.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.model.Vendedor;
import ar.com.cylaren.creditos.model.exception.UsuarioDesconocidoException;

public interface VendedoresService {

	Vendedor login(String usuario, String clave) throws UsuarioDesconocidoException;
}
