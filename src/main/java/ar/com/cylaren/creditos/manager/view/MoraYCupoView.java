package ar.com.cylaren.creditos.manager.view;

import java.math.BigDecimal;

public class MoraYCupoView {
	private boolean flgTieneMora;
	private short cntDiasMora;
	private BigDecimal valDeuda;
	private BigDecimal valCupo;

	public boolean isFlgTieneMora() { return flgTieneMora; }
	public void setFlgTieneMora(boolean flgTieneMora) { this.flgTieneMora = flgTieneMora; }
	public short getCntDiasMora() { return cntDiasMora; }
	public void setCntDiasMora(short cntDiasMora) { this.cntDiasMora = cntDiasMora; }
	public BigDecimal getValDeuda() { return valDeuda; }
	public void setValDeuda(BigDecimal valDeuda) { this.valDeuda = valDeuda; }
	public BigDecimal getValCupo() { return valCupo; }
	public void setValCupo(BigDecimal valCupo) { this.valCupo = valCupo; }
}
