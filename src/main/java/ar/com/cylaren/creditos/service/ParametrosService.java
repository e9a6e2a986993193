/*
 * Defines the remote contract for reading and maintaining configuration parameters: keyed create,
 * read, update and delete over Parametro records, plus typed getters for individual settings such
 * as the store name, connectivity, printing and biometric options.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.manager.exception.ConfigurationException;
import ar.com.cylaren.creditos.model.Parametro;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ParametrosService {

    Parametro obtener(String key);

    /**
     * Inserts when no parameter with the same code exists and otherwise updates the stored one.
     */
    void guardar(Parametro object);

    void borrar(String key);

    List<Parametro> lista();

    Date getFechaDeVuelta();

    boolean isVentaEnEfectivo();

    String obtenerNombreComercio() throws ConfigurationException;

    boolean isConInternet() throws ConfigurationException;

    /**
     * Reports whether the basic store configuration can be read, returning false instead of
     * throwing.
     */
    boolean validarConfiguracion();

    /**
     * Stores the store number and the internet flag in one call and reports the outcome as a
     * boolean.
     */
    boolean guardarConfiguracion (String nroComercio, boolean conInternet);

    boolean isPresentaEnComercioPorImportacion() throws ConfigurationException;

    boolean isAutorizacionAutomatica();

    String getNombreEmpresa();

    String getTelefonoEmpresa();

    boolean isConPagoUnico();

    BigDecimal getPorcentajeMinimoAdelantoRefi();

    boolean isConsultaPaginas();

    boolean isPideRemitoDeEntrega();

    boolean isComercioConImpresoraFiscal();

    boolean isComercioConLectorHuellaDigital();

    boolean isValidacionBiometricaObligatoriaEnRenovaciones();

    BigDecimal getImporteVentaMaximoSinAutorizar();

    boolean isImprimeDirectamenteAImpresoraPredeterminada();

    boolean isRealizaConsultaRemotaAutomatica();

    boolean isComercioConFirmaDigital();

    boolean isPuedePedirCBU();

    boolean isMuestraAvalEnPagare();
}
