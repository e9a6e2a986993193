/*
 * Holds one credit's summary fields for display, as a plain bean with getters and setters and no
 * logic of its own. CreditoDetailView extends it and overrides setValImporteTotalPagado, so in
 * that subclass setting the paid total also refreshes a derived amount.
 */
package ar.com.cylaren.creditos.manager.view;

import java.math.BigDecimal;
import java.util.Date;

public class CreditoView {

    private int codCredito;
    private Date fchAlta;
    /**
     * byte fields hold at most 127, so instalment counts above that cannot be represented and a
     * cast from a wider type would wrap.
     */
    private byte cntCuotas;
    private byte cntCuotasPagadas;
    private Date fchCaida;
    private boolean flgRefinanciado;
    private boolean flgAsignadoAEstudio;
    private String nroCredito;
    /**
     * valPagoUnico and valDeuda start at BigDecimal.ZERO while the other amounts start null; the
     * setters accept null, which replaces that default.
     */
    private BigDecimal valPagoUnico = BigDecimal.ZERO;
    private BigDecimal valImporteTotal;
    /**
     * Read by CreditoDetailView through the getter when it computes the total paid without
     * adjustment.
     */
    private BigDecimal valImporteTotalPagado;
    private BigDecimal valVenta;
    /**
     * short allows up to 32767 days.
     */
    private short cntDiasMora;
    private BigDecimal valDeuda = BigDecimal.ZERO;
    private int codCliente;
    private String strNombreCompleto;
    private String strDocumento;

	public int getCodCredito() {
        return codCredito;
    }

    public void setCodCredito(int codCredito) {
        this.codCredito = codCredito;
    }

    /**
     * Dates are stored by reference, so a caller that later mutates the Date object changes what
     * this view returns.
     */
    public Date getFchAlta() {
        return fchAlta;
    }

    public void setFchAlta(Date fchAlta) {
        this.fchAlta = fchAlta;
    }

    public byte getCntCuotas() {
        return cntCuotas;
    }

    public void setCntCuotas(byte cntCuotas) {
        this.cntCuotas = cntCuotas;
    }

    public byte getCntCuotasPagadas() {
        return cntCuotasPagadas;
    }

    public void setCntCuotasPagadas(byte cntCuotasPagadas) {
        this.cntCuotasPagadas = cntCuotasPagadas;
    }

    public Date getFchCaida() {
        return fchCaida;
    }

    public void setFchCaida(Date fchCaida) {
        this.fchCaida = fchCaida;
    }

    public boolean isFlgRefinanciado() {
        return flgRefinanciado;
    }

    public void setFlgRefinanciado(boolean flgRefinanciado) {
        this.flgRefinanciado = flgRefinanciado;
    }

    public String getNroCredito() {
        return nroCredito;
    }

    public void setNroCredito(String nroCredito) {
        this.nroCredito = nroCredito;
    }

    public BigDecimal getValPagoUnico() {
        return valPagoUnico;
    }

    public void setValPagoUnico(BigDecimal valPagoUnico) {
        this.valPagoUnico = valPagoUnico;
    }

    public BigDecimal getValImporteTotal() {
        return valImporteTotal;
    }

    public void setValImporteTotal(BigDecimal valImporteTotal) {
        this.valImporteTotal = valImporteTotal;
    }

    public BigDecimal getValImporteTotalPagado() {
        return valImporteTotalPagado;
    }

    /**
     * Overridden in CreditoDetailView, which calls this method first and then reads the stored
     * value back, so the value must be in place when it returns.
     */
    public void setValImporteTotalPagado(BigDecimal valImporteTotalPagado) {
        this.valImporteTotalPagado = valImporteTotalPagado;
    }

    public BigDecimal getValVenta() {
        return valVenta;
    }

    public void setValVenta(BigDecimal valVenta) {
        this.valVenta = valVenta;
    }

    public short getCntDiasMora() {
        return cntDiasMora;
    }

    public void setCntDiasMora(short cntDiasMora) {
        this.cntDiasMora = cntDiasMora;
    }

    public BigDecimal getValDeuda() {
        return valDeuda;
    }

    public void setValDeuda(BigDecimal valDeuda) {
        this.valDeuda = valDeuda;
    }

    public int getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(int codCliente) {
        this.codCliente = codCliente;
    }

    public String getStrDocumento() {
        return strDocumento;
    }

    public void setStrDocumento(String strDocumento) {
        this.strDocumento = strDocumento;
    }

    public String getStrNombreCompleto() {
        return strNombreCompleto;
    }

    public void setStrNombreCompleto(String strNombreCompleto) {
        this.strNombreCompleto = strNombreCompleto;
    }

    /**
     * Primitive boolean flags are false when never set, unlike the Boolean advance flag in the
     * subclass.
     */
    public boolean isFlgAsignadoAEstudio() {
        return flgAsignadoAEstudio;
    }

    public void setFlgAsignadoAEstudio(boolean flgAsignadoAEstudio) {
        this.flgAsignadoAEstudio = flgAsignadoAEstudio;
    }
}
