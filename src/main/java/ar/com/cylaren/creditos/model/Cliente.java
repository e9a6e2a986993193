package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import javax.persistence.*;

@Entity
public class Cliente {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codCliente;
	private String strDocumento;
	private String strNombreCompleto;
	private BigDecimal valDeuda = BigDecimal.ZERO;
	private short cntDiasMora;

	public int getCodCliente() { return codCliente; }
	public void setCodCliente(int codCliente) { this.codCliente = codCliente; }
	public String getStrDocumento() { return strDocumento; }
	public void setStrDocumento(String strDocumento) { this.strDocumento = strDocumento; }
	public String getStrNombreCompleto() { return strNombreCompleto; }
	public void setStrNombreCompleto(String strNombreCompleto) { this.strNombreCompleto = strNombreCompleto; }
	public BigDecimal getValDeuda() { return valDeuda; }
	public void setValDeuda(BigDecimal valDeuda) { this.valDeuda = valDeuda; }
	public short getCntDiasMora() { return cntDiasMora; }
	public void setCntDiasMora(short cntDiasMora) { this.cntDiasMora = cntDiasMora; }
}
