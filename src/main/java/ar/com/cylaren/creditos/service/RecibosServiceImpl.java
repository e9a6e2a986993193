/*
 * Implements receipt operations for Flex clients as the Spring bean recibosService on the my-amf
 * channel, delegating to RecibosManager. Each operation that creates or cancels a receipt, apart
 * from guardar, first reads the seller stored under the vendedor attribute of the current Flex
 * session. It throws UsuarioNoLogueadoException when none is set and otherwise passes that seller
 * to the manager, so a seller must already be stored in the session before these calls. Read,
 * search, total and report methods skip the session and forward directly.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.ModelException;
import ar.com.cylaren.creditos.manager.RecibosManager;
import ar.com.cylaren.creditos.manager.exception.AutorizacionInvalidaException;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.Cliente;
import ar.com.cylaren.creditos.model.Credito;
import ar.com.cylaren.creditos.model.MotivoBaja;
import ar.com.cylaren.creditos.model.Recibo;
import ar.com.cylaren.creditos.model.ReciboItem;
import ar.com.cylaren.creditos.model.Vendedor;
import ar.com.cylaren.creditos.model.exception.UsuarioDesconocidoException;
import ar.com.cylaren.creditos.model.exception.UsuarioNoLogueadoException;
import ar.com.cylaren.creditos.model.helper.ComposicionPagoUnico;
import ar.com.cylaren.creditos.model.helper.Cuota;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.jasperreports.engine.JRException;

import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;

@Service("recibosService")
@RemotingDestination(channels = "my-amf")
public class RecibosServiceImpl implements RecibosService {

    private @Resource RecibosManager manager;

    /**
     * A code of 0 marks an unsaved receipt and triggers an insert, while any other code triggers
     * an update. The argument itself is returned rather than a reloaded copy.
     */
    public Recibo guardar(Recibo object) {
        if  (object.getCodRecibo() == 0)
            manager.insert(object);
        else
            manager.update(object);
        return object;
    }

    public Recibo obtener(Integer key) {
        return manager.get(key);
    }

    public void borrar(Integer key) {
        manager.delete(key);
    }

    public List<Recibo> lista() {
        return manager.list();
    }

    public Recibo crear(Cliente cliente, List<Cuota> cuotas) throws UsuarioNoLogueadoException{
        // The seller is taken from the caller's Flex session rather than from the arguments.
        // Without one, the call fails before reaching the manager.
        FlexSession sesion = FlexContext.getFlexSession();
        Vendedor vendedor = (Vendedor)sesion.getAttribute("vendedor");
        if (vendedor == null)
            throw new UsuarioNoLogueadoException();
        return manager.crear(cliente, cuotas, vendedor);
    }

    public Recibo crearManual(Cliente cliente, List<Cuota> cuotas, String nroRecibo, Date fechaRecibo, String codAutorizacion) throws UsuarioNoLogueadoException, AutorizacionInvalidaException{
        FlexSession sesion = FlexContext.getFlexSession();
        Vendedor vendedor = (Vendedor)sesion.getAttribute("vendedor");
        if (vendedor == null)
            throw new UsuarioNoLogueadoException();
        // Manual variant: the manager receives the date before the receipt number and then the
        // authorization code, an order that differs from this method's parameters.
        return manager.crear(cliente, cuotas, vendedor, fechaRecibo, nroRecibo, codAutorizacion);
    }

    public List<ReciboItem> listaReciboItems(int codCredito) {
        return manager.listReciboItems(codCredito);
    }

    public Recibo crearPagoUnico(List<Credito> creditos) throws UsuarioNoLogueadoException {
        FlexSession sesion = FlexContext.getFlexSession();
        Vendedor vendedor = (Vendedor)sesion.getAttribute("vendedor");
        if (vendedor == null)
            throw new UsuarioNoLogueadoException();
        // An AutorizacionInvalidaException from the manager is printed and turned into a null
        // result, so callers get null instead of an exception. The manual and discount variants
        // propagate it instead.
        try {
            return manager.crearPagoUnico(creditos, vendedor);
        } catch (AutorizacionInvalidaException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public Recibo crearPagoUnicoManual(List<Credito> creditos, String nroRecibo, Date fechaRecibo, String codAutorizacion) throws UsuarioNoLogueadoException, AutorizacionInvalidaException {
        FlexSession sesion = FlexContext.getFlexSession();
        Vendedor vendedor = (Vendedor)sesion.getAttribute("vendedor");
        if (vendedor == null)
            throw new UsuarioNoLogueadoException();

        // The trailing null fills the manager's last parameter, which this manual variant leaves
        // unset.
        return manager.crearPagoUnico(creditos, vendedor, nroRecibo, fechaRecibo, codAutorizacion, null);
    }

    public Recibo crearPagoUnicoConDescuento(List<Credito> creditos, String codAutorizacion, BigDecimal valDescuento) 
        throws UsuarioNoLogueadoException, AutorizacionInvalidaException  {
        FlexSession sesion = FlexContext.getFlexSession();
        Vendedor vendedor = (Vendedor)sesion.getAttribute("vendedor");
        if (vendedor == null)
            throw new UsuarioNoLogueadoException();
        // Discount variant: no receipt number or date is passed, only the authorization code and
        // the discount amount.
        return manager.crearPagoUnico(creditos, vendedor, codAutorizacion, valDescuento);
    }

    public ComposicionPagoUnico obtenerImporteDeRefinanciacionConAcuerdo(List<Credito> creditos, int codAcuerdoCredito) throws UsuarioNoLogueadoException {
        // Both refinancing queries share one manager method, and the middle argument is null in
        // both. Only this variant supplies the agreement code; obtenerImporteDeRefinanciacion
        // passes null in its place.
        return manager.obtenerImporteDeRefinanciacion(creditos, null, codAcuerdoCredito);
    }

    public ComposicionPagoUnico obtenerImporteDeRefinanciacion(List<Credito> creditos) throws UsuarioNoLogueadoException {
        return manager.obtenerImporteDeRefinanciacion(creditos, null, null);
    }

    public Recibo buscarParaDarDeBaja(String numero, String letra) throws ModelException{
        return manager.buscarParaDarDeBaja(numero, letra);
    }

    public List<ReciboItem> buscarParaPresentacion(boolean enComercio) {
        return manager.buscarParaPresentacion(enComercio);
    }

    public BigDecimal obtenerImporteCobranzasEnComercio(int codPresentacion) {
        // The two totals differ only in the boolean passed to the manager: false here and true in
        // obtenerImporteCobranzasManuales.
        return manager.obtenerImporteDeCobranzas(codPresentacion, false);
    }

    public BigDecimal obtenerImporteCobranzasManuales(int codPresentacion) {
        return manager.obtenerImporteDeCobranzas(codPresentacion, true);
    }

    public List<Recibo> buscarParaReporte(Date fechaDesde, Date fechaHasta, Integer codPresentacion, boolean soloQuePresentadas) {
        // A code of 0 is replaced by null before the manager call. For example,
        // buscarParaReporte(d1, d2, 0, false) queries with a null presentation code.
        if (codPresentacion == 0) codPresentacion = null;
        return manager.buscarParaReporte(fechaDesde, fechaHasta, codPresentacion, soloQuePresentadas);
    }

    public byte[] generarRecibo(int codRecibo) throws JRException, ConfigurationException{
        return manager.generarRecibo(codRecibo);
    }

    public byte[] reimprimirRecibo(String nroRecibo) throws JRException, ConfigurationException {
        return manager.reimprimirRecibo(nroRecibo);
    }

    public boolean bajaRecibo(Recibo recibo, String descripcion, MotivoBaja motivoBaja, String codAutorizacion, String strClave) throws UsuarioNoLogueadoException, UsuarioDesconocidoException {
        FlexSession sesion = FlexContext.getFlexSession();
        Vendedor vendedor = (Vendedor)sesion.getAttribute("vendedor");
        if (vendedor == null)
            throw new UsuarioNoLogueadoException();
        // The supplied password must equal the session seller's stored password exactly, meaning
        // compareTo returns 0. On a match the cancellation is recorded with that seller. Otherwise
        // UsuarioDesconocidoException is thrown and the manager is never called.
        if (vendedor.getStrClave().compareTo(strClave) == 0)
            return manager.bajaRecibo(recibo, vendedor, descripcion, motivoBaja, codAutorizacion);
        else
            throw new UsuarioDesconocidoException();
    }

    public byte[] generarListadoPorDia(Date fecha) throws ConfigurationException {
        // A day listing is a range whose two bounds are the same date, so how the time of day is
        // treated is left to the manager.
        return manager.generarListadoEntreFechas(fecha,fecha);
    }

    public byte[] generarListadoEntreFechas(Date desde, Date hasta) throws ConfigurationException {
        return manager.generarListadoEntreFechas(desde, hasta);
    }
}
