/*
 * Cross-cutting operations. This class runs credit-status consultations that store a snapshot of a
 * person's debt, delay and available credit, and it issues and validates the authorization codes
 * saved on them. It also computes a CUIL to fill external page URLs, and it imports clients from a
 * DBF file on a background thread whose progress is read through a shared status field. It reports
 * whether the application is configured for selling and collecting, and it triggers fiscal
 * closing, cache eviction and a full recalculation. Debt figures always come from ClientesManager
 * after the client's credits have been recalculated.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.commons.TuplaString;
import ar.com.cylaren.creditos.dao.ClienteHome;
import ar.com.cylaren.creditos.manager.exception.*;
import ar.com.cylaren.creditos.manager.view.MoraYCupoView;
import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.model.helper.*;
import ar.com.cylaren.creditos.remoting.model.*;
import com.linuxense.javadbf.*;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.*;
import javax.annotation.Resource;
import org.springframework.stereotype.Component;

@Component
public class GeneralManager extends GenericManager<ConsultaEstadoCrediticioExtendido2, Integer> {

	/**
	 * Weights applied, in order, to the ten digits of prefix plus document.
	 */
	private static final int[] PESOS_CUIL = { 5, 4, 3, 2, 7, 6, 5, 4, 3, 2 };

	private @Resource ParametrosManager parametrosManager;
	private @Resource ClientesManager clientesManager;
	private @Resource ClienteHome clienteHome;
	private @Resource PaginasManager paginasManager;
	private @Resource ImpresoraFiscal impresoraFiscal;

	/**
	 * Written by the import thread and read by request threads, hence volatile.
	 */
	private volatile String estadoImportacion = "No se importo ningun archivo";

	public GeneralManager() {
		super(ConsultaEstadoCrediticioExtendido2.class);
	}

	/**
	 * A null code, or one not found on any stored consultation, is rejected.
	 */
	public void validarAutorizacion(String codAutorizacion) throws AutorizacionInvalidaException {
		if (codAutorizacion == null || consultarUno("from ConsultaEstadoCrediticioExtendido2 where codAutorizacion = ?1",
				codAutorizacion) == null)
			throw new AutorizacionInvalidaException("Autorizacion invalida: " + codAutorizacion);
	}

	public MoraYCupoView personaTieneMoraYCupoGlobal(String documento) {
		return moraYCupo(clienteHome.buscar(documento));
	}

	/**
	 * The client's credits are recalculated before its totals are read. A missing client shows
	 * zero debt and the full available credit.
	 */
	private MoraYCupoView moraYCupo(Cliente cliente) {
		MoraYCupoView vista = new MoraYCupoView();
		vista.setValDeuda(BigDecimal.ZERO);
		if (cliente != null) {
			clientesManager.recalcularCliente(cliente.getCodCliente(), true);
			vista.setValDeuda(cliente.getValDeuda());
			vista.setCntDiasMora(cliente.getCntDiasMora());
		}
		vista.setFlgTieneMora(vista.getCntDiasMora() > 0);
		vista.setValCupo(clientesManager.cupoDisponible(cliente));
		return vista;
	}

	public String personaTieneMora(String documento) {
		MoraYCupoView vista = personaTieneMoraYCupoGlobal(documento);
		return vista.isFlgTieneMora() ? "Registra " + vista.getCntDiasMora() + " dias de mora con una deuda de $ " + vista.getValDeuda()
				: "Sin mora";
	}

	/**
	 * Each call inserts a new consultation row holding the current figures. Its generated code is
	 * what guardarConsultaEstadoCrediticio later takes.
	 */
	public ConsultaEstadoCrediticioExtendido2 realizarConsultaEstadoCrediticio(String documento, boolean flgMasculino) {
		Cliente cliente = clienteHome.buscar(documento);
		MoraYCupoView estado = moraYCupo(cliente);
		ConsultaEstadoCrediticioExtendido2 consulta = new ConsultaEstadoCrediticioExtendido2();
		consulta.setStrDocumento(documento);
		consulta.setCodCliente(cliente == null ? null : cliente.getCodCliente());
		consulta.setValDeuda(estado.getValDeuda());
		consulta.setCntDiasMora(estado.getCntDiasMora());
		consulta.setValCupo(estado.getValCupo());
		insert(consulta);
		return consulta;
	}

	/**
	 * A code is issued when authorization is requested or automatic: the first 8 characters of a
	 * random UUID, upper-cased. Otherwise the existing code, possibly null, is returned.
	 */
	public String guardarConsultaEstadoCrediticio(int codConsulta, short modalidad, List<RespuestaView> respuestas,
			BigDecimal valCupoAutorizado, boolean autorizar, Byte codVerificacionRemito, VerificacionTelefonica verificacion) {
		ConsultaEstadoCrediticioExtendido2 consulta = get(codConsulta);
		consulta.setCodModalidad(modalidad);
		consulta.setRespuestas(respuestas);
		consulta.setCodVerificacionRemito(codVerificacionRemito);
		consulta.setValCupoAutorizado(valCupoAutorizado);
		consulta.setVerificacionTelefonica(verificacion);
		if (autorizar || parametrosManager.isAutorizacionAutomatica())
			consulta.setCodAutorizacion(UUID.randomUUID().toString().substring(0, 8).toUpperCase());
		return consulta.getCodAutorizacion();
	}

	public String obtenerCodigoAutorizacionDeConsulta(int codConsulta) {
		return get(codConsulta).getCodAutorizacion();
	}

	public VerificacionTelefonicaI getVerificacionTelefonica(int codConsulta) {
		return get(codConsulta).getVerificacionTelefonica();
	}

	/**
	 * The document is padded to 8 digits, and the prefix is 20 for men and 27 for women. The check
	 * digit is (11 - weighted sum % 11) % 11; a result of 10 switches the prefix to 23 with digit
	 * 9 or 4. Example: 12345678 for a man gives a sum of 148, 148 % 11 = 5, and "20-12345678-6". A
	 * non-numeric document throws NumberFormatException.
	 */
	static String cuil(String documento, boolean masculino) {
		String dni = String.format("%08d", Long.parseLong(documento.trim()));
		String prefijo = masculino ? "20" : "27";
		String base = prefijo + dni;
		int suma = 0;
		for (int i = 0; i < PESOS_CUIL.length; i++)
			suma += (base.charAt(i) - '0') * PESOS_CUIL[i];
		int digito = (11 - suma % 11) % 11;
		if (digito == 10) {
			prefijo = "23";
			digito = masculino ? 9 : 4;
		}
		return prefijo + "-" + dni + "-" + digito;
	}

	/**
	 * Inactive or unknown pages give an empty list. In the URL, {cuil} is replaced by the CUIL
	 * without dashes and {documento} by the trimmed document.
	 */
	public List<TuplaString<Object>> consultarPagina(Short codPagina, String nroDocumento, boolean flgMasculino) {
		List<TuplaString<Object>> resultado = new ArrayList<TuplaString<Object>>();
		Pagina pagina = paginasManager.get(codPagina);
		if (pagina != null && pagina.isFlgActiva()) {
			String cuil = cuil(nroDocumento, flgMasculino);
			resultado.add(new TuplaString<Object>("CUIL", cuil));
			resultado.add(new TuplaString<Object>(pagina.getStrDescripcion(),
					pagina.getStrUrl().replace("{cuil}", cuil.replace("-", "")).replace("{documento}", nroDocumento.trim())));
		}
		return resultado;
	}

	/**
	 * Returns at once, while the import runs on its own thread. Progress and the outcome are read
	 * through getEstadoImportacion.
	 */
	public boolean importarDbfs(final byte[] archivo) {
		estadoImportacion = "Importando";
		new Thread(new Runnable() {
			public void run() {
				importar(archivo);
			}
		}, "importacion-dbf").start();
		return true;
	}

	private void importar(byte[] archivo) {
		int leidos = 0, importados = 0;
		try {
			DBFReader lector = new DBFReader(new ByteArrayInputStream(archivo));
			// The status is updated after each row. Documents that already exist are counted as
			// read but not imported.
			for (DBFRow fila; (fila = lector.nextRow()) != null; estadoImportacion = "Importando: " + ++leidos + " registros leidos") {
				String documento = fila.getString("DOCUMENTO").trim();
				if (clienteHome.buscar(documento) == null) {
					Cliente cliente = new Cliente();
					cliente.setStrDocumento(documento);
					cliente.setStrNombreCompleto(fila.getString("NOMBRE").trim());
					clientesManager.insert(cliente);
					importados++;
				}
			}
			estadoImportacion = "Importacion terminada: " + importados + " clientes importados de " + leidos + " registros";
		} catch (RuntimeException e) {
			estadoImportacion = "Error en la importacion: " + e;
		}
	}

	public String getEstadoImportacion() {
		return estadoImportacion;
	}

	/**
	 * getCodComercio is used only as a probe: it succeeds when the comercio is configured.
	 */
	private boolean configurado() {
		try {
			parametrosManager.getCodComercio();
			return true;
		} catch (ConfigurationException e) {
			return false;
		}
	}

	public boolean puedeVender() {
		return configurado() && parametrosManager.isPuedeVender();
	}

	public boolean puedeCobrar() {
		return configurado() && parametrosManager.isPuedeCobrar();
	}

	public EstadoAplicacion getEstadoAplicacion() {
		EstadoAplicacion estado = new EstadoAplicacion();
		estado.setFlgConfigurada(configurado());
		try {
			estado.setStrComercio(parametrosManager.getNombreYNumeroDeComercio());
		} catch (ConfigurationException e) {
			estado.setStrComercio(e.getMessage());
		}
		estado.setFlgPuedeVender(puedeVender());
		estado.setFlgPuedeCobrar(puedeCobrar());
		return estado;
	}

	public void realizarCierreZ() {
		if (parametrosManager.isComercioConImpresoraFiscal())
			impresoraFiscal.cierreZ();
	}

	/**
	 * Evicts every region of the Hibernate second-level cache.
	 */
	public boolean liberarCaches() {
		sessionFactory.getCache().evictAllRegions();
		return true;
	}

	/**
	 * Recalculates each client together with all of its credits, one client at a time.
	 */
	public boolean forzarActualizacionMasiva() {
		for (Cliente cliente : clientesManager.list())
			clientesManager.recalcularCliente(cliente.getCodCliente(), true);
		return true;
	}
}
