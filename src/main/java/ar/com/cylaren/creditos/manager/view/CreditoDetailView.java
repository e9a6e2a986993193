/*
 * Extends the credit list view with state, presentation, merchant, instalment and advance details,
 * plus a derived amount: total paid minus the adjustment. Both setValAjuste and the overridden
 * setValImporteTotalPagado call a private recompute step, so the derived amount is refreshed by
 * whichever of the two is set last, as long as both are non-null. If either is still null, the
 * derived field keeps whatever value it had, including one placed directly through its public
 * setter.
 */
package ar.com.cylaren.creditos.manager.view;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CreditoDetailView extends CreditoView {

    private short codEstadoDeCredito;
    private String strEstadoDeCredito;
    private short codEstadoDeProceso;
    private String strEstadoDeProceso;
    /**
     * Integer rather than int, so a missing value can be null here, while codComercio below
     * defaults to 0.
     */
    private Integer codPresentacion;
    private String nroPresentacion;
    private Date fchPrimerVencimiento;
    private Date fchPago;
    private BigDecimal valCuota;
    private String modalidad;
    private BigDecimal valPunitoriosPagados;
    private BigDecimal valAjuste;
    private String strExtra;
    private int codComercio;
    private String nroComercio;
    private String strComercio;
    private BigDecimal valAnticipo;
    /**
     * Boolean wrapper, so null is possible and has to be handled apart from false.
     */
    private Boolean flgAnticipoPagado;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<RefinanciacionView> refinanciaciones;
    private BigDecimal valImporteTotalPagadoSinAjuste;

    public short getCodEstadoDeCredito() {
        return codEstadoDeCredito;
    }

    public void setCodEstadoDeCredito(short codEstadoDeCredito) {
        this.codEstadoDeCredito = codEstadoDeCredito;
    }

    public String getStrEstadoDeCredito() {
        return strEstadoDeCredito;
    }

    public void setStrEstadoDeCredito(String strEstadoDeCredito) {
        this.strEstadoDeCredito = strEstadoDeCredito;
    }

    public String getStrEstadoDeProceso() {
        return strEstadoDeProceso;
    }

    public void setStrEstadoDeProceso(String strEstadoDeProceso) {
        this.strEstadoDeProceso = strEstadoDeProceso;
    }

    public Integer getCodPresentacion() {
        return codPresentacion;
    }

    public void setCodPresentacion(Integer codPresentacion) {
        this.codPresentacion = codPresentacion;
    }

    public String getNroPresentacion() {
        return nroPresentacion;
    }

    public void setNroPresentacion(String nroPresentacion) {
        this.nroPresentacion = nroPresentacion;
    }

    public Date getFchPrimerVencimiento() {
        return fchPrimerVencimiento;
    }

    public void setFchPrimerVencimiento(Date fchPrimerVencimiento) {
        this.fchPrimerVencimiento = fchPrimerVencimiento;
    }

    public Date getFchPago() {
        return fchPago;
    }

    public void setFchPago(Date fchPago) {
        this.fchPago = fchPago;
    }

    public BigDecimal getValCuota() {
        return valCuota;
    }

    public void setValCuota(BigDecimal valCuota) {
        this.valCuota = valCuota;
    }

    public String getModalidad() {
        return modalidad;
    }

    public void setModalidad(String modalidad) {
        this.modalidad = modalidad;
    }

    public BigDecimal getValPunitoriosPagados() {
        return valPunitoriosPagados;
    }

    public void setValPunitoriosPagados(BigDecimal valPunitoriosPagados) {
        this.valPunitoriosPagados = valPunitoriosPagados;
    }

    public BigDecimal getValAjuste() {
        return valAjuste;
    }

    public void setValAjuste(BigDecimal valAjuste) {
        this.valAjuste = valAjuste;

        // Setting the adjustment first and the total later also works, because the total's setter
        // runs the same recompute.
        updateValImporteTotalPagadoSinAjuste();
    }

    public String getStrExtra() {
        return strExtra;
    }

    public void setStrExtra(String strExtra) {
        this.strExtra = strExtra;
    }

    public int getCodComercio() {
        return codComercio;
    }

    public void setCodComercio(int codComercio) {
        this.codComercio = codComercio;
    }

    public String getNroComercio() {
        return nroComercio;
    }

    public void setNroComercio(String nroComercio) {
        this.nroComercio = nroComercio;
    }

    public String getStrComercio() {
        return strComercio;
    }

    public void setStrComercio(String strComercio) {
        this.strComercio = strComercio;
    }

    public short getCodEstadoDeProceso() {
        return codEstadoDeProceso;
    }

    public void setCodEstadoDeProceso(short codEstadoDeProceso) {
        this.codEstadoDeProceso = codEstadoDeProceso;
    }

	public BigDecimal getValAnticipo() {
		return valAnticipo;
	}

	public void setValAnticipo(BigDecimal valAnticipo) {
		this.valAnticipo = valAnticipo;
	}

	public Boolean getFlgAnticipoPagado() {
		return flgAnticipoPagado;
	}

	public void setFlgAnticipoPagado(Boolean flgAnticipoPagado) {
		this.flgAnticipoPagado = flgAnticipoPagado;
	}

    public List<RefinanciacionView> getRefinanciaciones() {
        return refinanciaciones;
    }

    public void setRefinanciaciones(List<RefinanciacionView> refinanciaciones) {
        this.refinanciaciones = refinanciaciones;
    }

    public BigDecimal getValImporteTotalPagadoSinAjuste() {
        return valImporteTotalPagadoSinAjuste;
    }

    /**
     * A value written here is overwritten by the next setValAjuste or setValImporteTotalPagado
     * call when both inputs are non-null.
     */
    public void setValImporteTotalPagadoSinAjuste(
            BigDecimal valImporteTotalPagadoSinAjuste) {
        this.valImporteTotalPagadoSinAjuste = valImporteTotalPagadoSinAjuste;
    }

    // Recalcula el total pagado sin ajuste cuando ambos valores estan disponibles
    private void updateValImporteTotalPagadoSinAjuste() {
        // Both sides must be non-null, since subtract would throw NullPointerException on a null
        // receiver or argument.
        if (getValImporteTotalPagado() != null && valAjuste != null) {
            // Example: total paid 1500.00 and adjustment 200.00 give 1300.00, while an adjustment
            // of -50.00 gives 1550.00; the result takes the larger scale of the two operands, as
            // BigDecimal.subtract does.
            setValImporteTotalPagadoSinAjuste(getValImporteTotalPagado()
                    .subtract(valAjuste));
        }
    }

    @Override
    public void setValImporteTotalPagado(BigDecimal valImporteTotalPagado) {
        // The parent stores the value first so the recompute below reads the new total through
        // getValImporteTotalPagado.
        super.setValImporteTotalPagado(valImporteTotalPagado);

        updateValImporteTotalPagadoSinAjuste();
    }

}
