package ar.com.cylaren.creditos.remoting.model;

import ar.com.cylaren.creditos.model.helper.VerificacionTelefonica;
import java.math.BigDecimal;
import java.util.List;
import javax.persistence.*;

@Entity
public class ConsultaEstadoCrediticioExtendido2 {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codConsulta;
	private String strDocumento;
	private BigDecimal valDeuda;
	private short cntDiasMora;
	private BigDecimal valCupo;
	private BigDecimal valCupoAutorizado;
	@ElementCollection(fetch=FetchType.EAGER) private List<RespuestaView> respuestas;
	@Embedded private VerificacionTelefonica verificacionTelefonica;
	private String codAutorizacion;

	public int getCodConsulta() { return codConsulta; }
	public void setCodConsulta(int codConsulta) { this.codConsulta = codConsulta; }
	public String getStrDocumento() { return strDocumento; }
	public void setStrDocumento(String strDocumento) { this.strDocumento = strDocumento; }
	public BigDecimal getValDeuda() { return valDeuda; }
	public void setValDeuda(BigDecimal valDeuda) { this.valDeuda = valDeuda; }
	public short getCntDiasMora() { return cntDiasMora; }
	public void setCntDiasMora(short cntDiasMora) { this.cntDiasMora = cntDiasMora; }
	public BigDecimal getValCupo() { return valCupo; }
	public void setValCupo(BigDecimal valCupo) { this.valCupo = valCupo; }
	public BigDecimal getValCupoAutorizado() { return valCupoAutorizado; }
	public void setValCupoAutorizado(BigDecimal valCupoAutorizado) { this.valCupoAutorizado = valCupoAutorizado; }
	public List<RespuestaView> getRespuestas() { return respuestas; }
	public void setRespuestas(List<RespuestaView> respuestas) { this.respuestas = respuestas; }
	public VerificacionTelefonica getVerificacionTelefonica() { return verificacionTelefonica; }
	public void setVerificacionTelefonica(VerificacionTelefonica verificacionTelefonica) { this.verificacionTelefonica = verificacionTelefonica; }
	public String getCodAutorizacion() { return codAutorizacion; }
	public void setCodAutorizacion(String codAutorizacion) { this.codAutorizacion = codAutorizacion; }
}
