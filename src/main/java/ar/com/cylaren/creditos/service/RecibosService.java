/*
 * Declares the remote contract for payment receipts: basic create, read, update and delete,
 * receipts built from selected installments or as a single payment over several credits, manual
 * variants that take a receipt number, date and authorization code, and cancellation. It also
 * covers totals, searches and generated documents for presentations and reports. Operations that
 * act on behalf of a seller declare UsuarioNoLogueadoException for calls made without a logged-in
 * seller.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.ModelException;
import ar.com.cylaren.creditos.manager.exception.AutorizacionInvalidaException;
import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.Cliente;
import ar.com.cylaren.creditos.model.Credito;
import ar.com.cylaren.creditos.model.MotivoBaja;
import ar.com.cylaren.creditos.model.Recibo;
import ar.com.cylaren.creditos.model.ReciboItem;
import ar.com.cylaren.creditos.model.exception.UsuarioDesconocidoException;
import ar.com.cylaren.creditos.model.exception.UsuarioNoLogueadoException;
import ar.com.cylaren.creditos.model.helper.ComposicionPagoUnico;
import ar.com.cylaren.creditos.model.helper.Cuota;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JRException;

public interface RecibosService {

    Recibo obtener(Integer key);

    Recibo guardar(Recibo object);

    void borrar(Integer key);

    List<Recibo> lista();

    Recibo crear(Cliente cliente, List<Cuota> cuotas) throws UsuarioNoLogueadoException;

    List<ReciboItem> listaReciboItems(int codCredito);

    Recibo crearPagoUnico(List<Credito> creditos) throws UsuarioNoLogueadoException;

    ComposicionPagoUnico obtenerImporteDeRefinanciacion(List<Credito> creditos) throws UsuarioNoLogueadoException;

    Recibo buscarParaDarDeBaja(String numero, String letra) throws ModelException;

    /**
     * The last argument is the seller's password. UsuarioDesconocidoException is raised when it
     * does not match the logged-in seller's.
     */
    boolean bajaRecibo(Recibo recibo, String descripcion, MotivoBaja motivoBaja, String codAutorizacion, String strClave) throws UsuarioNoLogueadoException, UsuarioDesconocidoException;

    List<ReciboItem> buscarParaPresentacion(boolean enComercio);

    Recibo crearManual(Cliente cliente, List<Cuota> cuotas, String nroRecibo, Date fechaRecibo, String codAutorizacion) throws UsuarioNoLogueadoException, AutorizacionInvalidaException;

    Recibo crearPagoUnicoManual(List<Credito> creditos, String nroRecibo, Date fechaRecibo, String codAutorizacion)
        throws UsuarioNoLogueadoException, AutorizacionInvalidaException;

    BigDecimal obtenerImporteCobranzasManuales(int codPresentacion);

    BigDecimal obtenerImporteCobranzasEnComercio(int codPresentacion);

    /**
     * A codPresentacion of 0 is sent to the query as null.
     */
    List<Recibo> buscarParaReporte(Date fechaDesde, Date fechaHasta, Integer codPresentacion, boolean soloQuePresentadas);

    /**
     * Returns the rendered document as bytes. JRException comes from the JasperReports engine.
     */
    byte[] generarRecibo(int codRecibo) throws JRException, ConfigurationException;

    byte[] reimprimirRecibo(String nroRecibo) throws JRException, ConfigurationException;

    /**
     * Equivalent to the range listing with the same date as both bounds.
     */
    byte[] generarListadoPorDia(Date fecha) throws ConfigurationException;

    Recibo crearPagoUnicoConDescuento(List<Credito> creditos, String codAutorizacion, BigDecimal valDescuento) 
        throws UsuarioNoLogueadoException, AutorizacionInvalidaException;

    byte[] generarListadoEntreFechas(Date desde, Date hasta) throws ConfigurationException;

    ComposicionPagoUnico obtenerImporteDeRefinanciacionConAcuerdo(List<Credito> creditos, int codAcuerdoCredito) throws UsuarioNoLogueadoException;
}
