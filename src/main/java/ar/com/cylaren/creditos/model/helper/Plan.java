/*
 * JPA entity for a financing plan: its cuotas, tasa, client type, sale modality, refinancing flag
 * and days between due dates. PlanesManager turns it into installment amounts.
 */
package ar.com.cylaren.creditos.model.helper;

import java.math.BigDecimal;
import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Plan {
	@Id private short codPlan;
	private String strDescripcion;
	private short cntCuotas;
	private BigDecimal valTasa;
	private short codTipoCliente;
	private short codModalidadVenta;
	private boolean flgRefinanciacion;
	private short cntDiasEntreVencimientos;
}
