/*
 * Remoting-exposed Spring service that forwards every client-per-store call unchanged to
 * ClientesxComercioManager. It makes no session check and keeps no state of its own, and
 * exceptions raised by the manager reach the Flex caller as thrown.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.manager.ClientesxComercioManager;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.ClientexComercio;
import ar.com.cylaren.creditos.model.exception.ClienteConRefiActivaException;
import ar.com.cylaren.creditos.model.exception.ClienteSinCreditoCanceladoException;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;

@Service("clientesxComercioService")
@RemotingDestination(channels = { "my-amf" })
public class ClientesxComercioServiceImpl
		implements ClientesxComercioService {

	@Resource
	private ClientesxComercioManager manager;
	

	@Override
	public ClientexComercio buscarDeComercioPropio(String documento)
			throws NoExisteRegistroException {
		return manager.buscarDeComercioPropio(documento);
	}

	@Override
	public ClientexComercio crear(ClientexComercio clientexComercio) throws ConfigurationException {
		return manager.crear(clientexComercio);
	}

	@Override
	public List<ClientexComercio> buscarParaCobrar(int codCliente,
			boolean soloConCreditosActivos) throws NoExisteRegistroException, ConfigurationException {
		// The flag is passed through as is; any filtering on active credits happens in the
		// manager.
		return manager.buscarParaCobrar(codCliente, soloConCreditosActivos);
	}
	
	@Override
	public List<ClientexComercio> buscarParaVender(String documento)
			throws NoExisteRegistroException, ClienteConRefiActivaException,
			ClienteSinCreditoCanceladoException, ConfigurationException 
	{
		// ClienteConRefiActivaException and ClienteSinCreditoCanceladoException come only from
		// this manager call. This layer neither catches nor wraps them, so the remote caller must
		// handle them.
		return manager.buscarParaVender(documento);
	}

}
