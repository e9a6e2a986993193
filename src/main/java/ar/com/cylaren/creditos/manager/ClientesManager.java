/*
 * Service layer for clients. It finds clients globally or through their link to the configured
 * comercio, and it reads and writes that link's fingerprint and photo. It also rebuilds a client's
 * cached debt and days of delay from its credits, and it derives the credit still available from
 * the configured maximum. Lookups go through ClienteHome and ClientesxComercioManager, and the
 * per-credit figures come from CreditosManager.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.dao.ClienteHome;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.manager.remoting.ModeloDeDatosInconsistenteException;
import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.view.ClienteResultView;
import java.math.BigDecimal;
import java.util.*;
import javax.annotation.Resource;
import org.springframework.stereotype.Component;

@Component
public class ClientesManager extends GenericManager<Cliente, Integer> {

	private @Resource ClienteHome clienteHome;
	private @Resource ParametrosManager parametrosManager;
	private @Resource ClientesxComercioManager clientesxComercioManager;
	private @Resource CreditosManager creditosManager;

	public ClientesManager() {
		super(Cliente.class);
	}

	/**
	 * Unlike ClienteHome.buscar and buscarParaVender, this turns a missing client into
	 * NoExisteRegistroException, so callers never receive null.
	 */
	public Cliente buscar(String documento) throws NoExisteRegistroException, ConfigurationException {
		Cliente cliente = clienteHome.buscar(documento);
		if (cliente == null)
			throw new NoExisteRegistroException("No existe el cliente " + documento);
		return cliente;
	}

	public List<Cliente> buscarParaComercioPropio(String documento, String nombre, String credito)
			throws NoExisteRegistroException {
		List<Cliente> clientes = new ArrayList<Cliente>();
		try {
			List<Object> parametros = new ArrayList<Object>();
			// The query starts with "1 = 1" so that each filter can be appended as another "and"
			// clause. Only clients linked to the configured comercio can match.
			StringBuilder hql = new StringBuilder("select distinct x.cliente from ClientexComercio x where 1 = 1");
			filtrar(hql, parametros, "x.codComercio = ?", parametrosManager.getCodComercio());
			filtrar(hql, parametros, "x.cliente.strDocumento = ?", documento);
			// A null or empty name becomes null; otherwise it is upper-cased and wrapped for a
			// substring match. For example, "ana" becomes "%ANA%" and is compared against the
			// upper-cased full name.
			filtrar(hql, parametros, "upper(x.cliente.strNombreCompleto) like ?",
					nombre == null || nombre.isEmpty() ? null : "%" + nombre.toUpperCase() + "%");
			filtrar(hql, parametros, "exists (from Credito c where c.clientexComercio = x and c.nroCredito = ?)", credito);
			clientes = consultar(hql.toString(), parametros.toArray());
		} catch (ConfigurationException e) {
			// no comercio configured: it has no clients
		}
		// The empty result left by an unconfigured comercio also ends here, so that case is
		// reported as "no matching clients".
		if (clientes.isEmpty())
			throw new NoExisteRegistroException("No hay clientes que coincidan");
		return clientes;
	}

	/**
	 * Returns null when the client has no link to the configured comercio, or when the link has no
	 * fingerprint stored.
	 */
	public byte[] obtenerHuellaDigital(int codCliente) throws ConfigurationException {
		ClientexComercio clientexComercio = clientesxComercioManager.buscarPropio(codCliente);
		return clientexComercio == null ? null : clientexComercio.getBinHuella();
	}

	public byte[] obtenerFoto(int codCliente) throws ConfigurationException {
		ClientexComercio clientexComercio = clientesxComercioManager.buscarPropio(codCliente);
		return clientexComercio == null ? null : clientexComercio.getBinFoto();
	}

	/**
	 * Throws instead of ignoring a missing link, so a fingerprint is never dropped without notice.
	 * No save call follows; the value is set on the entity returned by buscar.
	 */
	public void guardarHuellaDigital(int codCliente, int codComercio, byte[] binHuella)
			throws ModeloDeDatosInconsistenteException {
		ClientexComercio clientexComercio = clientesxComercioManager.buscar(codCliente, codComercio);
		if (clientexComercio == null)
			throw new ModeloDeDatosInconsistenteException("El cliente " + codCliente + " no es cliente del comercio " + codComercio);
		clientexComercio.setBinHuella(binHuella);
	}

	public boolean tieneHuellaDigital(int codCliente, int codComercio) {
		ClientexComercio clientexComercio = clientesxComercioManager.buscar(codCliente, codComercio);
		return clientexComercio != null && clientexComercio.getBinHuella() != null;
	}

	/**
	 * Debt is the sum of valDeuda over ACTIVO credits only, and delay is the largest cntDiasMora
	 * among them. Credits in any other state add nothing. When recalcularCreditos is true, each
	 * credit is refreshed through CreditosManager.recalcular before it is read. Example: two
	 * active credits owing 100 and 50, with 3 and 10 days of delay, give a debt of 150 and 10
	 * days.
	 */
	public void recalcularCliente(int codCliente, boolean recalcularCreditos) {
		Cliente cliente = get(codCliente);
		BigDecimal deuda = BigDecimal.ZERO;
		short mora = 0;
		for (Credito credito : creditosManager.creditosDeCliente(codCliente)) {
			if (recalcularCreditos)
				creditosManager.recalcular(credito);
			if (credito.getCodEstadoDeCredito() == Credito.ACTIVO) {
				deuda = deuda.add(credito.getValDeuda());
				mora = (short) Math.max(mora, credito.getCntDiasMora());
			}
		}
		cliente.setValDeuda(deuda);
		cliente.setCntDiasMora(mora);
	}

	/**
	 * Returns the configured maximum minus the client's debt, floored at zero. A null client gets
	 * the full maximum. Example: maximum 1000 and debt 1200 give 0.
	 */
	public BigDecimal cupoDisponible(Cliente cliente) {
		BigDecimal deuda = cliente == null ? BigDecimal.ZERO : cliente.getValDeuda();
		return parametrosManager.getCupoMaximo().subtract(deuda).max(BigDecimal.ZERO);
	}

	/**
	 * The client may be null here, since ClienteHome.buscar is used directly; the available credit
	 * is then the full maximum.
	 */
	public ClienteResultView buscarParaVender(String documento) throws ConfigurationException {
		ClienteResultView resultado = new ClienteResultView();
		resultado.setStrDocumento(documento);
		resultado.setCliente(clienteHome.buscar(documento));
		resultado.setValCupo(cupoDisponible(resultado.getCliente()));
		return resultado;
	}
}
