package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import javax.persistence.*;

@Entity
public class ReciboItem {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codReciboItem;
	@ManyToOne private Recibo recibo;
	@ManyToOne private Credito credito;
	private short nroCuota;
	private BigDecimal valImporte;
	private BigDecimal valPunitorios;

	public int getCodReciboItem() { return codReciboItem; }
	public void setCodReciboItem(int codReciboItem) { this.codReciboItem = codReciboItem; }
	public Recibo getRecibo() { return recibo; }
	public void setRecibo(Recibo recibo) { this.recibo = recibo; }
	public Credito getCredito() { return credito; }
	public void setCredito(Credito credito) { this.credito = credito; }
	public short getNroCuota() { return nroCuota; }
	public void setNroCuota(short nroCuota) { this.nroCuota = nroCuota; }
	public BigDecimal getValImporte() { return valImporte; }
	public void setValImporte(BigDecimal valImporte) { this.valImporte = valImporte; }
	public BigDecimal getValPunitorios() { return valPunitorios; }
	public void setValPunitorios(BigDecimal valPunitorios) { this.valPunitorios = valPunitorios; }
}
