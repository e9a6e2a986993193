/*
 * JPA entity for one credit-status consultation. It holds a database-generated id, the queried
 * document and client, debt, days overdue, credit limits and modality, and the question-and-answer
 * list, which is loaded eagerly as an element collection. It also holds an embedded phone
 * verification and the authorization code, and Lombok generates the accessors.
 */
package ar.com.cylaren.creditos.remoting.model;

import ar.com.cylaren.creditos.model.helper.VerificacionTelefonica;
import java.math.BigDecimal;
import java.util.List;
import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class ConsultaEstadoCrediticioExtendido2 {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codConsulta;
	private String strDocumento;
	private Integer codCliente;
	private BigDecimal valDeuda;
	private short cntDiasMora;
	private BigDecimal valCupo;
	private short codModalidad;
	private BigDecimal valCupoAutorizado;
	private Byte codVerificacionRemito;
	@ElementCollection(fetch=FetchType.EAGER) private List<RespuestaView> respuestas;
	@Embedded private VerificacionTelefonica verificacionTelefonica;
	private String codAutorizacion;
}
