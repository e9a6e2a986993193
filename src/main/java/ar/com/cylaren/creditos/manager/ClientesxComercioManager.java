/*
 * Manages the link between a client and a comercio, which holds that comercio's biometric data for
 * the client. Most lookups filter by the comercio read from ParametrosManager. crear links a
 * client to it without duplicating an existing link. The selling and collecting lookups apply the
 * rules that decide whether the client qualifies.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.model.exception.*;
import java.util.*;
import javax.annotation.Resource;
import org.springframework.stereotype.Component;

@Component
public class ClientesxComercioManager extends GenericManager<ClientexComercio, Integer> {

	private @Resource ParametrosManager parametrosManager;

	public ClientesxComercioManager() {
		super(ClientexComercio.class);
	}

	public ClientexComercio buscar(int codCliente, int codComercio) {
		return consultarUno("from ClientexComercio where cliente.codCliente = ?1 and codComercio = ?2", codCliente, codComercio);
	}

	public ClientexComercio buscarPropio(int codCliente) throws ConfigurationException {
		return buscar(codCliente, parametrosManager.getCodComercio());
	}

	/**
	 * An unconfigured comercio is reported with the same not-a-client exception as a missing link.
	 */
	public ClientexComercio buscarDeComercioPropio(String documento) throws NoExisteRegistroException {
		ClientexComercio clientexComercio = null;
		try {
			clientexComercio = consultarUno("from ClientexComercio where cliente.strDocumento = ?1 and codComercio = ?2",
					documento, parametrosManager.getCodComercio());
		} catch (ConfigurationException e) {
			// no comercio configured: it has no clients
		}
		if (clientexComercio == null)
			throw new NoExisteRegistroException("El documento " + documento + " no es cliente del comercio");
		return clientexComercio;
	}

	/**
	 * The client is saved when codCliente is 0 and merged otherwise. This step must run first,
	 * because the duplicate check below needs a real codCliente. If a link already exists, that
	 * row is returned and the argument is not inserted.
	 */
	public ClientexComercio crear(ClientexComercio clientexComercio) throws ConfigurationException {
		int codComercio = parametrosManager.getCodComercio();
		Cliente cliente = clientexComercio.getCliente();
		if (cliente.getCodCliente() == 0)
			session().save(cliente);
		else
			cliente = (Cliente) session().merge(cliente);
		ClientexComercio existente = buscar(cliente.getCodCliente(), codComercio);
		if (existente != null)
			return existente;
		clientexComercio.setCliente(cliente);
		clientexComercio.setCodComercio(codComercio);
		insert(clientexComercio);
		return clientexComercio;
	}

	/**
	 * With soloConCreditosActivos set, only links that have at least one ACTIVO credit are
	 * returned. An empty list is reported as nothing to collect.
	 */
	public List<ClientexComercio> buscarParaCobrar(int codCliente, boolean soloConCreditosActivos)
			throws NoExisteRegistroException, ConfigurationException {
		List<ClientexComercio> lista = consultar("from ClientexComercio x where x.cliente.codCliente = ?1 and x.codComercio = ?2"
				+ (soloConCreditosActivos ? " and exists (from Credito c where c.clientexComercio = x and c.codEstadoDeCredito = "
						+ Credito.ACTIVO + ")" : ""), codCliente, parametrosManager.getCodComercio());
		if (lista.isEmpty())
			throw new NoExisteRegistroException("El cliente no tiene nada para cobrar");
		return lista;
	}

	/**
	 * A client qualifies for a sale unless one of its credits is an active refinancing, or it has
	 * active credits and no cancelled one. Example: one active credit and one cancelled credit
	 * pass; a single active credit fails; no credits at all pass.
	 */
	public List<ClientexComercio> buscarParaVender(String documento) throws NoExisteRegistroException,
			ClienteConRefiActivaException, ClienteSinCreditoCanceladoException, ConfigurationException {
		ClientexComercio clientexComercio = buscarDeComercioPropio(documento);
		List<Credito> creditos = consultar("from Credito where clientexComercio = ?1", clientexComercio);
		boolean activos = false, cancelado = false;
		for (Credito credito : creditos) {
			if (credito.getCodEstadoDeCredito() == Credito.ACTIVO) {
				if (credito.isFlgRefinanciacion())
					throw new ClienteConRefiActivaException("El cliente tiene una refinanciacion activa");
				activos = true;
			}
			cancelado |= credito.getCodEstadoDeCredito() == Credito.CANCELADO;
		}
		if (activos && !cancelado)
			throw new ClienteSinCreditoCanceladoException("El cliente tiene creditos activos y ninguno cancelado");
		return Collections.singletonList(clientexComercio);
	}
}
