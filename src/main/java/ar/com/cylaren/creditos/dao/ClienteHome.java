/*
 * Repository for Cliente entities built on the generic manager, adding one lookup by document
 * number. Callers treat a null result as no client with that document.
 */
package ar.com.cylaren.creditos.dao;

import ar.com.cylaren.creditos.manager.GenericManager;
import ar.com.cylaren.creditos.model.Cliente;
import org.springframework.stereotype.Repository;

@Repository
public class ClienteHome extends GenericManager<Cliente, Integer> {

	public ClienteHome() {
		super(Cliente.class);
	}

	public Cliente buscar(String documento) {
		return consultarUno("from Cliente where strDocumento = ?1", documento);
	}
}
