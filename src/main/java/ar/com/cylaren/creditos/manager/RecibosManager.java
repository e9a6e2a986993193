/*
 * Creates, voids, lists and prints payment receipts for credit installments. The requested cuotas
 * are recomputed through CreditosManager for a date, and each unpaid one becomes a ReciboItem.
 * guardar then totals the items, persists the receipt with them, numbers it, and has
 * CreditosManager and ClientesManager recalculate each affected credit and client. The dated crear
 * overload, bajaRecibo, and any pago único with a manual number or a discount first pass a code
 * through GeneralManager.validarAutorizacion. Query methods feed presentations and reports, and
 * Reportes renders the PDFs.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.common.*;
import ar.com.cylaren.creditos.manager.exception.*;
import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.model.helper.*;
import java.math.*;
import java.util.*;
import javax.annotation.Resource;
import org.springframework.stereotype.Component;

@Component
public class RecibosManager extends GenericManager<Recibo, Integer> {

	private @Resource CreditosManager creditosManager;
	private @Resource ClientesManager clientesManager;
	private @Resource GeneralManager generalManager;
	private @Resource ParametrosManager parametrosManager;

	public RecibosManager() {
		super(Recibo.class);
	}

	/**
	 * Copies the recomputed importe and punitorios of the cuota into a new item. guardar sets the
	 * link to the receipt later.
	 */
	private static ReciboItem item(Credito credito, Cuota cuota) {
		ReciboItem item = new ReciboItem();
		item.setCredito(credito);
		item.setNroCuota(cuota.getNroCuota());
		item.setValImporte(cuota.getValImporte());
		item.setValPunitorios(cuota.getValPunitorios());
		return item;
	}

	private List<ReciboItem> items(List<Cuota> cuotas, Date fecha) {
		List<ReciboItem> items = new ArrayList<ReciboItem>();
		// Caches each credit's cuota list by codCredito, so several cuotas of one credit cause a
		// single recomputation.
		Map<Integer, List<Cuota>> calculadas = new HashMap<Integer, List<Cuota>>();
		for (Cuota pedida : cuotas) {
			Credito credito = creditosManager.get(pedida.getCodCredito());
			if (!calculadas.containsKey(credito.getCodCredito()))
				calculadas.put(credito.getCodCredito(), creditosManager.cuotas(credito, fecha));
			// Reads the list by position: nroCuota 3 is element 2, which requires the list to be
			// ordered by cuota number starting at 1.
			Cuota cuota = calculadas.get(credito.getCodCredito()).get(pedida.getNroCuota() - 1);
			// Cuotas that are already paid are skipped without error, so a request can yield fewer
			// items, or none.
			if (!cuota.isFlgPagada())
				items.add(item(credito, cuota));
		}
		return items;
	}

	private List<ReciboItem> itemsPagoUnico(List<Credito> creditos, Date fecha) {
		List<ReciboItem> items = new ArrayList<ReciboItem>();
		for (Credito pedido : creditos) {
			// Reloads each credit by key, and only getCodCredito of the given objects is used.
			Credito credito = creditosManager.get(pedido.getCodCredito());
			// Includes every unpaid cuota of each credit, which settles the whole balance in one
			// receipt.
			for (Cuota cuota : creditosManager.cuotas(credito, fecha))
				if (!cuota.isFlgPagada())
					items.add(item(credito, cuota));
		}
		return items;
	}

	private Recibo guardar(Cliente cliente, List<ReciboItem> items, Date fecha, String nroRecibo, BigDecimal valDescuento) {
		Recibo recibo = new Recibo();
		recibo.setCliente(cliente);
		// A null fecha means the current moment.
		recibo.setFchRecibo(fecha == null ? new Date() : fecha);
		recibo.setStrLetra("X");
		recibo.setNroRecibo(nroRecibo);
		// A number supplied by the caller marks the receipt as manual. buscarParaPresentacion and
		// obtenerImporteDeCobranzas separate receipts by this flag.
		recibo.setFlgManual(nroRecibo != null);
		recibo.setValDescuento(valDescuento);
		// The discount starts the total below zero. For example, a discount of 50 with items of
		// 300 + 20 and 100 + 0 gives a total of 370.
		BigDecimal total = valDescuento == null ? BigDecimal.ZERO : valDescuento.negate();
		for (ReciboItem item : items) {
			item.setRecibo(recibo);
			total = total.add(item.getValImporte()).add(item.getValPunitorios());
		}
		recibo.setItems(items);
		recibo.setValTotal(total);
		// The insert must come before the numbering, because codRecibo comes from the database
		// identity column. The cascade on items saves them together with the receipt.
		insert(recibo);
		if (nroRecibo == null)
			recibo.setNroRecibo(String.format("%08d", recibo.getCodRecibo()));
		// Credits and clients are recalculated only after the receipt and its items are stored.
		recalcular(recibo);
		return recibo;
	}

	private void recalcular(Recibo recibo) {
		// The set skips a credit that is already handled, so a credit with several items on the
		// receipt is recalculated once.
		Set<Credito> creditos = new HashSet<Credito>();
		// Client codes are kept in first-seen order, and each client is recalculated once, after
		// all of the credits.
		Set<Integer> clientes = new LinkedHashSet<Integer>();
		for (ReciboItem item : recibo.getItems())
			if (creditos.add(item.getCredito())) {
				creditosManager.recalcular(item.getCredito());
				clientes.add(item.getCredito().getClientexComercio().getCliente().getCodCliente());
			}
		for (Integer codCliente : clientes)
			clientesManager.recalcularCliente(codCliente, false);
	}

	public Recibo crear(Cliente cliente, List<Cuota> cuotas, Vendedor vendedor) {
		// Uses the current date, an automatic number and no discount, with no authorization check.
		return guardar(cliente, items(cuotas, null), null, null, null);
	}

	public Recibo crear(Cliente cliente, List<Cuota> cuotas, Vendedor vendedor, Date fecha, String nroRecibo, String codAutorizacion)
			throws AutorizacionInvalidaException {
		// An invalid code throws AutorizacionInvalidaException before any item is computed or
		// stored.
		generalManager.validarAutorizacion(codAutorizacion);
		return guardar(cliente, items(cuotas, fecha), fecha, nroRecibo, null);
	}

	public Recibo crearPagoUnico(List<Credito> creditos, Vendedor vendedor) throws AutorizacionInvalidaException {
		return crearPagoUnico(creditos, vendedor, null, null, null, null);
	}

	public Recibo crearPagoUnico(List<Credito> creditos, Vendedor vendedor, String codAutorizacion, BigDecimal valDescuento)
			throws AutorizacionInvalidaException {
		return crearPagoUnico(creditos, vendedor, null, null, codAutorizacion, valDescuento);
	}

	public Recibo crearPagoUnico(List<Credito> creditos, Vendedor vendedor, String nroRecibo, Date fecha, String codAutorizacion,
			BigDecimal valDescuento) throws AutorizacionInvalidaException {
		// Only a manual number or a discount requires authorization, so a pago único that is only
		// back-dated is not checked.
		if (nroRecibo != null || valDescuento != null)
			generalManager.validarAutorizacion(codAutorizacion);
		// The client comes from the first credit, so an empty list fails here with
		// IndexOutOfBoundsException.
		Cliente cliente = creditosManager.get(creditos.get(0).getCodCredito()).getClientexComercio().getCliente();
		return guardar(cliente, itemsPagoUnico(creditos, fecha), fecha, nroRecibo, valDescuento);
	}

	public ComposicionPagoUnico obtenerImporteDeRefinanciacion(List<Credito> creditos, Date fecha, Integer codAcuerdoCredito) {
		ComposicionPagoUnico composicion = new ComposicionPagoUnico();
		// Adds up the same items that a pago único on that date would include, without storing
		// anything.
		for (ReciboItem item : itemsPagoUnico(creditos, fecha)) {
			composicion.setValCapital(composicion.getValCapital().add(item.getValImporte()));
			composicion.setValPunitorios(composicion.getValPunitorios().add(item.getValPunitorios()));
		}
		BigDecimal total = composicion.getValCapital().add(composicion.getValPunitorios());
		if (codAcuerdoCredito != null) {
			// The Integer is narrowed to the short Plan key. The plan's valTasa then scales the
			// whole debt the same way PlanesManager does: total × (CIEN + valTasa) / CIEN, rounded
			// half up to 2 decimals.
			Plan acuerdo = session().get(Plan.class, codAcuerdoCredito.shortValue());
			total = total.multiply(CreditosManager.CIEN.add(acuerdo.getValTasa())).divide(CreditosManager.CIEN, 2, RoundingMode.HALF_UP);
		}
		composicion.setValTotal(total);
		return composicion;
	}

	public List<ReciboItem> listReciboItems(int codCredito) {
		return consultar("from ReciboItem where credito.codCredito = ?1 order by codReciboItem", codCredito);
	}

	public Recibo buscarParaDarDeBaja(String numero, String letra) throws ModelException {
		// The number and the letter together identify a receipt, and the first match is used.
		Recibo recibo = consultarUno("from Recibo where nroRecibo = ?1 and strLetra = ?2", numero, letra);
		if (recibo == null)
			throw new NoExisteRegistroException("No existe el recibo " + letra + " " + numero);
		// A receipt that is already voided cannot be voided again.
		if (recibo.isFlgAnulado())
			throw new ModelException("El recibo " + letra + " " + numero + " ya fue dado de baja");
		return recibo;
	}

	public boolean bajaRecibo(Recibo baja, Vendedor vendedor, String descripcion, MotivoBaja motivoBaja, String codAutorizacion) {
		try {
			// An invalid code is reported as false rather than as an exception, and nothing is
			// changed.
			generalManager.validarAutorizacion(codAutorizacion);
		} catch (AutorizacionInvalidaException e) {
			return false;
		}
		// Reloads the receipt by id, so the changes apply to a managed instance and are written
		// when the transaction flushes.
		Recibo recibo = get(baja.getCodRecibo());
		recibo.setFlgAnulado(true);
		recibo.setMotivoBaja(motivoBaja);
		recibo.setStrObservaciones(descripcion);
		// Recalculates the affected credits and clients once the receipt is marked void.
		recalcular(recibo);
		return true;
	}

	public List<ReciboItem> buscarParaPresentacion(boolean enComercio) {
		// Selects non-voided receipts that are not yet in a presentation. They are manual receipts
		// when enComercio is false and automatic ones when it is true.
		return consultar("from ReciboItem where recibo.codPresentacion is null and recibo.flgAnulado = false and recibo.flgManual = ?1"
				+ " order by codReciboItem", !enComercio);
	}

	public BigDecimal obtenerImporteDeCobranzas(int codPresentacion, boolean manuales) {
		BigDecimal importe = consultarUno("select sum(valTotal) from Recibo where codPresentacion = ?1 and flgManual = ?2"
				+ " and flgAnulado = false", codPresentacion, manuales);
		// An HQL sum over no rows gives null, which is returned here as zero.
		return importe == null ? BigDecimal.ZERO : importe;
	}

	public List<Recibo> buscarParaReporte(Date fechaDesde, Date fechaHasta, Integer codPresentacion, boolean soloQuePresentadas) {
		StringBuilder hql = new StringBuilder("from Recibo where fchRecibo >= ?1 and fchRecibo < ?2");
		// The lower bound is fechaDesde shifted by 0 through sumarDias and is inclusive. The upper
		// bound is fechaHasta shifted by 1 and is exclusive (<).
		List<Object> parametros = new ArrayList<Object>(Arrays.<Object>asList(CreditosManager.sumarDias(fechaDesde, 0),
				CreditosManager.sumarDias(fechaHasta, 1)));
		// An optional filter: a given codPresentacion becomes ?3, because two parameters come
		// before it.
		filtrar(hql, parametros, "codPresentacion = ?", codPresentacion);
		if (soloQuePresentadas)
			hql.append(" and codPresentacion is not null");
		// The order of parametros must match the ?n numbering built above.
		return consultar(hql + " order by fchRecibo", parametros.toArray());
	}

	public byte[] generarRecibo(int codRecibo) throws ConfigurationException {
		Recibo recibo = get(codRecibo);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("COMERCIO", parametrosManager.getNombreYNumeroDeComercio());
		// Voided receipts still print, marked "(ANULADO)".
		parametros.put("NUMERO", recibo.getStrLetra() + " " + recibo.getNroRecibo() + (recibo.isFlgAnulado() ? " (ANULADO)" : ""));
		parametros.put("FECHA", recibo.getFchRecibo());
		parametros.put("CLIENTE", recibo.getCliente().getStrNombreCompleto() + " - " + recibo.getCliente().getStrDocumento());
		parametros.put("DESCUENTO", recibo.getValDescuento());
		parametros.put("TOTAL", recibo.getValTotal());
		// The receipt's items become the report rows, and the map fills the report parameters.
		return Reportes.pdf("recibo", parametros, recibo.getItems());
	}

	public byte[] reimprimirRecibo(String nroRecibo) throws ConfigurationException {
		Recibo recibo = consultarUno("from Recibo where nroRecibo = ?1", nroRecibo);
		// An unknown number returns null instead of throwing.
		return recibo == null ? null : generarRecibo(recibo.getCodRecibo());
	}

	public byte[] generarListadoEntreFechas(Date desde, Date hasta) throws ConfigurationException {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("COMERCIO", parametrosManager.getNombreYNumeroDeComercio());
		parametros.put("DESDE", desde);
		parametros.put("HASTA", hasta);
		// Lists every receipt in the date range, whether or not it is in a presentation.
		return Reportes.pdf("recibos", parametros, buscarParaReporte(desde, hasta, null, false));
	}
}
