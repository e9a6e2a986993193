package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import java.util.*;
import javax.persistence.*;

@Entity
public class Recibo {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codRecibo;
	private String strLetra;
	private String nroRecibo;
	private Date fchRecibo;
	@ManyToOne private Cliente cliente;
	private BigDecimal valTotal;
	private boolean flgManual;
	private boolean flgAnulado;
	@ManyToOne private MotivoBaja motivoBaja;
	private Integer codPresentacion;
	@OneToMany(mappedBy="recibo",cascade=CascadeType.ALL,fetch=FetchType.EAGER) private List<ReciboItem> items;

	public int getCodRecibo() { return codRecibo; }
	public void setCodRecibo(int codRecibo) { this.codRecibo = codRecibo; }
	public String getStrLetra() { return strLetra; }
	public void setStrLetra(String strLetra) { this.strLetra = strLetra; }
	public String getNroRecibo() { return nroRecibo; }
	public void setNroRecibo(String nroRecibo) { this.nroRecibo = nroRecibo; }
	public Date getFchRecibo() { return fchRecibo; }
	public void setFchRecibo(Date fchRecibo) { this.fchRecibo = fchRecibo; }
	public Cliente getCliente() { return cliente; }
	public void setCliente(Cliente cliente) { this.cliente = cliente; }
	public BigDecimal getValTotal() { return valTotal; }
	public void setValTotal(BigDecimal valTotal) { this.valTotal = valTotal; }
	public boolean isFlgManual() { return flgManual; }
	public void setFlgManual(boolean flgManual) { this.flgManual = flgManual; }
	public boolean isFlgAnulado() { return flgAnulado; }
	public void setFlgAnulado(boolean flgAnulado) { this.flgAnulado = flgAnulado; }
	public MotivoBaja getMotivoBaja() { return motivoBaja; }
	public void setMotivoBaja(MotivoBaja motivoBaja) { this.motivoBaja = motivoBaja; }
	public Integer getCodPresentacion() { return codPresentacion; }
	public void setCodPresentacion(Integer codPresentacion) { this.codPresentacion = codPresentacion; }
	public List<ReciboItem> getItems() { return items; }
	public void setItems(List<ReciboItem> items) { this.items = items; }
}
