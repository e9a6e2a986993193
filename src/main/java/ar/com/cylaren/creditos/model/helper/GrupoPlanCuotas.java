package ar.com.cylaren.creditos.model.helper;

import java.util.ArrayList;
import java.util.List;

public class GrupoPlanCuotas {
	private short codModalidadVenta;
	private List<PlanCuotas> planes = new ArrayList<PlanCuotas>();

	public short getCodModalidadVenta() { return codModalidadVenta; }
	public void setCodModalidadVenta(short codModalidadVenta) { this.codModalidadVenta = codModalidadVenta; }
	public List<PlanCuotas> getPlanes() { return planes; }
	public void setPlanes(List<PlanCuotas> planes) { this.planes = planes; }
}
