/*
 * Serves configuration parameters to Flex clients as the Spring bean parametrosService on the
 * my-amf channel, forwarding nearly every call to ParametrosManager. Only two methods add logic.
 * guardar turns a save into an insert or an update depending on whether the code already exists.
 * validarConfiguracion turns a ConfigurationException from the required settings into a false
 * result.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.manager.ParametrosManager;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.Parametro;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;

@Service("parametrosService")
@RemotingDestination(channels = "my-amf")
public class ParametrosServiceImpl implements ParametrosService {

    private @Resource ParametrosManager manager;

    /**
     * Looks the code up through obtener first. When a record is found, only the description and
     * the value are copied onto it before the update, so any other field of the incoming object is
     * ignored. When none exists, the incoming object is inserted as given. Example: saving code X
     * with a new value while X already exists updates the loaded record, not the argument.
     */
    public void guardar(Parametro object) {
        Parametro buscado = obtener(object.getCodParametro());
        if (buscado == null)
            manager.insert(object);
        else {
            buscado.setStrDescripcion(object.getStrDescripcion());
            buscado.setStrValor(object.getStrValor());
            manager.update(buscado);
        }
    }
    public Parametro obtener(String key) {
        return manager.get(key);
    }

    public void borrar(String key) {
        manager.delete(key);
    }

    public List<Parametro> lista() {
        return manager.list();
    }

    public Date getFechaDeVuelta() {
        return manager.getFechaDeVuelta();
    }

    public boolean isVentaEnEfectivo() {
        return manager.isVentaEnEfectivo();
    }

    /**
     * Returns the manager's combined name-and-number string, not just the name.
     */
    public String obtenerNombreComercio() throws ConfigurationException {
        return manager.getNombreYNumeroDeComercio();
    }

    public boolean isConInternet() throws ConfigurationException{
        return manager.isConInternet();
    }

    /**
     * Treats the configuration as valid only if both the store code and the modification date can
     * be read, and the values read are discarded. If the code lookup fails, the date is never
     * read. The first failure prints its stack trace and yields false.
     */
    public boolean validarConfiguracion() {
        try {
            manager.getCodComercio();
            manager.getFechaModificacion();
            return true;
        } catch (ConfigurationException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both values are handed to the manager together, and its boolean is returned unchanged.
     */
    public boolean guardarConfiguracion (String nroComercio, boolean conInternet) {
        return manager.guardarConfiguracion(nroComercio, conInternet); 
    }

    public boolean isPresentaEnComercioPorImportacion() throws ConfigurationException{
        return manager.isPresentaEnComercioPorImportacion();
    }

    public boolean isAutorizacionAutomatica()  {
        return manager.isAutorizacionAutomatica();
    }

    public String getNombreEmpresa()  {
        return manager.getNombreEmpresa();

    }

    public String getTelefonoEmpresa() {
        return manager.getTelefonoEmpresa();
    }

    public boolean isConPagoUnico() {
        return manager.isConPagoUnico();
    }

    public BigDecimal getPorcentajeMinimoAdelantoRefi() {
        return manager.getPorcentajeMinimoAdelantoRefi();
    }

    public boolean isConsultaPaginas() {
        return manager.isConsultaPaginas();
    }

    public boolean isPideRemitoDeEntrega() {
        return manager.isPideRemitoDeEntrega();
    }

    public boolean isComercioConImpresoraFiscal() {
        return manager.isComercioConImpresoraFiscal();
    }

    public boolean isComercioConLectorHuellaDigital() {
        return manager.isComercioConLectorHuellaDigital();
    }

    public boolean isValidacionBiometricaObligatoriaEnRenovaciones() {
        return manager.isValidacionBiometricaObligatoriaEnRenovaciones();
    }

    public BigDecimal getImporteVentaMaximoSinAutorizar() {
        return manager.getImporteVentaMaximoSinAutorizar();
    }

    public boolean isImprimeDirectamenteAImpresoraPredeterminada() {
        return manager.isImprimeDirectamenteAImpresoraPredeterminada();
    }

    public boolean isRealizaConsultaRemotaAutomatica() {
        return manager.isRealizaConsultaRemotaAutomatica();
    }

    public boolean isComercioConFirmaDigital() {
        return manager.isComercioConFirmaDigital();
    }

    public boolean isPuedePedirCBU()  {
        return manager.isPuedePedirCBU();
    }

    public boolean isMuestraAvalEnPagare() {
        return manager.isMuestraAvalEnPagare();
    }
}
