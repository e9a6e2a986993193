/*
 * Spring service published on the my-amf Flex channel that carries credit requests to
 * CreditosManager and, after some writes, to ClientesManager. Calls made on behalf of a seller
 * read the Vendedor stored in the Flex session under vendedor and fail with
 * UsuarioNoLogueadoException when none is there. Creation, refinancing and cancellation then pass
 * that seller on to the manager. Creating a credit by hand and saving a credit with its client
 * data both end by recalculating the client, but only when the returned credit has a positive
 * code, and the report and payment-term queries turn zero codes into null before delegating.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.commons.TuplaString;
import ar.com.cylaren.creditos.common.BusinessException;
import ar.com.cylaren.creditos.common.ModelException;
import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.manager.ClientesManager;
import ar.com.cylaren.creditos.manager.CreditosManager;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.manager.remoting.ModeloDeDatosInconsistenteException;
import ar.com.cylaren.creditos.manager.view.CreditoDetailView;
import ar.com.cylaren.creditos.model.Cliente;
import ar.com.cylaren.creditos.model.ClientexComercio;
import ar.com.cylaren.creditos.model.Credito;
import ar.com.cylaren.creditos.model.EstadoDeProceso;
import ar.com.cylaren.creditos.model.MotivoBaja;
import ar.com.cylaren.creditos.model.Vendedor;
import ar.com.cylaren.creditos.model.exception.UsuarioDesconocidoException;
import ar.com.cylaren.creditos.model.exception.UsuarioNoLogueadoException;
import ar.com.cylaren.creditos.model.helper.BasePlanCuotas;
import ar.com.cylaren.creditos.model.helper.Cuota;
import ar.com.cylaren.creditos.model.helper.PlanCuotas;

import flex.messaging.FlexContext;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;

@Service("creditosService")
@RemotingDestination(channels = { "my-amf" })
public class CreditosServiceImpl implements CreditosService {
	@Resource
	private CreditosManager manager;
	
	@Resource
	private ClientesManager clientesManager;
	
	@Override
	public Credito crearConPlan(boolean esApertura, BigDecimal importe,
			BigDecimal anticipo, PlanCuotas plan, Date fchPrimerVencimiento) throws UsuarioNoLogueadoException, 
			BusinessException, ConfigurationException 
	{
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();

		return manager.crear(esApertura, importe, anticipo, plan, vendedor, fchPrimerVencimiento);
	}

	@Override
	public void borrar(Integer key) {
		manager.delete(key);
	}

	@Override
	public List<Credito> lista() {
		return manager.list();
	}

	@Override
	public Credito obtener(Integer key) {
		return manager.get(key);
	}

	@Override
	public List<Cuota> buscarCuotas(ClientexComercio clientexComercio) {
		return manager.buscarCuotas(clientexComercio);
	}

	@Override
	public List<Cuota> buscarCuotasDeCredito(int codCredito) {
		return manager.buscarCuotas(codCredito);
	}

	@Override
	public List<Credito> listaCreditosPorClientexComercio(int codCliente,
			int codComercio) {
		return manager.listaCreditosPorClientexComercio(codCliente, codComercio);
	}

	@Override
	public boolean tieneCreditosVencidos(int codCliente, int codComercio) {
		return manager.tieneCreditosVencidos(codCliente, codComercio);
	}

	@Override
	public List<Credito> obtenerCreditosActivos(int codCliente, int codComercio) {
		return manager.obtenerCreditosActivos(codCliente, codComercio);
	}

	@Override
	public Credito refinanciarCreditos(List<Credito> creditos, BigDecimal deuda,
			BigDecimal diferenciaDescuentos, BigDecimal anticipo,
			BasePlanCuotas plan) throws UsuarioNoLogueadoException, 
			BusinessException, ConfigurationException 
	{
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();

		// Refinancing is entirely the manager's job; this method only supplies the session seller
		// alongside the caller's figures.
		return manager.refinanciarCreditos(creditos, deuda, diferenciaDescuentos, anticipo, plan, vendedor);
	}

	@Override
	public Credito buscarParaDarDeBaja(String documento, String credito) throws ModelException {
		return manager.buscarParaDarDeBaja(documento, credito);
	}

	@Override
	public boolean bajaCredito(Credito credito, String observaciones,
			MotivoBaja motivoBaja, String clave) throws UsuarioNoLogueadoException, UsuarioDesconocidoException {
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();
		
		// The supplied clave must match the seller's stored key exactly, since compareTo returns 0
		// only for equal strings. For example, stored abc and given abc proceeds to the manager,
		// while given ABC throws UsuarioDesconocidoException.
		if (vendedor.getStrClave().compareTo(clave) == 0)
			return manager.bajaCredito(credito, vendedor, observaciones, motivoBaja);
		else
			throw new UsuarioDesconocidoException();
	}

	@Override
	public List<Credito> buscarParaPresentacion(boolean hastaHoy) {
		return manager.buscarParaPresentacion(hastaHoy);
	}

	@Override
	public List<Cuota> buscarCuotasConFechaPago(
			ClientexComercio clientexComercio, Date fechaPago) {
		return manager.buscarCuotas(clientexComercio, fechaPago);
	}

	@Override
	public List<Credito> buscarParaReporte(Date fechaDesde, Date fechaHasta,
			Short codEstadoDeProceso, Integer codPresentacion, boolean flgSinPresentar) 
	{
		// A zero code means the report is not filtered by that field. For example,
		// codEstadoDeProceso 0 and codPresentacion 7 reach the manager as null and 7. Both
		// wrappers are unboxed by the comparison, so they must not arrive null.
		if(codEstadoDeProceso == 0) codEstadoDeProceso = null;
		if (codPresentacion == 0) codPresentacion = null;
		return manager.buscarParaReporte(fechaDesde, fechaHasta, codEstadoDeProceso, codPresentacion, flgSinPresentar);
	}

	@Override
	public List<EstadoDeProceso> listEstadosDeProceso() {
		return manager.listEstadosDeProceso();
	}

	@Override
	public byte[] generarCredito(int codCredito) throws ConfigurationException {
		// Generation and its ConAval twin share one manager method, differing only in the boolean:
		// false here and true in generarCreditoConAval.
		return manager.generarCredito(codCredito, false);
	}
	
	@Override
	public byte[] generarCreditoConAval(int codCredito) throws ConfigurationException {
		return manager.generarCredito(codCredito, true);
	}
	
	@Override
	public byte[] reimprimirCredito(String nroCredito) throws NoExisteRegistroException, ConfigurationException 
	{
		// Reprinting looks the credit up by its number rather than its code and may throw
		// NoExisteRegistroException; the boolean follows the same rule as the generation pair.
		return manager.reimprimirCredito(nroCredito, false);
	}

	@Override
	public byte[] reimprimirCreditoConAval(String nroCredito) throws NoExisteRegistroException, ConfigurationException 
	{
		return manager.reimprimirCredito(nroCredito, true);
	}

	@Override
	public Credito crearCreditoManual(int codCliente, int codComercio, BigDecimal importe, BigDecimal anticipo,
			short cantidadCuotas, BigDecimal importeCuota, boolean adelantada, boolean bonificada, short diasPlazo, Date fecha, String numeroCredito, 
			String autorizacion, BigDecimal comision) 
					throws UsuarioNoLogueadoException, BusinessException, ConfigurationException 
	{
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();

		// The session seller goes in alongside the caller's amounts and terms. numeroCredito and
		// autorizacion are passed through without checks here.
		Credito credito = manager.crear(codCliente, codComercio, importe, anticipo, cantidadCuotas, importeCuota, adelantada, bonificada, vendedor, diasPlazo, fecha, 
				numeroCredito, autorizacion, comision);
		
		// The client is recalculated only when the manager returned a credit with a positive code,
		// so a credit that came back with code 0 leaves the client as it was.
		if (credito.getCodCredito() > 0)
			clientesManager.recalcularCliente(codCliente, true);
			
		return credito;
	}

	@Override
	public byte[] generarListadoPorDia(Date fecha) throws ConfigurationException {
		// A single day is the range with the same date at both ends, so the result equals
		// generarListadoDesdeHasta(fecha, fecha).
		return manager.generarListadoDesdeHasta(fecha, fecha);
	}
	
	@Override
	public byte[] generarListadoDesdeHasta(Date desde, Date hasta) throws ConfigurationException {
		return manager.generarListadoDesdeHasta(desde, hasta);
	}

	@Override
	public Credito recalcularCredito(int codCredito)
			throws UsuarioNoLogueadoException {
		Vendedor vendedor = (Vendedor) FlexContext.getFlexSession().getAttribute("vendedor");
		if (vendedor == null)
			throw new UsuarioNoLogueadoException();
		
		// The session seller only guards the call here; unlike creation, it is not passed to the
		// manager.
		return manager.recalcularCredito(codCredito);
	}

	@Override
	public CreditoDetailView getDetalleCredito(int codCredito) {
		return manager.getDetalleCredito(codCredito);
	}

	@Override
	public Credito guardarConTodo(Credito credito, Cliente cliente, String nroTelefono, byte[] binHuella, byte[] binImagenFirma, byte[] binSigFirma, byte[] binFoto) throws ModeloDeDatosInconsistenteException {
		// No session check happens here. insertYFacturar receives the credit, client, phone number
		// and the four binary attachments.
		manager.insertYFacturar(credito, cliente, nroTelefono, binHuella, binImagenFirma, binSigFirma, binFoto);
		if (credito.getCodCredito() > 0)
			clientesManager.recalcularCliente(credito.getClientexComercio().getCliente().getCodCliente(), true);
		return credito;
	}

	@Override
	public List<TuplaString<Date>> getPlazosDePagoPrimerVencimiento(
			short codTipoCliente, BigDecimal venta, BigDecimal anticipo, int codCliente) {
		// The manager takes a nullable client: for example, codCliente 0 or -1 is sent as null,
		// while 15 is sent as 15.
		Integer cliente = null;
		if (codCliente > 0)
			cliente = codCliente;
		return manager.getPlazosDePagoPrimerVencimiento(cliente, codTipoCliente, venta, anticipo);
	}

}
