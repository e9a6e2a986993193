/*
 * Business logic for credits. It creates, saves and numbers credits, and it derives the state of
 * each installment from receipt payments and daily penalty interest. It refreshes the cached
 * credit totals from those installments, refinances, writes off and reports. Dates are handled in
 * whole local days through sumarDias and diasEntre. Installment state is never stored: cuotas
 * rebuilds it on each call from the credit's terms and the non-annulled receipt items, and
 * recalcular writes the aggregates back onto the credit. Client-level totals are then refreshed
 * through ClientesManager.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.commons.TuplaString;
import ar.com.cylaren.creditos.common.*;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.manager.remoting.ModeloDeDatosInconsistenteException;
import ar.com.cylaren.creditos.manager.view.*;
import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.model.helper.*;
import java.math.*;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.annotation.Resource;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CreditosManager extends GenericManager<Credito, Integer> {

	/**
	 * Divisor that turns percentage rates into fractions.
	 */
	static final BigDecimal CIEN = BigDecimal.valueOf(100);
	/**
	 * Milliseconds in one day.
	 */
	private static final long DIA = 86400000L;

	private @Resource ParametrosManager parametrosManager;
	private @Resource ClientesManager clientesManager;
	private @Resource ClientesxComercioManager clientesxComercioManager;
	private @Resource GeneralManager generalManager;
	private @Resource ImpresoraFiscal impresoraFiscal;

	public CreditosManager() {
		super(Credito.class);
	}

	/**
	 * Truncates the date to local midnight, then adds whole days. hora is the instant shifted by
	 * the time zone offset, so hora % DIA is the time elapsed since local midnight. Example: with
	 * offset -3h and a time of 15:00 local, 15h are subtracted, leaving that day's midnight plus
	 * dias * DIA.
	 */
	public static Date sumarDias(Date fecha, int dias) {
		long hora = fecha.getTime() + TimeZone.getDefault().getOffset(fecha.getTime());
		return new Date(fecha.getTime() - hora % DIA + dias * DIA);
	}

	/**
	 * Both dates are first truncated to local midnight, and the difference is rounded to absorb
	 * any day that is not exactly 24 hours long. Example: from the 10th at 18:00 to the 13th at
	 * 09:00 gives 3. Reversed dates give a negative count.
	 */
	static int diasEntre(Date desde, Date hasta) {
		return (int) Math.round((sumarDias(hasta, 0).getTime() - sumarDias(desde, 0).getTime()) / (double) DIA);
	}

	/**
	 * getCodComercio is called only so that an unconfigured comercio fails with
	 * ConfigurationException; its result is discarded. An anticipo equal to or greater than the
	 * importe is rejected. The credit returned is not saved.
	 */
	public Credito crear(boolean esApertura, BigDecimal importe, BigDecimal anticipo, PlanCuotas plan, Vendedor vendedor,
			Date fchPrimerVencimiento) throws BusinessException, ConfigurationException {
		parametrosManager.getCodComercio();
		if (anticipo.compareTo(importe) >= 0)
			throw new BusinessException("El anticipo debe ser menor que el importe");
		return nuevo(importe, anticipo, plan, fchPrimerVencimiento);
	}

	/**
	 * The initial debt is the installment amount times the number of installments, not the importe
	 * minus the anticipo. Example: 12 installments of 150 give a debt of 1800.
	 */
	private Credito nuevo(BigDecimal importe, BigDecimal anticipo, short cntCuotas, BigDecimal valCuota, short dias, Date fchPrimerVencimiento) {
		Credito credito = new Credito();
		credito.setFchAlta(new Date());
		credito.setValVenta(importe);
		credito.setValAnticipo(anticipo);
		credito.setCntCuotas(cntCuotas);
		credito.setValCuota(valCuota);
		credito.setCntDiasEntreVencimientos(dias);
		credito.setFchPrimerVencimiento(fchPrimerVencimiento);
		credito.setCodEstadoDeCredito(Credito.ACTIVO);
		credito.setValDeuda(total(credito));
		return credito;
	}

	private Credito nuevo(BigDecimal importe, BigDecimal anticipo, BasePlanCuotas plan, Date fchPrimerVencimiento) {
		return nuevo(importe, anticipo, plan.getPlan().getCntCuotas(), plan.getValCuota(), plan.getPlan().getCntDiasEntreVencimientos(),
				fchPrimerVencimiento);
	}

	/**
	 * Full amount payable, for example 12 x 150 = 1800.
	 */
	private static BigDecimal total(Credito credito) {
		return credito.getValCuota().multiply(BigDecimal.valueOf(credito.getCntCuotas()));
	}

	/**
	 * The first EstadoDeProceso by code is assigned as the initial processing state. The number
	 * can only be built after insert, because it uses the generated codCredito. The credit must
	 * already have its clientexComercio. Example: comercio 7 and code 123 give "0007-00000123".
	 */
	private void guardarNuevo(Credito credito) {
		credito.setEstadoDeProceso(consultarUno("from EstadoDeProceso order by codEstadoDeProceso"));
		insert(credito);
		if (credito.getNroCredito() == null)
			credito.setNroCredito(String.format("%04d-%08d", credito.getClientexComercio().getCodComercio(), credito.getCodCredito()));
	}

	/**
	 * Steps run in this order: link the client (saving it if new), attach biometrics, save the
	 * phone, save the credit, and then print the fiscal invoice if configured. A configuration
	 * failure is rethrown as ModeloDeDatosInconsistenteException.
	 */
	public void insertYFacturar(Credito credito, Cliente cliente, String nroTelefono, byte[] binHuella, byte[] binImagenFirma,
			byte[] binSigFirma, byte[] binFoto) throws ModeloDeDatosInconsistenteException {
		try {
			ClientexComercio clientexComercio = new ClientexComercio();
			clientexComercio.setCliente(cliente);
			clientexComercio = clientesxComercioManager.crear(clientexComercio);
			if (binHuella != null)
				clientexComercio.setBinHuella(binHuella);
			if (binFoto != null)
				clientexComercio.setBinFoto(binFoto);
			if (nroTelefono != null && !nroTelefono.isEmpty()) {
				Telefono telefono = new Telefono();
				// The client's code is available here because crear has already saved or merged
				// the client.
				telefono.setCodCliente(clientexComercio.getCliente().getCodCliente());
				telefono.setNroTelefono(nroTelefono);
				session().save(telefono);
			}
			credito.setClientexComercio(clientexComercio);
			credito.setBinImagenFirma(binImagenFirma);
			credito.setBinSigFirma(binSigFirma);
			guardarNuevo(credito);
			if (parametrosManager.isComercioConImpresoraFiscal())
				impresoraFiscal.facturar(credito);
		} catch (ConfigurationException e) {
			throw new ModeloDeDatosInconsistenteException(e.getMessage());
		}
	}

	/**
	 * Variant with fully explicit terms. The authorization code is validated before anything else.
	 * The first due date is the given date when the payment is adelantada, and diasPlazo days
	 * later otherwise. Example: day 1 with 30 days gives day 31. A non-null numeroCredito stops
	 * guardarNuevo from generating a number.
	 */
	public Credito crear(int codCliente, int codComercio, BigDecimal importe, BigDecimal anticipo, short cantidadCuotas,
			BigDecimal importeCuota, boolean adelantada, boolean bonificada, Vendedor vendedor, short diasPlazo, Date fecha,
			String numeroCredito, String autorizacion, BigDecimal comision) throws BusinessException, ConfigurationException {
		generalManager.validarAutorizacion(autorizacion);
		ClientexComercio clientexComercio = clientesxComercioManager.buscar(codCliente, codComercio);
		if (clientexComercio == null)
			throw new BusinessException("El cliente no es cliente del comercio " + codComercio);
		Credito credito = nuevo(importe, anticipo, cantidadCuotas, importeCuota, diasPlazo, sumarDias(fecha, adelantada ? 0 : diasPlazo));
		credito.setClientexComercio(clientexComercio);
		credito.setFchAlta(fecha);
		credito.setNroCredito(numeroCredito);
		credito.setCodAutorizacion(autorizacion);
		credito.setValComision(comision);
		guardarNuevo(credito);
		return credito;
	}

	/**
	 * Installment n is due (n-1) intervals after the first due date. Its remaining amount is the
	 * installment value minus the payments on it, floored at zero, and it counts as paid when that
	 * reaches zero. Delay is measured against fecha, or now if fecha is null. Only unpaid overdue
	 * installments get delay and penalty: remaining x daily rate x days / 100, rounded to 2
	 * decimals. Example: 200 remaining at a rate of 0.1 for 5 days gives 1.00.
	 */
	public List<Cuota> cuotas(Credito credito, Date fecha) {
		Map<Short, BigDecimal> pagado = new HashMap<Short, BigDecimal>();
		for (Object[] fila : this.<Object[]>consultar("select nroCuota, sum(valImporte) from ReciboItem where credito.codCredito = ?1"
				+ " and recibo.flgAnulado = false group by nroCuota", credito.getCodCredito()))
			pagado.put((Short) fila[0], (BigDecimal) fila[1]);
		BigDecimal tasa = parametrosManager.getTasaPunitorioDiario();
		List<Cuota> cuotas = new ArrayList<Cuota>();
		for (short nro = 1; nro <= credito.getCntCuotas(); nro++) {
			Cuota cuota = new Cuota();
			cuota.setCodCredito(credito.getCodCredito());
			cuota.setNroCuota(nro);
			cuota.setFchVencimiento(sumarDias(credito.getFchPrimerVencimiento(), (nro - 1) * credito.getCntDiasEntreVencimientos()));
			BigDecimal pagadoCuota = pagado.containsKey(nro) ? pagado.get(nro) : BigDecimal.ZERO;
			cuota.setValImporte(credito.getValCuota().subtract(pagadoCuota).max(BigDecimal.ZERO));
			cuota.setFlgPagada(cuota.getValImporte().signum() == 0);
			int dias = diasEntre(cuota.getFchVencimiento(), fecha == null ? new Date() : fecha);
			if (!cuota.isFlgPagada() && dias > 0) {
				cuota.setCntDiasMora((short) dias);
				cuota.setValPunitorios(cuota.getValImporte().multiply(tasa).multiply(BigDecimal.valueOf(dias))
						.divide(CIEN, 2, RoundingMode.HALF_UP));
			}
			cuotas.add(cuota);
		}
		return cuotas;
	}

	/**
	 * Debt includes installments not yet due, and penalties are not part of it. Only ACTIVO and
	 * CANCELADO are switched, in either direction, depending on whether any debt is left.
	 * Refinanced or written-off credits keep their state.
	 */
	public Credito recalcular(Credito credito) {
		short pagadas = 0, mora = 0;
		BigDecimal deuda = BigDecimal.ZERO;
		for (Cuota cuota : cuotas(credito, null)) {
			if (cuota.isFlgPagada())
				pagadas++;
			deuda = deuda.add(cuota.getValImporte());
			mora = (short) Math.max(mora, cuota.getCntDiasMora());
		}
		credito.setCntCuotasPagadas(pagadas);
		credito.setCntDiasMora(mora);
		credito.setValDeuda(deuda);
		// Example: a total of 1800 with 600 still owed gives 1200 paid.
		credito.setValImporteTotalPagado(total(credito).subtract(deuda));
		if (credito.getCodEstadoDeCredito() == Credito.ACTIVO && deuda.signum() == 0)
			credito.setCodEstadoDeCredito(Credito.CANCELADO);
		else if (credito.getCodEstadoDeCredito() == Credito.CANCELADO && deuda.signum() > 0)
			credito.setCodEstadoDeCredito(Credito.ACTIVO);
		return credito;
	}

	public Credito recalcularCredito(int codCredito) {
		return recalcular(get(codCredito));
	}

	public List<Credito> creditosDeCliente(int codCliente) {
		return consultar("from Credito where clientexComercio.cliente.codCliente = ?1 order by codCredito", codCliente);
	}

	public List<Credito> listaCreditosPorClientexComercio(int codCliente, int codComercio) {
		return consultar("from Credito where clientexComercio.cliente.codCliente = ?1 and clientexComercio.codComercio = ?2"
				+ " order by codCredito", codCliente, codComercio);
	}

	public List<Credito> obtenerCreditosActivos(int codCliente, int codComercio) {
		return consultar("from Credito where clientexComercio.cliente.codCliente = ?1 and clientexComercio.codComercio = ?2"
				+ " and codEstadoDeCredito = ?3 order by codCredito", codCliente, codComercio, Credito.ACTIVO);
	}

	/**
	 * A paid installment never has delay set, so only unpaid overdue installments make this true.
	 */
	public boolean tieneCreditosVencidos(int codCliente, int codComercio) {
		for (Credito credito : obtenerCreditosActivos(codCliente, codComercio))
			for (Cuota cuota : cuotas(credito, null))
				if (cuota.getCntDiasMora() > 0)
					return true;
		return false;
	}

	public List<Cuota> buscarCuotas(int codCredito) {
		return cuotas(get(codCredito), null);
	}

	public List<Cuota> buscarCuotas(ClientexComercio clientexComercio) {
		return buscarCuotas(clientexComercio, null);
	}

	/**
	 * Collects the unpaid installments of all active credits on this link, with delay and
	 * penalties measured at fecha.
	 */
	public List<Cuota> buscarCuotas(ClientexComercio clientexComercio, Date fecha) {
		List<Cuota> impagas = new ArrayList<Cuota>();
		for (Credito credito : obtenerCreditosActivos(clientexComercio.getCliente().getCodCliente(), clientexComercio.getCodComercio()))
			for (Cuota cuota : cuotas(credito, fecha))
				if (!cuota.isFlgPagada())
					impagas.add(cuota);
		return impagas;
	}

	/**
	 * Each comma-separated entry in the configured days becomes one option labelled with its date.
	 * Example: "30, 45" gives "30 dias (date)" and "45 dias (date)". A non-numeric entry throws
	 * NumberFormatException.
	 */
	public List<TuplaString<Date>> getPlazosDePagoPrimerVencimiento(Integer codCliente, short codTipoCliente, BigDecimal venta,
			BigDecimal anticipo) {
		List<TuplaString<Date>> plazos = new ArrayList<TuplaString<Date>>();
		for (String dias : parametrosManager.getPlazosPrimerVencimiento().split(",")) {
			Date fecha = sumarDias(new Date(), Integer.parseInt(dias.trim()));
			plazos.add(new TuplaString<Date>(dias.trim() + " dias (" + new SimpleDateFormat(ParametrosManager.FORMATO_FECHA).format(fecha) + ")", fecha));
		}
		return plazos;
	}

	public CreditoDetailView getDetalleCredito(int codCredito) {
		Credito credito = get(codCredito);
		Cliente cliente = credito.getClientexComercio().getCliente();
		CreditoDetailView vista = new CreditoDetailView();
		// Credit properties are copied first. The later copy of client properties skips valDeuda
		// and cntDiasMora, so the view keeps the credit's figures.
		BeanUtils.copyProperties(credito, vista);
		vista.setCntCuotas((byte) credito.getCntCuotas());
		vista.setCntCuotasPagadas((byte) credito.getCntCuotasPagadas());
		vista.setValImporteTotal(total(credito));
		vista.setFlgRefinanciado(credito.getCodEstadoDeCredito() == Credito.REFINANCIADO);
		BeanUtils.copyProperties(cliente, vista, "valDeuda", "cntDiasMora");
		vista.setCodComercio(credito.getClientexComercio().getCodComercio());
		vista.setNroComercio(String.valueOf(vista.getCodComercio()));
		vista.setStrEstadoDeCredito(Credito.ESTADOS[credito.getCodEstadoDeCredito()]);
		if (credito.getEstadoDeProceso() != null) {
			vista.setCodEstadoDeProceso(credito.getEstadoDeProceso().getCodEstadoDeProceso());
			vista.setStrEstadoDeProceso(credito.getEstadoDeProceso().getStrDescripcion());
		}
		// A single aggregate row is returned. With no valid receipt items, both the last payment
		// date and the penalty sum are null.
		Object[] pagos = consultarUno("select max(recibo.fchRecibo), sum(valPunitorios) from ReciboItem"
				+ " where credito.codCredito = ?1 and recibo.flgAnulado = false", codCredito);
		vista.setFchPago((Date) pagos[0]);
		vista.setValPunitoriosPagados((BigDecimal) pagos[1]);
		List<RefinanciacionView> refinanciaciones = new ArrayList<RefinanciacionView>();
		// Lists the credits that this one replaced, meaning those whose creditoRefinanciacion
		// points to it.
		for (Credito refinanciado : this.<Credito>consultar("from Credito where creditoRefinanciacion.codCredito = ?1", codCredito)) {
			RefinanciacionView refinanciacion = new RefinanciacionView();
			refinanciacion.setCodCredito(refinanciado.getCodCredito());
			refinanciacion.setNroCredito(refinanciado.getNroCredito());
			refinanciaciones.add(refinanciacion);
		}
		vista.setRefinanciaciones(refinanciaciones);
		return vista;
	}

	/**
	 * Fills the promissory note parameters and renders the "pagare" report without a data source.
	 */
	public byte[] generarCredito(int codCredito, boolean conAval) throws ConfigurationException {
		Credito credito = get(codCredito);
		Cliente cliente = credito.getClientexComercio().getCliente();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("COMERCIO", parametrosManager.getNombreYNumeroDeComercio());
		parametros.put("EMPRESA", parametrosManager.getNombreEmpresa());
		parametros.put("NUMERO", credito.getNroCredito());
		parametros.put("CLIENTE", cliente.getStrNombreCompleto());
		parametros.put("DOCUMENTO", cliente.getStrDocumento());
		parametros.put("TOTAL", total(credito));
		parametros.put("CUOTAS", credito.getCntCuotas() + " cuotas de $ " + credito.getValCuota());
		parametros.put("VENCIMIENTO", credito.getFchPrimerVencimiento());
		parametros.put("CON_AVAL", conAval);
		return Reportes.pdf("pagare", parametros, null);
	}

	public byte[] reimprimirCredito(String nroCredito, boolean conAval) throws NoExisteRegistroException, ConfigurationException {
		Credito credito = consultarUno("from Credito where nroCredito = ?1", nroCredito);
		if (credito == null)
			throw new NoExisteRegistroException("No existe el credito " + nroCredito);
		return generarCredito(credito.getCodCredito(), conAval);
	}

	/**
	 * The minimum anticipo is the debt times the configured percentage / 100. Example: a debt of
	 * 10000 at 20 gives 2000.00. Every credit is reloaded and must be ACTIVO and on the same link
	 * as the first one. An empty list fails at get(0) with IndexOutOfBoundsException.
	 */
	public Credito refinanciarCreditos(List<Credito> creditos, BigDecimal deuda, BigDecimal diferenciaDescuentos,
			BigDecimal anticipo, BasePlanCuotas plan, Vendedor vendedor) throws BusinessException, ConfigurationException {
		parametrosManager.getCodComercio();
		BigDecimal minimo = deuda.multiply(parametrosManager.getPorcentajeMinimoAdelantoRefi()).divide(CIEN, 2, RoundingMode.HALF_UP);
		if (anticipo.compareTo(minimo) < 0)
			throw new BusinessException("El anticipo debe ser de al menos " + minimo);
		List<Credito> refinanciados = new ArrayList<Credito>();
		for (Credito credito : creditos) {
			Credito refinanciado = get(credito.getCodCredito());
			if (refinanciado.getCodEstadoDeCredito() != Credito.ACTIVO || refinanciados.size() > 0 && refinanciado.getClientexComercio()
					.getCodClientexComercio() != refinanciados.get(0).getClientexComercio().getCodClientexComercio())
				throw new BusinessException("Solo se refinancian creditos activos de un mismo cliente");
			refinanciados.add(refinanciado);
		}
		// The new amount is the debt minus the discount difference. The first due date falls one
		// plan interval after today.
		Credito nuevo = nuevo(deuda.subtract(diferenciaDescuentos), anticipo, plan, sumarDias(new Date(), plan.getPlan().getCntDiasEntreVencimientos()));
		nuevo.setClientexComercio(refinanciados.get(0).getClientexComercio());
		nuevo.setFlgRefinanciacion(true);
		// The new credit is saved before the old ones are pointed at it, so it has an identity to
		// reference.
		guardarNuevo(nuevo);
		for (Credito refinanciado : refinanciados) {
			refinanciado.setCodEstadoDeCredito(Credito.REFINANCIADO);
			refinanciado.setCreditoRefinanciacion(nuevo);
		}
		// Credits are recalculated too, so the now-REFINANCIADO credits drop out of the client's
		// debt.
		clientesManager.recalcularCliente(nuevo.getClientexComercio().getCliente().getCodCliente(), true);
		return nuevo;
	}

	public Credito buscarParaDarDeBaja(String documento, String nroCredito) throws ModelException {
		Credito credito = consultarUno("from Credito where nroCredito = ?1 and clientexComercio.cliente.strDocumento = ?2",
				nroCredito, documento);
		if (credito == null)
			throw new NoExisteRegistroException("No existe el credito " + nroCredito + " del documento " + documento);
		// Only ACTIVO credits with no paid installment can be written off. recalcular also
		// refreshes the credit's stored totals as a side effect.
		if (credito.getCodEstadoDeCredito() != Credito.ACTIVO || recalcular(credito).getCntCuotasPagadas() > 0)
			throw new ModelException("El credito " + nroCredito + " no puede darse de baja");
		return credito;
	}

	/**
	 * Returns false without changes when the reloaded credit is no longer ACTIVO. The client total
	 * is rebuilt without recalculating credits, because only this credit's state changed.
	 */
	public boolean bajaCredito(Credito baja, Vendedor vendedor, String observaciones, MotivoBaja motivoBaja) {
		Credito credito = get(baja.getCodCredito());
		if (credito.getCodEstadoDeCredito() != Credito.ACTIVO)
			return false;
		credito.setCodEstadoDeCredito(Credito.BAJA);
		credito.setMotivoBaja(motivoBaja);
		credito.setStrObservaciones(observaciones);
		clientesManager.recalcularCliente(credito.getClientexComercio().getCliente().getCodCliente(), false);
		return true;
	}

	/**
	 * Selects credits not yet presented and not written off, created before today's midnight. With
	 * hastaHoy set, the limit is tomorrow's midnight, so today's credits are included.
	 */
	public List<Credito> buscarParaPresentacion(boolean hastaHoy) {
		return consultar("from Credito where codPresentacion is null and codEstadoDeCredito <> ?1 and fchAlta < ?2 order by fchAlta",
				Credito.BAJA, sumarDias(new Date(), hastaHoy ? 1 : 0));
	}

	public List<Credito> buscarParaReporte(Date fechaDesde, Date fechaHasta, Short codEstadoDeProceso, Integer codPresentacion,
			boolean flgSinPresentar) {
		StringBuilder hql = new StringBuilder("from Credito where fchAlta >= ?1 and fchAlta < ?2");
		// The range covers whole days, from the midnight of fechaDesde up to the midnight after
		// fechaHasta, which makes the last day inclusive.
		List<Object> parametros = new ArrayList<Object>(Arrays.<Object>asList(sumarDias(fechaDesde, 0), sumarDias(fechaHasta, 1)));
		filtrar(hql, parametros, "estadoDeProceso.codEstadoDeProceso = ?", codEstadoDeProceso);
		filtrar(hql, parametros, "codPresentacion = ?", codPresentacion);
		if (flgSinPresentar)
			hql.append(" and codPresentacion is null");
		return consultar(hql + " order by fchAlta", parametros.toArray());
	}

	public List<EstadoDeProceso> listEstadosDeProceso() {
		return consultar("from EstadoDeProceso order by codEstadoDeProceso");
	}

	public byte[] generarListadoDesdeHasta(Date desde, Date hasta) throws ConfigurationException {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("COMERCIO", parametrosManager.getNombreYNumeroDeComercio());
		parametros.put("DESDE", desde);
		parametros.put("HASTA", hasta);
		return Reportes.pdf("creditos", parametros, buscarParaReporte(desde, hasta, null, null, false));
	}
}
