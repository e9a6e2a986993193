/*
 * Declares the client operations offered to the remote caller: lookup, listing, saving and
 * deletion by key, searches by document, name or credit, fingerprint and photo retrieval,
 * fingerprint storage, recalculation and phone creation. ClientesServiceImpl implements it by
 * delegating to the client and phone managers. The methods that declare UsuarioNoLogueadoException
 * are the ones that first require a seller in the Flex session.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.manager.remoting.ModeloDeDatosInconsistenteException;
import ar.com.cylaren.creditos.model.Cliente;
import ar.com.cylaren.creditos.model.Telefono;
import ar.com.cylaren.creditos.model.exception.UsuarioNoLogueadoException;
import ar.com.cylaren.creditos.view.ClienteResultView;

import java.util.List;

public interface ClientesService {
	Cliente obtener(Integer key);

	void borrar(Integer key);

	Cliente buscar(String documento) throws NoExisteRegistroException,
			ConfigurationException;

	List<Cliente> lista();

	/**
	 * In the implementation the client code decides between insert and update: a client whose code
	 * is 0 is inserted, and any other is updated.
	 */
	Cliente guardar(Cliente cliente);

	List<Cliente> buscarPorClienteOCredito(String documento, String nombre,
			String credito) throws NoExisteRegistroException;

	boolean tieneHuellaDigitalRegistrada(int codCliente, int codComercio);

	void guardarHuellaDigital(int codCliente, int codComercio, byte[] binHuella)
			throws ModeloDeDatosInconsistenteException,
			UsuarioNoLogueadoException;

	void recalcularCliente(int codCliente) throws UsuarioNoLogueadoException;

	byte[] obtenerFoto(int codCliente) throws ConfigurationException;

	void crearTelefonoDeCliente(Telefono telefono)
			throws ConfigurationException, UsuarioNoLogueadoException;

	ClienteResultView buscarParaVender(String nroDocumento) throws ConfigurationException;

	byte[] obtenerHuellaDigital(int codCliente) throws ConfigurationException;

}
