/*
 * Declares the credit operations offered to the remote caller: creation with a plan or by hand,
 * refinancing of several credits into one, cancellation with a reason and key, recalculation,
 * installment and report queries, and generation or reprinting that returns byte arrays.
 * CreditosServiceImpl implements it on CreditosManager. It adds a session seller check before each
 * method that declares UsuarioNoLogueadoException, and a client recalculation after credits are
 * created by hand or saved with all their attachments.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.commons.TuplaString;
import ar.com.cylaren.creditos.common.BusinessException;
import ar.com.cylaren.creditos.common.ModelException;
import ar.com.cylaren.creditos.common.NoExisteRegistroException;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.manager.remoting.ModeloDeDatosInconsistenteException;
import ar.com.cylaren.creditos.manager.view.CreditoDetailView;
import ar.com.cylaren.creditos.model.Cliente;
import ar.com.cylaren.creditos.model.ClientexComercio;
import ar.com.cylaren.creditos.model.Credito;
import ar.com.cylaren.creditos.model.EstadoDeProceso;
import ar.com.cylaren.creditos.model.MotivoBaja;
import ar.com.cylaren.creditos.model.exception.UsuarioDesconocidoException;
import ar.com.cylaren.creditos.model.exception.UsuarioNoLogueadoException;
import ar.com.cylaren.creditos.model.helper.BasePlanCuotas;
import ar.com.cylaren.creditos.model.helper.Cuota;
import ar.com.cylaren.creditos.model.helper.PlanCuotas;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface CreditosService {

	Credito obtener(Integer key);

	void borrar(Integer key);

	List<Credito> lista();

	List<Credito> listaCreditosPorClientexComercio(int codCliente,
			int codComercio);

	boolean tieneCreditosVencidos(int codCliente, int codComercio);
	List<Credito> obtenerCreditosActivos(int codCliente, int codComercio);
	List<Cuota> buscarCuotasDeCredito(int codCredito);
	Credito buscarParaDarDeBaja(String documento, String credito) throws ModelException;
	List<Credito> buscarParaPresentacion(boolean hastaHoy);
	/**
	 * In the implementation a 0 in codEstadoDeProceso or codPresentacion means no filter and is
	 * turned into null. Both values are unboxed for that test, so callers send 0 rather than null.
	 */
	List<Credito> buscarParaReporte(Date fechaDesde, Date fechaHasta,
			Short codEstadoDeProceso, Integer codPresentacion,
			boolean flgSinPresentar);
	List<EstadoDeProceso> listEstadosDeProceso();

	/**
	 * The seller is taken from the session, not from the arguments, and handed to the manager
	 * together with the credits, debt, discount difference, advance and plan.
	 */
	Credito refinanciarCreditos(List<Credito> creditos, BigDecimal deuda,
			BigDecimal diferenciaDescuentos, BigDecimal anticipo,
			BasePlanCuotas plan) throws UsuarioNoLogueadoException, BusinessException,
			ConfigurationException;

	/**
	 * Each printing pair shares one manager method: the ConAval variant passes true and the other
	 * passes false, both for generation by credit code and for reprinting by credit number.
	 */
	byte[] generarCredito(int codCredito) throws ConfigurationException;
	byte[] generarCreditoConAval(int codCredito) throws ConfigurationException;

	byte[] reimprimirCredito(String nroCredito) throws NoExisteRegistroException, ConfigurationException;

	byte[] reimprimirCreditoConAval(String nroCredito) throws NoExisteRegistroException, ConfigurationException;

	List<Cuota> buscarCuotasConFechaPago(ClientexComercio clientexComercio,
			Date fechaPago);

	List<Cuota> buscarCuotas(ClientexComercio clientexComercio);

	/**
	 * Returns the manager's result only when clave equals the logged-in seller's stored key. A
	 * mismatch throws UsuarioDesconocidoException instead of returning false.
	 */
	boolean bajaCredito(Credito credito, String observaciones,
			MotivoBaja motivoBaja, String clave) throws UsuarioNoLogueadoException, UsuarioDesconocidoException;

	byte[] generarListadoPorDia(Date fecha) throws ConfigurationException;

	Credito recalcularCredito(int codCredito) throws UsuarioNoLogueadoException;

	CreditoDetailView getDetalleCredito(int codCredito);

	byte[] generarListadoDesdeHasta(Date desde, Date hasta) throws ConfigurationException;

	/**
	 * A codCliente of 0 or less reaches the manager as no client.
	 */
	List<TuplaString<Date>> getPlazosDePagoPrimerVencimiento(short codTipoCliente, BigDecimal venta, BigDecimal anticipo, int codCliente);

	Credito crearConPlan(boolean esApertura, BigDecimal importe,
			BigDecimal anticipo, PlanCuotas plan, Date fchPrimerVencimiento) throws UsuarioNoLogueadoException, BusinessException, ConfigurationException;

	Credito crearCreditoManual(int codCliente, int codComercio, BigDecimal importe, BigDecimal anticipo,
			short cantidadCuotas, BigDecimal importeCuota, boolean adelantada, boolean bonificada, short diasPlazo, Date fecha, String numeroCredito, String autorizacion, BigDecimal comision) 
					throws UsuarioNoLogueadoException, BusinessException, ConfigurationException;

	Credito guardarConTodo(Credito credito, Cliente cliente, String nroTelefono, byte[] binHuella, 
						byte[] binImagenFirma, byte[] binSigFirma, byte[] binFoto) throws ModeloDeDatosInconsistenteException;

}
