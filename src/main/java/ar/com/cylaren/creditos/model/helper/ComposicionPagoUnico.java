package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;

public class ComposicionPagoUnico {
	private BigDecimal valCapital = BigDecimal.ZERO;
	private BigDecimal valPunitorios = BigDecimal.ZERO;
	private BigDecimal valTotal;

	public BigDecimal getValCapital() { return valCapital; }
	public void setValCapital(BigDecimal valCapital) { this.valCapital = valCapital; }
	public BigDecimal getValPunitorios() { return valPunitorios; }
	public void setValPunitorios(BigDecimal valPunitorios) { this.valPunitorios = valPunitorios; }
	public BigDecimal getValTotal() { return valTotal; }
	public void setValTotal(BigDecimal valTotal) { this.valTotal = valTotal; }
}
