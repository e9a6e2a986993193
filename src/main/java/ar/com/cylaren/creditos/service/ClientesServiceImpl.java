/*
 * Spring service published as a Flex remoting destination on the my-amf channel, passing client
 * requests to ClientesManager, ClienteHome and TelefonosManager. Most methods forward their
 * arguments unchanged. Three of them first read the logged-in seller from the Flex session and
 * reject the call with UsuarioNoLogueadoException when it is absent. buscarParaVender recalculates
 * a known client before building its sale view, and no state is kept besides the three injected
 * collaborators.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.dao.ClienteHome;
import ar.com.cylaren.creditos.manager.ClientesManager;
import ar.com.cylaren.creditos.manager.TelefonosManager;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.manager.remoting.ModeloDeDatosInconsistenteException;
import ar.com.cylaren.creditos.model.Cliente;
import ar.com.cylaren.creditos.model.Telefono;
import ar.com.cylaren.creditos.model.Vendedor;
import ar.com.cylaren.creditos.model.exception.UsuarioNoLogueadoException;
import ar.com.cylaren.creditos.view.ClienteResultView;

import flex.messaging.FlexContext;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;

@Service("clientesService")
@RemotingDestination(channels = { "my-amf" })
public class ClientesServiceImpl implements ClientesService {
	
	@Resource
	private ClientesManager manager;
	
	@Resource
	private ClienteHome clienteHome;
	
	@Resource
	private TelefonosManager telefonosManager;
	
	// The operation depends on the client code: a new client with code 0 goes to insert, while one
	// with code 12 goes to update. Either way the same object passed in is returned, not a
	// reloaded copy.
	@Override
	public Cliente guardar(Cliente cliente) {
		if(cliente.getCodCliente() == 0) {
			manager.insert(cliente);
		} else {
			manager.update(cliente);
		}
		return cliente;
	}

	@Override
	public Cliente obtener(Integer key) {
		return manager.get(key);
	}

	@Override
	public void borrar(Integer key) {
		manager.delete(key);

	}

	@Override
	public List<Cliente> lista() {
		return manager.list();
	}

	@Override
	public Cliente buscar(String documento) throws NoExisteRegistroException, ConfigurationException {
		return manager.buscar(documento);
	}

	@Override
	public List<Cliente> buscarPorClienteOCredito(String documento,
			String nombre, String credito) throws NoExisteRegistroException {
		return manager.buscarParaComercioPropio(documento, nombre, credito);
	}

	@Override
	public byte[] obtenerHuellaDigital(int codCliente) throws ConfigurationException {
		return manager.obtenerHuellaDigital(codCliente);
	}
	
	@Override
	public void guardarHuellaDigital(int codCliente, int codComercio, byte[] binHuella)
			throws ModeloDeDatosInconsistenteException, UsuarioNoLogueadoException {
		// The seller is read only to prove a login; it is not passed to the manager.
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();
		manager.guardarHuellaDigital(codCliente, codComercio, binHuella);
		
	}
	public boolean tieneHuellaDigitalRegistrada(int codCliente, int codComercio){
		return manager.tieneHuellaDigital(codCliente, codComercio);
	}
	
	@Override
	public void recalcularCliente(int codCliente)
			throws UsuarioNoLogueadoException {
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();
		manager.recalcularCliente(codCliente, true);
	}

	@Override
	public byte[] obtenerFoto(int codCliente) throws ConfigurationException {
		return manager.obtenerFoto(codCliente);
	}

	@Override
	public void crearTelefonoDeCliente(Telefono telefono) throws ConfigurationException, UsuarioNoLogueadoException {
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();
		// Any validation flag and central code the caller sent are overwritten, so every phone
		// created here starts with flag -1 and no central code.
		telefono.setFlgValidado((short) -1);
		telefono.setCodCentral(null);
		telefonosManager.insert(telefono);
	}

	@Override
	public ClienteResultView buscarParaVender(String nroDocumento) throws ConfigurationException 
	{
		// The recalculation must run before the manager builds the view, so the returned data
		// reflects the recalculated client. An unknown document skips it and still reaches
		// manager.buscarParaVender.
		Cliente cliente = clienteHome.buscar(nroDocumento);
		if (cliente != null)
			manager.recalcularCliente(cliente.getCodCliente(), true);
		return manager.buscarParaVender(nroDocumento);
	}

	

}
