/*
 * Declares the remote operations on client-per-store records: lookup by document for the own
 * store, a search for collecting that can keep only clients with active credits, a search for
 * selling, and creation. ClientesxComercioServiceImpl forwards each call unchanged to its manager.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.ClientexComercio;
import ar.com.cylaren.creditos.model.exception.ClienteConRefiActivaException;
import ar.com.cylaren.creditos.model.exception.ClienteSinCreditoCanceladoException;

import java.util.List;

public interface ClientesxComercioService  {

	ClientexComercio buscarDeComercioPropio(String documento) throws NoExisteRegistroException;
	List<ClientexComercio> buscarParaCobrar(int codCliente, boolean soloConCreditosActivos) throws NoExisteRegistroException, ConfigurationException;
	List<ClientexComercio> buscarParaVender(String documento) throws NoExisteRegistroException, ClienteConRefiActivaException, ClienteSinCreditoCanceladoException, ConfigurationException;
	ClientexComercio crear(ClientexComercio clientexComercio) throws ConfigurationException;
}
