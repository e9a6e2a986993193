package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;
import javax.persistence.*;

@Entity
public class Plan {
	@Id private short codPlan;
	private String strDescripcion;
	private short cntCuotas;
	private BigDecimal valTasa;
	private short codTipoCliente;
	private short codModalidadVenta;
	private boolean flgRefinanciacion;
	private short cntDiasEntreVencimientos;

	public short getCodPlan() { return codPlan; }
	public void setCodPlan(short codPlan) { this.codPlan = codPlan; }
	public String getStrDescripcion() { return strDescripcion; }
	public void setStrDescripcion(String strDescripcion) { this.strDescripcion = strDescripcion; }
	public short getCntCuotas() { return cntCuotas; }
	public void setCntCuotas(short cntCuotas) { this.cntCuotas = cntCuotas; }
	public BigDecimal getValTasa() { return valTasa; }
	public void setValTasa(BigDecimal valTasa) { this.valTasa = valTasa; }
	public short getCodTipoCliente() { return codTipoCliente; }
	public void setCodTipoCliente(short codTipoCliente) { this.codTipoCliente = codTipoCliente; }
	public short getCodModalidadVenta() { return codModalidadVenta; }
	public void setCodModalidadVenta(short codModalidadVenta) { this.codModalidadVenta = codModalidadVenta; }
	public boolean isFlgRefinanciacion() { return flgRefinanciacion; }
	public void setFlgRefinanciacion(boolean flgRefinanciacion) { this.flgRefinanciacion = flgRefinanciacion; }
	public short getCntDiasEntreVencimientos() { return cntDiasEntreVencimientos; }
	public void setCntDiasEntreVencimientos(short cntDiasEntreVencimientos) { this.cntDiasEntreVencimientos = cntDiasEntreVencimientos; }
}
