/*
 * Declares general remote operations: cache release and a forced mass update that return success
 * flags, permission checks for collecting and selling, and import of a DBF file given as bytes
 * with a separate status query. It also covers page consultation by document and flgMasculino,
 * arrears and quota queries by document, and a Z close. Credit-status inquiries are saved later
 * with the chosen answers, an authorized quota and a remittance verification code.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.commons.TuplaString;
import ar.com.cylaren.creditos.manager.view.MoraYCupoView;
import ar.com.cylaren.creditos.model.Pagina;
import ar.com.cylaren.creditos.model.exception.UsuarioNoLogueadoException;
import ar.com.cylaren.creditos.model.helper.EstadoAplicacion;
import ar.com.cylaren.creditos.model.helper.VerificacionTelefonica;
import ar.com.cylaren.creditos.remoting.model.ConsultaEstadoCrediticioExtendido2;
import ar.com.cylaren.creditos.remoting.model.RespuestaView;
import ar.com.cylaren.creditos.remoting.model.VerificacionTelefonicaI;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

public interface GeneralService {

	boolean liberarCaches();
	boolean forzarActualizacionMasiva();
	boolean puedeCobrar();
	boolean puedeVender();
	boolean importarDbf(byte[] archivo) throws UsuarioNoLogueadoException;
	
	public String getEstadoImportacion();
	
	public EstadoAplicacion getEstadoAplicacion();

	Collection<TuplaString<Object>> consultarPagina(Short codPagina, String nroDocumento, boolean flgMasculino);
	
	String personaTieneMora(String documento);
	List<Pagina> listaDePaginas();
	
	void realizarCierreZ();
	
	ConsultaEstadoCrediticioExtendido2 realizarConsultaEstadoCrediticio(String nroDocumento, boolean flgMasculino);
	
	String guardarConsultaEstadoCrediticio(int codConsulta,
			short modalidad, List<RespuestaView> respuestasElegidas,
			BigDecimal valCupoAutorizado, Byte codVerificacionRemito, VerificacionTelefonica verificacionTelefonica);
	
	/**
	 * Unlike guardarConsultaEstadoCrediticio, this variant takes no VerificacionTelefonica
	 * argument; both identify the inquiry by codConsulta.
	 */
	String guardarYAutorizarConsultaEstadoCrediticio(int codConsulta,
			short modalidad, List<RespuestaView> respuestasElegidas,
			BigDecimal valCupoAutorizado, Byte codVerificacionRemito);
	
	MoraYCupoView personaTieneMoraYCupoGlobal(String documento);
	String obtenerCodigoAutorizacionDeConsulta(int codConsulta);
	VerificacionTelefonicaI getVerificacionTelefonica(int codConsulta);
	
}
