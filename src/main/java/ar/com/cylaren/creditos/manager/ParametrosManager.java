/*
 * Reads and writes the comercio's configuration, which is stored as Parametro rows whose string
 * value is keyed by a code. Private helpers turn a row into a string, a boolean, a BigDecimal or a
 * Date, and a missing row gives null, false, null or null. Getters that throw
 * ConfigurationException require the value to be set, while the other getters accept its absence.
 * guardarConfiguracion is the write path, and it stamps FECHA_MODIFICACION with today's date in
 * this pattern.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.Parametro;
import java.math.BigDecimal;
import java.text.*;
import java.util.Date;
import org.springframework.stereotype.Component;

@Component
public class ParametrosManager extends GenericManager<Parametro, String> {

	public static final String NRO_COMERCIO = "NRO_COMERCIO";
	public static final String CON_INTERNET = "CON_INTERNET";
	public static final String FECHA_MODIFICACION = "FECHA_MODIFICACION";
	/**
	 * The same pattern both writes and parses FECHA_MODIFICACION, and it also parses
	 * FECHA_DE_VUELTA, so changing it makes the stored dates unreadable by fecha.
	 */
	static final String FORMATO_FECHA = "dd/MM/yyyy";

	public ParametrosManager() {
		super(Parametro.class);
	}

	private String valor(String key) {
		Parametro parametro = get(key);
		// A missing row gives null, which the typed helpers below turn into false or null.
		return parametro == null ? null : parametro.getStrValor();
	}

	private boolean flag(String key) {
		// Boolean.parseBoolean is true only for "true" in any letter case, so null, an absent row
		// or any other text gives false.
		return Boolean.parseBoolean(valor(key));
	}

	private BigDecimal importe(String key) {
		String valor = valor(key);
		// Stored text that is not a plain decimal, such as "12,5", makes the BigDecimal
		// constructor throw NumberFormatException.
		return valor == null ? null : new BigDecimal(valor);
	}

	private String configurado(String key) throws ConfigurationException {
		String valor = valor(key);
		// An absent row and an empty value are both treated as unconfigured.
		if (valor == null || valor.isEmpty())
			throw new ConfigurationException("El comercio no esta configurado: falta " + key);
		return valor;
	}

	private void guardar(String key, String valor) {
		Parametro parametro = get(key);
		// Creates the row on its first save and uses the key as its description. An existing row
		// keeps its own description.
		if (parametro == null) {
			parametro = new Parametro();
			parametro.setCodParametro(key);
			parametro.setStrDescripcion(key);
		}
		parametro.setStrValor(valor);
		// saveOrUpdate covers both the new instance and the instance loaded into the current
		// session.
		session().saveOrUpdate(parametro);
	}

	public boolean guardarConfiguracion(String nroComercio, boolean conInternet) {
		// Parsing and reformatting normalizes the number, so " 0042 " is stored as "42".
		// Non-numeric input throws NumberFormatException before this call saves anything.
		guardar(NRO_COMERCIO, String.valueOf(Integer.parseInt(nroComercio.trim())));
		guardar(CON_INTERNET, String.valueOf(conInternet));
		// Each save records today's date, which getFechaModificacion later parses with the same
		// pattern.
		guardar(FECHA_MODIFICACION, new SimpleDateFormat(FORMATO_FECHA).format(new Date()));
		return true;
	}

	public int getCodComercio() throws ConfigurationException {
		return Integer.parseInt(configurado(NRO_COMERCIO));
	}

	public Date getFechaModificacion() throws ConfigurationException {
		return fecha(configurado(FECHA_MODIFICACION));
	}

	private Date fecha(String valor) {
		try {
			// Builds a new formatter on each call, because SimpleDateFormat instances are not safe
			// to share between threads.
			return valor == null ? null : new SimpleDateFormat(FORMATO_FECHA).parse(valor);
		} catch (ParseException e) {
			// Turns a malformed stored date into an unchecked exception, so callers don't have to
			// handle ParseException.
			throw new IllegalStateException("Fecha invalida: " + valor, e);
		}
	}

	public String getNombreYNumeroDeComercio() throws ConfigurationException {
		// NRO_COMERCIO must be configured or ConfigurationException is thrown, while
		// NOMBRE_COMERCIO may be absent, which gives text such as "null (42)".
		return valor("NOMBRE_COMERCIO") + " (" + getCodComercio() + ")";
	}

	public boolean isConInternet() throws ConfigurationException {
		return Boolean.parseBoolean(configurado(CON_INTERNET));
	}

	public boolean isPresentaEnComercioPorImportacion() throws ConfigurationException {
		// This call only performs the check: it throws ConfigurationException when the comercio
		// number is not set, before the flag is read.
		getCodComercio();
		return flag("PRESENTA_EN_COMERCIO_POR_IMPORTACION");
	}

	public Date getFechaDeVuelta() {
		// Unlike getFechaModificacion, an absent value here returns null instead of throwing.
		return fecha(valor("FECHA_DE_VUELTA"));
	}

	/**
	 * From here on, the flag getters default to false when the parameter row is missing, and the
	 * text and importe getters default to null.
	 */
	public boolean isVentaEnEfectivo() { return flag("VENTA_EN_EFECTIVO"); }
	public boolean isAutorizacionAutomatica() { return flag("AUTORIZACION_AUTOMATICA"); }
	public String getNombreEmpresa() { return valor("NOMBRE_EMPRESA"); }
	public String getTelefonoEmpresa() { return valor("TELEFONO_EMPRESA"); }
	public boolean isConPagoUnico() { return flag("CON_PAGO_UNICO"); }
	public BigDecimal getPorcentajeMinimoAdelantoRefi() { return importe("PORCENTAJE_MINIMO_ADELANTO_REFI"); }
	public boolean isConsultaPaginas() { return flag("CONSULTA_PAGINAS"); }
	public boolean isPideRemitoDeEntrega() { return flag("PIDE_REMITO_DE_ENTREGA"); }
	public boolean isComercioConImpresoraFiscal() { return flag("COMERCIO_CON_IMPRESORA_FISCAL"); }
	public boolean isComercioConLectorHuellaDigital() { return flag("COMERCIO_CON_LECTOR_HUELLA_DIGITAL"); }
	public boolean isValidacionBiometricaObligatoriaEnRenovaciones() { return flag("VALIDACION_BIOMETRICA_OBLIGATORIA_EN_RENOVACIONES"); }
	public BigDecimal getImporteVentaMaximoSinAutorizar() { return importe("IMPORTE_VENTA_MAXIMO_SIN_AUTORIZAR"); }
	public boolean isImprimeDirectamenteAImpresoraPredeterminada() { return flag("IMPRIME_DIRECTAMENTE_A_IMPRESORA_PREDETERMINADA"); }
	public boolean isRealizaConsultaRemotaAutomatica() { return flag("REALIZA_CONSULTA_REMOTA_AUTOMATICA"); }
	public boolean isComercioConFirmaDigital() { return flag("COMERCIO_CON_FIRMA_DIGITAL"); }
	public boolean isPuedePedirCBU() { return flag("PUEDE_PEDIR_CBU"); }
	public boolean isMuestraAvalEnPagare() { return flag("MUESTRA_AVAL_EN_PAGARE"); }
	public BigDecimal getTasaPunitorioDiario() { return importe("TASA_PUNITORIO_DIARIO"); }
	public BigDecimal getCupoMaximo() { return importe("CUPO_MAXIMO"); }
	public boolean isPuedeVender() { return flag("PUEDE_VENDER"); }
	public boolean isPuedeCobrar() { return flag("PUEDE_COBRAR"); }
	public String getPlazosPrimerVencimiento() { return valor("PLAZOS_PRIMER_VENCIMIENTO"); }
}
