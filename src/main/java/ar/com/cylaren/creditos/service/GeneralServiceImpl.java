/*
 * Exposes general application operations to Flex clients over the AMF channel my-amf, registered
 * as the Spring bean generalService. Each method forwards its arguments unchanged to
 * GeneralManager, except the page list, which comes from PaginasManager. The class keeps no state
 * of its own beyond these two injected managers. The two save operations for a credit-status query
 * share one manager method and differ only in the authorization flag and in whether a phone
 * verification is passed.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.commons.TuplaString;
import ar.com.cylaren.creditos.manager.GeneralManager;
import ar.com.cylaren.creditos.manager.PaginasManager;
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

import javax.annotation.Resource;

import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;

@Service("generalService")
@RemotingDestination(channels = "my-amf")
public class GeneralServiceImpl implements GeneralService {

    private @Resource GeneralManager manager;
    private @Resource PaginasManager paginasManager;

    public boolean forzarActualizacionMasiva() {
        return manager.forzarActualizacionMasiva();
    }

    public boolean liberarCaches() {
        return manager.liberarCaches();
    }

    public boolean puedeVender() {
        return manager.puedeVender();
    }

    public boolean puedeCobrar() {
        return manager.puedeCobrar();
    }

    /**
     * Hands the whole uploaded byte array to the manager's importarDbfs in a single call. The
     * declared UsuarioNoLogueadoException is not raised in this method itself, so it can only come
     * from the manager.
     */
    public boolean importarDbf(byte[] data) throws UsuarioNoLogueadoException{
        return manager.importarDbfs(data);
    }

    public String getEstadoImportacion() {
        return manager.getEstadoImportacion();
    }

    public EstadoAplicacion getEstadoAplicacion() {
        return manager.getEstadoAplicacion();
    }

    /**
     * The page code, document number and sex flag are passed through as given. The result is a
     * collection of string-keyed tuples whose meaning is set by the manager.
     */
    public Collection<TuplaString<Object>> consultarPagina(Short codPagina, String nroDocumento, boolean flgMasculino) {
        return manager.consultarPagina(codPagina, nroDocumento, flgMasculino);
    }

    public String personaTieneMora(String documento) {
        return manager.personaTieneMora(documento);
    }

    public List<Pagina> listaDePaginas() {
        return paginasManager.list();
    }

    public void realizarCierreZ() {
        manager.realizarCierreZ();
    }

    public ConsultaEstadoCrediticioExtendido2 realizarConsultaEstadoCrediticio(String nroDocumento, boolean flgMasculino) {
        return manager.realizarConsultaEstadoCrediticio(nroDocumento, flgMasculino);
    }

    /**
     * Saves without authorizing: passes false as the authorize flag and forwards the caller's
     * phone verification, which may be null.
     */
    public String guardarConsultaEstadoCrediticio(int codConsulta, short modalidad, List<RespuestaView> respuestasElegidas, BigDecimal valCupoAutorizado, Byte codVerificacionRemito, VerificacionTelefonica verificacionTelefonica) {
        return manager.guardarConsultaEstadoCrediticio(
            codConsulta, modalidad, respuestasElegidas, valCupoAutorizado, false, codVerificacionRemito, verificacionTelefonica);
    }

    /**
     * Uses the same manager call as guardarConsultaEstadoCrediticio, but with the flag set to true
     * and null for the phone verification. A consultation saved through this path therefore never
     * carries a verification.
     */
    public String guardarYAutorizarConsultaEstadoCrediticio(int codConsulta, short modalidad, List<RespuestaView> respuestasElegidas, BigDecimal valCupoAutorizado, Byte codVerificacionRemito) {
        return manager.guardarConsultaEstadoCrediticio(
            codConsulta, modalidad, respuestasElegidas, valCupoAutorizado, true, codVerificacionRemito, null);
    }

    public MoraYCupoView personaTieneMoraYCupoGlobal(String documento) {
        return manager.personaTieneMoraYCupoGlobal(documento);
    }

    public String obtenerCodigoAutorizacionDeConsulta(int codConsulta) {
        return manager.obtenerCodigoAutorizacionDeConsulta(codConsulta);
    }

    public VerificacionTelefonicaI getVerificacionTelefonica(int codConsulta) {
        return manager.getVerificacionTelefonica(codConsulta);
    }

}
