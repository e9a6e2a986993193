package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;

public class BasePlanCuotas {
	private Plan plan;
	private BigDecimal valCuota;

	public Plan getPlan() { return plan; }
	public void setPlan(Plan plan) { this.plan = plan; }
	public BigDecimal getValCuota() { return valCuota; }
	public void setValCuota(BigDecimal valCuota) { this.valCuota = valCuota; }
}
