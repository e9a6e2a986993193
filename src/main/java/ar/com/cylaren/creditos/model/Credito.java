package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.*;

@Entity
public class Credito {
	public static final short ACTIVO = 1, CANCELADO = 2, REFINANCIADO = 3, BAJA = 4;
	public static final String[] ESTADOS = { "", "Activo", "Cancelado", "Refinanciado", "Dado de baja" };

	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codCredito;
	@ManyToOne private ClientexComercio clientexComercio;
	private String nroCredito;
	private Date fchAlta;
	private BigDecimal valVenta;
	private BigDecimal valAnticipo = BigDecimal.ZERO;
	private short cntCuotas;
	private BigDecimal valCuota;
	private Date fchPrimerVencimiento;
	private short cntDiasEntreVencimientos;
	private boolean flgRefinanciacion;
	private short codEstadoDeCredito;
	@ManyToOne private EstadoDeProceso estadoDeProceso;
	private Integer codPresentacion;
	private String codAutorizacion;
	private BigDecimal valComision;
	private short cntCuotasPagadas;
	private BigDecimal valImporteTotalPagado = BigDecimal.ZERO;
	private short cntDiasMora;
	private BigDecimal valDeuda = BigDecimal.ZERO;
	@ManyToOne private Credito creditoRefinanciacion;
	@ManyToOne private MotivoBaja motivoBaja;
	@Lob private byte[] binImagenFirma;
	@Lob private byte[] binSigFirma;

	public int getCodCredito() { return codCredito; }
	public void setCodCredito(int codCredito) { this.codCredito = codCredito; }
	public ClientexComercio getClientexComercio() { return clientexComercio; }
	public void setClientexComercio(ClientexComercio clientexComercio) { this.clientexComercio = clientexComercio; }
	public String getNroCredito() { return nroCredito; }
	public void setNroCredito(String nroCredito) { this.nroCredito = nroCredito; }
	public Date getFchAlta() { return fchAlta; }
	public void setFchAlta(Date fchAlta) { this.fchAlta = fchAlta; }
	public BigDecimal getValVenta() { return valVenta; }
	public void setValVenta(BigDecimal valVenta) { this.valVenta = valVenta; }
	public BigDecimal getValAnticipo() { return valAnticipo; }
	public void setValAnticipo(BigDecimal valAnticipo) { this.valAnticipo = valAnticipo; }
	public short getCntCuotas() { return cntCuotas; }
	public void setCntCuotas(short cntCuotas) { this.cntCuotas = cntCuotas; }
	public BigDecimal getValCuota() { return valCuota; }
	public void setValCuota(BigDecimal valCuota) { this.valCuota = valCuota; }
	public Date getFchPrimerVencimiento() { return fchPrimerVencimiento; }
	public void setFchPrimerVencimiento(Date fchPrimerVencimiento) { this.fchPrimerVencimiento = fchPrimerVencimiento; }
	public short getCntDiasEntreVencimientos() { return cntDiasEntreVencimientos; }
	public void setCntDiasEntreVencimientos(short cntDiasEntreVencimientos) { this.cntDiasEntreVencimientos = cntDiasEntreVencimientos; }
	public boolean isFlgRefinanciacion() { return flgRefinanciacion; }
	public void setFlgRefinanciacion(boolean flgRefinanciacion) { this.flgRefinanciacion = flgRefinanciacion; }
	public short getCodEstadoDeCredito() { return codEstadoDeCredito; }
	public void setCodEstadoDeCredito(short codEstadoDeCredito) { this.codEstadoDeCredito = codEstadoDeCredito; }
	public EstadoDeProceso getEstadoDeProceso() { return estadoDeProceso; }
	public void setEstadoDeProceso(EstadoDeProceso estadoDeProceso) { this.estadoDeProceso = estadoDeProceso; }
	public Integer getCodPresentacion() { return codPresentacion; }
	public void setCodPresentacion(Integer codPresentacion) { this.codPresentacion = codPresentacion; }
	public String getCodAutorizacion() { return codAutorizacion; }
	public void setCodAutorizacion(String codAutorizacion) { this.codAutorizacion = codAutorizacion; }
	public BigDecimal getValComision() { return valComision; }
	public void setValComision(BigDecimal valComision) { this.valComision = valComision; }
	public short getCntCuotasPagadas() { return cntCuotasPagadas; }
	public void setCntCuotasPagadas(short cntCuotasPagadas) { this.cntCuotasPagadas = cntCuotasPagadas; }
	public BigDecimal getValImporteTotalPagado() { return valImporteTotalPagado; }
	public void setValImporteTotalPagado(BigDecimal valImporteTotalPagado) { this.valImporteTotalPagado = valImporteTotalPagado; }
	public short getCntDiasMora() { return cntDiasMora; }
	public void setCntDiasMora(short cntDiasMora) { this.cntDiasMora = cntDiasMora; }
	public BigDecimal getValDeuda() { return valDeuda; }
	public void setValDeuda(BigDecimal valDeuda) { this.valDeuda = valDeuda; }
	public Credito getCreditoRefinanciacion() { return creditoRefinanciacion; }
	public void setCreditoRefinanciacion(Credito creditoRefinanciacion) { this.creditoRefinanciacion = creditoRefinanciacion; }
	public MotivoBaja getMotivoBaja() { return motivoBaja; }
	public void setMotivoBaja(MotivoBaja motivoBaja) { this.motivoBaja = motivoBaja; }
	public byte[] getBinImagenFirma() { return binImagenFirma; }
	public void setBinImagenFirma(byte[] binImagenFirma) { this.binImagenFirma = binImagenFirma; }
	public byte[] getBinSigFirma() { return binSigFirma; }
	public void setBinSigFirma(byte[] binSigFirma) { this.binSigFirma = binSigFirma; }
}
