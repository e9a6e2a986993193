package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;
import java.util.Date;

public class Cuota {
	private int codCredito;
	private short nroCuota;
	private Date fchVencimiento;
	private BigDecimal valImporte;
	private BigDecimal valPunitorios = BigDecimal.ZERO;
	private short cntDiasMora;
	private boolean flgPagada;

	public int getCodCredito() { return codCredito; }
	public void setCodCredito(int codCredito) { this.codCredito = codCredito; }
	public short getNroCuota() { return nroCuota; }
	public void setNroCuota(short nroCuota) { this.nroCuota = nroCuota; }
	public Date getFchVencimiento() { return fchVencimiento; }
	public void setFchVencimiento(Date fchVencimiento) { this.fchVencimiento = fchVencimiento; }
	public BigDecimal getValImporte() { return valImporte; }
	public void setValImporte(BigDecimal valImporte) { this.valImporte = valImporte; }
	public BigDecimal getValPunitorios() { return valPunitorios; }
	public void setValPunitorios(BigDecimal valPunitorios) { this.valPunitorios = valPunitorios; }
	public short getCntDiasMora() { return cntDiasMora; }
	public void setCntDiasMora(short cntDiasMora) { this.cntDiasMora = cntDiasMora; }
	public boolean isFlgPagada() { return flgPagada; }
	public void setFlgPagada(boolean flgPagada) { this.flgPagada = flgPagada; }
}
